/*
 * Observes web links for the collection fragment and opens each non-empty URL with an ACTION_VIEW
 * intent. hideHud is called in every case: when the URL is null or empty, when the launch
 * succeeds, and when it fails.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

class WebLinkObserver implements Observer {
    public final DCCollectionFragment owner;

    public WebLinkObserver(DCCollectionFragment context) {
        owner = context;
    }

    @Override
    public final void onChanged(Object link) {
        String url = (String)link;
        Log.d("DCCollectionFragment", "localDeepLinkViewModel - getWebLinkLiveData - called");

        if (url != null && !url.isEmpty()) {
            try {
                // A failure to start, such as no app handling the URL, is caught and logged, so
                // hideHud below still runs.
                owner.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Log.e("DCCollectionFragment", String.valueOf(e.getLocalizedMessage()));
            }
            owner.hideHud();

            Log.d("DCCollectionFragment", "localDeepLinkViewModel - getWebLinkLiveData - proceeded");
        } else {
            owner.hideHud();
        }
    }
}
