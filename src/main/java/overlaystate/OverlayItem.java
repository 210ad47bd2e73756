package overlaystate;

/**
 * An overlay that can stand on top of a screen, such as a sheet or a popup. The overlay manager
 * tracks the current one.
 */
public interface OverlayItem {
}
