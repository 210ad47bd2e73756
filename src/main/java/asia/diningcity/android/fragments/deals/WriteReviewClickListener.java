/*
 * Opens the review editor for the current deal. Without a member in AppState, it records the
 * editor as the target and asks the navigation view model for login. Otherwise it sends an
 * analytics event and builds a review draft tied to the deal and its restaurant.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.ScreenType;
import app.enums.ShareTargetType;

class WriteReviewClickListener implements View.OnClickListener {
    public final DCDealFragment fragment;

    public WriteReviewClickListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMemberModel member = AppState.member;
        if (member == null) {
            AppState.setCurrentFragmentState(fragment, null, DCCreateReviewFragment.class, null);
            fragment.navigationViewModel.setNeedLogin();
            return;
        }
        // Nothing happens unless the deal is loaded, has a positive id and has a restaurant with
        // an id.
        if (fragment.deal != null && fragment.deal.getId() > 0 && fragment.deal.getRestaurant() != null && fragment.deal.getRestaurant().getId() != null) {
            // The event carries the deal id as a string, so id 42 is sent as "42".
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDealDetailsPage.id(), AnalyticsEvent.tapReview.id(), String.valueOf(fragment.deal.getId()), null);
            DCReviewModel review = new DCReviewModel();
            DCSourceModel source = new DCSourceModel();
            source.setId(fragment.deal.getId());
            source.setType(ShareTargetType.deal);
            // The draft's source points at the deal, while the restaurant id is stored on the
            // review separately.
            review.setSource(source);
            review.setRestaurantId(fragment.deal.getRestaurant().getId());
            fragment.replaceFragment(DCCreateReviewFragment.newInstance(review, ScreenType.dealScreen), null, true);
        }
    }
}
