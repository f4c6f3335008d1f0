/*
 * Wraps a MuscleItemBinding for one collection row and carries the two row callbacks: one takes a
 * view and a model, the other opens the collection.
 */
package ui.collection

import android.view.View
import app.muscle.MuscleItemBinding
import app.navigation.OpenCollectionAction
import app.ui.decoration.BindingViewHolder
import com.melsaria.chrisheria.data.models.CollectionModel

public class CollectionItemViewHolder(
    val binding: MuscleItemBinding,
    val openOptions: (View, CollectionModel) -> Unit,
    val openCollection: OpenCollectionAction
) : BindingViewHolder<MuscleItemBinding>(binding)
