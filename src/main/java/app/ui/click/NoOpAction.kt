package app.ui.click

/**
 * Callbacks that do nothing. The instances are only told apart by identity,
 * which lets callers check for a particular one.
 */
class NoOpAction(private val kind : Int) : () -> Unit {

    companion object {
        /**
         * Shared instances. A new NoOpAction of the same kind would not compare equal to these.
         */
        val noOpAction0 = NoOpAction(0)
        val noOpAction1 = NoOpAction(1)
        val noOpAction2 = NoOpAction(2)
        val noOpAction3 = NoOpAction(3)
        val noOpAction4 = NoOpAction(4)
        val noOpAction5 = NoOpAction(5)
        val noOpAction6 = NoOpAction(6)
        val noOpAction7 = NoOpAction(7)
        val noOpAction8 = NoOpAction(8)
        val noOpAction9 = NoOpAction(9)
        val noOpAction10 = NoOpAction(10)
        val noOpAction11 = NoOpAction(11)
        val noOpAction12 = NoOpAction(12)
    }

    /**
     * Every kind does nothing. Since equals is not overridden, == compares identity, so only the
     * instance matters.
     */
    override fun invoke() = when(kind) {
        0 -> Unit

        1 -> Unit

        2 -> Unit

        3 -> Unit

        4 -> Unit

        5 -> Unit

        6 -> Unit

        7 -> Unit

        8 -> Unit

        9 -> Unit

        10 -> Unit

        11 -> Unit

        else -> Unit
    }
}
