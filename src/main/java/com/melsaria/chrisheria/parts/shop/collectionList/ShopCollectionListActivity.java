/*
 * Lists shop collections in a vertical list with a state view. onCreate obtains
 * ShopCollectionViewModel, passes three ShopCollectionObserver instances to its error, loading and
 * collections fields, and gives the state view a retry listener. After setting up the list, it
 * sets loading to LoadingState.INSTANCE and asks the view model's repository for collections
 * through a CollectionsResponseCallback built on the view model.
 */
package com.melsaria.chrisheria.parts.shop.collectionList;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseBindingActivity;

import bindings.ShopCollectionListBinding;

import callbacks.ActionCallback;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.data.repositories.ShopifyRepository;
import com.melsaria.chrisheria.ui.components.HeaderBar;
import com.melsaria.chrisheria.ui.components.StateView;

import decorations.ItemOffsetDecoration;
import decorations.ListEdgeDecoration;

import layoutbinding.LayoutBinding;

import responses.CollectionsResponseCallback;

import shopcollections.CollectionsAdapter;
import shopcollections.LoadingState;
import shopcollections.ShopCollectionObserver;
import shopcollections.ShopCollectionRetryListener;
import shopcollections.ShopCollectionViewModel;

import viewmodels.ViewModelLocator;

import viewutils.ViewFinder;

public final class ShopCollectionListActivity extends BaseBindingActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Built at field initialisation with this activity as its context, and used only for the
     * collection list in onCreate.
     */
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    /**
     * The adapter is created once per activity instance with an ActionCallback built on this
     * activity and the argument 12.
     */
    public final CollectionsAdapter collectionsAdapter = new CollectionsAdapter(new ActionCallback(this, 12));
    public ShopCollectionViewModel viewModel;
    /**
     * The three observers differ only by their integer argument: in onCreate, 0 is paired with
     * loading, 1 with error and 2 with collections.
     */
    public final ShopCollectionObserver loadingObserver = new ShopCollectionObserver(this, 0);
    public final ShopCollectionObserver errorObserver = new ShopCollectionObserver(this, 1);
    public final ShopCollectionObserver collectionsObserver = new ShopCollectionObserver(this, 2);

    @Override
    public final LayoutBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_shop_collection_list, null, false);
        int id = R.id.activity_shop_collection_list_header_bar;
        // The header bar must exist but is not kept; the binding holds only the root, the list and
        // the state view. id follows each lookup, so if the list is missing, for instance, the
        // list is the view named in the exception.
        if ((HeaderBar) ViewFinder.findChildView(view, R.id.activity_shop_collection_list_header_bar) != null) {
            id = R.id.activity_shop_collection_list_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view,
                    R.id.activity_shop_collection_list_recycler_view);
            if (recyclerView != null) {
                id = R.id.activity_shop_collection_list_state_view;
                StateView stateView = (StateView) ViewFinder.findChildView(view,
                        R.id.activity_shop_collection_list_state_view);
                if (stateView != null) {
                    return new ShopCollectionListBinding((ConstraintLayout) view, recyclerView, stateView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is assigned before anything else in onCreate reads it and stays null before
        // this line.
        viewModel = (ShopCollectionViewModel) new ViewModelLocator((s0_2) this).obtain(ShopCollectionViewModel.class);
        viewModel.error.e(this, errorObserver);
        viewModel.loading.e(this, loadingObserver);
        viewModel.collections.e(this, collectionsObserver);

        ((ShopCollectionListBinding) getBinding()).stateView.setRetryClickListener(new ShopCollectionRetryListener(this, 0));

        RecyclerView recyclerView = ((ShopCollectionListBinding) getBinding()).recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(collectionsAdapter);
        recyclerView.g(new ItemOffsetDecoration(d_2.f(recyclerView, "context", 16)));
        recyclerView.g(new ListEdgeDecoration(d_2.f(recyclerView, "context", 24)));
        // loading is set before the repository call, so the loading value is in place before the
        // request starts. Both steps run on every onCreate, including after recreation, because
        // savedInstanceState is not checked here.
        viewModel.loading.k(LoadingState.INSTANCE);
        ((ShopifyRepository) viewModel.repository.getValue()).collections(new CollectionsResponseCallback(viewModel, 14));
    }
}
