package callbacks;

import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

/** Taps on a voucher's detail rows: a redemption, its restaurant, the owner's link, or the copied code. */
public interface RedemptionListener {
    void onRedemptionClick(DCVoucherModel voucher, DCRedemptionModel redemption);

    void onCodeCopied();

    void onDeeplinkClick(String deeplink);

    void onRestaurantClick(Integer restaurantId);
}
