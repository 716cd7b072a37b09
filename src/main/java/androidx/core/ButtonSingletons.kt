/*
 * Provides two reusable row-content lambdas for Compose rows. One draws a like icon followed by an
 * orange-brown label whose remembered state is keyed on GlobalState's languageIndex; the other
 * draws a full-width gray line. Because they are vals in an object, each lambda is created once
 * and shared by every caller, and both must be invoked inside a RowScope.
 */
package androidx.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.global.GlobalState

object ButtonSingletons {
    /**
     * The state is only ever given setting_like here, so the label always shows that resource,
     * resolved by stringResource. The state is tied to the current languageIndex through remember.
     */
    val likeButtonContent: @Composable RowScope.() -> Unit = {
        AppImage(
            painterResource(R.drawable.ic_setting_like),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .width(31.dp)
        )

        val instance = GlobalState.instance
        val index = instance.languageIndex.value
        val resId = remember(index) {
            // Keyed on languageIndex, this state is recreated when the selection changes, and it
            // always starts at setting_like.
            mutableStateOf(R.string.setting_like)
        }
        Text(
            stringResource(resId.value),
            Modifier.padding(start = 7.dp),
            color = Color(0xFFA83B12),
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The 3dp line is centred vertically in the row and spans the available width.
     */
    val grayDividerContent: @Composable RowScope.() -> Unit = {
        Spacer(
            Modifier
                .align(Alignment.CenterVertically)
                .height(3.dp)
                .fillMaxWidth()
                .background(Color.Gray)
        )
    }
}
