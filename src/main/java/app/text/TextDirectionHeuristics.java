/*
 * Four shared direction resolvers: two with no algorithm and two using
 * DirectionAlgorithm.INSTANCE, each pair with the flag false and true; BidiFormatter reads
 * LTR_HEURISTIC, RTL_HEURISTIC and DEFAULT_LTR_HEURISTIC.
 */
package app.text;

import app.compose.TextDirectionResolver;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionResolver LTR_HEURISTIC = new TextDirectionResolver(null, false);
    public static final TextDirectionResolver RTL_HEURISTIC = new TextDirectionResolver(null, true);
    public static final TextDirectionResolver DEFAULT_LTR_HEURISTIC = new TextDirectionResolver(DirectionAlgorithm.INSTANCE, false);
    public static final TextDirectionResolver DEFAULT_RTL_HEURISTIC = new TextDirectionResolver(DirectionAlgorithm.INSTANCE, true);
}
