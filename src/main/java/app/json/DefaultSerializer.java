/*
 * Holds one shared DefaultSerializer, created during class initialisation with its b field set to
 * a new Ja.j before it is published.
 */
package app.json;

import E1.l0_2;

public final class DefaultSerializer extends l0_2 {
    public static final DefaultSerializer instance;

    static {
        DefaultSerializer serializer = new DefaultSerializer();
        serializer.b = new Ja.j();
        instance = serializer;
    }
}
