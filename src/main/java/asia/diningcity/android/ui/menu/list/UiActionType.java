/*
 * Kinds of UI action that a UiAction's getType can report.
 */
package asia.diningcity.android.ui.menu.list;

public enum UiActionType {
    ready,
    search,
    error,
    selectMenu,
    selectDiscount,
    selectEvent
}
