/*
 * Loads advertisement pages and pinned advertisements. Pages go through fetchPage, where the data
 * service reports to AdvertisementCallback, which hands off to RestaurantAdsCallback, and that
 * reports back to PageViewModel with the original request. Pinned ads go through search, which
 * keys each request, skips duplicates while one is in flight, and publishes to results through
 * PinnedAdsCallback only if that request is still the latest.
 */
package asia.diningcity.android.ui.common.restaurant;

import androidx.lifecycle.MutableLiveData;

import app.rx.android.SchedulerHolder;
import app.enums.AppState;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.vm.page.PageRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdsViewModel extends PageViewModel<AdvertisementQuery, AdvertisementsState> {
    public final RepositoryHolder dependencies;
    /**
     * Key of the newest pinned-ads request in the form region|city; null when no region keyword is
     * set.
     */
    public String lastQuery;
    public boolean loading2;
    public final MutableLiveData<List<DCAdvertisementModel>> results = new MutableLiveData<>(new ArrayList<>());

    public RestaurantAdsViewModel(RepositoryHolder dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void fetchPage(PageRequest pageRequest) {
        AdvertisementQuery query = (AdvertisementQuery) pageRequest.query;
        AdvertisementCallback callback = new AdvertisementCallback(new RestaurantAdsCallback(this, pageRequest));
        dependencies.dataService.fetchAdvertisements(query.keyword, query.region, callback);
    }

    public final void search(String region, String city) {
        DCRegionModel currentRegion = AppState.region;
        // Without a region keyword nothing is requested: the key is cleared so pending responses
        // no longer match, and results becomes empty.
        if (currentRegion == null || currentRegion.getKeyword() == null || AppState.region.getKeyword().isEmpty()) {
            lastQuery = null;
            this.loading2 = false;
            this.results.setValue(new ArrayList<>());
            return;
        }

        String source = region != null ? region : "";
        String normalizedCity = city == null || city.isEmpty() ? null : city;
        // A null region and a null or empty city become empty parts: region "a" with a null city
        // gives "a|", and a null region with city "b" gives "|b".
        String q = source + "|" + (normalizedCity != null ? normalizedCity : "");
        // Skip when the same request is still in flight
        if (loading2 && q.equals(lastQuery)) {
            return;
        }

        this.lastQuery = q;
        this.loading2 = true;
        String keyword = AppState.region.getKeyword();

        // PinnedAdsCallback calls LiveData.setValue, which Android allows only on the main thread,
        // on whatever scheduler observeOn selects here.
        PinnedAdsSubscriber disposable = (PinnedAdsSubscriber) dependencies.apiService.getPinnedAdvertisements(region, keyword, normalizedCity)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new PinnedAdsSubscriber(new PinnedAdsCallback(this, q)));
        dependencies.disposables.add(disposable);
    }
}
