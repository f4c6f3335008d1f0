/*
 * Player listener for the exercise screen. Of its callbacks only A, o and x act, and each
 * recomputes whether playback is running and writes that to the view model's isPlaying. All the
 * other callbacks are empty, so those player events leave the flag as it is.
 */
package app.exercise.viewmodel;

import C5.w_2;

import H5.y_2;

import M4.E_2;
import M4.Q0_2;
import M4.d0_2;
import M4.f0_2;
import M4.q_2;
import M4.t0_2;
import M4.v0_2;
import M4.w0_2;
import M4.x0_2;
import M4.y0_2;
import M4.z0_2;

import java.util.List;

/** Keeps the view model's playing flag in sync with the player. */
public final class PlayerStateListener implements y0_2 {
    public final ExerciseViewModel viewModel;
    /**
     * Stored under the listener's interface type but cast back to E_2 when read; the constructor
     * only accepts E_2, so the cast holds.
     */
    public final q_2 player;

    public PlayerStateListener(E_2 player, ExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        this.player = player;
    }

    public final void updatePlaybackState() {
        E_2 exoPlayer = (E_2) this.player;
        // p0 runs before any player field is read.
        exoPlayer.p0();
        // Playing needs all three: x0.g true, O() not 3, and N() true. For example, O() returning
        // 3 gives false whatever the other two are.
        boolean playing = exoPlayer.x0.g && exoPlayer.O() != 3 && exoPlayer.N();
        this.viewModel.isPlaying.setValue(playing);
    }

    @Override
    public final void A(final int state) {
        // The state argument is not used; the flag is always rebuilt from the player's own values.
        this.updatePlaybackState();
    }

    @Override
    public final void B(final v0_2 timeline) {
    }

    @Override
    public final void D(final boolean isLoading) {
    }

    @Override
    public final void E(final int width, final int height) {
    }

    @Override
    public final void F(final int reason, final z0_2 oldPosition, final z0_2 newPosition) {
    }

    @Override
    public final void H(final t0_2 error) {
    }

    @Override
    public final void I(final x0_2 parameters) {
    }

    @Override
    public final void K(final y_2 metadata) {
    }

    @Override
    public final void L(final w0_2 playbackParameters) {
    }

    @Override
    public final void M(final boolean playbackSuppressionReason) {
    }

    @Override
    public final void a(final int repeatMode) {
    }

    @Override
    public final void b(final t0_2 error) {
    }

    @Override
    public final void c(final int reason) {
    }

    @Override
    public final void d(final w_2 events) {
    }

    @Override
    public final void g(final d0_2 mediaItem, final int reason) {
    }

    @Override
    public final void i(final g5.c_2 audioAttributes) {
    }

    @Override
    public final void k(final int track) {
    }

    @Override
    public final void l(final s5.c_2 groups) {
    }

    @Override
    public final void m(final f0_2 mediaMetadata) {
    }

    @Override
    public final void o(final boolean metadata) {
        // Ignores its argument and recomputes from the player.
        this.updatePlaybackState();
    }

    @Override
    public final void p() {
    }

    @Override
    public final void r(final boolean seekForwardIncrementMs) {
    }

    @Override
    public final void u(final List tracks) {
    }

    @Override
    public final void v(final int selection, final boolean trackSelectionParameters) {
    }

    @Override
    public final void x(final int reason, final boolean deviceVolume) {
        // Also recomputes, ignoring both arguments.
        this.updatePlaybackState();
    }

    @Override
    public final void y(final float volume) {
    }

    @Override
    public final void z(final Q0_2 selection) {
    }
}
