/*
 * LiveData observer that opens a non-empty web link in an external viewing activity. It hides the
 * HUD in every case, whether the link is null or empty, opening fails, or opening succeeds.
 */
package asia.diningcity.android.fragments.vouchers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

class WebLinkObserver implements Observer {

    public final DCVoucherDetailsFragment fragment;


    public WebLinkObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String webLink = (String) o;

        Log.d(fragment.TAG, "localDeepLinkViewModel - getWebLinkLiveData - called");

        if (webLink != null && !webLink.isEmpty()) {
            // A failed launch, such as no app being able to handle the link, is only logged, so
            // the HUD below still gets hidden.
            try {
                fragment.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(webLink)));
            } catch (Exception e) {
                Log.e(fragment.TAG,String.valueOf(e.getLocalizedMessage()));
            }
            fragment.hideHud();

            Log.d(fragment.TAG, "localDeepLinkViewModel - getWebLinkLiveData - proceeded");
        }
        else{
            fragment.hideHud();
        }


    }
}
