/*
 * Handles the restaurant page's book button by choosing one booking path from the restaurant's
 * state. Guests are sent to login after the target screen is remembered. Voucher restaurants open
 * the voucher redemption sheet, and restaurants with booking turned off dial their phone. With
 * time slots, the reservation form opens directly or after an offer picker. Without slots, a
 * justification notice may show.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.BookingFeature;
import app.enums.VoucherStep;
import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment;
import asia.diningcity.android.model.DCJustificationModel;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.viewmodels.MatomoTracker;

import java.util.ArrayList;
import java.util.List;

class RestaurantBookClickListener2 implements View.OnClickListener {
    public final DCRestaurantFragment restaurantFragment;

    public RestaurantBookClickListener2(DCRestaurantFragment fragment) {
        this.restaurantFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens until the restaurant has loaded.
        if (this.restaurantFragment.restaurant == null) {
            return;
        }

        if (this.restaurantFragment.member == null) {
            // Remembers which screen to open after login: the voucher sheet for a non-favorite
            // voucher restaurant, otherwise the reservation form. It uses the same test as the
            // voucher branch below.
            AppState.setCurrentFragmentState(restaurantFragment, null, (!restaurantFragment.isFavorite && restaurantFragment.restaurant.getReservationType() != null &&
                    (restaurantFragment.restaurant.getReservationType() instanceof Number && ((Number) restaurantFragment.restaurant.getReservationType()).intValue() == BookingFeature.voucher.id())) ?
                    DCRedeemProcessSheetFragment.class : DCMakeReservationFragment.class, null);
            restaurantFragment.navigationViewModel.setNeedLogin();
            return;
        }

        // A signed-in member clears any screen remembered by an earlier guest tap.
        AppState.setCurrentFragmentState(null, null, null, null);

        // The voucher path needs a non-favorite restaurant whose reservation type is a Number
        // equal to the voucher feature id. Any other type, a non-number included, falls through to
        // the booking checks.
        if (!restaurantFragment.isFavorite && restaurantFragment.restaurant.getReservationType() != null &&
                restaurantFragment.restaurant.getReservationType() instanceof Number && ((Number) restaurantFragment.restaurant.getReservationType()).intValue() == BookingFeature.voucher.id()) {
            // A count of zero shows the no-voucher message with a view-collection button instead
            // of the sheet.
            if (restaurantFragment.voucherCount.intValue() == 0) {
                DCBaseFragment.showConfirmDialog(restaurantFragment.getContext(), restaurantFragment.getString(R.string.no_voucher),
                        null, null, restaurantFragment.getString(R.string.viewCollection), false, null);
                return;
            }
            // Opens the sheet at the select-voucher step with the restaurant's terms and privacy
            // link, plus a VoucherOpenCallback bound to this listener.
            DCRedeemProcessSheetFragment.newInstance(VoucherStep.selectVoucher, restaurantFragment.restaurantId, null, "diningcity", restaurantFragment.restaurant.getTos(),
                    restaurantFragment.restaurant.getPrivacyPolicyUrl(), null, AnalyticsEvent.screenVenueDetails.id(), null, new VoucherOpenCallback(this))
                    .show(AppState.fragmentManager, null);
            return;
        }

        // Only an explicit false disables booking; a null flag continues to the book-now path. The
        // tap is tracked as call-to-book even when no phone number is stored, and in that case
        // nothing else happens.
        if (restaurantFragment.restaurant.getBookingEnabled() != null && !restaurantFragment.restaurant.getBookingEnabled()) {
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.tapCallToBook.id(), String.valueOf(restaurantFragment.restaurantId), null);
            if (restaurantFragment.restaurant.getPhone() != null && !restaurantFragment.restaurant.getPhone().isEmpty()) {
                try {
                    // Starting the dial intent can throw, for example when no app handles it. The
                    // error is printed and the tap ends.
                    restaurantFragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + restaurantFragment.restaurant.getPhone())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.tapBookNow.id(), String.valueOf(restaurantFragment.restaurantId), null);
        DCTimeslotsModel timeSlots = restaurantFragment.timeSlots;
        if (timeSlots != null && timeSlots.getTimeSlots() != null && !restaurantFragment.timeSlots.getTimeSlots().isEmpty()) {
            ArrayList reviewList = restaurantFragment.reviewList;
            // The form opens directly only when reviews and deal items are both empty or missing.
            // If either exists, the offer picker is shown first, and RestaurantOfferCallback
            // reports its choice back.
            if (reviewList == null || reviewList.isEmpty()) {
                List dealItems = restaurantFragment.dealItems;
                if (dealItems == null || dealItems.isEmpty()) {
                    DCRestaurantFragment.openReservation(restaurantFragment, restaurantFragment.pendingTag);
                    return;
                }
            }

            ArrayList reviews = restaurantFragment.reviewList;
            List offers = restaurantFragment.dealItems;
            String title = restaurantFragment.restaurant.getDiscountHumanize();
            List dealList = restaurantFragment.dealList;
            // The picker's count is the deal list's size, or null when there is no list.
            Integer count = dealList == null ? null : Integer.valueOf(dealList.size());
            RestaurantOfferCallback offerCallback = new RestaurantOfferCallback(this);
            DCSelectOfferFragment fragment = new DCSelectOfferFragment();
            fragment.items = reviews;
            fragment.offers = offers;
            fragment.title = title;
            fragment.count = count;
            fragment.callback = offerCallback;
            fragment.show(AppState.fragmentManager, null);
            return;
        }

        DCJustificationModel justification = restaurantFragment.justification;
        // Without slots, the justification sheet shows only when its notification text is
        // non-blank. Otherwise the tap does nothing visible beyond the book-now tracking event.
        if (justification != null && justification.getNotification() != null && !restaurantFragment.justification.getNotification().trim().isEmpty()) {
            DCJustificationFragment fragment = new DCJustificationFragment();
            fragment.model = restaurantFragment.justification;
            fragment.show(AppState.fragmentManager, null);
        }
    }
}
