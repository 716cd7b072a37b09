package androidx.activity.compose

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R
import java.time.Duration
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenHostTest {
    class TestActivity : ComponentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                var taps by remember { mutableStateOf(0) }
                var waited by remember { mutableStateOf(false) }
                LaunchedEffect(Unit) { delay(1000); waited = true }
                ConstraintLayout(Modifier.fillMaxSize()) {
                    val (icon, button) = createRefs()
                    Image(painterResource(R.mipmap.ic_launcher), "icon", Modifier.constrainAs(icon) { centerTo(parent) })
                    Text(
                        "${stringResource(R.string.app_name)} $taps $waited",
                        Modifier.size(100.dp, 40.dp).clickable { taps++ }.constrainAs(button) {
                            top.linkTo(icon.bottom, 10.dp)
                            centerHorizontallyTo(parent)
                        },
                    )
                }
            }
        }
    }

    @Test
    fun rendersConstrainsTapsAndWaitsOnTheVirtualClock() {
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val screen = ScreenHost.of(Robolectric.buildActivity(TestActivity::class.java).setup().get())!!
        screen.frame()
        assertEquals(listOf("icon", "Painting Puzzle 0 false"), screen.texts())
        // The icon (48 px at mdpi) is centred, the text 10 px below it: a tap there hits it only if the layout holds.
        screen.tap(screen.width / 2f, screen.height / 2f + 24 + 10 + 20)
        screen.tap(screen.width / 2f - 60, screen.height / 2f + 24 + 10 + 20)
        assertEquals("Painting Puzzle 1 false", screen.texts()[1])
        repeat(60) { screen.frame() }
        assertEquals("Painting Puzzle 1 true", screen.texts()[1])
    }
}
