/*
 * Shows a list of Program items in a RecyclerView, one item_program row each, and forwards taps to
 * a single ProgramClickListener. setProgramList swaps the backing list. onBindViewHolder writes
 * the program name and wires the more icon, and the holder itself reports row clicks and long
 * clicks. Each callback reads the holder's adapter position again at click time and skips the call
 * while the holder has no position. removeItem changes the same list those callbacks read.
 */
package com.melsaria.chrisheria.view.adapter;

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
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setProgramList is called.
     */
    private List<Program> mProgramList = new ArrayList<>();
    private ProgramClickListener mProgramClickListener;

    /**
     * Keeps the caller's list by reference and issues no notify call, so the RecyclerView is not
     * refreshed here.
     */
    public void setProgramList(List<Program> programList) {
        this.mProgramList = programList;
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program, parent, false);
        return new ProgramViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProgramViewHolder holder, int position) {

        // Item position in ViewHolder
        final int adapterPosition = holder.getAdapterPosition();

        // Current program according to position in mProgramList
        final Program program = mProgramList.get(adapterPosition);


        if (holder.mProgramNameTV != null) {
            holder.mProgramNameTV.setText(program.getName());
        }

        // The listener reads the position again when tapped rather than using adapterPosition
        // captured at bind time, so a row shifted by removeItem reports its current index.
        holder.mMoreIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProgramClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    mProgramClickListener.openMenuOptions(holder.getAdapterPosition(), view, mProgramList.get(holder.getAdapterPosition()));
            }
        });

        // Only the last row gets a 4 dp elevation; other rows are set back to 0 so a rebound
        // holder does not keep an earlier elevation.
        if (position == mProgramList.size()-1){
            holder.mRootLL.setElevation(UIUtils.dp2px(holder.mRootLL.getResources(), 4));
        }else{
            holder.mRootLL.setElevation(0);
        }
    }

    @Override
    public int getItemCount() {
        return mProgramList.size();
    }


    /**
     * Removes by index and animates only that row; later rows move down by one, e.g. removing
     * index 1 from [A, B, C] leaves C at index 1.
     */
    public void removeItem(int position){
        mProgramList.remove(position);
        notifyItemRemoved(position);
    }

    //-- Click Listeners --//
    public interface ProgramClickListener{
        /**
         * onItemClicked receives only the position and the tapped view; the other two callbacks
         * also receive the Program at that position.
         */
        void onItemClicked(int position, View v);
        void onItemLongClicked(int position, View v, Program program);
        void openMenuOptions(int position, View v, Program program);
    }

    /**
     * Only one listener is held: a later call replaces it, and null stops all callbacks.
     */
    public void setOnItemClickListener(ProgramClickListener programClickListener){
        mProgramClickListener = programClickListener;
    }

    //-- Gets TYPE --//
    @Override
    public int getItemViewType(int position) {
        // Returns the position itself as the view type, so each position forms its own type and a
        // pooled holder is only handed back to that same position.
        return position;
    }


    //-- View Holders --//
    public class ProgramViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.ip_tv_program_name) TextView mProgramNameTV;
        @BindView(R.id.ip_ll_root) RelativeLayout mRootLL;
        @BindView(R.id.ip_iv_more) ImageView mMoreIV;

        ProgramViewHolder(View v) {
            super(v);
            // Fields are bound before the row's click and long-click listeners are set on the
            // whole item view.
            ButterKnife.bind(this, v);

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mProgramClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                mProgramClickListener.onItemClicked(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            // Passes the more icon as the view, not the pressed row, and returns true in every
            // case, so the press is consumed even when no listener is set.
            if (mProgramClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                mProgramClickListener.onItemLongClicked(getAdapterPosition(), mMoreIV, mProgramList.get(getAdapterPosition()));
            return true;
        }
    }

}
