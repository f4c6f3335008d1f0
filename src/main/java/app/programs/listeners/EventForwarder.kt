/*
 * Passes each event unchanged to handler.invoke; every value of kind leads to the same call.
 */
package app.programs.listeners

import app.callbacks.CallbackDelegate
import app.widget.EventListener

class EventForwarder(val handler: CallbackDelegate, val kind: Int) : EventListener {
    override fun handle(event: Any) {
        when (kind) {
            0 -> handler.invoke(event)
            1 -> handler.invoke(event)
            2 -> handler.invoke(event)
            3 -> handler.invoke(event)
            else -> handler.invoke(event)
        }
    }
}
