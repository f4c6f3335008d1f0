/*
 * Describes one exercise for display, uses exerciseId as its identifier, and carries Compose state
 * for the bookmark toggle.
 */
package app.textfield

import androidx.compose.runtime.mutableStateOf
import ui.text.CompoundStringResourceSpec
import ui.text.RawStringResourceSpec
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable

data class ExerciseModel(
	val exerciseId: Int,
	val roundExerciseId: String?,
	val title: RawStringResourceSpec?,
	val caption: CompoundStringResourceSpec?,
	val rawImageUrl: String?,
	val showBookmarkButton: Boolean,
) : Identifiable {
	override val identifier = exerciseId
	/**
	 * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts at false.
	 */
	val bookmarkState = mutableStateOf(false)
}
