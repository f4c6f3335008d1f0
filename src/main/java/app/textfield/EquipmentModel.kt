/*
 * Names one piece of equipment, with an optional drawable and optional URL.
 */
package app.textfield

import ui.text.ResourceSpec

data class EquipmentModel(
    val name: ResourceSpec,
    val drawableResId: Int?,
    val url: String? = null,
)
