/*
 * Section state for an empty list, holding the resource model shown in place of items.
 */
package app.collections

import app.textfield.ResourceSpecModel

data class EmptyState(val model: ResourceSpecModel) : SelectionCrossing {
    override fun toString(): String = "Empty(model=$model)"
}
