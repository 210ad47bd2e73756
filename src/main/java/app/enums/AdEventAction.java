/*
 * Names three ad event actions, install, open and click, with no values.
 */
package app.enums;

public enum AdEventAction {
    install,
    open,
    click
}
