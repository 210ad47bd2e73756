/*
 * Rx observer that collects the partner list for DCPointsFragment. Each onNext replaces
 * fragment.levelCards with the emitted list, and onComplete shows it in benefitsRecycler through a
 * PartnerAdapter on a horizontal layout. Only the last emitted list is displayed, and only once
 * the stream completes.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.PartnerAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class PointsListObserver extends DisposableObserver {

    public final DCPointsFragment fragment;

    public PointsListObserver(DCPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

        DCPointsFragment fragment = this.fragment;
        if (fragment.getContext() == null) return;

        // A missing list becomes empty, which shows emptyView; the adapter is still installed,
        // bound to that empty list.
        if (fragment.levelCards == null) {
            fragment.levelCards = new ArrayList<>();
        }

        if (fragment.levelCards.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        else {
            fragment.emptyView.setVisibility(View.GONE);
        }

        Context context = fragment.getContext();
        PartnerSelectCallback selectCallback = new PartnerSelectCallback(fragment);
        PartnerAdapter adapter = new PartnerAdapter();
        adapter.context = context;
        context.getResources().getDimensionPixelSize(R.dimen.dimen_points_list_observer);
        context.getResources().getDimensionPixelSize(R.dimen.dimen_height_px);
        // The adapter holds the fragment's list object directly, and taps on a partner go to
        // PartnerSelectCallback.
        adapter.partners = fragment.levelCards;
        adapter.listener = selectCallback;

        fragment.getContext();
        LinearLayoutManager manager = new DCLinearLayoutManager();
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragment.benefitsRecycler.setLayoutManager(manager);
        fragment.benefitsRecycler.setAdapter(adapter);
    }

    @Override
    public final void onNext(Object o) {
        List levelCards = (List) o;
        // A null emission is stored as it is; onComplete later replaces it with an empty list.
        fragment.levelCards = levelCards;
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
