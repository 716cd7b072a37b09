// Stands in for Compose's AbstractComposeView: a ViewGroup whose subclasses supply Content().
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.Composable

abstract class AbstractComposeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Never called in this stub; Android composes it once the view is attached.
     */
    @Composable
    abstract fun Content()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
