/*
 * Opens the VIP benefits preview when the restaurant has deals. It first records an analytics tap
 * event with the restaurant id, then replaces the page with a DCBenefitsPreviewFragment holding
 * dealList.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;

class VipBenefitsClickListener implements View.OnClickListener {

    public final DCRestaurantFragment fragment;

    public VipBenefitsClickListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // A null or empty dealList makes the tap do nothing, including no tracking.
        if (this.fragment.dealList != null && this.fragment.dealList.size() != 0) {
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.tapVipBenefitList.id(), String.valueOf(fragment.restaurantId), null);

            final DCBenefitsPreviewFragment paymentDetailsFragment = new DCBenefitsPreviewFragment();
            paymentDetailsFragment.benefits = this.fragment.dealList;
            this.fragment.replaceFragment(paymentDetailsFragment, null, Boolean.TRUE);
        }
    }
}
