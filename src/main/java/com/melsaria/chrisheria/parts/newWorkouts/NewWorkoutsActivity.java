/*
 * An Android screen that lists workouts page by page, with a search box, a row of filter chips and
 * an optional YouTube mode read from the launching intent. The view model's state LiveData drives
 * the workout list and the full-screen state view, and its filters LiveData rebuilds the chips.
 * Chip changes go back to the view model through its onFiltersChanged callback. Scrolling, search
 * and button taps reach the view model through helper listeners built with this activity. The view
 * model field is read by setupViews, loadData and viewModelOf, so setupViewModel has to run before
 * any of them.
 */
package com.melsaria.chrisheria.parts.newWorkouts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.data.models.Level;
import com.melsaria.chrisheria.data.models.Tuple;
import com.melsaria.chrisheria.data.models.Workout;
import com.melsaria.chrisheria.data.models.WorkoutCategory;
import com.melsaria.chrisheria.data.models.WorkoutFilterModel;
import com.melsaria.chrisheria.data.models.WorkoutStyle;
import com.melsaria.chrisheria.parts.workout.multiLevelWorkout.MultiLevelWorkoutActivity;
import com.melsaria.chrisheria.ui.components.HeaderBar;
import com.melsaria.chrisheria.ui.components.StateView;

import app.common.main.databinding.ActivityNewWorkoutsBinding;
import app.common.main.list.adapters.FiltersAdapter;
import app.common.main.list.adapters.WorkoutsAdapter;
import app.common.main.screens.newworkouts.LoadMoreListener;
import app.common.main.screens.newworkouts.NewWorkoutsViewModel;
import app.common.main.screens.newworkouts.SearchListener;
import app.common.main.screens.newworkouts.WorkoutsItemDecoration;
import app.common.main.ui.base.BaseActivity;
import app.common.main.ui.base.extensions.views.ViewExtensions;
import app.common.main.utils.DebouncedTextWatcher;
import app.common.main.utils.PaginationScrollListener;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s.y.f;

import unnamed.NewWorkoutsClickListener;

public final class NewWorkoutsActivity extends BaseActivity {
    /**
     * Built in the constructor, so it already exists when setupViewModel subscribes it to the view
     * model's state.
     */
    public final Observer<NewWorkoutsViewModel.State> stateObserver;
    /**
     * Receives each loaded page through addItems; a tap on a row starts MultiLevelWorkoutActivity
     * for that workout.
     */
    public final WorkoutsAdapter workoutsAdapter;
    /**
     * Its items are cleared and rebuilt from scratch on every filters update, so they always
     * mirror the latest filter model.
     */
    public final FiltersAdapter filtersAdapter;
    /**
     * Null until setupViewModel runs; every reader throws UninitializedPropertyAccessException
     * naming "viewModel" if it is still null.
     */
    public NewWorkoutsViewModel viewModel;

    /**
     * Created in setupViews; stays null if setupViews never ran, which onDestroy allows for.
     */
    public DebouncedTextWatcher searchWatcher;

    public NewWorkoutsActivity() {
        // Opens the tapped workout
        final class OpenWorkout extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                Workout workout = (Workout) value;
                // Rejects a null workout before its id is read.
                Intrinsics.checkNotNullParameter(workout, "it");
                Activity activity = NewWorkoutsActivity.this;
                activity.startActivity(MultiLevelWorkoutActivity.createIntent(activity, workout.getId()));
                // Function1 must return a value, so the callback returns Unit.
                return Unit.INSTANCE;
            }

            public OpenWorkout() {
                // Declares the lambda's arity as one argument.
                super(1);
            }
        }
        // The tap callback is the only non-null callback handed to the adapter here.
        this.workoutsAdapter = new WorkoutsAdapter(null, new OpenWorkout(), null, null, 13);
        this.filtersAdapter = new FiltersAdapter(R.layout.item_new_filter);
        this.stateObserver = new Observer() {
            @Override
            public void onChanged(Object value) {
                NewWorkoutsViewModel.State state = (NewWorkoutsViewModel.State) value;
                // Loading shows a spinner both in the list and in the state view.
                if (Intrinsics.areEqual(state, NewWorkoutsViewModel.State.Loading.INSTANCE)) {
                    NewWorkoutsActivity.this.workoutsAdapter.showLoading();
                    NewWorkoutsActivity.bindingOf(NewWorkoutsActivity.this).stateView.showLoading();
                } else if (Intrinsics.areEqual(state, NewWorkoutsViewModel.State.Error.INSTANCE)) {
                    // A full-screen error appears only when no rows are shown yet; with 20 rows
                    // already loaded and a later page failing, the count is 20, so the state view
                    // is hidden and the rows stay visible.
                    if (NewWorkoutsActivity.this.workoutsAdapter.getItemCount() == 0) {
                        NewWorkoutsActivity.bindingOf(NewWorkoutsActivity.this).stateView
                                .showError(R.string.unknown_error);
                    } else {
                        NewWorkoutsActivity.bindingOf(NewWorkoutsActivity.this).stateView.hide();
                    }
                } else if (state instanceof NewWorkoutsViewModel.State.Loaded) {
                    // A loaded page hides the state view before its workouts go to the adapter.
                    NewWorkoutsActivity.bindingOf(NewWorkoutsActivity.this).stateView.hide();
                    NewWorkoutsActivity.this.workoutsAdapter
                            .addItems(((NewWorkoutsViewModel.State.Loaded) state).workouts);
                }
            }
        };
    }

    /**
     * Static accessor used by the inner observers; it casts the base class's binding to this
     * screen's type.
     */
    public static final ActivityNewWorkoutsBinding bindingOf(NewWorkoutsActivity activity) {
        return (ActivityNewWorkoutsBinding) activity.getBinding();
    }

    /**
     * Returns the view model or throws when setupViewModel has not assigned it yet.
     */
    public static final NewWorkoutsViewModel viewModelOf(NewWorkoutsActivity activity) {
        NewWorkoutsViewModel model = activity.viewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void loadData() {
        NewWorkoutsViewModel model = this.viewModel;
        if (model != null) {
            // Loading always starts from the first page.
            model.loadPage(1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void setupViewModel() {
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(NewWorkoutsViewModel.class);
        NewWorkoutsViewModel model = this.viewModel;
        if (model != null) {
            // Observing with this activity as lifecycle owner delivers updates only while it is
            // started and drops the observer when it is destroyed.
            model.state.observe(this, this.stateObserver);
            NewWorkoutsViewModel model2 = this.viewModel;
            if (model2 != null) {
                model2.filters.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        WorkoutFilterModel filterModel = (WorkoutFilterModel) value;
                        FiltersAdapter adapter = NewWorkoutsActivity.this.filtersAdapter;
                        Intrinsics.checkNotNullExpressionValue(filterModel, "it");
                        Objects.requireNonNull(adapter);
                        Intrinsics.checkNotNullParameter(filterModel, "filters");
                        // Clearing first means any field that is null in the new filter model
                        // leaves no chip behind.
                        adapter.items.clear();
                        Boolean free = filterModel.isFree();
                        // A null free flag means no filter; true gives a "free" chip and false a
                        // "pro" chip, both with value "true" or "false".
                        if (free != null) {
                            boolean isFree = free;
                            // Chips are added in a fixed order: free, category, level, muscle,
                            // style.
                            adapter.items.add(new Tuple(FiltersAdapter.FilterType.CONTENT_FREE,
                                    String.valueOf(isFree),
                                    ViewExtensions.getString(isFree ? R.string.free
                                            : R.string.pro_capitalized)));
                        }
                        WorkoutCategory category = filterModel.getCategory();
                        if (category != null) {
                            adapter.items.add(new Tuple(FiltersAdapter.FilterType.CATEGORY, category.getPath(),
                                    ViewExtensions.getString(category.getNameResource())));
                        }
                        Level level = filterModel.getLevel();
                        if (level != null) {
                            adapter.items.add(new Tuple(FiltersAdapter.FilterType.LEVEL, level.getPath(),
                                    f.a(level.getPath())));
                        }
                        String muscle = filterModel.getMuscle();
                        if (muscle != null) {
                            // A muscle filter is a plain string, used as both the chip's value and
                            // its label.
                            adapter.items.add(new Tuple(FiltersAdapter.FilterType.MUSCLE, muscle, muscle));
                        }
                        WorkoutStyle style = filterModel.getStyle();
                        if (style != null) {
                            adapter.items.add(new Tuple(FiltersAdapter.FilterType.STYLE, style.getPath(),
                                    ViewExtensions.getString(style.getNameResource())));
                        }
                        // The whole list was replaced, so a full refresh is signalled.
                        adapter.notifyDataSetChanged();
                        // The chip row hides when there are no chips; with all five filter fields
                        // null the count is 0 and the row is hidden.
                        ViewExtensions.setVisible(NewWorkoutsActivity.bindingOf(NewWorkoutsActivity.this).filtersRecyclerView,
                                NewWorkoutsActivity.this.filtersAdapter.getItemCount() > 0);
                    }
                });
                NewWorkoutsViewModel model3 = this.viewModel;
                if (model3 != null) {
                    // Copies the intent's YouTube flag into the view model.
                    model3.youtubeMode = isYoutubeMode();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void setupViews() {
        // YouTube mode colours the whole container; otherwise only the header bar and search bar
        // get the primary colour.
        if (isYoutubeMode()) {
            ((ActivityNewWorkoutsBinding) getBinding()).container
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.newPrimary));
        } else {
            ((ActivityNewWorkoutsBinding) getBinding()).headerBar
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            ((ActivityNewWorkoutsBinding) getBinding()).searchContainer
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        ((ActivityNewWorkoutsBinding) getBinding()).title.setText(isYoutubeMode() ? R.string.youtube_workouts : R.string.workouts_library);
        // The same manager instance is given to the pagination listener below, so it reads
        // positions from the list it is attached to.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((ActivityNewWorkoutsBinding) getBinding()).recyclerView.setLayoutManager(linearLayoutManager);
        ((ActivityNewWorkoutsBinding) getBinding()).recyclerView.setAdapter(this.workoutsAdapter);
        ((ActivityNewWorkoutsBinding) getBinding()).recyclerView.addItemDecoration(new WorkoutsItemDecoration(this));
        ((ActivityNewWorkoutsBinding) getBinding()).recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, new LoadMoreListener(this)));
        // viewModel must already be set here, so setupViewModel has to run before setupViews.
        NewWorkoutsViewModel model = this.viewModel;
        if (model != null) {
            // Chips report changes straight to the view model's callback, closing the loop: view
            // model filters, then chips, then onFiltersChanged back into the view model.
            Function1<WorkoutFilterModel, Unit> filtersListener = model.onFiltersChanged;
            Intrinsics.checkNotNullParameter(filtersListener, "<set-?>");
            this.filtersAdapter.onFiltersChanged = filtersListener;
            ((ActivityNewWorkoutsBinding) getBinding()).filtersRecyclerView.setAdapter(this.filtersAdapter);
            // Lays the filter chips out in a single row.
            ((ActivityNewWorkoutsBinding) getBinding()).filtersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ((ActivityNewWorkoutsBinding) getBinding()).filtersRecyclerView.addItemDecoration(FiltersAdapter.Decoration.INSTANCE);
            ((ActivityNewWorkoutsBinding) getBinding()).stateView.setRetryClickListener(new NewWorkoutsClickListener(0, this));
            ((ActivityNewWorkoutsBinding) getBinding()).headerBar.setOnRightIconTap(new NewWorkoutsClickListener(1, this));
            // Kept in a field so onDestroy can cancel it.
            this.searchWatcher = new DebouncedTextWatcher(0L, new SearchListener(this), 1);
            ((ActivityNewWorkoutsBinding) getBinding()).searchInput.addTextChangedListener(this.searchWatcher);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflated without a parent; the returned binding's root becomes the screen's content.
        View view = layoutInflater.inflate(R.layout.activity_new_workouts, null, false);
        // id always holds the id looked up last, so the exception names the first view that was
        // not found.
        int id = R.id.filters_recycler_view;
        RecyclerView filtersRecyclerView = (RecyclerView) view.findViewById(R.id.filters_recycler_view);
        if (filtersRecyclerView != null) {
            id = R.id.header_bar;
            HeaderBar headerBar = (HeaderBar) view.findViewById(R.id.header_bar);
            if (headerBar != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    // The inflated root is itself the ConstraintLayout, so it needs no lookup.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.search_container;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.search_container);
                    if (frameLayout != null) {
                        id = R.id.search_input;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.search_input);
                        if (appCompatEditText != null) {
                            id = R.id.state_view;
                            StateView stateView = (StateView) view.findViewById(R.id.state_view);
                            if (stateView != null) {
                                id = R.id.title;
                                TextView textView = (TextView) view.findViewById(R.id.title);
                                if (textView != null) {
                                    // The root layout is passed twice, as the binding's root and
                                    // as its container field.
                                    return new ActivityNewWorkoutsBinding(constraintLayout, filtersRecyclerView, headerBar, recyclerView, constraintLayout, frameLayout, appCompatEditText, stateView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, the header bar is missing, id still holds header_bar, and the message
        // shows that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Set by the "yt" extra when the screen lists YouTube workouts
    public final boolean isYoutubeMode() {
        // Defaults to false when the extra is absent.
        return getIntent().getBooleanExtra("yt", false);
    }

    @Override
    public void onDestroy() {
        DebouncedTextWatcher watcher = this.searchWatcher;
        // The watcher is null if setupViews never ran, so it is checked before it is cancelled.
        if (watcher != null) {
            watcher.cancel();
        }
        // The watcher is cancelled before the base class tears the activity down.
        super.onDestroy();
    }
}
