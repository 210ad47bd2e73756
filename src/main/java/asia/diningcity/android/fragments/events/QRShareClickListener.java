/*
 * Starts sharing the QR screen. It renders the content view into an image file, shows the progress
 * HUD, and compresses the file asynchronously with a limit of 10485760; QRShareImageCallback
 * continues from there.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ImageUtils;

import java.io.File;

class QRShareClickListener implements View.OnClickListener {
    public final DCEventShareQRCodeFragment fragment;
    
    public QRShareClickListener(DCEventShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        File file = ImageUtils.saveViewAsImage(fragment.rootView12, R.id.content_view, 50);
        // If the snapshot cannot be saved, nothing else happens and the HUD is never shown.
        if (file == null) {
            return;
        }
        fragment.showHud(false);
        ImageUtils.compressImageAsync(file.getPath(), 10485760, fragment.disposables, new QRShareImageCallback(this));
    }
}
