/*
 * Runs one step of a six-question workout generator wizard. Each step is a new instance of this
 * activity that reads a "question" extra plus the wrapped program and workout. initUI uses that
 * extra to pick the title, the option string ids and the step number. It then shows either a
 * multi-select list (steps 1 and 3, reported back through onItemClicked) or a single-choice radio
 * group. The chosen labels collect in items. onNextClicked saves them to the AppPreferences filter
 * for the current step and starts the next step; after step six it tracks the whole filter set
 * with analytics and opens EditWorkoutActivity.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.view.adapter.WorkoutSetupAdapter;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SetupWorkoutActivity extends BaseActivity implements WorkoutSetupAdapter.WorkoutSetupInterface {

    @BindView(R.id.asw_recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.qs_iv_quit_setup) ImageView quitIcon;
    @BindView(R.id.linear_question) LinearLayout linearLayout;
    @BindView(R.id.text_opt1) TextView textOpt1;
    @BindView(R.id.title_question) TextView titleQuestion;
    @BindView(R.id.button_next) TextView buttonNext;
    @BindView(R.id.asw_radio_group) RadioGroup mRadioGroup;
    @BindView(R.id.qs_horizontal_progress_bar) ProgressBar mHorizontalProgressBar;
    @BindView(R.id.choose_text) TextView mChooseOptions;

    private View view;
    private String question;


    /**
     * String resource ids of the current step's options. An option's index here is both its list
     * position and its radio button id.
     */
    int[] mValues = {};

    /**
     * Text of the most recently checked radio button.
     */
    private String mRadioString;

    private AppPreferences appPreferences;

    private Workout workout;
    private Program program;

    /**
     * Labels currently selected for this step. While it is empty, Next only logs.
     */
    private ArrayList<String> items = new ArrayList<>();

    /**
     * Step from 1 to 6, taken from the question extra. It stays 0 if the extra matches no step,
     * and 0 then falls to the radio group path.
     */
    private int mNumberStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_workout);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Returns to TabsWorkoutActivity. If it is in the back stack, CLEAR_TOP finishes every wizard
     * step above it and SINGLE_TOP reuses that instance instead of creating another.
     */
    @OnClick(R.id.qs_iv_quit_setup) public void quitSetup() {
        Intent intent = new Intent(SetupWorkoutActivity.this, TabsWorkoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.button_next)
    public void onNextClicked() {

        // Next is ignored until at least one option is selected, so the items.get(0) calls below
        // always have an element.
        if (!items.isEmpty()) {

            // Each step starts a new copy of this activity and passes program and workout along
            // unchanged, so the final editor receives them.
            Intent intent = new Intent(SetupWorkoutActivity.this, SetupWorkoutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            intent.putExtra("program", Parcels.wrap(program));
            intent.putExtra("workout", Parcels.wrap(workout));



            // Each check reads this step's own question field, not the extra just put on the
            // intent, so only one branch runs per click. Single-choice steps store items.get(0);
            // multi-select steps store the whole list.
            if (question.contains("one")) {
                intent.putExtra("question", "two");
                appPreferences.setFilterType(items);
            }

            if (question.contains("two")) {
                intent.putExtra("question", "three");
                appPreferences.saveFilterStyle(items.get(0));
            }

            if (question.contains("three")) {
                intent.putExtra("question", "four");
                appPreferences.setFilterMuscle(items);
            }

            if (question.contains("four")) {
                intent.putExtra("question", "five");
                // Removes every run of non-digits, so a label like "30 min" becomes "30" and
                // parses to 30. The label must contain digits or parseInt throws
                // NumberFormatException.
                String timeString = items.get(0).toString().replaceAll("\\D+", "");
                int timeFilter = Integer.parseInt(timeString);
                appPreferences.saveFilterTime(timeFilter);
            }

            if (question.contains("five")) {
                intent.putExtra("question", "six");
                appPreferences.saveFilterWarmUp(items.get(0));
            }

            // Step six is the last: it saves difficulty and opens the editor instead of another
            // wizard step, and the prepared intent is not used.
            if (question.contains("six")) {
                // The last question is for difficulty
                appPreferences.saveFilterDifficulty(items.get(0));

                // Track the chosen generator filters
                AnalyticsUtils.trackWorkoutGenerator(appPreferences.getFilterType(), appPreferences.getFilterStyle(),
                        appPreferences.getFilterMuscle(), appPreferences.getFilterTime(), appPreferences.getFilterWarmUp(),
                        appPreferences.getFilterDifficulty());

                Intent editorIntent = new Intent(SetupWorkoutActivity.this, EditWorkoutActivity.class);
                editorIntent.putExtra("program", Parcels.wrap(program));
                editorIntent.putExtra("workout", Parcels.wrap(workout));
                startActivity(editorIntent);

            } else {
                // Steps one to five end up here, because this else pairs only with the step-six
                // check.
                startActivity(intent);
            }
        }
        // Logs on every click, including when nothing is selected.
        Log.d("TAG", "ITEMS ARE: "+items);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0); //will disable the animation of switching activities.
    }

    private void initUI() {

        // Root view passed to setNumberStep together with the step number.
        view = getWindow().getDecorView().getRootView();

        makeStatusBarTransparent();

        appPreferences = new AppPreferences(this);

        // Each step starts with no selection, so Next does nothing until the user picks an option.
        items.clear();
        mRadioString = "";

        Intent intent = getIntent();
        question = intent.getStringExtra("question");

        program  = Parcels.unwrap(intent.getParcelableExtra("program"));
        workout = Parcels.unwrap(intent.getParcelableExtra("workout"));



        // The extras onNextClicked sends ("two" to "six") each match exactly one of these checks.
        if (question.contains("one")) {
            titleQuestion.setText(R.string.question_part1);
            mValues = new int[]{R.string.question_part1_opt1, R.string.question_part1_opt2,
                    R.string.question_part1_opt3};
            mNumberStep = 1;

            buttonNext.setText(getResources().getString(R.string.question_opt));


        }
        if (question.contains("two")) {
            titleQuestion.setText(R.string.question_part2);
            mValues = new int[]{R.string.question_part2_opt1, R.string.question_part2_opt2,
                    R.string.question_part2_opt3};
            mNumberStep = 2;

            buttonNext.setText(getResources().getString(R.string.question_opt));

        }
        if (question.contains("three")) {
            titleQuestion.setText(R.string.question_part3);
            mValues = new int[]{R.string.question_part3_opt1, R.string.question_part3_opt2,
                    R.string.question_part3_opt3, R.string.question_part3_opt4, R.string.question_part3_opt5,
                    R.string.question_part3_opt6, R.string.question_part3_opt0};
            mNumberStep = 3;

            buttonNext.setText(getResources().getString(R.string.question_opt));

        }
        if (question.contains("four")) {
            titleQuestion.setText(R.string.question_part4);
            mValues = new int[]{R.string.question_part4_opt1, R.string.question_part4_opt2,
                    R.string.question_part4_opt3, R.string.question_part4_opt4};
            mNumberStep = 4;
            buttonNext.setText(getResources().getString(R.string.question_opt));

        }
        if (question.contains("five")) {
            titleQuestion.setText(R.string.question_part5);
            mValues = new int[]{R.string.question_part5_opt1, R.string.question_part5_opt2};
            mNumberStep = 5;


            buttonNext.setText(getResources().getString(R.string.question_opt));

        }

        if (question.contains("six")) {
            titleQuestion.setText(R.string.question_part6);
            mValues = new int[]{R.string.question_part6_opt1, R.string.question_part6_opt2,
                    R.string.question_part6_opt3};
            mNumberStep = 6;

            // Only the last step gets a different button label.
            buttonNext.setText(getResources().getString(R.string.question_last_opt));
        }

        // Progress is set to the step number, e.g. 4 on step four.
        mHorizontalProgressBar.setProgress(mNumberStep);

        setNumberStep(view, String.valueOf(mNumberStep));

        showCheckboxesOrRadioButtons();


    }

    private void showCheckboxesOrRadioButtons() {
        // Steps 1 and 3 allow several answers, so they use the adapter, which reports each toggle
        // through onItemClicked. Every other step, including 0, allows one answer through radio
        // buttons.
        if (mNumberStep == 1 || mNumberStep == 3) {

            mChooseOptions.setText(getResources().getString(R.string.choose_at_least_one));

            mRadioGroup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            final WorkoutSetupAdapter adapter = new WorkoutSetupAdapter(mValues, this);
            adapter.setNumberStep(mNumberStep);
            mRecyclerView.setAdapter(adapter);


        } else {
            mChooseOptions.setText(getResources().getString(R.string.choose_one));


            mRecyclerView.setVisibility(View.GONE);
            mRadioGroup.setVisibility(View.VISIBLE);

            buildRadioButtons();

        }

    }

    /**
     * Adds one radio button per option. Each button's id is its index in mValues, which lets the
     * listener find the checked button.
     */
    private void buildRadioButtons() {

        for(int i=0; i < mValues.length; i++) {

            LayoutInflater inflater = (LayoutInflater) getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.item_set_workout_rb, null);

            radioButton.setText(mValues[i]);

            // Fixed row height, converted from the dimension resource and rounded to whole pixels.
            int height = Math.round(getResources().getDimension(R.dimen.dimen_dp_100));
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    height);
            //set a 14dp bottom margin between the options
            int margin = (int) (getResources().getDisplayMetrics().density * 14.0F);
            // At a density of 2.0 the 14dp margin becomes 28 pixels; the int cast truncates any
            // fraction.
            layoutParams.setMargins(0, 0, 0, margin);

            radioButton.setLayoutParams(layoutParams);
            // Ids start at 0, matching the array positions.
            radioButton.setId(i);

            mRadioGroup.addView(radioButton);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(checkedId);
                //saving checked button's string in mRadioString so that we will update our arraylist only with checked string.
                mRadioString = checkedRadioButton.getText().toString();
                // Clearing first keeps at most one label in items, replacing any earlier choice.
                items.clear();

                if (!(mRadioString.equals(""))){
                    items.add(mRadioString);
                }
            }
        });
    }

    
    /**
     * Called by the adapter on multi-select steps. The position indexes mValues to get the label.
     * Checking a label already present adds nothing, and unchecking a label that is absent changes
     * nothing.
     */
    @Override
    public void onItemClicked(boolean checked, int position) {

        String label = getResources().getString(mValues[position]);
        if (checked){
            if (!(items.contains(label))){
                items.add(label);
            }
        } else {
            if (items.contains(label)){
                items.remove(label);
            }
        }

    }


}
