/*
 * Pages through the workouts of a collection as a vertical list. Each item is drawn with the
 * VERTICAL_LIST kind and horizontal padding taken from a dimension resource. Item clicks and image
 * URLs go to WorkoutCollectionItemsViewModel, which is built from the intent extras and backs both
 * getters. The only content above the list is a switch row.
 */
package com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collectionitems.workout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import base.BaseViewModel
import com.bumptech.glide.d_2
import com.melsaria.chrisheria.jmrefactor.compose.molecules.WorkoutCollectionItem
import com.melsaria.chrisheria.jmrefactor.compose.molecules.WorkoutItemsKind
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paginatedlist.BasePaginatedListScreen
import paginatedlist.ItemListOwner
import switchrow.SwitchRow
import workoutcollection.WorkoutCollectionItemsViewModel

class WorkoutCollectionItemsPaginatedListActivity : BasePaginatedListScreen() {

    private val viewModel: WorkoutCollectionItemsViewModel by viewModel { parametersOf(intent.extras) }

    @Composable
    override fun ItemContent(identifiable: Identifiable) {
        // The cast is unchecked, so any item that is not a WorkoutCollectionItem throws
        // ClassCastException.
        val workout = identifiable as WorkoutCollectionItem
        RenderWorkoutItem(item = workout)
    }

    override fun getViewModelBase(): ItemListOwner<WorkoutCollectionItem> = viewModel

    @Composable
    fun RenderWorkoutItem(item: WorkoutCollectionItem) {
        // The arguments are positional, so their order must match the callee's parameters, and
        // reordering them would pass the handlers in the wrong slots.
        d_2.l(
            item,
            WorkoutItemsKind.VERTICAL_LIST,
            Modifier.padding(horizontal = dimensionResource(2131165292)),
            viewModel::onItemClick,
            viewModel::provideCloudinaryImageUrl
        )
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun ColumnScope.BoxContent() = with(viewModel) {
        SwitchRow(viewModel)
    }

}
