/*
 * Opens the phone dialer on a tap by starting a dial intent for a fixed tel: URI, using the
 * context of the owning ShopInfoViewHolder.
 */
package asia.diningcity.android.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements View.OnClickListener {
    public final ShopInfoViewHolder owner;

    public DialClickListener(ShopInfoViewHolder shopInfoViewHolder) {
        this.owner = shopInfoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Failures such as no app handling the dial action are caught and only logged, so the tap
        // then does nothing visible.
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:000-0000-0000"));
            owner.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
