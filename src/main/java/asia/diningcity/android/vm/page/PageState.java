/*
 * Page content state: not yet loaded, loaded, or first load failed.
 */
package asia.diningcity.android.vm.page;

public enum PageState {
    INITIAL,
    LOAD_SUCCESS,
    LOAD_FAILED
}
