/*
 * Reports which license icon was tapped: the clicked view's Integer tag becomes the index passed
 * to the host listener's onPhotoClick, or 0 when the tag is absent or not an Integer.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.TagActionListener;

import android.view.View;

class LicenseClickListener implements View.OnClickListener {
    public final RestaurantDetailHolder host;

    public LicenseClickListener(RestaurantDetailHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        TagActionListener listener = host.tagListener;
        if (listener != null) {
            //get the index
            int index = 0;
            // The observer numbers only licenses that have a picture URL, so with licenses [no
            // URL, a, b] the sections for a and b carry 0 and 1.
            if (v.getTag() instanceof Integer) {
                index = (int) v.getTag();
            }
            listener.onPhotoClick(index);
        }
    }
}
