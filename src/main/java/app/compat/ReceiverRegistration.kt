/*
 * Abstract base whose two untyped slots, primary and secondary, are cast to a different type by
 * each method. register and unregister read them as a ReceiverCallback and a ReceiverHost, build
 * as a Context and a Class, removeOperation and isTransitionNoOp read primary as an Operation,
 * wrapMenuItem reads primary as a Context and uses secondary as a lazily made cache, and setPair
 * needs the IntArray from the no-argument constructor. A caller must choose the constructor that
 * fills the slots the way the methods it calls expect. Otherwise those casts throw
 * ClassCastException.
 */
package app.compat

import loader.LoaderRegistry
import loader.ModelLoader
import loader.ModelLoaderFactory
import receiver.ReceiverCallback
import transition.Operation
import effect.Effect
import host.ReceiverHost
import wrapper.MenuItemWrapper
import collection.MenuItemMap
import support.SupportMenuItem
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import android.view.View
import java.io.File

abstract class ReceiverRegistration : ModelLoaderFactory {
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Gives setPair its two-element buffer.
     */
    constructor() {
        secondary = IntArray(2)
    }

    constructor(context: Context) {
        primary = context
    }

    constructor(host: ReceiverHost) {
        secondary = host
    }

    constructor(field1: Any?, field2: Any?) {
        primary = field1
        secondary = field2
    }

    /**
     * Asks the registry for File and Uri loaders targeting the class held in secondary, then
     * combines them with the Context in primary.
     */
    override fun build(registry: LoaderRegistry): ModelLoader {
        val loader1 = registry.buildLoader(File::class.java, this.secondary as Class<*>)
        val loader2 = registry.buildLoader(Uri::class.java, this.secondary as Class<*>)
        return FileUriLoader(this.primary as Context, loader1, loader2, this.secondary as Class<*>)
    }

    /**
     * Does nothing when no callback is held. An IllegalArgumentException from unregisterReceiver
     * is swallowed, and primary is cleared either way, so the next register creates a new
     * callback.
     */
    fun unregister() {
        val receiver = this.primary as ReceiverCallback?
        if (receiver != null) {
            try {
                val host = (this.secondary as ReceiverHost).hostContext
                host.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // receiver was never registered — ignore
            }
            this.primary = null
        }
    }

    /**
     * onEffectsEmpty fires only when this call actually removed the effect and left the list
     * empty. If the effect was absent, nothing fires, even if the list is already empty.
     */
    fun removeOperation() {
        val operation = this.primary as Operation
        val effect = this.secondary as Effect
        val list = operation.effects
        if (list.remove(effect) && list.isEmpty()) {
            operation.onEffectsEmpty()
        }
    }

    /**
     * Caches wrappers by item, so the same SupportMenuItem always gets the same MenuItemWrapper.
     * Any other MenuItem is returned untouched.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is SupportMenuItem) {
            val supportItem = item as SupportMenuItem
            if (this.secondary == null) {
                this.secondary = MenuItemMap<SupportMenuItem, MenuItem>(0)
            }
            var wrapper = (this.secondary as MenuItemMap<SupportMenuItem, MenuItem>)[supportItem]
            if (wrapper == null) {
                val context = this.primary as Context
                wrapper = MenuItemWrapper(context, supportItem)
                (this.secondary as MenuItemMap<SupportMenuItem, MenuItem>).put(supportItem, wrapper)
            }
            return wrapper
        }
        return item
    }

    abstract fun getKind(): Int

    /**
     * Rejects negatives and equal values with null. Otherwise it overwrites and returns the shared
     * buffer: after setPair(1, 3) returns [1, 3], a later setPair(2, 0) turns that same array into
     * [2, 0].
     */
    fun setPair(first: Int, second: Int): IntArray? {
        if (first < 0 || second < 0 || first == second) return null
        val pair = this.secondary as IntArray
        pair[0] = first
        pair[1] = second
        return pair
    }

    abstract fun getOrderedValues(index: Int): IntArray?

    abstract fun getValuesFor(index: Int): IntArray?

    fun register() {
        // Unregistering first keeps a repeated register from stacking registrations. An empty
        // filter returns after that step, leaving no receiver registered.
        this.unregister()
        val intentFilter = this.createIntentFilter()
        if (intentFilter.countActions() == 0) return
        if (this.primary == null) {
            this.primary = ReceiverCallback(this, 7)
        }
        (this.secondary as ReceiverHost).hostContext.registerReceiver(
            this.primary as ReceiverCallback,
            intentFilter
        )
    }

    fun getText(): String {
        // Reproduces lateinit behaviour over primary, throwing when no String has been stored.
        val text = this.primary as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    abstract fun onUpdate()

    fun isTransitionNoOp(): Boolean {
        val operation = this.primary as Operation
        val view: View = operation.fragment.mView
        // view state: 2 = visible, 3 = gone, 4 = invisible or fully transparent
        var viewState = 4
        // Worked cases: alpha 0.5 and VISIBLE gives 2, GONE gives 3, and INVISIBLE, or VISIBLE
        // with alpha 0, stays 4. Any other visibility value throws.
        if (view.alpha != 0.0f || view.visibility != View.VISIBLE) {
            val visibility = view.visibility
            if (visibility != View.VISIBLE) {
                if (visibility != View.INVISIBLE) {
                    if (visibility != View.GONE) {
                        throw IllegalArgumentException("Unknown visibility $visibility")
                    }
                    viewState = 3
                }
            } else {
                viewState = 2
            }
        }
        val opState = operation.finalState
        // True when the view already matches the final state, or when neither is visible (2). For
        // example, GONE (3) against finalState 4 gives true, but visible (2) against 3 gives
        // false.
        return viewState == opState || viewState != 2 && opState != 2
    }

    abstract fun createIntentFilter(): IntentFilter
}
