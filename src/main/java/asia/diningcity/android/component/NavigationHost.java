/*
 * Contract for a host that exposes its fragment and activity and can replace or pop fragments.
 */
package asia.diningcity.android.component;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface NavigationHost {
    Fragment fragment();

    FragmentActivity activity();

    void replace(Fragment fragment);

    void pop();
}
