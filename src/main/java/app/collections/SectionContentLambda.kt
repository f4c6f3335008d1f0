/*
 * Renders the body of one library section from the pair built in ScreenContentLambda: its second
 * element decides between a row of collection cards, an empty-state card, or nothing. Kind 0
 * serves the workout collections and any other kind serves the exercise collections. The two
 * branches differ only in their group keys, the adapter arguments and which create action the
 * empty card triggers.
 */
package app.collections

import adapters.ValueActionAdapter
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.CalendarActionAdapter
import collections.CollectionCardsRow
import emptystate.EmptySectionCard
import resources.Dimensions
import kotlin.jvm.internal.Lambda

/**
 * section is the same pair whose first element became the header in ScreenContentLambda; only its
 * second element is read here.
 */
class SectionContentLambda(
    val section: Pair<*, *>,
    val viewModel: MyLibraryViewModel,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped when the masked flags equal 2 and the composer allows
                // skipping.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A nullable cast: a null second element falls through to the final else
                    // branch, while a non-null value of another type throws ClassCastException.
                    val content = section.second as MyLibrarySectionModel.SectionContent?
                    when {
                        content is MyLibrarySectionModel.SectionContent.Data<*> -> {
                            // Each branch has its own replace-group key, so switching between Data
                            // and Empty discards the previous branch's slots instead of reusing
                            // them.
                            composer.startReplaceGroup(1239731456)
                            // The cast throws if models is not a List; item types are not checked
                            // here and pass to CollectionCardsRow as they are.
                            val models = content.models as List<*>
                            // Card taps go to the view model's onCollectionClick for workout
                            // collections, as they do for exercise collections.
                            CollectionCardsRow.render(
                                8,
                                composer,
                                ValueActionAdapter(
                                    1, viewModel, MyLibraryViewModel::class.java, "onCollectionClick",
                                    "onCollectionClick(Lcom/example/trainingapp/jmrefactor/compose/molecules/CollectionCardModel;)V",
                                    0, 3,
                                ),
                                models,
                            )
                            composer.endReplaceGroup()
                        }

                        content is MyLibrarySectionModel.SectionContent.Empty -> {
                            composer.startReplaceGroup(1239732026)
                            // Horizontal padding comes from a dimension resource, the same one the
                            // sheet divider uses.
                            val modifier = Modifier.padding(horizontal = Dimensions.dimension(2131165292, composer))
                            val onAction = CalendarActionAdapter(
                                0, viewModel, MyLibraryViewModel::class.java, "onCreateWorkoutCollectionClick",
                                "onCreateWorkoutCollectionClick()V", 0, 24,
                            )
                            // The empty card's action creates a workout collection.
                            EmptySectionCard.render(content.model, modifier, onAction, composer, 0)
                            composer.endReplaceGroup()
                        }

                        else -> {
                            // An empty keyed group still occupies a slot, so the group structure
                            // stays consistent when the content is null or of another type.
                            composer.startReplaceGroup(1239732859)
                            composer.endReplaceGroup()
                        }
                    }
                }
            }

            else -> {
                // The exercise branch follows the same logic as kind 0, with different group keys
                // and the create-exercise-collection action.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = section.second as MyLibrarySectionModel.SectionContent?
                    when {
                        content is MyLibrarySectionModel.SectionContent.Data<*> -> {
                            composer.startReplaceGroup(1239733416)
                            val models = content.models as List<*>
                            CollectionCardsRow.render(
                                8,
                                composer,
                                ValueActionAdapter(
                                    1, viewModel, MyLibraryViewModel::class.java, "onCollectionClick",
                                    "onCollectionClick(Lcom/example/trainingapp/jmrefactor/compose/molecules/CollectionCardModel;)V",
                                    0, 4,
                                ),
                                models,
                            )
                            composer.endReplaceGroup()
                        }

                        content is MyLibrarySectionModel.SectionContent.Empty -> {
                            composer.startReplaceGroup(1239733986)
                            val modifier = Modifier.padding(horizontal = Dimensions.dimension(2131165292, composer))
                            val onAction = CalendarActionAdapter(
                                0, viewModel, MyLibraryViewModel::class.java, "onCreateExerciseCollectionClick",
                                "onCreateExerciseCollectionClick()V", 0, 26,
                            )
                            // The empty card's action here creates an exercise collection.
                            EmptySectionCard.render(content.model, modifier, onAction, composer, 0)
                            composer.endReplaceGroup()
                        }

                        else -> {
                            composer.startReplaceGroup(1239734820)
                            composer.endReplaceGroup()
                        }
                    }
                }
            }
        }
    }
}
