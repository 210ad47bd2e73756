/*
 * Installs NavigationClickListener2 on the photo viewer's toolbar, and does nothing when the
 * toolbar is null at the time the runnable runs.
 */
package asia.diningcity.android.fragments.deals;

class ToolbarSetupRunnable implements Runnable
{
    public final DCFullPhotosFragment fragment;

    public ToolbarSetupRunnable(DCFullPhotosFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        if(this.fragment.toolbar != null)
        {
            this.fragment.toolbar.setNavigationOnClickListener(new NavigationClickListener2(this));
        }
    }
}
