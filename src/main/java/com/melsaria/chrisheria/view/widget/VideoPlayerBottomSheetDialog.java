/*
 * Plays an exercise video from a URL inside a bottom sheet, together with the exercise name.
 * newInstance puts the URL and name into the arguments, and onViewCreated reads them. With no URL
 * the sheet closes itself. Otherwise the video container is sized to 16:9 and the URL is loaded in
 * a WebView created at runtime. A progress bar shows until the page finishes loading, and
 * onDestroyView removes and destroys that WebView.
 */
package com.melsaria.chrisheria.view.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;

public class VideoPlayerBottomSheetDialog extends BottomSheetDialogFragment {

    private static final String VIDEO_URL_KEY = "VIDEO_URL_KEY";
    private static final String EXERCISE_NAME_KEY = "EXERCISE_NAME_KEY";

    @BindView(R.id.bsvp_fl_video_container) FrameLayout mVideoContainerFL;
    @BindView(R.id.bsvp_pb_video_loading) ProgressBar mVideoLoadingPB;
    @BindView(R.id.bsvp_tv_exercise_name) TextView mExerciseNameTV;

    /**
     * Kept so onDestroyView can remove and destroy the WebView. It is null when no video was
     * loaded.
     */
    private WebView mWebView;

    public VideoPlayerBottomSheetDialog() {}

    public static VideoPlayerBottomSheetDialog newInstance(String videoUrl, String exerciseName) {

        VideoPlayerBottomSheetDialog videoPlayerBottomSheetDialog = new VideoPlayerBottomSheetDialog();

        Bundle args = new Bundle();
        args.putString(VIDEO_URL_KEY, videoUrl);
        args.putString(EXERCISE_NAME_KEY, exerciseName);
        videoPlayerBottomSheetDialog.setArguments(args);

        return videoPlayerBottomSheetDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_video_player, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Makes the dialog window's own background transparent, leaving the layout's views to
        // supply any background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Expects arguments to be set, as newInstance does. A fragment made with the bare
        // constructor throws here.
        String videoUrl = getArguments().getString(VIDEO_URL_KEY);
        if(videoUrl == null || videoUrl.isEmpty()) {
            // Nothing to play, so the dialog is closed
            dismiss();
        } else {
            String exerciseName = getArguments().getString(EXERCISE_NAME_KEY);
            if (exerciseName != null && !exerciseName.isEmpty()) {
                mExerciseNameTV.setText(exerciseName);
            } else {
                mExerciseNameTV.setVisibility(View.GONE);
            }

            setupVideoViewHeight();
            playVideo(videoUrl);
        }
    }

    private void setupVideoViewHeight() {
        // We calculate the height of the mVideoContainerFL. 16:9 standard is used.
        ViewTreeObserver viewTreeObserver = mVideoContainerFL.getViewTreeObserver();
        // On a dead observer no listener is added, and the container keeps the height its layout
        // defines.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the height is computed on the first layout pass only.
                    // setLayoutParams requests another pass, which would otherwise run this again.
                    mVideoContainerFL.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int width = mVideoContainerFL.getWidth();
                    // Integer division truncates: a width of 1080 gives 9720 / 16 = 607 pixels.
                    int height = (width * 9)/16;

                    // The cast requires the container's parent to be a LinearLayout; any other
                    // parent type throws ClassCastException here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoContainerFL.getLayoutParams();
                    layoutParams.height = height;
                    mVideoContainerFL.setLayoutParams(layoutParams);
                }
            });
        }
    }

    private void playVideo(String videoUrl) {
        final WebView webView = new WebView(getContext());
        mWebView = webView;
        webView.setVisibility(View.GONE);
        mVideoLoadingPB.setVisibility(View.VISIBLE);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Index 0 makes the WebView the first child of the FrameLayout, so it is drawn beneath any
        // child already in the container.
        mVideoContainerFL.addView(webView, 0);
        webView.loadUrl(videoUrl);
        // onPageFinished hides the progress bar and shows the WebView. If the page navigates, it
        // fires again and only repeats these two visibility changes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mVideoLoadingPB.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Null when the sheet dismissed itself for a missing URL, since playVideo never ran.
        if (mWebView != null) {
            mVideoContainerFL.removeView(mWebView);
            // WebView.destroy has to follow removal from the view hierarchy, so the removal comes
            // first, and both happen before super.onDestroyView.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
