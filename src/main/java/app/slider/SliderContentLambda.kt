/*
 * Draws a full-width sliding panel that stacks header above content, consumes taps, and turns
 * vertical drags into calls on the slider state. Each drag delta is handled in its own coroutine
 * in the given scope, and when a drag ends, its velocity goes to settle.
 */
package app.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SliderContentLambda {

  @Composable
  public operator fun invoke(
    modifier: Modifier,
    color: Color,
    shape: Shape,
    slider: SliderState,
    scope: CoroutineScope,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
  ) {
    val interactionSource = remember { 
      MutableInteractionSource()
    }
    val draggableState = rememberDraggableState { delta ->
      scope.launch {
        slider.dragBy(delta)
      }
    }
    // Keyed on slider, so a new slider gets a fresh settle callback.
    val onDragStopped = remember<suspend CoroutineScope.(Float) -> Unit>(slider) {
      { velocity -> slider.settle(velocity) }
    }
    // The background comes before the inset padding, so the colour also fills the navigation-bar
    // area, while click and drag handling apply only inside the padding.
    Column(
      modifier = modifier
        .fillMaxWidth()
        .background(color, shape)
        .windowInsetsPadding(WindowInsets.navigationBars)
        // Swallows clicks without a ripple so they don't reach what lies below.
        .clickable(interactionSource = interactionSource, indication = null, onClick = {})
        .draggable(draggableState, Orientation.Vertical, onDragStopped = onDragStopped),
    ) {
      header()
      content()
    }
  }
}
