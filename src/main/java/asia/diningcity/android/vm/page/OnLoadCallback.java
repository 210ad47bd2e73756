/*
 * Reports a load's result: typed data on success, or an untyped error object on failure.
 */
package asia.diningcity.android.vm.page;

public interface OnLoadCallback<T> {
    void onLoadSuccess(T data);

    void onLoadFailed(Object error);
}
