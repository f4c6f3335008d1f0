/*
 * Binds the collection screen's list and back button to the activity's fields and sends
 * back-button taps to back(). unbind clears both fields and the button's listener, and a second
 * unbind throws because the target is already null.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutsInCollectionActivity_ViewBinding implements Unbinder {
    private WorkoutsInCollectionActivity target;

    private View view2131231403;

    @UiThread
    public WorkoutsInCollectionActivity_ViewBinding(WorkoutsInCollectionActivity target) {
        // The decor view is searched, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkoutsInCollectionActivity_ViewBinding(final WorkoutsInCollectionActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBackButton' and method 'back'");
        target.mBackButton = Utils.castView(view, R.id.toolbar_back, "field 'mBackButton'", ImageView.class);
        // The back button is kept only so unbind can detach its listener after the activity's
        // field is cleared.
        view2131231403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkoutsInCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBackButton = null;

        // Removing the listener drops the anonymous object that holds the activity.
        view2131231403.setOnClickListener(null);
        view2131231403 = null;
    }
}
