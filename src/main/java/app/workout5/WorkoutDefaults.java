/*
 * Holds one shared c0.c_2 value built from WorkoutContent.instance, a fixed key and false.
 */
package app.workout5;

public abstract class WorkoutDefaults {
    public static final c0.c_2 defaultBorder = new c0.c_2(
            WorkoutContent.instance,
            -2073806871,
            false
    );
}
