/*
 * Shows a section title as a plain, non-interactive header row in a FastAdapter list, with a
 * single bind that copies title into its TextView.
 */
package com.melsaria.chrisheria.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsaria.chrisheria.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class SectionPlayVideo extends AbstractItem<SectionPlayVideo, SectionPlayVideo.ViewHolder> {

  public String title;

  public SectionPlayVideo(String title) {
    this.title = title;
  }

  @Override
  public SectionPlayVideo.ViewHolder getViewHolder(View v) {
    return new SectionPlayVideo.ViewHolder(v);
  }

  @Override
  public int getType() {
    // Returns the same type id as Section, even though the layout is different.
    return R.id.section_text;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.section_item_play_video;
  }

  @Override
  public void bindView(SectionPlayVideo.ViewHolder holder, List payloads) {
    super.bindView(holder, payloads);
    holder.textView.setText(title);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public ViewHolder(View itemView) {
      super(itemView);
      textView = (TextView) itemView.findViewById(R.id.section_text);
    }
  }
}
