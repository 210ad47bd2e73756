/*
 * Rebuilds the home fragment's flat sponsor list from each emitted list of categories, and redraws
 * the home list from position 0 on completion.
 */
package asia.diningcity.android.fragments.home;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class SponsorCategoriesSubscriber extends DisposableObserver {
    public final DCHomeFragment homeFragment;

    public SponsorCategoriesSubscriber(DCHomeFragment ctx) {
        homeFragment = ctx;
    }

    @Override
    public final void onComplete() {
        homeFragment.refreshAdapter(0);
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object o) {
        List items = (List)o;
        // Cleared before the null check, so a null emission leaves the list empty rather than
        // stale.
        homeFragment.sponsorCategories.clear();

        if (items == null) {
            return;
        }

        items.forEach(new SponsorAddConsumer(this));
    }
}
