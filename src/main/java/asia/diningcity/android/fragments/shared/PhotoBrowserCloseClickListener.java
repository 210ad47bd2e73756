/*
 * Close handler that PhotoBrowserPermissionRunnable sets on the photo browser's preview image;
 * tapping the preview pops the top fragment through DCBaseFragment.popFragment.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class PhotoBrowserCloseClickListener implements View.OnClickListener
{
    public final PhotoBrowserPermissionRunnable photoBrowserRunnable;

    public PhotoBrowserCloseClickListener(final PhotoBrowserPermissionRunnable runnable)
    {
        photoBrowserRunnable = runnable;
    }

    @Override
    public final void onClick(final View view)
    {
        DCBaseFragment.popFragment();
    }
}
