/*
 * Shows the user's own programs as a vertical list sorted by name and the public programs as a
 * horizontal row that ends in a footer item. An injected presenter loads both lists and reports
 * back through the ProgramView callbacks. Each time the fragment resumes, it turns on the host's
 * progress bar and requests both lists; the programs callback turns the progress bar off. Tapping
 * a program opens its details, and a long press or the item's menu button leads through a popup
 * menu and a confirmation dialog to deletion. Several methods cast getActivity() to
 * TabsWorkoutActivity, so that activity must host the fragment.
 */
package com.melsaria.chrisheria.view.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.PubicCollectionsFooter;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.ProgramPresenter;
import com.melsaria.chrisheria.mvp.view.ProgramView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.activities.ProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicProgramsActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.adapter.HorizontalPublicProgramsAdapter;
import com.melsaria.chrisheria.view.adapter.ProgramAdapter;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ProgramFragment
        extends BasePresenterFragment
        implements ProgramView, HorizontalPublicProgramsAdapter.PublicProgramInterface {

    private static final String TAG = ProgramFragment.class.getSimpleName();

    /**
     * Set when injectAppComponent runs; onResume and the delete path call it, so injection must
     * happen before the fragment resumes.
     */
    @Inject
    ProgramPresenter mPresenter;
    /**
     * These four views are bound in onViewCreated and stay null until then.
     */
    @BindView(R.id.list) RecyclerView mProgramsRV;
    @BindView(R.id.no_content) LinearLayout linearLayoutNoContent;
    @BindView(R.id.fp_recycler_public_programs) RecyclerView mPublicProgramsRV;
    @BindView(R.id.nc_tv_no_content) TextView mNoContent;

    private AppPreferences appPreferences;
    private List<Object> mFeatWorkoutsItemList;
    /**
     * Replaced by each successful load of the programs list and used by deleteProgram to drop the
     * deleted row from the list.
     */
    private ProgramAdapter mProgramAdapter;
    private Context context;

    public static ProgramFragment newInstance() {
        return new ProgramFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_program, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initUI, which reads mNoContent and mProgramsRV.
        ButterKnife.bind(this, view);
        initUI();
        appPreferences = new AppPreferences(getActivity());
        ((TabsWorkoutActivity) getActivity()).showActivityToolbar(true);
    }

    /**
     * Builds the rows as the programs followed by one PubicCollectionsFooter, so the adapter gets
     * n+1 items; for example, 3 programs give 4 rows with the footer at index 3. The fragment
     * registers as the adapter's PublicProgramInterface, so clicks come back through
     * openSelectedPublicProgram and openPublicProgramsList. Each successful public load builds a
     * new adapter and layout manager.
     */
    private void setupPublicProgramsRV(List<Program> programs) {
        mPublicProgramsRV.setHasFixedSize(true);
        mPublicProgramsRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The element type is Object because the list holds both Program items and the footer.
        List<Object> rowItems = new ArrayList<>();
        rowItems.addAll(programs);
        rowItems.add(new PubicCollectionsFooter());

        HorizontalPublicProgramsAdapter mAdapter = new HorizontalPublicProgramsAdapter(rowItems);
        mAdapter.setPublicProgramInterface(this);
        mPublicProgramsRV.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TabsWorkoutActivity) getActivity()).showProgressBar(true);
        // Both lists are requested on every resume, so coming back from a details screen reloads
        // them.
        mPresenter.getPrograms();
        mPresenter.getPublicPrograms();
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
     * Runs on each reload. An empty result clears any adapter set by an earlier call.
     */
    @Override
    public void onProgramsRetrievedSuccessfully(final List<Program> programs) {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        mProgramsRV.setVisibility(View.VISIBLE);
        linearLayoutNoContent.setVisibility(View.VISIBLE);
        mProgramsRV.setAdapter(null);
        mProgramAdapter = null;

        // Sorts the received list in place by lowercase name, so "apple" comes before "Banana".
        // Every getName() must be non-null, or compare throws. The click listener below reads
        // positions from this sorted list.
        Collections.sort(programs, new Comparator<Program>() {
            @Override
            public int compare(Program t1, Program t2) {
                return t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
            }
        });

        if (!programs.isEmpty()) {
            linearLayoutNoContent.setVisibility(View.GONE);

            mProgramAdapter = new ProgramAdapter();
            mProgramAdapter.setProgramList(programs);
            // A span count of 1 lays the grid out as a single column.
            mProgramsRV.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            mProgramsRV.setAdapter(mProgramAdapter);
            mProgramsRV.setNestedScrollingEnabled(false);
            mProgramAdapter
                    .setOnItemClickListener(new ProgramAdapter.ProgramClickListener() {
                        @Override
                        public void onItemClicked(int position, View v) {
                            // Looks up the program by position in the sorted list that this
                            // listener captured.
                            Program program = programs.get(position);

                            Intent intent = new Intent(getActivity(), ProgramDetailsActivity.class);
                            // openSelectedPublicProgram passes its program under the same
                            // "program" key.
                            intent.putExtra("program", Parcels.wrap(program));
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClicked(int position, View v, Program program) {
                            showDeleteMenu(position, v, program);
                        }

                        // The menu button opens the same delete popup as a long press.
                        @Override
                        public void openMenuOptions(int position, View v, Program program) {
                            showDeleteMenu(position, v, program);
                        }
                    });
        }
    }

    @Override
    public void onFailedRetrievingPrograms(Throwable e) {
        // Shows the error and hides the progress bar that onResume turned on.
        Toast.makeText(getContext(), R.string.err_retrieving_programs, Toast.LENGTH_SHORT).show();
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
    }

    @Override
    public void onProgramDeletedSuccessfully() {
        Log.d(TAG, "onProgramDeletedSuccessfully: ");
    }

    @Override
    public void onFailedDeletingProgram(Throwable e) {
        Log.d(TAG, "onFailedDeletingProgram: " + e);
        Toast.makeText(getContext(), R.string.err_deleting_program, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPublicProgramsRetrievedSuccessfully(List<Program> programs) {
        // Each result rebuilds the whole public row.
        setupPublicProgramsRV(programs);
    }

    @Override
    public void onFailedRetrievingPublicPrograms(Throwable e) {

    }

    /**
     * Runs once per onViewCreated. It shows the host's bottom navigation, sets the empty-state
     * text and adds one divider decoration to the programs list.
     */
    private void initUI() {
        ((TabsWorkoutActivity) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        mNoContent.setText(getString(R.string.no_programs_found));

        // create decorator
        DividerExceptLastItemDecorator decoration
                = new DividerExceptLastItemDecorator(getActivity().getDrawable(R.drawable.list_divider));

        mProgramsRV.addItemDecoration(decoration);

    }

    /**
     * Asks the presenter to delete the program, then removes the row and shows the success toast
     * right away, without waiting for onProgramDeletedSuccessfully. A failure reported later shows
     * its own toast through onFailedDeletingProgram. A null program only shows the error toast.
     */
    private void deleteProgram(Program program, int position) {
        if (program != null) {
            mPresenter.deleteProgram(program);
            // Null unless the last program list shown was non-empty.
            if (mProgramAdapter != null) {
                mProgramAdapter.removeItem(position);
            }
            Toast.makeText(HeriaApp.getAppContext(), R.string.workout_has_been_deleted, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(HeriaApp.getAppContext(), R.string.err_deleting_program, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The popup is anchored to the clicked view. Only action_delete is handled: it returns true to
     * consume the click, and any other item returns false.
     */
    private void showDeleteMenu(final int position, View v, final Program program) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v, Gravity.RIGHT);
        popupMenu.getMenuInflater().inflate(R.menu.menu_delete, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        openDeleteConfirmationDialog(program, position);
                        return true;
                    default:
                        return false;
                }
            }
        });

        popupMenu.show();
    }

    /**
     * Only the positive button deletes; cancel does nothing beyond closing the dialog.
     */
    private void openDeleteConfirmationDialog(final Program program, final int position) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.confirm_delete_program)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteProgram(program, position);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Reloads only the user's programs and does not turn the progress bar on;
     * onProgramsRetrievedSuccessfully still hides it.
     */
    public void updateProgramsList() {
        mPresenter.getPrograms();
    }

    private void openPublicProgramsActivity() {
        Intent intent = new Intent(getActivity(), PublicProgramsActivity.class);
        startActivity(intent);
    }

    @Override
    public void openPublicProgramsList() {
        // Tagged "Card", while the header link sends "Header", so the two entry points can be told
        // apart.
        AnalyticsUtils.trackClickOnSeeAllPrograms("Card");
        openPublicProgramsActivity();
    }

    @Override
    public void openSelectedPublicProgram(Program program) {
        AnalyticsUtils.trackClickOnPublicProgram(program);
        Intent intent = new Intent(getActivity(), PublicProgramDetailsActivity.class);
        intent.putExtra("program", Parcels.wrap(program));
        startActivity(intent);
    }

    /**
     * Wired to its view by ProgramFragment_ViewBinding.
     */
    @OnClick(R.id.fp_tv_see_all_public_programs)
    public void onSeeAllPublicProgramsClicked() {
        AnalyticsUtils.trackClickOnSeeAllPrograms("Header");
        openPublicProgramsActivity();
    }
}
