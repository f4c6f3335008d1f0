/*
 * Shows an end-of-session summary with the formatted session time, a progress bar and a percentage
 * label, and offers finish or dismiss buttons. The constructor stores the values, and onCreate
 * inflates the layout, binds views through ButterKnife, sizes the window and then fills the views.
 * Finish notifies the optional listener before closing the dialog, while dismiss only closes it.
 */
package com.melsaria.chrisheria.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.StringUtils;
import com.melsaria.chrisheria.util.UIUtils;

public class FinishWorkoutSessionDialog extends Dialog {
    /**
     * Converted with UIUtils.dp2px and subtracted once from the screen width to get the dialog
     * width.
     */
    private static final float DIALOG_SIDE_MARGIN = 36;
    @BindView(R.id.dfws_tv_completion_percentage)
    TextView mCompletionPercentageTV;
    @BindView(R.id.dfws_pb_completion_percentage)
    ProgressBar mCompletionPercentagePB;
    @BindView(R.id.dfws_tv_session_time)
    TextView mSessionTimeTV;

    /**
     * Passed to StringUtils.getFormattedMinutesAndSeconds for display; it is not changed after
     * construction.
     */
    private int mSessionTime;
    /**
     * Used both as the ProgressBar progress and as label text: 75 gives a bar at 75 of the bar's
     * max and the text "75%".
     */
    private int mCompletionPercentage;
    private FinishWorkoutSessionInterface mFinishWorkoutSessionInterface;

    public FinishWorkoutSessionDialog(@NonNull Context context, int sessionTime, int completionPercentage,
                                      FinishWorkoutSessionInterface finishWorkoutSessionInterface) {
        super(context);
        mSessionTime = sessionTime;
        mCompletionPercentage = completionPercentage;
        mFinishWorkoutSessionInterface = finishWorkoutSessionInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_finish_workout_session);
        // Binding must follow setContentView so the views exist; initUI reads the bound fields
        // afterwards.
        ButterKnife.bind(this);

        // The transparent window background lets the layout's own background show without the
        // default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupDialogLayoutParams();
        initUI();
    }

    private void setupDialogLayoutParams() {
        int width = getContext().getResources().getDisplayMetrics().widthPixels - (int) UIUtils.dp2px(getContext().getResources(), DIALOG_SIDE_MARGIN);
        // Height wraps the content, while width is the screen width minus the converted margin.
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initUI() {
        mSessionTimeTV.setText(StringUtils.getFormattedMinutesAndSeconds(mSessionTime));
        mCompletionPercentagePB.setProgress(mCompletionPercentage);
        mCompletionPercentageTV.setText(mCompletionPercentage + "%");
    }

    @OnClick(R.id.dfws_tv_finish_workout)
    public void onFinishWorkoutClicked() {
        // The listener is optional; with null, the button just closes the dialog.
        if (mFinishWorkoutSessionInterface != null) {
            mFinishWorkoutSessionInterface.onFinishWorkoutClicked();
        }
        dismiss();
    }

    @OnClick(R.id.dfws_tv_dismiss)
    public void onDismissClicked() {
        dismiss();
    }

    public interface FinishWorkoutSessionInterface {
        void onFinishWorkoutClicked();
    }
}
