/*
 * Takes a successful API result, casts its payload to the workout details compound model and
 * applies it to the view model by running ApplyDetailsCoroutine on the Default dispatcher.
 */
package app.workout5

import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutDetailsCompoundModel
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyWorkoutCoroutine(
    private val viewModel: WorkoutViewModel,
    private val result: HeriaProApiResult.Success,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An unchecked cast, so any other payload type throws ClassCastException.
        val details = result.data as WorkoutDetailsCompoundModel
        withContext(Dispatchers.Default, ApplyDetailsCoroutine(details, viewModel))
    }
}
