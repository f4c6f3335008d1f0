/*
 * Offers a dialog of collections to save into: a "new collection" option first, then one option
 * for each key of HeriaApp.getCollections(). onCreateDialog builds a titleless dialog with a
 * transparent background, sets its width to the screen width minus a margin, and puts the options
 * in a recycler view. Clicking an option passes it to the listener and dismisses the dialog. The
 * listener comes from newInstance or, if that is missing, from the target fragment or the host
 * activity.
 */
package com.melsaria.chrisheria.view.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.SaveToCollectionOption;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SaveToCollectionDialogFragment extends DialogFragment {

    /**
     * Given in dp and subtracted from the screen width once, not once per side; if it converts to
     * 108 px, a 1080 px wide screen gives a 972 px dialog.
     */
    private static final float DIALOG_SIDE_MARGIN = 36;

    /**
     * Replaced by a new adapter in onCreateDialog before save fills it.
     */
    private FastItemAdapter<IItem> fastAdapter = new FastItemAdapter<>();
    private List<IItem> itemsAdapter = new ArrayList<>();
    private SaveToCollectionDialogListener mListener;
    private RecyclerView recyclerView;

    /**
     * Kept so that the click handler can dismiss the dialog.
     */
    private Dialog dialog;

    /***
     * Static method to create this dialog with the given listener
     *
     * @return instance
     */
    public static SaveToCollectionDialogFragment newInstance(SaveToCollectionDialogListener listener) {
        SaveToCollectionDialogFragment dialogFragment = new SaveToCollectionDialogFragment();
        // The listener is set only through newInstance; after recreation clicks fall back to the
        // target fragment or activity when either implements the listener.
        dialogFragment.mListener = listener;
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_fragment_edit_workout_selection);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);


        // setupDialogLayoutParams runs afterwards, so its width replaces this WRAP_CONTENT width.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        setupDialogLayoutParams();

        recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        fastAdapter = new FastItemAdapter<>();
        fastAdapter.setHasStableIds(true);
        fastAdapter.withSelectable(true);

        HeaderAdapter headerAdapter = new HeaderAdapter();

        // create decorator
        DividerExceptLastItemDecorator decoration
                = new DividerExceptLastItemDecorator(getActivity().getDrawable(R.drawable.list_divider));

        recyclerView.addItemDecoration(decoration);

        // No headers are added to the header adapter, so the list shows only the option items.
        recyclerView.setAdapter(headerAdapter.wrap(fastAdapter));

        // Must run after fastAdapter is created, because save adds items to it and sets its click
        // listener.
        save();

        fastAdapter.withSelectable(true);

        dialog.show();

        return dialog;
    }

    private void setupDialogLayoutParams() {
        // screen width minus the side margins
        final int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        final int margins = (int) UIUtils.dp2px(getActivity().getResources(), DIALOG_SIDE_MARGIN);
        final int dialogWidth = screenWidth - margins;

        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void save() {
        // The "new collection" option is always at position 0, and every option gets an empty
        // first argument.
        itemsAdapter.add(new SaveToCollectionOption("", getString(R.string.new_collection)));

        // Options follow the map's key iteration order; for example, two collections give three
        // rows.
        for (String key : HeriaApp.getCollections().keySet()) {
            itemsAdapter.add(new SaveToCollectionOption("", key));
        }

        //add the items to the adapter
        fastAdapter.add(itemsAdapter);

        //specify an OnClickListener needed to handle clicks
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IItem>() {
            @Override
            public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {

                // save adds only SaveToCollectionOption items, so this cast holds.
                SaveToCollectionOption saveToCollectionOption = (SaveToCollectionOption) item;

                SaveToCollectionDialogListener listener = getListener();
                if (listener != null) {
                    listener.onDialogItemSelected(saveToCollectionOption);
                }
                // The dialog closes even when no listener was found.
                dialog.dismiss();
                return true;
            }
        });
    }

    /**
     * Resolves the listener lazily and caches the first one found, checking the target fragment
     * before the activity. It returns null if neither implements the interface.
     */
    private SaveToCollectionDialogListener getListener() {
        if (mListener == null) {
            if (getTargetFragment() instanceof SaveToCollectionDialogListener) {
                mListener = (SaveToCollectionDialogListener) getTargetFragment();
            } else if (getActivity() instanceof SaveToCollectionDialogListener) {
                mListener = (SaveToCollectionDialogListener) getActivity();
            }
        }
        return mListener;
    }

    public interface SaveToCollectionDialogListener {

        void onDialogItemSelected(SaveToCollectionOption saveToCollectionOption);

    }
}
