/*
 * Defines shared alignment constants as static fields built once in the static block, and the
 * class itself serves as a coroutine context key through the Companion instance. Each
 * PairBiasAlignment takes two biases from -1, 0 and 1: the first follows the START, CENTER or END
 * in its name, the second its TOP, CENTER or BOTTOM. The Vertical and BiasAlignment constants
 * carry one bias the same way.
 */
package alignment;

import kotlin.coroutines.CoroutineContext;

public final class Alignment implements CoroutineContext.Key {
    public static final PairBiasAlignment TOP_START;
    public static final PairBiasAlignment TOP_CENTER;
    public static final PairBiasAlignment TOP_END;
    public static final PairBiasAlignment CENTER_START;
    public static final PairBiasAlignment CENTER;
    public static final PairBiasAlignment CENTER_END;
    public static final PairBiasAlignment BOTTOM_START;
    public static final PairBiasAlignment BOTTOM_CENTER;
    public static final Vertical TOP;
    public static final Vertical CENTER_VERTICAL;
    public static final Vertical BOTTOM;
    public static final BiasAlignment START;
    public static final BiasAlignment CENTER_HORIZONTALLY;
    public static final Alignment Companion;

    static {
        TOP_START = new PairBiasAlignment(-1.0f, -1.0f);
        TOP_CENTER = new PairBiasAlignment(0.0f, -1.0f);
        TOP_END = new PairBiasAlignment(1.0f, -1.0f);
        CENTER_START = new PairBiasAlignment(-1.0f, 0.0f);
        CENTER = new PairBiasAlignment(0.0f, 0.0f);
        CENTER_END = new PairBiasAlignment(1.0f, 0.0f);
        BOTTOM_START = new PairBiasAlignment(-1.0f, 1.0f);
        BOTTOM_CENTER = new PairBiasAlignment(0.0f, 1.0f);
        // created but not stored
        new PairBiasAlignment(1.0f, 1.0f);
        TOP = new Vertical(-1.0f);
        CENTER_VERTICAL = new Vertical(0.0f);
        BOTTOM = new Vertical(1.0f);
        START = new BiasAlignment(-1.0f);
        CENTER_HORIZONTALLY = new BiasAlignment(0.0f);
        // created but not stored
        new BiasAlignment(1.0f);
        // BiasElement.getKey returns this instance; Alignment defines no equals, so context
        // lookups match the key by identity and must pass Companion itself.
        Companion = new Alignment();
    }
}
