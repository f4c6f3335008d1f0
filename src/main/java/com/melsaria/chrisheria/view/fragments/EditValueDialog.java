/*
 * Shows a one-field dialog whose title, keyboard and prefilled text depend on a mode string that
 * newInstance stores in static fields. The modes "add_program", "collection", "set_sets" and
 * "set_reps_secs" hand the typed text straight to the listener and close. Any other string is
 * taken as an existing collection name: it is prefilled, and done sends the user's uid, old name
 * and new text to API.getCollections with this dialog as the InterfaceSave callback, whose
 * onCompletion reports back and closes. Calls run newInstance, then onCreate (callback,
 * preferences, listener recovery), then onViewCreated (binding and per-mode setup), then onStart
 * (window width).
 */
package com.melsaria.chrisheria.view.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.interfaces.InterfaceSave;
import com.melsaria.chrisheria.util.API;
import com.melsaria.chrisheria.util.AppPreferences;

public class EditValueDialog extends DialogFragment implements InterfaceSave{

    public interface EditValueDialogListener {
        void onSetValue(String value, String originalValue);
    }

    /**
     * Margin in dp taken off the screen width in setupDialogLayoutParams, for both sides together.
     */
    private static final int DIALOG_SIDE_MARGIN = 36;

    /**
     * Static, so every instance shares it and the latest newInstance call overwrites the value of
     * any dialog still showing; the two-argument newInstance leaves number as it was.
     */
    private static String number;
    private static String valueChange;
    /**
     * Set by newInstance or recovered in onCreate; it can still be null, so each use is checked.
     */
    private EditValueDialogListener mListener;
    private InterfaceSave interfaceSave;
    private AppPreferences appPreferences;

    @BindView(R.id.first_title)
    TextView textViewFirstTitle;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.name)
    EditText mEditText;

    /**
     * The value is the mode string, or a collection name to rename.
     */
    public static EditValueDialog newInstance(EditValueDialogListener listener, String value) {
        EditValueDialog editValueDialog = new EditValueDialog();
        editValueDialog.mListener = listener;
        valueChange = value;
        return editValueDialog;
    }

    /**
     * previousValue becomes the mode and value the number prefilled in "set_reps_secs" mode.
     */
    public static EditValueDialog newInstance(EditValueDialogListener listener, String previousValue, String value) {
        EditValueDialog editValueDialog = new EditValueDialog();
        editValueDialog.mListener = listener;
        valueChange = previousValue;
        number = value;
        return editValueDialog;
    }

    @OnClick({R.id.cancel})
    public void dismissDialog() {
        dismiss();
    }

    @OnClick({R.id.done})
    public void saveData() {
        // Empty input does nothing and the dialog stays open.
        if (!mEditText.getText().toString().isEmpty()) {
            // Needs valueChange set by newInstance, since equals is called on it.
            if (valueChange.equals("add_program") || valueChange.equals("collection")
                    || valueChange.equals("set_sets") || valueChange.equals("set_reps_secs")) {
                if (mListener != null) {
                    mListener.onSetValue(mEditText.getText().toString(), valueChange);
                }
                dismiss();
            } else {
                // The progress bar stays visible until onCompletion hides it.
                progressBar.setVisibility(View.VISIBLE);
                // interfaceSave is this dialog, so the API's completion arrives in onCompletion
                // below.
                API.getCollections(interfaceSave, appPreferences.getUser().getUid(), valueChange, mEditText.getText().toString());
            }

        }
    }

    /**
     * Passes the new text and the old name (valueChange) to the listener, then hides progress and
     * closes.
     */
    @Override
    public void onCompletion() {
        if (mListener != null) {
            mListener.onSetValue(mEditText.getText().toString(), valueChange);
        }
        progressBar.setVisibility(View.GONE);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so saveData can give this dialog to the API as its callback.
        interfaceSave = this;
        appPreferences = new AppPreferences(getActivity());
        // After recreation the listener set in newInstance is gone; take it from the host if it
        // provides one.
        if (mListener == null) {
            if (getTargetFragment() instanceof EditValueDialogListener) {
                mListener = (EditValueDialogListener) getTargetFragment();
            } else if (getActivity() instanceof EditValueDialogListener) {
                mListener = (EditValueDialogListener) getActivity();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.edit_dialog_rounded_bg);

        if (valueChange != null) {
            if (valueChange.equals("set_reps_secs")) {
                textViewFirstTitle.setText(getResources().getString(R.string.set_value_reps));
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // append adds number after any existing text, leaving the cursor at the end.
                mEditText.append(number);
            } else if (valueChange.equals("add_program")) {
                textViewFirstTitle.setText(getResources().getString(R.string.program_name));
            } else if (valueChange.equals("collection")) {
                textViewFirstTitle.setText(getResources().getString(R.string.new_collection));
            } else if (valueChange.equals("set_sets")) {
                textViewFirstTitle.setText(getResources().getString(R.string.set_value_sets));
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                textViewFirstTitle.setText(getResources().getString(R.string.rename_collection));
                mEditText.setText(valueChange);
            }}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's size params do not apply; the width is set
        // in onStart instead.
        View view = inflater.inflate(R.layout.dialog_edit_value, null);

        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Asks for the keyboard to be shown as soon as the dialog window appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return view;
    }

    private void setupDialogLayoutParams() {
        Context context = getDialog().getContext();
        // Example: a 1080 px wide screen at density 3 gives 36 dp = 108 px, so the dialog is 972
        // px wide.
        int width = context.getResources().getDisplayMetrics().widthPixels - dpToPx(DIALOG_SIDE_MARGIN);

        getDialog().getWindow().setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dpToPx(int dp) {
        // Multiplies dp by the display density; the cast truncates, so 36 dp at density 2.625
        // (94.5) becomes 94 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getActivity().getResources().getDisplayMetrics());}

    @Override
    public void onStart() {
        super.onStart();

        // Runs each time the dialog starts, so the width follows the current display metrics, such
        // as after a rotation.
        setupDialogLayoutParams();
    }
}
