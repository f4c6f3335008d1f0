/*
 * Holds a text field's fixed configuration together with its observable UI state: enabled,
 * touched, text, focus and error. It also holds an optional password toggle and a border color
 * derived from this model by `TextFieldLambda` kind 2. The equality methods cover only the
 * constructor configuration.
 */
package app.textfield

import M.f0_2
import U.g0_2
import ui.text.ResourceSpec
import ui.text.StringResourceSpec
import toggle.PagingConfig

/**
 * Configuration and observable UI state of a text field.
 */
class TextFieldModel(
  val maxLines: Int,
  val label: ResourceSpec?,
  val hint: ResourceSpec?,
  val keyboardOptions: f0_2,
  val isPassword: Boolean,
  val clearErrorOnTextChange: Boolean,
) {
  val isEnabled: g0_2<Boolean> = U.b_2.r(true)
  val touched: g0_2<Boolean> = U.b_2.r(false)
  @JvmField
  val textValue: g0_2<V0.z_2> = U.b_2.r(V0.z_2(null, 0L, 7))
  val isFocused: g0_2<Boolean> = U.b_2.r(false)
  val errorText: g0_2<ResourceSpec?> = U.b_2.r(null)
  /**
   * The toggle exists only when `isPassword` is true. `TextFieldLambda` kind 0 dereferences it
   * with `!!`, so it throws on a model that has no toggle.
   */
  val passwordToggle: PagingConfig? = if (isPassword) PagingConfig(1) else null
  // Border color derived from the error and focus state
  val textColor: U.C_2<Any> = U.b_2.o(TextFieldLambda(this, 2))

  // Maxlines is 1 unless bit 0 of the mask is set; the field is never a password field.
  constructor(
    label: StringResourceSpec?,
    hint: StringResourceSpec?,
    keyboardOptions: f0_2?,
    clearErrorOnTextChange: Boolean,
    mask: Int,
  ) : this(
    if ((mask and 1) != 0) Int.MAX_VALUE else 1,
    if ((mask and 2) != 0) null else label,
    if ((mask and 4) != 0) null else hint,
    if ((mask and 8) != 0) f0_2.e else keyboardOptions!!,
    false,
    if ((mask and 0x20) != 0) false else clearErrorOnTextChange,
  )

  fun getTextValue(): V0.z_2 = textValue.value

  fun setTextValue(value: V0.z_2) {
    textValue.value = value
  }

  /**
   * Nothing in this class sets `touched` back to false. While it is true, the content lambda shows
   * the fixed icon instead of the password toggle.
   */
  fun markTouched() {
    touched.value = true
  }

  /**
   * Passing null clears the error, and the derived `textColor` then falls back to the focus color
   * or the default.
   */
  fun setErrorText(text: ResourceSpec?) {
    errorText.value = text
  }

  /**
   * State values are excluded from the comparison. Two models with the same configuration are
   * equal even if their text, focus or error differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextFieldModel) return false
    return maxLines == other.maxLines && label == other.label && hint == other.hint &&
      keyboardOptions == other.keyboardOptions && isPassword == other.isPassword &&
      clearErrorOnTextChange == other.clearErrorOnTextChange
  }

  override fun hashCode(): Int {
    // Each field is folded in as (result + field hash) * 31. The Boolean terms 1231 and 1237 match
    // `java.lang.Boolean.hashCode`. For example, `maxLines` = 1 starts `result` at 31.
    var result = maxLines * 31
    result = (result + (label?.hashCode() ?: 0)) * 31
    result = (result + (hint?.hashCode() ?: 0)) * 31
    return ((keyboardOptions.hashCode() + result) * 31 + (if (isPassword) 1231 else 1237)) * 31 +
      (if (clearErrorOnTextChange) 1231 else 1237)
  }

  override fun toString(): String =
    "TextFieldModel(maxLines=$maxLines, label=$label, hint=$hint, keyboardOptions=$keyboardOptions, " +
      "isPassword=$isPassword, clearErrorOnTextChange=$clearErrorOnTextChange)"
}
