package callbacks;

import asia.diningcity.android.model.DCVoucherModel;

/**
 * Actions from the rows of a booking's or an order's detail list: links, voucher terms, copied
 * contact details, the reservation toolbar action, and taps on a voucher, deal or restaurant.
 */
public interface DealActionListener {
    void onLinkClick(String url, String title);

    void onVoucherCodeClicked(String code);

    void onPhoneCopied();

    void onReservationActionClick();

    void onVoucherClicked(DCVoucherModel voucher);

    void onDealClicked(int dealId);

    void onAddressCopied();

    void onRestaurantClicked(int restaurantId);
}
