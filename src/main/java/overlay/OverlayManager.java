package overlay;

import overlaystate.OverlayItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the overlay shown on top of the screens: state.current is the overlay on top, and the
 * registry holds each shown overlay. A screen asks it first, so a click closes an open overlay
 * instead of starting the screen's own action.
 */
public final class OverlayManager {

    public static final class State {
        public OverlayItem current;
    }

    public static final class Registry {
        public final Map<OverlayItem, Object> entries = new HashMap<>();

        /** The entry registered for the item, or null when it is not shown. */
        public Object lookup(OverlayItem item) {
            return entries.get(item);
        }
    }

    public final State state = new State();
    public final Registry registry = new Registry();

    /** Closes the overlay on top: it leaves the registry and is no longer current. */
    public void close() {
        if (state.current != null) {
            registry.entries.remove(state.current);
            state.current = null;
        }
    }
}
