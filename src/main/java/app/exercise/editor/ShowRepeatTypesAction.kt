/*
 * Serves the editor fragment in two ways, chosen by kind. Kind 0 hides the soft keyboard, passes
 * true to d_2.e0 for the repeat-type overlay and list, and returns Unit. Any other kind returns
 * the lookup for MediaRepository, which the fragment casts in exoUtilsLazy.
 */
package app.exercise.editor

import android.view.inputmethod.InputMethodManager
import app.media2.MediaRepository
import app.ui.binding.EditRoundExerciseBinding
import com.bumptech.glide.d_2

class ShowRepeatTypesAction(
    private val fragment: EditRoundExerciseFragment,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val b = fragment.viewBinding as EditRoundExerciseBinding?
                if (b != null) {
                    // The keyboard is hidden only while the fragment still has a view, because the
                    // call needs that view's window token.
                    val v = fragment.view
                    if (v != null) {
                        val imm = v.context.getSystemService("input_method") as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                    d_2.e0(b.fragmentEditRoundExerciseRepeatTypeTopOverlay, true)
                    d_2.e0(b.fragmentEditRoundExerciseRepeatTypeRecyclerView, true)
                }
                Unit
            }
            else -> d_2.z(fragment).a(null, null, MediaRepository::class)
        }
    }
}
