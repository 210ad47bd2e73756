/*
 * Callback for a page load, receiving the data or a failure message.
 */
package asia.diningcity.android.vm.page;

public interface PageListener<T> {

    void onSuccess(T data);

    void onFailure(String message);
}
