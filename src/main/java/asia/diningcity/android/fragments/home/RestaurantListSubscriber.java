/*
 * Loads review models from an RxJava stream into the restaurant fragment's reviewList and shows
 * them in a card list, hiding the reviews section when the list is empty. The first emission that
 * has a context builds a DealCardAdapter and layout manager. Later emissions reuse the adapter,
 * point it at reviewList again and notify it. menuLayout is hidden after a load while attached,
 * and on every error.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.DealCardAdapter;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class RestaurantListSubscriber extends DisposableObserver {
    public final DCRestaurantFragment fragment;

    public RestaurantListSubscriber(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.d("DCRestaurantFragment", e.getLocalizedMessage());
        }
        // On error the menu layout is hidden without checking whether the fragment is attached.
        fragment.menuLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNext(Object o) {
        List<DCReviewModel> reviews = (List<DCReviewModel>) o;
        if (fragment.isAdded()) {
            // The list is emptied and refilled in place, so an adapter built on reviewList sees
            // the new contents.
            fragment.reviewList.clear();
            fragment.reviewList.addAll(reviews);
            if (fragment.getContext() != null) {
                if (fragment.reviewList.isEmpty()) {
                    fragment.reviewsLayout.setVisibility(View.GONE);
                } else {
                    fragment.reviewsLayout.setVisibility(View.VISIBLE);
                }
                // The adapter is built once and kept on the fragment; later emissions take the
                // else branch.
                if (fragment.dealAdapter == null) {
                    fragment.dealAdapter = new DealCardAdapter(fragment.getContext(), fragment.reviewList, fragment);
                    LinearLayoutManager manager = new DCLinearLayoutManager();
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragment.reviewsRecycler.setLayoutManager(manager);
                    fragment.reviewsRecycler.setAdapter(fragment.dealAdapter);
                } else {
                    // reviewList is the same list object the adapter was given, so this keeps the
                    // two in step before the full refresh.
                    fragment.dealAdapter.deals = fragment.reviewList;
                    fragment.dealAdapter.notifyDataSetChanged();
                }
            }
            // Hidden whether or not the context check above passed.
            fragment.menuLayout.setVisibility(View.GONE);
        }
    }
}
