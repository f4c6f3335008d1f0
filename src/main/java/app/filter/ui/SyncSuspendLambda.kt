/*
 * Suspends while SliderController.refresh runs, exactly as RefreshSuspendLambda does.
 */
package app.filter.ui

import app.slider.SliderController

suspend fun SyncSuspendLambda(repository: SliderController) {
    SliderController.refresh(repository)
}
