/*
 * A two-argument Compose lambda whose first argument is always cast to Composer. Which of its two
 * behaviours runs is fixed by the constructor used and cannot change afterwards. In mode 0 the
 * second argument is read as the changed-flags Int and a remembered label is built once. A medium
 * primary button is then drawn, taking its enabled state from isSaveEnabled and its click from a
 * bound reference to onSaveChangesClick. Mode 1 ignores the second argument and passes the view
 * model and composer on to another composable.
 */
package app.accountsettings

import androidx.compose.runtime.Composer
import com.melsaria.chrisheria.R
import ui.text.ResourceText
import schedule.ActionReference
import kotlin.jvm.internal.Lambda
import app.textfield.ButtonSize
import app.textfield.ButtonStyle

/**
 * Mode 0 draws the save-changes button; mode 1 re-runs the screen content on recomposition.
 */
class SaveButtonContent private constructor(
    val mode: Int,
    val viewModel: EditProfileViewModel,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * The public one-argument constructor always yields mode 0.
     */
    constructor(viewModel: EditProfileViewModel) : this(0, viewModel)

    /**
     * restartMarker only selects this overload; its value is never stored, and the result is
     * always mode 1.
     */
    constructor(viewModel: EditProfileViewModel, restartMarker: Int) : this(1, viewModel)

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                // Compose skip check: flags 2 masked with 0xb stay 2, so a skipping composer jumps
                // past the body, while flags 3 give 3 and always draw.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replaceable group wraps the remembered slot, so the same ResourceText
                    // instance is reused on every recomposition instead of being rebuilt.
                    composer.startReplaceableGroup(635969452)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = ResourceText(R.string.button_save_changes, null)
                        composer.updateRememberedValue(remembered)
                    }
                    val text = remembered as ResourceText
                    composer.endReplaceableGroup()
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        E.c_2.n(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.a,
                                n0.q_2.d,
                                n0.m_2.a,
                            ),
                        ),
                        Y6.b_2.h0(R.dimen.padding_small, composer),
                        16,
                    )
                    // Enabled state is re-read from the view model each time the button is drawn.
                    val enabled = viewModel.isSaveEnabled.value as Boolean
                    Z5.e_2.E(
                        text,
                        ButtonSize.MEDIUM,
                        ButtonStyle.PRIMARY,
                        modifier,
                        null,
                        null,
                        enabled,
                        ActionReference(
                            0,
                            viewModel,
                            EditProfileViewModel::class.java,
                            "onSaveChangesClick",
                            "onSaveChangesClick()V",
                            0,
                            14,
                        ),
                        composer,
                        440,
                        48,
                    )
                }
            }

            else -> {
                val composer = p1 as Composer
                // Mode 1 uses only the composer from its arguments; the second argument is
                // ignored.
                com.bumptech.glide.c_2.a(viewModel, composer, U.b_2.y(9))
            }
        }
    }
}
