/*
 * Generic result callback: onSuccess gets the typed result, while onFailure gets only an error
 * string.
 */
package asia.diningcity.android.callbacks;

public interface DCResponseCallback<T> {

    void onSuccess(T result);

    void onFailure(String error);
}
