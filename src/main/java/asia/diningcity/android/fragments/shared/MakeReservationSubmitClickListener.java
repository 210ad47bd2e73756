/*
 * Checks the reservation form, then submits the booking. A first pass clears the proceed flag when
 * a required payment channel is missing or a points voucher has none selected, and highlights the
 * payment row where relevant. Group bookings also flag an empty access code. The form is then
 * swapped for the progress view. The booking type decides which project, restaurant, deal,
 * off-peak and access code values are sent. Any missing required value swaps the views back and
 * returns, and otherwise restService.submitBooking receives them with a ReservationSubmitCallback.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBookingRequestModel;
import app.enums.PaymentMethod;
import app.platform.util.CompatUtils;

/**
 * Checks the payment and voucher requirements, then passes all inputs to the booking service.
 */

class MakeReservationSubmitClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment fragment;

    public MakeReservationSubmitClickListener(final DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The checks feed a single flag instead of returning early, so every check runs and shows
        // its feedback before the decision at the end.
        boolean proceed = true;

        if(fragment.dealModel != null) {
            // A deal with prepay on requires a payment channel other than none. A null prepay flag
            // counts as off.
            if (fragment.dealModel.getEnablePrePay() != null && fragment.dealModel.getEnablePrePay() && (fragment.bookingRequest.getPaymentChannelType() == null || fragment.bookingRequest.getPaymentChannelType() == PaymentMethod.none)) {
                // A missing summary view only skips the highlight. The submission is still
                // blocked.
                if (fragment.summaryView != null) {
                    // Payment required
                    LinearLayout paymentLayout = fragment.summaryView.paymentLayout;
                    fragment.animateShine(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_5, fragment.getContext()), paymentLayout);
                }
                proceed = false;
            }
        } else if(fragment.isGroupBooking) {
            // Payment not required
        } else if(fragment.paymentInfo != null && TextUtils.equals(fragment.paymentInfo.getPaymentMode(), "deposit") && fragment.paymentInfo.getAmount() != null && (fragment.bookingRequest.getPaymentChannelType() == null || fragment.bookingRequest.getPaymentChannelType() == PaymentMethod.none)) {
            // Payment required
            LinearLayout paymentLayout = fragment.summaryView.paymentLayout;
            fragment.animateShine(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_5, fragment.getContext()), paymentLayout);
            // Deposit mode with an amount needs a channel, just like prepay. Group bookings never
            // reach this branch.
            proceed = false;
        }

        // A points voucher needs at least one voucher in the request, and a null list is treated
        // like an empty one. No visual cue is given here.
        if (fragment.hasPointsVoucher() && (fragment.bookingRequest.getVouchers() == null || fragment.bookingRequest.getVouchers().isEmpty())) {
            proceed = false;
        }

        // An empty access code only sets an error on the field. It does not clear proceed, so the
        // submission can continue.
        if (fragment.isGroupBooking) {
            if (fragment.summaryView != null) {
                if (fragment.summaryView.accessCodeInput.getText() == null || fragment.summaryView.accessCodeInput.getText().length() == 0) {
                    fragment.summaryView.accessCodeInput.setError(fragment.getString(R.string.set_error_2));
                }
            }
        }

        if(!proceed) {
            return;
        }

        // The form is hidden before the remaining checks, and each early return below restores it
        // and hides the progress view.
        fragment.formContainer.setVisibility(View.GONE);
        fragment.progressView.setVisibility(View.VISIBLE);

        final DCMakeReservationFragment.BookingSummaryView holder = fragment.summaryView;

        // From here on, values are read through the summary view's own fragment reference.
        final DCMakeReservationFragment owner = holder.fragment;

        final Context context = holder.getContext();
        final DCBookingRequestModel request = owner.bookingRequest;
        // Both the date and the time are needed, because the date is formatted and the time is
        // sent below.
        final boolean available = request != null && request.getDate() != null && request.getTime() != null;

        if (context == null || !available) {
            owner.formContainer.setVisibility(View.VISIBLE);
            owner.progressView.setVisibility(View.GONE);
            return;
        }

        String project = null;
        Integer restaurantId = null;
        Integer dealId = null;
        Integer offPeakId = null;
        String code = null;

        // The switch has no default, so any other booking type submits with all five values still
        // null.
        switch(owner.bookingType) {
            case event:
                // An event booking needs both a restaurant id and the event's project.
                if(owner.restaurant == null || owner.restaurant.getId() == null) {
                    owner.formContainer.setVisibility(View.VISIBLE);
                    owner.progressView.setVisibility(View.GONE);
                    return;
                }

                if(owner.event == null || owner.event.getProject() == null) {
                    owner.formContainer.setVisibility(View.VISIBLE);
                    owner.progressView.setVisibility(View.GONE);
                    return;
                }

                project = owner.event.getProject();
                restaurantId = owner.restaurant.getId();
                // The access code is sent only for event bookings and may be null.
                code = owner.bookingRequest.getAccessCode();
                break;
            case deal:
                // A deal id of 0 is rejected just like a missing deal or restaurant id.
                if (owner.dealModel == null || owner.dealModel.getId() == 0 || owner.dealModel.getRestaurantId() == null) {
                    owner.formContainer.setVisibility(View.VISIBLE);
                    owner.progressView.setVisibility(View.GONE);
                    return;
                }

                // Deal and restaurant bookings send the fixed project "diningcity". Event bookings
                // use the event's own project.
                project = "diningcity";
                restaurantId = owner.dealModel.getRestaurantId();
                dealId = owner.dealModel.getId();
                break;
            case restaurant:
                if(owner.restaurant == null || owner.restaurant.getId() == null) {
                    owner.formContainer.setVisibility(View.VISIBLE);
                    owner.progressView.setVisibility(View.GONE);
                    return;
                }

                project = "diningcity";
                restaurantId = owner.restaurant.getId();
                // Only restaurant bookings send an off-peak id, and a missing one is sent as null.
                offPeakId = (owner.bookingRequest == null || owner.bookingRequest.getOffPeakId() == null) ? null : owner.bookingRequest.getOffPeakId();
        }

        // The pattern gives a four-digit year, then a zero-padded two-digit month and day, joined
        // by hyphens.
        final String date = DateFormat.format("yyyy-MM-dd", owner.bookingRequest.getDate()).toString();
        final String time = owner.bookingRequest.getTime();

        // The summary view is passed so that the callback can reach its views when the request
        // returns.
        owner.restService.submitBooking(project, restaurantId, date, time, dealId, offPeakId, code, new ReservationSubmitCallback(holder));
    }
}
