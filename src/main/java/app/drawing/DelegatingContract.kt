/*
 * Wraps an ExploreDelegate so it acts as both the delegate and the ExploreContract. Most state
 * getters and setters forward to delegate. onEvent, setEditing, onStart and onStop do nothing, and
 * isEditing is always false. It adds Compose state for the section list and the selected section,
 * and it routes refresh through a derived value.
 */
package app.drawing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.contract.ExploreContract
import app.contract.ExploreDelegate
import app.data.DataState
import app.event.AppEvent
import app.compose.SwitchLambda3
import app.profile.results.SheetViewModel
import app.programs.ContentRepository
import app.viewmodel.BaseViewModel
import dashboard.PreferenceStore

class DelegatingContract(
    val delegate: ExploreDelegate,
    val childModel: ContentRepository,
    val footerModel: PreferenceStore
) : ExploreDelegate, ExploreContract {

    /**
     * All ExploreSection constants in declaration order.
     */
    val environments: List<ExploreSection> = ExploreSection.values().toList()
    /**
     * The observable selected section, starting at PROGRAMS.
     */
    val programsState: MutableState<ExploreSection> = mutableStateOf(ExploreSection.PROGRAMS)
    /**
     * Computed by SwitchLambda3 and cached by derivedStateOf until a state it reads changes.
     * onRefresh needs this value to be an ExploreDelegate, or the cast throws.
     */
    val lazyDelegate: State<Any?> = derivedStateOf(SwitchLambda3(this, 20))

    override fun isLoading(): Boolean = delegate.isLoading()

    override suspend fun onEvent(event: AppEvent) {}

    override fun isRefreshing(): Boolean = delegate.isRefreshing()

    override fun setLoading(value: Boolean) { delegate.setLoading(value) }

    override fun setEditing(value: Boolean) {}

    override fun isSearching(): Boolean = delegate.isSearching()

    override fun getDataState(): DataState = delegate.getDataState()

    override fun getSheetViewModel(): SheetViewModel = delegate.getSheetViewModel()

    override fun setRefreshing(value: Boolean) { delegate.setRefreshing(value) }

    override fun setSheetViewModel(sheetViewModel: SheetViewModel) { delegate.setSheetViewModel(sheetViewModel) }

    override fun launchAction(value: Boolean, block: (Any?, Any?) -> Any?) { delegate.launchAction(value, block) }

    override fun onStart() {}

    override fun onRefresh() { (lazyDelegate.value as ExploreDelegate).onRefresh() }

    override fun resolveImageUrl(size: Int, rawImageUrl: String): String = delegate.resolveImageUrl(size, rawImageUrl)

    override fun isEditing(): Boolean = false

    override fun setSearching(value: Boolean) { delegate.setSearching(value) }

    override fun setDataState(dataState: DataState) { delegate.setDataState(dataState) }

    override fun onStop() {}

    override fun getRootViewModel(): BaseViewModel = delegate.getRootViewModel()

    override fun attach(rootViewModel: BaseViewModel, contract: ExploreContract) {
        // The contract argument is ignored. The delegate gets this wrapper, while the child and
        // footer models are each attached as their own contract.
        delegate.attach(rootViewModel, this)
        childModel.attach(rootViewModel, childModel)
        footerModel.attach(rootViewModel, footerModel)
    }
}
