/*
 * Observer for loading the payment channels offered on the payment screen. Each emitted list
 * replaces the fragment's channels, and on completion the chosen method is checked against them; a
 * method no channel offers is reset to none and its label updated. Both completion and error then
 * refresh the confirm button and run the optional next step, so the payment flow goes on whether
 * or not the load succeeded.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.widget.TextView;

import app.enums.PaymentMethod;
import asia.diningcity.android.model.DCPaymentChannelModel;
import asia.diningcity.android.utilities.AppUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Iterator;
import java.util.List;

class PaymentChannelsSubscriber extends DisposableObserver {

    public final DCMakePaymentFragment fragment;
    /**
     * Optional step run after the load ends either way; null means nothing follows.
     */
    public final PaymentStepRunnable nextStep;

    public PaymentChannelsSubscriber(DCMakePaymentFragment fragment, PaymentStepRunnable nextStep) {
        this.fragment = fragment;
        this.nextStep = nextStep;
    }

    @Override
    public final void onNext(Object value) {
        this.fragment.channels = (List) value;
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error prints the stack trace, leaves channels as they were and continues the flow.
        throwable.printStackTrace();
        this.fragment.updateConfirmButton();
        if (this.nextStep != null) {
            this.nextStep.run();
        }
    }

    @Override
    public final void onComplete() {
        // The labeled block lets a match break straight out to the shared ending, skipping the
        // reset.
        validate: {
            PaymentMethod paymentMethod = this.fragment.paymentMethod;
            PaymentMethod none = PaymentMethod.none;
            // A null or none method has nothing to check, and PaymentMethod.stripe is exempt, so
            // both keep the current choice.
            if (paymentMethod != null && paymentMethod != none) {
                paymentMethod = this.fragment.paymentMethod;
                PaymentMethod stripe = PaymentMethod.stripe;
                if (paymentMethod != stripe) {
                    List<DCPaymentChannelModel> channels = this.fragment.channels;
                    boolean exists = false;
                    if (channels != null && this.fragment.paymentMethod != none) {
                        Iterator iterator = channels.iterator();

                        while (iterator.hasNext()) {
                            DCPaymentChannelModel channel = (DCPaymentChannelModel) iterator.next();
                            // Each channel is mapped to a method from its provider and keyword,
                            // and the first one equal to the selection counts as offered.
                            PaymentMethod method = PaymentMethod.fromProviderAndKeyword(channel.getProvider(), channel.getKeyword());
                            if (method == this.fragment.paymentMethod) {
                                exists = true;
                                break;
                            }
                        }

                        if (exists) {
                            break validate;
                        }
                    }

                    // The selected method is not offered by any channel, so fall back to none
                    this.fragment.paymentMethod = none;
                    TextView paymentMethodText = this.fragment.paymentMethodText;
                    PaymentMethod selected = this.fragment.paymentMethod;
                    Context context = this.fragment.getContext();
                    paymentMethodText.setText(AppUtils.capitalize(selected.getName(context)));
                }
            }
        }

        this.fragment.updateConfirmButton();
        if (this.nextStep != null) {
            this.nextStep.run();
        }
    }
}
