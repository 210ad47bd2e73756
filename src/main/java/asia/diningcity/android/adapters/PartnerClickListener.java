/*
 * Passes the partner bound to a row to the PartnerSelectListener captured at bind time. If that
 * listener was null, taps are ignored.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCPartnerModel;

import callbacks.PartnerSelectListener;

class PartnerClickListener implements View.OnClickListener {
    public final PartnerSelectListener listener;
    public final DCPartnerModel partner;

    public PartnerClickListener(PartnerSelectListener listener, DCPartnerModel partner) {
        this.listener = listener;
        this.partner = partner;
    }

    @Override
    public final void onClick(View v) {
        if (listener == null) {
            return;
        }

        listener.onPartnerSelected(partner);
    }
}
