/*
 * Holds one of several unrelated kinds of state, selected by the constructor and recorded in kind.
 * owner, state and attached are reinterpreted for each kind: a weak request set and list, a
 * maximizable view with listeners, a saved-state registry, a broadcast receiver, a selection
 * layout, a pointer-event lookup or an option selection. Each method casts owner and state to the
 * types that one constructor stores. Calling it on a holder built by another constructor therefore
 * fails with a ClassCastException. For the saved-state kind, attach must precede restore; restore
 * attaches on demand.
 */
package app.widget

import B3.f_2
import Ea.b_2
import N3.c_2
import Q.i_2
import Q.l_2
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.n_2
import e0.r_2
import java.util.Collections
import java.util.WeakHashMap
import app.ui.predefinedoptions.a_2
import sa.d_2
import z0.p_2
import z0.s_2

class ViewStateHolder {
    /**
     * Fixed by the constructor. Only toString reads it, to choose the kind 1 or kind 3 format.
     */
    var kind: Int

    /**
     * owner and state change meaning with the constructor. For example, kind 1 uses a weak set and
     * a request list, kind 6 a listener set and a view, and kind 5 a saved-state owner and a
     * registry.
     */
    val owner: Any?
    var attached = false

    val state: Any?

    constructor(owner: List<*>) : this(owner, false)

    /**
     * Here attached means more than one option may be selected, and the new r_2 holds the current
     * selection.
     */
    constructor(owner: List<*>, attached: Boolean) {
        kind = 7
        this.owner = owner
        this.attached = attached
        this.state = r_2()
    }

    constructor(view: d_2) {
        kind = 6
        this.state = view
        this.owner = HashSet<pa.b_2>()
    }

    constructor() {
        kind = 1
        // The set holds requests weakly, so it can shrink without removeRequest being called; the
        // list holds them strongly.
        this.owner = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
        this.state = ArrayList<Any?>()
    }

    constructor(node: u.r_2, event: r3.b_2) {
        kind = 8
        this.owner = node
        this.state = event
    }

    constructor(savedStateOwner: q2.d_2) {
        kind = 5
        this.owner = savedStateOwner
        this.state = p.s_2()
    }

    constructor(context: Context, handler: Handler, listener: M4.B_2) {
        kind = 2
        this.owner = context.applicationContext
        this.state = M4.a_2(this, handler, listener)
    }

    constructor(activity: c.j, callback: c.d_2) {
        kind = 4
        this.owner = Any()
        this.state = ArrayList<Any?>()
    }

    constructor(source: Cb.m_2, callback: b_2) {
        kind = 0
        this.state = source
        this.owner = callback
        this.attached = false
    }

    constructor(isStartHandle: Boolean, selection: Q.n_2, info: l_2) {
        kind = 3
        this.attached = isStartHandle
        this.owner = selection
        this.state = info
    }

    // Whether the change with the given pointer id is pressed; false if there is none
    operator fun invoke(pointerId: Long): Boolean {
        // Returns the pressed flag of the first change whose id matches under p_2.d. Later
        // duplicates are ignored.
        val changes = (state as r3.b_2).b as ArrayList<*>
        var match: s_2? = null
        for (change in changes) {
            if (p_2.d((change as s_2).a, pointerId)) {
                match = change
                break
            }
        }
        return match?.h ?: false
    }

    fun removeRequest(request: c_2?): Boolean {

        // A null request counts as removed, and nothing is touched.
        if (request == null) {
            return true
        }
        // Both collections are always checked, so a request held in only one of them is still
        // removed and cleared once.
        val removedFromSet = (owner as MutableSet<Any?>).remove(request)
        val removedFromList = (state as ArrayList<Any?>).remove(request)

        val removed = removedFromList || removedFromSet
        if (removed) {
            request.clear()
        }
        return removed
    }

    fun maximize() {
        // attached tracks the maximized state, so repeated calls neither relayout the view nor
        // notify listeners twice.
        if (!attached) {
            attached = true
            val view: View = state as d_2
            val layoutParams = view.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
            for (listener in owner as HashSet<pa.b_2>) {
                listener.h()
            }
        }
    }

    fun minimize() {
        if (attached) {
            attached = false
            val view: View = state as d_2
            val layoutParams = view.layoutParams
            // Minimizing returns height to WRAP_CONTENT while width stays MATCH_PARENT.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
            for (listener in owner as HashSet<pa.b_2>) {
                listener.b()
            }
        }
    }

    override fun toString(): String {
        if (kind == 1) {
            // numRequests counts only the weak set, not the strong list.
            return super.toString() + "{numRequests=" + (owner as Set<*>).size + ", isPaused=" + attached + "}"
        } else if (kind == 3) {

            return "SingleSelectionLayout(isStartHandle=" + attached + ", crossed=" + getCrossedState() + ", info=\n\t" + (state as l_2) + ")"

        } else {

            return super.toString()
        }
    }

    fun getCrossedState(): i_2 {
        val info = state as l_2
        val start = info.b
        val end = info.c
        // Example: start 3 and end 7 give NOT_CROSSED, 7 and 3 give CROSSED, and equal offsets
        // give COLLAPSED.
        if (start < end) {
            return i_2.NOT_CROSSED
        }
        if (start > end) {
            return i_2.CROSSED
        }
        return i_2.COLLAPSED
    }

    fun performSave(outBundle: Bundle) {
        val registry = state as p.s_2
        // Restored values not yet consumed are copied first, so a provider writing the same key
        // replaces them.
        val bundle = Bundle()
        val restored = registry.a as Bundle?
        if (restored != null) {
            bundle.putAll(restored)
        }
        val providers = registry.f as r.f_2
        val iterator = r.d_2(providers)
        providers.c.put(iterator, false)
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            bundle.putBundle(entry.key as String, (entry.value as q2.c_2).a())
        }
        // With no restored data and no providers, outBundle is left without the key.
        if (!bundle.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, and only once per registry. It
     * adds two lifecycle observers and marks both the registry and this holder attached.
     */
    fun performAttach2() {
        val savedStateOwner = owner as q2.d_2
        val lifecycle: f_2 = savedStateOwner.n()
        if (lifecycle.g() != n_2.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        lifecycle.b(q2.a_2(savedStateOwner, 0))
        val registry = state as p.s_2
        if (registry.c) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }
        lifecycle.b(ca.l_2(registry, 1))
        registry.c = true
        attached = true
    }

    fun performRestore2(bundle: Bundle?) {

        // Attaching on demand lets a restore without an earlier attach pass the check below,
        // provided the lifecycle is still INITIALIZED.
        if (!attached) {
            this.performAttach2()
        }
        val lifecycle: f_2 = (owner as q2.d_2).n()
        // Restore is refused once the owner has reached STARTED or later.
        if (lifecycle.g().compareTo(n_2.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is " + lifecycle.g())
        }
        val registry = state as p.s_2
        if (!registry.c) {
            throw IllegalStateException("You must call performAttach() before calling performRestore(Bundle).")
        }
        if (registry.d) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // A null bundle, or one without the key, leaves nothing to restore. The registry is still
        // marked restored, so a second call throws.
        registry.a = if (bundle != null) bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") else null
        registry.d = true
    }

    fun unregister() {
        // Unregisters only while flagged and then clears the flag, so a second call does nothing.
        if (attached) {
            (owner as Context).unregisterReceiver(state as M4.a_2)
            attached = false
        }
    }

    // More than one option is only accepted when multiple selection is allowed
    fun setOptions(vararg options: a_2) {
        val cursorOptions = options.toList()

        // Example: with multiple selection off, setOptions(a, b) leaves the previous selection
        // unchanged, while setOptions() clears it.
        if (cursorOptions.size > 1 && !this.attached) {
            return
        } else {
            val selected = state as r_2
            selected.clear()
            cursorOptions.let { selected.addAll(it) }
            return
        }
    }
}
