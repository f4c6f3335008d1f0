/*
 * Item lambda for the programs list: it casts the item to ProgramItemModel and passes it to
 * Y6.b_2.R, together with the view model's onProgramClick and provideCloudinaryImageUrl
 * references.
 */
package app.programs

import U.o_2

import app.model.ProgramItemModel

import kotlin.jvm.internal.Lambda

/** Renders one program item; [variant] 0 adds horizontal padding, any other value uses no modifier. */
public class ProgramItemRenderer(
    @JvmField public val viewModel: ContentRepository,
    @JvmField public val variant: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    public override fun invoke(item: Any?, index: Any?, composerObject: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val itemModel = item as ProgramItemModel
                (index as Number).toInt()
                // The index and changed arguments are converted and thrown away, but a value that
                // is not a Number still throws ClassCastException.
                val composer = composerObject as o_2
                (changed as Number).toInt()
                // The modifier is built from g0.n_2.a with a size from Y6.b_2.h0, and the final
                // argument is 0, where the other variant passes 2.
                Y6.b_2.R(
                    itemModel,
                    androidx.compose.foundation.layout.a_2.k(g0.n_2.a, Y6.b_2.h0(2131165292, composer), 0.0f, 2),
                    viewModel::onProgramClick,
                    viewModel::provideCloudinaryImageUrl,
                    composer, 8, 0
                )
                return Unit
            }
            else -> {
                val itemModel = item as ProgramItemModel
                (index as Number).toInt()
                val composer = composerObject as o_2
                (changed as Number).toInt()
                // With a null modifier, the final argument 2 goes with it.
                Y6.b_2.R(
                    itemModel,
                    null,
                    viewModel::onProgramClick,
                    viewModel::provideCloudinaryImageUrl,
                    composer, 8, 2
                )
                return Unit
            }
        }
    }
}
