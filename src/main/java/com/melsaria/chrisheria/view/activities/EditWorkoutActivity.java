/*
 * Lets the user edit one workout as a flat list in a FastItemAdapter. The list holds round headers
 * (Section), the exercises that follow each header, and either a "Warm Up" section or an
 * AddWarmUpHeader placeholder at index 0, with a FooterWorkout in a wrapping footer adapter.
 * Exercises reach the activity through API callbacks in two ways: saved rounds are rebuilt by
 * buildRounds and paintWorkout, and new rounds are generated by the warm-up filter in
 * itemsFiltered. Drags, dialogs and click hooks then edit the list in place. On save,
 * addWorkoutBase turns the list back into Round and Exercise data, and onCompletion() navigates
 * according to saveValue. Several methods read the same warm-up answer: the flag on workout and
 * the "Warm-up" value stored in AppPreferences.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.interfaces.InterfaceList;
import com.melsaria.chrisheria.interfaces.InterfaceListGet;
import com.melsaria.chrisheria.interfaces.InterfaceSave;
import com.melsaria.chrisheria.model.AddWarmUpHeader;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.FooterWorkout;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Round;
import com.melsaria.chrisheria.model.SaveToCollectionOption;
import com.melsaria.chrisheria.model.Section;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.view.BaseView;
import com.melsaria.chrisheria.util.API;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.view.fragments.EditValueDialog;
import com.melsaria.chrisheria.view.fragments.SaveToCollectionDialogFragment;
import com.melsaria.chrisheria.view.widget.EditWorkoutDragCallback;
import com.melsaria.chrisheria.view.widget.VideoPlayerBottomSheetDialog;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.ItemFilterListener;
import com.melsaria.chrisheria.view.widget.EditWorkoutDragCallback.ItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;

import org.parceler.Parcels;

/**
 * Receives callbacks from the drag helper, the value and collection dialogs, the adapter filter,
 * the API loaders and savers, and the static Section listener, so all edits and loads pass through
 * this one activity.
 */
public class EditWorkoutActivity extends BasePresenterActivity implements ItemTouchCallback, InterfaceList, EditValueDialog.EditValueDialogListener,
        ItemFilterListener<IItem>, InterfaceSave, InterfaceListGet, SaveToCollectionDialogFragment.SaveToCollectionDialogListener, Section.SetsValueChanged {

    private static final String TAG = "EditWorkoutActivity";
    public static final int EDIT_WORKOUT_REQUEST_CODE = 111;
    /**
     * Replaced by refreshExercises, so code holds no reference to it across a refresh; positions
     * used by the hooks and dialogs index into this adapter.
     */
    private FastItemAdapter<IItem> fastAdapter = new FastItemAdapter<>();
    /**
     * Wraps fastAdapter, so footer rows sit after all items; code reads its first item as the
     * workout footer.
     */
    private FooterAdapter<FooterWorkout> footerAdapter;
    /**
     * Set by the remove-round click hook and read when the "set_sets" dialog returns; it may be
     * null or no longer in the list by then.
     */
    private Section sectionSelected;
    /**
     * Set together with pos by the reps click hook so onSetValue knows which row to update.
     */
    private Exercise exerciseSelected;
    /**
     * Raw exercise list from the generator callback; itemsFiltered uses it by reference, removing
     * warm-ups from it and appending copies to it.
     */
    private ArrayList<IItem> exercises = new ArrayList<>();
    /**
     * Intent extra; when a program arrives without it, the activity was opened from program
     * details.
     */
    private String value = "";
    /**
     * Set when the list is generated or built empty; onSaveButtonClicked then asks for a
     * collection instead of saving to the existing one.
     */
    private boolean isNew = false;
    /**
     * From the generator callback; tells itemsFiltered whether to build a warm-up section first.
     */
    private boolean warm_up = true;
    /**
     * Number of numbered rounds, not counting the warm-up; addRound increments it to name the next
     * round.
     */
    private int totalRounds = 0;
    /**
     * How many exercises addRound and addWarmUpRound draw into a new round; set by itemsFiltered
     * from the API, by buildRounds to the size of the last round, and by buildEmptyRound to 1.
     */
    private int exercisesRound = 0;
    private int pos = 0;
    private Workout workout;
    private AppPreferences appPreferences;
    private FooterWorkout footerWorkout;
    private Program program;
    private InterfaceListGet interfaceListGet;
    private InterfaceSave interfaceSave;
    /**
     * Chooses where onCompletion() navigates after a save; every save path assigns it before
     * calling the API.
     */
    private String saveValue;
    /**
     * Index recorded when an add-exercise button is pressed; onActivityResult inserts the picked
     * exercise there.
     */
    private int addExercisePosition;
    /**
     * Kept so refreshExercises can remove the previous divider before adding a new one, otherwise
     * dividers would stack.
     */
    private DividerItemDecoration dividerDecoration;

//    WebView
    private FrameLayout mCurrentWebViewContainer;
    private static final int UNSELECTED = -1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.set_sets)
    TextView textViewSetSets;

    @BindView(R.id.no_content)
    TextView textViewNoContent;

    @BindView(R.id.name_workout)
    EditText mEditName;

    @BindView(R.id.toolbar_iv_refresh_generator)
    ImageView mRefreshGenerator;

    @BindView(R.id.toolbar_back)
    ImageView mBackButton;

    @Override
    protected void injectAppComponent() {

    }

    @Override
    protected BasePresenter<BaseView> getPresenter() {
        // No presenter drives this screen; its data comes only through the API callbacks below.
        return null;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_workout);
        ButterKnife.bind(this);
        appPreferences = new AppPreferences(this);
        // The API calls take these interface references, so their answers come back to this
        // activity's onCompletion methods.
        interfaceListGet = this;
        interfaceSave = this;
        // initUI uses the bound views, so it must run after ButterKnife.bind.
        initUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any successful result is treated as an exercise picked in
        // SearchActivity and inserted at addExercisePosition.
        if (resultCode == RESULT_OK) {
            Exercise exercise = Parcels.unwrap(data.getParcelableExtra("exercise"));
            fastAdapter.add(addExercisePosition, exercise);
            fastAdapter.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public void onReset() {
        // No-Op
    }

    @Override
    public boolean itemTouchOnMove(int old, int newPos) {

        try {
            // The lowest allowed target is 1 when no warm-up exists (index 0 is the
            // AddWarmUpHeader, so the move must go above 1), otherwise 0 (the Warm Up section).
            // For example, with no warm-up, a drag to index 1 is ignored. The upper bound keeps
            // moves inside the items and out of the footer.
            if (newPos > (workout.isHasWarmup() == false && appPreferences.getFilterWarmUp().equals("Warm-up") == false ? 1 : 0) &&
                    newPos < fastAdapter.getAdapterItems().size()) {
                // The swap moves the item one step at a time as the drag passes each row; an
                // out-of-range index is caught and logged, and true is still returned.
                java.util.Collections.swap(fastAdapter.getAdapterItems(), old, newPos);
                fastAdapter.notifyAdapterItemMoved(old, newPos);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void itemTouchDropped(int oldPosition, int newPosition) {

        // direction is +1 for a downward drag and -1 otherwise; the row compared with oldPosition
        // is the one on the side the item left from.
        int direction = (newPosition - oldPosition) > 0 ? 1 : -1;

        // Two adjacent Sections mean the round the item was dragged out of has no exercises left,
        // so the upper, empty one is removed.
        if ((oldPosition - direction) >= 0 && (oldPosition - direction) < fastAdapter.getAdapterItems().size()) {

            try {
                if (fastAdapter.getAdapterItem(oldPosition - direction) instanceof Section &&
                        fastAdapter.getAdapterItem(oldPosition) instanceof Section) {

                    // Example: a round header at 2 whose only exercise at 3 is dragged down to 5.
                    // The header of the next round shifts up to 3, so items 2 and 3 are both
                    // Sections and round 2 is removed. On an upward drag, the empty header is the
                    // one at oldPosition.
                    if (direction > 0) {
                        removeRound(oldPosition - direction);
                    } else {
                        removeRound(oldPosition);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetValue(String value, String key) {
        // Dialog results arrive here keyed by the tag given to EditValueDialog. "collection" saves
        // with the typed name; the other keys edit the selected row.
        if (key.equals("collection")) {
            saveValue = "collection";
            //Analytics
            AnalyticsUtils.trackCreateWorkout();
            saveWorkout(value);
        } else if (key.equals("set_reps_secs")) {
            try {
                // A non-numeric value throws before setReps, so the exercise is left unchanged and
                // only a toast is shown.
                exerciseSelected.setReps(Integer.parseInt(value));
                fastAdapter.set(pos, exerciseSelected);
                fastAdapter.notifyAdapterDataSetChanged();
            } catch (NumberFormatException nfe) {
                Toast.makeText(HeriaApp.getAppContext(), "Invalid value", Toast.LENGTH_SHORT).show();
            }
        } else if (key.equals("set_sets")) {
            // -1 both when no section was chosen and when the chosen one is no longer in the list;
            // nothing is changed in either case.
            int sectionPos = sectionSelected == null ? -1 : fastAdapter.getAdapterItems().indexOf(sectionSelected);
            if (sectionPos < 0) {
                return;
            }
            // The title keeps the text before its first '-', and the new set count is appended.
            // For example, "Round 2" with value 5 becomes "Round 2 - 5 Sets".
            String[] currentString = sectionSelected.title.split("-");

            try {
                // The parse happens before either field is assigned, so invalid input leaves both
                // sets and title as they were.
                sectionSelected.sets = Integer.parseInt(value);
                sectionSelected.title = currentString[0] + " - " + value + " Sets";
                fastAdapter.set(sectionPos, sectionSelected);
                fastAdapter.notifyAdapterDataSetChanged();
            } catch (NumberFormatException nfe) {
                Toast.makeText(HeriaApp.getAppContext(), "Invalid value", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.toolbar_iv_refresh_generator)
    public void refreshExercises() {
        progressBar.setVisibility(View.VISIBLE);
        workout = null;
        // The old workout and adapter are dropped, and a fresh adapter is wrapped the same way
        // initUI does it; the next exercise answer regenerates the list.
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.setHasStableIds(true);
        fastAdapter.withSelectable(true);

        HeaderAdapter headerAdapter = new HeaderAdapter();
        footerAdapter = new FooterAdapter();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Removing the stored divider before adding the new one keeps exactly one divider
        // decoration on the list.
        recyclerView.removeItemDecoration(dividerDecoration);
        dividerDecoration = dividerItemDecoration;
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(headerAdapter.wrap(footerAdapter.wrap(fastAdapter)));

        API.getExercises(this);

        // The listener must be registered on the new adapter, or the filter run by
        // initializeAdapter would never reach itemsFiltered.
        fastAdapter.getItemAdapter().getItemFilter().withItemFilterListener(this);
    }

    @OnClick(R.id.toolbar_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When opened from a program, program details is reopened with CLEAR_TOP before this
        // activity closes, so the user lands on the program.
        if (program != null) {
            Intent intent = new Intent(this, ProgramDetailsActivity.class);
            intent.putExtra("program", Parcels.wrap(program));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        super.onBackPressed();
    }

    private void initUI() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        makeStatusBarTransparent();
        changeTitle(getResources().getString(R.string.edit_workout));
        makeToolbarBlack();
        hideProfileImage();

        // Value converted from 20 dp to pixels for the left padding of the back button.
        mBackButton.setPadding((int) UIUtils.dp2px(getResources(), 20), 0, 0, 0);

        // Section holds one static listener; onDestroy clears it only while it still points here.
        Section.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new SlideInDownAnimator());
        //create our FastAdapter
        fastAdapter = new FastItemAdapter<>();
        //configure the fastAdapter
        fastAdapter.setHasStableIds(true);
        fastAdapter.withSelectable(true);

        HeaderAdapter headerAdapter = new HeaderAdapter();
        footerAdapter = new FooterAdapter();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration = dividerItemDecoration;
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(headerAdapter.wrap(footerAdapter.wrap(fastAdapter)));

        //drag n drop
        EditWorkoutDragCallback touchCallback = new EditWorkoutDragCallback(this);
        // The drag callback reports moves and drops back to itemTouchOnMove and itemTouchDropped.
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback); // Create ItemTouchHelper and pass with parameter the SimpleCallback
        touchHelper.attachToRecyclerView(recyclerView);

        textViewNoContent.setVisibility(View.GONE);
        footerWorkout = new FooterWorkout();

        // There are three starts. A program without "value" fetches exercises. A workout in the
        // intent is shown and then loaded in full. With neither, the refresh icon is shown and a
        // new workout is generated.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            program = Parcels.unwrap(bundle.getParcelable("program"));
            value = bundle.getString("value");

            if (program != null && value == null) {
                //called from program details
                progressBar.setVisibility(View.VISIBLE);
                API.getExercises(this);
            } else {

                //check if workout was sent or is null
                workout = Parcels.unwrap(bundle.getParcelable("workout"));

                // initializeAdapter then requests this workout's saved exercises, because the
                // workout is non-null and "emptyWorkout" is not set.
                if (workout != null) {

                    mEditName.setText(workout.getName());

                    initializeAdapter();
                } else {
                    //show the refresh icon
                    mRefreshGenerator.setVisibility(View.VISIBLE);

                    //need to get the exercises
                    progressBar.setVisibility(View.VISIBLE);
                    API.getExercises(this);
                }
            }
        }

        textViewSetSets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialogSets();
            }
        });

        mBackButton.setImageDrawable(getResources().getDrawable(R.drawable.quit_setup_icon));
        //add the items we want to use with our Filter
        fastAdapter.getItemAdapter().getItemFilter().withItemFilterListener(this);
    }

    public void initializeAdapter(){
        Log.d(TAG, "initializeAdapter: ");

        // The saved workout's own exercise list, if any, replaces whatever the field held before.
        if (workout != null) {
            exercises.clear();

            if (workout.getExercises() != null) {
                exercises.addAll(workout.getExercises());
            }
        }

        fastAdapter.withSelectable(true);

        // These rows are shown at once; paintWorkout or itemsFiltered clear the adapter when the
        // full answer arrives.
        if (!exercises.isEmpty()) {
            fastAdapter.add(exercises);
        }

        // itemsFiltered uses the filter results as the warm-up exercises, so an item stays in the
        // results only where this returns false: exercises whose warm-up value equals the
        // constraint. Sections and other rows are never in the results.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<IItem>() {
            @Override
            public boolean filter(IItem item, CharSequence constraint) {

                if (item instanceof Exercise) {
                    return !((Exercise) item).getWarmUp().equals(constraint);
                }

                return true;
            }
        });

        // Each hook binds to one child view of one holder type and returns null for other rows, so
        // a click reaches only the matching handler with that row's adapter position.
        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof Exercise.ExerciseViewHolder) {
                    return ((Exercise.ExerciseViewHolder) viewHolder).removeExerciseIV;
                }

                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                removeExercise(position);
            }
        });

        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {

                if (viewHolder instanceof Exercise.ExerciseViewHolder) {
                    return ((Exercise.ExerciseViewHolder) viewHolder).textViewReps;
                }

                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {

                // The current text of the reps view is passed on, so the dialog opens with the
                // value already shown.
                exerciseSelected = (Exercise) item;
                pos = position;
                dialogReps(((TextView) v).getText().toString());
            }
        });

        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof AddWarmUpHeader.ViewHolder) {
                    return ((AddWarmUpHeader.ViewHolder) viewHolder).mAddWarmupRootLL;
                }

                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                addWarmUpRound();
            }
        });

        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof FooterWorkout.ViewHolder) {
                    return ((FooterWorkout.ViewHolder) viewHolder).mAddRoundLL;
                }

                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                addRound();
            }
        });

        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof FooterWorkout.ViewHolder) {
                    return ((FooterWorkout.ViewHolder) viewHolder).mAddExerciseRL;
                }

                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                addExercise(position);
            }
        });

        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof Section.ViewHolder) {
                    return ((Section.ViewHolder) viewHolder).removeRound;
                }

                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                // Remembered before removal; onSetValue later finds it missing from the list and
                // does nothing.
                sectionSelected = (Section) item;
                removeRound(position);
            }
        });

        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof Section.ViewHolder) {
                    return ((Section.ViewHolder) viewHolder).mAddExerciseRL;
                }

                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                addExercise(position);
            }
        });

        // Tapping an exercise row outside the hooked child views plays its video; returning true
        // consumes the click.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IItem>() {
            @Override
            public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
                if (item instanceof Exercise) {

                    Exercise exercise = (Exercise) item;
                    expandAndPlayVideo(exercise, position);
                }

                return true;
            }
        });

        // "emptyWorkout" starts a blank workout. Otherwise an intent workout is loaded from the
        // API, and with no workout the list is generated through the filter.
        Bundle bundle = getIntent().getExtras();
        boolean isEmpty;

        if (bundle != null) {
            isEmpty = bundle.getBoolean("emptyWorkout", false);
        } else {
            isEmpty = false;
        }

        // buildEmptyRound does nothing when workout is null, so a blank start still needs a
        // workout passed in the intent.
        if (isEmpty) {
            //build new workout
            isNew = true;
            buildEmptyRound();
        } else {

            // The "exercises" tagged answer comes back through onCompletion(List, String), which
            // rebuilds the rounds.
            if (workout != null) {
                progressBar.setVisibility(View.VISIBLE);
                API.getExercises(interfaceListGet, workout, program, appPreferences.getUser().getUid());
            } else {
                // Filtering by "Warm-up" triggers itemsFiltered, which replaces the list with
                // generated rounds.
                fastAdapter.filter("Warm-up");
            }
        }
    }

    public void addExercise(int position) {
        Intent intent = new Intent(this, SearchActivity.class);
        // The exercise chosen in SearchActivity is inserted at this recorded position in
        // onActivityResult.
        addExercisePosition = position;
        startActivityForResult(intent, 1);
    }

    public void addRound() {
        // Numbering ignores the warm-up: with two rounds present, the next header becomes "Round
        // 3".
        totalRounds++;

        int pos = fastAdapter.getAdapterItems().size();

        // The new round always starts with 3 sets and is appended after every existing item.
        Section section = new Section("Round " + totalRounds, 3);
        fastAdapter.add(pos, section);

        int contPos = 0;

        // One copy of the stored pool is shuffled and drawn from. No pool is stored until a
        // workout was generated or loaded, and then the round starts without exercises.
        List<Exercise> pool = appPreferences.getExercises();
        if (pool == null) {
            pool = new ArrayList<>();
        }
        java.util.Collections.shuffle(pool);

        for (Exercise ex : pool) {
            // Only the first exercisesRound exercises of the shuffled pool are used. Each is
            // copied into a new Exercise, so edits to it don't touch the pool entries. For
            // example, with exercisesRound 3 and a pool of 10, three copies follow the header.
            if (contPos < exercisesRound) {
                Exercise exercise = new Exercise(ex.getName(), ex.getVideoURL(), ex.getWorkoutType(),
                        ex.getStyle(), ex.getDifficultyLevel(), ex.getMuscleGroup(), ex.getWarmUp(),
                        ex.getRepeatHigh(), ex.getRepeatLow(), ex.getTimeHigh(), ex.getTimeLow());
                pos++;
                fastAdapter.add(pos, exercise);
                contPos++;
            }
        }

        // Once a round exists, the footer shows its add-exercise control again.
        if (footerAdapter.getAdapterItemCount() > 0)
            footerAdapter.getAdapterItem(0).showAddExercise(true);

        // Needs workout to be set; the round at index 1 is marked as following a warm-up.
        if (workout.isHasWarmup()) {
            if (fastAdapter.getAdapterItemCount() > 1 && fastAdapter.getAdapterItem(1) instanceof Section) {
                ((Section) fastAdapter.getAdapterItem(1)).setWorkoutHasWarmup(true);
            }
        }

        fastAdapter.notifyAdapterDataSetChanged();
    }

    public void addWarmUpRound() {
        // The stored "Warm-up" answer is what the drag guard, removeRound and the saves read, so
        // it is updated together with the workout flag.
        workout.setHasWarmup(true);
        appPreferences.saveFilterWarmUp("Warm-up");

        int pos = 0;

        Section section = new Section("Warm Up", 3);
        // set replaces the AddWarmUpHeader at index 0 with the warm-up section instead of
        // inserting, so the numbered rounds keep their positions. Its exercises are then inserted
        // from index 1.
        fastAdapter.set(pos, section);

        int contPos = 0;

        // One copy of the stored pool is shuffled and drawn from. No pool is stored until a
        // workout was generated or loaded, and then the round starts without exercises.
        List<Exercise> pool = appPreferences.getExercises();
        if (pool == null) {
            pool = new ArrayList<>();
        }
        java.util.Collections.shuffle(pool);

        for (Exercise ex : pool) {
            if (contPos < exercisesRound) {
                Exercise exercise = new Exercise(ex.getName(), ex.getVideoURL(), ex.getWorkoutType(),
                        ex.getStyle(), ex.getDifficultyLevel(), ex.getMuscleGroup(), ex.getWarmUp(),
                        ex.getRepeatHigh(), ex.getRepeatLow(), ex.getTimeHigh(), ex.getTimeLow());
                pos++;
                fastAdapter.add(pos, exercise);
                contPos++;
            }
        }

        if (footerAdapter.getAdapterItemCount() > 0)
            footerAdapter.getAdapterItem(0).showAddExercise(true);

        // The first numbered round, now at index 1 after the warm-up, is told the workout has a
        // warm-up.
        if (fastAdapter.getAdapterItemCount() > 1 && fastAdapter.getAdapterItem(1) instanceof Section) {
            ((Section) fastAdapter.getAdapterItem(1)).setWorkoutHasWarmup(true);
        }

        fastAdapter.notifyAdapterDataSetChanged();
    }

    public void removeRound(int pos) {
        if (workout != null) {

            // Counts the header itself plus each Exercise directly after it. For example, a header
            // at 4 followed by two exercises and another header at 7 gives 3, so items 4 to 6 are
            // removed.
            int contRound = 1;
            int size = fastAdapter.getAdapterItems().size();

            for (int i = pos + 1; i < size; i++) {
                if (fastAdapter.getAdapterItem(i) instanceof Exercise) {
                    contRound++;
                } else {
                    break;
                }
            }

            // Removing index 0 when a warm-up is recorded clears both warm-up flags; otherwise a
            // numbered round was removed, so the count drops.
            if (pos == 0) {
                if (workout.isHasWarmup()) {
                    removeWarmUpRound();
                } else if (appPreferences.getFilterWarmUp().equals("Warm-up")) {
                    removeWarmUpRound();
                } else {
                    totalRounds--;

                }
            } else {
                totalRounds--;
            }

            fastAdapter.removeItemRange(pos, contRound);
            // With a warm-up still present, index 0 is rewritten as a fresh "Warm Up" section of 3
            // sets. Without one, the AddWarmUpHeader is put back at 0 unless it is already there.
            if (workout.isHasWarmup()) {
                fastAdapter.set(0, new Section("Warm Up", 3));
            } else if (fastAdapter.getAdapterItemCount() != 0) {
                if (!(fastAdapter.getAdapterItem(0) instanceof AddWarmUpHeader)) {
                    fastAdapter.add(0, new AddWarmUpHeader());
                }
            } else {
                fastAdapter.add(0, new AddWarmUpHeader());
            }

            // Every Section from index 1 onward is renamed "Round 1", "Round 2" and so on in list
            // order. This closes the gap left by the removal and drops any " - N Sets" suffix.
            // Index 0 is skipped, so the warm-up keeps its name.
            int i = 1;
            for (int j = 1; j < fastAdapter.getAdapterItems().size(); j++) {
                if (fastAdapter.getAdapterItem(j) instanceof Section) {
                    Section section = (Section) fastAdapter.getAdapterItem(j);
                    String roundTitle = "Round ";
                    section.title = roundTitle + i;
                    fastAdapter.set(j, section);
                    i++;
                }
            }

            // With no round left, the list holds just the AddWarmUpHeader (1 item) or, with a
            // warm-up, nothing counted here (0), and the footer hides its add-exercise control.
            int warmUpConstant = workout.isHasWarmup() ? 0 : 1;

            if (fastAdapter.getAdapterItemCount() == warmUpConstant)
                footerAdapter.getAdapterItem(0).showAddExercise(false);

            // The first numbered round at index 1 gets the warm-up flag that matches the workout
            // after the removal.
            if (!workout.isHasWarmup() && fastAdapter.getAdapterItemCount() > 1 && fastAdapter.getAdapterItem(1) instanceof Section) {
                ((Section) fastAdapter.getAdapterItem(1)).setWorkoutHasWarmup(false);
            } else if (fastAdapter.getAdapterItemCount() > 1 && fastAdapter.getAdapterItem(1) instanceof Section) {
                ((Section) fastAdapter.getAdapterItem(1)).setWorkoutHasWarmup(true);
            }

            fastAdapter.notifyAdapterDataSetChanged();
        }
    }

    private void removeWarmUpRound() {
        workout.setHasWarmup(false);
        appPreferences.saveFilterWarmUp("No Warm-up");
    }

    public void removeExercise(int pos) {
        // After the removal, the row that followed the exercise sits at pos, which the next check
        // relies on.
        fastAdapter.remove(pos);
        checkAndRemoveEmptyRound(pos);
    }

    private void checkAndRemoveEmptyRound(int pos) {
        // Two Sections at pos-1 and pos mean the exercise was the last in its round, so that round
        // is removed. For example, removing the only exercise at 3 between headers at 2 and 4
        // removes round 2. When the removed row was the last item, pos is past the end and no
        // check is made.
        if (pos > 0 && pos < fastAdapter.getAdapterItems().size() && fastAdapter.getAdapterItem(pos) instanceof Section) {
            if (fastAdapter.getAdapterItem(pos - 1) instanceof Section) {
                removeRound(pos - 1);
            }
        }
    }

    public void dialogSets() {

        // The entered value comes back through onSetValue under the key "set_sets".
        EditValueDialog fragment = EditValueDialog.newInstance(this, "set_sets");
        fragment.show(getFragmentManager(), "set_sets");
    }

    public void dialogReps(String value) {

        // The entered value comes back through onSetValue under "set_reps_secs", applied to
        // exerciseSelected at pos.
        EditValueDialog fragment = EditValueDialog.newInstance(this, "set_reps_secs", value);
        fragment.show(getFragmentManager(), "set_reps_secs");
    }

    @Override
    public void itemsFiltered(@Nullable CharSequence constraint, @Nullable List<IItem> results) {
        // Builds a new workout from the generator answer: an optional warm-up section, then
        // numbered rounds of exercisesRound exercises each, and finally a new Workout object.
        boolean insertWarmUp = warm_up;
        List<Exercise> aux = (List) results;
        isNew = true;
        // array is the same list as the exercises field, so removals and added copies below also
        // change the field.
        ArrayList<IItem> array = exercises;
        List<IItem> warmUpList = new ArrayList<>();

        // Rows added by initializeAdapter are cleared; the generated list always has two numbered
        // rounds.
        fastAdapter.clear();
        totalRounds = 2;

        int pos = 0;
        // With a warm-up, each warm-up result is moved out of the pool into a "Warm Up" section at
        // index 0 with identifier 0.
        if (insertWarmUp) {

            totalRounds = 2;

            for (Exercise exercise : aux) {
                warmUpList.add(exercise);
                array.remove(exercise);
            }
            fastAdapter.add(0, new Section("Warm Up", 3).withIdentifier(pos));
            pos++;
            fastAdapter.add(1, warmUpList.subList(0, warmUpList.size()));
            pos += warmUpList.size();
        } else {
            // Without a warm-up, warm-up exercises are only removed, so they never land in a
            // numbered round.
            for (Exercise e : aux) {
                if (e.getWarmUp().equals("Warm-up")) {
                    array.remove(e);
                }
            }
        }

        java.util.Collections.shuffle(array);

        // The per-round size comes from the API and is also used later when rounds are added by
        // hand.
        exercisesRound = API.getExercisesRound();

        int i = 1;
        int contEj = 0;
        // For each round, a header is added, then the slice of the shuffled pool from contEj to
        // contEj + exercisesRound.
        while (i <= totalRounds) {
            try {
                fastAdapter.add(pos, new Section("Round " + i, 3).withIdentifier(pos));
                pos++;

                // auxDiff is how many unused exercises remain. When it is short, copies of the
                // first pool entries are appended to the same list so the slice fits. Example:
                // exercisesRound 4 and a pool of 6. Round 1 takes 0 to 4. Round 2 has 2 left, gets
                // 2 copies appended (size 8), and takes 4 to 8.
                int auxDiff = (exercises.size() - contEj);
                if (auxDiff < exercisesRound) {

                    for (int j = 0; j < exercisesRound - auxDiff; j++) {
                        if (array.get(j) != null) {
                            Exercise ex = (Exercise) array.get(j);
                            exercises.add(new Exercise(ex.getName(), ex.getVideoURL(), ex.getWorkoutType(),
                                    ex.getStyle(), ex.getDifficultyLevel(), ex.getMuscleGroup(), ex.getWarmUp(),
                                    ex.getRepeatHigh(), ex.getRepeatLow(), ex.getTimeHigh(), ex.getTimeLow()));
                        }
                    }
                    fastAdapter.add(pos, array.subList(contEj, exercisesRound + contEj));
                } else {
                    fastAdapter.add(pos, array.subList(contEj, exercisesRound + contEj));
                }

                pos += exercisesRound;

                contEj += exercisesRound;
                i++;
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                break;
            }
        }

        // Without a warm-up, the placeholder shifts every row down by one; the drag guard's lower
        // bound of 1 matches this layout.
        if (!insertWarmUp) {
            fastAdapter.add(0, new AddWarmUpHeader());
        }
        footerAdapter.add(footerWorkout);

        // The new workout takes the typed name and "No Collection", the warm-up choice, and the
        // type, style and difficulty stored in preferences.
        String name = mEditName.getText().toString();
        workout = new Workout(name, "No Collection");
        workout.setHasWarmup(insertWarmUp);
        workout.setWorkoutType(appPreferences.getFilterType());
        workout.setWorkoutStyle(appPreferences.getFilterStyle());
        workout.setWorkoutDifficulty(appPreferences.getFilterDifficulty());
    }

    @Override
    public void onCompletion(ArrayList<IItem> exercises, boolean warm_up) {
        this.exercises = exercises;
        this.warm_up = warm_up;
        progressBar.setVisibility(View.GONE);

        // Fewer than 4 exercises shows the no-content message instead of building a list.
        if (this.exercises.size() >= 4) {
            initializeAdapter();
        } else {
            textViewNoContent.setVisibility(View.VISIBLE);
            this.exercises.clear();
        }
    }

    @Override
    public void onCompletion() {
        Log.d(TAG, "onCompletion: Workout Successfully Saved");

        progressBar.setVisibility(View.GONE);
        // saveValue is set by the save path that started the request. "edit" returns the saved
        // workout to the caller as RESULT_OK. "program" reopens program details. The other two
        // values open the workout tabs, "schedule" with the calendar shown.
        if (saveValue.equals("schedule")) {
            Intent intent = new Intent(this, TabsWorkoutActivity.class);
            intent.putExtra("SHOW_CALENDAR_FRAGMENT", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (saveValue.equals("collection")) {
            Intent intent = new Intent(this, TabsWorkoutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (saveValue.equals("program")) {
            Intent intent = new Intent(this, ProgramDetailsActivity.class);
            intent.putExtra("program", Parcels.wrap(program));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (saveValue.equals("edit")) {
            Intent intent = new Intent();
            intent.putExtra("workout", Parcels.wrap(workout));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public <T> void onCompletion(List<T> list, String tag) {
        try {
            if (tag.equals("exercises")) {
                // The cast itself is unchecked, so a wrong element type fails inside buildRounds.
                // That error is caught below and logged, and the progress bar stays visible.
                buildRounds((List<Exercise>) list);
                progressBar.setVisibility(View.GONE);
            }
        } catch (ClassCastException e) {
            Log.e(TAG, "onCompletion: ", e);
        }
    }

    public void callDialogFragment() {
        SaveToCollectionDialogFragment fragment = SaveToCollectionDialogFragment.newInstance(EditWorkoutActivity.this);
        fragment.show(getFragmentManager(), "SaveToCollectionDialogFragment");
    }

    private void buildEmptyRound() {
        // A single "Round 1" of 3 sets with no exercises; exercisesRound becomes 1, so each round
        // added later draws one exercise.
        if (workout != null) {
            //create the rounds
            ArrayList<Round> roundsGenerated = new ArrayList<>();
            roundsGenerated.add(new Round("Round " + 1, 3));
            exercisesRound = 1;

            workout.setRounds(roundsGenerated);
            paintWorkout();
        }
    }

    public void buildRounds(List<Exercise> exercises) {
        if (workout != null) {
            ArrayList<Round> roundsGenerated = new ArrayList<>();

            if (exercises != null) {
                // The fetched list is stored as the pool that addRound and addWarmUpRound draw
                // from.
                appPreferences.setExercises(exercises);
                Collections.sort(exercises, new SortRoundComparator());

                for (Exercise e : exercises) {
                    // A round position of 0 becomes the warm-up round; a stored set count of 0
                    // falls back to 3. A round is added only when the list does not already
                    // contain an equal one.
                    int numberSets = e.getTotalSets() == 0 ? 3 : e.getTotalSets();
                    Round round = e.getRoundPosition() == 0 ? new Round("Warm Up ", numberSets) : new Round("Round " + String.valueOf(e.getRoundPosition()), numberSets);
                    if (!roundsGenerated.contains(round)) {
                        round.setPosition(e.getRoundPosition());
                        roundsGenerated.add(round);
                    }
                }

                //add the exercises
                for (Round r : roundsGenerated) {
                    // Exercises are grouped by round position and ordered by exercise position.
                    // For example, round positions 0,0,1,1,1 give a two-exercise "Warm Up " round
                    // and a three-exercise "Round 1".
                    ArrayList<Exercise> section = new ArrayList<>();
                    for (Exercise item : exercises) {
                        if (item.getRoundPosition() == r.getPosition()) {
                            section.add(item);
                        }
                    }

                    Collections.sort(section, new ExerciseRoundComparator());

                    r.setExercises(section);
                    roundsGenerated.set(roundsGenerated.indexOf(r), r);
                    // Overwritten for each round, so it ends as the size of the last round, which
                    // is the size new rounds will get.
                    exercisesRound = r.getExercises().size();
                }

                workout.setRounds(roundsGenerated);

                paintWorkout();
            }
        }
    }

    /**
     * function to paint existing workout
     * after we have received the exercises
     *
     */

    public void paintWorkout() {

        // Clearing first means a second paint replaces the rows instead of appending to them.
        fastAdapter.clear();

        // The drag guard, removeRound and the saves read the warm-up answer, so it is set to the
        // workout shown here instead of being left from an earlier workout or generator answer.
        appPreferences.saveFilterWarmUp(workout.isHasWarmup() ? "Warm-up" : "No Warm-up");

        List<IItem> exercisesList = new ArrayList<>();

        int pos = 0;

        if (workout.getRounds() != null) {

            //set total rounds
            totalRounds = workout.getRounds().size();

            // The warm-up round is not counted in totalRounds; without one, the AddWarmUpHeader
            // takes index 0 and the rounds start at 1.
            if (workout.isHasWarmup()) {
                totalRounds--;
            } else {
                fastAdapter.add(pos, new AddWarmUpHeader());
                pos++;
            }

            // Each round becomes a Section whose identifier is its adapter position, followed by
            // its exercises in stored order.
            for (Round r : workout.getRounds()) {
                fastAdapter.add(pos, new Section(r.getName(), r.getTotalSets()).withIdentifier(pos));
                pos++;
                exercisesList.clear();

                if (r.getExercises() != null) {
                    for (Exercise e : r.getExercises()) {
                        exercisesList.add(e);
                    }

                    fastAdapter.add(pos, exercisesList);
                    pos += exercisesList.size();
                }
            }

            FooterWorkout footerWorkout = new FooterWorkout();

            // A count of 1 here means only the placeholder or one empty header is shown, so the
            // footer hides its add-exercise control.
            if (fastAdapter.getAdapterItemCount() == 1) {
                footerWorkout.showAddExercise(false);
            }

            footerAdapter.add(footerWorkout);
        }
    }

    public void saveWorkoutProgram() {
        // The workout is read again from the intent, replacing the one in memory when the intent
        // carries one, before the list is converted back into rounds.
        Workout intentWorkout = Parcels.unwrap(getIntent().getExtras().getParcelable("workout"));
        // A workout from the intent replaces the one in memory; without one, the current workout
        // is saved.
        if (intentWorkout != null) {
            workout = intentWorkout;
        }
        String name = mEditName.getText().toString();
        if (workout != null) {
            workout.setName(name);
            workout.setCollection("");

            // Fields left blank fall back to the stored generator answers: time when 0, difficulty
            // and style when empty, muscles and type when null.
            if (workout.getWorkoutTime() == 0) {
                workout.setWorkoutTime(appPreferences.getFilterTime());
            }

            if (workout.getWorkoutDifficulty().isEmpty()) {
                workout.setWorkoutDifficulty(appPreferences.getFilterDifficulty());
            }

            if (workout.getWorkoutStyle().isEmpty()) {
                workout.setWorkoutStyle(appPreferences.getFilterStyle());
            }

            if (workout.getWorkoutMuscles() == null) {
                workout.setWorkoutMuscles(appPreferences.getFilterMuscle());
            }

            if (workout.getWorkoutType() == null) {
                workout.setWorkoutType(appPreferences.getFilterType());
            }

            // Unlike saveWorkout, the flag is also cleared when the stored answer is not
            // "Warm-up".
            if (appPreferences.getFilterWarmUp().equals("Warm-up")) {
                workout.setHasWarmup(true);
            } else {
                workout.setHasWarmup(false);
            }

            //Analytics
            AnalyticsUtils.trackSaveWorkout();

            // Must run before the save call so the workout carries the rounds as the list
            // currently shows them.
            addWorkoutBase();

            progressBar.setVisibility(View.VISIBLE);
            API.saveProgram(interfaceSave, workout, program, appPreferences.getUser().getUid());
        }
    }

    public void saveWorkout(String collection) {
        // Returns quietly when no workout exists, so no request is made and onCompletion() is not
        // reached.
        if (workout == null) {
            return;
        }
        String name = mEditName.getText().toString();
        workout.setName(name);
        workout.setCollection(collection);

        if (workout.getWorkoutTime() == 0) {
            workout.setWorkoutTime(appPreferences.getFilterTime());
        }

        if (workout.getWorkoutDifficulty().isEmpty()) {
            workout.setWorkoutDifficulty(appPreferences.getFilterDifficulty());
        }

        if (workout.getWorkoutStyle().isEmpty()) {
            workout.setWorkoutStyle(appPreferences.getFilterStyle());
        }

        if (workout.getWorkoutMuscles() == null) {
            workout.setWorkoutMuscles(appPreferences.getFilterMuscle());
        }

        if (workout.getWorkoutType() == null) {
            workout.setWorkoutType(appPreferences.getFilterType());
        }

        // The flag is only raised here, never cleared, so a warm-up removed earlier stays cleared
        // only through removeWarmUpRound.
        if (appPreferences.getFilterWarmUp().equals("Warm-up")) {
            workout.setHasWarmup(true);
        }

        addWorkoutBase();

        progressBar.setVisibility(View.VISIBLE);
        API.saveWorkout(interfaceSave, workout, appPreferences.getUser().getUid());
    }

    /**
     * function to parse the rounds, exercises
     * to save the workout
     */

    public void addWorkoutBase() {
        ArrayList<Exercise> exercisesList = new ArrayList<>();
        ArrayList<Exercise> exercises = null;
        ArrayList<Round> rounds = new ArrayList<>();
        int exercisePosition = 0;

        // Starting at -1 with a warm-up gives the warm-up section round position 0 and the first
        // numbered round 1. Without one, the first round also gets 1. This matches buildRounds,
        // which reads position 0 as the warm-up.
        int roundPosition = !workout.isHasWarmup() ? 0 : -1;
        String position = "";
        Round round = null;
        int totalSets = 3;

        // Walks the rows in display order. Each Section opens a new Round, and each following
        // Exercise is stamped with that round's title, round position, set count and its index
        // within the round.
        for (IItem item : fastAdapter.getAdapterItems()) {

            if (item instanceof Section) {
                roundPosition++;
                Section section = (Section) item;
                position = section.title;
                totalSets = section.sets;
                round = new Round(position, totalSets);
                exercises = new ArrayList<>();
                // The Round's position is its adapter index, not the round position given to its
                // exercises.
                round.setPosition(fastAdapter.getAdapterPosition(item));
                exercisePosition = 0;
            }

            if (item instanceof Exercise) {
                Exercise exercise = (Exercise) item;
                exercise.setSeccion(position);
                exercise.setRound(position);
                exercise.setRoundPosition(roundPosition);
                exercise.setTotalSets(totalSets);
                exercise.setExercisePosition(exercisePosition);
                // Exercises before the first Section are stamped but not collected, because no
                // round list exists yet.
                if (exercise != null && exercises != null) {
                    exercises.add(exercise);
                    round.setExercises(exercises);
                    exercisesList.add(exercise);
                    exercisePosition++;
                }
            }

            // Checked after every row, so each round joins the list right after its header is
            // seen. Example with no warm-up: placeholder, "Round 1" with two exercises (positions
            // 0 and 1), then "Round 2" with one (position 0).
            if (round != null && !rounds.contains(round)) {
                rounds.add(round);
            }
        }

        workout.setExercises(exercisesList);
        workout.setRounds(rounds);
    }

    @Override
    public void onDialogItemSelected(SaveToCollectionOption saveToCollectionOption) {
        // Options are told apart by whether their name contains the localized strings. Any other
        // option's name is used as the collection name for a direct save.
        if (saveToCollectionOption.getName().contains(getResources().getString(R.string.save_to_collection))) {
//            EXISTING COLLECTION
            SaveToCollectionDialogFragment fragment = SaveToCollectionDialogFragment.newInstance(this);
            fragment.show(getFragmentManager(), "save");
        } else if (saveToCollectionOption.getName().contains(getResources().getString(R.string.new_collection))) {
//            NEW COLLECTION
            EditValueDialog fragment = EditValueDialog.newInstance(this, "collection");
            fragment.show(getFragmentManager(), "collection");
        } else {
//            WITHOUT COLLECTION
            saveValue = "collection";
            AnalyticsUtils.trackCreateWorkout();
            saveWorkout(saveToCollectionOption.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so a listener registered by a newer instance is
        // not wiped.
        if (Section.mListener == this) {
            Section.setListener(null);
        }

//        Stop video when closing activity
        if(mCurrentWebViewContainer!= null) {
            stopVideoPlayback(mCurrentWebViewContainer);
        }
    }

    @Override
    public void setsChanged() {
        fastAdapter.notifyAdapterDataSetChanged();
    }

    private void expandAndPlayVideo(Exercise exercise, int position) {
        String workoutVideoUlr = "https://player.vimeo.com/video/" + exercise.getVideoURL().split("/")[3]
                + "?autoplay=1&loop=1" + "&quality=540p";

        VideoPlayerBottomSheetDialog expandedCustomDialogFragment = VideoPlayerBottomSheetDialog.
                newInstance(workoutVideoUlr, exercise.getName());

        expandedCustomDialogFragment.show(getSupportFragmentManager(), expandedCustomDialogFragment.getTag());

        //Analytics
        AnalyticsUtils.trackWatchVideo(exercise, "Edit workout");
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClicked() {
        //Hide keyboard
        UIUtils.hideKeyboard(this, mEditName);

        // A blank name stops the save before any request is sent.
        if (mEditName.getText().toString().isEmpty()) {
            Toast.makeText(this, R.string.enter_workout_name_before_saving, Toast.LENGTH_SHORT).show();
            return;
        }

        // With a program, the save goes to the program; a program that already lists workouts uses
        // "edit", so the saved workout is returned to the caller.
        if (program != null) {
            //we have a program, save there
            if (program.getWorkouts() != null) {
                saveValue = "edit";
                saveWorkoutProgram();
            } else {
                saveValue = "program";
                saveWorkoutProgram();
            }
        } else if (!isNew && workout != null) {
            //edit existing workout
            saveValue = "edit";
            // An existing workout with no collection is not saved and nothing else happens.
            if (workout.getCollection() != null) {
                //Analytics
                AnalyticsUtils.trackSaveWorkout();
                saveWorkout(workout.getCollection());
            }
        } else {
            //call dialog fragment for choose a collection workout
            callDialogFragment();
        }
    }


    /**
     * Orders exercises by ascending round position, so buildRounds meets the warm-up (position 0)
     * first.
     */
    public class SortRoundComparator implements Comparator<Exercise> {
        @Override
        public int compare(Exercise o1, Exercise o2) {
            return o1.getRoundPosition() - o2.getRoundPosition();
        }
    }

    /**
     * Orders the exercises of one round by their stored position within that round.
     */
    public class ExerciseRoundComparator implements Comparator<Exercise> {
        @Override
        public int compare(Exercise o1, Exercise o2) {
            return o1.getExercisePosition() - o2.getExercisePosition();
        }
    }
}
