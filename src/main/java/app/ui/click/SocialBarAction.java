/*
 * Runs a SocialBar tap as a three-argument suspend lambda taking a scope, a view and a
 * continuation. invoke creates a new instance for the given continuation, keeping ids 0 and 1 and
 * mapping every other id to 2, then runs its invokeSuspend immediately with Unit. Action 0 fires
 * the like callback, action 1 the comment callback and action 2 the bookmark callback. None of
 * them suspends, so each returns Unit directly.
 */
package app.ui.click;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import android.view.View;

import com.melsaria.chrisheria.ui.components.SocialBar;

import fb.C_2;

public final class SocialBarAction extends SuspendLambda implements Function3 {

    public final int actionId;
    public final SocialBar this$0;

    public SocialBarAction(final SocialBar $receiver, final Continuation $super, final int actionId) {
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
                // Each invocation gets its own instance, so concurrent taps never share a
                // continuation.
                final SocialBarAction obj = new SocialBarAction(this.this$0, continuation, 0);
                return obj.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                final SocialBarAction obj2 = new SocialBarAction(this.this$0, continuation, 1);
                return obj2.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final SocialBarAction obj3 = new SocialBarAction(this.this$0, continuation, 2);
                return obj3.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Unit instance = Unit.INSTANCE;
        final SocialBar this$0 = this.this$0;
        switch (actionId) {
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes to x0.c_2.T before the callback fires.
                x0.c_2.T($result);
                this$0.getOnLikeClick().invoke();
                return instance;
            }
            case 1: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x0.c_2.T($result);
                this$0.getOnCommentClick().invoke();
                return instance;
            }
            default: {
                final CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x0.c_2.T($result);
                // Any id other than 0 or 1 reaches the bookmark callback, because invoke maps such
                // ids to 2.
                this$0.getOnBookmarkClick().invoke();
                return instance;
            }
        }
    }
}
