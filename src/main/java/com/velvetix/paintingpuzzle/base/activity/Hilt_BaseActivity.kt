package com.velvetix.paintingpuzzle.base.activity

import androidx.activity.ComponentActivity

/**
 * The base that Hilt's build step generates for [BaseActivity]: a component activity, which owns
 * the lifecycle and the view models of its screens.
 */
abstract class Hilt_BaseActivity : ComponentActivity()
