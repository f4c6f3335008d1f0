/*
 * Routes navigation for the app in two ways that share the same context and start activities on
 * it. routeDeepLink takes an incoming intent: a VIEW intent goes through Firebase Dynamic Links,
 * and any other intent opens HomeActivity. navigationHandler maps each NavAction to an explicit
 * Intent with string-keyed extras and starts it. Two actions act in place instead: OpenExplore
 * switches a tab on the current HomeActivity, and MuscleGroupPicker shows a dialog fragment. The
 * receiving screens must read the same extra keys that are written here, and dataSource is used
 * only by being passed to DynamicLinkCompleteListener.
 */
package app.nav

import explore.ExploreTab
import app.links.DynamicLinkCompleteListener
import app.locator.Locator
import app.nav.destination.NavAction
import app.session.SessionRecord
import app.session.WorkoutSource
import workout.edit.EditWorkoutFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey
import com.melsaria.chrisheria.jmrefactor.screens.calendarexpanded.CalendarExpandedActivity
import com.melsaria.chrisheria.jmrefactor.screens.home.HomeActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collection.CollectionPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collectionitems.exercise.ExerciseCollectionItemsPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collectionitems.workout.WorkoutCollectionItemsPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.exercise.ExercisePaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.program.ProgramPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.workout.WorkoutPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paywallslim.PaywallSlimActivity
import com.melsaria.chrisheria.jmrefactor.screens.programdetails.ProgramDetailsActivity
import com.melsaria.chrisheria.jmrefactor.screens.register.RegisterActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.SettingsActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.account.AccountSettingsActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.fitnessprofile.FitnessProfileActivity
import com.melsaria.chrisheria.jmrefactor.screens.settings.workoutsettings.WorkoutSettingsActivity
import com.melsaria.chrisheria.jmrefactor.screens.signin.SignInActivity
import com.melsaria.chrisheria.jmrefactor.screens.workoutdetails.WorkoutDetailsActivity
import com.melsaria.chrisheria.parts.muscleGroup.MuscleGroupActivity
import com.melsaria.chrisheria.parts.programs.create.CreateProgramActivity
import com.melsaria.chrisheria.parts.programs.edit.EditProgramActivity
import com.melsaria.chrisheria.parts.workout.create.EditWorkoutActivity
import com.melsaria.chrisheria.parts.workout.workoutSession.WorkoutSessionActivity

/**
 * Resolves incoming deep links and starts the screen for each [NavAction].
 */
class DeepLinkRouter(
    val context: Context,
    val dataSource: Locator,
) {
    /**
     * Resolves a VIEW intent through Firebase Dynamic Links and starts the intent it yields;
     * any other intent, or none, opens [HomeActivity] in a fresh task.
     */
    fun routeDeepLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            // The cast requires the context to be an AppCompatActivity. The activity also scopes
            // the completion listener, so Play Services removes the listener when that activity
            // stops and the callback does not fire against a stopped screen.
            val activity = context as AppCompatActivity
            // Starts the resolved intent, or falls back to the home screen
            val onLinkResolved: (Intent?) -> Unit = { resolved ->
                if (resolved != null) {
                    context.startActivity(resolved)
                } else {
                    // NEW_TASK together with CLEAR_TASK drops the existing task, so Home becomes
                    // the only activity and Back does not return to the screen that received the
                    // link.
                    val homeIntent = Intent(context, HomeActivity::class.java)
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(homeIntent)
                }
            }
            // The lookup runs asynchronously. onLinkResolved is handed to
            // DynamicLinkCompleteListener together with dataSource and the activity, and Home
            // opens only if null is passed back to onLinkResolved.
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnCompleteListener(activity, DynamicLinkCompleteListener(onLinkResolved, dataSource, activity))
            // Without this return, the home fallback below would also run, and both Home and the
            // resolved target would be started.
            return
        }
        // Reached for a null intent or for any action other than VIEW, for example a plain MAIN
        // launch.
        val homeIntent = Intent(context, HomeActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(homeIntent)
    }

    /**
     * Each branch is built from the destination's own fields plus the context captured at
     * construction. Being a function-typed property, it can be handed to other code as a plain
     * callback.
     */
    val navigationHandler: (NavAction) -> Unit = { destination ->
        when (destination) {
            is NavAction.OpenMyProfile -> {
                val intent = Intent(context, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Combined with the clear-task flags, this replaces the whole back stack with
                // Home, which opens on the tab named by the "initial_tab" string.
                intent.putExtra("initial_tab", "MY_PROFILE")
                context.startActivity(intent)
            }
            is NavAction.OpenExplore -> {
                // The hard cast still requires an AppCompatActivity. The safe cast then gives null
                // for any activity that is not HomeActivity, and only in the HomeActivity case is
                // the tab switched without starting anything.
                val activity = (context as AppCompatActivity) as? HomeActivity
                if (activity != null) {
                    activity.viewModel.selectTab(ExploreTab.EXPLORE)
                } else {
                    // A null intent fails the VIEW check, so this opens HomeActivity in a fresh
                    // task without any "initial_tab" extra.
                    routeDeepLink(null)
                }
            }
            is NavAction.WorkoutList -> {
                val intent = Intent(context, WorkoutPaginatedListActivity::class.java)
                // "youtube_workouts" is always written, but "initial_filter" is added only when a
                // filter exists, so the list screen sees the extra as absent rather than as null.
                intent.putExtra("youtube_workouts", destination.youtubeWorkouts)
                val filter = destination.filter
                if (filter != null) {
                    intent.putExtra("initial_filter", filter)
                }
                context.startActivity(intent)
            }
            is NavAction.ProgramList -> {
                val intent = Intent(context, ProgramPaginatedListActivity::class.java)
                val filter = destination.filter
                if (filter != null) {
                    intent.putExtra("initial_filter", filter)
                }
                // "published" is always written, whether or not a filter was added above.
                intent.putExtra("published", destination.published)
                context.startActivity(intent)
            }
            is NavAction.ExerciseList -> {
                val intent = Intent(context, ExercisePaginatedListActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.WorkoutDetails -> {
                val intent = Intent(context, WorkoutDetailsActivity::class.java)
                intent.putExtra("workout_id", destination.id)
                context.startActivity(intent)
            }
            is NavAction.WorkoutSession -> {
                // Both branches open the same session screen but under different keys:
                // "workout_id" for a workout source and "workout_session_id" for a session record.
                // The receiver tells the two cases apart by which key is present. This when has no
                // else branch, so it compiles only if these two types cover every possible value
                // of source.
                val intent = when (val source = destination.source) {
                    is WorkoutSource -> {
                        val workoutIntent = Intent(context, WorkoutSessionActivity::class.java)
                        workoutIntent.putExtra("workout_id", source.workoutId)
                        workoutIntent
                    }
                    is SessionRecord -> {
                        val sessionIntent = Intent(context, WorkoutSessionActivity::class.java)
                        sessionIntent.putExtra("workout_session_id", source.sessionId)
                        sessionIntent
                    }
                }
                context.startActivity(intent)
            }
            is NavAction.ProgramDetails -> {
                val intent = Intent(context, ProgramDetailsActivity::class.java)
                intent.putExtra("program_id", destination.id)
                context.startActivity(intent)
            }
            is NavAction.OpenUrl -> {
                // Uri.parse does not validate the string, and the implicit VIEW intent lets the
                // system choose which app handles the URI.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
                // startActivity throws when no app can handle the URI. The exception is caught
                // here, so in that case the action simply does nothing.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            is NavAction.CalendarExpanded -> {
                val intent = Intent(context, CalendarExpandedActivity::class.java)
                val date = destination.date
                if (date != null) {
                    // "passed_date" is added only when a date is given, so a null date starts the
                    // calendar without that extra.
                    intent.putExtra("passed_date", date)
                }
                context.startActivity(intent)
            }
            is NavAction.WorkoutCollectionList -> {
                val intent = Intent(context, CollectionPaginatedListActivity::class.java)
                // Workout and exercise collections share one list activity, and the
                // "collection_type" extra selects which kind it shows.
                intent.putExtra("collection_type", CollectionTypeApiKey.WORKOUT)
                context.startActivity(intent)
            }
            is NavAction.ExerciseCollectionList -> {
                val intent = Intent(context, CollectionPaginatedListActivity::class.java)
                intent.putExtra("collection_type", CollectionTypeApiKey.EXERCISE)
                context.startActivity(intent)
            }
            is NavAction.WorkoutCollectionItems -> {
                val name = destination.name
                val intent = Intent(context, WorkoutCollectionItemsPaginatedListActivity::class.java)
                intent.putExtra("collection_id", destination.id)
                // Both the id and the display name travel as extras. The exercise branch below
                // uses the same two keys but starts a different activity.
                intent.putExtra("collection_name", name)
                context.startActivity(intent)
            }
            is NavAction.ExerciseCollectionItems -> {
                val name = destination.name
                val intent = Intent(context, ExerciseCollectionItemsPaginatedListActivity::class.java)
                intent.putExtra("collection_id", destination.id)
                intent.putExtra("collection_name", name)
                context.startActivity(intent)
            }
            is NavAction.MuscleGroupPicker -> {
                val collectionId = destination.collectionId
                // Nothing opens right away. The fragment is shown, and the user's choice picks the
                // callback. Both callbacks start MuscleGroupActivity with "creating_program" false
                // and differ only in "method_generate": discard sends true, confirm sends false.
                // collectionId is captured here and read when the callback runs.
                EditWorkoutFragment().also {
                    it.onDiscardCallback = {
                        val intent = Intent(context, MuscleGroupActivity::class.java)
                        intent.putExtra("creating_program", false)
                        intent.putExtra("method_generate", true)
                        if (collectionId != null) {
                            // The preselected collection is forwarded only when one was given, in
                            // either callback.
                            intent.putExtra("preselected_collection_id", collectionId)
                        }
                        context.startActivity(intent)
                    }
                    // Same intent as the discard path except that "method_generate" is false.
                    it.onConfirmCallback = {
                        val intent = Intent(context, MuscleGroupActivity::class.java)
                        intent.putExtra("creating_program", false)
                        intent.putExtra("method_generate", false)
                        if (collectionId != null) {
                            intent.putExtra("preselected_collection_id", collectionId)
                        }
                        context.startActivity(intent)
                    }
                }.show((context as AppCompatActivity).supportFragmentManager, "")
            }
            is NavAction.CreateProgram -> {
                val intent = Intent(context, CreateProgramActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.EditWorkout -> {
                val workout = destination.workout
                val intent = Intent(context, EditWorkoutActivity::class.java)
                // The workout object itself is put as an extra, so its type must match one of the
                // Parcelable or Serializable putExtra overloads. "create" false is written
                // alongside it.
                intent.putExtra("workout", workout)
                intent.putExtra("create", false)
                context.startActivity(intent)
            }
            is NavAction.EditProgram -> {
                val intent = Intent(context, EditProgramActivity::class.java)
                // The program id is written under the generic key "id", unlike the "program_id"
                // key used for ProgramDetails.
                intent.putExtra("id", destination.id)
                context.startActivity(intent)
            }
            is NavAction.PaywallSlim -> {
                // This branch and every branch after it start their screen with no extras and no
                // flags, on the task of the current context.
                val intent = Intent(context, PaywallSlimActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.Settings -> {
                val intent = Intent(context, SettingsActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.AccountSettings -> {
                val intent = Intent(context, AccountSettingsActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.FitnessProfile -> {
                val intent = Intent(context, FitnessProfileActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.WorkoutSettings -> {
                val intent = Intent(context, WorkoutSettingsActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.SignIn -> {
                val intent = Intent(context, SignInActivity::class.java)
                context.startActivity(intent)
            }
            is NavAction.Register -> {
                val intent = Intent(context, RegisterActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
