/*
 * Receives the related-deals list and rebuilds the fragment's related-deals card list from it,
 * keeping at most three items.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.customs.CardListView;
import asia.diningcity.android.model.DCDealItemModel;

import app.enums.ContentType2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class DealListObserver extends DisposableObserver<List<DCDealItemModel>> {
    public final DCDealFragment fragment;

    public DealListObserver(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DCDealItemModel> dealItemModels) {
        // Trims to the first three items, so 5 items become 3 and 2 stay 2; a null list stays
        // null.
        if (dealItemModels != null)
            dealItemModels = dealItemModels.subList(0, Math.min(3, dealItemModels.size()));
        fragment.relatedDeals = dealItemModels;
        // The previous card list is removed first, so repeated emissions do not stack views in the
        // container.
        if (fragment.relatedDealsView != null) fragment.relatedDealsContainer.removeView(fragment.relatedDealsView);
        // The container is hidden for a null or empty list, yet a new card list is still built,
        // added and populated.
        fragment.relatedDealsContainer.setVisibility(fragment.relatedDeals == null || fragment.relatedDeals.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.relatedDealsView = new CardListView(fragment.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.relatedDealsView.setLayoutParams(layoutParams);
        fragment.relatedDealsContainer.addView(fragment.relatedDealsView);
        // Tapping a card is handled by DealSelectListener.
        fragment.relatedDealsView.populate(ContentType2.deal, fragment.relatedDeals, new DealSelectListener(fragment));
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; the container keeps whatever it showed before.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
