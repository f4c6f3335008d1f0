/*
 * Hosts a list of programs inside a fragment container under a header bar. The binding keeps the
 * root and the header. setUpViews titles the header from the intent's title extra, and onCreate
 * picks which fragment to show from the intent's public flag.
 */
package com.melsaria.chrisheria.parts.programs.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import base.BaseBindingActivity;

import bindings.ProgramListBinding;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.ui.components.HeaderBar;

import extensions.ActivityExtensions;

import layoutbinding.LayoutBinding;

import programlist.MyProgramsFragment;
import programlist.PublicProgramsFragment;

import viewutils.ViewFinder;

public final class ProgramListActivity extends BaseBindingActivity {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final LayoutBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_program_list, null, false);
        int id = R.id.activity_program_list_fragment_container;
        // The container is checked first and the header second. id is moved along with each lookup
        // so a failed lookup names whichever view was missing.
        if ((FragmentContainerView) ViewFinder.findChildView(view, R.id.activity_program_list_fragment_container)
                != null) {
            id = R.id.activity_program_list_header;
            HeaderBar header = (HeaderBar) ViewFinder.findChildView(view, R.id.activity_program_list_header);
            if (header != null) {
                return new ProgramListBinding((ConstraintLayout) view, header);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setUpViews() {
        ((ProgramListBinding) getBinding()).header.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Only a fresh start adds the fragment, because after recreation the fragment manager
            // restores the existing one and adding again would stack a second copy. With no public
            // extra the default true applies and PublicProgramsFragment is shown; only an explicit
            // false selects MyProgramsFragment.
            ActivityExtensions.addFragment(
                    this,
                    R.id.activity_program_list_fragment_container,
                    getIntent().getBooleanExtra("public", true) ?
                            new PublicProgramsFragment() :
                            new MyProgramsFragment()
            );
        }
    }
}
