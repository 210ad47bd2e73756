/*
 * On click, opens a message dialog with the per-seat price. That price is the payment amount
 * divided by the reservation's seat count, formatted, joined to the currency and put into the
 * content string.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.AppUtils;
import app.ui.UrlBuilder;

/**
 * Display pricing information to the user.
 */

class MakePaymentPriceInfoClickListener implements View.OnClickListener {
    public final DCMakePaymentFragment fragment;

    public MakePaymentPriceInfoClickListener(final DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The amount is divided by the seat count before formatting. For example, an amount of 600
        // with 3 seats formats the value 200. Both paymentInfo and the reservation's seat count
        // must be non-null.
        final String currency = UrlBuilder.append(fragment.paymentInfo.getCurrency(),
                AppUtils.formatPrice(fragment.paymentInfo.getAmount() / fragment.reservation.getReservationSeats().intValue()));
        final String content = String.format(fragment.getString(R.string.content), currency);
        DCBaseFragment.showMessageDialog(fragment.getContext(), fragment.getString(R.string.show_message_dialog), content);
    }
}
