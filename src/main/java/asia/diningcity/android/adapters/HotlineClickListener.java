/*
 * Reads the number from the footer text at click time and opens the dialer prefilled with it.
 */
package asia.diningcity.android.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the hotline number shown in the holder's footer text.
 */
class HotlineClickListener implements View.OnClickListener {
    public final ShopInfoViewHolder holder;

    public HotlineClickListener(ShopInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        CharSequence number = holder.footerText.getText();
        // An empty footer does nothing instead of opening an empty dialer.
        if (number == null || number.length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // Needed when the view's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(intent);
    }
}
