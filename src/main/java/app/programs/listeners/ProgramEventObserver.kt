/*
 * Observer whose kind picks how a CreateProgramActivity reacts. Kind 0 reads a Boolean and enables
 * the title only when it is true and canSave() passes. Any other kind reads an Int.
 */
package app.programs.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.ui.binding.FilterFormBinding
import com.melsaria.chrisheria.parts.programs.create.CreateProgramActivity
import com.melsaria.chrisheria.parts.programs.edit.EditProgramActivity

class ProgramEventObserver(
    val activity: CreateProgramActivity,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val act = activity
        when (kind) {
            0 -> {
                // The cast throws if a kind-0 observer receives anything but a Boolean.
                val it = value as Boolean
                (act.binding as FilterFormBinding).title.isEnabled = act.canSave() && it
            }
            else -> {
                // A program was created: open it in the editor and close this screen
                val it = value as Int
                val startIntent = Intent(act, EditProgramActivity::class.java)
                startIntent.putExtra("id", it)
                activity.startActivity(startIntent)
                // Result code 100 is set before finish, so the caller receives it.
                activity.setResult(100)
                activity.finish()
            }
        }
    }
}
