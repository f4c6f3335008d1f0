/*
 * A suspending callback that passes its stored repository to L_2.d when invoked.
 */
package app.accountsettings

import app.slider.L_2

class DelayedReloadOne(val repository: L_2) : suspend () -> Unit {

    override suspend fun invoke() {
        L_2.d(repository)
    }
}
