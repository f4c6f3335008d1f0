/*
 * A list row for one exercise in a FastAdapter list, also carried between screens through
 * Parceler's bean serialization of its getters and setters. bindView fills the name and a
 * reps-or-secs label, chooses which check icon shows from checkIsVisible and exerciseCompleted,
 * and forwards taps on the row and icons to a PlayVideoInterface when one is set. bindView also
 * writes into the shared Exercise: with a program it copies the low repeat into the high repeat,
 * and with a set position it replaces reps from the completed sets. unbindView collapses the
 * expandable area and resets the play/stop icon so a recycled holder starts from a known state.
 */
package com.melsaria.chrisheria.model;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class PlayVideo extends AbstractItem<PlayVideo, PlayVideo.ViewHolder> {

    /**
     * May stay null; every click handler checks it and then does nothing.
     */
    private PlayVideoInterface playVideoInterface;
    private Exercise exercise;
    private boolean checkCompletedEnabled = true;
    /**
     * Set through setCheckCompletedVisible; when false both check icons are hidden whatever the
     * completion state.
     */
    private boolean checkIsVisible;
    private boolean exerciseCompleted = false;
    /**
     * Transparent, so the row shows no background of its own.
     */
    private int mBackgroundColor = Color.TRANSPARENT;
    /**
     * One-based index into the exercise's completed sets; zero or less leaves the exercise's reps
     * as they are.
     */
    private int setPositionInRound;
    private Program program;
    /**
     * Only used to tell whether this row is the last one in the list.
     */
    private FastItemAdapter<IItem> mFastAdapter;
    private int id;

    public PlayVideo() {
    }

    public PlayVideo(Exercise exercise, Program program) {
        this.exercise = exercise;
        this.program = program;
    }

    public PlayVideo(Exercise exercise, Program program, FastItemAdapter<IItem> mFastAdapter) {
        this.exercise = exercise;
        this.program = program;
        this.mFastAdapter = mFastAdapter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheckCompletedEnabled() {
        return checkCompletedEnabled;
    }

    public void setCheckCompletedEnabled(boolean checkCompletedEnabled) {
        this.checkCompletedEnabled = checkCompletedEnabled;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public int getSetPositionInRound() {
        return setPositionInRound;
    }

    public void setSetPositionInRound(int setPositionInRound) {
        this.setPositionInRound = setPositionInRound;
    }

    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.textViewName.setText(getExercise().getName());
        holder.root.setBackgroundColor(mBackgroundColor);

        // Mutates the shared Exercise on every bind, so any other holder of the same exercise sees
        // the high repeat equal to the low one.
        if (program != null) {
            exercise.setRepeatHigh(exercise.getRepeatLow());
        }

        if (checkIsVisible) {
            if (exerciseCompleted) {
                holder.checkUncompletedExercise.setVisibility(View.GONE);
                holder.checkCompletedExercise.setVisibility(View.VISIBLE);
            } else {
                holder.checkCompletedExercise.setVisibility(View.GONE);
                holder.checkUncompletedExercise.setVisibility(View.VISIBLE);
            }
        } else {
            holder.checkCompletedExercise.setVisibility(View.GONE);
            holder.checkUncompletedExercise.setVisibility(View.GONE);
        }

        // Example: completed sets [12, 10] with position 2 set reps to 10; position 3 fails the
        // size check and position 0 fails the next check, so reps stay unchanged.
        if (exercise.getCompletedSets().size() >= setPositionInRound) {
            if (setPositionInRound > 0) {
                int reps = exercise.getCompletedSets().get(setPositionInRound - 1);
                exercise.setReps(reps);
            }
        }

        StringBuilder sb = new StringBuilder();

        // Example label: a completed exercise with 10 reps that is not time based reads "Completed
        // - 10 reps".
        if (exerciseCompleted) {
            sb.append("Completed - ");
        }

        sb.append(exercise.getReps());

        if (exercise.isTimeBased()) {
            sb.append(" secs");
        } else {
            sb.append(" reps");
        }

        holder.textViewReps.setText(sb);


        // Both icons send the same callback with the current completion state, leaving the
        // listener to decide what the tap changes.
        holder.checkCompletedExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playVideoInterface != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since binding
                    // and can be RecyclerView.NO_POSITION if the row was removed.
                    playVideoInterface.onCheckClicked(PlayVideo.this, holder.getAdapterPosition(), exerciseCompleted);
                }
            }
        });

        holder.checkUncompletedExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playVideoInterface != null) {
                    playVideoInterface.onCheckClicked(PlayVideo.this, holder.getAdapterPosition(), exerciseCompleted);
                }
            }
        });

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playVideoInterface != null) {
                    playVideoInterface.onPlayVideoItemClicked(PlayVideo.this, holder.getAdapterPosition());
                }
            }
        });

        if (mFastAdapter != null) {
            // The last row gets 20dp bottom padding and 4dp elevation; the else branch resets both
            // because holders are recycled and would otherwise keep the last row's look.
            if (holder.getAdapterPosition() == mFastAdapter.getAdapterItemCount() - 1) {
                holder.root.setPadding(0, 0, 0, (int) UIUtils.dp2px(holder.root.getResources(), 20));
                holder.relativeLayout.setElevation(UIUtils.dp2px(holder.relativeLayout.getResources(), 4));
            } else {
                holder.root.setPadding(0, 0, 0, 0);
                holder.relativeLayout.setElevation(0);
            }
        }
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Collapses without animation so a recycled holder never shows an expanded video area from
        // a previous row.
        holder.expandableLayout.collapse(false);
        // Restores the play icon in case this holder was left showing the stop state.
        holder.mPlayOrStopIV.setImageDrawable(holder.mPlayOrStopIV.getResources().getDrawable(R.drawable.ic_play));
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public void setPlayVideoInterface(PlayVideoInterface playVideoInterface) {
        this.playVideoInterface = playVideoInterface;
    }

    public void setCheckCompletedVisible(boolean visible) {
        checkIsVisible = visible;
    }

    public boolean isExerciseCompleted() {
        return exerciseCompleted;
    }

    public void setExerciseCompleted(boolean exerciseCompleted) {
        this.exerciseCompleted = exerciseCompleted;
    }

    /**
     * our ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.detail_text)
        TextView textViewName;
        @BindView(R.id.detail_reps)
        TextView textViewReps;
        @BindView(R.id.ipe_expandable_layout)
        public ExpandableLayout expandableLayout;
        @BindView(R.id.ipe_fl_video_container)
        public FrameLayout videoContainerFL;
        @BindView(R.id.ipe_pb_video_loading)
        public ProgressBar mVideoLoadingPB;
        @BindView(R.id.ipe_iv_play_stop)
        public ImageView mPlayOrStopIV;
        @BindView(R.id.ipe_iv_check_completed)
        public ImageView checkCompletedExercise;
        @BindView(R.id.ipe_iv_check_uncompleted)
        public ImageView checkUncompletedExercise;
        @BindView(R.id.ipe_relative_layout)
        RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.detail_text;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        // The inflated row must contain every id the holder binds, or the required lookups fail.
        return R.layout.item_play_exercise;
    }

    /**
     * itemPosition is the holder's adapter position at tap time and checkIsChecked is the
     * completion state before anything changes.
     */
    public interface PlayVideoInterface {
        void onCheckClicked(PlayVideo playVideo, int itemPosition, boolean checkIsChecked);

        void onPlayVideoItemClicked(PlayVideo playVideo, int itemPosition);
    }
}
