/*
 * Opens the login screen through the activity when the observed boolean becomes true; false does
 * nothing.
 */
package asia.diningcity.android.activities;

import androidx.lifecycle.Observer;

class LoadingStateObserver implements Observer {
    public final MainActivity activity;

    public LoadingStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        boolean loading = (boolean)o;
        if (loading) {
            activity.openLogin();
        }
    }
}
