/*
 * Shows the deal's review preview once the reviews request returns. It reveals the reviews area,
 * fills reviewsContainer with a short-list DCMyReviewsFragment for this deal, and shows a "more"
 * button when there is more than one review. It also sets the recommendations line from the deal's
 * recommends count.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.me.DCMyReviewsFragment;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewsResponseModel;
import asia.diningcity.android.model.DCSourceModel;

import app.enums.ReviewListMode;
import app.enums.ShareTargetType;

import java.util.List;

import callbacks.ResultCallback;

class ReviewsCallback implements ResultCallback<DCReviewsResponseModel>
{
    public final DCDealFragment fragment;

    public ReviewsCallback(DCDealFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Errors are ignored, so the reviews area keeps whatever visibility it had.
     */
    @Override
    public final void onError(String errorText) {}

    @Override
    public final void onSuccess(DCReviewsResponseModel reviewsResponseModel)
    {
        if(this.fragment.getContext() == null) return;
        // A null or empty result returns early and leaves reviewsLayout unchanged.
        if(reviewsResponseModel == null || reviewsResponseModel.getReviews() == null || reviewsResponseModel.getReviews().size() <= 0) return;
        List<DCReviewModel> reviews = reviewsResponseModel.getReviews();
        // Committing a transaction needs the fragment to be attached, so a detached fragment stops
        // here.
        if(!this.fragment.isAdded()) return;
        if(this.fragment.getContext() == null || reviews == null || reviews.size() == 0)
        {
            this.fragment.reviewsLayout.setVisibility(View.GONE);
            return;
        }
        this.fragment.reviewsLayout.setVisibility(View.VISIBLE);
        this.fragment.reviewsContainer.setVisibility(View.VISIBLE);
        DCSourceModel sourceModel = new DCSourceModel();
        sourceModel.setType(ShareTargetType.deal);
        sourceModel.setId(this.fragment.dealId);
        // The code from here on dereferences deal and its restaurant without null checks, so both
        // must already be loaded when this callback runs.
        DCDealReviewsInfoModel reviewsInfoModel = this.fragment.deal.getReviewsInfo();
        // A single review fits the preview, so the "more" button appears only from two reviews
        // upward.
        if(reviews.size() > 1) this.fragment.reviewsMoreButton.setVisibility(View.VISIBLE);
        else this.fragment.reviewsMoreButton.setVisibility(View.GONE);
        // Old views are cleared before the new child fragment is added into the same container id.
        this.fragment.reviewsContainer.removeAllViews();
        this.fragment.reviewsFragment = DCMyReviewsFragment.newInstance(sourceModel, reviewsInfoModel, this.fragment.deal.getRestaurant().getId(), ReviewListMode.shortList);
        FragmentTransaction transaction = this.fragment.getParentFragmentManager().beginTransaction();
        transaction.add(this.fragment.reviewsContainer.getId(), this.fragment.reviewsFragment, null);
        transaction.commit();
        // A null or zero count hides the line; for example, a count of 5 is formatted into the
        // reviews_callback string.
        if(this.fragment.deal.getRecommendsCount() != null && this.fragment.deal.getRecommendsCount() != 0)
        {
            this.fragment.recommendsText.setVisibility(View.VISIBLE);
            this.fragment.recommendsText.setText(String.format(this.fragment.getString(R.string.reviews_callback), this.fragment.deal.getRecommendsCount()));
        }
        else this.fragment.recommendsText.setVisibility(View.GONE);
    }
}
