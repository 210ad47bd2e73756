/*
 * Write-review button handler for the restaurant page. It opens the review form prefilled from the
 * fragment's draft review and draft pictures, tagged as coming from the restaurant screen, and
 * replaces the current page.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import app.enums.ScreenType;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCCreateReviewModel;

import java.util.List;

class RestaurantWriteReviewClickListener implements View.OnClickListener {
    public final DCRestaurantFragment restaurantFragment;

    public RestaurantWriteReviewClickListener(DCRestaurantFragment fragment) {
        this.restaurantFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DCCreateReviewModel draft = this.restaurantFragment.draftReview;
        List pictures = this.restaurantFragment.draftPictures;
        ScreenType eventType = ScreenType.restaurantScreen;
        DCCreateReviewFragment fragment = new DCCreateReviewFragment();
        // The draft is converted to a review model here, so the fragment's draft field must be set
        // before this button is tapped.
        fragment.reviewModel = draft.toReviewModel();
        fragment.photos = pictures;
        fragment.eventType = eventType;
        this.restaurantFragment.replaceFragment(fragment, null, true);
    }
}
