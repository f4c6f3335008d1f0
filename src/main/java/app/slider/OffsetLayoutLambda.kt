package app.slider

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Places [placeable] at a vertical offset derived from the measured size and stores that offset
 * in [result].
 */
internal class OffsetLayoutLambda(
  private val measure: (IntSize) -> Int,
  private val width: Int,
  private val offset: Int,
  private val constraints: Constraints,
  private val result: OffsetHolder, 
  private val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {

  public override fun invoke(p: Placeable.PlacementScope) {
        val measured = measure(IntSize(width, offset))
        // The offset grows with the measured value. For example, maxHeight 1000, offset 400 and
        // measured 50 give 650.
        val endOffset = constraints.maxHeight - offset + measured
                        // The offset is stored before placement, so result matches where the
                        // placeable is drawn.
                        result.offset = endOffset
                        with(p) {
                          placeable.placeWithLayer(0, endOffset)
                        }
        
  }
}
