/*
 * Handles a tap on a payment channel in the payment tab. It stores the matching PaymentMethod on
 * the booking request and saves its id as the last used method in the default shared preferences.
 * It then returns the user to the form at the confirmation step.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import app.enums.PaymentMethod;
import asia.diningcity.android.adapters.PaymentChannelAdapter;
import asia.diningcity.android.model.DCPaymentChannelModel;

class PaymentChannelSelectListener implements PaymentChannelAdapter.ChannelClickListener {
    public final DCMakeReservationFragment.TabHolder tabHolder;

    public PaymentChannelSelectListener(DCMakeReservationFragment.TabHolder tabHolder) {
        this.tabHolder = tabHolder;
    }

    @Override
    public final void onChannelClick(DCPaymentChannelModel channel) {
        DCMakeReservationFragment.TabHolder holder = this.tabHolder;
        // A null channel, or one without a keyword, leaves the earlier choice in place, but the
        // steps below still run.
        if (channel != null && channel.getKeyword() != null) {
            holder.reservationFragment.bookingRequest.setPaymentChannelType(PaymentMethod.fromProviderAndKeyword(channel.getProvider(), channel.getKeyword()));
        }
        DCMakeReservationFragment parentMakeReservationFragment = holder.reservationFragment;
        // Remember the chosen method for the next booking
        if (parentMakeReservationFragment.bookingRequest.getPaymentChannelType() != null && holder.getContext() != null) {
            // apply() commits the edit in the background, so the click does not wait on disk.
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(holder.getContext()).edit().putString("PREF_KEY_LAST_PAYMENT_METHOD", parentMakeReservationFragment.bookingRequest.getPaymentChannelType().id()).apply();
        }
        // Switching to page 0 and showing formView is the same return path ShowFirstTabListener
        // takes. currentStep is set before updateStepIcons so the icons match it.
        parentMakeReservationFragment.viewPager.setCurrentItem(0);
        parentMakeReservationFragment.formView.setVisibility(View.VISIBLE);
        parentMakeReservationFragment.currentStep = DCMakeReservationFragment.BookingStep.confirmation;
        parentMakeReservationFragment.updateStepIcons();
    }
}
