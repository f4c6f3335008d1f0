/*
 * Records one gesture as fixed values: a millisecond time, an n_2 source, the ButtonState, x and y
 * offsets, and an index.
 */
package app.model;

import C2.n_2;

public final class GestureEvent {
    public final long timeMillis;
    public final n_2 source;
    /**
     * The field is final, but ButtonState is mutable, so its flags can still change after this
     * event is built.
     */
    public final ButtonState state;
    public final double offsetX;
    public final double offsetY;
    public final int index;

    public GestureEvent(long timeMillis, n_2 source, ButtonState state, double offsetX, double offsetY, int index) {
        this.timeMillis = timeMillis;
        this.source = source;
        this.state = state;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.index = index;
    }
}
