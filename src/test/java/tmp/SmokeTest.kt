package tmp

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmokeTest {
    @Test
    fun appName() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Painting Puzzle", app.getString(com.velvetix.paintingpuzzle.R.string.app_name))
        val scene = androidx.compose.ui.ImageComposeScene(100, 100)
        scene.close()
    }
}
