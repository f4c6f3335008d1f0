/*
 * Callable that runs one sheet action on a SheetViewModel, chosen by kind: next-page loading, a
 * commit check, a refresh or building actions for the collection type.
 */
package app.bottomsheet

import androidx.lifecycle.viewModelScope
import app.ui.ComposeHelpers
import app.collection.CollectionTypeArgs
import kotlinx.coroutines.launch

class SheetActionLambda(private val viewModel: SheetViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Load the next page unless loading is running or the last page was reached
                if (!viewModel.isLoading.value && !viewModel.isLoadingMore.value && !viewModel.isLastPage) {
                    // The flag and page change happen before the launch, so repeated calls are
                    // ignored meanwhile and the fetch sees the new page.
                    viewModel.isLoadingMore.value = true
                    viewModel.page++
                    viewModel.viewModelScope.launch { viewModel.loadNextPage() }
                }
                Unit
            }
            // Returns whether committing is allowed.
            1 -> viewModel.selectedCollectionId.value != null && !viewModel.isLoading.value
            2 -> viewModel.refresh()
            else -> ComposeHelpers.buildActions(CollectionTypeArgs(viewModel.collectionType))
        }
    }
}
