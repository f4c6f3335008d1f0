/*
 * Suspends while SliderController.refresh runs for the given controller.
 */
package app.filter.ui

import app.slider.SliderController

suspend fun RefreshSuspendLambda(repository: SliderController) {
    SliderController.refresh(repository)
}
