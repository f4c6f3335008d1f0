package app.bottomsheet

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Span for an item that fills both grid columns
object SpacerItemProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The span of 2 must match GridCells.Fixed(2) in collectionListLayout.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(2)
}
