/*
 * FastAdapter list item for a warm-up header row. It inflates add_warmup_header and wraps the view
 * in a ViewHolder, which Butter Knife binds to the root LinearLayout. Binding adds nothing beyond
 * the base class, and the item always reports itself as not draggable.
 */
package com.melsaria.chrisheria.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.mikepenz.fastadapter.IDraggable;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class AddWarmUpHeader extends AbstractItem<AddWarmUpHeader, AddWarmUpHeader.ViewHolder> implements IDraggable {

    @Override
    public AddWarmUpHeader.ViewHolder getViewHolder(View view){
        return new AddWarmUpHeader.ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
    }

    /** set the id of this item */
    @Override
    public int getType() {
        // The root view id doubles as the view type, so all headers share one type and
        // RecyclerView can recycle their holders among each other.
        return R.id.awh_ll_root_add_warmup;
    }

    /** set the layout to be used for this item */
    @Override
    public int getLayoutRes() {
        return R.layout.add_warmup_header;
    }

    @Override
    public Object withIsDraggable(boolean draggable) {
        return false;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.awh_ll_root_add_warmup)
        public LinearLayout mAddWarmupRootLL;

        public ViewHolder(View view) {
            super(view);
            // This fills mAddWarmupRootLL through the generated
            // AddWarmUpHeader$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
