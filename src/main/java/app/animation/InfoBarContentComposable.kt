/*
 * Forwards every argument, in the same order, to AnimationUtils.showInfoBarContent, so the infobar
 * content gets a public composable entry point.
 */
package app.animation

import L.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.controller.InfoBarController
import app.infobar.AnimationUtils
import c0.c_2
import app.dispatch3.q_2

@Composable
fun InfoBarContentComposable(
    modifier: Modifier,
    infoBarContent: InfoBarContent,
    verticalPadding: Dp,
    shape: d_2,
    colors: q_2,
    content: c_2,
    primaryEasing: InfoBarEasing,
    secondaryEasing: InfoBarEasing,
    tertiaryEasing: InfoBarEasing,
    controller: InfoBarController
) {
    // The three easings and the controller go through unchanged, so any change to the
    // showInfoBarContent parameters must be mirrored here.
    AnimationUtils.showInfoBarContent(
        modifier,
        infoBarContent,
        verticalPadding,
        shape,
        colors,
        content,
        primaryEasing,
        secondaryEasing,
        tertiaryEasing,
        controller
    )
}
