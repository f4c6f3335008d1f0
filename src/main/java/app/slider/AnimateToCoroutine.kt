/*
 * Suspends while the slider's own animateTo moves it toward target.
 */
package app.slider

internal suspend 
fun animateToCoroutine(slider: SliderState, target: Float) {
  return slider.animateTo(target)
}
