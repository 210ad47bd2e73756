/*
 * Pads the photo browser's root layout at the bottom by the navigation bar inset, reusing
 * selectedIndex to hold that inset.
 */
package asia.diningcity.android.fragments.shared;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

class NavigationBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DCGalleryPhotoBrowserFragment fragment;

    public NavigationBarInsetsListener(DCGalleryPhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Padding is applied only while selectedIndex is still 0. After a nonzero inset is stored,
        // later dispatches leave the padding alone. An inset of 0 keeps it at 0, so the next
        // dispatch measures again.
        if (fragment.selectedIndex == 0) {
            Insets windowInsets = insets.getInsets(WindowInsets.Type.navigationBars());
            fragment.selectedIndex = windowInsets.bottom;
            int left = 0;
            int top = 0;
            int right = 0;
            fragment.rootLayout.setPadding(left, top, right, fragment.selectedIndex);
        }

        // The insets are handed back as received, not consumed.
        return insets;

    }
}
