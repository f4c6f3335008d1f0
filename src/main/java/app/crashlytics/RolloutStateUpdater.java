/*
 * Turns a list of rollout assignments into new assignment records, shortens each parameter value,
 * and offers the batch to a shared store while holding its lock. Only when the store's c method
 * returns true is a snapshot taken and a task built from it passed to s.b. The debug line is
 * logged whether or not the store changed.
 */
package app.crashlytics;

import Cb.o_2;

import Ja.n_2;

import S7.h_2;

import Z7.d_2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import p.j1_2;

import p7.m_2;

public final class RolloutStateUpdater {
    public final j1_2 services;

    public RolloutStateUpdater(final j1_2 services) {
        this.services = services;
    }

    public final void updateRolloutState(final d_2 list) {
        final j1_2 s = this.services;

        final Iterable assignments = list.a;
        final ArrayList arrayList = new ArrayList(n_2.p0(assignments, 10));

        // Each entry is cast to Z7.c_2 and copied field by field; a 300-character value keeps its
        // first 256 characters, while a value of 256 or fewer passes through unchanged.
        for (final Object o : assignments) {
            final Z7.c_2 rolloutAssignment = (Z7.c_2) o;
            final String rolloutId = rolloutAssignment.b;
            final String parameterKey = rolloutAssignment.d;
            final String parameterValue = rolloutAssignment.e;
            final String variantId = rolloutAssignment.c;
            final long templateVersion = rolloutAssignment.f;

            final U7.c_2 defaults = m_2.a;
            // Parameter values are capped at 256 characters.
            final p7.b_2 assignment = new p7.b_2(rolloutId, parameterKey, parameterValue.length() > 256 ? parameterValue.substring(0, 256) : parameterValue, variantId, templateVersion);
            arrayList.add(assignment);
        }

        // Holding s.f across both the check and the snapshot keeps another update from changing
        // the store between them.
        synchronized (s.f) {
            if (((o_2) s.f).c(arrayList)) {
                final List snapshot = ((o_2) s.f).a();

                ((J2.h_2) s.b).u(new h_2(2, s, snapshot));
            }
        }

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
