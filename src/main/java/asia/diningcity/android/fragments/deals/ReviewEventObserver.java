/*
 * Reacts to PendingRequest events. Removing all reviews hides the review section, a created or
 * updated review refetches the deal information, and a voucher-availability update reloads the
 * deal detail.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.viewmodels.PendingRequest;

import app.enums.BusEvent;

class ReviewEventObserver implements Observer {
    public final DCDealFragment fragment;

    public ReviewEventObserver(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object event) {
        // Other event types, null sources and unlisted sources pass through untouched.
        if (event instanceof PendingRequest) {
            if (((PendingRequest) event).source == null) return;
            if (((PendingRequest) event).source.equals(BusEvent.allReviewsRemoved)) {
                fragment.reviewsLayout.setVisibility(View.GONE);
                fragment.reviewsMoreButton.setVisibility(View.GONE);
                // Each handled event clears the view model's value afterwards; unrecognised
                // sources leave it set.
                fragment.viewModel.setValue(null);
            } else if (((PendingRequest) event).source.equals(BusEvent.reviewCreated) || ((PendingRequest) event).source.equals(BusEvent.reviewUpdated)) {
                fragment.fetchDealInformation();
                fragment.viewModel.setValue(null);
            } else if (((PendingRequest) event).source.equals(BusEvent.needUpdateDealAvailableVouchers)) {
                fragment.loadDealDetail();
                fragment.viewModel.setValue(null);
            }
        }
    }
}
