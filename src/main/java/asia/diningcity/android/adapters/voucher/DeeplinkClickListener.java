/*
 * Forwards an owner's deeplink to the click callback held by the owner row's view holder.
 */
package asia.diningcity.android.adapters.voucher;

import android.view.View;

import asia.diningcity.android.model.DCOwnerBriefModel;

class DeeplinkClickListener implements View.OnClickListener {
    public final OwnerViewHolder holder;
    public final DCOwnerBriefModel owner;

    public DeeplinkClickListener(OwnerViewHolder holder, DCOwnerBriefModel owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read from the holder at tap time; a null callback makes the tap do
        // nothing.
        if (holder.clickCallback != null) {
            holder.clickCallback.onValue(owner.getDeeplink());
        }
    }
}
