/*
 * Starts the infobar animation from a coroutine. It passes the manager, the content and the shared
 * visibility, position and easing states to AnimationUtils.animateInfoBar, along with fixed
 * values: 75, two true flags and LoadingMode.NONE.
 */
package app.animation

import androidx.compose.runtime.MutableState
import app.infobar.AnimationUtils
import kotlinx.coroutines.CoroutineScope
import x.h0_2

internal suspend fun CoroutineScope.InfoBarAnimationCoroutine(
    infoBarManager: h0_2,
    infoBar: InfoBarContent,
    isInfoBarVisible: MutableState<Boolean>,
    currentPositionState: MutableState<Int>,
    targetPositionState: MutableState<Int>,
    easingState: MutableState<InfoBarEasing>,
) {
    AnimationUtils.animateInfoBar(
        infoBarManager,
        infoBar,
        isInfoBarVisible,
        75,
        true,
        true,
        LoadingMode.NONE,
        currentPositionState,
        targetPositionState,
        easingState,
    )
}
