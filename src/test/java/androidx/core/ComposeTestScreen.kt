package androidx.core

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ScreenHost
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An activity that shows whatever [showOnScreen] hands it. */
class ComposeTestActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { content() }
    }

    companion object {
        var content: @Composable () -> Unit = {}
    }
}

/** Shows [ui] in a new activity whose frames let the main looper run 16 ms each. */
fun showOnScreen(ui: @Composable () -> Unit): ScreenHost {
    ComposeTestActivity.content = ui
    ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    return ScreenHost.of(Robolectric.buildActivity(ComposeTestActivity::class.java).setup().get())!!
}
