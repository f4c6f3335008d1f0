/*
 * A selectable row in a list of collections to save into, which can also pass through a Parcel as
 * its id and name. bindView shows either the collection name or a separate new-collection view,
 * chosen by comparing the name with a fixed label, and on API 23 and later adds a tinted
 * pressed-state foreground. Equality and hash code use only the name, so two options with
 * different ids but the same name count as equal.
 */
package com.melsaria.chrisheria.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsaria.chrisheria.R;
import com.mikepenz.fastadapter.commons.utils.FastAdapterUIUtils;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class SaveToCollectionOption extends AbstractItem<SaveToCollectionOption, SaveToCollectionOption.ViewHolder> implements Parcelable{

    private String id;
    private String name;

    public SaveToCollectionOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id then name, the same order writeToParcel writes them.
     */
    protected SaveToCollectionOption(Parcel in) {
        setId(in.readString());
        setName(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so a null id or name survives the round trip.
        dest.writeString(this.getId());
        dest.writeString(this.getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        Context context = holder.itemView.getContext();

        // The name must be non-null here; only an exact match of this label switches the row to
        // the new-collection view.
        if (this.getName().equals("+ new collection")){
            holder.collectionName.setVisibility(View.GONE);
            // Both views are set every time because holders are recycled and may come from the
            // other kind of row.
            holder.newCollection.setVisibility(View.VISIBLE);
        }else {
            holder.newCollection.setVisibility(View.GONE);
            holder.collectionName.setVisibility(View.VISIBLE);
            holder.collectionName.setText(this.getName());
        }

        // View.setForeground exists only from API 23, so older devices get no pressed-state
        // foreground.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //make the background of the item change on press
            holder.itemView.setForeground(FastAdapterUIUtils.getSelectablePressedBackground(context, FastAdapterUIUtils.adjustAlpha(context.getResources().getColor(R.color.colorBlue), 100), 50, true));
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    public static final Creator<SaveToCollectionOption> CREATOR = new Creator<SaveToCollectionOption>() {
        @Override
        public SaveToCollectionOption createFromParcel(Parcel in) {
            return new SaveToCollectionOption(in);
        }

        @Override
        public SaveToCollectionOption[] newArray(int size) {
            return new SaveToCollectionOption[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof SaveToCollectionOption))
            return false;
        SaveToCollectionOption other = (SaveToCollectionOption) obj;
        // Compares names only and requires the other option's name to be non-null; ids play no
        // part.
        return other.getName().equals(name);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the name, which must be non-null.
        return this.name.hashCode();
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView collectionName;
        private TextView newCollection;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up directly by id here rather than through a generated binding.
            this.collectionName = view.findViewById(R.id.detail_text);
            this.newCollection = view.findViewById(R.id.new_collection);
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
        // The inflated layout must provide both detail_text and new_collection, which the holder
        // looks up.
        return R.layout.save_to_collection_layout;
    }
}
