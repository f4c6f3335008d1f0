/*
 * Wraps one of two actions for the exercise list screen as a no-argument function, selected by
 * kind. Kind 0 clears the view model's error state and returns Unit. Any other kind resolves an
 * ExerciseListViewModel from the activity's store, creation extras and scope.
 */
package app.flow

import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.exercise.ExercisePaginatedListActivity

class ExerciseListLambda(
    val activity: ExercisePaginatedListActivity,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Setting the state to null is the only way the shown code clears errorState.
            activity.getViewModel().errorState.value = null
            Unit
        }

        else -> {
            // Resolves the view model from the activity's view model store
            val viewModelStore = activity.viewModelStore
            val extras = activity.defaultViewModelCreationExtras
            val scope = com.bumptech.glide.d_2.z(activity)
            com.facebook.imagepipeline.nativecode.b_2.R(
                ExerciseListViewModel::class,
                viewModelStore,
                extras,
                null,
                scope,
                null
            )
        }
    }
}
