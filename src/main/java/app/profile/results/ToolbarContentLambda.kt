/*
 * Composes the toolbar for a ToolbarViewModel, feeding it the view model's toolbar state, its
 * button handler, and a nested content lambda built from the captured callbacks and slots. The
 * navigate setter is created once and kept by the composer, so later recompositions reuse the same
 * instance.
 */
package app.profile.results

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Toolbar
import app.photoedit.IntStateSetter
import app.textfield.TextFieldContentLambda
import app.toolbar.ToolbarCallbacks
import app.toolbar.ToolbarViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ToolbarContentLambda(
    val viewModel: ToolbarViewModel,
    val onNavigate: U.d0_2,
    val state: y.w0_2,
    val onEvent: U.d0_2,
    val topBarContent: c0.c_2,
    val bottomContent: c0.c_2
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the masked flags equal 2 and the composer is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val toolbarState = viewModel.toolbarState()

            // Remembered across recompositions
            composer.startReplaceGroup(627102056)
            var navigate = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, so the setter is created and
            // saved; later passes read the saved one.
            if (navigate === Composer.Empty) {
                navigate = IntStateSetter(onNavigate, 4)
                composer.updateRememberedValue(navigate)
            }
            composer.endReplaceGroup()

            // The content slot wraps a TextFieldContentLambda of kind 1, which receives the
            // captured state, the view model, both callbacks and both content slots.
            Toolbar(
                state = toolbarState,
                modifier = androidx.compose.ui.layout.a_2.b(Modifier, navigate as (Any?) -> Unit),
                enabled = true,
                openDrawerOnDashboardNavigation = true,
                callbacks = ToolbarCallbacks(viewModel, 3),
                onButtonClick = viewModel::onToolbarButtonClick,
                content = c0.d_2.b(
                    -629040850,
                    composer,
                    TextFieldContentLambda(
                        state,
                        viewModel,
                        onEvent,
                        onNavigate,
                        topBarContent,
                        bottomContent,
                        1
                    )
                ),
                composer = composer,
                changed = 100691336,
                defaults = 130
            )
        }
    }
}
