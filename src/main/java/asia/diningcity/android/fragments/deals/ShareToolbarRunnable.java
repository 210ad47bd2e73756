/*
 * Installs ShareNavigationClickListener on the share-moments toolbar, but only when the toolbar
 * exists at the time the runnable runs.
 */
package asia.diningcity.android.fragments.deals;

class ShareToolbarRunnable implements Runnable
{
    public final DCShareMomentsFragment fragment;

    public ShareToolbarRunnable(DCShareMomentsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        if(this.fragment.toolbar != null) this.fragment.toolbar.setNavigationOnClickListener(new ShareNavigationClickListener(this));
    }
}
