/*
 * Runs one workout session screen: it loads or starts a session, shows one exercise at a time with
 * its video and sets, and steps through exercises, rest periods and completion. onCreate reads the
 * ids from the Intent, gets the view model, registers the observers, wires touch and click
 * handlers, and then asks the repository to load an existing session or start a new one.
 * sessionObserver stores the session and renders the exercise at exerciseIndex. Later moves come
 * from swipes (onNext, onPrevious), onRestTimerFinished, advanceAfterRest and onStateChanged. The
 * timer lives in the view model; it is stopped in onPause and onDestroy and restarted in onResume.
 */
package com.melsaria.chrisheria.parts.workoutSession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.data.models.Exercise;
import com.melsaria.chrisheria.data.models.ExerciseSet;
import com.melsaria.chrisheria.data.models.RepeatType;
import com.melsaria.chrisheria.data.models.SessionExercise;
import com.melsaria.chrisheria.data.models.WorkoutSession;
import com.melsaria.chrisheria.data.repositories.NetworkRepositoryKt;
import com.melsaria.chrisheria.ui.components.ExerciseProgressIndicator;
import com.melsaria.chrisheria.ui.components.StateView;

import app.main.core.common.base.BaseActivity;
import app.main.core.common.extensions.ViewExtensions;
import app.main.core.parts.exercises.sheets.ExerciseListSheet;
import app.main.core.parts.exercises.sheets.WarmUpSheet;
import app.main.core.parts.session.CloseClick;
import app.main.core.parts.session.ExerciseInfoListener;
import app.main.core.parts.session.ExerciseListClick;
import app.main.core.parts.session.LikeClick;
import app.main.core.parts.session.NextClick;
import app.main.core.parts.session.SessionFinishCallback;
import app.main.core.parts.session.SessionLoadCallback;
import app.main.core.parts.session.SessionStartCallback;
import app.main.core.parts.session.SkipRestClick;
import app.main.core.parts.session.WorkoutSetAdapter;
import app.main.core.parts.session.WorkoutSessionViewModel;
import app.main.core.ui.SwipeGestureListener;
import app.main.core.ui.gestures.SwipeListener;
import app.main.core.ui.sheets.ExerciseInfoSheet;
import e.h.a.b.x0;
import e.h.a.c.d.r.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import unnamed.GestureTouchListener;

public final class WorkoutSessionActivity extends BaseActivity implements SwipeListener, WorkoutSetAdapter.Listener {
    public final ExerciseListSheet exerciseListSheet = new ExerciseListSheet();
    public final WorkoutSetAdapter setAdapter = new WorkoutSetAdapter(this);
    /**
     * Both ids come from Intent extras and are 0 when absent; a non-zero sessionId selects the
     * load path in onCreate, otherwise workoutId is used to start a new session.
     */
    public int workoutId;
    public int sessionId;
    /**
     * Set only through setRestVisible. It is separate from viewModel.resting, and onNext and
     * onPrevious read this field, not the view model's.
     */
    public boolean resting;
    /**
     * Index into the session's exercise list. After the last advance it can equal the list size;
     * showCurrentExercise and getCurrentSessionExercise then do nothing or return null.
     */
    public int exerciseIndex;
    /**
     * Assigned by sessionObserver only when the session has at least one exercise; every
     * navigation method is a no-op while this is null.
     */
    public WorkoutSession session;
    public static final String KEY_WORKOUT_SESSION_ID = "workout_session_id";
    /**
     * Despite its name, this key feeds workoutId, while KEY_WORKOUT_SESSION_ID feeds sessionId.
     */
    public static final String KEY_SESSION_ID = "workout_id";
    /**
     * Passed to setResult when onStateChanged receives state 5.
     */
    public static final int WORKOUT_COMPLETED = 102;
    public GestureDetector gestureDetector;
    public WorkoutSessionViewModel viewModel;
    /**
     * Replaced each time showCurrentExercise gets past its bounds check. The previous instance has
     * B called and is dropped first, and onDestroy does the same.
     */
    public x0 player;
    public final Observer<WorkoutSession> sessionObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
	        WorkoutSession session = (WorkoutSession) o;
	        // An empty exercise list shows the empty state and returns without starting the timer
	        // or storing the session.
	        if (session.getSessionExercises().isEmpty()) {
		        // mask 14: the last three arguments take their defaults
		        StateView.showEmpty$default((StateView) findViewCached(R.id.activity_workout_session_state_view), e_2.b(R.string.no_exercises), null, null, null, 14);
	        } else {
		        getViewModel(WorkoutSessionActivity.this).startTimer();
		        ((StateView) findViewCached(R.id.activity_workout_session_state_view)).hide();

		        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.activity_workout_session_content);
		        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "activity_workout_session_content");
		        ViewExtensions.setVisible(constraintLayout, true);

		        ExerciseProgressIndicator progressIndicator = (ExerciseProgressIndicator) findViewCached(R.id.activity_workout_session_indicator);

		        List<SessionExercise> exercises = session.getSessionExercises();
		        progressIndicator.setSize(exercises.size());

		        // The session must be stored before showCurrentExercise, because that method reads
		        // the field and returns early while it is null.
		        WorkoutSessionActivity.this.session = session;
		        showCurrentExercise();

		        WorkoutSession workoutSession = WorkoutSessionActivity.this.session;
		        if (workoutSession != null) {
			        Collection warmUpExercises = workoutSession.getSessionWarmUpExercises();
			        // The warm-up sheet opens on each emission whose session has a non-null,
			        // non-empty warm-up list.
			        if (warmUpExercises != null && !warmUpExercises.isEmpty()) {
				        WarmUpSheet warmUpSheet = new WarmUpSheet();
				        WorkoutSession workoutSession2 = WorkoutSessionActivity.this.session;
				        warmUpSheet.warmUpExercises = workoutSession2 != null ? workoutSession2.getSessionWarmUpExercises() : null;
				        warmUpSheet.show(WorkoutSessionActivity.this.getSupportFragmentManager(), "");
			        }
		        }
	        }
        }
    };
    /**
     * Mode 1 is subscribed to restTime and mode 0 to elapsedTime in onCreate; TickObserver
     * branches on this number.
     */
    public final Observer<Integer> restTimeObserver = new TickObserver<>(1, this);
    public final Observer<Integer> timerObserver = new TickObserver<>(0, this);
    /**
     * Receives errorMessage values and shows them as the state view's error text.
     */
    public final Observer<String> stateMessageObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
	        // mask 2: the second argument takes its default
	        StateView.showError$default((StateView) findViewCached(R.id.activity_workout_session_state_view), (String) o, null, 2);
        }
    };
    /**
     * Lazily created map from view id to View, filled by findViewCached.
     */
    public HashMap viewCache;

    /**
     * Builds an exercise info sheet whose listener holds the sheet, this activity and the
     * exercise. A null activity throws before anything is shown.
     */
    public static final void showExerciseDialog(WorkoutSessionActivity activity, Exercise exercise) {
        if (activity == null) {
	        throw null;
        }
        ExerciseInfoSheet exerciseInfoSheet = new ExerciseInfoSheet();
        exerciseInfoSheet.listener = new ExerciseInfoListener(exerciseInfoSheet, activity, exercise);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        exerciseInfoSheet.show(fragmentManager, "");
    }

    /**
     * Decides what happens when an exercise's rest should begin. A rest time of 0, or being on the
     * last exercise, advances straight away. Otherwise rest is started: with 3 exercises, index 2
     * forces restTime to 0 and advanceExercise then finishes the session; index 0 with restTime 30
     * sets total and remaining to 30 and shows the rest views. Nothing happens when there is no
     * current exercise.
     */
    public static final void onRestTimerFinished(WorkoutSessionActivity activity) {
        SessionExercise sessionExercise = activity.getCurrentSessionExercise();
        if (sessionExercise != null) {
	        int restTime = sessionExercise.getRestTime();
	        int exerciseIndex = activity.exerciseIndex;
	        WorkoutSession workoutSession = activity.session;
	        List<SessionExercise> exercises;
	        // A missing session or list counts as size 0, so the last-exercise check compares
	        // against -1 and never matches a valid index.
	        int size = (workoutSession == null || (exercises = workoutSession.getSessionExercises()) == null) ? 0 : exercises.size();
	        // no rest after the last exercise
	        if (exerciseIndex == size - 1) {
		        restTime = 0;
	        }
	        if (restTime == 0) {
		        activity.advanceExercise();
	        } else {
		        WorkoutSessionViewModel viewModel = activity.viewModel;
		        if (viewModel == null) {
			        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			        throw null;
		        }
		        // Total and remaining start equal, so TickObserver's first bar value is 100 -
		        // 30/30*100 = 0.
		        viewModel.restTotal = restTime;
		        viewModel.restRemaining = restTime;
		        viewModel.restTime.b(Integer.valueOf(restTime));
		        viewModel.resting = true;
		        activity.setRestVisible(true);
	        }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        workoutId = intent != null ? intent.getIntExtra(KEY_SESSION_ID, 0) : 0;
        Intent intent2 = getIntent();
        sessionId = intent2 != null ? intent2.getIntExtra(KEY_WORKOUT_SESSION_ID, 0) : 0;

        // The view model comes from ViewModelProvider, so it is created before any observer is
        // registered. All observers are registered before the repository request below starts.
        WorkoutSessionViewModel viewModel = new ViewModelProvider(this).get(WorkoutSessionViewModel.class);
        this.viewModel = viewModel;
        viewModel.state.observe(this, stateObserver);
        viewModel.action.observe(this, actionObserver);
        viewModel.errorMessage.observe(this, stateMessageObserver);
        viewModel.session.observe(this, sessionObserver);
        viewModel.elapsedTime.observe(this, timerObserver);
        viewModel.restTime.observe(this, restTimeObserver);

        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.activity_workout_session_set_recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "activity_workout_session_set_recycler");
        // The layout manager is set before the adapter; the adapter is the field created with this
        // activity as its listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.activity_workout_session_set_recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "activity_workout_session_set_recycler");
        recyclerView2.setAdapter(setAdapter);

        // Created here only. onTouchEvent throws if a touch arrives before this line runs. The
        // recycler and the video view get GestureTouchListener instances with modes 0 and 1.
        gestureDetector = new GestureDetector(this, new SwipeGestureListener(this));

        ((RecyclerView) findViewCached(R.id.activity_workout_session_set_recycler)).setOnTouchListener(new GestureTouchListener(0, this));
        ((PlayerView) findViewCached(R.id.activity_workout_session_video)).setOnTouchListener(new GestureTouchListener(1, this));

        // Each button gets a click object from the session package that holds this activity.
        ImageView closeButton = (ImageView) findViewCached(R.id.activity_workout_session_close);
        Intrinsics.checkExpressionValueIsNotNull(closeButton, "activity_workout_session_close");
        e_2.a(closeButton, null, new CloseClick(this, null), 1);
        TextView nextButton = (TextView) findViewCached(R.id.activity_workout_session_next);
        Intrinsics.checkExpressionValueIsNotNull(nextButton, "activity_workout_session_next");
        e_2.a(nextButton, null, new NextClick(this, null), 1);
        ImageView likeButton = (ImageView) findViewCached(R.id.activity_workout_session_exercise_like);
        Intrinsics.checkExpressionValueIsNotNull(likeButton, "activity_workout_session_exercise_like");
        e_2.a(likeButton, null, new LikeClick(this, null), 1);
        TextView skipButton = (TextView) findViewCached(R.id.activity_workout_session_skip_rest);
        Intrinsics.checkExpressionValueIsNotNull(skipButton, "activity_workout_session_skip_rest");
        e_2.a(skipButton, null, new SkipRestClick(this, null), 1);
        ImageView listButton = (ImageView) findViewCached(R.id.activity_workout_session_exercise_list);
        Intrinsics.checkExpressionValueIsNotNull(listButton, "activity_workout_session_exercise_list");
        e_2.a(listButton, null, new ExerciseListClick(this, null), 1);

        int sessionId = this.sessionId;
        // Both branches give state the value 1 before calling the repository. The callbacks
        // receive the view model, not the activity.
        if (sessionId != 0) {
	        viewModel.state.b(Integer.valueOf(1));
	        viewModel.getRepository().getWorkoutSession(sessionId, new SessionLoadCallback(viewModel));
        } else {
	        viewModel.state.b(Integer.valueOf(1));
	        viewModel.getRepository().startWorkoutSession(workoutId, new SessionStartCallback(viewModel));
        }
    }

    @Override
    public void onDestroy() {
        WorkoutSessionViewModel viewModel = this.viewModel;
        if (viewModel == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
	        throw null;
        }
        viewModel.timerRunning = false;
        Timer timer = viewModel.timer;
        if (timer != null) {
	        timer.cancel();
        }
        x0 player = this.player;
        if (player != null) {
	        player.B();
        }
        this.player = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        WorkoutSessionViewModel viewModel = this.viewModel;
        if (viewModel == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
	        throw null;
        }
        viewModel.timerRunning = false;
        Timer timer = viewModel.timer;
        if (timer != null) {
	        timer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        WorkoutSessionViewModel viewModel = this.viewModel;
        if (viewModel == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
	        throw null;
        }
        // timerStarted gates the restart; the first start comes from sessionObserver's startTimer
        // call.
        if (viewModel.timerStarted) {
	        viewModel.startTimer();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_workout_session;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
	        Intrinsics.throwParameterIsNullException("event");
	        throw null;
        }
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
	        throw null;
        }
        // The detector sees every event, but its result is ignored and the return value always
        // comes from super.
        gestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Increments first and renders second, then finishes when the index reaches the list size.
     * With 3 exercises, index 2 becomes 3, showCurrentExercise returns early, and 3 >= 3 sends
     * finishWorkoutSession with the view model's sessionId and elapsedSeconds.
     */
    public final void advanceExercise() {
        WorkoutSession workoutSession = this.session;
        if (workoutSession != null) {
	        exerciseIndex++;
	        showCurrentExercise();

	        if (exerciseIndex >= workoutSession.getSessionExercises().size()) {
		        WorkoutSessionViewModel viewModel = this.viewModel;
		        if (viewModel == null) {
			        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			        throw null;
		        }
		        viewModel.getRepository().finishWorkoutSession(viewModel.sessionId, viewModel.elapsedSeconds, new SessionFinishCallback(viewModel));
	        }
        }
    }

    /**
     * Renders the exercise at exerciseIndex: selection mark, like icon, name, round title, video,
     * set rows and next-button label. It returns before changing any view when the session is null
     * or the index is out of range.
     */
    public final void showCurrentExercise() {
        SessionExercise sessionExercise;
        WorkoutSession workoutSession = this.session;
        if (workoutSession != null && exerciseIndex < workoutSession.getSessionExercises().size()) {
	        ((ExerciseProgressIndicator) findViewCached(R.id.activity_workout_session_indicator)).setSelection(exerciseIndex);

	        sessionExercise = (SessionExercise) workoutSession.getSessionExercises().get(exerciseIndex);
        } else {
	        return;
        }
        ((ImageView) findViewCached(R.id.activity_workout_session_exercise_like)).setImageResource(sessionExercise.getExercise().getBookmarked() ? R.drawable.ic_exercise_like_full : R.drawable.ic_exercise_like_empty);

        TextView exerciseNameTextView = (TextView) findViewCached(R.id.activity_workout_session_exercise_name);
        Intrinsics.checkExpressionValueIsNotNull(exerciseNameTextView, "activity_workout_session_exercise_name");
        exerciseNameTextView.setText(sessionExercise.getExercise().getName());

        TextView exerciseTitleTextView = (TextView) findViewCached(R.id.activity_workout_session_exercise_title);
        Intrinsics.checkExpressionValueIsNotNull(exerciseTitleTextView, "activity_workout_session_exercise_title");
        exerciseTitleTextView.setText(sessionExercise.getRoundName());

        String vimeoUrl = sessionExercise.getExercise().getVimeoUrl();

        // The old player is released before a new one is created, so at most one instance is held
        // at a time.
        x0 player = this.player;
        if (player != null) {
	        player.B();
	        this.player = null;
        }
        this.player = e_2.a(this);

        PlayerView playerView = (PlayerView) findViewCached(R.id.activity_workout_session_video);
        Intrinsics.checkExpressionValueIsNotNull(playerView, "activity_workout_session_video");
        e_2.a(this.player, playerView, vimeoUrl);

        ArrayList<ExerciseSet> set = new ArrayList();

        // The first row carries the exercise's repeat type, repeat count and completion flag. Mask
        // 57 means the first, fourth, fifth and sixth arguments take their defaults.
        boolean completed = sessionExercise.isCompleted();

        RepeatType exerciseType = sessionExercise.getRepeatType();

        Integer repeats = sessionExercise.getRepeat();

        // the exercise's own repeats come first, followed by its sets
        set.add(new ExerciseSet(null, exerciseType, repeats, null, null, null, completed, 57, null));
        set.addAll(sessionExercise.getExerciseSets());

        // Replaces the adapter's whole list with the new rows.
        setAdapter.setItems(set);

        TextView nextButton;
        int nextButtonTextRes;

        // Only the final index shows the complete label: with 4 exercises, index 3 gets
        // complete_workout and indices 0 to 2 get next.
        if (exerciseIndex == workoutSession.getSessionExercises().size() - 1) {
	        nextButton = (TextView) findViewCached(R.id.activity_workout_session_next);
	        Intrinsics.checkExpressionValueIsNotNull(nextButton, "activity_workout_session_next");
	        nextButtonTextRes = R.string.complete_workout;
        } else {
	        nextButton = (TextView) findViewCached(R.id.activity_workout_session_next);
	        Intrinsics.checkExpressionValueIsNotNull(nextButton, "activity_workout_session_next");
	        nextButtonTextRes = R.string.next;
        }
        ViewExtensions.setTextResource(nextButton, nextButtonTextRes);
    }

    /**
     * Clears the view model's resting flag, hides the rest views (which also clears the activity's
     * flag), then moves on through advanceExercise. Both skipRest and onNext reach this path.
     */
    public final void advanceAfterRest() {
        WorkoutSessionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
	        viewModel.resting = false;
	        setRestVisible(false);
	        advanceExercise();
        } else {
	        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
	        throw null;
        }
    }

    /**
     * The rest container and skip button are shown exactly when the exercise container and next
     * button are hidden, and the reverse.
     */
    public final void setRestVisible(boolean visible) {
        resting = visible;

        LinearLayout restContainer = (LinearLayout) findViewCached(R.id.activity_workout_session_rest_container);
        Intrinsics.checkExpressionValueIsNotNull(restContainer, "activity_workout_session_rest_container");
        ViewExtensions.setVisible(restContainer, visible);

        TextView skipButton = (TextView) findViewCached(R.id.activity_workout_session_skip_rest);
        Intrinsics.checkExpressionValueIsNotNull(skipButton, "activity_workout_session_skip_rest");
        ViewExtensions.setVisible(skipButton, visible);

        ConstraintLayout exerciseContainer = (ConstraintLayout) findViewCached(R.id.activity_workout_session_exercise_container);
        Intrinsics.checkExpressionValueIsNotNull(exerciseContainer, "activity_workout_session_exercise_container");
        ViewExtensions.setVisible(exerciseContainer, !visible);

        TextView nextButton = (TextView) findViewCached(R.id.activity_workout_session_next);
        Intrinsics.checkExpressionValueIsNotNull(nextButton, "activity_workout_session_next");
        ViewExtensions.setVisible(nextButton, !visible);
    }

    /**
     * Returns null when there is no session or the index has passed the end; callers treat null as
     * nothing to do.
     */
    public final SessionExercise getCurrentSessionExercise() {
        WorkoutSession workoutSession = this.session;
        if (workoutSession != null && exerciseIndex < workoutSession.getSessionExercises().size()) {
	        return (SessionExercise) workoutSession.getSessionExercises().get(exerciseIndex);
        }
        return null;
    }

    /**
     * A null result from findViewById is stored, but get returns null for it, so that id is looked
     * up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
	        viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
	        view = findViewById(id);
	        viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean onNext() {
        WorkoutSession workoutSession = this.session;
        if (workoutSession != null) {
	        if (exerciseIndex + 1 >= workoutSession.getSessionExercises().size()) {
				return false;
	        }
	        if (resting) {
		        advanceAfterRest();
	        } else {
		        exerciseIndex++;
		        showCurrentExercise();
	        }
        }
        return false;
    }

    @Override
    public boolean onPrevious() {
        if (session != null) {
	        if (exerciseIndex == 0) {
				return false;
	        }
	        if (resting) {
		        setRestVisible(false);
	        } else {
		        exerciseIndex--;
		        showCurrentExercise();
	        }
        }
        return false;
    }

    @Override
    public void onStateChanged(int state) {
        if (state != 1) {
	        ImageView likeImageView;
	        int likeImageRes;
	        if (state != 2) {
		        if (state != 3) {
			        if (state != 4) {
				        if (state != 5) {
					        return;
				        }
				        setResult(WORKOUT_COMPLETED);
				        Toast toast = Toast.makeText(this, R.string.workout_completed, Toast.LENGTH_SHORT);
				        toast.show();
				        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
				        finish();
				        return;
			        }
			        setRestVisible(false);
			        advanceExercise();
			        return;
		        }
		        WorkoutSession workoutSession = this.session;
		        if (workoutSession != null && exerciseIndex < workoutSession.getSessionExercises().size()) {
			        workoutSession.getSessionExercises().get(exerciseIndex).getExercise().setBookmarked(true);
		        }
		        likeImageView = (ImageView) findViewCached(R.id.activity_workout_session_exercise_like);
		        likeImageRes = R.drawable.ic_exercise_like_full;
	        } else {
		        WorkoutSession workoutSession = this.session;
		        if (workoutSession != null && exerciseIndex < workoutSession.getSessionExercises().size()) {
			        workoutSession.getSessionExercises().get(exerciseIndex).getExercise().setBookmarked(false);
		        }
		        likeImageView = (ImageView) findViewCached(R.id.activity_workout_session_exercise_like);
		        likeImageRes = R.drawable.ic_exercise_like_empty;
	        }
	        likeImageView.setImageResource(likeImageRes);
        } else {
	        ((StateView) findViewCached(R.id.activity_workout_session_state_view)).showLoading();
        }
    }

    @Override
    public void onExerciseSetChanged(int repeat, int setId, boolean completed) {
        SessionExercise sessionExercise = getCurrentSessionExercise();
        if (sessionExercise != null) {
	        if (completed) {
		        WorkoutSessionViewModel viewModel = this.viewModel;
		        if (viewModel == null) {
			        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			        throw null;
		        }
		        viewModel.getRepository().finishExerciseSet(sessionExercise.getId(), setId, Integer.valueOf(repeat), true, NetworkRepositoryKt.getEmptyUnitCallback());
	        } else {
		        WorkoutSessionViewModel viewModel = this.viewModel;
		        if (viewModel == null) {
			        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			        throw null;
		        }
		        viewModel.getRepository().finishExerciseSet(sessionExercise.getId(), setId, null, false, NetworkRepositoryKt.getEmptyUnitCallback());
	        }
        }
    }

    @Override
    public void onSessionExerciseChanged(int repeat, boolean completed) {
        WorkoutSession workoutSession = this.session;
        if (workoutSession != null && exerciseIndex < workoutSession.getSessionExercises().size()) {
	        SessionExercise sessionExercise = getCurrentSessionExercise();
	        ExerciseProgressIndicator indicator;
	        if (sessionExercise != null) {
		        // The repeat count is stored locally in both cases, but the request sends it only
		        // when completed.
		        sessionExercise.setRepeat(repeat);
		        if (completed) {
			        sessionExercise.setCompleted(true);

			        WorkoutSessionViewModel viewModel = this.viewModel;
			        if (viewModel == null) {
				        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				        throw null;
			        }
			        viewModel.getRepository().finishWorkoutSessionExercise(sessionExercise.getRoundId(), sessionExercise.getId(), sessionExercise.getRepeat(), true, NetworkRepositoryKt.getEmptyUnitCallback());

			        indicator = (ExerciseProgressIndicator) findViewCached(R.id.activity_workout_session_indicator);
			        int position = exerciseIndex;
			        if (indicator == null) {
				        throw null;
			        }
			        // The slot is written only when the index lies inside the indicator's filled
			        // array; invalidate makes the indicator draw the change.
			        if (position >= 0) {
				        boolean[] colors = indicator.filled;
				        if (position < colors.length) {
					        colors[position] = true;
					        indicator.invalidate();
				        }
			        }
		        } else {
			        sessionExercise.setCompleted(false);

			        WorkoutSessionViewModel viewModel = this.viewModel;
			        if (viewModel == null) {
				        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				        throw null;
			        }
			        viewModel.getRepository().finishWorkoutSessionExercise(sessionExercise.getRoundId(), sessionExercise.getId(), null, false, NetworkRepositoryKt.getEmptyUnitCallback());

			        indicator = (ExerciseProgressIndicator) findViewCached(R.id.activity_workout_session_indicator);
			        int position = exerciseIndex;
			        if (indicator == null) {
				        throw null;
			        }
			        if (position >= 0) {
				        boolean[] colors = indicator.filled;
				        if (position < colors.length) {
					        colors[position] = false;
					        indicator.invalidate();
				        }
			        }
		        }
	        }
        }
    }

    /**
     * Only the session id extra is set, so onCreate reads workoutId as 0 and takes the load path
     * for any non-zero id.
     */
    public static final Intent createIntent(Context context, int sessionId) {
        if (context == null) {
	        Intrinsics.throwParameterIsNullException("context");
	        throw null;
        }
        Intent intent = new Intent(context, WorkoutSessionActivity.class);
        intent.putExtra(KEY_WORKOUT_SESSION_ID, sessionId);
        return intent;
    }

    /**
     * Throws if called before onCreate assigns the view model; TickObserver and sessionObserver
     * use this accessor.
     */
    public static final WorkoutSessionViewModel getViewModel(WorkoutSessionActivity activity) {
        WorkoutSessionViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
	        throw null;
        }
        return viewModel;
    }

    /**
     * Same path as ending rest early: hide the rest views and advance.
     */
    public static final void skipRest(WorkoutSessionActivity activity) {
        activity.advanceAfterRest();
    }
}
