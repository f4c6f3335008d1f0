/*
 * Wraps one call to setupSheet as a two-argument function object that takes a Composer and flags,
 * and passes along the sheet state, modifier, callbacks and default mask captured at construction.
 */
package app.workout4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.setupSheet
import kotlin.jvm.internal.Lambda

class ContentLambda(
  val state: SheetState,
  val modifier: Modifier,
  val onOptionSelected: (Any?) -> Unit,
  val content: (Any?, Any?) -> Unit,
  changed: Int,
  val defaultMask: Int,
  val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Both kind values make the same setupSheet call, with flags built from updateChangedFlags(9).
    when (kind) {
      0 -> setupSheet(state, modifier, onOptionSelected, content, composer, updateChangedFlags(9), defaultMask)
      else -> setupSheet(state, modifier, onOptionSelected, content, composer, updateChangedFlags(9), defaultMask)
    }
  }
}
