/*
 * Runnable whose work depends on which constructor built it. The constructor taking a photo
 * browser fragment sets kind 0, so run pops the top fragment; the no-argument constructor sets
 * kind 1, and run then returns at once.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;


public final class PhotoBrowserTask implements Runnable
{
    public final int kind;
    public PhotoBrowserTask()
    {
        kind = 1;
    }
    public PhotoBrowserTask(final DCPhotoBrowserFragment fragment)
    {
        kind = 0;
    }

    @Override
    public final void run()
    {
        switch(this.kind) {
            case 0: {
                DCBaseFragment.popFragment();
                return;
            }
            default: {
                // Does nothing
                return;
            }
        }
    }
}
