/*
 * Shows public programs in a vertical list that fills page by page. onCreate asks the presenter
 * for the first page with a null cursor. Paginate then calls onLoadMore when the list nears its
 * end, but only while isLoading and hasLoadedAllItems both return false. The presenter answers
 * through onPublicProgramsRetrievedSuccessfully, which appends the page and keeps its last
 * snapshot as the cursor for the next request, or through onFailedRetrievingPublicPrograms.
 * Tapping a program opens PublicProgramDetailsActivity.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.PublicProgramPresenter;
import com.melsaria.chrisheria.mvp.view.PublicProgramView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.adapter.VerticalPublicProgramsAdapter;
import com.melsaria.chrisheria.view.widget.CustomLoadingListItemCreator;
import com.paginate.Paginate;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PublicProgramsActivity extends BasePresenterActivity implements PublicProgramView, Paginate.Callbacks, VerticalPublicProgramsAdapter.AllPublicProgramsInterface {
    /**
     * Serves as both the request size and the end test. With 45 programs, pages arrive as 20, 20
     * and 5, and the short page ends paging. With exactly 40, a third request returns 0 items and
     * ends it.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    PublicProgramPresenter mPresenter;

    @BindView(R.id.app_rv_public_programs)
    RecyclerView mPublicProgramsRV;

    @BindView(R.id.pt_tv_title)
    TextView mToolbarTitle;

    @BindView(R.id.app_pb_loading)
    ProgressBar mLoadingPB;

    private VerticalPublicProgramsAdapter mPublicProgramsAdapter;
    /**
     * Cursor for the next page. It stays null until a page arrives, so the first request and any
     * retry before one succeeds both start from the beginning.
     */
    private DocumentSnapshot mLastVisible;
    /**
     * Starts true because onCreate already requests the first page, which keeps Paginate from
     * asking for another one before it arrives.
     */
    private boolean mIsLoading = true;
    private boolean mFinishedLoading = false;

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_public_programs);

        // Binding comes first because initUI and setupRV use the bound views. setupRV runs before
        // the request so the adapter exists when results come back.
        ButterKnife.bind(this);

        makeStatusBarTransparent();
        initUI();
        setupRV();

        mPresenter.getPublicPrograms(PAGE_SIZE, null);
    }

    @Override
    public void onPublicProgramsRetrievedSuccessfully(List<Program> programs, DocumentSnapshot lastVisible) {
        mLoadingPB.setVisibility(View.GONE);
        mIsLoading = false;

        // A short page, including an empty one, means there is no more data. Paginate stops
        // calling onLoadMore once hasLoadedAllItems returns true.
        if (programs.size() < PAGE_SIZE) {
            mFinishedLoading = true;
        }

        mPublicProgramsAdapter.addItems(programs);
        mLastVisible = lastVisible;
    }

    @Override
    public void onFailedRetrievingPublicPrograms(Throwable throwable) {
        // Clearing mIsLoading lets Paginate request the same page again on the next scroll.
        mLoadingPB.setVisibility(View.GONE);
        mIsLoading = false;
    }

    @Override
    public void onLoadMore() {
        // Set before the request so Paginate does not fire a second onLoadMore for the same page
        // while this one is pending.
        mIsLoading = true;

        mPresenter.getPublicPrograms(PAGE_SIZE, mLastVisible);
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return mFinishedLoading;
    }

    @Override
    @OnClick(R.id.pt_iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onProgramClicked(Program program) {
        AnalyticsUtils.trackClickOnPublicProgram(program);

        Intent intent = new Intent(PublicProgramsActivity.this, PublicProgramDetailsActivity.class);
        intent.putExtra("program", Parcels.wrap(program));
        startActivity(intent);
    }

    private void initUI() {
        mToolbarTitle.setText(R.string.chris_heria_programs_title);
    }

    private void setupRV() {
        mPublicProgramsAdapter = new VerticalPublicProgramsAdapter();
        mPublicProgramsAdapter.setAllPublicProgramsInterface(this);
        mPublicProgramsRV.setAdapter(mPublicProgramsAdapter);
        mPublicProgramsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPublicProgramsRV.setVisibility(View.VISIBLE);

        // Attached after the adapter and layout manager are set. It asks for more when the list is
        // within 2 items of its end, and shows a loading row built by
        // CustomLoadingListItemCreator.
        Paginate.with(mPublicProgramsRV, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                .build();
    }
}
