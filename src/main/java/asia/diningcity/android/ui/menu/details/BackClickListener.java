/*
 * Handles a click, which the menu details fragment wires to toolbar navigation, by calling the
 * static DCBaseFragment.popFragment.
 */
package asia.diningcity.android.ui.menu.details;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

public final class BackClickListener implements View.OnClickListener {
    public final DCMenuDetailsFragment fragment;

    public BackClickListener(DCMenuDetailsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        DCBaseFragment.popFragment();
    }
}
