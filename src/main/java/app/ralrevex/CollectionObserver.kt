/*
 * Routes the pick-workout view model's updates into the sheet, with kind choosing the role: 0
 * handles collection pages, 1 handles state changes, and any other value handles workout pages.
 * Each branch casts the untyped result and returns early when the sheet has no binding, so an
 * update that arrives while there is no view does nothing. The sheet's inCollectionList flag
 * decides which incoming page resets the shared state view, so the sheet must set that flag before
 * the page arrives.
 */
package app.ralrevex

import android.view.View
import androidx.lifecycle.Observer
import app.ui.click.setClick
import app.util.IntFormatter
import com.melsaria.chrisheria.data.models.CollectionModel
import com.melsaria.chrisheria.data.models.Workout

class CollectionObserver(val owner: PickWorkoutSheet, val kind: Int) :
    Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> {
                result as List<CollectionModel>
                if (owner.binding == null) return
                // The state view is reset only while the collection list is the visible one; a
                // collection page that arrives while workouts are shown is only appended to the
                // hidden adapter.
                if (owner.inCollectionList) {
                    owner.binding!!.stateView.reset()
                }
                owner.collectionAdapter.addItems(result)
            }
            1 -> {
                result as PickState
                if (owner.binding == null) return
                val stateView = owner.binding!!.stateView
                when (result) {
                    PickState.LOADING_COLLECTIONS -> {
                        // showEmpty is called only when the adapter has no items yet, so loading a
                        // further page leaves rows that are already shown uncovered.
                        if (owner.collectionAdapter.itemCount == 0) stateView.showEmpty()
                    }
                    PickState.LOADING_WORKOUTS -> {
                        if (owner.workoutsAdapter.itemCount == 0) stateView.showEmpty()
                    }
                    PickState.ERROR -> {
                        val title = IntFormatter.getString(2131952068)
                        val subtitle = IntFormatter.getString(2131952356)
                        // The button gets an empty handler and is hidden, so the error state
                        // offers no retry action.
                        val action: () -> Unit = {}
                        // Shows title, subtitle and image; hides the progress views and the button
                        val stateBinding = stateView.binding
                        stateBinding.title.text = title
                        stateBinding.title.visibility = View.VISIBLE
                        val subtitleView = stateBinding.subtitle
                        subtitleView.visibility = View.VISIBLE
                        subtitleView.text = subtitle
                        stateBinding.image.visibility = View.VISIBLE
                        stateBinding.progress.visibility = View.GONE
                        stateBinding.errorImage.visibility = View.GONE
                        val button = stateBinding.button
                        button.text = null
                        button.visibility = View.GONE
                        button.setClick { action() }
                    }
                }
            }
            else -> {
                // This branch also covers kind 2, which is the kind the sheet uses for its
                // workouts stream.
                result as List<Workout>
                if (owner.binding == null) return
                if (!owner.inCollectionList) {
                    owner.binding!!.stateView.reset()
                }
                owner.workoutsAdapter.addItems(result)
            }
        }
    }
}
