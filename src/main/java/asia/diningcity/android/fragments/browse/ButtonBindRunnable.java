/*
 * Runnable that, once run, gives the fragment's filter icon a click listener that calls
 * showHud(false) and pops the fragment; it does nothing while the icon is null.
 */
package asia.diningcity.android.fragments.browse;

import android.view.View;

class ButtonBindRunnable implements Runnable {
    public final DCBrowseMapFragment fragment;

    public ButtonBindRunnable(DCBrowseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View filterIcon = fragment.filterIcon;
        if (filterIcon != null) {
            filterIcon.setOnClickListener(new RetryClickListener(this));
        }
    }
}
