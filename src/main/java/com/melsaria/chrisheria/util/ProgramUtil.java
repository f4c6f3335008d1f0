package com.melsaria.chrisheria.util;

/**
 * Converts between the program difficulty labels shown to the user (the NewProgramDialog radio
 * texts, the same words as the workout levels) and the level stored in Program.difficulty, which
 * ProgramDifficultyView draws as that many red dots.
 */
public class ProgramUtil {

    public static final String BEGINNER = "Beginner";
    public static final String INTERMEDIATE = "Intermediate";
    public static final String ADVANCED = "Advanced";

    private ProgramUtil() {
    }

    /**
     * "Beginner" gives 1, "Intermediate" 2 and "Advanced" 3, ignoring case and surrounding spaces.
     * Any other label gives 0, which ProgramDifficultyView shows as no level.
     */
    public static int getProgramDifficulty(String label) {
        if (label == null) {
            return 0;
        }
        String trimmed = label.trim();
        if (BEGINNER.equalsIgnoreCase(trimmed)) {
            return 1;
        } else if (INTERMEDIATE.equalsIgnoreCase(trimmed)) {
            return 2;
        } else if (ADVANCED.equalsIgnoreCase(trimmed)) {
            return 3;
        }
        return 0;
    }

    /**
     * The inverse of getProgramDifficulty: 1, 2 and 3 give "Beginner", "Intermediate" and
     * "Advanced". Any other level is returned as its number, e.g. "0".
     */
    public static String programDifficultyToString(int difficulty) {
        switch (difficulty) {
            case 1:
                return BEGINNER;
            case 2:
                return INTERMEDIATE;
            case 3:
                return ADVANCED;
            default:
                return String.valueOf(difficulty);
        }
    }
}
