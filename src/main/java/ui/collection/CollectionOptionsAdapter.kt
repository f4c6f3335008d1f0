/*
 * Lists one kind of choice, fixed at construction by the viewType field. Mode 0 shows every
 * RepeatType value and highlights the one equal to selected. Mode 1 starts empty and expects
 * CollectionModel items to be added later, highlighting by selectedIndex. Both modes inflate a
 * LabelItemBinding. Clicks hand the tapped item to listener only if listener casts to a
 * one-argument function.
 */
package ui.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelItemBinding
import app.collections.ActionReference
import app.compose.SwitchLambda2
import app.picker.CollectionPickerViewHolder
import app.resources.localizedString
import app.view.onClick
import com.melsaria.chrisheria.data.models.CollectionModel
import com.melsaria.chrisheria.data.models.RepeatType
import java.io.Serializable

public class CollectionOptionsAdapter : BaseItemAdapter<Any> {
    public val viewType: Int
    public var selected: Serializable?
    public val listener: Any?
    public var selectedIndex: Int

    public constructor(repeatType: RepeatType, listener: SwitchLambda2) : super(
        RepeatType.values().toMutableList<Any>()
    ) {
        viewType = 0
        selected = repeatType
        this.listener = listener
        selectedIndex = -1
        // Records the position of the chosen repeat type; for example, if it is the third enum
        // constant, selectedIndex becomes 2. Mode 0 highlights rows by comparing with selected,
        // not with this index.
        items.forEachIndexed { index, type ->
            if (type as RepeatType == selected as RepeatType) {
                selectedIndex = index
            }
        }
    }

    /**
     * Used for viewTypes: COLLECTION
     *
     * @param selectedCollection
     * @param listener
     */
    public constructor(
        selectedCollection: ActionReference?,
        listener: ActionReference?
    ) : super() {
        viewType = 1
        selected = selectedCollection
        this.listener = listener
        // selectedIndex starts at -1, so no row is marked until a caller sets it.
        selectedIndex = -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                val holder: MultiTypeHolder = holder as MultiTypeHolder
                val binding = holder.binding

                binding.label.text = localizedString((this.items[position] as RepeatType).res)
                binding.label.isSelected = this.selected as RepeatType == this.items[position]
                // Reads the item at the holder's position when the click happens, not at bind
                // time, so rows that moved since binding still report the item they now show.
                holder.itemView.onClick {
                    @Suppress("UNCHECKED_CAST")
                    (this.listener as? (RepeatType) -> Unit)?.invoke(this.items[holder.adapterPosition] as RepeatType)
                }
            }
            else -> {
                val holder: CollectionPickerViewHolder = holder as CollectionPickerViewHolder
                val model = this.items[position] as CollectionModel

                holder.binding.label.text = model.name
                // Compares with the holder's adapter position rather than the bind argument.
                val isSelected = this.selectedIndex == holder.adapterPosition
                holder.itemView.isSelected = isSelected
                holder.itemView.onClick {
                    @Suppress("UNCHECKED_CAST")
                    (this.listener as? (CollectionModel) -> Unit)?.invoke(this.items[holder.adapterPosition] as CollectionModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's own viewType field and ignores the parameter, so every row in
        // one adapter gets the same holder type.
        when (this.viewType) {
            0 -> {
                val binding = LabelItemBinding.inflate(LayoutInflater.from(parent.context), parent)

                return MultiTypeHolder(binding)
            }
            else -> {
                val binding = LabelItemBinding.inflate(LayoutInflater.from(parent.context), parent)

                return CollectionPickerViewHolder(binding)
            }
        }
    }
}
