/*
 * Shows text as a short toast; App.onCreate must run first.
 */
package androidx.core

import android.widget.Toast
import com.velvetix.paintingpuzzle.app.App

/** Short toast. */
object yl2 {
    @JvmStatic
    fun b(message: String) = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
}
