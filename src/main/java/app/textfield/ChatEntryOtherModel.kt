/*
 * Pairs a sender name held as raw text with a message spec.
 */
package app.textfield

import ui.text.RawStringResourceSpec
import ui.text.ResourceSpec

data class ChatEntryOtherModel(
    val name: RawStringResourceSpec,
    val message: ResourceSpec,
)
