/*
 * Opens each non-empty web link from live data with an ACTION_VIEW intent and hides the home
 * fragment's progress HUD whether or not a link arrived.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

class HomeWebLinkObserver implements Observer {
    public final DCHomeFragment fragment;

    public HomeWebLinkObserver(DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pend) {
        String webLink = (String) pend;
        Log.d("DCHomeFragment", "homeDeepLinkViewModel - getWebLinkLiveData - called");
        if (webLink != null && !webLink.isEmpty()) {
            // startActivity throws when no app can handle the URI; the exception is logged and the
            // HUD is still hidden below.
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
            } catch (Exception e) {
                Log.e("DCHomeFragment", String.valueOf(e.getLocalizedMessage()));
            }
            fragment.hideHud();
            Log.d("DCHomeFragment", "homeDeepLinkViewModel - getWebLinkLiveData - proceeded");
        } else {
            // Null and empty links still hide the HUD.
            fragment.hideHud();
        }
    }
}
