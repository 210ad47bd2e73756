/*
 * Deny handler for the permission screen: each click pops the top fragment, then calls onDeny on
 * the listener the permission fragment holds, reporting that access was refused.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class PermissionClickListener implements View.OnClickListener
{
    public final DCPermissionFragment fragment;

    public PermissionClickListener(final DCPermissionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view)
    {
        final DCPermissionFragment permissionFragment = fragment;

        DCBaseFragment.popFragment();
        permissionFragment.listener.onDeny();
    }
}
