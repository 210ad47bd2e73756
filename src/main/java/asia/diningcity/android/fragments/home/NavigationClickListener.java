/*
 * Back-button handler for the review detail toolbar. If the fragment still has an activity, it
 * resets the status bar to the primary colour and then posts a DialogDismissRunnable to the main
 * thread.
 */
package asia.diningcity.android.fragments.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import asia.diningcity.android.R;

class NavigationClickListener implements View.OnClickListener {
    /**
     * The setup runnable that created this listener; it supplies the review detail fragment.
     */
    public final ToolbarSetupRunnable toolbarSetup;

    public NavigationClickListener(ToolbarSetupRunnable toolbarSetup) {
        this.toolbarSetup = toolbarSetup;
    }

    @Override
    public final void onClick(View it) {
        if (toolbarSetup.reviewDetailFragment.getActivity() != null) {
            toolbarSetup.reviewDetailFragment.setStatusBarColor2(R.color.colorPrimary, true, false);
            // A zero delay still defers the runnable to a later pass of the main loop, after this
            // click and the status bar change are handled.
            new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(this), 0L);
        }
    }
}
