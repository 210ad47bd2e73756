/*
 * Declares a single no-argument callback for changes to the selected filter options.
 */
package asia.diningcity.android.ui.common.filter;

public interface ActionCallback {
    void onSelectedOptionsChanged();
}
