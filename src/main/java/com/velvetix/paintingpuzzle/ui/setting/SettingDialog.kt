/*
 * Renders a settings dialog in Compose and turns its taps into SettingViewModel actions.
 * SettingDialog binds the view model. It reads the music, sound, switch and language-index fields
 * through lambdas, and it maps the integer action codes sent by SettingScreen to dispatched
 * SettingAction values. SettingScreen keeps only local UI state: whether the language menu is open
 * and how far its arrow has turned. It places a background image, the language dropdown, a title,
 * rows of icon buttons and three highlighted option rows in a ConstraintLayout. Every ControlItem
 * and menu item reports through onAction or onDismiss, so the screen never touches the view model
 * directly.
 */
package com.velvetix.paintingpuzzle.ui.setting

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.bounceClick
import androidx.core.BaseAnimatedVisibilityScope
import androidx.core.ContextUtils
import androidx.hilt.navigation.compose.hiltViewModel
import com.velvetix.paintingpuzzle.R

/**
 * By default the view model comes from Hilt and the context from the composition. gamePage is used
 * only inside ChangeMusicState, and onDismiss is handed to the screen unchanged.
 */
@Composable
fun SettingDialog(
    model: SettingViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    gamePage: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    // This is recomputed whenever SettingDialog recomposes and is shown as the dropdown's label
    // text. The highlighted menu item comes separately, from languageIndex.
    val language = ContextUtils.displayLanguage(context)

    // The lambdas map in order: musicState to the first option, soundState to the second,
    // switchState to the third, and languageIndex to the dropdown selection. Each is read when
    // SettingScreen invokes it, not here.
    SettingScreen(
        onAction = { action, index ->
            // action codes: 1 music, 2 confirm, 3 reset, 4 language
            when (action) {
                // Action 1 carries gamePage into ChangeMusicState. A code outside 1 to 4 matches
                // no branch and does nothing.
                1 -> model.dispatch(SettingAction.ChangeMusicState(gamePage))
                2 -> model.dispatch(SettingAction.ToggleVibration.INSTANCE)
                3 -> model.dispatch(SettingAction.ToggleSoundEffects.INSTANCE)
                // Only code 4 uses index, which is the menu position 0, 1 or 2; it is passed with
                // the context to ChangeLanguage.
                4 -> model.dispatch(SettingAction.ChangeLanguage(context, index))
            }
        },
        { model.state.value.musicState },
        { model.state.value.soundState },
        { model.state.value.switchState },
        language,
        { model.state.value.languageIndex },
        onDismiss
    )
}

/**
 * Apart from the menu's open flag, the screen holds no state of its own. Option states and the
 * language index arrive as lambdas, and every choice leaves through onAction(code, index) or
 * onDismiss.
 */
@Composable()
private fun SettingScreen(
    onAction: (Int, Int) -> Unit,
    isFirstOptionChecked: () -> Boolean,
    isSecondOptionChecked: () -> Boolean,
    isThirdOptionChecked: () -> Boolean,
    language: String,
    currentPageIndex: () -> Int,
    onDismiss: () -> Unit
) {
    // The flag is remembered across recompositions. Tapping the anchor sets it to true; choosing
    // an item or the menu's dismiss request sets it to false.
    val languageDropDownExpand = remember { mutableStateOf(false) }
    // The arrow animates between 0 and 180 degrees as the menu opens or closes, so the down icon
    // points up while the menu is open.
    val languageExpandAnimateFloat = animateFloatAsState(
        targetValue = if (languageDropDownExpand.value) 180f
        else 0f,
        label = "languageButton"
    )
    BaseAnimatedVisibilityScope {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // Destructuring yields six references here and two more below. settingBg is the anchor
            // that the dropdown, title, music row and confirm row link to.
            val (settingBg, languageDropdown, title, music, resetButton, confirmButton) = createRefs()
            val (plugOutGameButton, processGameButton) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.menu),
                contentDescription = "",
                modifier = Modifier.constrainAs(settingBg) {},
                contentScale = ContentScale.FillHeight
            )

            // The anchor box is 104 by 32 dp, pinned 15 dp below the background's top and 46 dp in
            // from its end. Tapping it opens the menu, whose items share the same 104 dp width.
            dropdown(
                anchorView = {
                    Row(
                        modifier = Modifier.background(
                            color = Color.Transparent,
                            shape = RoundedCornerShape(10.dp)
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = language,
                            fontSize = 12.sp
                        )
                        // Rotation follows the animated value, so each animation frame turns the
                        // arrow a little further.
                        Icon(
                            modifier = Modifier.size(width = 19.dp, height = 7.dp).padding(vertical = 3.dp).rotate(languageExpandAnimateFloat.value),
                            painter = painterResource(id = R.drawable.down),
                            contentDescription = ""
                        )
                    }
                },
                expanded = { languageDropDownExpand.value },
                onExpandedChanged = { languageDropDownExpand.value = false },
                offset = DpOffset(x = 5.dp, y = 4.dp),
                modifier = Modifier
                    .size(width = 104.dp, 32.dp)
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(10.dp)
                    ).constrainAs(languageDropdown) {
                        this.top.linkTo(settingBg.top, margin = 15.dp)
                        this.end.linkTo(settingBg.end, margin = 46.dp)
                    }.bounceClick {
                        languageDropDownExpand.value = true
                    },
                items = {
                    DropdownMenuItems(selected = { currentPageIndex() == 0 }, "Default") {
                        // Each item sends code 4 with its own position and closes the menu itself,
                        // because choosing a DropdownMenuItem does not call onDismissRequest.
                        onAction.invoke(4, 0)
                        languageDropDownExpand.value = false
                    }
                    DropdownMenuItems(selected = { currentPageIndex() == 1 }, "English") {
                        onAction.invoke(4, 1)
                        languageDropDownExpand.value = false
                    }
                    DropdownMenuItems(selected = { currentPageIndex() == 2 }, "简体中文") {
                        onAction.invoke(4, 2)
                        languageDropDownExpand.value = false
                    }
                }
            )

            // The title sits 19 dp below the background's top and 90 dp in from its start, with
            // end and bottom linked to the background's edges. It is therefore centred between
            // those links.
            Image(
                painter = painterResource(id = R.drawable.title),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(settingBg.top, margin = 19.dp)
                        start.linkTo(settingBg.start, margin = 90.dp)
                        end.linkTo(settingBg.end)
                        bottom.linkTo(settingBg.bottom)
                    },
                contentScale = ContentScale.FillHeight
            )

            // This row is pinned 8 dp from the background's top and start. Its first icon sends
            // code 1; its second closes the dialog without dispatching anything.
            Row(modifier = Modifier
                .wrapContentSize()
                .constrainAs(music) {
                    top.linkTo(settingBg.top, margin = 8.dp)
                    start.linkTo(settingBg.start, margin = 8.dp)
                }
            ) {
                ControlItem(18.dp, R.drawable.music_on_cancel) {
                    onAction.invoke(1, 0)
                }
                ControlItem(20.dp, R.drawable.music_on_confirm) {
                    onDismiss.invoke()
                }
            }

            // The top links to the background's bottom, so this row sits 8 dp below the background
            // rather than inside it.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(confirmButton) {
                        top.linkTo(settingBg.bottom, margin = 8.dp)
                        start.linkTo(settingBg.start, margin = 8.dp)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both this button and the standalone reset button below send action 3, so either
                // one dispatches ToggleSoundEffects.
                ControlItem(18.dp, R.drawable.menu_cancel) {
                    onAction.invoke(3, 0)
                }
                ControlItem(20.dp, R.drawable.menu_confirm) {
                    // Confirm only dispatches ToggleVibration when the first option is checked;
                    // otherwise it just dismisses, so nothing is persisted on that path.
                    if (!isFirstOptionChecked()) onDismiss.invoke()
                    else onAction.invoke(2, 0)
                }
            }

            ControlItem(20.dp, R.drawable.reset_cancel) {
                onAction.invoke(3, 0)
            }

            // Option rows only display state and have no click handler, so their highlight changes
            // only when the view model's fields change.
            controlFrameItem(
                R.drawable.plug_out,
                title = stringResource(R.string.plug_out_name),
                index = 1,
                isSelected = isFirstOptionChecked,
                "",
                modifier = Modifier.constrainAs(plugOutGameButton) {}
            )

            controlFrameItem(
                R.drawable.save,
                title = stringResource(R.string.save_name),
                index = 2,
                isSelected = isSecondOptionChecked,
                "",
                modifier = Modifier.constrainAs(processGameButton) {}
            )

            // This row uses the resetButton reference and also links its top to the save row's
            // bottom, on top of the chain below.
            controlFrameItem(
                R.drawable.process,
                title = stringResource(R.string.music_name),
                index = 3,
                isSelected = isThirdOptionChecked,
                "",
                modifier = Modifier.constrainAs(resetButton) {
                    top.linkTo(processGameButton.bottom)
                }
            )

            // Chains the three option rows vertically in this order: plug_out, save, then process.
            createVerticalChain(
                plugOutGameButton,
                processGameButton,
                resetButton
            )

        }
    }
}

/**
 * Horizontal padding is applied before size, so each control takes 11 + 33 + 11 = 55 dp of width
 * and 25 dp of height. The icon is centred and scaled to the given height, which is 18 or 20 dp
 * here.
 */
@Composable
private fun ControlItem(height: Dp, @DrawableRes res: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(horizontal = 11.dp)
            .size(width = 33.dp, height = 25.dp)
            .bounceClick { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.height(height),
            painter = painterResource(id = res),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * The item takes the highlight colour while selected() is true. SettingScreen makes that true when
 * languageIndex equals the item's position, so with index 1 only "English" is filled.
 */
@Composable
fun ColumnScope.DropdownMenuItems(selected: () -> Boolean, name: String, onClick: () -> Unit) {
    DropdownMenuItem(
        modifier = Modifier
            .size(width = 104.dp, 25.dp)
            .align(Alignment.CenterHorizontally)
            .background(
                color = if (selected()) Color(0xFFCF6640) else Color.Transparent,
                shape = RoundedCornerShape(10.dp)
            ),
        onClick = onClick
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(name, fontSize = 12.sp)
        }
    }
}

/** ControlItem sized by the icon's width, as SettingContent lays its toggles out. */
@Composable
fun controlItem(width: Dp, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    // Unlike ControlItem, this sets no box size, so the box wraps the padded image. The image
    // width is fixed by the caller and scaled with FillWidth.
    Box(
        modifier = Modifier.padding(horizontal = 11.dp).bounceClick { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.width(width),
            painter = painterResource(id = iconRes),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
    }
}

/** The [anchorView] with its menu of [items] under it while [expanded]. */
@Composable
private fun dropdown(
    anchorView: @Composable () -> Unit,
    expanded: () -> Boolean,
    onExpandedChanged: () -> Unit,
    offset: DpOffset,
    modifier: Modifier,
    items: @Composable ColumnScope.() -> Unit
) {
    // The Box gives the anchor and the menu a shared parent. DropdownMenu places its popup
    // relative to that parent, shifted by offset, which is 5 dp right and 4 dp down in
    // SettingScreen.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        anchorView()
        // Material calls onDismissRequest on an outside tap or a back press; in SettingScreen that
        // only closes the menu.
        DropdownMenu(expanded = expanded(), onDismissRequest = onExpandedChanged, offset = offset, content = items)
    }
}

/** An option row: its icon and title, on the highlight colour while [isSelected]. */
@Composable
private fun controlFrameItem(
    @DrawableRes icon: Int,
    title: String,
    index: Int,
    isSelected: () -> Boolean,
    description: String,
    modifier: Modifier
) {
    // The same colour as a selected dropdown item marks an option whose state lambda returns true.
    // Otherwise the row stays transparent.
    Row(
        modifier = modifier.background(
            color = if (isSelected()) Color(0xFFCF6640) else Color.Transparent,
            shape = RoundedCornerShape(10.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // description becomes the icon's content description, and every caller here passes an
        // empty string.
        Image(
            modifier = Modifier.height(20.dp),
            painter = painterResource(id = icon),
            contentDescription = description,
            contentScale = ContentScale.FillHeight
        )
        Text(title, fontSize = 12.sp)
    }
}
