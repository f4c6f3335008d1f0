/*
 * Picks a selection anchor for offset from two offsets packed in one Long, moves each onto the
 * line held in lazyLayout when it lies on another line, and chooses between them by whether the
 * handle acts as a start handle.
 */
package app.selection

import app.widget.ViewStateHolder

/**
 * Resolves the anchor for [offset] from the word boundary around it, kept on the current line
 * and chosen by whether the handles are crossed.
 */
class CrossedOffsetResolver(
  val textLayout: PaginatedListViewModel,
  val offset: Int,
  val targetOffset: Int,
  val handleState: ViewStateHolder,
  val lazyLayout: Lazy<Int>,
) : Function0<SelectionAnchor> {
  override fun invoke(): SelectionAnchor {
    val page = lazyLayout.value
    val isCrossed = handleState.crossStatus() == SelectionCrossing.CROSSED

    val anchor = textLayout.layoutResult as Q0.I_2
    val offsetFloat = anchor.i(offset)
    // These are the high 32 bits, and the low 32 bits are read further down, so a packed (5 shl
    // 32) or 9 yields 5 and 9.
    val offsetInt = (offsetFloat shr 32).toInt()

    val multiParagraph = anchor.b

    val curWord = multiParagraph.d(offsetInt)
    val maxLine = multiParagraph.f

    val newOffsetInline = if (curWord != page) {
      anchor.f(if (page >= maxLine) maxLine - 1 else page)
    } else {
      offsetInt
    }

    var newOffsetInt = (offsetFloat and 0xFFFFFFFFL).toInt()

    val curWord2 = multiParagraph.d(newOffsetInt)

    if (curWord2 != page) {
      newOffsetInt = if (page >= maxLine) multiParagraph.c(maxLine - 1, false) else multiParagraph.c(page, false)
    }

    // When either candidate equals targetOffset, the other one is returned instead.
    if (newOffsetInline == targetOffset) {
      return textLayout.anchorForOffset(newOffsetInt)
    }
    if (newOffsetInt == targetOffset) {
      return textLayout.anchorForOffset(newOffsetInline)
    }

    val isStart = isCrossed xor handleState.isStartHandle

    val rawCrossed = if (isStart) {
      if (offset > newOffsetInt) newOffsetInt else newOffsetInline
    } else {
      // Start handles compare offset strictly with the low value, and end handles compare it
      // inclusively with the high value: with high 3, low 9 and offset 5, a start handle gets 3
      // and an end handle gets 9.
      if (offset >= newOffsetInline) newOffsetInt else newOffsetInline
    }

    return textLayout.anchorForOffset(rawCrossed)
  }
}
