package ui.collection

import androidx.recyclerview.widget.RecyclerView

/**
 * The given list is kept as is, not copied, so outside changes reach the adapter without any
 * notify call.
 */
public abstract class BaseItemAdapter<T>(items: MutableList<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The items currently displayed.
     */
    public open val items: MutableList<T> = items

    constructor() : this(ArrayList<T>())

    /**
     * Adds items to the list of items displayed.
     *
     * @param newItems The items that should be added.
     */
    public fun addItems(newItems: List<T>) {
        this.items.addAll(newItems)
        // Computed after addAll: 4 items plus 3 new gives size 7 and start 4.
        val positionStart: Int = this.items.size - newItems.size
        this.notifyItemRangeInserted(positionStart, newItems.size)
    }

    /**
     * @return the size of the list of items.
     */
    override fun getItemCount(): Int {
        return this.items.size
    }
}
