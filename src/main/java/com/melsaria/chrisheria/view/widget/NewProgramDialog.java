/*
 * Collects a new program's name, type and difficulty and hands a built Program to a listener.
 * Saving checks that the name is non-empty and that both radio groups have a selection; otherwise
 * a toast is shown and the dialog stays open. The type is stored as the checked button's text, the
 * difficulty is mapped from its button text by ProgramUtil, and the id comes from TimestampUtil.
 * saveProgram calls the listener without a null check, so setNewProgramDialogInterface must be
 * called before the user can save.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.util.ProgramUtil;
import com.melsaria.chrisheria.util.TimestampUtil;
import com.melsaria.chrisheria.util.UIUtils;

public class NewProgramDialog extends Dialog {
    /**
     * Converted with UIUtils.dp2px and subtracted once from the screen width to size the dialog.
     */
    private static final float DIALOG_SIDE_MARGIN = 36;
    @BindView(R.id.dnp_et_program_name)
    EditText mProgramName;

    @BindView(R.id.dnp_cancel)
    TextView mCancelButton;
    @BindView(R.id.dnp_save)
    TextView mSaveProgramButton;

    @BindView(R.id.dnp_program_type)
    RadioGroup mProgramTypeRadioGroup;
    @BindView(R.id.dnp_program_difficulty)
    RadioGroup mProgramDifficultyRadioGroup;

    private NewProgramDialogInterface newProgramDialogInterface;

    public NewProgramDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Must be set before a valid save, because saveProgram uses this listener unconditionally.
     */
    public void setNewProgramDialogInterface(NewProgramDialogInterface newProgramDialogInterface) {
        this.newProgramDialogInterface = newProgramDialogInterface;
    }

    @OnClick(R.id.dnp_cancel)
    public void dismissDialog() {
        dismiss();
    }

    @OnClick(R.id.dnp_save)
    public void saveProgram() {
        // Only an empty string is rejected here; the text is not trimmed, so a name made only of
        // spaces passes.
        String programNameStr = mProgramName.getText().toString();

        if (!programNameStr.isEmpty() && optionsAreSelected()) {
            // This runs only after optionsAreSelected has confirmed a checked id, so findViewById
            // finds the selected RadioButton inside this dialog.
            String programTypeStr = ((RadioButton) findViewById(mProgramTypeRadioGroup.getCheckedRadioButtonId())).getText().toString();
            String programDifficultyStr = ((RadioButton) findViewById(mProgramDifficultyRadioGroup.getCheckedRadioButtonId())).getText().toString();

            Program program = new Program(programNameStr);
            program.setType(programTypeStr);
            // The stored difficulty is whatever ProgramUtil maps the button label to, so changing
            // label text in the layout changes this mapping input.
            program.setDifficulty(ProgramUtil.getProgramDifficulty(programDifficultyStr));
            // The timestamp becomes the program id.
            program.setId(TimestampUtil.getTimestamp());
            newProgramDialogInterface.addNewProgram(program);
            // The dialog closes only on a valid save; the toast branch leaves the input in place
            // for correction.
            dismiss();
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.new_program_dialog), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean optionsAreSelected() {
        // RadioGroup reports -1 when no button is checked, so both groups need a selection.
        return mProgramTypeRadioGroup.getCheckedRadioButtonId() != -1 && mProgramDifficultyRadioGroup.getCheckedRadioButtonId() != -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, since Android rejects feature requests after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_program);
        ButterKnife.bind(this);

        setupDialogLayoutParams();
    }

    private void setupDialogLayoutParams() {
        // The transparent background lets the layout's own background replace the default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getContext().getResources().getDisplayMetrics().widthPixels - (int) UIUtils.dp2px(getContext().getResources(), DIALOG_SIDE_MARGIN);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface NewProgramDialogInterface {
        void addNewProgram(Program program);
    }
}
