/*
 * Shows the full exercise list in pages, with each row able to open an exercise or toggle its
 * bookmark. Unlike the collection screens, its ExerciseListViewModel is created without intent
 * parameters. Above the list, BoxContent passes the error state on and feeds the bookmark add
 * error into the collection dialogs. Dismissing the dialog clears that error.
 */
package com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.exercise

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import base.BaseViewModel
import com.facebook.imagepipeline.nativecode.b_2
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import dialogs.CollectionDialogs
import app.textfield.ExerciseModel
import app.flow.ExerciseListViewModel
import exerciserow.ExerciseRowItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import paginatedlist.BasePaginatedListScreen

class ExercisePaginatedListActivity : BasePaginatedListScreen() {

    /**
     * There is no parametersOf here, so nothing from the intent extras reaches this view model.
     */
    private val viewModel: ExerciseListViewModel by viewModel()

    @Composable
    override fun ItemContent(identifiable: Identifiable) {
        // The cast is unchecked and throws ClassCastException for any item that is not an
        // ExerciseModel.
        val exercise = identifiable as ExerciseModel
        RenderExerciseItem(item = exercise)
    }

    @Composable
    fun RenderExerciseItem(item: ExerciseModel) {
        ExerciseRowItem(
            item = item,
            modifier = Modifier.padding(horizontal = dimensionResource(2131165292)),
            onItemClick = viewModel::onItemClick,
            onExerciseToggleClick = viewModel::onBookmarkToggleClick,
            imageUrl = viewModel::provideCloudinaryImageUrl
        )
    }

    override fun getViewModelBase(): ExerciseListViewModel = viewModel

    override fun getBaseViewModel(): BaseViewModel = getViewModelBase()

    @Composable
    override fun ColumnScope.BoxContent() = with(viewModel) {
        b_2.c(errorState.value)
        // Dismissing writes null back to bookmarkAddError, which recomposes this block with a null
        // errorResId.
        CollectionDialogs(
            errorResId = bookmarkAddError.value,
            onBookmarkDialogDismiss = { bookmarkAddError.value = null }
        )
    }

}
