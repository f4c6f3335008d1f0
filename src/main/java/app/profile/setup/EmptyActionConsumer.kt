/*
 * Holds nine shared callbacks that take a TextFieldValue and ignore it, so text edits routed to
 * them have no effect.
 */
package app.profile.setup

import androidx.compose.ui.text.input.TextFieldValue

/**
 * index is stored but never read; it only tells the nine companion instances apart.
 */
class EmptyActionConsumer(private val index: Int) : (TextFieldValue) -> Unit {
    companion object {
        val noopSlot0 = EmptyActionConsumer(0)

        val noopSlot1 = EmptyActionConsumer(1)

        val noopSlot2 = EmptyActionConsumer(2)

        val noopSlot3 = EmptyActionConsumer(3)

        val noopSlot4 = EmptyActionConsumer(4)

        val noopSlot5 = EmptyActionConsumer(5)

        val noopSlot6 = EmptyActionConsumer(6)

        val noopSlot7 = EmptyActionConsumer(7)

        val noopSlot8 = EmptyActionConsumer(8)
    }

    override fun invoke(holder: TextFieldValue) {
        // No-op
    }
}
