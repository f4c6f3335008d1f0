/*
 * Hosts the workouts screen: a ViewPager with a collections tab and a programs tab, plus a
 * floating menu for creating a collection or a program. onViewCreated binds views, fills the pager
 * with a CollectionFragment and a ProgramFragment as child fragments, links the tab strip, wires
 * the floating buttons and sets up the host toolbar. A new program goes from NewProgramDialog to
 * addNewProgram, then to the presenter, which answers through onProgramAddedSuccessfully or
 * onFailedAddingProgram. The host activity must be a TabsWorkoutActivity.
 */
package com.melsaria.chrisheria.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.interfaces.InterfaceReplace;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.CollectionProgramPresenter;
import com.melsaria.chrisheria.mvp.view.CollectionProgramView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.TabUtil;
import com.melsaria.chrisheria.view.activities.ProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.adapter.CollectionProgramAdapter;
import com.melsaria.chrisheria.view.widget.NewProgramDialog;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CollectionProgramFragment extends BasePresenterFragment implements
        NewProgramDialog.NewProgramDialogInterface, CollectionProgramView {

    /**
     * Tab indices; they must match the order of the addFragment calls in setupViewPager.
     */
    private static final int COLLECTION_POSITION = 0;
    private static final int PROGRAM_POSITION = 1;
    /**
     * Static, so each newInstance call overwrites it for every instance of this fragment.
     */
    private static InterfaceReplace interfaceRe;
    @BindView(R.id.fcp_tl_tabs)
    TabUtil mTabLayout;
    @BindView(R.id.fcp_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fcp_fab_menu)
    FloatingActionMenu mFabMenu;
    @BindView(R.id.fcp_fab_new_workout)
    FloatingActionButton mNewWorkoutFAB;
    @BindView(R.id.fcp_fab_new_program)
    FloatingActionButton mNewProgramFAB;

    @Inject
    CollectionProgramPresenter mPresenter;

    private Context context;
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private CollectionProgramAdapter mCollectionProgramAdapter;
    private AppPreferences appPreferences;
    private int value = 1;

    public CollectionProgramFragment() {
        // Required empty public constructor
    }

    /**
     * The callback is kept in the static field, not in the fragment's arguments.
     */
    public static CollectionProgramFragment newInstance(InterfaceReplace interfaceReplace) {
        interfaceRe = interfaceReplace;
        return new CollectionProgramFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_collection_program, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every setup step uses bound views; the pager gets its
        // adapter before setupTab links the tab strip to it.
        ButterKnife.bind(this, view);
        setupViewPager();
        setupTab();
        setupFAB(view);
        initToolbar();
        appPreferences = new AppPreferences(getActivity());
    }

    /**
     * Titles the toolbar as the workouts screen, hides its profile image, option text and back
     * control, and shows it in red.
     */
    private void initToolbar() {
        ((TabsWorkoutActivity) getActivity()).changeTitle(getResources().getString(R.string.workouts));
        ((TabsWorkoutActivity) getActivity()).hideProfileImage();
        ((TabsWorkoutActivity) getActivity()).hideOptionText();
        ((TabsWorkoutActivity) getActivity()).hideBack();
        ((TabsWorkoutActivity) getActivity()).showToolbar();
        ((TabsWorkoutActivity) getActivity()).makeToolbarRed();
        ((TabsWorkoutActivity) getActivity()).showActivityToolbar(true);
    }

    /**
     * Each button closes the menu with animation before acting.
     */
    private void setupFAB(View view) {
        mNewWorkoutFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFabMenu.close(true);

                ((TabsWorkoutActivity) getActivity()).addCollection();
            }
        });

        mNewProgramFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFabMenu.close(true);

                showAddProgramDialog();
            }
        });

        // A tap outside the open menu closes it.
        mFabMenu.setClosedOnTouchOutside(true);
    }

    /**
     * Registers this fragment as the dialog's NewProgramDialogInterface, so the entered program
     * comes back through addNewProgram.
     */
    public void showAddProgramDialog() {
        NewProgramDialog newProgramDialog = new NewProgramDialog(getContext());
        newProgramDialog.setNewProgramDialogInterface(this);
        newProgramDialog.show();
    }

    private void setupTab() {
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setupViewPager() {
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        mCollectionProgramAdapter = new CollectionProgramAdapter(getChildFragmentManager());

        mCollectionProgramAdapter.addFragment(CollectionFragment.newInstance(),
                getString(R.string.collections_title));
        mCollectionProgramAdapter.addFragment(ProgramFragment.newInstance(),
                getString(R.string.programs_title));

        mViewPager.setAdapter(mCollectionProgramAdapter);

        mViewPager.setCurrentItem(COLLECTION_POSITION);

        // Only page selection is handled, and only the programs tab is tracked; selecting the
        // collections tab records nothing.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == PROGRAM_POSITION) {
                    AnalyticsUtils.trackClickOnProgramsTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Caches the attaching activity as the context.
        context = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    /**
     * Refreshes the programs tab by casting the adapter's item at PROGRAM_POSITION, which relies
     * on ProgramFragment having been added second, then opens the new program's details under the
     * "program" key.
     */
    @Override
    public void onProgramAddedSuccessfully(Program program) {
        if (mCollectionProgramAdapter != null) {
            ((ProgramFragment) mCollectionProgramAdapter.getItem(PROGRAM_POSITION)).updateProgramsList();
        }

        Intent programDetailsIntent = new Intent(getActivity(), ProgramDetailsActivity.class);
        programDetailsIntent.putExtra("program", Parcels.wrap(program));

        startActivity(programDetailsIntent);
    }

    /**
     * Logs the error and shows a toast; nothing is retried.
     */
    @Override
    public void onFailedAddingProgram(Throwable t) {
        Log.d("tag", "!! Error is: " + t);
        Toast.makeText(getContext(), R.string.err_add_program, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records the creation, then hands the program to the presenter, whose result arrives in the
     * two callbacks above.
     */
    @Override
    public void addNewProgram(Program program) {
        AnalyticsUtils.trackCreateProgram(program);

        mPresenter.addProgram(program);
    }
}
