/*
 * Serves three roles picked by kind. Kind 3 is a one-slot decoder: e hands out the single input
 * buffer, b takes it back filled, and d turns its marshalled Bundle of cues into one of the queued
 * output buffers. Kinds 2 and 0 keep a bottom-sheet or side-sheet behavior in pending and a
 * runnable in input, and scheduleSettle posts that runnable to the sheet's view. state and
 * released mean different things in each role.
 */
package app.media;

import A7.i_2;

import E1.X_2;

import R6.V_2;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.H_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;

import m2.i0_2;

import s5.j;

public final class DecoderAdapter implements s5.g_2 {
    public Object input;
    /**
     * For kind 3: 0 means the input buffer is free, 1 that it is handed out, 2 that it is queued
     * for d. For the sheet roles it holds the last requested state.
     */
    public int state;
    public Object pending;
    /**
     * For kind 3, a sets it to end further use; for the sheet roles, it is set once the runnable
     * is posted.
     */
    public boolean released;
    // Role of this instance, fixed by the constructor that created it.
    public final int kind;

    public DecoderAdapter(int kind) {
        this.kind = kind;
        // Only kind 3 sets up buffers; any other kind passed here leaves all fields empty.
        switch (kind) {
            case 3:
                input = new j(1);
                pending = new ArrayDeque<>();
                // Two output buffers are queued; d returns null once this queue is empty.
                for (int i = 0; i < 2; i++) {
                    ((ArrayDeque) pending).addFirst(new s5.d_2(this, 0));
                }
                state = 0;
                return;
            default:
                return;
        }
    }

    public i_2 build() {
        // Checks that input is non-null, then passes pending, released and state to the i_2
        // constructor.
        H_2.a("execute parameter required", (u_2) input != null);
        return new i_2(this, (Q5.d_2[]) pending, released, state);
    }

    public DecoderAdapter(BottomSheetBehavior behavior) {
        this.kind = 2;
        this.pending = behavior;
        this.input = new i0_2(this, 2);
    }

    public DecoderAdapter(SideSheetBehavior behavior) {
        this.kind = 0;
        this.pending = behavior;
        this.input = new D5.f_2(this, 5);

    }

    public void scheduleSettle(int state) {
        if (this.kind != 0) {
            final BottomSheetBehavior behavior = (BottomSheetBehavior) pending;

            Reference reference = behavior.U;
            if (reference == null
                    || reference.get() == null) {
                // The view is no longer available.
                return;
            }
            // The requested state is recorded before the released check, so repeated calls while a
            // runnable is posted still replace state but post nothing more.
            this.state = state;
            if (released) {
                return;
            }

            final View scrolledChild = (View) behavior.U.get();
            final i0_2 settleRunnable = (i0_2) this.input;
            WeakHashMap animatorMap = X_2.a;
            scrolledChild.postOnAnimation(settleRunnable);

            released = true;
        } else {
            final SideSheetBehavior behavior = (SideSheetBehavior) pending;
            Reference reference = behavior.p;
            if (reference == null || reference.get() == null) {
                return;
            }
            this.state = state;

            if (released) {
                return;
            }

            final View sheet = (View) behavior.p.get();
            final D5.f_2 settleRunnable = (D5.f_2) this.input;
            WeakHashMap animatorMap = X_2.a;
            sheet.postOnAnimation(settleRunnable);

            released = true;
        }

    }

    @Override
    public Object e() {
        G5.b_2.j(!released);
        // Returns null instead of the buffer while it is handed out or queued.
        if (state != 0) {
            return null;
        }
        state = 1;
        return (j) input;
    }

    @Override
    public void b(j buffer) {
        G5.b_2.j(!released);
        G5.b_2.j(state == 1);
        // Only the same buffer object given out by e may be queued back.
        G5.b_2.f((j) input == buffer);
        state = 2;
    }

    @Override
    public Object d() {
        G5.b_2.j(!released);
        if (state != 2 || ((ArrayDeque) pending).isEmpty()) {
            return null;
        }

        s5.d_2 outputBuffer = (s5.d_2) ((ArrayDeque) pending).removeFirst();
        j inputBuffer = (j) input;
        // With flag 4 set, the output gets flag 4 and no cues.
        if (inputBuffer.d(4)) {
            outputBuffer.b(4);
        } else {
            long presentationTimeUs = inputBuffer.f;
            ByteBuffer data = inputBuffer.d;
            data.getClass();
            byte[] cuesBytes = data.array();

            // The cues arrive as a marshalled Bundle holding the list under key "c".
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(cuesBytes, 0, cuesBytes.length);
            parcel.setDataPosition(0);
            Bundle cuesBundle =
                    parcel.readBundle(Bundle.class.getClassLoader());
            parcel.recycle();

            ArrayList bundles =
                    cuesBundle.getParcelableArrayList(/* key= */ "c");
            bundles.getClass();
            V_2 cues =
                    G5.b_2.t(s5.b_2.a0, bundles);
            Y4.c_2 cuesWithTiming =
                    new Y4.c_2(presentationTimeUs, cues);
            // The input's time goes both to the output buffer and into the cues object.
            outputBuffer.m(inputBuffer.f, cuesWithTiming, 0L);
        }

        // The input buffer is cleared and state returns to 0, so e can hand the buffer out again.
        // A full cycle goes from 0 to 1 in e, from 1 to 2 in b, and from 2 back to 0 here.
        inputBuffer.l();
        state = 0;
        return outputBuffer;
    }

    @Override
    public void flush() {
        G5.b_2.j(!released);
        ((j) input).l();
        // Drops any queued input; output buffers already handed out are not taken back here.
        state = 0;
    }

    @Override
    public void a() {
        released = true;
    }

    @Override
    public void c(long positionUs) {
        // Ignored.
    }

}
