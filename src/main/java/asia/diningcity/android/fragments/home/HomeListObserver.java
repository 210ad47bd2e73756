/*
 * Collects home page sections from a stream into the home fragment and refreshes the adapter once
 * the stream completes; errors are printed and logged without a refresh.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class HomeListObserver extends DisposableObserver {
    public final DCHomeFragment homeFragment;

    public HomeListObserver(DCHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onNext(Object o) {
        List homeSections = (List) o;
        // Each emission replaces the list, so only the last one is shown at completion.
        this.homeFragment.homeSections = homeSections;
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        Log.e("DCHomeFragment", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public final void onComplete() {
        this.homeFragment.refreshAdapter(0);
    }
}
