package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Transition spec for an InfoBar float animation: a tween of the given duration
 * using the enter easing while the infobar is visible and the exit easing otherwise.
 */
internal fun <S> infoBarFloatAnimationSpec(
    animationSpecs: InfoBarEasing,
    durationMillis: Int,
    isInfoBarVisibleProvider: MutableState<Boolean>
): @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> = {
    val animationSpec = if (isInfoBarVisibleProvider.value) {
        // The visibility flag is read inside the spec lambda, so the easing reflects visibility
        // when the segment animates, not when the spec was built.
        animationSpecs.enterEasing
    } else {
        animationSpecs.exitEasing
    }

    tween(
        durationMillis = durationMillis,
        easing = animationSpec
    )
}
