/*
 * Lists three fullscreen modes as plain enum constants that carry no data or behavior.
 */
package asia.diningcity.android;

public enum FullscreenMode {
    fullscreen_none,
    fullscreen_show_status,
    fullscreen_hide_status,
}
