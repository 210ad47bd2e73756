/*
 * Receives the method picked on the payment methods screen and stores it on the payment fragment;
 * when it is not null, it shows the capitalized name and refreshes the confirm button.
 */
package asia.diningcity.android.fragments.shared;

import android.widget.TextView;

import app.enums.PaymentMethod;
import asia.diningcity.android.utilities.AppUtils;

class PaymentMethodSelectListener implements DCPaymentMethodsFragment.PaymentMethodListener {

    public final DCMakePaymentFragment fragment;

    public PaymentMethodSelectListener(DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPaymentMethodSelected(PaymentMethod method) {
        // A null selection is still stored, but the label and button are left unchanged.
        this.fragment.paymentMethod = method;
        if (method != null) {
            TextView paymentMethodText = this.fragment.paymentMethodText;
            String name = AppUtils.capitalize(method.getName(this.fragment.getContext()));
            paymentMethodText.setText(name);
            this.fragment.updateConfirmButton();
        }
    }
}
