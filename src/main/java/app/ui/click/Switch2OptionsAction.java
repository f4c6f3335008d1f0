/*
 * Runs a Switch2OptionsView tap as a three-argument suspend lambda taking a scope, a view and a
 * continuation. invoke makes a new instance bound to the given continuation, keeping id 0 and
 * mapping any other id to 1, then runs its invokeSuspend at once with Unit. Action 0 selects the
 * left option and action 1 deselects it; each then reports the new state to the left-selection
 * listener. Neither path suspends, so both return Unit directly.
 */
package app.ui.click;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import android.view.View;

import com.melsaria.chrisheria.ui.components.Switch2OptionsView;

import fb.C_2;

public final class Switch2OptionsAction extends SuspendLambda implements Function3 {

    public final int actionId;
    public final Switch2OptionsView this$0;

    public Switch2OptionsAction(final Switch2OptionsView $receiver, final Continuation $super, final int actionId) {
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
                // A fresh instance per call gives each tap its own continuation.
                final Switch2OptionsAction obj = new Switch2OptionsAction(this.this$0, continuation, 0);
                return obj.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final Switch2OptionsAction obj2 = new Switch2OptionsAction(this.this$0, continuation, 1);
                return obj2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Unit instance = Unit.INSTANCE;
        final Switch2OptionsView this$0 = this.this$0;
        switch (actionId) {
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                x0.c_2.T($result);
                // The view's selection is set before the listener runs, so a listener that reads
                // the view finds the new value.
                this$0.setLeftSelected(true);
                this$0.getLeftSelectedListener().invoke(true);
                return instance;
            }
            default: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x0.c_2.T($result);
                // Any id other than 0 arrives here, turning the left option off and passing false
                // to the listener.
                this$0.setLeftSelected(false);
                this$0.getLeftSelectedListener().invoke(false);
                return instance;
            }
        }
    }
}
