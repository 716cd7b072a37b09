/*
 * Renders a language dropdown inside a locally adjusted theme, with three options whose checked
 * state comes from selectedLanguage. Picking an option closes the menu through the shared expanded
 * state, then reports setting key 4 with the chosen language code to onSettingChanged.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * Language dropdown content; choices are reported through onSettingChanged.
 */
class ThemedMenuContent(
    private val expanded: MutableState<Boolean>,
    private val selectedLanguage: Function0<Number>,
    private val onSettingChanged: Function2<Int, Int, Unit>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Theme overrides apply only inside this block; the background turns transparent and
        // small, medium and large shapes all get 10 dp corners.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(background = Color.Transparent),
            shapes = MaterialTheme.shapes.copy(
                small = RoundedCornerShape(10.dp),
                medium = RoundedCornerShape(10.dp),
                large = RoundedCornerShape(10.dp)
            )
        ) {
            // Visibility follows expanded.value, and a dismiss request sets it false; the menu is
            // 142 dp wide and offset 10 dp down.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .width(142.dp)
                    .background(color = Color(0x80000000)),
                offset = DpOffset(0.dp, 10.dp)
            ) {
                // Language options: 1 = simplified Chinese, 2 = traditional Chinese, 0 = English
                DropdownMenuItems(
                    { selectedLanguage().toInt() == 1 },
                    "简体中文",
                    {
                        // Clearing expanded before the callback means the menu is already closed
                        // when onSettingChanged runs.
                        expanded.value = false
                        onSettingChanged(4, 1)
                    }
                )
                // Predicates read selectedLanguage on each check and use toInt, so a Double 2.0
                // also marks this item.
                DropdownMenuItems(
                    { selectedLanguage().toInt() == 2 },
                    "繁體中文",
                    {
                        expanded.value = false
                        onSettingChanged(4, 2)
                    }
                )
                // A code other than 0, 1 or 2 leaves every item unchecked.
                DropdownMenuItems(
                    { selectedLanguage().toInt() == 0 },
                    "English",
                    {
                        expanded.value = false
                        onSettingChanged(4, 0)
                    }
                )
            }
        }
    }
}
