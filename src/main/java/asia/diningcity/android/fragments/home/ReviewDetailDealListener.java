/*
 * When a deal is selected from a review detail, opens DCDealFragment for fragment.targetId under
 * the tag "DCDealFragment". The selected deal itself is not passed on. The timeslot and count
 * callbacks do nothing.
 */
package asia.diningcity.android.fragments.home;

import callbacks.DealCallback;

import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

class ReviewDetailDealListener implements DealCallback  {
    public final DCReviewDetailFragment fragment;

    public ReviewDetailDealListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onDealSelected(DCDealModel dealModel) {
        fragment.replaceFragment(DCDealFragment.newInstance(fragment.targetId), "DCDealFragment", true);
    }

    @Override
    public final void onTimeslotSelected(DCTimeslotNewModel timeslot) {

    }

    @Override
    public final void onCountChanged(int idx) {

    }
}
