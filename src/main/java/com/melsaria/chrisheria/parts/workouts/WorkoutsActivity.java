/*
 * Shows a workout list that loads in pages, can be narrowed by filters and is searched as the user
 * types. The activity builds its view binding by hand and takes a WorkoutsViewModel. It pairs the
 * view model's workouts and filters with WorkoutsObserver instances, and wires the adapters,
 * pagination, retry, header and search to WorkoutsActions and WorkoutsClickListener callbacks.
 * setupViews reads this.viewModel, so setupViewModel must already have run. The boolean intent
 * extra "yt", false by default, is read in both setup methods and switches colors, title and the
 * view model's isYoutube flag.
 */
package com.melsaria.chrisheria.parts.workouts;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import bindings.ActivityWorkoutsBinding;

import callbacks.ResultCallbacks;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.ui.components.HeaderBar;
import com.melsaria.chrisheria.ui.components.StateView;

import compat.ContextColors;

import core.BindingRoot;

import decorations.SpacingItemDecoration;

import extensions.ActivityExtensions;

import listeners.PaginationScrollListener;
import listeners.SearchTextWatcher;

import lists.FilterSpacingDecoration;
import lists.WorkoutFiltersAdapter;
import lists.WorkoutsAdapter;

import viewmodels.ViewModelLookup;

import views.ViewLookup;

import workoutlist.WorkoutsActions;
import workoutlist.WorkoutsClickListener;
import workoutlist.WorkoutsObserver;
import workoutlist.WorkoutsViewModel;

public final class WorkoutsActivity extends BaseActivity {
    public static final int DEFAULT_FILTER = 0;
    /**
     * Null until setupViewModel assigns it, while refreshContent and setupViews both dereference
     * it without a check.
     */
    public WorkoutsViewModel viewModel;

    /**
     * Kept as a field for the workouts data, while the observer for filters, tagged 1, is created
     * inline in setupViewModel.
     */
    public final WorkoutsObserver workoutsObserver = new WorkoutsObserver(this, 0);

    public final WorkoutsAdapter workoutAdapter = new WorkoutsAdapter(null, null, new WorkoutsActions(this, 0), true, 3);

    /**
     * Receives the view model's filterState reference in setupViews, so the adapter and view model
     * work on the same object.
     */
    public final WorkoutFiltersAdapter filtersAdapter = new WorkoutFiltersAdapter();

    public final d_2 binding$delegate = ActivityExtensions.register(this, ResultCallbacks.IGNORE);

    /**
     * Assigned only in setupViews, so onDestroy must allow for null if the activity is destroyed
     * before the views are set up.
     */
    public SearchTextWatcher searchWatcher;

    @Override
    public final void onDestroy() {
        // Cancelling the pending CountDownTimer before super.onDestroy stops it from firing its
        // callbacks after the activity is gone, and each null check covers a watcher or timer not
        // yet created.
        SearchTextWatcher searchTextWatcher = this.searchWatcher;
        if (searchTextWatcher != null) {
            CountDownTimer countDownTimer = searchTextWatcher.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public final BindingRoot inflateBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the binding's root must be added to the
        // window elsewhere.
        View view = layoutInflater.inflate(R.layout.activity_workouts, null, false);
        // id is updated before each lookup, so after a failed lookup it still holds the missing
        // view's id; for example, if header_bar is absent the exception message names header_bar.
        int id = R.id.filters_recycler_view;
        RecyclerView filtersRecyclerView = (RecyclerView) ViewLookup.findChildViewById(view, id);
        if (filtersRecyclerView != null) {
            id = R.id.header_bar;
            HeaderBar headerBar = (HeaderBar) ViewLookup.findChildViewById(view, id);
            if (headerBar != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, id);
                if (recyclerView != null) {
                    // The inflated root itself is the ConstraintLayout, passed twice to the
                    // binding: once as the root and once as the rootLayout field.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    id = R.id.search_container;
                    FrameLayout searchContainer = (FrameLayout) ViewLookup.findChildViewById(view, id);
                    if (searchContainer != null) {
                        id = R.id.search_input;
                        AppCompatEditText searchInput = (AppCompatEditText) ViewLookup.findChildViewById(view, id);
                        if (searchInput != null) {
                            id = R.id.state_view;
                            StateView stateView = (StateView) ViewLookup.findChildViewById(view, id);
                            if (stateView != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewLookup.findChildViewById(view, id);
                                if (title != null) {
                                    return new ActivityWorkoutsBinding(rootLayout, filtersRecyclerView, headerBar,
                                            recyclerView, rootLayout, searchContainer, searchInput, stateView, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void refreshContent() {
        // Asks for page 1, restarting the list from the first page rather than the next one.
        this.viewModel.loadPage(1);
    }

    @Override
    public final void setupViewModel() {
        WorkoutsViewModel workoutsViewModel = (WorkoutsViewModel) new ViewModelLookup((s0_2) this).get(WorkoutsViewModel.class);
        this.viewModel = workoutsViewModel;
        workoutsViewModel.workouts.e(this, this.workoutsObserver);
        this.viewModel.filters.e(this, new WorkoutsObserver(this, 1));
        // Set after both pairings, from the same "yt" extra that setupViews reads, defaulting to
        // false when the extra is absent.
        this.viewModel.isYoutube = getIntent().getBooleanExtra("yt", false);
    }

    @Override
    public final void setupViews() {
        int color;
        View tintedView;
        // The "yt" extra switches the screen to the YouTube workouts list.
        if (getIntent().getBooleanExtra("yt", false)) {
            // In the "yt" case the whole root takes newPrimary and the header bar keeps its own
            // background. Otherwise the header bar and the search container both take
            // colorPrimary.
            color = ContextColors.getColor(this, R.color.newPrimary);
            tintedView = ((ActivityWorkoutsBinding) getBinding()).rootLayout;
        } else {
            ((ActivityWorkoutsBinding) getBinding()).headerBar
                    .setBackgroundColor(ContextColors.getColor(this, R.color.colorPrimary));
            color = ContextColors.getColor(this, R.color.colorPrimary);
            tintedView = ((ActivityWorkoutsBinding) getBinding()).searchContainer;
        }
        tintedView.setBackgroundColor(color);
        ((ActivityWorkoutsBinding) getBinding()).title.setText(getIntent().getBooleanExtra("yt", false) ? R.string.youtube_workouts : R.string.workouts_library);
        // This same instance goes to PaginationScrollListener below, so the listener measures
        // position on the manager the list actually uses.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((ActivityWorkoutsBinding) getBinding()).recyclerView.setLayoutManager(linearLayoutManager);
        ((ActivityWorkoutsBinding) getBinding()).recyclerView.setAdapter(this.workoutAdapter);
        ((ActivityWorkoutsBinding) getBinding()).recyclerView.g(new SpacingItemDecoration(this, 6));
        ((ActivityWorkoutsBinding) getBinding()).recyclerView.h(new PaginationScrollListener(linearLayoutManager, new WorkoutsActions(this, 1)));
        // Depends on viewModel already being set, which is why setupViewModel has to precede this
        // method.
        this.filtersAdapter.filterState = this.viewModel.filterState;
        ((ActivityWorkoutsBinding) getBinding()).filtersRecyclerView.setAdapter(this.filtersAdapter);
        ((ActivityWorkoutsBinding) getBinding()).filtersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((ActivityWorkoutsBinding) getBinding()).filtersRecyclerView.g(FilterSpacingDecoration.INSTANCE);
        ((ActivityWorkoutsBinding) getBinding()).stateView.setRetryClickListener(new WorkoutsClickListener(this, 0));
        ((ActivityWorkoutsBinding) getBinding()).headerBar.setOnRightIconTap(new WorkoutsClickListener(this, 1));
        // Stored in a field so onDestroy can reach its timer and cancel it.
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(new WorkoutsActions(this, 2));
        this.searchWatcher = searchTextWatcher;
        ((ActivityWorkoutsBinding) getBinding()).searchInput.addTextChangedListener(searchTextWatcher);
    }
}
