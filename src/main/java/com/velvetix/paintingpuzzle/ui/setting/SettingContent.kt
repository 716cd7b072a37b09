/*
 * Builds the settings screen and connects it to its view model. settingDialog reads the model's
 * state, passes each value into SettingContent as a lambda, and turns the numeric option codes
 * that SettingContent reports back into model actions. SettingContent is a ConstraintLayout that
 * places every element relative to a background image. The music, sound and vibration buttons only
 * report codes 1 to 3 to the caller, and their icons change only after the state changes. The
 * language box and arrow open or close a menu through a local expanded flag, and the fade-ins are
 * staggered from 200 to 600 ms.
 */
package com.velvetix.paintingpuzzle.ui.setting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.AppStoreLauncher
import androidx.core.bounceClick
import androidx.core.BaseAnimatedVisibilityScope
import androidx.core.CommonTopBar
import androidx.core.PrivacyPolicy
import androidx.core.AppImage
import androidx.core.RateUsButton
import androidx.hilt.navigation.compose.hiltViewModel

import com.velvetix.paintingpuzzle.R

/**
 * The settings route: [SettingContent] on the dialog background, its options dispatched to the view model (music
 * follows the page the dialog was opened from).
 */
@Composable
fun settingDialog(isGamePage: Boolean, onBack: () -> Unit, model: SettingViewModel = hiltViewModel()) {
    // The context is needed twice: once to read the version name and once inside the
    // language-change action.
    val context = LocalContext.current
    // The lambdas below read state.value only when SettingContent calls them, so each read happens
    // inside SettingContent rather than here.
    val state = model.observeState()
    // SettingContent is an extension on AnimatedVisibilityScope, so it must be called inside a
    // block that provides one; its animateEnterExit fades depend on that scope.
    BaseAnimatedVisibilityScope {
        SettingContent(
            modifier = Modifier.fillMaxSize(),
            versionName = AppStoreLauncher.getAppVersion(context),
            selectedLanguage = { state.value.languageIndex },
            isMusicOn = { state.value.musicState },
            onOptionToggle = { option, value ->
                when (option) {
                    // Only the music action carries isGamePage. Sound and vibration use fixed
                    // action instances, and any code other than 1 to 4 does nothing.
                    1 -> model.dispatch(SettingAction.ChangeMusicState(isGamePage))
                    2 -> model.dispatch(SettingAction.ToggleSoundEffects.INSTANCE)
                    3 -> model.dispatch(SettingAction.ToggleVibration.INSTANCE)
                    // Code 4 requires value to be an Int, because any other type fails at the
                    // cast. The context goes along with the language index.
                    4 -> model.dispatch(SettingAction.ChangeLanguage(context, value as Int))
                }
            },
            isSoundEffectsOn = { state.value.soundState },
            isVibrationOn = { state.value.switchState },
            onBackClick = onBack
        )
    }
}

/**
 * Stateless apart from the language menu's open flag. Every setting arrives as a lambda and every
 * change leaves through onOptionToggle or onBackClick, so the caller decides what a click does.
 */
@Suppress("LocalVariableName")
/**
 * UI for Setting
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimatedVisibilityScope.SettingContent(
    modifier: Modifier,
    versionName: String,
    selectedLanguage: () -> Int,
    isMusicOn: () -> Boolean,
    onOptionToggle: (Int, Any?) -> Unit,
    isSoundEffectsOn: () -> Boolean,
    isVibrationOn: () -> Boolean,
    onBackClick: () -> Unit
) {
    // 创建箭头旋转动画
    val languageExpanded = remember { mutableStateOf(false) }
    // Turns the arrow between 0 and 180 degrees in 300 ms. A toggle during a turn animates from
    // the current angle, so the arrow reverses from wherever it is.
    val arrowRotation by animateFloatAsState(
        targetValue = if (languageExpanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    // Nearly every element is linked, directly or through another element, to backgroundImage, so
    // moving the background moves the whole panel.
    ConstraintLayout(
        modifier = modifier
    ) {
        // 创建引用
        val (backgroundImage, titleRef, versionTextRef, musicSettingRef, languageRef) = createRefs()

        // background image
        AppImage(
            painter = painterResource(id = R.drawable.ic_content_bg),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(backgroundImage) {
                    // Linking both the top and the bottom to the parent centres the background
                    // vertically.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )

        // left decoration
        AppImage(
            painter = painterResource(id = R.drawable.ic_setting_decoration_left),
            modifier = Modifier
                .width(54.dp)
                .constrainAs(createRef()) {
                    // The decoration is pinned to the background's top-left corner, and the right
                    // one to its top-right corner.
                    top.linkTo(backgroundImage.top)
                    start.linkTo(backgroundImage.start)
                }
        )

        // right decoration
        AppImage(
            painter = painterResource(id = R.drawable.ic_setting_decoration_right),
            modifier = Modifier
                .width(95.dp)
                .constrainAs(createRef()) {
                    top.linkTo(backgroundImage.top)
                    end.linkTo(backgroundImage.end)
                }
        )

        // title
        Column(
            modifier = Modifier.constrainAs(titleRef) {
                // 约束位置为顶部的偏移量
                top.linkTo(backgroundImage.bottom, (-95).dp)
                // start属性需要左边和左边的父容器对齐
                start.linkTo(parent.start)
                // end属性与右边和右边的父容器对齐
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.setting_title),
                color = Color(0xFFCF6640),
                fontSize = 33.sp
            )
            // A fixed 255 dp divider under the title text, centred by the column's alignment.
            AppImage(
                painter = painterResource(id = R.drawable.ic_dividing_line),
                modifier = Modifier
                    .width(255.dp)
            )
        }

        // version
        Text(
            text = stringResource(id = R.string.setting_game_version, versionName),
            modifier = Modifier.constrainAs(versionTextRef) {
                // 约束位置为顶部的偏移量
                top.linkTo(backgroundImage.bottom, 15.dp)
                // Sits 25 dp in from the title's start and 15 dp below the background's bottom
                // edge. It fades in first, at 200 ms; later groups follow in 100 ms steps up to
                // 600 ms.
                start.linkTo(titleRef.start, 25.dp)
            }.animateEnterExit(enter = fadeIn(tween(delayMillis = 200))),
            fontSize = 12.sp
        )

        // music setting
        Row(
            modifier = Modifier
                .constrainAs(musicSettingRef) {
                    // The start is linked to the version text and the end to the background's end,
                    // with no fixed width. ConstraintLayout therefore centres the wrapped row
                    // between those two edges.
                    top.linkTo(versionTextRef.bottom, 0.dp)
                    start.linkTo(versionTextRef.start, 0.dp)
                    end.linkTo(backgroundImage.end, 0.dp)
                }
                .animateEnterExit(
                    enter = fadeIn(tween(delayMillis = 300))
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each icon is chosen from its state lambda at composition. A click only reports the
            // code, so the icon changes only after the caller's state changes.
            controlItem(
                width = 22.dp,
                iconRes = if(isMusicOn()) R.drawable.ic_bg_music_on else R.drawable.ic_bg_music_off,
                onClick = { onOptionToggle(1, null) }
            )
            // Code 2 is sound effects.
            controlItem(
                width = 22.dp,
                iconRes = if(isSoundEffectsOn()) R.drawable.ic_sound_effects_on else R.drawable.ic_sound_effects_off,
                onClick = { onOptionToggle(2, null) }
            )
            // Code 3 is vibration.
            controlItem(
                width = 25.dp,
                iconRes = if(isVibrationOn()) R.drawable.ic_vibrator_on else R.drawable.ic_vibrator_off,
                onClick = { onOptionToggle(3, null) }
            )
        }

        // language label
        Text(
            text = stringResource(id = R.string.setting_language),
            modifier = Modifier
                .padding(end = 12.dp)
                .constrainAs(createRef()) {
                    // Centred vertically on the language box and ending at its start edge. The 12
                    // dp end padding leaves the gap between label and box.
                    top.linkTo(languageRef.top, 0.dp)
                    bottom.linkTo(languageRef.bottom, 0.dp)
                    end.linkTo(languageRef.start, 0.dp)
                }.animateEnterExit(enter = fadeIn(tween(delayMillis = 400))),
            fontSize = 12.sp
        )

        // language
        Box(
            modifier = Modifier
                .size(142.dp, 27.dp)
                .animateEnterExit(
                    enter = fadeIn(tween(delayMillis = 400))
                )
                .background(Color(0xC62C2C3F), RoundedCornerShape(10.dp))
                .constrainAs(languageRef) {
                    // Placed 15 dp below the control row and 50 dp in from the background's end.
                    top.linkTo(musicSettingRef.bottom, 15.dp)
                    end.linkTo(backgroundImage.end, 50.dp)
                }
                .bounceClick(
                    1.0f
                ) {
                    // The box and the arrow flip the same flag, so either one opens or closes the
                    // menu.
                    languageExpanded.value = !languageExpanded.value
                },
            contentAlignment = Alignment.Center
        ) {
            // Shows the setting_language_font string, whatever the current selectedLanguage value
            // is.
            Text(
                text = stringResource(id = R.string.setting_language_font),
                fontSize = 12.sp
            )
        }

        // language expand
        AppImage(
            painter = painterResource(id = R.drawable.ic_drection_indication),
            modifier = Modifier
                .width(28.dp)
                .constrainAs(createRef()) {
                    // Sits 10 dp to the right of the box, centred vertically on it.
                    top.linkTo(languageRef.top, 0.dp)
                    start.linkTo(languageRef.end, 10.dp)
                    bottom.linkTo(languageRef.bottom, 0.dp)
                }
                .graphicsLayer {
                    // The angle is read inside the layer block, so each frame of the turn only
                    // updates this layer's rotation.
                    rotationZ = arrowRotation
                }
                .bounceClick(
                    1.0f
                ) {
                    // The same toggle as the box click.
                    languageExpanded.value = !languageExpanded.value
                }
                .animateEnterExit(
                    enter = fadeIn(tween(delayMillis = 400))
                )
        )

        // 弹出内容
        AnimatedVisibility(
            visible = languageExpanded.value,
            modifier = Modifier
                .constrainAs(createRef()) {
                    // With a 27 dp box, a -23 dp margin from the box's bottom puts the menu's top
                    // 4 dp below the box's top (27 − 23 = 4).
                    top.linkTo(languageRef.bottom, (-23).dp)
                },
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Receives the expanded flag, so it can close itself, and the same onOptionToggle. The
            // result is then invoked with this AnimatedVisibilityScope.
            ThemedMenuContent(languageExpanded, selectedLanguage, onOptionToggle)(this)
        }

        // 顶部导航栏
        CommonTopBar(
            modifier = Modifier.constrainAs(createRef()) {
                // Pinned to the parent's top-left. Because it comes after the background in the
                // layout, it is drawn above it.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            onDismiss = onBackClick
        )

        // 内容开始
        RateUsButton(
            modifier = Modifier
                .constrainAs(createRef()) {
                    // The top is linked to the background's bottom, so the button starts just
                    // below the panel.
                    top.linkTo(backgroundImage.bottom)
                }
                .animateEnterExit(
                    enter = fadeIn(tween(delayMillis = 500))
                ))

        // 底部软件协议
        PrivacyPolicy(
            modifier = Modifier
                .constrainAs(createRef()) {
                    // Pinned to the parent's bottom and centred horizontally. It fades in last, at
                    // 600 ms.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
                .animateEnterExit(
                    enter = fadeIn(tween(delayMillis = 600))
                )
        )
    }
}
