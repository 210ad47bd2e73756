/*
 * Click handler for the appeal screen's back action: each click pops the top fragment off the
 * stack through the static DCBaseFragment.popFragment.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class AppealBackClickListener implements View.OnClickListener
{
    public final DCAppealFragment appealFragment;

    public AppealBackClickListener(final DCAppealFragment fragment)
    {
        appealFragment = fragment;
    }

    @Override
    public final void onClick(final View view)
    {
        DCBaseFragment.popFragment();
    }
}
