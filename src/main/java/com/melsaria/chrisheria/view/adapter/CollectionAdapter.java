/*
 * Lists workout collections in a RecyclerView, one row per entry of the workout list, showing each
 * collection's name and a count taken from a parallel list of integers at the same position.
 * Tapping a row passes its position to the ClickListener and then redraws every row. Tapping the
 * more icon hands the icon and the collection name to the ItemMenuListener given at construction.
 * Only the last row is raised with an elevation.
 */
package com.melsaria.chrisheria.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.UIUtils;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ItemViewHolder> {

    private Context mContext;
    private List<Workout> mWorkoutList;
    private ClickListener mClickListener;
    private ItemMenuListener mMenuListener;
    /**
     * Row i reads entry i here, so this list must be at least as long as mWorkoutList or binding
     * throws IndexOutOfBoundsException.
     */
    private List<Integer> noOfWorkoutsInCollectionList;
    /**
     * Shared by all rows: each bind and each menu tap overwrites it, so it holds only the latest
     * workout touched.
     */
    private Workout mWorkout;

    public interface ItemMenuListener {
        void openMenuOptions(View v, String collectionName);
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.detail_name)
        TextView mWorkoutNameTV;

        @BindView(R.id.ic_iv_more)
        ImageView mMoreIV;

        @BindView(R.id.ic_tv_no_of_workouts)
        TextView mNoOfWorkoutsTV;

        @BindView(R.id.dpw_rl_root)
        RelativeLayout mRoot;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on a row that has no adapter position, e.g. during its removal, are ignored; a
            // ClickListener must already be set through setOnItemClickListener.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            mClickListener.onItemClick(getAdapterPosition(), v);

            // The whole list is redrawn after the listener runs, so any state it changed shows on
            // every row.
            notifyDataSetChanged();
        }
    }

    public CollectionAdapter(Context context, List<Workout> workoutList,
                             List<Integer> noOfWorkoutsInCollectionList,
                             ItemMenuListener listener) {
        mContext = context;
        mWorkoutList = workoutList;
        this.noOfWorkoutsInCollectionList = noOfWorkoutsInCollectionList;
        mMenuListener = listener;
    }

    @NonNull
    @Override
    public CollectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int layout = R.layout.item_collection;
        View view = inflater.inflate(layout, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionAdapter.ItemViewHolder holder, int position) {

        final int currentAdapterPosition = holder.getAdapterPosition();
        mWorkout = mWorkoutList.get(currentAdapterPosition);

        holder.mWorkoutNameTV.setText(mWorkout.getCollection());

        // The count fills the no_of_workouts_saved format string, e.g. 3 at this position is
        // inserted as 3.
        holder.mNoOfWorkoutsTV.setText(mContext.getResources().getString(R.string.no_of_workouts_saved,
                noOfWorkoutsInCollectionList.get(currentAdapterPosition)));

        holder.mMoreIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenuListener != null) {
                    // Re-reads the workout at the position captured at bind time, so the menu gets
                    // this row's collection name even if mWorkout now refers to another row.
                    mWorkout = mWorkoutList.get(currentAdapterPosition);
                    mMenuListener.openMenuOptions(v, mWorkout.getCollection());
                }
            }
        });

        // Only the last row gets 4 dp of elevation; others are reset to 0 because recycled holders
        // may carry an earlier value.
        if (position == mWorkoutList.size() - 1) {
            holder.mRoot.setElevation(UIUtils.dp2px(holder.mRoot.getResources(), 4.0F));
        } else {
            holder.mRoot.setElevation(0);
        }
    }

    @Override
    public int getItemCount() {
        return mWorkoutList.size();
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Each position becomes its own view type, so a holder is reused only for a row at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
