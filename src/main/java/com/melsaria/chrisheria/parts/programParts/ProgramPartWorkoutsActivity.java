/*
 * Shows the workouts of one program part passed in the launching intent. inflateBinding builds a
 * binding holding the root, the workout list and a title, and setUpViews passes a
 * WorkoutsScrollListener to the list. bindProgramPart then fills the title and the list from the
 * intent's part. Two ProgramPartWorkoutsHandler instances are made with this activity: one with 1
 * for the viewModel field and one with 0 for the adapter.
 */
package com.melsaria.chrisheria.parts.programParts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseBindingActivity;

import bindings.ProgramPartWorkoutsBinding;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.data.models.ProgramPart;
import com.melsaria.chrisheria.data.models.Workout;
import com.melsaria.chrisheria.ui.components.HeaderBar;

import adapters.WorkoutsAdapter;

import extensions.ActivityExtensions;

import java.util.ArrayList;
import java.util.List;

import layoutbinding.LayoutBinding;

import programpart.ProgramPartViewModel;
import programpart.ProgramPartWorkoutsHandler;

import viewmodels.ViewModelLocator;

import viewutils.ViewFinder;

import workouts.WorkoutsScrollListener;

public final class ProgramPartWorkoutsActivity extends BaseBindingActivity {

    public static final int DEFAULT_FLAGS = 0;

    public WorkoutsAdapter adapter;
    public final d_2 viewModel = ActivityExtensions.viewModels(this, new ProgramPartWorkoutsHandler(this, 1));

    @Override
    public final LayoutBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_program_part_workouts, null, false);
        // id always holds the view currently being looked up, so a failed lookup names that view
        // in the exception. For example, with the header bar present but the list absent, id is
        // recycler_view when the throw is reached.
        int id = R.id.header_bar;
        // The header bar is only checked for presence and is not passed into the binding.
        if ((HeaderBar) ViewFinder.findChildView(view, R.id.header_bar) != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.recycler_view);
            if (recyclerView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                TextView title = (TextView) ViewFinder.findChildView(view, R.id.title);
                if (title != null) {
                    return new ProgramPartWorkoutsBinding(root, recyclerView, title);
                }
                id = R.id.title;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        new ViewModelLocator((s0_2) this).obtain(ProgramPartViewModel.class);
    }

    @Override
    public final void setUpViews() {
        ((ProgramPartWorkoutsBinding) getBinding()).recyclerView.g(new WorkoutsScrollListener(this, 4));
    }

    @Override
    public final void bindProgramPart() {
        // If the intent carries no programPart extra, nothing is bound and adapter stays null.
        final ProgramPart programPart = getIntent().getParcelableExtra("programPart");

        if (programPart != null) {
            ((ProgramPartWorkoutsBinding) getBinding()).title.setText(programPart.getName());

            // A part with null workouts gets an empty list, so the adapter is never given null.
            List<Workout> workouts = programPart.getWorkouts() != null ? programPart.getWorkouts() : new ArrayList<>();
            adapter = new WorkoutsAdapter(new ProgramPartWorkoutsHandler(this, 0), workouts);
            ((ProgramPartWorkoutsBinding) getBinding()).recyclerView.setAdapter(adapter);
        }
    }
}
