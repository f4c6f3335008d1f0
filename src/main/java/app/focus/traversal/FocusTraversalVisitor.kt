/*
 * Packs three traversal callbacks into one function object and picks one with `caseIndex`. Each
 * callback shares a `Ref.BooleanRef` with the caller, which reads the result after the traversal
 * ends. Case 0 checks drag targets at the start of a session, case 1 looks for the first node
 * whose `F` value is true, and the last case cancels on the first active node.
 */
package app.focus.traversal

import checks.NodeChecks
import foundation.ScrollableContainerNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import node.TraversableElement
import node.TraversalAction
import pointer.ActiveNode

// caseIndex selects which of the merged visitor bodies runs.
class FocusTraversalVisitor(val flagRef: Ref.BooleanRef, val caseIndex: Int) :
    Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * The event and node arguments are ignored; this constructor always selects case 0.
     */
    constructor(event: DropEvent, node: DelegatingNode, flagRef: Ref.BooleanRef) : this(flagRef, 0)

    override fun invoke(any: Any?): Any {
        when (caseIndex) {
            0 -> {
                val delegatingNode = any as DelegatingNode
                // Nodes that are not attached have their whole subtree skipped.
                return if (!delegatingNode.isAttached) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    // A target still holding a parent link at session start is treated as a failed
                    // check.
                    if (delegatingNode.parent != null) {
                        NodeChecks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    delegatingNode.parent = null
                    this.flagRef.element = flagRef.element
                    TraversalAction.ContinueTraversal
                }
            }
            1 -> {
                val focusState1: TraversableElement = any as TraversableElement
                val booleanValue: Boolean = this.flagRef.element

                // Once the flag is true it stays true; otherwise the value is read from the node's
                // `F` member.
                val isFocused: Boolean = when (booleanValue) {
                    true -> booleanValue
                    else -> (focusState1 as ScrollableContainerNode).F
                }
                this.flagRef.element = isFocused
                // Returning false after a hit stops the walk; e.g. with the flag false and `F`
                // true, the flag becomes true and false is returned.
                return !isFocused
            }
            else -> {
                val focusState2: ActiveNode = any as ActiveNode
                // The first active node clears the flag and cancels the traversal; the flag keeps
                // its earlier value if none is active.
                if (focusState2.isActive) {
                    this.flagRef.element = false
                    return TraversalAction.CancelTraversal
                }
                return TraversalAction.ContinueTraversal
            }
        }
    }
}
