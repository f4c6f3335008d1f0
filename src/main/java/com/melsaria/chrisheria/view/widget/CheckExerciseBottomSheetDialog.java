/*
 * A bottom sheet that asks, with a seek bar, how many reps or seconds the user did for one
 * exercise and reports the value to a listener. The exercise arrives through the arguments,
 * wrapped by Parceler, and is unwrapped in onCreate. onViewCreated binds the views and sets up the
 * seek bar from the exercise's reps and its time-based flag. Saving sends the current progress and
 * marks the sheet as saved; a dismissal without a save tells the listener to uncheck the exercise.
 * The listener is a plain field set by setExerciseCheckedListener and is not kept in the
 * arguments.
 */
package com.melsaria.chrisheria.view.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Exercise;

import org.parceler.Parcels;

public class CheckExerciseBottomSheetDialog extends BottomSheetDialogFragment {

  /**
   * Starting value used when the exercise has 0 reps.
   */
  private static final int DEFAULT_REPS_VALUE = 5;
  /**
   * Step size for the time-based seek bar, so seconds move in multiples of 5.
   */
  private static final int SECONDS_STEP = 5;

  /**
   * Set by saveExercise and read by onDismiss; nothing sets it back to false, so once it is true
   * no later dismissal unchecks the exercise.
   */
  private boolean exerciseSaved = false;
  private static final String EXERCISE_PARCELABLE_KEY = "EXERCISE_PARCELABLE_KEY";

  @BindView(R.id.dce_tv_save)
  TextView mSaveButton;
  @BindView(R.id.dce_tv_question)
  TextView mQuestion;
  @BindView(R.id.dce_seekbar)
  SeekBar seekBar;
  @BindView(R.id.dce_tv_seekbar_value)
  TextView seekBarValue;

  /**
   * Set only through setExerciseCheckedListener; the two callbacks are onSaveCheckedExercise on
   * save and unCheckExercise on dismissal without a save.
   */
  private CheckExerciseInterface exerciseCheckedListener;
  private Exercise mExercise;

  public static CheckExerciseBottomSheetDialog newInstance(Exercise exercise) {

    CheckExerciseBottomSheetDialog fragment = new CheckExerciseBottomSheetDialog();
    Bundle args = new Bundle();
    args.putParcelable(EXERCISE_PARCELABLE_KEY, Parcels.wrap(exercise));
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mExercise =
          Parcels.unwrap(getArguments().getParcelable(EXERCISE_PARCELABLE_KEY));
    }
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_check_exercise, null);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    setupSeekBar();
  }

  /**
   * Set values and default progress for seekbar based on exercises reps and time
   */
  private void setupSeekBar() {

    //set default progress value
    int progress = mExercise.getReps() != 0 ? mExercise.getReps() : DEFAULT_REPS_VALUE;
    // The maximum is 1.5 times the start value with integer division: 12 reps gives 18, and 0 reps
    // uses 5, giving 5 + 2 = 7.
    int max = progress + progress / 2;
    seekBarValue.setText(String.valueOf(progress));
    seekBar.setMax(max);
    // The starting value is never more than max, so it is shown as given; in time mode it is not
    // rounded to a step until the bar moves.
    seekBar.setProgress(progress);

    //different formats based on time and reps
    if (mExercise.isTimeBased()) {
      mQuestion.setText(getResources().getString(R.string.how_many_secs));
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

          //make progress change in fixed steps
          progress = (progress / SECONDS_STEP) * SECONDS_STEP;
          seekBarValue.setText(String.valueOf(progress));
          seekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
      });
    } else {
      mQuestion.setText(getResources().getString(R.string.how_many_reps));
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Reps are shown as they are, with no rounding to a step.
          seekBarValue.setText(String.valueOf(progress));
          seekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
      });
    }
  }

  @OnClick(R.id.dce_tv_save)
  public void saveExercise() {
    // Without a listener, as after the sheet is recreated, the value has nowhere to go. The sheet
    // does not close itself here.
    if (exerciseCheckedListener != null) {
      // Sends the seek bar's current position, which in time mode is already rounded to the step.
      exerciseCheckedListener.onSaveCheckedExercise(seekBar.getProgress());
    }
    // Set even when there is no listener, so a dismissal after pressing save never calls
    // unCheckExercise.
    exerciseSaved = true;
  }

  public void setExerciseCheckedListener(CheckExerciseInterface listener) {
    exerciseCheckedListener = listener;
  }

  /**
   * Called when the user is done with this fragment.
   * If we did not save the data until now mean that the user did not want
   * to save the exercise, therefore we un-check the exercise.
   * @param dialog The dialog.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    // Any dismissal without a save, by swipe, back or outside touch, counts as a cancel and
    // unchecks the exercise.
    if (!exerciseSaved) {
      if (exerciseCheckedListener != null) {
        exerciseCheckedListener.unCheckExercise();
      }
    }
  }

  /**
   * The caller implements this to receive the saved value or to undo its check when the sheet
   * closes without a save.
   */
  public interface CheckExerciseInterface {
    void onSaveCheckedExercise(int progress);
    void unCheckExercise();
  }
}
