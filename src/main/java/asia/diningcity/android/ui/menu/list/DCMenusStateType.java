/*
 * Tags returned by DCMenusState.getType, naming which kind a state is.
 */
package asia.diningcity.android.ui.menu.list;

public enum DCMenusStateType {
    ready,
    search,
    error,
    selectMenu,
    selectDiscount,
    selectEvent
}
