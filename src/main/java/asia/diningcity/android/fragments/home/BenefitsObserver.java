/*
 * Receives a restaurant's benefit list from an RxJava stream, stores it on the fragment's
 * dealList, and shows or hides the VIP benefits block depending on whether the list has entries.
 * The header uses the first benefit's title and the counter shows the list size. Errors are only
 * logged, and completion does nothing.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBenefitModel;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class BenefitsObserver extends DisposableObserver {
    /**
     * The screen this observer writes into; each callback reads and changes its fields and views
     * directly.
     */
    public final DCRestaurantFragment restaurantFragment;

    public BenefitsObserver(DCRestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }

    @Override
    public final void onNext(Object o) {
        List response = (List) o;
        // A null list or a detached fragment stops here, so dealList keeps its previous value and
        // no view is touched.
        if (response == null || !this.restaurantFragment.isAdded()) {
            return;
        }
        this.restaurantFragment.dealList = response;
        if (this.restaurantFragment.getContext() != null && this.restaurantFragment.isAdded()) {
            if (this.restaurantFragment.dealList != null && this.restaurantFragment.dealList.size() != 0) {
                String benefitName = ((DCBenefitModel) this.restaurantFragment.dealList.get(0)).getTitle();
                // When the first benefit has no title the old header text stays, but the layout
                // and count still update; for example, three benefits give a count of "3".
                if (benefitName != null && !benefitName.isEmpty()) {
                    this.restaurantFragment.benefitTitle.setText(String.format(this.restaurantFragment.getString(R.string.restaurant_benefit), benefitName));
                }
                this.restaurantFragment.vipBenefitsLayout.setVisibility(View.VISIBLE);
                this.restaurantFragment.benefitCount.setText(String.valueOf(this.restaurantFragment.dealList.size()));
            } else {
                this.restaurantFragment.vipBenefitsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null && e.getLocalizedMessage() != null) {
            Log.e("DCRestaurantFragment", String.valueOf(e.getLocalizedMessage()));
        }
    }

    @Override
    public final void onComplete() {
    }
}
