/*
 * Receives the deal linked to a review and stores it on the fragment. It then swaps the header
 * from the restaurant card to a deal card bound to that deal. Results that arrive after the
 * fragment is detached are ignored.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;

import callbacks.ResultCallback;

class ReviewDealCallback implements ResultCallback<DCDealItemModel> {

    private final DCReviewDetailFragment fragment;

    ReviewDealCallback(final DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DCDealItemModel obj) {
        if (fragment.getContext() != null) {
            fragment.dealModel = obj;
            setDeal();
        }
    }

    @Override
    public void onError(String e) {
        if (fragment.getContext() != null)
            Log.d("DCReviewDetailFragment", e);

    }

    private void setDeal() {
        // Binding needs both a live context and a stored deal, so either one missing leaves the
        // header as it is.
        if (fragment.getContext() == null || fragment.dealModel == null)
            return;

        fragment.restaurantContainer.setVisibility(View.GONE);
        fragment.dealContainer.setVisibility(View.VISIBLE);
        // The item view binds a full deal model, so the stored deal item is converted first.
        DCDealModel obj = DCDealModel.init(fragment.dealModel);
        fragment.dealItemView.bindDeal(DCDealItemView.DealMode.NORMAL_GET, obj, new ReviewDetailDealListener(fragment));
    }
}
