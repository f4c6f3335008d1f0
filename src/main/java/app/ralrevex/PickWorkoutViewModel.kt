/*
 * Holds the pick-workout screen's state, collection and workout streams, and requests workout
 * pages for the selected collection, with results fed back through CollectionsApiCallback kind 1.
 */
package app.ralrevex

import androidx.lifecycle.F_2
import app.ui.base.BaseViewModel
import com.melsaria.chrisheria.data.models.CollectionModel
import com.melsaria.chrisheria.data.models.Workout

class PickWorkoutViewModel : BaseViewModel() {

    val state = F_2<PickState>()
    /**
     * The repository is resolved on first use, so the container lookup happens only when the first
     * request is made.
     */
    val repository by lazy { CollectionRepositoryProvider().invoke() }
    val collections = F_2<List<CollectionModel>>()
    val workouts = F_2<List<Workout>>()
    var selectedCollection: CollectionModel? = null

    fun loadWorkouts(page: Int, collection: CollectionModel?) {
        // A null collection means a later page of the stored collection. If no collection has been
        // stored yet, nothing is requested and the state stays unchanged.
        if (collection != null) selectedCollection = collection
        if (selectedCollection == null) return
        state.k(PickState.LOADING_WORKOUTS)
        repository.getCollectionWorkouts(selectedCollection!!.id, page,
            callback = CollectionsApiCallback(this, page, 1
            ))
    }
}
