/*
 * Fetches the user profile through the user session and copies it into the view model: the user
 * object, the four count text fields and the stats-loaded flag. On failure it yields
 * NoContentState wrapping the error.
 */
package app.profile.setup

import androidx.compose.ui.text.input.TextFieldValue
import app.profile.results.ContentState
import app.profile.results.NoContentState
import com.melsaria.chrisheria.jmrefactor.data.model.filters.CountGroupFilterModel
import ui.text.NoOpAction

suspend fun profileLoadCoroutine(viewModel: ChartViewModel): Any? {
    var result: Any? = ContentState
    viewModel.userSession.fetchProfile(
        { user ->
            viewModel.user.value = user
            // A count with no matching CountGroupFilterModel shows as an empty field instead of a
            // number.
            viewModel.pullUpsState.set(TextFieldValue(CountGroupFilterModel.fromNumber(user.maxPullups)?.uiString ?: ""))
            viewModel.pushUpsState.set(TextFieldValue(CountGroupFilterModel.fromNumber(user.maxPushups)?.uiString ?: ""))
            viewModel.squatsState.set(TextFieldValue(CountGroupFilterModel.fromNumber(user.maxSquats)?.uiString ?: ""))
            viewModel.dipsState.set(TextFieldValue(CountGroupFilterModel.fromNumber(user.maxDips)?.uiString ?: ""))
            viewModel.userStatsLoaded.value = true
            result = ContentState
        },
        { error ->
            result = NoContentState(error)
        },
        NoOpAction.NO_OP_ALT
    )
    // result holds whatever a callback set before fetchProfile returned. If neither callback ran
    // by then, the initial ContentState is returned.
    return result
}
