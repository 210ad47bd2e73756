/*
 * Handles the vouchers screen's toolbar navigation click by popping the current fragment.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

/** Toolbar navigation click */
/* package */ class ToolbarNavigationClickListener implements View.OnClickListener {
    public final ToolbarNavigationSetter parent;

    public ToolbarNavigationClickListener(ToolbarNavigationSetter parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // getActivity() is null once the fragment is detached, so a click arriving after that does
        // nothing.
        if (this.parent.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
