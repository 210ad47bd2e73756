/*
 * Routes user actions from the event menu's dish review list: liking, editing, opening the detail
 * view, opening a user profile, and removing a deleted review. It reads and writes
 * DCEventMenuFragment state such as member, dishReviews, reviewsInfo, page, showFull and adapter,
 * and navigates with replaceFragment. Like requests run on the IO scheduler and deliver to
 * ReviewLikeObserver on the main thread, and their disposable is kept in the fragment's
 * disposables. Deletion keeps the review count in step, and when reviews run out it either signals
 * the view model or reloads from page 1.
 */
package asia.diningcity.android.fragments.events;

import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.ReviewListMode;
import app.enums.ScreenType;
import app.enums.SearchResultType;
import app.enums.ShareTargetType;

import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.viewmodels.PendingRequest;

import callbacks.ReviewActionListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class MenuReviewActionListener implements ReviewActionListener {

    /***
     * field : fragment
     ****/
    public final DCEventMenuFragment fragment;

    public MenuReviewActionListener(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLikeClicked(final DCReviewModel review, final Integer scrollY) {
        // A scrollY of -1 drops the like. Any other value is saved on the fragment so that
        // ReviewLikeObserver can pass it to the adapter once the request completes.
        if (this.fragment.getContext() != null && review != null &&
                review.getId() != null &&
                scrollY != -1) {
            this.fragment.scrollY = scrollY;
            // With no member, the current fragment state is saved in AppState and login is
            // requested instead of sending the like.
            if (this.fragment.member == null) {
                AppState.setCurrentFragmentState(this.fragment, null, DCEventMenuFragment
                        .class, null);
                this.fragment.navigationViewModel.setNeedLogin();
                return;
            }
            if (review.getId() != null) {
                DisposableObserver observer = fragment.repository.likeReview(review.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ReviewLikeObserver(fragment, review));
                // The subscription is kept in the fragment's composite so it can be disposed along
                // with the fragment's other requests.
                fragment.disposables.add(observer);
            }
        }
    }

    @Override
    public final void onEditClicked(DCReviewModel review, Integer scrollY) {

        DCCreateReviewFragment createReviewFragment = DCCreateReviewFragment.newInstance(review
                , ScreenType.none);
        this.fragment.replaceFragment(createReviewFragment, null, true);
    }

    /**
     * Left empty, so restaurant taps do nothing on this screen.
     */
    @Override
    public final void onRestaurantClicked(Integer position) {

    }

    @Override
    public final void onReviewClicked(DCReviewModel review, Integer scrollY) {
        // The detail screen needs the review's source id, so reviews without a source are not
        // opened.
        if (review != null && review.getSource() != null &&
                review.getSource().getId() != null) {
            // ReviewDetailCallback is given this listener so that actions reported by the detail
            // screen reach the menu fragment's adapter.
            DCReviewDetailFragment detailFragment = DCReviewDetailFragment.newInstance(
                    review, scrollY,
                    SearchResultType.restaurant, review.getSource().getId(),
                    new ReviewDetailCallback(
                            MenuReviewActionListener.this), this);
            this.fragment.replaceFragment(detailFragment, null, true);
        }

    }

    @Override
    public final void onUserClicked(Integer uid) {
        DCPublicUserProfileFragment publicUserProfileFragment =
                DCPublicUserProfileFragment.newInstance(uid);
        this.fragment.replaceFragment(publicUserProfileFragment, null, true);
    }

    @Override
    public final void onReviewDeleted(DCReviewModel review, Integer scrollY) {

        // The guard requires size > scrollY. With scrollY -1 it passes for any list and the review
        // is removed by equality. Otherwise the review is removed at index scrollY; for example, 5
        // reviews with scrollY 2 removes the third.
        if (this.fragment.dishReviews != null && this.fragment.dishReviews.size() > scrollY) {
            if (scrollY == -1 && review != null) {
                this.fragment.dishReviews.remove(review);
            } else {
                this.fragment.dishReviews.remove(scrollY.intValue());
            }
            // The count is clamped at 0, so a count that is already 0 stays 0.
            this.fragment.reviewsInfo.setReviewsCount(
                    Math.max(this.fragment.reviewsInfo.getReviewsCount() - 1, 0));
            // For deal sources with no reviews left, the view model receives allReviewsRemoved
            // instead of a reload.
            if (this.fragment.reviewsInfo.getReviewsCount() == 0
                    && this.fragment.source.getType() == ShareTargetType.deal) {
                PendingRequest request = new PendingRequest();
                request.source = BusEvent.allReviewsRemoved;
                fragment.viewModel.setValue(request);
            } else if (this.fragment.dishReviews.size() == 0) {
                this.fragment.page = 1;
                this.fragment.showFull = true;
                this.fragment.loadDishReviews();
            } else {
                // Otherwise the adapter is given the updated list, count and showFull, and f is
                // then called.
                if (this.fragment.adapter != null) {
                    this.fragment.adapter.updateData(this.fragment.source,
                            this.fragment.reviewsInfo,
                            this.fragment.dishReviews,
                            ReviewListMode.dishReviewsFullList,
                            this.fragment.showFull);
                    this.fragment.adapter.f();
                }

            }

        }
    }

}
