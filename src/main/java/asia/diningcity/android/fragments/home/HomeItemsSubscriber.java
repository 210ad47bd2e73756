/*
 * Collects the project sponsor list for the home fragment. Each onNext replaces projectSponsors,
 * and completion triggers one redraw from position 0.
 */
package asia.diningcity.android.fragments.home;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class HomeItemsSubscriber extends DisposableObserver {
    public final DCHomeFragment homeFragment;

    public HomeItemsSubscriber(DCHomeFragment context) {
        homeFragment = context;
    }

    @Override
    public final void onComplete() {
        // A detached fragment skips the redraw, though onNext has already stored the list.
        if (!homeFragment.isAdded()) {
            return;
        }

        homeFragment.refreshAdapter(0);
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object stationList) {
        homeFragment.projectSponsors = (List)stationList;
    }
}
