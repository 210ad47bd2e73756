/*
 * Handles a tap on a payment channel in the payment methods list. It maps the channel's provider
 * and keyword to a payment method, passes that to the screen's listener and pops the screen.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.PaymentChannelAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPaymentChannelModel;

import app.enums.PaymentMethod;

class PaymentMethodsChannelSelectListener implements PaymentChannelAdapter.ChannelClickListener {
    public final DCPaymentMethodsFragment fragment;

    public PaymentMethodsChannelSelectListener(DCPaymentMethodsFragment dcPaymentMethodsFragment) {
        this.fragment = dcPaymentMethodsFragment;
    }

    @Override
    public final void onChannelClick(DCPaymentChannelModel dCPaymentChannelModel) {
        // A null channel, or one without a keyword, is ignored and the list stays open.
        if (dCPaymentChannelModel != null && dCPaymentChannelModel.getKeyword() != null) {
            this.fragment.listener.onPaymentMethodSelected(PaymentMethod.fromProviderAndKeyword(dCPaymentChannelModel.getProvider(), dCPaymentChannelModel.getKeyword()));
            DCBaseFragment.popFragment();
        }
    }
}
