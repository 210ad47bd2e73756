/*
 * Loads the restaurant's booking conditions for the payment screen. Each emitted item replaces the
 * stored condition. On completion, the kids-policy text shows that policy, or is hidden when the
 * policy is missing or empty.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCRestaurantBookingConditionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MakePaymentBookingConditionObserver extends DisposableObserver {
    public final DCMakePaymentFragment fragment;

    public MakePaymentBookingConditionObserver(DCMakePaymentFragment dCMakePaymentFragment) {
        this.fragment = dCMakePaymentFragment;
    }

    @Override
    public final void onComplete() {
        DCMakePaymentFragment fragment = this.fragment;
        // Errors do nothing, so after a failure the kids-policy view keeps its visibility;
        // visibility 8 is GONE and 0 is VISIBLE.
        if (fragment.restaurantBookingCondition == null || fragment.restaurantBookingCondition.getKidsPolicy() == null || fragment.restaurantBookingCondition.getKidsPolicy().isEmpty()) {
            fragment.kidsPolicyText.setVisibility(8);
            return;
        }
        fragment.kidsPolicyText.setVisibility(0);
        fragment.kidsPolicyText.setText(fragment.restaurantBookingCondition.getKidsPolicy());
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        this.fragment.restaurantBookingCondition = (DCRestaurantBookingConditionModel) obj;
    }
}
