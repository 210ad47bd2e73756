/*
 * Handles review actions raised on a restaurant page: liking, opening the full review list,
 * editing, opening a review's detail or a reviewer's profile, and deleting. Likes call
 * restaurantService.likeReview on an IO thread and deliver to ReviewLikeSubscriber on the main
 * thread. The subscription is added to fragment.disposables. Deletion edits
 * fragment.reviewsResponse in place and rebinds pictureAdapter with the first review left. The
 * detail screen gets a ReviewDetailCallback that wraps this object.
 */
package asia.diningcity.android.fragments.home;

import app.enums.ReviewListMode;
import app.enums.ScreenType;
import app.enums.SearchResultType;
import app.enums.ShareTargetType;
import app.enums.AppState;
import callbacks.ReviewActionListener;

import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.me.DCMyReviewsFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewsResponseModel;
import asia.diningcity.android.model.DCSourceModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

class RestaurantReviewActions implements ReviewActionListener {
    public final DCRestaurantFragment fragment;

    public RestaurantReviewActions(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLikeClicked(DCReviewModel review, Integer index) {
        // Nothing is sent without a context, a review id, or a real position; index -1 is rejected
        // here.
        if (this.fragment.getContext() == null || review == null || review.getId() == null || index == -1) {
            return;
        }

        // Without a member, this page is recorded through AppState.setCurrentFragmentState, login
        // is requested, and no like is sent.
        if (this.fragment.member == null) {
            AppState.setCurrentFragmentState(this.fragment, null, DCRestaurantFragment.class, null);
            this.fragment.navigationViewModel.setNeedLogin();
            return;
        }

        if (review.getId() != null) {
            this.fragment.disposables.add(this.fragment.restaurantService.likeReview(review.getId()).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeWith(new ReviewLikeSubscriber(this.fragment, review)));
        }
    }

    @Override
    public final void onRestaurantClicked(Integer restaurantId) {
        // The source marks the restaurant as the target whose full review list opens.
        DCSourceModel source = new DCSourceModel();
        source.setType(ShareTargetType.restaurant);
        source.setId(restaurantId);

        this.fragment.replaceFragment(DCMyReviewsFragment.newInstance(source, new DCDealReviewsInfoModel(), restaurantId, ReviewListMode.fullList), null, true);
    }

    @Override
    public final void onEditClicked(DCReviewModel review, Integer position) {
        this.fragment.replaceFragment(DCCreateReviewFragment.newInstance(review, ScreenType.none), null, true);
    }

    @Override
    public final void onReviewClicked(DCReviewModel model, Integer position) {
        // Detail needs the review's source id. Without it the tap does nothing.
        if (model == null || model.getSource() == null || model.getSource().getId() == null) {
            return;
        }
        this.fragment.replaceFragment(DCReviewDetailFragment.newInstance(model, position, SearchResultType.restaurant, model.getSource().getId(), new ReviewDetailCallback(this), this), null, true);
    }

    @Override
    public final void onUserClicked(Integer memberId) {
        this.fragment.replaceFragment(DCPublicUserProfileFragment.newInstance(memberId), null, true);
    }

    @Override
    public final void onReviewDeleted(DCReviewModel item, Integer index) {
        // Runs only when the list is longer than index. Example: with 3 reviews, index 1 passes
        // and index 3 is ignored. Index -1 always passes this check.
        if (this.fragment.reviewsResponse != null &&
                this.fragment.reviewsResponse.getReviews() != null
                && this.fragment.reviewsResponse.getReviews().size() > index) {
            // With index -1, a given item is removed by equality instead of by position.
            if (index == -1 && item != null) {
                this.fragment.reviewsResponse.getReviews().remove(item);
            } else {
                // intValue() selects List.remove(int), which removes by position. Passing the
                // Integer itself would call remove(Object) and look for an equal element instead.
                this.fragment.reviewsResponse.getReviews().remove(index.intValue());
            }
            if (this.fragment.pictureAdapter != null) {
                // The adapter is rebound with the first remaining review, or with null once the
                // list is empty.
                DCReviewModel reviewModel = null;
                DCReviewsResponseModel responseModel = this.fragment.reviewsResponse;
                if (responseModel != null && responseModel.getReviews() != null && !this.fragment.reviewsResponse.getReviews().isEmpty()) {
                    reviewModel = this.fragment.reviewsResponse.getReviews().get(0);
                }
                this.fragment.pictureAdapter.bindData(this.fragment.menu, reviewModel, this.fragment.restaurant, this.fragment.pictureList);
                this.fragment.pictureAdapter.f();
            }
        }
    }
}
