package asia.diningcity.android.fragments.deals;

import app.ui3.LiveDataPair;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

/**
 * Appends each page of deals to fragment.deals and updates paging state.
 */
class DealsListSubscriber extends DisposableObserver {
    public final DCDealsFragment fragment;
    public DealsListSubscriber(DCDealsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        // A failure stops paging. The empty state is shown only when nothing has been loaded
        // before.
        throwable.printStackTrace();
        this.fragment.swipeRefresh.setRefreshing(false);
        this.fragment.loading = false;
        this.fragment.hasMore = false;

        if (this.fragment.deals == null || this.fragment.deals.isEmpty()) {
            this.fragment.updateList(0);
        }

    }

    @Override
    public final void onNext(Object obj) {
        DCDealsFragment fragment = this.fragment;
        LiveDataPair livePair = (LiveDataPair) obj;
        fragment.loading = false;
        if (!((List) livePair.second).isEmpty()) {
            int previousDealSize = fragment.deals.size();
            fragment.deals.addAll((List) livePair.second);
            List deals = (List) livePair.second;
            // A full page means more may follow. With pageSize 20, 20 items keep hasMore true and
            // 19 set it false. updateList gets the list's size before this page was added.
            fragment.hasMore = deals.size() == fragment.pageSize;
            fragment.updateList(previousDealSize);
        } else {
            // An empty last page (an exact multiple of the page size) still takes the footer row away.
            fragment.hasMore = false;
            fragment.updateList(0);
        }
        this.fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onComplete() {

    }
}
