/*
 * Provides two shared listeners that do nothing with their input. Type 0 casts its argument to
 * Number and type 1 casts it to List, discarding the result, so any other argument type throws.
 */
package app.exercise

internal class SelectionListeners private constructor(
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when(type) {
            0 -> {
                (p as Number).toInt()
            }
            else -> {
                p as List<*>
            }
        }
    }

    companion object {
        val countListener = SelectionListeners(0)
        val exercisesListener = SelectionListeners(1)
    }
}
