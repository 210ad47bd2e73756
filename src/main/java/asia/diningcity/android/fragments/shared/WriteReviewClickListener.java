/*
 * Opens the review editor for the reservation shown in the details fragment. An existing review is
 * edited as it is. Otherwise a new review is built whose source is the reservation's restaurant,
 * typed as restaurant, with the reservation id as its book id. The editor opens with the
 * bookingDetail screen type.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;

import app.enums.ScreenType;
import app.enums.ShareTargetType;

class WriteReviewClickListener implements View.OnClickListener {

    private final DCReservationDetailsFragment fragment;

    public WriteReviewClickListener(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        DCReservationDetailsFragment f = this.fragment;
        // A reservation must be loaded, and a new review also needs its restaurant; neither is
        // checked here.
        DCReviewModel review = f.reservation.getReview();
        if (review == null) {
            DCReviewModel r1 = new DCReviewModel();
            DCSourceModel source = new DCSourceModel();
            source.setId(f.reservation.getRestaurant().getId());
            source.setType(ShareTargetType.restaurant);
            r1.setSource(source);
            r1.setBookId(f.reservation.getId());
            review = r1;
        }
        DCReviewModel r = review;
        f.replaceFragment(DCCreateReviewFragment.newInstance(r, ScreenType.bookingDetail), null, Boolean.TRUE);
    }
}
