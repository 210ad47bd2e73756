/*
 * Runs updatePhotos(true) on the full-screen photo fragment; DeletePhotoCallback posts it with
 * runOnUiThread so the pager refresh happens on the main thread.
 */
package asia.diningcity.android.fragments.deals;

class RefreshRunnable implements Runnable
{
    public final DeletePhotoCallback callback;

    public RefreshRunnable(DeletePhotoCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        this.callback.fragment.updatePhotos(true);
    }
}
