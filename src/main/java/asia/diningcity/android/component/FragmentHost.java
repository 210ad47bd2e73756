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

    final class Placeholder {}

}
