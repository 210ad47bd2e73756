package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

/**
 * Observer for web links from the local deep link view model.
 * Opens the link in an external viewer and hides the progress indicator.
 */
class RestaurantWebLinkObserver implements Observer<String> {

    public final DCRestaurantFragment fragment;

    public RestaurantWebLinkObserver(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String webLink) {
        Log.d("DCRestaurantFragment", "localDeepLinkViewModel - getWebLinkLiveData - called");
        // Null or empty links open nothing, but the indicator is still hidden.
        if (!TextUtils.isEmpty(webLink)) {
            try {
                // Any failure to start the viewer, such as no app handling the link, is only
                // logged, and the indicator is hidden either way.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
            } catch (Exception e) {
                Log.e("DCRestaurantFragment", String.valueOf(e.getLocalizedMessage()));
            }
            fragment.hideHud();
            Log.d("DCRestaurantFragment", "localDeepLinkViewModel - getWebLinkLiveData - proceeded");
        } else {
            fragment.hideHud();
        }
    }
}
