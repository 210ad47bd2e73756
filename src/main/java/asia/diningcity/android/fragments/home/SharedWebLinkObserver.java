/*
 * Opens each non-empty web link from the shared live-data source with an ACTION_VIEW intent and
 * always hides the home fragment's HUD. It works as HomeWebLinkObserver does, with different log
 * text.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

class SharedWebLinkObserver implements Observer {
    public final DCHomeFragment fragment;

    public SharedWebLinkObserver(DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pend) {
        String webLink = (String) pend;
        Log.d("DCHomeFragment", "sharedDeepLinkViewModel - getWebLinkLiveData - called");
        if (webLink != null && !webLink.isEmpty()) {
            // When no app can handle the URI, startActivity throws; the exception is logged and
            // the HUD is still hidden.
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
            } catch (Exception e) {
                Log.e("DCHomeFragment", String.valueOf(e.getLocalizedMessage()));
            }
            fragment.hideHud();
            Log.d("DCHomeFragment", "sharedDeepLinkViewModel - getWebLinkLiveData - proceeded");
        } else {
            // Null and empty links still hide the HUD.
            fragment.hideHud();
        }
    }
}
