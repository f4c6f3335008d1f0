/*
 * Lists a collection's exercises in pages, with each row able to open the exercise or toggle its
 * bookmark. Image URLs come from the ExerciseCollection view model, which is built from the intent
 * extras and backs both getters. Above the list, BoxContent draws a switch row and passes the
 * current error state on. It also shows removal dialogs whenever a bookmark removal error is set,
 * and sends dismiss and confirm back to the view model.
 */
package com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collectionitems.exercise

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import base.BaseViewModel
import com.facebook.imagepipeline.nativecode.b_2
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import app.textfield.ExerciseModel
import ui.exercise.ExerciseCollection
import exerciserow.ExerciseRowItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paginatedlist.BasePaginatedListScreen
import switchrow.SwitchRow
import ui.ExerciseCollectionDialogs

class ExerciseCollectionItemsPaginatedListActivity : BasePaginatedListScreen() {

    private val viewModel: ExerciseCollection by viewModel { parametersOf(intent.extras) }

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

    override fun getViewModelBase(): ExerciseCollection = viewModel

    /**
     * It delegates to getViewModelBase, so both getters return the same view-model instance.
     */
    override fun getBaseViewModel(): BaseViewModel = getViewModelBase()

    @Composable
    override fun ColumnScope.BoxContent() {
        with(viewModel) {
            SwitchRow(viewModel)
            b_2.c(errorState.value)
            // The dialogs are composed only while bookmarkRemovalError holds a config, and they
            // leave the composition once it turns null.
            bookmarkRemovalError.value?.let { config ->
                ExerciseCollectionDialogs(
                    config = config,
                    onBookmarkDialogDismiss = viewModel::onRemoveBookmarkDialogDismiss,
                    onBookmarkRemovalConfirmed = viewModel::onRemoveBookmarkConfirmed
                )
            }
        }
    }

}
