/*
 * Starts sharing a snapshot of the moments screen through the WeChat SDK. A tap disables and dims
 * the share button, saves the container view as an image file, shows a HUD, and starts compression
 * with ImageCompressCallback. The button is restored either here on failure or at the end of the
 * callback chain.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ImageUtils;

import java.io.File;

class ShareClickListener implements View.OnClickListener
{
    public final DCShareMomentsFragment fragment;

    public ShareClickListener(DCShareMomentsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Disabling the button first keeps repeated taps from starting a second share while one is
        // running.
        this.fragment.shareButton.setEnabled(false);
        this.fragment.shareButton.setAlpha(0.5f);
        File saveFile = ImageUtils.saveViewAsImage(this.fragment.rootView6, R.id.container, 50);
        // If saving fails, no HUD has been shown yet, so only the button needs restoring.
        if(saveFile == null)
        {
            this.fragment.shareButton.setEnabled(true);
            this.fragment.shareButton.setAlpha(1.0f);
            return;
        }
        this.fragment.showHud(false);
        // The fragment's disposables7 is passed along with the save file, which the next step
        // compresses again for the thumbnail.
        ImageUtils.compressImageAsync(saveFile.getPath(), 10485760L, this.fragment.disposables7, new ImageCompressCallback(this, saveFile));
    }
}
