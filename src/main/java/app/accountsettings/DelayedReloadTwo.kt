/*
 * A suspending callback that hands its stored repository to L_2.d on every invoke.
 */
package app.accountsettings

import app.slider.L_2

class DelayedReloadTwo(val repository: L_2) : suspend () -> Unit {

    override suspend fun invoke() {
        L_2.d(repository)
    }
}
