/*
 * Runs a HeaderBar tap as a three-argument suspend lambda taking a scope, a view and a
 * continuation. invoke builds a new instance for the given continuation, keeping ids 0 and 1 and
 * mapping any other id to 2, then runs its invokeSuspend at once with Unit. Action 0 casts the
 * bar's context to i.j and calls b() on the result of its b(). Action 1 fires the right-icon
 * callback and action 2 fires the second right-icon callback. No path suspends, so every path
 * returns Unit directly.
 */
package app.ui.click;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.view.View;

import com.melsaria.chrisheria.ui.components.HeaderBar;

import fb.C_2;

public final class HeaderBarAction extends SuspendLambda implements Function3 {

    public final int actionId;
    public final HeaderBar this$0;

    public HeaderBarAction(final HeaderBar $receiver, final Continuation $super, final int actionId) {
        super(3, $super);
        this.actionId = actionId;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final int actionId = this.actionId;
        final C_2 coroutineScope = (C_2)p1;
        final View view = (View)p2;
        final Continuation continuation = (Continuation)p3;
        switch (actionId) {
            case 0: {
                // A fresh instance per call keeps each continuation separate from this template
                // object.
                final HeaderBarAction obj = new HeaderBarAction(this.this$0, continuation, 0);
                return obj.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                final HeaderBarAction obj2 = new HeaderBarAction(this.this$0, continuation, 1);
                return obj2.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final HeaderBarAction obj3 = new HeaderBarAction(this.this$0, continuation, 2);
                return obj3.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Unit instance = Unit.INSTANCE;
        final HeaderBar this$0 = this.this$0;
        switch (actionId) {
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Hands the resume value to x0.c_2.T before any action runs; the same step opens
                // every branch.
                x0.c_2.T($result);
                final Context context = this$0.getContext();
                c.k_2 componentActivityBase;
                // If the context is not an i.j, or its b() returns null, the tap is silently
                // ignored.
                if (context instanceof i.j) {
                    componentActivityBase = (i.j)context;
                }
                else {
                    componentActivityBase = null;
                }
                if (componentActivityBase != null) {
                    final c.v_2 sheetViewModel = componentActivityBase.b();
                    if (sheetViewModel != null) {
                        sheetViewModel.b();
                    }
                }
                return instance;
            }
            case 1: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x0.c_2.T($result);
                this$0.getOnRightIconTap().invoke();
                return instance;
            }
            default: {
                // Any id other than 0 or 1 ends up here, because invoke maps such ids to 2.
                final CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x0.c_2.T($result);
                this$0.getOnRightIcon2Tap().invoke();
                return instance;
            }
        }
    }
}
