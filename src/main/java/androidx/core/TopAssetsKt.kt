/*
 * Renders a row of three 88dp-wide resource panels showing gold, diamonds and stamina, each a
 * background image with an icon and a value drawn on top. Gold and diamond counts come from
 * AppStateStore, and stamina comes from EventBus.viewModel().observePhysicalState(), whose
 * progress fills a bar and whose curNum is printed over it. Every panel sends taps to the same
 * onClick through bounceClick. The code only reads these values and writes no state.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R

/**
 * onClick defaults to a no-op, so the panels still animate on tap but do nothing. The modifier is
 * applied only to the outer Row, not to the individual panels.
 */
@Composable
fun TopAssets(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // AppStateStore is referenced directly rather than passed in, so callers cannot supply other
    // gold or diamond values; only .value is read from it.
    val state = AppStateStore

    // --- Layout ---
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // 🔹 GOLD COIN DISPLAY
        Box(
            modifier = Modifier
                .width(88.dp)
                .bounceClick { onClick() }
        ) {
            // Drawn first because later children of a Box are painted above earlier ones, and
            // fillMaxWidth stretches it across the panel's 88dp.
            Image(
                painter = painterResource(id = R.drawable.ic_assets_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            // CenterStart centres the icon and number vertically over the background, with the
            // group starting 7dp from the left edge.
            Row(
                modifier = Modifier
                    .padding(start = 7.dp)
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_assets_gold),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .width(23.dp)
                )
                // The text gets the width left after the icon and its paddings, with 8dp kept
                // clear at the right edge; the gold count is turned into text with toString and no
                // formatting.
                ResponsiveText(
                    Modifier
                        .padding(start = 3.dp, top = 3.dp, end = 8.dp)
                        .fillMaxWidth(),
                    state.gold.value.toString(),
                    TextAlign.Start,
                    LocalTextStyle.current.copy(fontSize = 14.sp)
                )
            }
        }

        // 💎 DIAMOND DISPLAY
        Box(
            modifier = Modifier
                .width(88.dp)
                .bounceClick { onClick() }
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_assets_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            // The diamond group uses a 10dp start and a 2dp bottom padding, so it sits slightly
            // further right and higher than the gold group.
            Row(
                modifier = Modifier
                    .padding(start = 10.dp, bottom = 2.dp)
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_assets_diamond),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .width(24.dp)
                )
                ResponsiveText(
                    Modifier
                        .padding(start = 3.dp, top = 3.dp, end = 8.dp)
                        .fillMaxWidth(),
                    state.diamonds.value.toString(),
                    TextAlign.Start,
                    LocalTextStyle.current.copy(fontSize = 14.sp)
                )
            }
        }

        // ❤️ STAMINA DISPLAY
        Column(
            modifier = Modifier.width(88.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the other panels, this click lambda is wrapped in remember keyed on onClick,
            // so bounceClick gets the same instance across recompositions until onClick changes.
            Box(
                modifier = Modifier
                    .width(88.dp)
                    .bounceClick(onClick = remember(onClick) { { onClick() } })
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_assets_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                // The 20dp start offset makes the bar begin just past where the stamina icon
                // starts, and Center alignment lays the number over the middle of the bar.
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.Center
                ) {
                    // Material's indicator treats progress as a fraction from 0 to 1 and draws a
                    // 57 by 14dp bar with a green fill, a black track and round caps.
                    LinearProgressIndicator(
                        progress = EventBus.viewModel().observePhysicalState().value.progress,
                        modifier = Modifier.size(width = 57.dp, height = 14.dp),
                        color = Color(0xFF358B33),
                        backgroundColor = Color.Black,
                        strokeCap = StrokeCap.Round
                    )
                    // observePhysicalState() is called again here, so the number and the bar each
                    // read .value separately.
                    Text(
                        text = EventBus.viewModel().observePhysicalState().value.curNum.toString(),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // Declared last so the icon paints over the bar. With a 12dp start and 18dp width
                // it covers 12 to 30dp, overlapping the first 10dp of the bar, which starts at
                // 20dp.
                Image(
                    painter = painterResource(id = R.drawable.ic_assets_stamina),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .align(Alignment.CenterStart)
                        .width(18.dp)
                )
            }
        }
    }
}
