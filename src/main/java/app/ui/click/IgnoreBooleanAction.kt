package app.ui.click

/**
 * A single shared instance for where a Boolean callback is required.
 */
object IgnoreBooleanAction : (Boolean) -> Unit {

    override fun invoke(b : Boolean) {
        // Intentionally ignores the value.
    }
}
