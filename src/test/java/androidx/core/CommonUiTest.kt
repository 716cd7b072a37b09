/*
 * Checks shared UI pieces on a Robolectric screen: the retry dialog's texts, buttons and per-code
 * messages, the height FillHeightConstraint gives, and the click sound of bounceClick. Each test
 * shows its content through showOnScreen and runs three frames before it reads texts or taps.
 */
package androidx.core

import android.media.SoundPool
import androidx.activity.compose.ScreenHost
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.utils.SoundPoolUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonUiTest {
    /**
     * Runs three frames, each idling the main looper for 16 ms, so that composition settles before
     * any check.
     */
    private fun show(ui: @Composable () -> Unit): ScreenHost = showOnScreen(ui).apply { repeat(3) { frame() } }

    @Test
    fun retryDialogButtonsCallTheirCallbacks() {
        var retries = 0
        var cancels = 0
        val screen = show { RetryRequestDialog(code = 1, onRetry = { retries++ }, onCancel = { cancels++ }) }
        assertEquals(listOf("Request failed", "Something went wrong. Please try again.", "Retry", "Cancel"), screen.texts())
        // On the 320x470 screen the retry button spans y 310..370 and the cancel text y 420..436, both centred.
        screen.tap(screen.width / 2f, 340f)
        assertEquals(1 to 0, retries to cancels)
        // y 428 lies within the cancel text's band of 420 to 436.
        screen.tap(screen.width / 2f, 428f)
        assertEquals(1 to 1, retries to cancels)
    }

    @Test
    fun retryDialogShowsTheMessageForItsCode() {
        // Code 502 selects the maintenance message.
        val maintained = show { RetryRequestDialog(502, onRetry = {}, onCancel = {}) }.texts()
        assertTrue("The server is under maintenance. Please try again later." in maintained)
        // Code 11 cannot be retried: only cancel is offered.
        val final = show { RetryRequestDialog(11, onRetry = {}, onCancel = {}) }.texts()
        assertTrue("Something went wrong. Please try again." in final)
        assertFalse("Retry" in final)
    }

    @Test
    fun theTipsTextSpansItsBackgroundLess23dpAtEachEnd() {
        var height = 0
        var expected = 0
        show {
            // Expects 154 dp in pixels at the test's density: the 200 dp background less 23 dp at
            // each end.
            expected = with(LocalDensity.current) { (200 - 2 * 23).dp.roundToPx() }
            ConstraintLayout(Modifier.size(100.dp, 300.dp)) {
                val (background, text) = createRefs()
                // The background is pinned to the top of the parent; the text box has no size of
                // its own, so its height comes only from the constraint.
                Box(Modifier.size(100.dp, 200.dp).constrainAs(background) { top.linkTo(parent.top) })
                Box(Modifier.constrainAs(text, FillHeightConstraint(background)).onSizeChanged { height = it.height })
            }
        }
        assertEquals(expected, height)
    }

    @Test
    fun bounceClickPlaysTheClickAndRunsOnClick() {
        var clicks = 0
        val screen = show { Box(Modifier.size(100.dp).bounceClick { clicks++ }) }
        screen.tap(50f, 50f)
        assertEquals(1, clicks)
        // soundPool is private, so reflection reaches the pool of the shared SoundPoolUtils
        // instance for Robolectric's shadow to report what was played.
        val pool = SoundPoolUtils::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        // This holds only while the stored sound setting is on, since play skips every effect when
        // sound is disabled.
        assertTrue(shadowOf(pool.get(SoundPoolUtils.instance) as SoundPool).wasResourcePlayed(R.raw.music_click))
    }
}
