/*
 * Empties the shared coordinator layout; the photo upload handler posts it 200 ms after showing
 * the success message.
 */
package asia.diningcity.android.activities;

import app.enums.AppState;

class PhotoUploadClearViewsRunnable implements Runnable {
    @Override
    public final void run() {
        AppState.coordinatorLayout.removeAllViews();
    }

    public PhotoUploadClearViewsRunnable() {}
}
