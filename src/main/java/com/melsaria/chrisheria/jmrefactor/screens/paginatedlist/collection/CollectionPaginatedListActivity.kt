/*
 * Shows a paginated list of collection cards. The list and the card clicks come from a
 * CollectionViewModel that is built from the intent extras. The same instance is returned from
 * both view-model getters. Above the list, BoxContent can show a program banner for the selected
 * workout.
 */
package com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import base.BaseViewModel
import card.ItemCard
import collection.CollectionViewModel
import com.melsaria.chrisheria.jmrefactor.compose.molecules.CollectionCardModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paginatedlist.BasePaginatedListScreen
import paginatedlist.ItemListOwner
import ui.ProgramBanner

class CollectionPaginatedListActivity : BasePaginatedListScreen() {

    private val viewModel: CollectionViewModel by viewModel { parametersOf(intent.extras) }

    @Composable
    override fun ItemContent(identifiable: Identifiable) {

        // The cast is unchecked, so any Identifiable in the list that is not a CollectionCardModel
        // throws ClassCastException here.
        val workout = identifiable as CollectionCardModel
        RenderCollectionCard(item = workout)
    }

    override fun getViewModelBase(): ItemListOwner<CollectionCardModel> = viewModel

    @Composable
    fun RenderCollectionCard(item: CollectionCardModel) {
        ItemCard(
            item = item,
            onItemClick = viewModel::onCollectionCardClick
        )
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun ColumnScope.BoxContent() {
        // The banner is only shown while its status is active.
        viewModel.selectedWorkout.value?.takeIf { it.status.isActive() }?.let {
            // It is given an empty lambda, so that banner callback does nothing on this screen.
            ProgramBanner(it, {}, false)
        }
    }

}
