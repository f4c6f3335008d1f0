/*
 * Holds three changeable button flags. isInteractive is true only when the button is enabled and
 * is also pressed or focused.
 */
package app.model;

public final class ButtonState {
    public boolean enabled;
    public boolean focused;
    public boolean pressed;

    public ButtonState(boolean enabled, boolean focused, boolean pressed) {
        this.enabled = enabled;
        this.focused = focused;
        this.pressed = pressed;
    }

    public boolean isInteractive() {
        if (!pressed && !focused) {
            return false;
        }
        return enabled;
    }

    public ButtonState() {}
}
