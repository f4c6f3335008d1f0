/*
 * Builds the objects a Koin module hands out, choosing among thirty possible definitions. Each
 * DefinitionDispatcher takes a Koin Scope and the call's ParametersHolder and returns an object,
 * and its kind value decides what invoke builds. Most API services come from AppModules
 * properties, while each view model or controller is constructed anew on every invoke. Their
 * dependencies are resolved through scope.get, and caller-supplied parameters are read by their
 * position.
 */
package app.di2

import app.compose2.DispatcherBinding
import app.contract.ContractController
import app.contract.ExploreDelegate
import app.bottomsheet.WorkoutExerciseSet
import app.bottomsheet.WorkoutExerciseViewModel
import app.calendar.WorkoutCalendarViewModel
import app.collection.CollectionViewModel
import app.credentials.CredentialsStore
import app.drawing.DelegatingContract
import app.event.TokenStore
import app.filter.ui.FilterViewModel
import app.home.HomeViewModel
import imageupload.NoteRepository
import app.mapping.EquipmentFilterMap
import app.mapping.ExerciseStore
import app.mapping.MediaPickerOptions
import app.mapping.ProgramStore
import app.mapping.SettingsStore
import app.mapping.WorkoutDataSource
import app.mapping.WorkoutStore
import app.media2.MediaRepository
import app.network.MainApiService
import app.onboarding.OnboardingViewModel
import app.photoedit.WorkoutImportViewModel
import app.placeholder.PlaceholderViewModel
import app.profile.ProfileViewModel
import app.profile.setup.ChartViewModel
import app.program.ProgramSummary
import app.program.ProgramViewModel
import app.selection.SelectionSource
import app.tracking.ExerciseTracker
import app.ui.paging.PagingConfig
import app.ui.section.SectionLifecycleHolder
import ui.exercise.ExerciseCollection
import dashboard.PreferenceStore
import schedule.ScheduleViewModel
import schedule.WorkoutTemplate
import app.workoutdetail.WorkoutDetailViewModel
import com.melsaria.chrisheria.data.repositories.AuthenticationRepository
import com.melsaria.chrisheria.data.repositories.WorkoutSessionRepository
import com.melsaria.chrisheria.data.repositories.transformers.EditorJsTransformer
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType
import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.text.UserSession

// Koin definition bodies merged into one function class; [kind] picks the definition to build.
class DefinitionDispatcher(arity: Int, val kind: Int) :
    Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * One shared instance per kind, so registering code can pass a ready-made function instead of
     * allocating one per definition; every instance has arity 2 to match the Scope and
     * ParametersHolder arguments of invoke.
     */
    companion object {
        val DEFINITION_0 = DefinitionDispatcher(2, 0)
        val DEFINITION_1 = DefinitionDispatcher(2, 1)
        val DEFINITION_2 = DefinitionDispatcher(2, 2)
        val DEFINITION_3 = DefinitionDispatcher(2, 3)
        val DEFINITION_4 = DefinitionDispatcher(2, 4)
        val DEFINITION_5 = DefinitionDispatcher(2, 5)
        val DEFINITION_6 = DefinitionDispatcher(2, 6)
        val DEFINITION_7 = DefinitionDispatcher(2, 7)
        val DEFINITION_8 = DefinitionDispatcher(2, 8)
        val DEFINITION_9 = DefinitionDispatcher(2, 9)
        val DEFINITION_10 = DefinitionDispatcher(2, 10)
        val DEFINITION_11 = DefinitionDispatcher(2, 11)
        val DEFINITION_12 = DefinitionDispatcher(2, 12)
        val DEFINITION_13 = DefinitionDispatcher(2, 13)
        val DEFINITION_14 = DefinitionDispatcher(2, 14)
        val DEFINITION_15 = DefinitionDispatcher(2, 15)
        val DEFINITION_16 = DefinitionDispatcher(2, 16)
        val DEFINITION_17 = DefinitionDispatcher(2, 17)
        val DEFINITION_18 = DefinitionDispatcher(2, 18)
        val DEFINITION_19 = DefinitionDispatcher(2, 19)
        val DEFINITION_20 = DefinitionDispatcher(2, 20)
        val DEFINITION_21 = DefinitionDispatcher(2, 21)
        val DEFINITION_22 = DefinitionDispatcher(2, 22)
        val DEFINITION_23 = DefinitionDispatcher(2, 23)
        val DEFINITION_24 = DefinitionDispatcher(2, 24)
        val DEFINITION_25 = DefinitionDispatcher(2, 25)
        val DEFINITION_26 = DefinitionDispatcher(2, 26)
        val DEFINITION_27 = DefinitionDispatcher(2, 27)
        val DEFINITION_28 = DefinitionDispatcher(2, 28)
        /**
         * Kind 29 has no branch of its own in invoke, so this instance falls through to the else
         * branch and builds a DelegatingContract.
         */
        val DEFINITION_29 = DefinitionDispatcher(2, 29)
    }

    /**
     * Branches on the fixed kind chosen at construction; any kind outside 0 to 28, including 29 or
     * a negative value, lands in the else branch rather than failing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // Kinds 0 to 3 and 5 to 12 return the value currently held by an AppModules property, so
        // what each call yields is whatever that property holds.
        0 -> AppModules.measurementRepository.value
        1 -> AppModules.registerApi.value
        2 -> AppModules.bookmarksApi.value
        3 -> AppModules.mainApiService.value
        // Unlike its neighbours, this kind calls createApiClient on every invoke instead of
        // reading a held value.
        4 -> AppModules.createApiClient()
        5 -> AppModules.blocksApi.value
        6 -> AppModules.likesApi.value
        7 -> AppModules.programsApi.value
        8 -> AppModules.exercisesApi.value
        9 -> AppModules.dashboardApi.value
        10 -> AppModules.workoutsApi.value
        11 -> AppModules.collectionsApi.value
        12 -> AppModules.usersApi.value
        13 -> EditorJsTransformer()
        // Parameters are read by index and class, so the caller must pass three Ints and then an
        // optional Int in exactly this order; index 3 is read as Int? so a null fourth value is
        // accepted.
        14 -> WorkoutImportViewModel(
            parameters.elementAt<Int>(0, Int::class),
            parameters.elementAt<Int>(1, Int::class),
            parameters.elementAt<Int>(2, Int::class),
            parameters.elementAt<Int?>(3, Int::class),
            scope.get<WorkoutSessionRepository>(),
            scope.get<NoteRepository>(),
            scope.get<MediaPickerOptions>(),
        )
        // Built only from scope lookups, so the caller passes no parameters for this kind.
        15 -> ChartViewModel(
            scope.get<ExploreDelegate>(),
            scope.get<UserSession>(),
            scope.get<HeriaProApiWrapper>(),
            scope.get<MainApiService>(),
        )
        // Kinds 16 and 19 need nothing from the scope, and kinds 17 and 18 need only the
        // UserSession.
        16 -> PlaceholderViewModel()
        17 -> ProfileViewModel(scope.get<UserSession>())
        18 -> HomeViewModel(scope.get<UserSession>())
        19 -> OnboardingViewModel()
        20 -> {
            // The date is read before any scope lookup, so a missing or wrong first parameter
            // surfaces before any dependency is resolved; it is then passed as the last
            // constructor argument.
            val date = parameters.elementAt<LocalDate>(0, LocalDate::class)
            WorkoutCalendarViewModel(
                scope.get<MainApiService>(),
                scope.get<HeriaProApiWrapper>(),
                scope.get<ExerciseStore>(),
                scope.get<DispatcherBinding>(),
                scope.get<SettingsStore>(),
                date,
            )
        }
        // Depends on the UserSession and AuthenticationRepository only, with no caller parameters.
        21 -> FilterViewModel(
            scope.get<UserSession>(),
            scope.get<AuthenticationRepository>(),
        )
        // Expects a CollectionTypeApiKey as the first parameter; the rest comes from the scope.
        22 -> CollectionViewModel(
            parameters.elementAt<CollectionTypeApiKey>(0, CollectionTypeApiKey::class),
            scope.get<WorkoutStore>(),
            scope.get<MainApiService>(),
            scope.get<ExploreDelegate>(),
            scope.get<HeriaProApiWrapper>(),
        )
        23 -> {
            // Index 0 must be an Int and index 1 a String; both sit between the data source and
            // the API dependencies in the constructor call.
            val id = parameters.elementAt<Int>(0, Int::class)
            val name = parameters.elementAt<String>(1, String::class)
            WorkoutDetailViewModel(
                scope.get<WorkoutDataSource>(),
                id,
                name,
                scope.get<MainApiService>(),
                scope.get<ExploreDelegate>(),
                scope.get<HeriaProApiWrapper>(),
            )
        }
        // Combines the CredentialsStore and TokenStore from the scope; no parameters are read.
        24 -> ContractController(
            scope.get<CredentialsStore>(),
            scope.get<TokenStore>(),
        )
        25 -> {
            // Same parameter layout as kind 23, an Int at index 0 and a String at index 1, but the
            // constructor also takes media and equipment filter dependencies.
            val id = parameters.elementAt<Int>(0, Int::class)
            val name = parameters.elementAt<String>(1, String::class)
            ExerciseCollection(
                scope.get<ProgramStore>(),
                id,
                name,
                scope.get<MainApiService>(),
                scope.get<ExploreDelegate>(),
                scope.get<HeriaProApiWrapper>(),
                scope.get<MediaRepository>(),
                scope.get<EquipmentFilterMap>(),
            )
        }
        // Creates a new SectionLifecycleHolder and a PagingConfig(0) for each instance, so these
        // are never shared between schedule view models.
        26 -> ScheduleViewModel(
            parameters.elementAt<WorkoutTemplate>(0, WorkoutTemplate::class),
            SectionLifecycleHolder(scope.get<TokenStore>()),
            PagingConfig(0),
            scope.get<MainApiService>(),
            scope.get<HeriaProApiWrapper>(),
        )
        // TokenStore is resolved twice here, once for the holder and once passed directly; whether
        // both are the same object depends on how TokenStore is declared in the module.
        27 -> ProgramViewModel(
            parameters.elementAt<ProgramSummary>(0, ProgramSummary::class),
            SectionLifecycleHolder(scope.get<TokenStore>()),
            PagingConfig(0),
            scope.get<HeriaProApiWrapper>(),
            scope.get<MainApiService>(),
            scope.get<TokenStore>(),
        )
        // Reads four positional parameters: an entity type, an Int, a collection key and a
        // WorkoutExerciseSet, which must be supplied in this order.
        28 -> WorkoutExerciseViewModel(
            parameters.elementAt<HeriaProApiEntityType>(0, HeriaProApiEntityType::class),
            parameters.elementAt<Int>(1, Int::class),
            parameters.elementAt<CollectionTypeApiKey>(2, CollectionTypeApiKey::class),
            parameters.elementAt<WorkoutExerciseSet>(3, WorkoutExerciseSet::class),
            PagingConfig(0),
            scope.get<HeriaProApiWrapper>(),
            scope.get<MainApiService>(),
            scope.get<WorkoutStore>(),
            scope.get<ExerciseTracker>(),
        )
        else -> DelegatingContract(
            scope.get<ExploreDelegate>(),
            scope.get<SelectionSource>(),
            scope.get<PreferenceStore>(),
        )
    }
}
