package callbacks;

import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

/** Taps on a voucher's detail page. */
public interface RedemptionListener {
    /** A past redemption of the voucher, to show its confirmation. */
    void onRedemptionClick(DCVoucherModel voucher, DCRedemptionModel redemption);

    /** The voucher code was copied to the clipboard. */
    void onCodeCopied();

    /** An owner's deep link. */
    void onDeeplinkClick(String link);

    void onRestaurantClick(Integer restaurantId);
}
