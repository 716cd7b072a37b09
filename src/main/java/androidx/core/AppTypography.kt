/*
 * Holds one shared Material Typography in which only body1 is customised: the bundled R.font.font
 * at normal weight, 16sp text on a 24sp line, 0.5sp letter spacing, white, and no extra font
 * padding. The other styles keep Typography's default values.
 */
package androidx.core

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R

object AppTypography {
    val typography = Typography(
        body1 = TextStyle(
            fontFamily = FontFamily(
                Font(R.font.font)
            ),
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp,
            color = Color.White,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
