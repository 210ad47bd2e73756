/*
 * Adds close and save callbacks to the three share option callbacks.
 */
package asia.diningcity.android.callbacks;

public interface DCShareOptionsViewExtListener extends DCShareOptionsViewListener {
    void onCloseButtonClicked();
    void onSaveButtonClicked();
}
