/*
 * Runs a DarkHeaderBar tap as a three-argument suspend lambda taking a scope, a view and a
 * continuation. invoke makes a new instance bound to the given continuation, keeping id 0 and
 * mapping any other id to 1, then runs its invokeSuspend at once with Unit. Action 0 fires the
 * bar's right-icon tap callback. Action 1 casts the bar's context to i.j and calls b() on the
 * result of its b(). Neither path suspends, so both return Unit directly.
 */
package app.ui.click;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.view.View;

import com.melsaria.chrisheria.ui.components.DarkHeaderBar;

import fb.C_2;

public final class DarkHeaderBarAction extends SuspendLambda implements Function3 {

    public final int actionId;
    public final DarkHeaderBar this$0;

    public DarkHeaderBarAction(final DarkHeaderBar $receiver, final Continuation $super, final int actionId) {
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
                // Each call gets a new instance holding its own continuation, so this object
                // serves only as a template.
                final DarkHeaderBarAction obj = new DarkHeaderBarAction(this.this$0, continuation, 0);
                return obj.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final DarkHeaderBarAction obj2 = new DarkHeaderBarAction(this.this$0, continuation, 1);
                return obj2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Unit instance = Unit.INSTANCE;
        final DarkHeaderBar this$0 = this.this$0;
        switch (actionId) {
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is passed to x0.c_2.T before the tap callback runs.
                x0.c_2.T($result);
                this$0.getOnRightIconTap().invoke();
                return instance;
            }
            default: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x0.c_2.T($result);
                final Context context = this$0.getContext();
                c.k_2 componentActivityBase;
                // If the context is not an i.j, or its b() returns null, this tap does nothing.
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
        }
    }
}
