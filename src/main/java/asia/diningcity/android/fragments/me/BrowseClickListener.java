/*
 * Click handler that pops the current fragment off the back stack, but only while the holder's
 * fragment is attached to an activity.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class BrowseClickListener implements View.OnClickListener {

    public final ToolbarNavigationSetter holder;

    public BrowseClickListener(ToolbarNavigationSetter holder) {this.holder = holder;}

    @Override
    public void onClick(View v) {
        if (holder.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
