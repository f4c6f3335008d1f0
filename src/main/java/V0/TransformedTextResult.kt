/*
 * Immutable pair of transformed text and its offset mapping. equals and hashCode use both fields,
 * with full AnnotatedText equality rather than only its string. toString labels it
 * TransformedText.
 */
package V0

import app.text.AnnotatedText

class TransformedTextResult(
    val text: AnnotatedText,
    val offsetMapping: OffsetMapping,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformedTextResult) return false
        if (text != other.text) return false
        if (offsetMapping != other.offsetMapping) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransformedText(text=$text, offsetMapping=$offsetMapping)"
    }
}
