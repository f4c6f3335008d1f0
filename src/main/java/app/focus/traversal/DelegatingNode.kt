/*
 * Models a drag-and-drop target that sits in a chain of `DelegatingNode`s linked through `parent`
 * and `child`. `updateTarget` works out which descendant lies under the event position and fires
 * enter and exit calls as the target changes. `child` then holds that target, so later drop and
 * enter calls can be forwarded along the chain. Because `dispatchDrop` and `dispatchEnter` only go
 * down through `child`, `updateTarget` has to run for a position before a drop there can reach the
 * node under it.
 */
package app.focus.traversal

import foundation.TraversalCallback
import geometry.Bounds
import geometry.EventPositions
import kotlin.jvm.internal.Ref
import layout.Coordinates
import modifier.ModifierNode
import node.LayoutAwareNode
import node.NodeTraversals
import node.TraversableElement

class DelegatingNode : ModifierNode(), TraversableElement, LayoutAwareNode {
    var child: DelegatingNode? = null
    var parent: DelegatingNode? = null
    /**
     * Holds the last size passed to `onResized`; `onPlaced` never changes it.
     */
    var position: Long = 0

    /**
     * Clearing both links means a detached node forwards nothing and is not reached through its
     * old neighbours.
     */
    override fun onDetach() {
        parent = null
        child = null
    }

    fun hasHandler(dragAndDropEvent: DropEvent): Boolean {
        // Asks the child first, then the parent, and answers false only when both links are null.
        var childOrNull = child ?: let {
            return parent?.hasHandler(dragAndDropEvent) ?: false
        }
        return childOrNull.hasHandler(dragAndDropEvent)
    }

    fun dispatchEnter(dragAndDropEvent: DropEvent) {
        // A node with a parent always forwards upward; only a node without a parent forwards down
        // to its child.
        var parentOrNull = parent ?: let {
            child?.dispatchEnter(dragAndDropEvent)
            return
        }
        parentOrNull.dispatchEnter(dragAndDropEvent)
    }

    fun dispatchExit(dragAndDropEvent: DropEvent) {
        parent?.dispatchExit(dragAndDropEvent)
        child?.dispatchExit(dragAndDropEvent)
        // The child is cleared after exit, so the next `updateTarget` treats any target it finds
        // as a fresh entry.
        child = null
    }

    fun updateTarget(dragAndDropEvent: DropEvent) {
        val oldChild = child
        val isInBound: DelegatingNode?
        if (oldChild != null && Bounds.contains(oldChild, EventPositions.positionOf(dragAndDropEvent))) {
            isInBound = oldChild
        } else if (!node.isAttached) {
            isInBound = null
        } else {
            val targetRef = Ref.ObjectRef<TraversableElement?>()
            // The traversal callback writes the descendant it picks into `targetRef`; if none
            // matches, the target stays null.
            NodeTraversals.traverseDescendants(this, TraversalCallback(targetRef, this, dragAndDropEvent, 18))
            isInBound = targetRef.element as DelegatingNode?
        }

        // For example, no old child and a new target B gives: enter B, let B find its own target,
        // then exit the parent.
        if (isInBound != null && oldChild == null) {
            isInBound.dispatchEnter(dragAndDropEvent)
            isInBound.updateTarget(dragAndDropEvent)
            parent?.dispatchExit(dragAndDropEvent)
        } else if (isInBound == null && oldChild != null) {
            parent?.let {
                it.dispatchEnter(dragAndDropEvent)
                it.updateTarget(dragAndDropEvent)
            }
            oldChild.dispatchExit(dragAndDropEvent)
        } else if (isInBound != oldChild) {
            isInBound?.dispatchEnter(dragAndDropEvent)
            isInBound?.updateTarget(dragAndDropEvent)
            oldChild?.dispatchExit(dragAndDropEvent)
        } else if (isInBound != null) {
            isInBound.updateTarget(dragAndDropEvent)
        } else {
            parent?.updateTarget(dragAndDropEvent)
        }
        // `child` is assigned last, so every dispatch above still sees the old child.
        child = isInBound
    }

    fun dispatchDrop(dragAndDropEvent: DropEvent) {
        var parentOrNull = parent ?: let {
            child?.dispatchDrop(dragAndDropEvent)
            return
        }
        parentOrNull.dispatchDrop(dragAndDropEvent)
    }

    override fun traverseKey(): Any {
        return TraverseKey.INSTANCE
    }

    override fun onPlaced(coordinates: Coordinates?) {
    }

    override fun onResized(size: Long) {
        position = size
    }
}
