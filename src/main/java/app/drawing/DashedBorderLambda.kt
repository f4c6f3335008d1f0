/*
 * Supplies a draw callback for a DrawScope that paints one line in the given color. Its placement
 * and dash pattern come from the two float fields and the kind.
 */
package app.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedBorderLambda(
    val dashSize: Float,
    val dashPhase: Float,
    val kind: Int,
    val color: Color
) : (DrawScope) -> Unit {

    // Kind 0 draws a solid horizontal line below the bounds; any other kind a dashed vertical line through the centre.
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            when (kind) {
                0 -> {
                    val s = dashSize.dp.toPx()
                    val s1 = dashPhase.dp.toPx()
                    // The stroke of width s is centred on y, so the line starts dashPhase below
                    // the bottom edge. With density 2, dashSize 2 and dashPhase 1 on a 100px
                    // height, y is 2 + 102 = 104, and the stroke covers 102 to 106.
                    val y = s / 2 + (size.height + s1)
                    drawLine(
                        color = color,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = s
                    )
                }
                else -> {
                    val s = 1.dp.toPx()
                    val x = size.width / 2
                    drawLine(
                        color = color,
                        start = Offset(x, 0f),
                        end = Offset(x, size.height),
                        strokeWidth = s,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(dashSize, dashSize),
                            dashPhase
                        )
                    )
                }
            }
        }
    }
}
