/*
 * Click listener created for each bound payment-channel row. It keeps the row's holder and channel
 * and, on click, passes that channel to the owning adapter's listener when one is set.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCPaymentChannelModel;

class ChannelClickHandler implements View.OnClickListener {

    public final PaymentChannelAdapter.ChannelHolder holder;
    public final DCPaymentChannelModel channel;

    public ChannelClickHandler(PaymentChannelAdapter.ChannelHolder holder, DCPaymentChannelModel channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read through the holder's adapter reference at click time.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onChannelClick(channel);
        }
    }
}
