/*
 * Command that commits text into an EditBuffer. applyTo replaces the composition if one exists,
 * otherwise the selection. It then collapses the selection at a cursor derived from
 * newCursorPosition and clamped to the buffer length.
 */
package V0

import app.text.AnnotatedText

class CommitTextCommand(val text: AnnotatedText, val newCursorPosition: Int) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedText(text), newCursorPosition)

    override fun applyTo(buffer: EditBuffer) {
        if (buffer.compositionStart != -1) {
            buffer.replace(
                buffer.compositionStart,
                buffer.compositionEnd,
                text.text
            )
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text.text)
        }

        // -1 unless the selection is collapsed
        val newCursor = if (buffer.selectionStart == buffer.selectionEnd)
            buffer.selectionEnd
        else
            -1

        // Positive values count forward from the collapsed cursor and the rest count back by the
        // text length. For example, cursor 5 with position 1 gives 5, and with position 0 and text
        // "ab" gives 3.
        val newCursorPositionCoerced = newCursor + if (newCursorPosition > 0)
            newCursorPosition - 1
        else
            newCursorPosition - text.text.length

        // keep the cursor inside the text
        val finalCursorPosition =
            newCursorPositionCoerced.coerceIn(
                0,
                buffer.textSource.length()
            )
        buffer.setSelection(finalCursorPosition, finalCursorPosition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        // Only the plain string is compared, so annotations don't affect equality, and hashCode is
        // built from the same two values.
        if (text.text != other.text.text) return false
        if (newCursorPosition != other.newCursorPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
    }
}
