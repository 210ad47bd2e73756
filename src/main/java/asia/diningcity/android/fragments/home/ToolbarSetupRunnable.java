/*
 * When run, attaches the back navigation handler to the review detail toolbar; the handler reaches
 * the fragment through this object.
 */
package asia.diningcity.android.fragments.home;

import androidx.appcompat.widget.Toolbar;

class ToolbarSetupRunnable implements Runnable {
    public final DCReviewDetailFragment reviewDetailFragment;

    public ToolbarSetupRunnable(DCReviewDetailFragment reviewDetailFragment) {
        this.reviewDetailFragment = reviewDetailFragment;
    }

    @Override
    public final void run() {
        Toolbar toolbar = this.reviewDetailFragment.toolbar;
        // Without a toolbar, nothing is attached.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
    }
}
