/*
 * Rx observer that fills DCPointsFragment's tier list from a LiveDataPair whose second value is
 * the benefits list. Each onNext replaces fragment.benefits and hides tierRecycler when the list
 * is empty. Otherwise it installs a fresh vertical layout manager and a BannerAdapter bound to
 * that list, with a BannerClickCallback for taps.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.BannerAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import app.ui3.LiveDataPair;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class PointsCardsObserver extends DisposableObserver {

    public final DCPointsFragment fragment;

    public PointsCardsObserver(DCPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onNext(Object o) {

        LiveDataPair liveDataPair = (LiveDataPair) o;
        DCPointsFragment fragment = this.fragment;
        // While the fragment has no context the emission is dropped and nothing is stored.
        if (fragment.getContext() == null) return;

        fragment.benefits = (List) liveDataPair.second;

        if (fragment.getContext() == null) return;
        // A null second value becomes an empty list, which then hides the recycler.
        if (fragment.benefits == null) {
            fragment.benefits = new ArrayList<>();
        }

        if (fragment.benefits.isEmpty()) {

            fragment.tierRecycler.setVisibility(View.GONE);
        }
        else {

            fragment.tierRecycler.setVisibility(View.VISIBLE);

            fragment.getContext();
            LinearLayoutManager manager = new DCLinearLayoutManager();
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.tierRecycler.setLayoutManager(manager);

            Context context = fragment.getContext();
            BannerClickCallback clickCallback = new BannerClickCallback(fragment);
            BannerAdapter adapter = new BannerAdapter();
            adapter.context = context;
            // The adapter holds the same list object as fragment.benefits, not a copy.
            adapter.items = fragment.benefits;
            adapter.listener = clickCallback;
            fragment.tierRecycler.setAdapter(adapter);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors are only printed, and the tier list keeps whatever it showed before.
        throwable.printStackTrace();
    }
}
