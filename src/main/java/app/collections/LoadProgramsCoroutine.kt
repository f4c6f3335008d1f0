/*
 * Publishes fetched API responses into the collections view model's program, workout and exercise
 * section states. Each section is skipped when its response is null, so a missing result leaves
 * that section's previous state unchanged. The program section is built here, with a header and a
 * body that is either EmptyState or ModelsLoaded. The workout and exercise sections go through
 * buildSection, each with its own SectionActionReference case id.
 */
package app.collections

import app.mapping.toProgramItem
import ui.text.StringResourceSpec
import app.textfield.MuscleEntryHeader
import app.textfield.ResourceSpecModel
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.response.HeriaProApiDataListResponse
import com.melsaria.chrisheria.jmrefactor.data.model.model.ProgramApiModel
import kotlinx.coroutines.CoroutineScope

class LoadProgramsCoroutine(
    private val receiver: CollectionsViewModel,
    private val programsResult: HeriaProApiDataListResponse?,
    private val workoutsResult: HeriaProApiDataListResponse?,
    private val exercisesResult: HeriaProApiDataListResponse?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (programsResult != null) {
            val list = programsResult.extractList(ProgramApiModel::class.java)
            val empty = list.isEmpty()
            val heading = StringResourceSpec(2131952328, null)
            // The subtitle appears only when there are programs to show.
            val subtitle = if (!empty) StringResourceSpec(2131951838, null) else null
            val header = MuscleEntryHeader(
                header = heading,
                rightText = subtitle
            )
            // An empty list yields an EmptyState with two message resources instead of an empty
            // ModelsLoaded.
            val footerState: SelectionCrossing = if (empty) {
                EmptyState(
                    ResourceSpecModel(
                        StringResourceSpec(2131952327, null),
                        StringResourceSpec(2131952326, null)
                    )
                )
            } else {
                ModelsLoaded(list.map { it.toProgramItem(false) })
            }
            receiver.programsState.value = Pair(header, footerState)
        }
        if (workoutsResult != null) {
            receiver.workoutsState.value = CollectionsViewModel.buildSection(
                receiver,
                workoutsResult,
                StringResourceSpec(2131952335, null),
                SectionActionReference(receiver, 1)
            )
        }
        // Returns null when no exercises response was given, and Unit otherwise.
        return exercisesResult?.let {
            receiver.exercisesState.value = CollectionsViewModel.buildSection(
                receiver,
                it,
                StringResourceSpec(2131952331, null),
                SectionActionReference(receiver, 2)
            )
        }
    }
}
