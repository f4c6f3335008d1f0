/*
 * Shows the paywall for a PaywallViewModel that is resolved lazily on first access, not at
 * construction. content emits PaywallScreen.Content inside a Compose restart group. onStart gives
 * the view model's events to a LifecycleFlowCollector, which passes them to an EventHandler
 * wrapping callback.
 */
package com.melsaria.chrisheria.jmrefactor.screens.paywall;

import bh.ComponentInitializer;

import ch.BaseActivity;
import ch.EventHandler;

import com.bumptech.glide.PaywallScreen;

import di.ActivityCallback;
import di.PaywallViewModel;

import gh.InjectionInitializer;

import o0.Composer;
import o0.ComposerImpl;
import o0.ScopeUpdateRecord;

import sk.EventStream;

import tk.LifecycleFlowCollector;

import vk.Lazy;
import vk.LazyThreadSafetyMode;

import w.ContentLambda;

import yi.LazyUtils;

public final class PaywallActivity extends BaseActivity {
    public static final int $stable;
    public final Lazy viewModel;
    public final Lazy dependency;
    public final ActivityCallback callback;

    static {
        $stable = 0;
    }

    public PaywallActivity() {
        // NONE mode puts no locking around the first resolution, unlike the SYNCHRONIZED mode used
        // for dependency.
        this.viewModel = LazyUtils.lazy(LazyThreadSafetyMode.NONE, new InjectionInitializer(this, null, 9));
        this.dependency = LazyUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentInitializer(this, null, 8));
        this.callback = new ActivityCallback(this, 0);
    }

    @Override
    public final PaywallViewModel getViewModel() {
        return (PaywallViewModel) this.viewModel.getValue();
    }

    @Override
    public final void content(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(488861306);
        PaywallScreen.Content(getViewModel(), composerImpl, 8);
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        // When a record is returned, its block becomes a ContentLambda holding this activity and
        // changed, so the group can be re-run.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda(this, changed, 22);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so each start creates a new collector for the same events stream.
        EventStream events = getViewModel().events;
        new LifecycleFlowCollector(events, this, new EventHandler(2, this.callback));
    }
}
