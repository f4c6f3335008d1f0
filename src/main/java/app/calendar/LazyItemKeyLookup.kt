/*
 * Maps a list index to a lazy-list value chosen by kind. Kinds 1, 4, 8, 10 and 12 read an id, key,
 * date string or identifier from the item, and every other kind returns null.
 */
package app.calendar

import app.listing.HybridItem
import app.media.DateItem
import app.model.ActivityItem
import app.model.GoalDialogCard
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable

// Key and content-type lookups for lazy lists; the content types are all null.
class LazyItemKeyLookup(
    private val kind: Int,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * The null kinds still read items[index], so an index past the list end throws for every kind.
     */
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> { items[index]; null }
        1 -> (items[index] as ActivityItem).id
        2 -> { items[index]; null }
        3 -> { items[index]; null }
        4 -> (items[index] as GoalDialogCard).id
        5 -> { items[index]; null }
        6 -> (items[index] as DateItem).dateValue.toString()
        7 -> { items[index]; null }
        8 -> (items[index] as HybridItem).key
        9 -> { items[index]; null }
        10 -> (items[index] as Identifiable).identifier
        11 -> { items[index]; null }
        12 -> (items[index] as Identifiable).identifier
        else -> { items[index]; null }
    }
}
