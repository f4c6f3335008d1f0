/*
 * Sends the update request through the view model's API service and returns its result unchanged.
 */
package app.profile.setup

import com.melsaria.chrisheria.jmrefactor.data.model.model.request.UpdateUserRequestApiModel

suspend fun userUpdateCoroutine(
    viewModel: ChartViewModel,
    request: UpdateUserRequestApiModel
): Any? {
    return viewModel.apiService.updateCurrentUser(request)
}
