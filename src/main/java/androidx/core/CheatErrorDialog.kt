/*
 * Shows a dialog that cannot be dismissed, explains a problem picked by an error code, and then
 * ends the process. The message text is chosen from the code. It is laid out over a background
 * image along with a title and a button. The button shows a seconds counter held in remembered
 * state, and a timer started in a launched effect writes that counter. Both a button tap and the
 * timer's end call exitProcess, so the dialog offers no way back into the app.
 */
package androidx.core

import android.os.CountDownTimer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog
import kotlin.system.exitProcess

@Composable
fun CheatErrorDialog(errorCode: Int) {
    // The empty dismiss callback and both dismiss flags set to false mean that back presses and
    // outside taps leave the dialog open.
    AndroidDialog(onDismissRequest = { }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        // The counter starts at 5 so the button has a value before the timer writes one. Remember
        // keeps the state across recompositions, so each write redraws the label.
        val seconds = remember { mutableStateOf(5) }
        // Codes 2, 3 and 5 get their own strings. Every other value, including 0, 1 and 4, falls
        // back to common_virtual.
        val text = when (errorCode) {
            2 -> stringResource(id = R.string.common_virtual_x86)
            3 -> stringResource(id = R.string.common_vpn)
            5 -> stringResource(id = R.string.common_ban)
            else -> stringResource(id = R.string.common_virtual)
        }
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()) {
            val (bg, title, button) = createRefs()
            val message = createRef()
            Image(
                painter = painterResource(id = R.drawable.ic_content_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bg) {
                        // A bias of 0.45 puts the background slightly above the vertical centre,
                        // and the title, message and button are all placed against its edges.
                        centerVerticallyTo(parent, 0.45f)
                    })
            BaseTitle(modifier = Modifier
                .constrainAs(title) {
                    centerHorizontallyTo(bg)
                    top.linkTo(bg.top, margin = 23.dp)
                }, stringId = R.string.common_response_failed, color = Color(0xFFCF406C))
            Text(text = text, modifier = Modifier
                .padding(horizontal = 35.dp)
                .fillMaxWidth()
                .constrainAs(message) {
                    // The message spans from the title's bottom to the background's bottom and
                    // sits 35% of the way into the free space between them.
                    linkTo(title.bottom, bg.bottom, bias = 0.35f)
                }, fontSize = 12.sp, textAlign = TextAlign.Center)
            ActionButton(
                modifier = Modifier
                    .constrainAs(button) {
                        centerHorizontallyTo(parent)
                        // The button is tied to the background's bottom rather than the screen's,
                        // so it moves with the image.
                        bottom.linkTo(bg.bottom, margin = 40.dp)
                    },
                onClick = {
                    exitProcess(0)
                },
                content = {
                    Text(text = "${seconds.value} s", modifier = Modifier.padding(start = 7.dp), color = Color(0xFFA83B12), fontSize = 16.sp, textAlign = TextAlign.Center)
                }
            )
        }
        // Counts the shown seconds down and quits the app when the timer ends
        LaunchedEffect(Unit) {
            // The timer runs for six seconds in total and ticks once per second.
            object : CountDownTimer(6 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the value, so 5990 ms left shows 5 and 990 ms left
                    // shows 0.
                    seconds.value = (millisUntilFinished / 1000).toInt()
                }

                override fun onFinish() {
                    exitProcess(0)
                }
            }.start()
        }
    }
}
