/*
 * Finds the writing direction at the start and end of a string and wraps strings with Unicode
 * direction marks so they display correctly inside a left-to-right or right-to-left context. The
 * two static formatters fix that context; unicodeWrap takes the whole text's direction, adds a
 * mark before and after where an edge could mix with surrounding text, and embeds the text when
 * its direction differs from the context. getEntryDirection and getExitDirection read Java's
 * directionality classes through DirectionalityScanner, forward and backward.
 */
package app.text;

import app.compose.TextDirectionResolver;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter LTR_FORMATTER;
    /**
     * LRM_MARK holds U+200E, the left-to-right mark, and RLM_MARK holds U+200F, the right-to-left
     * mark, each as a one-character string built once.
     */
    public static final String LRM_MARK;
    public static final String RLM_MARK;
    public static final BidiFormatter RTL_FORMATTER;
    /**
     * True for a right-to-left surrounding context; it decides which mark unicodeWrap may add and
     * when embedding is needed.
     */
    public final boolean isRtlContext;

    static {
        TextDirectionResolver defaultHeuristic = TextDirectionHeuristics.DEFAULT_LTR_HEURISTIC;
        char c = '\u200e';
        LRM_MARK = Character.toString(c);
        RLM_MARK = Character.toString('\u200f');
        LTR_FORMATTER = new BidiFormatter(false);
        RTL_FORMATTER = new BidiFormatter(true);
    }

    public BidiFormatter(boolean z) {
        TextDirectionResolver heuristic = TextDirectionHeuristics.LTR_HEURISTIC;
        this.isRtlContext = z;
    }

    // Returns 1 for RTL, -1 for LTR and 0 when the start of the text has no strong direction.
    public static int getEntryDirection(CharSequence charSequence) {
        int directionality;
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.offset = 0;
        int firstNonEmptyLevel = 0;
        int lastInfo = 0;
        int state = 0;
        // Scanning stops early when a strong character outside any embedding returns, or when any
        // other non-neutral character inside an embedding records that depth in
        // firstNonEmptyLevel.
        while (scanner.offset < scanner.length && firstNonEmptyLevel == 0) {
            CharSequence text = scanner.text;
            // Surrogate pairs are read as one code point and advance the offset by two; characters
            // below 0x700 use the scanner's table, others Character.getDirectionality.
            if (Character.isHighSurrogate(scanner.lastChar = text.charAt(scanner.offset))) {
                directionality = Character.getDirectionality(Character.codePointAt(text, scanner.offset));
                scanner.offset += Character.charCount(Character.codePointAt(text, scanner.offset));
            } else {
                scanner.offset++;
                char c = scanner.lastChar;
                if (c < 0x700) {
                    directionality = DirectionalityScanner.DIRECTIONALITY_CACHE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            // Codes follow Character's constants: 0 left-to-right, 1 and 2 right-to-left, 9
            // boundary neutral (skipped), 14 to 17 embeddings and overrides, 18 pop.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    // Embedding and override marks open or close a level.
                    switch (directionality) {
                        case 14:
                        case 15:
                            state++;
                            lastInfo = -1;
                            continue;
                        case 16:
                        case 17:
                            state++;
                            lastInfo = 1;
                            continue;
                        case 18:
                            state--;
                            lastInfo = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (state == 0) {
                    return 1;
                }
            } else if (state == 0) {
                return -1;
            }
            firstNonEmptyLevel = state;
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // Example: U+202B then 'a' raises state to 1 with lastInfo 1; 'a' sets firstNonEmptyLevel
        // to 1, the loop ends and the method returns 1.
        if (lastInfo != 0) {
            return lastInfo;
        }
        // Otherwise it walks back, counting pops up and embeddings down, to the embedding that
        // opened firstNonEmptyLevel and returns that embedding's direction.
        while (scanner.offset > 0) {
            switch (scanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == state) {
                        return -1;
                    }
                    state--;
                    continue;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == state) {
                        return 1;
                    }
                    state--;
                    continue;
                case 18:
                    state++;
                    continue;
                default:
                    continue;
            }
        }
        return 0;
    }

    // Returns 1 for RTL, -1 for LTR and 0 when the end of the text has no strong direction.
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.offset = scanner.length;
        int state = 0;
        int result = 0;
        // Going backward, a pop raises state and an embedding lowers it; result keeps the level of
        // the first character met inside an embedding, and the embedding reached at that level
        // gives the answer.
        while (scanner.offset > 0) {
            int directionality = scanner.previousDirectionality();
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            if (state == result) {
                                return -1;
                            }
                            state--;
                            continue;
                        case 16:
                        case 17:
                            if (state == result) {
                                return 1;
                            }
                            state--;
                            continue;
                        case 18:
                            state++;
                            continue;
                        default:
                            if (result == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    if (state == 0) {
                        return 1;
                    }
                    if (result != 0) {
                        continue;
                    }
                }
            } else {
                if (state == 0) {
                    return -1;
                }
                if (result != 0) {
                    continue;
                }
            }
            // Example: U+202B, 'xyz', U+202C read backward: the pop sets state 1, 'z' sets result
            // 1, and U+202B at state 1 returns 1.
            result = state;
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionResolver heuristic = TextDirectionHeuristics.DEFAULT_LTR_HEURISTIC;
        // A null input returns null, not an empty builder.
        if (charSequence == null) {
            return null;
        }
        // isRtl is the whole text's direction from the default left-to-right heuristic; it picks
        // which fixed heuristic is used for the edge checks.
        boolean isRtl = heuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean isRtlStart = (isRtl ? TextDirectionHeuristics.RTL_HEURISTIC : TextDirectionHeuristics.LTR_HEURISTIC).isRtl(charSequence, charSequence.length());
        String exitMark = "";
        String rlm = RLM_MARK;
        String lrm = LRM_MARK;
        boolean isRtlContext = this.isRtlContext;
        // The leading mark is LRM in a left-to-right context when the text starts right-to-left,
        // RLM in a right-to-left context when it starts left-to-right, and nothing otherwise.
        builder.append((!isRtlContext && (isRtlStart || getEntryDirection(charSequence) == 1))
                ? lrm
                : (isRtlContext && (!isRtlStart || getEntryDirection(charSequence) == -1))
                        ? rlm
                        : "");
        // Text whose overall direction differs from the context is wrapped in U+202B
        // (right-to-left embedding) or U+202A (left-to-right embedding) and closed with U+202C
        // (pop), so its inner order is kept.
        if (isRtl != isRtlContext) {
            builder.append(isRtl ? (char) 0x202b : (char) 0x202a);
            builder.append(charSequence);
            builder.append((char) 0x202c);
        } else {
            builder.append(charSequence);
        }
        boolean isRtlEnd = (isRtl ? TextDirectionHeuristics.RTL_HEURISTIC : TextDirectionHeuristics.LTR_HEURISTIC).isRtl(charSequence, charSequence.length());
        // The trailing mark follows the same rule as the leading one but uses the exit direction,
        // so text placed after the string is not pulled into its direction.
        if (!isRtlContext && (isRtlEnd || getExitDirection(charSequence) == 1)) {
            exitMark = lrm;
        } else if (isRtlContext && (!isRtlEnd || getExitDirection(charSequence) == -1)) {
            exitMark = rlm;
        }
        builder.append(exitMark);
        return builder;
    }
}
