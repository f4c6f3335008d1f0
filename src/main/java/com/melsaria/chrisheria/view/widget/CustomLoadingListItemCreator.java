/*
 * Supplies the loading row for the paginate library's RecyclerView pagination by inflating a
 * custom layout into a plain view holder; the row carries no data, so binding does nothing.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.chrisheria.R;
import com.paginate.recycler.LoadingListItemCreator;

public class CustomLoadingListItemCreator implements LoadingListItemCreator {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still lets the layout's root params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_loading, parent, false);
        return new VH(view);
    }

    /**
     * The loading row shows only static layout content, so there is nothing to bind per position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }
    }
}
