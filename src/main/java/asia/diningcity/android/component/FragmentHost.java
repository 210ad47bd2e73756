package asia.diningcity.android.component;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Contract for a host that shows errors and messages and dismisses its dialog.
 */
public interface FragmentHost {

    void dismissDialog();

    FragmentManager getFragmentManager();

    FragmentActivity getActivity();

    void showError(Object error, String query);

    void showMessage(String message);

    /** The page event under the name the views' holders call; it reaches showError. */
    default void sendPageEvent(String action, Object data) {
        showError(data, action);
    }

    default void sendPageEvent(String action) {
        showError(null, action);
    }

    final class Placeholder {}

}
