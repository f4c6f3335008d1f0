/*
 * TextWatcher that acts only after text changes, with kind choosing what happens. Kind 0 refreshes
 * the create screen's title from canSave(). Kind 1 restarts the edit screen's search job. Any
 * other kind copies the text into a SelectionHolder's selection. target is cast only when used, so
 * a kind that does not fit its target throws ClassCastException.
 */
package app.programs.listeners

import android.text.Editable
import android.text.TextWatcher
import app.programs.edit.TextChangedBlock
import app.programs.holders.SelectionHolder
import app.ui.binding.FilterFormBinding
import com.melsaria.chrisheria.parts.programs.create.CreateProgramActivity
import com.melsaria.chrisheria.parts.programs.edit.EditProgramActivity

class TextChangeWatcher(val target: Any, val kind: Int) : TextWatcher {
    /**
     * Only afterTextChanged acts; this callback and onTextChanged are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun ignoreFirst(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun ignoreSecond(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun ignoreThird(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun ignoreFourth(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun ignoreFifth(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun ignoreSixth(start: Int, before: Int, count: Int, text: CharSequence) {}

    override fun afterTextChanged(editable: Editable?) {
        val t = target
        when (kind) {
            0 -> {
                val act = t as CreateProgramActivity
                (act.binding as FilterFormBinding).title.isEnabled = act.canSave()
            }
            1 -> {

                val model = (t as EditProgramActivity).viewModel

                // Drop the pending job before starting a new one on the main dispatcher
                model.searchJob?.c(null)

                // The new job runs TextChangedBlock and is kept in searchJob, so the next change
                // drops it before starting another.
                model.searchJob = fb.D_2.w(fb.a0_2.a, kb.n_2.a, TextChangedBlock(model, null), 2)
            }
            else -> {
                (t as SelectionHolder).selection?.text = editable.toString()
            }
        }
    }
}
