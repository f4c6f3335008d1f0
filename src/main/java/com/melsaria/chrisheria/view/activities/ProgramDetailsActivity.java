package com.melsaria.chrisheria.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.API;
import com.melsaria.chrisheria.view.adapter.ProgramDetailsAdapter;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * One of the user's own programs (extra "program"): its header and its workouts, read from
 * users/{uid}/programs/{programId}/workouts. A workout opens its details; the list's footer adds an
 * "Add Workout" row, and tapping that row opens the editor to create the workout for that day.
 */
public class ProgramDetailsActivity extends BaseActivity {

  private static final int WORKOUT_DETAILS_REQUEST_CODE = 131;

  @BindView(R.id.toolbar_back)
  ImageView mBackButton;
  @BindView(R.id.progress_bar)
  ProgressBar mProgress;
  @BindView(R.id.list)
  RecyclerView recyclerView;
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
  @BindView(R.id.lwi_tv_bg_image)
  ImageView mImageBackgroundIV;

  private Program mProgram;
  private final List<Workout> mWorkouts = new ArrayList<>();
  private ProgramDetailsAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_program_details);
    ButterKnife.bind(this);
    initToolbarAndStatusBar();
    initRecyclerView();

    mProgram = Parcels.unwrap(getIntent().getParcelableExtra("program"));
    if (mProgram == null) {
      Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
      return;
    }
    showHeader();
    loadWorkouts();
  }

  /**
   * The editor brings this screen back with CLEAR_TOP after a workout was saved into the program
   * (or on its back): show the program's stored workouts again.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    Program program = Parcels.unwrap(intent.getParcelableExtra("program"));
    if (program != null) {
      mProgram = program;
      showHeader();
      loadWorkouts();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A workout edited from its details screen comes back with RESULT_OK: show the stored version.
    if (requestCode == WORKOUT_DETAILS_REQUEST_CODE && resultCode == RESULT_OK && mProgram != null) {
      loadWorkouts();
    }
  }

  @Override
  @OnClick(R.id.toolbar_back)
  public void goBack() {
    finish();
  }

  private void initToolbarAndStatusBar() {
    makeStatusBarTransparent();
    setToolbarBackgroundTransparent();
    hideProfileImage();
    hideOptionText();
    showBack();
    showToolbar();
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new DividerExceptLastItemDecorator(getDrawable(R.drawable.list_divider)));
    mAdapter = new ProgramDetailsAdapter(this, mWorkouts, false);
    mAdapter.setOnItemClickListener(new ProgramDetailsAdapter.ClickListener() {
      @Override
      public void onItemClick(int position, View v) {
        if (position < mWorkouts.size()) {
          openWorkout(mWorkouts.get(position));
        }
      }

      @Override
      public void onItemLongClick(Workout workout, int position, View view) {
        showWorkoutMenu(workout, position, view);
      }

      @Override
      public void onMoreClicked(Workout workout, int position, View view) {
        showWorkoutMenu(workout, position, view);
      }
    });
    recyclerView.setAdapter(mAdapter);
  }

  /** Same header as the public program screen: picture, title, difficulty dots, days, type. */
  private void showHeader() {
    Glide.with(this)
        .load(mProgram.getImageUrl())
        .into(mImageBackgroundIV);
    mProgramTitle.setText(getString(R.string.title_with_space, String.valueOf(mProgram.getName()).toLowerCase()));
    // The dots show the difficulty, so its text form is not used.
    mDifficulty.setVisibility(View.GONE);
    mDifficultyPDV.setDifficulty(mProgram.getDifficulty());
    mDuration.setText(mProgram.getDuration() + " days ");
    mType.setText(mProgram.getType() != null ? mProgram.getType().toLowerCase() + " " : "");
  }

  /**
   * Reads the program's workouts with the fields Repository.downloadProgram and API.saveProgram
   * store, in program-day order.
   */
  private void loadWorkouts() {
    mProgress.setVisibility(View.VISIBLE);
    FirebaseFirestore.getInstance()
        .collection("users")
        .document(getPreferences().getUser().getUid())
        .collection("programs")
        .document(mProgram.getId())
        .collection("workouts")
        .get()
        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
          @Override
          public void onSuccess(QuerySnapshot snapshot) {
            List<Workout> workouts = new ArrayList<>();
            for (DocumentSnapshot document : snapshot) {
              workouts.add(toWorkout(document));
            }
            Collections.sort(workouts, new API.WokoutDayComparator());
            mProgress.setVisibility(View.GONE);
            mWorkouts.clear();
            mWorkouts.addAll(workouts);
            mAdapter.notifyDataSetChanged();
          }
        })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(@NonNull Exception e) {
            mProgress.setVisibility(View.GONE);
            Toast.makeText(ProgramDetailsActivity.this, R.string.err_failed_retrieving_workouts, Toast.LENGTH_SHORT).show();
          }
        });
  }

  @SuppressWarnings("unchecked")
  private static Workout toWorkout(DocumentSnapshot document) {
    Map<String, Object> map = document.getData();
    Workout workout = new Workout();
    workout.setId(document.getId());
    workout.setName(String.valueOf(map.get("name")));
    workout.setCollection(map.get("collection") != null ? String.valueOf(map.get("collection")) : "");
    workout.setHasWarmup(Boolean.TRUE.equals(map.get("hasWarmup")));
    workout.setProAccess(Boolean.TRUE.equals(map.get("proAccess")));
    if (map.get("imageURL") != null) {
      workout.setImageUrl(String.valueOf(map.get("imageURL")));
    }
    Object workoutTime = map.get("workoutTime");
    if (workoutTime != null) {
      // Stored as a number or as text such as "45 min"; only the digits count.
      String digits = workoutTime.toString().replaceAll("\\D+", "");
      if (!digits.isEmpty()) {
        workout.setWorkoutTime(Integer.parseInt(digits));
      }
    }
    if (map.get("workoutDifficulty") != null) {
      workout.setWorkoutDifficulty(String.valueOf(map.get("workoutDifficulty")));
    }
    if (map.get("workoutStyle") != null) {
      workout.setWorkoutStyle(String.valueOf(map.get("workoutStyle")));
    }
    if (map.get("workoutMuscles") instanceof List) {
      workout.setWorkoutMuscles((List<String>) map.get("workoutMuscles"));
    }
    workout.setWorkoutType(map.get("workoutType") instanceof List
        ? (List<String>) map.get("workoutType") : new ArrayList<String>());
    return workout;
  }

  /**
   * A stored workout opens its details; an "Add Workout" row opens the editor, which generates a
   * workout for that program day (program extra without "value") and saves it into the program
   * under the placeholder's day id, then comes back here.
   */
  private void openWorkout(Workout workout) {
    if (isPlaceholder(workout)) {
      Intent intent = new Intent(this, EditWorkoutActivity.class);
      intent.putExtra("program", Parcels.wrap(mProgram));
      intent.putExtra("workout", Parcels.wrap(workout));
      startActivity(intent);
    } else {
      Intent intent = new Intent(this, WorkoutDetailsActivity.class);
      intent.putExtra("program", Parcels.wrap(mProgram));
      intent.putExtra("workout", Parcels.wrap(workout));
      startActivityForResult(intent, WORKOUT_DETAILS_REQUEST_CODE);
    }
  }

  /** The adapter's footer and removeItem make placeholder rows named "Add Workout". */
  private boolean isPlaceholder(Workout workout) {
    return getString(R.string.add_workout).equals(workout.getName()) || "Add Workout".equals(workout.getName());
  }

  /** A stored workout's menu offers removing it from the program, after a confirmation. */
  private void showWorkoutMenu(final Workout workout, final int position, View anchor) {
    if (isPlaceholder(workout)) {
      return;
    }
    PopupMenu popupMenu = new PopupMenu(this, anchor, Gravity.RIGHT);
    popupMenu.getMenuInflater().inflate(R.menu.menu_delete, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
          confirmDelete(workout, position);
          return true;
        }
        return false;
      }
    });
    popupMenu.show();
  }

  private void confirmDelete(final Workout workout, final int position) {
    new AlertDialog.Builder(this)
        .setMessage(R.string.confirm_delete_workout)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            API.deleteWorkoutProgram(workout, mProgram);
            // The day stays in the list as an "Add Workout" row, so it can be filled again.
            mAdapter.removeItem(position);
            Toast.makeText(ProgramDetailsActivity.this, R.string.workout_has_been_deleted, Toast.LENGTH_SHORT).show();
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .show();
  }
}
