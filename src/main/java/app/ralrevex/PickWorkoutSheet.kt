/*
 * Bottom-sheet fragment for picking a workout in two steps: browse paged collections, open one,
 * then select a workout from its paged list and confirm. The view model's collections, workouts
 * and state streams feed three CollectionObserver instances, which fill the two adapters and the
 * shared state view. Scrolling either list asks FragmentAction for the next page. inCollectionList
 * records which list is visible, so the observers and the back handler know which list owns the
 * state view. On confirm, the selected workout goes to dismissAction before d0() runs.
 */
package app.ralrevex

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.FlowObserver
import app.ui.binding.PickWorkoutBinding
import app.ui.click.setClick
import app.ui.fragment.BindingFragment
import c.l_2
import com.bumptech.glide.d_2
import com.melsaria.chrisheria.data.models.CollectionModel
import com.melsaria.chrisheria.data.models.CollectionType
import com.melsaria.chrisheria.data.models.Workout
import com.melsaria.chrisheria.ui.components.StateView
import musclegroup.MuscleGroupAdapter
import ui.paging.PagingScrollListener

class PickWorkoutSheet : BindingFragment<PickWorkoutBinding>() {

    /**
     * Assigned in onViewCreated; FragmentAction reads it, so paging and back actions must not run
     * before then.
     */
    lateinit var viewModel: PickWorkoutViewModel
    lateinit var collectionAdapter: MuscleGroupAdapter
    lateinit var workoutsAdapter: WorkoutsAdapter
    /**
     * True while the collection list is shown; openCollection sets it to false and showCollections
     * sets it to true.
     */
    var inCollectionList = true
    /**
     * Receives the workout chosen on confirm. It defaults to IGNORE, so if the caller never sets
     * it, confirming only runs d0().
     */
    var dismissAction: (Workout) -> Unit = IGNORE
    /**
     * Kinds 0, 1 and 2 pair with the collections, state and workouts streams that onViewCreated
     * registers them on.
     */
    val collectionsObserver = CollectionObserver(this, 0)
    val stateObserver = CollectionObserver(this, 1)
    val workoutsObserver = CollectionObserver(this, 2)

    override fun createBinding(inflater: LayoutInflater): PickWorkoutBinding {
        val view = inflater.inflate(2131558469, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131362120
        // Children are looked up one after another and missingId moves ahead before each lookup,
        // so the exception names the first required view that is absent.
        val confirmButton = i4.c_2.z(view, 2131362120) as TextView?
        if (confirmButton != null) {
            missingId = 2131362121
            val collectionsList = i4.c_2.z(view, 2131362121) as RecyclerView?
            if (collectionsList != null) {
                missingId = 2131362122
                val workoutsLayout = i4.c_2.z(view, 2131362122) as ConstraintLayout?
                if (workoutsLayout != null) {
                    missingId = 2131362123
                    val workoutsList = i4.c_2.z(view, 2131362123) as RecyclerView?
                    if (workoutsList != null) {
                        missingId = 2131362124
                        val stateView = i4.c_2.z(view, 2131362124) as StateView?
                        if (stateView != null) {
                            // The root is cast to FrameLayout, so a layout with a different root
                            // type fails here with a ClassCastException.
                            return PickWorkoutBinding(view as FrameLayout, confirmButton, collectionsList,
                                workoutsLayout, workoutsList, stateView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun usesBottomSheet(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press returns to the collections or closes the sheet
        i4.c_2.k((dialog as l_2).c, this, FragmentAction(this, 3))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = (A.a_2(this).x(PickWorkoutViewModel::class.java) as PickWorkoutViewModel)
        with(viewModel) {
            // All three observers are registered with viewLifecycleOwner rather than with the
            // fragment itself.
            collections.e(viewLifecycleOwner, collectionsObserver)
            workouts.e(viewLifecycleOwner, workoutsObserver)
            state.e(viewLifecycleOwner, stateObserver)
            // Each item from messageFlow is handed to lifecycleHelper.handle.
            FlowObserver(messageFlow, viewLifecycleOwner) { lifecycleHelper.handle(it) }
        }
        // Tapping a collection calls openCollection, which switches the sheet to that collection's
        // workouts.
        collectionAdapter = MuscleGroupAdapter(this::openCollection)
        LinearLayoutManager(context).apply manager@{
            binding!!.collectionsList.apply {
                layoutManager = this@manager
                adapter = collectionAdapter
                addItemDecoration(SpacingDecoration(this, 0))
                // The paging listener passes FragmentAction kind 0 a page number, which requests
                // that collection page.
                addOnScrollListener(PagingScrollListener(this@manager, FragmentAction(this@PickWorkoutSheet, 0)))
            }
        }
        // Kind 1 enables the confirm button when the adapter reports a selected workout.
        workoutsAdapter = WorkoutsAdapter(FragmentAction(this, 1))
        LinearLayoutManager(context).apply manager@{
            binding!!.workoutsList.apply {
                layoutManager = this@manager
                adapter = workoutsAdapter
                addItemDecoration(SpacingDecoration(this, 1))
                addOnScrollListener(PagingScrollListener(this@manager, FragmentAction(this@PickWorkoutSheet, 2)))
            }
        }
        binding!!.confirmButton.setClick {
            // getOrNull skips dismissAction when nothing is selected (selectedPosition -1) or the
            // position is outside the items, and d0() still runs either way.
            workoutsAdapter.items.getOrNull(workoutsAdapter.selectedPosition)?.let(dismissAction)
            d0()
        }
        // showCollections runs before the first request, so inCollectionList is true when the
        // first collection page arrives and that page resets the state view.
        showCollections()
        with(viewModel) {
            state.k(PickState.LOADING_COLLECTIONS)
            // Page 1 is requested directly with callback kind 0, the same request FragmentAction
            // kind 0 makes for later pages.
            repository.getCollections(1, CollectionType.WORKOUT, CollectionsApiCallback(this, 1, 0))
        }
    }

    private fun openCollection(collection: CollectionModel) {
        if (binding == null) return
        with(binding!!) {
            // The flag is cleared before loadWorkouts, so the incoming workout page resets the
            // state view instead of being treated as hidden.
            inCollectionList = false
            d_2.d0(collectionsList, false)
            d_2.d0(workoutsLayout, true)
        }
        viewModel.loadWorkouts(1, collection)
    }

    fun showCollections() {
        if (binding == null) return
        with(binding!!) {
            inCollectionList = true
            // The reset clears any loading or error content left on the state view by the workout
            // list.
            stateView.reset()
            d_2.e0(collectionsList, true)
            d_2.d0(workoutsLayout, false)
        }
    }
}
