/*
 * When run, attaches the back-navigation click handler to the photo fragment's toolbar, and does
 * nothing if the toolbar is null.
 */
package asia.diningcity.android.fragments.home;

class ReviewPhotosToolbarRunnable implements Runnable {
    public final DCReviewPhotosFragment fragment;

    public ReviewPhotosToolbarRunnable(DCReviewPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.toolbar != null) {
            // The listener gets this runnable as its owner and reaches the fragment through it.
            fragment.toolbar.setNavigationOnClickListener(
                    new ReviewPhotosNavigationClickListener(this)
            );
        }
    }
}
