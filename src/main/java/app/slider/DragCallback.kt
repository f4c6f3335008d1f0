/*
 * Acts as a one-argument callback with two behaviours, chosen by the constructor used. Kind 0
 * reacts to a new measured height by updating the slider, launching a movement coroutine, and
 * returning the target offset at once. Kind 1 forwards one animation frame time to x.e_2.l. The
 * fields are typed Any? because their meaning depends on kind.
 */
package app.slider

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Kind 0 reacts to a new measured size of the slider and returns the resulting offset;
 * kind 1 runs a single animation frame.
 */
internal class DragCallback : Function1<Any?, Any?> {

  private val kind: Int

  private val owner: Any?

  private val state: Any?

  private val maxStep: Float

  private val scope: Any?

  private val onChange: Any?

  constructor(
    owner: SliderState,
    state: Density,
    maxStep: Float,
    scope: CoroutineScope,
    onChange: x.d_2,
  ) {
    kind = 0
    this.owner = owner
    this.state = state
    this.maxStep = maxStep
    this.scope = scope
    this.onChange = onChange
  }

  constructor(
    owner: Ref.ObjectRef<*>,
    maxStep: Float,
    state: x.i_2,
    scope: x.m_2,
    onChange: (Any?) -> Any?,
  ) {
    kind = 1
    this.owner = owner
    this.maxStep = maxStep
    this.state = state
    this.scope = scope
    this.onChange = onChange
  }

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        // An unchanged height returns the current offset, and no coroutine is launched.
        val value = (p1 as IntSize).height
        val slider = owner as SliderState
        if (slider.value == value) {
          return slider.currentOffset.toInt()
        }
        // fraction is the smaller of a third of the height and 160 px expressed in dp; for
        // example, height 900 at density 2 gives min(300, 80) = 80.
        val newValue = minOf(value / 3.0f, (state as Density).run { 160.toDp().value })
        slider.fraction = newValue
        val active = slider.interaction.dragging.value || slider.pressed
        slider.setRawValue(value)
        val launchScope = scope as CoroutineScope
        val spec = onChange as x.d_2
        return when (slider.kind) {
          DragDirection.Forward -> {
            // While a drag or press is active, Forward caps the target at maxStep; otherwise the
            // target is 0.
            val target = if (active) value.coerceAtMost(maxStep.toInt()) else 0
            launchScope.launch {
              slider.snapTo(target, active, launchScope, spec)
            }
            target
          }
          DragDirection.Backward -> {
            val target = if (active) value else value - slider.offset.toInt()
            launchScope.launch {
              slider.animateToStep(target, active, launchScope, spec)
            }
            target
          }
          DragDirection.None -> {
            launchScope.launch {
              slider.animateTo(value.toFloat())
            }
            value
          }
        }
      }
      else -> {
        val frameTimeNanos = (p1 as Number).toLong()
        // The referenced element must be set before a frame arrives, because the !! throws
        // otherwise.
        val animationScope = (owner as Ref.ObjectRef<*>).element!!
        x.e_2.l(
          animationScope as x.k_2,
          frameTimeNanos,
          maxStep,
          state as x.i_2,
          scope as x.m_2,
          onChange as (Any?) -> Any?,
        )
        return Unit
      }
    }
  }
}
