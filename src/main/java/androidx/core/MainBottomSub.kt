/*
 * Draws the lower part of a main screen: a treasure icon at the right edge above an evenly spaced
 * row of five menu shortcuts, each an icon over a one-line label. A tap passes a route string such
 * as "shopScreen" to the caller's onMenuClick, which decides what to open. A small tip badge is
 * drawn over an icon's top-right corner while its boolean state is true. All five labels share one
 * font-size state created in MainBottomSub, and each label's sizing callback can only lower it.
 * Because of this, every label ends at the smallest size any of them needs.
 */
package androidx.core

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.global.GlobalState

@Composable
fun MainBottomSub(
    modifier    : Modifier,
    onMenuClick : (String) -> Unit,
) {
    Column(
        modifier            = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed at 74dp wide and pushed to the column's right edge, so the badge drawn later lands
        // on the treasure icon's top-right corner rather than across the screen.
        Box(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 5.dp)
                .width(74.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter              = painterResource(R.drawable.ic_main_treasure),
                contentDescription   = null,
                modifier            = Modifier
                    .bounceClick { onMenuClick("treasureScreen") }
                    .align(Alignment.TopEnd)
            )
            // The badge comes after the icon in the Box, so it draws on top of it.
            if (AppStateStore.treasureTip.value) {
                Image(
                    painter              = painterResource(R.drawable.ic_main_tips),
                    contentDescription   = null,
                    modifier            = Modifier
                        .padding(top = 3.dp, end = 2.dp)
                        .width(11.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
        Row(
            modifier              = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment     = Alignment.Top,
        ) {
            // Reading languageIndex here makes the language the key for the shared size below.
            val currentIndex = GlobalState.instance.languageIndex.value
            // Keyed on the language index, so a language switch creates a fresh 16.sp state. For
            // example, labels that shrank to 12.sp in one language start again at 16.sp and shrink
            // only as far as the new texts need.
            val baseFontSize = remember(key1 = currentIndex) { mutableStateOf(16.sp) }
            MainSubItem(R.drawable.ic_main_account,    R.string.main_menu_account,    AppStateStore.loggedOut,     baseFontSize) { onMenuClick("accountScreen")    }
            MainSubItem(R.drawable.ic_main_lucky_draw, R.string.main_menu_lucky_draw, AppStateStore.luckyDrawTip,   baseFontSize) { onMenuClick("luckyDrawScreen") }
            // Passing null means the shop item never shows a badge.
            MainSubItem(R.drawable.ic_main_shop,       R.string.main_menu_shop,                     null,         baseFontSize) { onMenuClick("shopScreen")       }
            MainSubItem(R.drawable.ic_main_task,       R.string.main_menu_task,       AppStateStore.taskTip,         baseFontSize) { onMenuClick("taskScreen")       }
            MainSubItem(R.drawable.ic_main_sign,       R.string.main_menu_sign,       AppStateStore.signInTip,      baseFontSize) { onMenuClick("signInScreen")     }
        }
    }
}

/**
 * One menu shortcut: a 70dp-wide column with the clickable icon above its label, and an optional
 * badge layered over the top-right corner.
 */
@Composable
fun MainSubItem(
    iconRes     : Int,
    textRes     : Int,
    state       : State<Boolean>? = null,
    baseFontSize: MutableState<TextUnit>,
    onClick     : () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier              = Modifier.width(70.dp),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.CenterHorizontally,
        ) {
            Image(
                painter              = painterResource(iconRes),
                contentDescription   = null,
                modifier             = Modifier
                    .fillMaxWidth()
                    .bounceClick { onClick() },
            )
            MainSubItemText(textRes, baseFontSize)
        }
        // A null state and a false value both hide the badge.
        if (state?.value == true) {
            Image(
                painter              = painterResource(R.drawable.ic_main_tips),
                contentDescription   = null,
                modifier             = Modifier
                    .padding(top = 6.dp, end = 6.dp)
                    .width(11.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

@Composable
fun MainSubItemText(
    @StringRes textRes   : Int,
               baseFontSize: MutableState<TextUnit>,
) {
    // The fixed 23dp height gives every label the same box. The -8dp offset pulls the text up so
    // it overlaps the lower part of the icon.
    Box(
        modifier = Modifier
            .padding(horizontal = 3.dp)
            .height(23.dp)
            .offset(y = (-8).dp),
        contentAlignment = Alignment.Center,
    ) {
        val currentIndex  = GlobalState.instance.languageIndex.value
        // The resource id is held in state and recreated only when the language index changes.
        val stringRes     = remember(key1 = currentIndex) { mutableStateOf(textRes) }
        // Keeps the inherited text style but always uses the same warm light colour.
        val baseTextStyle = LocalTextStyle.current.copy(color = Color(0xFFFFDCB2))
        ResponsiveStringText(
            text     = stringRes,
            style    = baseTextStyle,
            fontSize = baseFontSize,
            maxLines = 1,
            // Shared size shrinks to the smallest size any label needs
            fontSizeCallback = { minSize ->
                if (minSize.value < baseFontSize.value.value) {
                    // Example: the shared size is 16.sp and this label reports 13.sp, so it
                    // becomes 13.sp. A later report of 14.sp is ignored because 14 is not below
                    // 13.
                    baseFontSize.value = minSize
                }
            }
        )
    }
}

/** The shop shortcut beside the level picture; the caller's modifier takes the tap. */
@Composable
fun ShopButton(modifier: Modifier) {
    Image(painterResource(R.drawable.ic_main_shop), null, modifier.width(70.dp))
}
