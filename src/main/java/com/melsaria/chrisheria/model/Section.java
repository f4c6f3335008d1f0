/*
 * Draws a round or warm-up header in a FastAdapter list and lets the user change the number of
 * sets for it. Each bind fills the title and count, wires the plus and minus buttons to change
 * sets in place, and reports every change to one static listener. It also decides, from the header
 * text and the warm-up flag, whether the add-exercise row is shown. setListener must be called
 * before any button is tapped.
 */
package com.melsaria.chrisheria.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;
import com.mikepenz.fastadapter.IDraggable;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class Section extends AbstractItem<Section, Section.ViewHolder> implements IDraggable {

  public String title;
  public int sets;

  /**
   * Static, so a single listener is shared by every Section; the latest setListener call wins.
   */
  public static SetsValueChanged mListener;
  private boolean workoutHasWarmup = false;

  public Section(String title, int sets) {
    this.title = title;
    this.sets = sets;
  }

  public static void setListener(Context context) {
    // The Context must implement SetsValueChanged, or this cast throws ClassCastException.
    mListener = (SetsValueChanged) context;
  }

  @Override
  public Section.ViewHolder getViewHolder(View v) {
    return new Section.ViewHolder(v);
  }

  @Override
  public int getType() {
    return R.id.section_text;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.section_item;
  }

  @Override
  public void bindView(Section.ViewHolder holder, List payloads) {
    super.bindView(holder, payloads);
    holder.mRoundName.setText(title);
    holder.mNumberOfSets.setText(String.valueOf(sets));
    holder.mAddSets.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Changes the item's own count and then notifies the listener; the shown number only
        // updates once the item is rebound.
        sets++;
        mListener.setsChanged();
      }
    });
    holder.mRemoveSets.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Keeps at least one set: at 1, the minus button does nothing and the listener is not
        // told.
        if (sets > 1) {
          sets--;
          mListener.setsChanged();
        }
      }
    });
    // Uses sets as the plural quantity, so 1 and 3 pick different word forms of the same string.
    holder.mSets.setText(holder.mSets.getResources()
        .getQuantityString(R.plurals.set_plurals, sets));

    if (holder.getAdapterPosition() <= getMinPositionToShowAddExercise(holder)) {
      holder.mAddExerciseRL.setVisibility(View.GONE);
      holder.mRootLL.setPadding(0, (int) UIUtils.dp2px(holder.mRootLL.getResources(), 18), 0, 0);
    } else {
      holder.mAddExerciseRL.setVisibility(View.VISIBLE);
      holder.mRootLL.setPadding(0, 0, 0, 0);
    }
  }

  @Override
  public boolean isDraggable() {
    return false;
  }

  /**
   * Returns false rather than this item, and the draggable flag is ignored.
   */
  @Override
  public Object withIsDraggable(boolean draggable) {
    return false;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView mRoundName;
    public ImageView removeRound;
    public TextView mNumberOfSets;

    public Button mAddSets;
    public Button mRemoveSets;

    public RelativeLayout mAddExerciseRL;
    public LinearLayout mRootLL;
    public TextView mSets;

    public ViewHolder(View itemView) {
      super(itemView);
      mRoundName = (TextView) itemView.findViewById(R.id.section_text);
      removeRound = (ImageView) itemView.findViewById(R.id.delete_round);
      mNumberOfSets = (TextView) itemView.findViewById(R.id.si_tv_number_of_sets);
      mAddSets = (Button) itemView.findViewById(R.id.si_b_plus_sets);
      mRemoveSets = (Button) itemView.findViewById(R.id.si_b_minus_sets);
      mAddExerciseRL = (RelativeLayout) itemView.findViewById(R.id.si_rl_add_exercise);
      mRootLL = (LinearLayout) itemView.findViewById(R.id.si_ll_root);
      mSets = (TextView) itemView.findViewById(R.id.si_tv_sets);
    }
  }

  public void setWorkoutHasWarmup(boolean workoutHasWarmup) {
    this.workoutHasWarmup = workoutHasWarmup;
  }

  // Adapter position up to which the add-exercise row stays hidden for this section
  private int getMinPositionToShowAddExercise(ViewHolder holder) {
    if (holder.mRoundName.getText().toString().equals("Warm Up")) {
      return 1;
    }
    if (workoutHasWarmup) {
      // With a warm-up, "Round 1" is no longer first, so only position 0 hides the row.
      return 0;
    } else if (holder.mRoundName.getText().toString().equals("Round 1")) {
      return 1;
    }
    return 0;
  }

  public interface SetsValueChanged {
    void setsChanged();
  }
}
