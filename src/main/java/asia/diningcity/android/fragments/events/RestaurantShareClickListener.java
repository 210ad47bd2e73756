/*
 * Starts sharing the restaurant screen. It snapshots the view with id file into an image, shows
 * the HUD, and disables and dims the share button so it cannot be tapped again. It then compresses
 * the image asynchronously with a limit of 10485760.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ImageUtils;

import java.io.File;

class RestaurantShareClickListener implements View.OnClickListener {
    public final DCEventShareRestaurantFragment fragment;
    
    public RestaurantShareClickListener(DCEventShareRestaurantFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        File file = ImageUtils.saveViewAsImage(fragment.rootView13, R.id.file, 50);
        // On a failed snapshot the button stays usable, because it has not been disabled yet at
        // this point.
        if (file == null) {
            return;
        }
        fragment.showHud(false);
        fragment.shareButton.setEnabled(false);
        fragment.shareButton.setAlpha((float) 0.5);
        ImageUtils.compressImageAsync(file.getPath(), 10485760, fragment.disposables12, new RestaurantShareImageCallback(this));
    }
}
