package app.textfield

import app.theme.ThemeColors

/**
 * Small actions bound to a [TextFieldModel]: kind 0 toggles the password visibility,
 * kind 1 tells whether the field is unfocused and empty, any other kind picks the border color.
 */
class TextFieldLambda(
    val model: TextFieldModel,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Throws when passwordToggle is null, which is the case whenever the model was built
            // with isPassword false.
            val toggle = model.passwordToggle!!.state
            toggle.value = !(toggle.value as Boolean)
            Unit
        }
        1 -> !model.isFocused.value && model.getTextValue().a.b.length == 0
        else -> n0.q_2(
            when {
                // An error takes precedence over focus.
                model.errorText.value != null -> ThemeColors.colorTone18
                model.isFocused.value -> ThemeColors.colorTone8
                else -> n0.q_2.g
            },
        )
    }
}
