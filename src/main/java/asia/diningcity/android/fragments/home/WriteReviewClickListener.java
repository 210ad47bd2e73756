/*
 * Handles the write-review tap on the restaurant page. Logged-out users are sent to login with
 * DCCreateReviewFragment recorded as the target. Logged-in users continue a saved draft if one
 * exists, or otherwise start a new review sourced from this restaurant. In both cases a
 * DCCreateReviewFragment replaces the current page.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.ScreenType;
import app.enums.ShareTargetType;

import java.util.List;

class WriteReviewClickListener implements View.OnClickListener {

    public final DCRestaurantFragment fragment;

    public WriteReviewClickListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.member == null) {
            AppState.setCurrentFragmentState(this.fragment, null, DCCreateReviewFragment.class, null);
            this.fragment.navigationViewModel.setNeedLogin();
            return;
        }
        // Any recorded state is cleared before the editor opens.
        AppState.setCurrentFragmentState(null, null, null, null);


        final DCCreateReviewModel model = this.fragment.draftReview;
        // A draft takes priority: its model is converted with toReviewModel and the draft pictures
        // go along with it, and this path sends no analytics event.
        if (model != null) {
            final List photos = this.fragment.draftPictures;
            final ScreenType eventType = ScreenType.restaurantScreen;

            final DCCreateReviewFragment reviewFragment = new DCCreateReviewFragment();
            reviewFragment.reviewModel = model.toReviewModel();
            reviewFragment.photos = photos;
            reviewFragment.eventType = eventType;
            this.fragment.replaceFragment(reviewFragment, null, Boolean.TRUE);

        }
        else if (this.fragment.restaurant != null && this.fragment.restaurant.getId() != null) {
            // A new review needs a loaded restaurant with an id, or the tap does nothing. The tap
            // is tracked with that id before the editor opens.
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.tapReview.id(),
                    String.valueOf(this.fragment.restaurant.getId()), null);

            // The new review carries only a source of type restaurant with this restaurant's id.
            final DCReviewModel myReviewModel = new DCReviewModel();
            final DCSourceModel source = new DCSourceModel();
            source.setId(this.fragment.restaurant.getId());
            source.setType(ShareTargetType.restaurant);
            myReviewModel.setSource(source);
            final DCCreateReviewFragment reviewFragment = DCCreateReviewFragment.newInstance(myReviewModel, ScreenType.restaurantScreen);
            this.fragment.replaceFragment(reviewFragment, null, Boolean.TRUE);

        }
    }
}
