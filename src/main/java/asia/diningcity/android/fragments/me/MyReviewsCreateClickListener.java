/*
 * Click listener that starts a new review from the my-reviews screen: it builds an empty
 * DCReviewModel carrying the fragment's source and its venueId as restaurant id, then replaces the
 * fragment with a DCCreateReviewFragment tagged ScreenType.myReviewsScreen.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.ScreenType;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCReviewModel;

class MyReviewsCreateClickListener implements View.OnClickListener {
    public final DCMyReviewsFragment fragment;

    public MyReviewsCreateClickListener(DCMyReviewsFragment dCMyReviewsFragment) {
        this.fragment = dCMyReviewsFragment;
    }

    @Override
    public final void onClick(View view) {
        DCReviewModel dCReviewModel = new DCReviewModel();
        dCReviewModel.setSource(this.fragment.source);
        dCReviewModel.setRestaurantId(this.fragment.venueId);
        this.fragment.replaceFragment(DCCreateReviewFragment.newInstance(dCReviewModel, ScreenType.myReviewsScreen), null, true);
    }
}
