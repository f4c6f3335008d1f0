/*
 * Shows a growing list of public programs as cards in a RecyclerView. onCreateViewHolder inflates
 * a card, and PublicProgramViewHolder binds its widgets with ButterKnife. onBindViewHolder then
 * fills them from the Program for that row, loads its cover image with Glide, and routes taps on
 * the card or its button to the listener given to setAllPublicProgramsInterface. Programs enter
 * only through addItems, which appends them and announces just the new range, so rows already
 * shown are not rebound. The listener field is read when the tap happens, so it can be set or
 * replaced after rows are bound.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

import java.util.ArrayList;
import java.util.List;

public class VerticalPublicProgramsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only ever appended to, so the index of a row that is already shown never changes.
     */
    private List<Program> mPublicProgramList = new ArrayList<>();
    /**
     * Optional; while it is null, taps on a card or its button do nothing.
     */
    private AllPublicProgramsInterface mAllPublicProgramsInterface;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_public_programs, parent, false);
        return new PublicProgramViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list lookup uses getAdapterPosition, while the last-row check further down compares
        // the position argument.
        final int adapterPosition = holder.getAdapterPosition();
        final Program program = mPublicProgramList.get(adapterPosition);
        PublicProgramViewHolder programViewHolder = (PublicProgramViewHolder) holder;

        // The name is lowercased and placed into the title_with_space format string; getName must
        // return non-null or this throws.
        programViewHolder.titleTV.setText(programViewHolder.titleTV.getContext()
                .getString(R.string.title_with_space, program.getName().toLowerCase()));
        programViewHolder.difficultyPDV.setDifficulty(program.getDifficulty());
        // Example: a duration of 30 is shown as "30 days ".
        programViewHolder.durationTV.setText(String.valueOf(program.getDuration())
                .toLowerCase() + " days ");
        programViewHolder.typeTV.setText(program.getType().toLowerCase() + " ");

        // Visibility is set in both branches because holders are recycled; without the else, a
        // card that once showed a pro program would keep the icon.
        if (program.isProAccess()) {
            programViewHolder.proAccess.setVisibility(View.VISIBLE);
        } else {
            programViewHolder.proAccess.setVisibility(View.GONE);
        }

        // Center-crops the image, then rounds its corners by 4dp converted to pixels for the
        // screen density, so the picture matches the rounded placeholder shape.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners((int) UIUtils.dp2px(
                        programViewHolder.imageBackgroundIV.getResources(), 4)));

        // The same dark rounded drawable is shown while loading and when loading fails, for
        // example on a null or unreachable URL.
        GlideApp.with(programViewHolder.imageBackgroundIV.getContext())
                .load(program.getImageUrl())
                .placeholder(R.drawable.rectangule_dark_round_corners)
                .error(R.drawable.rectangule_dark_round_corners)
                .apply(requestOptions)
                .into(programViewHolder.imageBackgroundIV);

        // The button and the whole card both pass the listener the same Program that was captured
        // at bind time.
        programViewHolder.viewProgramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllPublicProgramsInterface != null) {
                    mAllPublicProgramsInterface.onProgramClicked(program);
                }
            }
        });

        programViewHolder.rootFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllPublicProgramsInterface != null) {
                    mAllPublicProgramsInterface.onProgramClicked(program);
                }
            }
        });

        // Gives the last row 13dp top and bottom margins; with 5 programs only position 4 matches.
        // The cast assumes the card's parent supplies margin-capable layout params.
        if (position == mPublicProgramList.size() -1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) programViewHolder.rootFL.getLayoutParams();
            layoutParams.setMargins(0,
                    (int) UIUtils.dp2px(programViewHolder.rootFL.getResources(), 13), 0,
                    (int) UIUtils.dp2px(programViewHolder.rootFL.getResources(), 13));
            programViewHolder.rootFL.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return mPublicProgramList.size();
    }

    /**
     * Example: with 10 programs shown and 5 added, the list holds 15 and rows 10 to 14 are
     * announced (start 15 - 5 = 10, count 5).
     */
    public void addItems(List<Program> programList) {
        mPublicProgramList.addAll(programList);
        notifyItemRangeInserted(mPublicProgramList.size() - programList.size(), programList.size());
    }

    /**
     * Inner class, so it can be built only through an adapter instance. ButterKnife fills the
     * annotated fields in the constructor, so they are set before the first bind.
     */
    class PublicProgramViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iapp_fl_root)
        FrameLayout rootFL;
        @BindView(R.id.iapp_iv_image_bg)
        ImageView imageBackgroundIV;
        @BindView(R.id.iapp_tv_title)
        TextView titleTV;
        @BindView(R.id.lwi_pdv_set_difficulty)
        ProgramDifficultyView difficultyPDV;
        @BindView(R.id.iapp_tv_set_duration)
        TextView durationTV;
        @BindView(R.id.iapp_tv_set_style)
        TextView typeTV;
        @BindView(R.id.iapp_iv_pro_icon)
        ImageView proAccess;
        @BindView(R.id.iapp_btn_view_program)
        Button viewProgramBtn;

        public PublicProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setAllPublicProgramsInterface(AllPublicProgramsInterface allPublicProgramsInterface) {
        mAllPublicProgramsInterface = allPublicProgramsInterface;
    }

    public interface AllPublicProgramsInterface {
        void onProgramClicked(Program program);
    }
}
