/*
 * Zero-argument callbacks over the library view model, picked by kind: one hides the create sheet,
 * two build fixed titled messages from resource texts, and the last reports whether no section is
 * loaded.
 */
package app.collections

import models.TitledMessage
import uitext.ResourceText
import kotlin.jvm.internal.Lambda

class StateLambda(
    val viewModel: MyLibraryViewModel,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Any kind other than 0, 1 or 2 yields true only when the top, workout and exercise
        // sections are all null; a loaded top section alone gives false.
        return when (kind) {
            0 -> {
                // Returns Unit so that every kind fits the shared Any? result type.
                viewModel.setCreateSheetVisible(false)
                Unit
            }

            1 -> {
                val resourceProvider = viewModel.resourceProvider
                // Both text ids are fixed, and neither text receives arguments.
                TitledMessage(
                    ResourceText(2131952334, null),
                    ResourceText(2131952333, null),
                )
            }

            2 -> {
                val resourceProvider = viewModel.resourceProvider
                TitledMessage(
                    ResourceText(2131952330, null),
                    ResourceText(2131952329, null),
                )
            }

            else -> viewModel.topSection.value == null
                && viewModel.workoutCollectionsSection.value == null
                && viewModel.exerciseCollectionsSection.value == null
        }
    }
}
