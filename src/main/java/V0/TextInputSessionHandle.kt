/*
 * Forwards state changes to the delegate only while this handle is the current one in
 * currentSession.
 */
package V0

class TextInputSessionHandle(
    private val currentSession: Snapshot,
    private val delegate: PlatformTextInput,
) {
    fun updateIfCurrent(oldValue: StateHolder?, newValue: StateHolder) {
        if (currentSession.current.get() == this) {
            delegate.onStateChanged(oldValue, newValue)
        }
    }
}
