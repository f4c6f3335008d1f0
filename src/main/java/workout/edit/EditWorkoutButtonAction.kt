/*
 * Button handler for the options sheet: kind 0 runs the discard callback, any other kind the
 * confirm callback, and both then dismiss.
 */
package workout.edit

class EditWorkoutButtonAction(private val fragment: EditWorkoutFragment, private val kind: Int) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> {
				fragment.onDiscardCallback?.invoke()
				fragment.dismiss()
			}
			else -> {
				fragment.onConfirmCallback?.invoke()
				fragment.dismiss()
			}
		}
	}
}
