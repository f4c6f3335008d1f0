/*
 * Function object whose invoke casts its argument to the type its id expects and reads one field,
 * returning nothing. An argument of the wrong type throws ClassCastException.
 */
package V0

import app.dispatch3.FloatArrayHolder

class CommandCallbacks(private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> (p1 as FloatArrayHolder).values
            1 -> (p1 as FloatArrayHolder).values
            2 -> p1 as List<*>
            3 -> (p1 as IntHolder).value
            4 -> p1 as List<*>
            else -> (p1 as IntHolder).value
        }
    }

    /**
     * Six shared instances. Id 5 has no branch of its own and falls to the else case.
     */
    companion object {
        val floatArrayCallbackA: CommandCallbacks = CommandCallbacks(0)
        val floatArrayCallbackB: CommandCallbacks = CommandCallbacks(1)
        val listCallback: CommandCallbacks = CommandCallbacks(2)
        val intCallbackA: CommandCallbacks = CommandCallbacks(3)
        val listCallbackB: CommandCallbacks = CommandCallbacks(4)
        val intCallbackB: CommandCallbacks = CommandCallbacks(5)
    }
}
