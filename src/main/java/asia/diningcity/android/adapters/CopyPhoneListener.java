/*
 * Copies the bound restaurant's phone number to the system clipboard when a view is clicked. It
 * reads the clipboard service through the owning holder's context, then tells the deal callback
 * that the copy happened.
 */
package asia.diningcity.android.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import callbacks.DealActionListener;
import asia.diningcity.android.model.DCRestaurantModel;

class CopyPhoneListener implements View.OnClickListener {

    public final RestaurantViewHolder2 owner;
    public final DCRestaurantModel restaurant;
    public final DealActionListener callback;

    public CopyPhoneListener(RestaurantViewHolder2 owner, DCRestaurantModel restaurant, DealActionListener callback) {
        super();
        this.owner = owner;
        this.restaurant = restaurant;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and onPhoneCopied is not
        // called.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("copy phone number", restaurant.getPhone());
            clipboard.setPrimaryClip(clip);
            callback.onPhoneCopied();
        }
    }
}
