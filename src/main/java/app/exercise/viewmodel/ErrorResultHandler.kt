/*
 * Handles any API error by passing the stored result's value to the view model's navigator and
 * ignores the error's contents; nothing happens when navigator is null.
 */
package app.exercise.viewmodel

import app.profile.results.ProfileResult
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult

internal class ErrorResultHandler(
    private val viewModel: ExerciseViewModel,
    private val result: ProfileResult,
) : Function1<HeriaProApiResult.Error, Unit> {

    override fun invoke(error: HeriaProApiResult.Error) {
        viewModel.navigator?.invoke(result.value)
    }
}
