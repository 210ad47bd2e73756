/*
 * Which load is running: none, a refresh, or a load of more.
 */
package asia.diningcity.android.vm.page;

public enum PageLoadingState {
    IDLE,
    LOADING_FOR_REFRESH,
    LOADING_FOR_MORE
}
