package app.animation

import androidx.compose.animation.core.Easing

/**
 * Outside this class, instances can only be built with the single-easing constructor below.
 */
data class InfoBarEasing private constructor(
    val enterEasing: Easing,
    val exitEasing: Easing
) {
    // The same easing is used for entering and exiting
    constructor(easing: Easing) : this(easing, easing)
}
