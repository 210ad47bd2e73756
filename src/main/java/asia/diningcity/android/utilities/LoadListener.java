/*
 * Callback interface with two no-argument hooks, onSuccess and onLoad.
 */
package asia.diningcity.android.utilities;

public interface LoadListener {
    void onSuccess();

    void onLoad();
}
