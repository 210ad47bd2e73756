/*
 * Handles taps on the navigation icon of the photo viewer's toolbar, which ToolbarSetupRunnable
 * installs. The fragment is popped only while it is still attached to an activity.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

class NavigationClickListener2 implements View.OnClickListener
{
    public final ToolbarSetupRunnable owner;

    public NavigationClickListener2(ToolbarSetupRunnable owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if(this.owner.fragment.getActivity() != null)
        {
            this.owner.fragment.popFragment();
        }
    }
}
