package asia.diningcity.android.component;

import androidx.fragment.app.H_2;

/**
 * Contract for a host that shows errors and messages and dismisses its dialog.
 */
public interface FragmentHost {

    void dismissDialog();

    H_2 getFragmentManager();

    void showError(Object error, String query);

    void showMessage(String message);

    final class Placeholder {}

}
