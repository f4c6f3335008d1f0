/*
 * Feeds a horizontal RecyclerView with a mixed list in which Program entries become cards and
 * PubicCollectionsFooter entries become a see-all tile. getItemViewType gives each entry a type
 * code, onCreateViewHolder builds a card at 80% of the list's width or a footer tile, and
 * onBindViewHolder fills the holder of that type. Taps go to an optional PublicProgramInterface
 * set after construction, and while it is null taps do nothing. The adapter keeps the caller's
 * list object itself rather than a copy.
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

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.PubicCollectionsFooter;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

import java.util.List;

public class HorizontalPublicProgramsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These codes are returned by getItemViewType and matched by the switch in onBindViewHolder,
     * but onCreateViewHolder tests only FOOTER_TYPE.
     */
    private static final int FOOTER_TYPE = 101;
    private static final int COLLECTION_TYPE = 102;
    private List<Object> mPublicProgramsList;
    private PublicProgramInterface mPublicProgramInterface;

    public HorizontalPublicProgramsAdapter(List<Object> mPublicProgramsList) {
        this.mPublicProgramsList = mPublicProgramsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every code except FOOTER_TYPE, including COLLECTION_TYPE, gets a program card.
        if (viewType != FOOTER_TYPE) {
            // Passing the parent with attachToRoot false gives the view layout params from the
            // parent, which the next lines read and widen.
            View programItem = inflater.inflate(R.layout.item_public_programs, parent, false);
            ViewGroup.LayoutParams params = programItem.getLayoutParams();
            // For a parent 1000 px wide the card is 800 px, truncated from 800.0. The footer keeps
            // its layout's own width.
            final int width = (int) (parent.getWidth() * 0.8);
            params.width = width;
            programItem.setLayoutParams(params);
            return new ProgramViewHolder(programItem);
        } else {
            View footerItem = inflater.inflate(R.layout.item_featured_collections_footer, parent, false);
            return new FooterViewHolder(footerItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switching on the holder's stored type keeps each cast matched to the class that
        // onCreateViewHolder made for that type.
        switch (holder.getItemViewType()) {

            case FOOTER_TYPE:

                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                viewHolder.seeAllPrograms.setText(R.string.see_all_programs);
                // This listener is set on every bind and replaces any listener left from the
                // holder's earlier use.
                viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPublicProgramInterface != null) {
                            mPublicProgramInterface.openPublicProgramsList();
                        }
                    }
                });

                break;

            case COLLECTION_TYPE:

                final ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;

                // The entry is looked up through the holder's current adapter position, not the
                // position argument.
                final Program program = (Program) mPublicProgramsList.get(programViewHolder.getAdapterPosition());

                programViewHolder.titleTV.setText(program.getName().toLowerCase());

                // This replaces the text set on the line above with the lowercased name passed
                // through the title_with_space format resource.
                programViewHolder.titleTV.setText(programViewHolder.titleTV.getContext().getString(R.string.title_with_space, program.getName().toLowerCase()));

                programViewHolder.difficultyPDV.setDifficulty(program.getDifficulty());
                // A duration of 30 shows as "30 days ".
                programViewHolder.durationTV.setText(String.valueOf(program.getDuration()).toLowerCase() + " days ");
                programViewHolder.typeTV.setText(program.getType().toLowerCase() + " ");

                // Both branches set visibility, because a recycled holder would otherwise keep the
                // pro icon state of its previous program.
                if (program.isProAccess()) {
                    programViewHolder.proAccess.setVisibility(View.VISIBLE);
                } else {
                    programViewHolder.proAccess.setVisibility(View.GONE);
                }

                // CenterCrop runs before RoundedCorners, so the 4 dp corners, converted to pixels
                // for the screen density, are cut from the cropped image.
                RequestOptions options = new RequestOptions().
                        transforms(new CenterCrop(), new RoundedCorners((int) UIUtils.dp2px(programViewHolder.bgImageIV.getResources(), 4)));

                // The same dark rounded drawable shows while loading and after a failed load.
                // Glide also drops any earlier request aimed at this view.
                GlideApp.with(programViewHolder.bgImageIV.getContext())
                        .load(program.getImageUrl())
                        .placeholder(R.drawable.rectangule_dark_round_corners)
                        .error(R.drawable.rectangule_dark_round_corners)
                        .apply(options)
                        .into(programViewHolder.bgImageIV);

                // The listener captures the program from this bind, so a tap reports the entry the
                // card currently shows.
                programViewHolder.mRootRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPublicProgramInterface != null) {
                            mPublicProgramInterface.openSelectedPublicProgram(program);
                        }
                    }
                });

                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mPublicProgramsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Program and any unrecognised object map to cards. Only PubicCollectionsFooter maps to
        // the footer tile.
        if (mPublicProgramsList.get(position) instanceof Program) {
            return COLLECTION_TYPE;
        } else if (mPublicProgramsList.get(position) instanceof PubicCollectionsFooter) {
            return FOOTER_TYPE;
        } else {
            return COLLECTION_TYPE;
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
     * class.
     */
    class ProgramViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ipp_relative_layout)
        RelativeLayout mRootRL;

        @BindView(R.id.ipp_tv_title)
        TextView titleTV;

        @BindView(R.id.lwi_pdv_set_difficulty)
        ProgramDifficultyView difficultyPDV;

        @BindView(R.id.ipp_tv_set_duration)
        TextView durationTV;

        @BindView(R.id.ipp_tv_set_type)
        TextView typeTV;

        @BindView(R.id.ipp_iv_bg_image)
        ImageView bgImageIV;

        @BindView(R.id.ipp_pro_icon)
        ImageView proAccess;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ifcf_rl_root)
        RelativeLayout mRoot;

        @BindView(R.id.ifcf_tv_see_all)
        TextView seeAllPrograms;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This can be called before or after binding, since the click handlers read the field only
     * when tapped.
     */
    public void setPublicProgramInterface(PublicProgramInterface mPublicProgramInterface) {
        this.mPublicProgramInterface = mPublicProgramInterface;
    }

    /**
     * A footer tap calls openPublicProgramsList, and a card tap calls openSelectedPublicProgram
     * with its bound program.
     */
    public interface PublicProgramInterface {
        void openPublicProgramsList();

        void openSelectedPublicProgram(Program program);
    }
}
