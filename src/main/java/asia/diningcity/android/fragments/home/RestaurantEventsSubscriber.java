/*
 * Takes the restaurant's event menu list from an RxJava stream and stores it on the fragment as
 * dealItems. It shows the list in benefitsList, or hides the benefits layout when the list is null
 * or empty. Clicks on items go to RestaurantEventMenuCallback. Errors are only logged at debug
 * level, leaving the layout as it was.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.EventMenuAdapter;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

import callbacks.MenuCallback;

class RestaurantEventsSubscriber extends DisposableObserver {
    public final DCRestaurantFragment fragment;

    public RestaurantEventsSubscriber(DCRestaurantFragment fragment) {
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
    }

    @Override
    public void onNext(Object o) {
        List<DCEventMenuModel> dealItems = (List<DCEventMenuModel>) o;
        if (fragment.isAdded()) {
            // Stored even when null or empty, and even if the context check below fails.
            fragment.dealItems = dealItems;

            if (fragment.getContext() != null) {
                // A null list and an empty list are treated alike and hide the section.
                if (dealItems != null && !dealItems.isEmpty()) {
                    fragment.benefitsLayout.setVisibility(View.VISIBLE);

                    MenuCallback callback = new RestaurantEventMenuCallback(fragment);
                    // Each emission builds a new adapter and layout manager, replacing whatever
                    // the list held before.
                    EventMenuAdapter adapter = new EventMenuAdapter(fragment.getContext(), dealItems, callback);
                    LinearLayoutManager manager = new DCLinearLayoutManager();
                    manager.setOrientation(LinearLayoutManager.VERTICAL);

                    fragment.benefitsList.setAdapter(adapter);
                    fragment.benefitsList.setLayoutManager(manager);
                } else {
                    fragment.benefitsLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
