/*
 * Emits the tips screen's children into a shared ConstraintLayoutScope and gives each one
 * constraints and an enter animation. A background sits slightly above the vertical middle, a
 * title-and-message column stretches over it, an action button hangs below it, and a top bar pins
 * to the top-start corner. The animations are staggered: the background fades over 1200 ms, the
 * title starts at 300 ms, the message at 800 ms, and the button and top bar at 1200 ms.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velvetix.paintingpuzzle.R

class TipsScreenContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val visibilityScope: AnimatedVisibilityScope,
    private val onLayoutChanged: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        with(constraintLayoutScope) {
            // The hash is read before reset, so the comparison at the end can detect whether
            // recreating the refs and constraints changed the helpers.
            val helpersHashCode = this.helpersHashCode
            // Clears the scope's references from the previous pass, so the refs below are created
            // from the same starting state on every composition.
            reset()
            val (contentBgRef, actionButtonRef) = createRefs()

            with(visibilityScope) {
                AppImage(
                    painter = painterResource(R.drawable.ic_content_bg),
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(contentBgRef, CenterVerticallyConstraint)
                        .animateEnterExit(
                            enter = fadeIn(animationSpec = tween(1200))
                        )
                )

                // The column fills the background minus 23 dp at the top and bottom; remember
                // keyed on contentBgRef keeps the same constraint object until the reference
                // changes.
                val column = createRef()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(column, remember(contentBgRef) { FillHeightConstraint(contentBgRef) }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    BaseTitle(
                        modifier = Modifier.animateEnterExit(
                            enter = expandVertically(tween(durationMillis = 500, delayMillis = 300)) + fadeIn(
                                tween(durationMillis = 500, delayMillis = 300)
                            ),
                        ),
                        stringId = R.string.tips
                    )
                    // fillMaxSize takes the column space left below the title, and the 30 dp
                    // bottom padding keeps the centred message off the lower edge.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 30.dp)
                            .fillMaxSize()
                            .animateEnterExit(
                                enter = expandVertically(tween(durationMillis = 500, delayMillis = 800)) + fadeIn(
                                    tween(durationMillis = 500, delayMillis = 800)
                                ),
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.no_more_puzzle),
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp
                        )
                    }
                }

                // Fades and scales in over 500 ms after a 1200 ms delay, which is when the
                // background fade ends.
                ActionButton(
                    modifier = Modifier
                        .constrainAs(actionButtonRef, remember(contentBgRef) { BelowRefConstraint(contentBgRef) })
                        .animateEnterExit(
                            enter = fadeIn(animationSpec = tween(500, 1200)) + scaleIn(
                                animationSpec = tween(500, 1200)
                            ),
                        ),
                    onClick = onDismiss,
                    content = TransitionSpecs.actionButtonIcon
                )

                // The ref is created inline because nothing constrains against the top bar, and it
                // is still created after reset like the others.
                CommonTopBar(
                    onDismiss = onDismiss,
                    modifier = Modifier
                        .constrainAs(createRef(), ParentTopStartConstraint)
                        .animateEnterExit(enter = fadeIn(animationSpec = tween(500, 1200)))
                )
            }

            // Request a new measure pass when the constraint helpers changed during composition
            if (this.helpersHashCode != helpersHashCode) {onLayoutChanged()}
        }
    }
}
