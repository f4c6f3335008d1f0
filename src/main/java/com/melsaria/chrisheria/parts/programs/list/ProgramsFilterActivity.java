/*
 * Shows a filterable list of programs: a horizontal row of filters above a vertical program list,
 * with a state view. onCreate obtains ProgramsFilterViewModel, shares its filterCallback with the
 * filter adapter and sets up both lists. It then hands three ProgramsFilterObserver instances to
 * the view model's results, state and selectedFilter fields, and finally calls fetch(1). The
 * observers differ only by their integer argument: 0, 1 or 2.
 */
package com.melsaria.chrisheria.parts.programs.list;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FiltersAdapter;
import adapters.FiltersSpacingDecoration;
import adapters.ProgramsAdapter;

import base.BaseBindingActivity;

import bindings.ProgramsFilterBinding;

import callbacks.ActionCallback;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.ui.components.HeaderBar;
import com.melsaria.chrisheria.ui.components.StateView;

import decorations.ItemOffsetDecoration;
import decorations.ListEdgeDecoration;

import java.util.ArrayList;

import layoutbinding.LayoutBinding;

import listeners.HeaderRightIconListener;

import programlist.FilterItemListener;
import programlist.ProgramsFilterObserver;
import programlist.ProgramsFilterViewModel;

import scrolling.ProgramsScrollListener;

import viewmodels.ViewModelLocator;

import viewutils.ViewFinder;

public final class ProgramsFilterActivity extends BaseBindingActivity {

    public static final int DEFAULT_FLAGS = 0;

    public final FiltersAdapter filtersAdapter = new FiltersAdapter();
    public ProgramsAdapter adapter;
    public ProgramsFilterViewModel viewModel;
    /**
     * Unlike the selectedFilter observer, which is built inline in onCreate, these two are kept as
     * fields. Variant 1 goes with state and variant 2 with results.
     */
    public final ProgramsFilterObserver stateObserver = new ProgramsFilterObserver(this, 1);
    public final ProgramsFilterObserver resultsObserver = new ProgramsFilterObserver(this, 2);
    public ProgramsScrollListener scrollListener;

    @Override
    public final LayoutBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_program_filters, null, false);
        // Lookups run in the order filters list, header bar, program list, state view. id advances
        // before each one, so a failure reports the first missing view; for example, a layout
        // lacking only stateView throws with stateView's name.
        int id = R.id.filtersRecyclerView;
        RecyclerView filtersRecyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.filtersRecyclerView);
        if (filtersRecyclerView != null) {
            id = R.id.headerBar;
            HeaderBar headerBar = (HeaderBar) ViewFinder.findChildView(view, R.id.headerBar);
            if (headerBar != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.stateView;
                    StateView stateView = (StateView) ViewFinder.findChildView(view, R.id.stateView);
                    if (stateView != null) {
                        return new ProgramsFilterBinding((ConstraintLayout) view, filtersRecyclerView, headerBar,
                                recyclerView, stateView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModel must be set here before any getViewModel call below, because getViewModel
        // returns the field as is and the field is null until this line.
        viewModel = (ProgramsFilterViewModel) new ViewModelLocator((s0_2) this).obtain(ProgramsFilterViewModel.class);

        // getBinding() returns the activity's binding object
        ProgramsFilterBinding binding = (ProgramsFilterBinding) getBinding();
        binding.headerBar.setOnRightIconTap(new HeaderRightIconListener(this, 29));

        // The filter adapter shares the view model's filterCallback instance rather than holding
        // one of its own.
        filtersAdapter.filterCallback = getViewModel().filterCallback;
        binding.filtersRecyclerView.setAdapter(filtersAdapter);

        RecyclerView filtersRecyclerView = ((ProgramsFilterBinding) getBinding()).filtersRecyclerView;
        LinearLayoutManager filtersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filtersRecyclerView.setLayoutManager(filtersLayoutManager);
        filtersRecyclerView.g(FiltersSpacingDecoration.DEFAULT);

        LinearLayoutManager programsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The program adapter starts from an empty list, with a FilterItemListener wrapping this
        // activity.
        adapter = new ProgramsAdapter(new ArrayList(), -1, new FilterItemListener(this), true);
        // The same programsLayoutManager instance goes to the scroll listener here and to the
        // program list below, so both refer to one manager.
        scrollListener = new ProgramsScrollListener(programsLayoutManager, new ActionCallback(this, 10));
        ((ProgramsFilterBinding) getBinding()).recyclerView.h(scrollListener);

        RecyclerView recyclerView = ((ProgramsFilterBinding) getBinding()).recyclerView;
        recyclerView.setLayoutManager(programsLayoutManager);
        recyclerView.setAdapter(adapter);
        // The two decorations are built from 16 and 24, each passed through d_2.f together with
        // the list and the key "context".
        recyclerView.g(new ItemOffsetDecoration(d_2.f(recyclerView, "context", 16)));
        recyclerView.g(new ListEdgeDecoration(d_2.f(recyclerView, "context", 24)));

        getViewModel().results.e(this, resultsObserver);
        getViewModel().state.e(this, stateObserver);
        getViewModel().selectedFilter.e(this, new ProgramsFilterObserver(this, 0));

        // fetch(1) comes last, once both adapters, both layout managers and all three observers
        // are in place.
        getViewModel().fetch(1);
    }

    /**
     * Returns the field unchanged, so it is null until onCreate assigns it.
     */
    public final ProgramsFilterViewModel getViewModel() {
        return this.viewModel;
    }

}
