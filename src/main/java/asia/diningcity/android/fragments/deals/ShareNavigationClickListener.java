/*
 * Handles the navigation tap on the share-moments toolbar, installed by ShareToolbarRunnable, and
 * pops the fragment only while it has an activity.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

class ShareNavigationClickListener implements View.OnClickListener
{
    public final ShareToolbarRunnable owner;

    public ShareNavigationClickListener(ShareToolbarRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if(this.owner.fragment.getActivity() != null) this.owner.fragment.popFragment();
    }
}
