/*
 * Shows a public program's header and its workouts, and lets the user download the program or, for
 * a pro-only program when the user is not pro, start the upgrade flow. onCreate binds views, then
 * initUI reads the Program from the launching intent, sets up the toolbar, pro layout and list,
 * fills the header and asks the injected presenter for the workouts. The presenter answers through
 * the PublicProgramDetailsView callbacks, which hide the progress bar and either fill the list,
 * close the screen or show a toast. mProgram is read once from the intent and then checked by the
 * touch listener, item clicks, download and upgrade.
 */
package com.melsaria.chrisheria.view.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.PublicProgramDetailsPresenter;
import com.melsaria.chrisheria.mvp.view.PublicProgramDetailsView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.adapter.ProgramDetailsAdapter;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PublicProgramDetailsActivity extends BasePresenterActivity implements PublicProgramDetailsView {
    @BindView(R.id.appd_download_program)
    Button downloadUpgradeButton;
    @BindView(R.id.lwi_iv_pro_icon)
    ImageView mProAccessIV;
    @BindView(R.id.appd_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.appd_rv_workouts)
    RecyclerView mWorkoutsRV;
    /**
     * Set by injectAppComponent through the members injector; getPresenter passes it to the base
     * class.
     */
    @Inject
    PublicProgramDetailsPresenter mPresenter;
    @BindView(R.id.lwi_tv_bg_image)
    ImageView mImageBackgroundIV;
    @BindView(R.id.lwi_tv_title)
    TextView mProgramTitle;
    @BindView(R.id.lwi_tv_set_difficulty)
    TextView mDifficulty;
    @BindView(R.id.lwi_pdv_set_difficulty)
    ProgramDifficultyView mDifficultyPDV;
    @BindView(R.id.lwi_tv_set_duration)
    TextView mDuration;
    @BindView(R.id.lwi_tv_set_type)
    TextView mType;
    @BindView(R.id.appd_btn_upgrade_to_pro)
    Button mUpgradeToProBtn;
    @BindView(R.id.appd_fl_pro_program)
    FrameLayout proLayout;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;

    /**
     * Program from the "program" intent extra; when it is null, initUI shows an error and requests
     * no workouts.
     */
    private Program mProgram;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_program_details);
        // Binding must happen before initUI, which reads the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    public void onWorkoutsFromPublicProgramReceivedSuccessfully(final List<Workout> workouts) {
        // Hidden first so the spinner goes away on every result, including a null list.
        mProgressBar.setVisibility(View.GONE);

        // The click listener reads workouts by position from this copy; a null input leaves it
        // empty, so the list shows no rows.
        final List<Workout> workoutArrayListTemp = new ArrayList<>();
        workoutArrayListTemp.clear();

        if (workouts != null) {
            workoutArrayListTemp.addAll(workouts);
        }

        ProgramDetailsAdapter adapter = new ProgramDetailsAdapter(this, workoutArrayListTemp, true);
        mWorkoutsRV.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProgramDetailsAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Item taps on a pro-only program are ignored for users without pro.
                if (!UserUtil.isUserPro() && mProgram.isProAccess()) {
                    return;
                }

                final Workout workout = workoutArrayListTemp.get(position);
                // Opens the workout's detail screen, passing the workout and its program wrapped
                // as parcels under "workout" and "program".
                if (workout != null && mProgram != null) {
                    Intent intent = new Intent(PublicProgramDetailsActivity.this,
                            PublicWorkoutDetailsActivity.class);
                    intent.putExtra("workout", Parcels.wrap(workout));
                    intent.putExtra("program", Parcels.wrap(mProgram));
                    startActivity(intent);
                }
            }

            // Long presses and the more action do nothing on this screen.
            @Override
            public void onItemLongClick(Workout workout, int position, View v) {

            }

            @Override
            public void onMoreClicked(final Workout workout, final int position, View v) {

            }
        });
    }

    @Override
    public void onFailedRetrievingWorkoutsFromPublicProgram(Throwable e) {
        mProgressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.err_failed_retrieving_workouts, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the screen after a successful download; the progress bar is not hidden because the
     * activity is finishing.
     */
    @Override
    public void onProgramDownloadedSuccessfully() {
        finish();
    }

    @Override
    public void onFailedDownloadingProgram(Throwable e) {
        mProgressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Failed downloading program", Toast.LENGTH_SHORT).show();
    }

    /**
     * Order matters: getIntentExtras must set mProgram before showProLayoutIfNecessary and the
     * header code read it.
     */
    private void initUI() {
        initToolbarAndStatusBar();
        getIntentExtras();
        showProLayoutIfNecessary();
        initRecyclerView();

        // Padding is given in dp and converted to pixels: 16 on the left, 10 on the top, right and
        // bottom.
        mToolbarBack.setPadding((int)UIUtils.dp2px(getResources(), 16), (int)UIUtils.dp2px(getResources(), 10),
                (int)UIUtils.dp2px(getResources(), 10), (int)UIUtils.dp2px(getResources(), 10));

        // Shown before the workouts request; each presenter callback hides it again.
        mProgressBar.setVisibility(View.VISIBLE);
        if (mProgram != null) {
            Glide.with(this)
                    .load(mProgram.getImageUrl())
                    .into(mImageBackgroundIV);
            // The program name is lowercased before being formatted through title_with_space.
            mProgramTitle.setText(getString(R.string.title_with_space, mProgram.getName().toLowerCase()));
            // Difficulty is shown only through the difficulty view, so the text label is hidden.
            mDifficulty.setVisibility(View.GONE);
            mDifficultyPDV.setDifficulty(mProgram.getDifficulty());
            // Duration is turned into text with " days " appended, so 28 shows as "28 days ".
            mDuration.setText(String.valueOf(mProgram.getDuration()).toLowerCase() + " days ");
            mType.setText(mProgram.getType().toLowerCase() + " ");

            if(mProgram.isProAccess()) {
                mProAccessIV.setVisibility(View.VISIBLE);
            }

            // The result arrives through onWorkoutsFromPublicProgramReceivedSuccessfully or
            // onFailedRetrievingWorkoutsFromPublicProgram.
            mPresenter.getWorkoutsFromPublicProgram(mProgram);
        } else {
            // With no program nothing is requested, so no callback would hide the spinner; it is
            // hidden here instead.
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    private void initToolbarAndStatusBar() {
        makeStatusBarTransparent();
        setToolbarBackgroundTransparent();
        hideProfileImage();
        hideOptionText();
        showBack();
        showToolbar();
        setBackIcon(getDrawable(R.drawable.quit_setup_icon));
    }

    private void getIntentExtras() {
        // Unwraps the parcel under "program"; the result is null when the extra was not supplied.
        mProgram = Parcels.unwrap(getIntent().getParcelableExtra("program"));
    }

    private void showProLayoutIfNecessary() {
        // Swaps the download button for the upgrade button and shows the pro overlay only for a
        // pro-only program and a user without pro; in every other case the layout's own visibility
        // stays.
        if (mProgram != null && mProgram.isProAccess() && !UserUtil.isUserPro()) {
            downloadUpgradeButton.setVisibility(View.GONE);
            mUpgradeToProBtn.setVisibility(View.VISIBLE);
            mUpgradeToProBtn.setText(getString(R.string.upgrade_to_pro));
            proLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        // A grid with one column, so workouts appear one per row.
        final int numColumns = 1;
        GridLayoutManager layoutManager = new GridLayoutManager(this, numColumns);
        mWorkoutsRV.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration itemDecoration = new DividerExceptLastItemDecorator(getDrawable(R.drawable.list_divider));
        mWorkoutsRV.addItemDecoration(itemDecoration);

        // Swallow touches on the list for pro programs when the user is not pro
        mWorkoutsRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true marks the touch as handled; the condition matches the one in
                // showProLayoutIfNecessary.
                return mProgram != null && mProgram.isProAccess() && !UserUtil.isUserPro();
            }
        });
    }

    @Override
    @OnClick(R.id.toolbar_back)
    public void goBack() {
        // The toolbar back icon behaves like the system back action.
        onBackPressed();
    }

    @OnClick(R.id.appd_download_program)
    public void onDownloadProgramClicked() {
        // The spinner stays until onProgramDownloadedSuccessfully finishes the screen or
        // onFailedDownloadingProgram hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mPresenter.downloadProgram(mProgram);
        AnalyticsUtils.trackDownloadProgram(mProgram);
    }

    @OnClick(R.id.appd_btn_upgrade_to_pro)
    public void onUpgradeToProClicked() {
        // Records the tap for analytics before starting the upgrade flow.
        AnalyticsUtils.trackClickOnGetProAccessFromProgram(mProgram);
        UserUtil.startUpgradeToProFlow(this);
    }
}
