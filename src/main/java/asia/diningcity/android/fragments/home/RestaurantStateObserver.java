/*
 * Observes navigation state for the restaurant page and reacts to two kinds of value. A
 * ContentType is stored as the fragment's deal service, ignoring repeats, and the review type
 * triggers the write-review button. A PendingRequest for a created or updated review shows that
 * review in the picture header. When the app-wide draft belongs to this restaurant, that draft is
 * deleted from preferences, the fragment and AppState.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import androidx.lifecycle.Observer;

import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.ContentType;
import app.enums.ShareTargetType;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.PendingRequest;

import java.util.ArrayList;
import java.util.Collections;

class RestaurantStateObserver implements Observer<Object> {
    public final DCRestaurantFragment restaurantFragment;

    public RestaurantStateObserver(DCRestaurantFragment fragment) {
        this.restaurantFragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        if (object instanceof ContentType) {
            // Reference comparison works because enum values are singletons; the same type
            // arriving twice does nothing.
            if (this.restaurantFragment.dealService == object) {
                return;
            }
            this.restaurantFragment.dealService = (ContentType) object;
            // A review type (the become-VIP screen's review way) opens the review form as the write-review button
            // does, once (the type is taken back), and after the back stack's pop that shows this page has ended.
            if (object == ContentType.review) {
                this.restaurantFragment.dealService = null;
                this.restaurantFragment.navigationViewModel.setContentType(null);
                this.restaurantFragment.writeReviewButton.post(this.restaurantFragment.writeReviewButton::callOnClick);
            }
        } else if (object instanceof PendingRequest) {
            PendingRequest pendingRequest = (PendingRequest) object;

            DCCreateReviewModel reviewModel;
            if (pendingRequest.source.equals(BusEvent.reviewCreated) ||
                    pendingRequest.source.equals(BusEvent.reviewUpdated)) {

                // This needs a review payload and a loaded reviews response; otherwise the header
                // stays as it is and only the draft check runs.
                if (pendingRequest.payload instanceof DCReviewModel &&
                        this.restaurantFragment.reviewsResponse != null) {
                    DCReviewModel model = (DCReviewModel) pendingRequest.payload;

                    // The header shows only the new review: the response's list is replaced by a
                    // one-item list holding it, and the picture adapter is rebound with the menu,
                    // that review, the restaurant and the pictures.
                    this.restaurantFragment.reviewsResponse.setReviews(new ArrayList<>(Collections.singletonList(model)));
                    this.restaurantFragment.pictureAdapter.bindData(this.restaurantFragment.menu,
                            (this.restaurantFragment.reviewsResponse != null && this.restaurantFragment.reviewsResponse.getReviews() != null &&
                                    !this.restaurantFragment.reviewsResponse.getReviews().isEmpty()) ?
                            (DCReviewModel) this.restaurantFragment.reviewsResponse.getReviews().get(0) : null, this.restaurantFragment.restaurant, this.restaurantFragment.pictureList);
                    this.restaurantFragment.pictureAdapter.notifyDataSetChanged();
                }

                // The draft is cleared only if the app-wide draft is a restaurant draft whose
                // source id equals this page's restaurant id and the fragment is attached; any
                // other draft is kept.
                if ((reviewModel = AppState.draftReview) == null || reviewModel.getSourceType() == null ||
                    reviewModel.getSourceType() != ShareTargetType.restaurant || reviewModel.getSourceId() == null || this.restaurantFragment.getContext() == null ||
                        !reviewModel.getSourceId().equals(this.restaurantFragment.restaurantId)) {
                    return;
                }

                // The preference key is the restaurant draft prefix followed by the source id, so
                // restaurant 42's draft sits under the prefix plus 42.
                PreferenceUtils.removeDraftReview(this.restaurantFragment.getContext(), "PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + reviewModel.getSourceId());
                this.restaurantFragment.draftReview = null;
                this.restaurantFragment.draftPictures = null;
                this.restaurantFragment.draftReviewLayout.setVisibility(View.GONE);
                // The shared draft and its uploading photos are cleared as well, and the
                // restaurant view model's value is reset to null.
                AppState.draftReview = null;
                AppState.uploadingPhotos = null;
                this.restaurantFragment.restaurantViewModel.setValue(null);
            }
        }
    }
}
