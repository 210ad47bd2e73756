/*
 * Click handler that shows a dialog with the reservation's per-seat price, formatted with its
 * currency into the pay-menu message.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.AppUtils;
import app.ui.UrlBuilder;

class ReservationPriceClickListener implements View.OnClickListener {

    public final DCMakeReservationFragment.BookingSummaryView summaryView;

    public ReservationPriceClickListener(DCMakeReservationFragment.BookingSummaryView summaryView) {
        this.summaryView = summaryView;
    }

    @Override
    public final void onClick(View view) {
        Object[] args = new Object[1];
        Context context = this.summaryView.getContext();
        DCMakeReservationFragment fragment = this.summaryView.fragment;
        String title = fragment.getString(R.string.title_menu_list_price);
        String format = fragment.getString(R.string.message_pay_menu);
        // The total amount is divided by the seat count before formatting, so an amount of 600
        // over 3 seats shows 200, prefixed by withCurrency with the price's currency.
        args[0] = UrlBuilder.withCurrency(fragment.price.getCurrency(), AppUtils.formatPrice(fragment.price.getAmount() / fragment.reservation.getSeats().intValue()));
        DCBaseFragment.showMessageDialog(context, title, String.format(format, args));
    }
}
