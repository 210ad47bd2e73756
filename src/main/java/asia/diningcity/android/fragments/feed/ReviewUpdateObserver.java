/*
 * Reacts to PendingRequest values posted on the shared ValueViewModel. reviewUpdated rebuilds the
 * review at pendingUpdatePosition from the app's draftReview and uploadingPhotos.
 * needUpdateByCityChanged resets the regional feed, and blockReview or blockUser resets any feed.
 * Other values, including the null that the handlers post after consuming a request, are ignored.
 */
package asia.diningcity.android.fragments.feed;

import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.FeedFilter;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.viewmodels.PendingRequest;

import java.util.ArrayList;

class ReviewUpdateObserver implements Observer {

    public final DCFeedsFragment fragment;

    public ReviewUpdateObserver(DCFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pendingObject) {
        if (pendingObject instanceof PendingRequest) {
            PendingRequest request = (PendingRequest) pendingObject;
            if (request.source == null) return;
            if (request.source.equals(BusEvent.reviewUpdated)) {
                // Applies only with a context and an in-range position. At -1, meaning nothing is
                // open for commenting, the request is left in place.
                if (fragment.getContext() != null && fragment.pendingUpdatePosition >= 0 &&
                        fragment.reviews != null && fragment.reviews.size() > fragment.pendingUpdatePosition) {
                    // Starts from the draft converted to a review, or from an empty review when
                    // there is no draft. The photo list is then replaced whenever uploadingPhotos
                    // is set.
                    DCReviewModel updatedReview = new DCReviewModel();
                    if (AppState.draftReview != null) {
                        updatedReview = AppState.draftReview.toReviewModel();
                    }
                    if (AppState.uploadingPhotos != null) {
                        ArrayList<DCReviewPhotoModel> newPhotos = new ArrayList<>();
                        // Each uploaded picture becomes a review photo. The id, the menu review as
                        // comment, and the image URL are copied when present, and a dish is always
                        // attached, built from the menu id, title and description.
                        for (DCPictureModel photo : AppState.uploadingPhotos.getPictures()) {
                            DCReviewPhotoModel updatedPhoto = new DCReviewPhotoModel();
                            if (photo.getId() != null) updatedPhoto.setId(photo.getId());
                            if (photo.getMenuReview() != null) {
                                updatedPhoto.setComment(photo.getMenuReview());
                            }
                            if (photo.getImageUrl() != null) {
                                updatedPhoto.setImageUrl(photo.getImageUrl());
                            }
                            DCReviewPhotoModel.DCDishModel dish = new DCReviewPhotoModel.DCDishModel();
                            if (photo.getMenuId() != null) dish.setId(photo.getMenuId());
                            if (photo.getMenuTitle() != null) dish.setName(photo.getMenuTitle());
                            if (photo.getMenuDescription() != null) dish.setDesc(photo.getMenuDescription());
                            updatedPhoto.setDish(dish);

                            newPhotos.add(updatedPhoto);
                        }
                        updatedReview.setPhotos(newPhotos);
                    }
                    // After replacing the review, it clears the draft, the uploads and the
                    // position, then posts null so that LiveData cannot replay this request to a
                    // newly registered observer.
                    fragment.reviews.set(fragment.pendingUpdatePosition, updatedReview);
                    if(fragment.adapter != null)
                        fragment.adapter.g(fragment.pendingUpdatePosition);

                    AppState.draftReview = null;
                    AppState.uploadingPhotos = null;
                    fragment.pendingUpdatePosition = -1;
                    fragment.viewModel.setValue(null);
                }
            } else if (request.source.equals(BusEvent.needUpdateByCityChanged)) {
                if (fragment.getContext() == null) return;
                // Only the regional feed depends on the city. It is emptied and its paging reset,
                // and no request is sent until the next page action.
                if (fragment.feedType == FeedFilter.aroundYou) {
                    fragment.reviews.clear();
                    fragment.page = 0;
                    fragment.loading = false;
                    fragment.hasMore = true;
                    fragment.refreshList(-1);
                }
            } else if (request.source.equals(BusEvent.blockReview) || request.source.equals(BusEvent.blockUser)) {
                // Empties the feed and resets paging for either block type, then posts null so the
                // block request is not delivered again.
                fragment.reviews.clear();
                fragment.page = 0;
                fragment.loading = false;
                fragment.hasMore = true;
                fragment.refreshList(-1);
                fragment.viewModel.setValue(null);
            }
        }
    }
}
