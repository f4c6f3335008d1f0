/*
 * Confirmation dialog for leaving a running workout. The exit button reports a quit and the
 * dismiss button reports a dismissal, each calling the optional listener before closing. A touch
 * outside does not cancel it, but the back key still cancels through Dialog without calling either
 * listener method.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;

public class QuitSessionWorkoutDialog extends Dialog {

    /**
     * Converted with UIUtils.dp2px and subtracted once from the screen width to size the dialog.
     */
    private static final float DIALOG_SIDE_MARGIN = 36;
    private QuitSessionWorkoutInterface mQuitSessionWorkoutInterface;

    public QuitSessionWorkoutDialog(@NonNull Context context, QuitSessionWorkoutInterface quitSessionWorkoutInterface) {
        super(context);
        mQuitSessionWorkoutInterface = quitSessionWorkoutInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, since Android rejects feature requests after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_quit_session_workout);
        // There are no bound fields here; binding only attaches the two click handlers.
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupDialogLayoutParams();

        // Keeps a stray tap outside the dialog from closing it without either button's listener
        // call.
        setCanceledOnTouchOutside(false);
    }

    private void setupDialogLayoutParams() {
        int width = getContext().getResources().getDisplayMetrics().widthPixels - (int) UIUtils.dp2px(getContext().getResources(), DIALOG_SIDE_MARGIN);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.dqsw_tv_exit_workout)
    public void onExitWorkoutClicked() {
        if (mQuitSessionWorkoutInterface != null) {
            mQuitSessionWorkoutInterface.onQuitWorkoutClicked();
        }
        dismiss();
    }

    @OnClick(R.id.dqsw_tv_dismiss)
    public void onDismissClicked() {
        // onDismiss reaches the listener only through this button, not through back-key
        // cancellation.
        if (mQuitSessionWorkoutInterface != null) {
            mQuitSessionWorkoutInterface.onDismiss();
        }
        dismiss();
    }

    public interface QuitSessionWorkoutInterface {
        void onQuitWorkoutClicked();

        void onDismiss();
    }
}
