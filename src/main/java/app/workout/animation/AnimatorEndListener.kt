/*
 * Routes animator callbacks to one of several target types, chosen by the integer kind given at
 * construction; each branch casts the target to the type that kind expects, so the pair must
 * match. Start callbacks act only for kinds 10 and 11, cancel only for kind 8, and end callbacks
 * handle kinds 0 to 11 plus a fallback that treats the target as an AnimatorHolder. Kind 4
 * advances a workout session: it records the current step as completed, then either finishes the
 * workout or moves to the next step.
 */
package app.workout.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.ui.binding.AnimatorHolder
import app.ui.binding.WorkoutSessionBinding
import app.ui.chip.ChipItem
import app.ui.drawable.TintTarget
import app.ui.motion.PanelAnimator
import app.ui.panel.ExpandablePanel
import app.ui.task.CancelTask
import app.ui.tint.TintHelpers
import app.workout.session.ExerciseIndexChanged
import app.workout.session.ExerciseSelected
import com.bumptech.glide.d_2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.melsaria.chrisheria.parts.workout.workoutSession.WorkoutSessionActivity

/**
 * Animator listener shared by several components; [kind] selects what is done with [target].
 */
class AnimatorEndListener(
    val target: Any,
    val kind: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            10 -> {
                val tintTarget = target as TintTarget
                // Iterates over a copy of the callbacks, so changes to the list during the loop
                // cannot disturb iteration.
                for (chipItem in ArrayList(tintTarget.callbacks)) {
                    val chip = chipItem.chip
                    val stateList = chip.tintList
                    if (stateList != null) {
                        // Picks the color matching the chip's current state set, falling back to
                        // the list's default color when no state matches.
                        TintHelpers.setTint(tintTarget, stateList.getColorForState(chip.stateSet, stateList.defaultColor))
                    }
                }
            }

            11 -> {
                val panelAnimator = target as PanelAnimator
                // The panel is in state 2 and holds the animator only while it runs; the end
                // branch for this kind sets state 0 and clears the animator.
                panelAnimator.callback.onStateChanged(0, false)
                panelAnimator.state = 2
                panelAnimator.currentAnimator = animator
            }

            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                val crossing = target as SelectionCrossing
                // Translation and offset both return to zero, so the view ends at rest wherever
                // the animation stopped.
                crossing.view.translationY = 0.0f
                crossing.setOffset(0.0f)
            }

            1 -> {
                val behavior = target as SideSheetBehavior<View>
                behavior.x(5)
                val ref = behavior.p
                // The reference and its referent are both checked before a layout pass is
                // requested.
                if (ref != null && ref.get() != null) {
                    ref.get().requestLayout()
                }
            }

            2 -> {
                val panel = target as ExpandablePanel
                panel.resetState()
                // After resetting, the panel's own animator is started again.
                panel.animator.start()
            }

            3 -> {
                (target as ExpandableTransformationBehavior).b = null
            }

            4 -> {
                super.onAnimationEnd(animator)
                val activity = target as WorkoutSessionActivity
                val binding = activity.binding as WorkoutSessionBinding
                d_2.d0(binding.overlay, false)
                val viewModel = activity.viewModel
                // An out-of-range currentStep yields null, which skips saving but still reaches
                // the finish-or-advance check below.
                val step = viewModel.steps.getOrNull(viewModel.currentStep)
                if (step != null) {
                    val exercise = step.exercise
                    viewModel.events.k(ExerciseSelected(exercise))
                    viewModel.events.k(ExerciseIndexChanged(viewModel.currentStep))
                    val exerciseSet = step.exerciseSet
                    // A step with a set is saved per set using the set id; otherwise the exercise
                    // itself is marked and saved with its roundId.
                    if (exerciseSet != null) {
                        val id = exerciseSet.id as Int
                        val repeat = exerciseSet.repeat as Int
                        // The actual repeat count is set to the planned one, so the step is
                        // recorded as completed in full.
                        exerciseSet.actualRepeat = repeat
                        exerciseSet.isCompleted = true
                        viewModel.saveProgress(exercise.isWarmUp, exercise.id, setId = id, repeat = repeat)
                    } else {
                        exercise.actualRepeat = exercise.repeat
                        exercise.isCompleted = true
                        viewModel.saveProgress(exercise.isWarmUp, exercise.id, exercise.roundId, repeat = exercise.repeat)
                    }
                }
                // With 5 steps lastIndex is 4, so step 4 finishes the workout and step 3 advances;
                // an empty list has lastIndex -1, so it also finishes.
                if (viewModel.currentStep >= viewModel.steps.lastIndex) {
                    viewModel.finishWorkout()
                } else {
                    viewModel.nextStep()
                }
            }

            5 -> {
                (target as HideBottomViewOnScrollBehavior<View>).h = null
            }

            6 -> {
                (target as View).visibility = 8
            }

            7 -> {
                val behavior = target as BottomSheetBehavior<View>
                behavior.J(5)
                val ref = behavior.U
                if (ref != null && ref.get() != null) {
                    ref.get().requestLayout()
                }
            }

            8 -> {
                val layout = target as ActionBarOverlayLayout
                layout.N = null
                layout.A = false
            }

            9 -> {
                (target as CancelTask).finish()
                // Detaching here keeps this listener from firing again if the same animator is
                // reused.
                animator.removeListener(this)
            }

            10 -> {
                val tintTarget = target as TintTarget
                // Iterates over a copy of the callbacks, as in the start branch.
                val iterator = ArrayList(tintTarget.callbacks).iterator()
                while (iterator.hasNext()) {
                    val stateList = (iterator.next() as ChipItem).chip.tintList
                    if (stateList != null) {
                        // At the end the whole tint list is applied, whereas the start branch
                        // applies a single resolved color.
                        TintHelpers.setTintList(tintTarget, stateList)
                    }
                }
            }

            11 -> {
                val panelAnimator = target as PanelAnimator
                panelAnimator.state = 0
                panelAnimator.currentAnimator = null
            }

            else -> {
                val holder = target as AnimatorHolder
                // The holder is cleared only if it still holds this animator, so an animator
                // stored there later is kept.
                if (holder.animator === animator) {
                    holder.animator = null
                }
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            // Cancel resets the same two fields as the end branch, so they are cleared whichever
            // way the animation stops.
            8 -> {
                val layout = target as ActionBarOverlayLayout
                layout.N = null
                layout.A = false
            }

            else -> super.onAnimationCancel(animator)
        }
    }
}
