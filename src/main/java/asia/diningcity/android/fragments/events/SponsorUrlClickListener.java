/*
 * Opens a tapped sponsor link by starting an ACTION_VIEW intent for the URL from
 * DCEventSponsorsFragment.
 */
package asia.diningcity.android.fragments.events;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import callbacks.UrlClickListener;

class SponsorUrlClickListener implements UrlClickListener {


    /*** field : fragment ****/
    public final DCEventSponsorsFragment fragment;

    public SponsorUrlClickListener(DCEventSponsorsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onUrlClick(String url) {
        // Any failure, for example no installed app able to handle the link, is caught and logged,
        // so the tap then does nothing.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            this.fragment.startActivity(i);
        } catch (Exception ex) {
            Log.e(this.fragment.TAG, String.valueOf(ex.getLocalizedMessage()));
        }
    }
}
