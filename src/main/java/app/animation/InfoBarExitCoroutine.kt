/*
 * Runs the infobar exit. It hands the visibility flag, target, controller and target position
 * state to AnimationUtils.exitInfoBar with fixed values 150, true, true, LoadingMode.NONE and 75.
 */
package app.animation

import G0.f_2
import androidx.compose.runtime.MutableState
import app.controller.InfoBarController
import app.infobar.AnimationUtils

internal suspend fun InfoBarExitCoroutine(
    isInfoBarVisible: MutableState<Boolean>,
    target: f_2,
    controller: InfoBarController,
    targetPositionState: MutableState<Int>,
) {
    AnimationUtils.exitInfoBar(
        isInfoBarVisible,
        target,
        controller,
        targetPositionState,
        150,
        true,
        true,
        LoadingMode.NONE,
        75,
    )
}
