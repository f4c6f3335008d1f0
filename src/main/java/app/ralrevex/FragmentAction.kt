/*
 * Callback for the sheet whose kind selects the action: 0 loads a collection page for a page
 * number, 1 enables the confirm button once a workout is picked, 2 loads a workout page, and any
 * other kind is the back handler the sheet registers on its dialog.
 */
package app.ralrevex

import c.m_2
import com.melsaria.chrisheria.data.models.CollectionType
import com.melsaria.chrisheria.data.models.Workout

class FragmentAction(val fragment: PickWorkoutSheet, val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Int
                fragment.viewModel.apply {
                    state.k(PickState.LOADING_COLLECTIONS)
                    // The callback is built with this instance's kind, 0, so the result is read as
                    // collections, and value is the page that the empty-first-page check compares
                    // with 1.
                    repository.getCollections(value, CollectionType.WORKOUT, CollectionsApiCallback(this, value, kind))
                }
            }
            1 -> {
                value as Workout
                if (fragment.binding == null) return
                fragment.binding!!.confirmButton.isEnabled = true
            }
            2 -> {
                value as Int
                fragment.viewModel.apply {
                    // Passing null keeps the view model's stored collection, so paging continues
                    // in the collection that was opened last.
                    loadWorkouts(value, null)
                }
            }
            else -> {
                value as m_2
                // From the collection list d0() is called; from the workout list the sheet goes
                // back to the collections.
                if (fragment.inCollectionList) fragment.d0()
                else fragment.showCollections()
            }
        }
    }
}
