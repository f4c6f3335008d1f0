/*
 * Onboarding dialog that asks for a name. The first button closes it through the base class's
 * noOpAction5 check, the second runs extraAction, and getNameText reads the entered text.
 */
package app.ui.click

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import timber.log.Timber

class NameInputFragment : BaseOnboardingFragment() {

    private val nameInputAction = NoOpAction.noOpAction5
    override val primaryAction get() = nameInputAction
    /**
     * The getter reads extraAction at click time, so callers may set it after creation. The
     * default does nothing and leaves the dialog open.
     */
    override val secondaryAction get() = extraAction
    var extraAction : () -> Unit = NoOpAction.noOpAction1

    override fun layoutId() = R.layout.name_input_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.text = getString(R.string.later)
        binding.secondaryButton.text = getString(R.string.see_instructions)

        binding.titleView.text = getString(R.string.type_name_prompt)

        contentView?.let { k ->
            k.findViewById<AppCompatEditText?>(R.id.root_view)?.apply {
                hint = getString(R.string.default_measure)
            }
        }
    }

    fun getNameText() : String {
        // If the view or field is missing, toString on null gives the text "null".
        val name = contentView?.findViewById<AppCompatEditText?>(R.id.root_view)?.text.toString()
        Timber.d("Name is $name")
        return name
    }

}
