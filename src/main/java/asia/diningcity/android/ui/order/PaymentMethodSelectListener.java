/*
 * Callback from the payment method picker. It saves the chosen method's id in the default shared
 * preferences when a context exists, stores the method as the view model's payment channel, and
 * posts a new OrderStateUpdate that repeats the view model's current fields with the new channel.
 */
package asia.diningcity.android.ui.order;

import android.content.SharedPreferences;

import asia.diningcity.android.fragments.shared.DCPaymentMethodsFragment;
import asia.diningcity.android.ui.order.viewmodels.OrderStateUpdate;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailViewModel;

import app.enums.PaymentMethod;

class PaymentMethodSelectListener implements DCPaymentMethodsFragment.PaymentMethodListener {

    public final DCOrderFragment fragment;

    public PaymentMethodSelectListener(final DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPaymentMethodSelected(final PaymentMethod paymentMethod) {
        // save payment method
        if (fragment.getContext() != null) {
            // The save is skipped when the fragment has no context, but the channel update and the
            // state post below still run.
            final SharedPreferences preferences =
                    androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.getContext());

            final SharedPreferences.Editor editor =
                    preferences.edit();

            // apply writes asynchronously, and the id is stored under
            // PREF_KEY_LAST_PAYMENT_METHOD, replacing any earlier value.
            editor.putString("PREF_KEY_LAST_PAYMENT_METHOD", paymentMethod.id());
            editor.apply();
        }

        // postValue delivers the new state on the main thread, so this works whichever thread the
        // picker calls back on. The values are read from the view model now, so they reflect what
        // it holds at selection time.
        final OrderDetailViewModel viewModel =
                fragment.orderViewModel;

        // update payment channel
        viewModel.paymentChannel = paymentMethod;

        // publish the payment state with the new channel
        viewModel.state.postValue(new OrderStateUpdate(
                viewModel.deal,
                viewModel.paymentInfo,
                viewModel.voucherInfo,
                viewModel.vouchers,
                viewModel.quantity,
                paymentMethod,
                viewModel.terms));
    }
}
