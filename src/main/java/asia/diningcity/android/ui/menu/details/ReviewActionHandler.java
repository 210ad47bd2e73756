/*
 * Handles taps in the menu's review list: it opens the review editor, review detail and user
 * profile screens through the fragment, sends likes to the repository and removes deleted reviews
 * from the shared list. Edit and like ask for login through the navigation view model when
 * AppState.member is null.
 */
package asia.diningcity.android.ui.menu.details;

import app.enums.AppState;
import app.enums.ScreenType;
import app.enums.SearchResultType;

import callbacks.ReviewActionListener;

import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;

import java.util.List;

class ReviewActionHandler implements ReviewActionListener {

    public final DCMenuDetailsFragment fragment;
    /**
     * This is the list the review adapter was built with, so removing from it lines up with the
     * adapter's rows.
     */
    public final List<DCReviewModel> reviews;

    public ReviewActionHandler(DCMenuDetailsFragment fragment, List<DCReviewModel> reviews) {
        this.fragment = fragment;
        this.reviews = reviews;
    }

    @Override
    public final void onEditClicked(DCReviewModel review, Integer reviewIndex) {
        DCMemberModel member = AppState.member;
        if (member == null) {
            AppState.setCurrentFragmentState(fragment, null, DCCreateReviewFragment.class, null);
            fragment.navigationViewModel.setNeedLogin();
            return;
        }
        fragment.replaceFragment(DCCreateReviewFragment.newInstance(review, ScreenType.none), null, true);
    }

    @Override
    public final void onReviewClicked(DCReviewModel review, Integer reviewIndex) {
        // Without a source id the detail screen is not opened; the bridge passed in lets that
        // screen refresh this row later.
        if (review != null && review.getSource() != null && review.getSource().getId() != null) {
            DCReviewDetailFragment reviewView = DCReviewDetailFragment.newInstance(review, reviewIndex, SearchResultType.none, review.getSource().getId(), new ReviewChangeBridge(this), this);
            fragment.replaceFragment(reviewView, null, true);
        }
    }

    @Override
    public final void onUserClicked(Integer memberId) {
        DCPublicUserProfileFragment publicUserProfileFragment = DCPublicUserProfileFragment.newInstance(memberId);
        fragment.replaceFragment(publicUserProfileFragment, null, true);
    }

    @Override
    public final void onLikeClicked(DCReviewModel review, Integer reviewIndex) {
        // A detached fragment, a review without an id, or index -1 stops here with nothing saved.
        if (fragment.getContext() == null || review == null || review.getId() == null || reviewIndex == -1) {
            return;
        }

        if (AppState.member == null) {
            AppState.setCurrentFragmentState(fragment, null, DCMenuDetailsFragment.class, null);
            fragment.pendingAction = DCMenuDetailsFragment.ReviewAction.likeReview;
            // Before login, the like's action, review id and row index are saved on the fragment.
            fragment.pendingReviewId = review.getId();
            fragment.pendingReviewIndex = reviewIndex;

            fragment.navigationViewModel.setNeedLogin();
            return;
        }
        // The index is stored before the request so the observer knows which row the
        // LikeReviewEvent belongs to.
        fragment.pendingReviewIndex = reviewIndex;
        MenuDetailsViewModel viewModel = fragment.viewModel;
        viewModel.repository.likeReview(review.getId(), new LikeReviewHandler(viewModel));
    }

    @Override
    public final void onReviewDeleted(DCReviewModel review, Integer reviewIndex) {
        if (reviews != null && reviews.size() > reviewIndex) {
            // Index -1 means the row position is unknown, so the review object itself is removed
            // instead.
            if (reviewIndex == -1 && review != null) {
                reviews.remove(review);
            } else {
                // The int cast selects List.remove(int) by position, because passing the Integer
                // would call remove(Object); with three reviews and index 1, the second one is
                // removed.
                reviews.remove((int) reviewIndex);
            }

            if (fragment.adapter != null) {
                fragment.adapter.reviews = reviews;
                // The footer is switched off and the whole list is redrawn, because every row
                // after the removed one shifts up.
                fragment.adapter.hasFooter = false;
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onRestaurantClicked(Integer reviewIndex) {
    }
}
