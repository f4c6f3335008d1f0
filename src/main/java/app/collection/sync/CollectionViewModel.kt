/*
 * Base view model for one collection's list screen, built on PaginatedListViewModel. The title
 * comes from nameState, which starts with the given name and is replaced when a matching
 * CollectionFetched event arrives. A single MORE handle opens a two-option bottom sheet through
 * moreActionsState. Subclasses supply the type key used when sync requests are published.
 */
package app.collection.sync

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.collection.operation.CollectionFetched
import app.contract.ExploreDelegate
import app.event.AppEvent
import app.event.CollectionOperationCompleted
import app.network.MainApiService
import app.theme.ThemeColors
import app.workout4.MoreActionsBottomSheetModel
import app.workout4.MoreActionsBottomSheetOptionModel
import app.workout4.SelectionHandleKind
import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import paginatedlist.PaginatedListViewModel
import ui.text.RawStringResourceSpec
import ui.text.ResourceSpec
import ui.text.StringResourceSpec

abstract class CollectionViewModel(
    val collectionId: Int,
    collectionName: String,
    val api: MainApiService,
    exploreDelegate: ExploreDelegate,
    configProvider: HeriaProApiWrapper,
) : PaginatedListViewModel(exploreDelegate, configProvider) {

    private val nameState: MutableState<String> = mutableStateOf(collectionName)
    /**
     * Fixed list: this screen only ever offers the MORE handle.
     */
    private val handlesState: List<SelectionHandleKind> = listOf(SelectionHandleKind.MORE)
    /**
     * Null until MORE is clicked, then holds the sheet model with the primary and cancel options.
     */
    private val moreActionsState: MutableState<Any?> = mutableStateOf(null)
    private val selectedKeyState: MutableState<Any?> = mutableStateOf(null)
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Read by CollectionFetchContinuation to build its CollectionSyncRequest.
     */
    abstract fun getCollectionTypeKey(): CollectionTypeApiKey

    override fun onReset() {
    }

    override fun getHandles(): List<SelectionHandleKind> = handlesState

    /**
     * Reads nameState on each call, so a renamed collection shows its new title.
     */
    override fun Title(): ResourceSpec {
        return RawStringResourceSpec(nameState.value)
    }

    /**
     * Any handle other than MORE is left to the superclass.
     */
    override fun onMenuItemClick(id: SelectionHandleKind) {
        if (id == SelectionHandleKind.MORE) {
            moreActionsState.value = MoreActionsBottomSheetModel(
                options = listOf(
                    MoreActionsBottomSheetOptionModel(
                        actionMetadata = ActionMetadata.Primary,
                        title = StringResourceSpec(R.string.create_collection_title)
                    ),
                    MoreActionsBottomSheetOptionModel(
                        actionMetadata = ActionMetadata.Secondary,
                        title = StringResourceSpec(R.string.cancel),
                        tintColor = ThemeColors.colorTone18
                    )
                )
            )
        } else {
            super.onMenuItemClick(id)
        }
    }

    override fun onLoad() {
        reload(this, this)
    }

    /**
     * Ignores every event except a completed CollectionFetched for this collectionId. A null name
     * keeps the current title.
     */
    override suspend fun handleEvent(event: AppEvent) {
        val completed = event as? CollectionOperationCompleted ?: return
        val fetched = completed.operation as? CollectionFetched ?: return
        val collection = fetched.collection
        if (collection.id != collectionId) return
        val name = collection.name
        if (name != null) {
            nameState.value = name
        }
    }
}
