/*
 * Wires a toolbar's navigation click to pop the current fragment off the fragment stack.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class BackClickListener implements View.OnClickListener {
    public final ToolbarSetupTask owner;
    public BackClickListener(ToolbarSetupTask owner) {
        this.owner = owner;
    }

    /**
     * Pops through a static call on DCBaseFragment, whatever view was clicked.
     */
    @Override public final void onClick(View v) {
        DCBaseFragment.popFragment();
    }
}
