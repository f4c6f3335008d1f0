/*
 * Wraps one of two Explore composables as a (Composer, Int) -> Unit, and both get the same
 * DelegatingContract. Kind 0 shows the screen and any other kind shows the section content.
 */
package app.drawing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.explore.ExploreComposables

class CompositionLambda(
    val kind: Int,
    val owner: DelegatingContract
) : (Composer, Int) -> Unit {

    constructor(owner: DelegatingContract, changed: Int) : this(0, owner)

    /**
     * The modifier is not stored, so only the kind differs from the other constructor.
     */
    constructor(owner: DelegatingContract, modifier: Modifier, changed: Int) : this(1, owner)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ExploreComposables.ExploreScreen(owner, composer, updateChangedFlags(9))
            else -> ExploreComposables.ExploreSectionContent(owner, composer, updateChangedFlags(9))
        }
    }
}
