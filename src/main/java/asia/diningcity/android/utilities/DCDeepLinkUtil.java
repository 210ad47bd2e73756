/*
 * Turns deep-link payloads into something the app can open: an order screen, a voucher detail
 * screen or a reservation parameter. Each handler reads the payload's original link URL, takes the
 * id query parameter with DCUrlUtil and converts it with DCUtils.safeInteger, returning null at
 * the first missing or unusable piece. The parsing lives in a Supplier lambda that is invoked at
 * once, so its early returns yield null and a single step afterwards logs the failed link with
 * Timber. A null payload returns null without any logging.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCReservationParam;
import asia.diningcity.android.ui.order.DCOrderFragment;

import java.util.function.Supplier;

import timber.log.Timber;

public class DCDeepLinkUtil {

    public static DCBaseFragment handleOrder(final DCDeepLinkDataModel payload) {
        if (payload == null) {
            return null;
        }

        // The cast lambda is called immediately through get(), so each return inside it ends only
        // the parsing, not the method. If the id text converts to 42, the result is
        // DCOrderFragment.getInstance(42).
        DCBaseFragment orderFragment = ((Supplier<DCBaseFragment>) () -> {
            String linkUrlString = payload.getOriginalLinkUrl();
            if (linkUrlString == null || linkUrlString.isEmpty()) {
                return null;
            }

            String idString = DCUrlUtil.getSingleParam(linkUrlString, "id");
            Integer orderId = DCUtils.safeInteger(idString);
            if (orderId == null) {
                return null;
            }

            return DCOrderFragment.getInstance(orderId);
        })
                .get();

        if (orderFragment == null) {
            Timber.e("handle order error link:%s", payload.getOriginalLinkUrl());
        }

        return orderFragment;
    }

    public static DCBaseFragment handleVoucher(final DCDeepLinkDataModel payload) {
        if (payload == null) {
            return null;
        }

        // Same pattern as handleOrder, building a voucher details fragment from the converted id
        // instead.
        DCBaseFragment voucherFragment = ((Supplier<DCBaseFragment>) () -> {
            String linkUrlString = payload.getOriginalLinkUrl();
            if (linkUrlString == null || linkUrlString.isEmpty()) {
                return null;
            }

            String idString = DCUrlUtil.getSingleParam(linkUrlString, "id");
            Integer voucherId = DCUtils.safeInteger(idString);
            if (voucherId == null) {
                return null;
            }

            return DCVoucherDetailsFragment.getInstance(voucherId);
        })
                .get();

        if (voucherFragment == null) {
            Timber.e("handle voucher error link:%s", payload.getOriginalLinkUrl());
        }

        return voucherFragment;
    }

    /**
     * Needs both a convertible id and a non-empty reservation_code parameter from the link; if
     * either one is missing, the result is null and the link is logged.
     */
    public static DCReservationParam handleBook(final DCDeepLinkDataModel payload) {
        if (payload == null) {
            return null;
        }

        DCReservationParam param = ((Supplier<DCReservationParam>) () -> {
            String linkUrlString = payload.getOriginalLinkUrl();
            if (linkUrlString == null || linkUrlString.isEmpty()) {
                return null;
            }

            String idString = DCUrlUtil.getSingleParam(linkUrlString, "id");
            Integer restaurantId = DCUtils.safeInteger(idString);
            if (restaurantId == null) {
                return null;
            }

            String reservationCode = DCUrlUtil.getSingleParam(linkUrlString, "reservation_code");
            if (reservationCode == null || reservationCode.isEmpty()) {
                return null;
            }

            // The converted id is stored as the param's id, and the reservation code is stored as
            // it was read from the link.
            DCReservationParam reservationParam = new DCReservationParam();
            reservationParam.setId(restaurantId);
            reservationParam.setReservationCode(reservationCode);

            return reservationParam;
        })
                .get();

        if (param == null) {
            Timber.e("handle book error link:%s", payload.getOriginalLinkUrl());
        }

        return param;
    }

}
