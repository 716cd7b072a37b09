/*
 * Reports whether the pager's target page is the first page, so it is true while the pager settles
 * on page 0 as well as once it is there.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.compose.foundation.pager.PagerState

class FirstPageCheck(private val pageState: PagerState) : () -> Boolean {

    override fun invoke(): Boolean {
        return pageState.targetPage == 0
    }

}
