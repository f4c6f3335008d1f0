/*
 * Checks canSave() again whenever the radio selection changes and enables or disables the form's
 * title to match; the group and the checked id are not read.
 */
package app.programs.listeners

import android.widget.RadioGroup
import com.melsaria.chrisheria.parts.programs.create.CreateProgramActivity
import app.ui.binding.FilterFormBinding

class RadioCheckListener(val activity: CreateProgramActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val act = activity
        with(act) {
            (binding as FilterFormBinding).title.isEnabled = canSave()
        }
    }
}
