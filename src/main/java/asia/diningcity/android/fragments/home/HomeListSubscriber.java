/*
 * Stores recommended restaurants from the second element of each LiveDataPair, and redraws the
 * home list from position 0 once the stream completes, if the fragment is still added. An error
 * leaves the stored list as it was and triggers no redraw.
 */
package asia.diningcity.android.fragments.home;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

import app.ui3.LiveDataPair;

class HomeListSubscriber extends DisposableObserver {
    public final DCHomeFragment homeFragment;

    public HomeListSubscriber(DCHomeFragment context) {
        homeFragment = context;
    }

    @Override
    public final void onComplete() {
        if (!homeFragment.isAdded()) {
            return;
        }

        homeFragment.refreshAdapter(0);
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onNext(Object dataList) {
        homeFragment.recommendedRestaurants = (List)((LiveDataPair)dataList).second;
    }
}
