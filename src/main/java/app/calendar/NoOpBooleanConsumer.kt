/*
 * A Boolean function that ignores its argument, shared through a single INSTANCE.
 */
package app.calendar

class NoOpBooleanConsumer : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        // Do nothing
    }

    companion object {
        val INSTANCE = NoOpBooleanConsumer()
    }
}
