/*
 * Forwards session queries to a delegate manager held in an atomic reference, and while that
 * reference is still null it answers with a shared no-op session, reports not ready and reports no
 * session. The constructor registers a callback object with the provider. Opening a session does
 * not run straight away: the id, timestamp and config are packed into a pending object that is
 * handed to the same provider.
 */
package app.crashlytics;

import H4.k_2;

import android.util.Log;

import i7.m_2;

import java.util.concurrent.atomic.AtomicReference;

import app.crashlytics.c_2;

import app.dispatch3.E_2;

import q7.c0_2;

public final class DeferredSessionManager {
    public static final c_2 noOp = new c_2();

    public final m_2 deferredProvider;
    /**
     * Starts null, and nothing in this class sets it; each read goes through get(), so a delegate
     * published from another thread is seen.
     */
    public final AtomicReference delegate = new AtomicReference(null);

    public DeferredSessionManager(final m_2 provider) {
        this.deferredProvider = provider;
        provider.a(new k7.b_2(this, 1));
    }

    // Falls back to the no-op session until a delegate has been set.
    public final c_2 getSession(final String sessionId) {
        // The reference is read once into a local so that the null check and the forwarded call
        // use the same delegate even if the reference changes in between.
        final DeferredSessionManager real = (DeferredSessionManager) delegate.get();
        if (real == null) {
            return noOp;
        }
        return real.getSession(sessionId);
    }

    public final boolean isReady() {
        final DeferredSessionManager real = (DeferredSessionManager) delegate.get();
        return real != null && real.isReady();
    }

    public final boolean hasSession(final String sessionId) {
        final DeferredSessionManager real = (DeferredSessionManager) delegate.get();
        return real != null && real.hasSession(sessionId);
    }

    public final void openSessionDeferred(
            final String sessionId,
            final long timestampMs,
            final c0_2 config
    ) {
        final String message = E_2.y("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        final k_2 pending = new k_2(sessionId, timestampMs, config);
        deferredProvider.a(pending);
    }
}
