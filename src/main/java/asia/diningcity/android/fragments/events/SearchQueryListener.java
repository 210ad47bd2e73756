/*
 * Listens to the fragment's SearchView. A submitted query is saved to search history, and each
 * text change requests restaurant suggestions for the current region, with the results delivered
 * to SearchResultObserver on the main thread.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.PreferenceUtils;
import androidx.appcompat.widget.SearchView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final DCEventSearchFragment fragment;

    public SearchQueryListener(DCEventSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        fragment.saveSearchHistory(query);
        // Returning false lets SearchView run its default submit action as well.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {

        if (fragment.getContext() != null && newText != null) {

            // Used when no region is stored; a stored region with a null keyword stops the request
            // instead.
            String region_key = "shanghai";
            DCRegionModel region = PreferenceUtils.getCurrentRegion(fragment.getContext());
            if (region != null) {
                region_key = region.getKeyword();
            }

            if (region_key == null) { return false; }

            ApiClient client = DCEventBaseFragment.menuClient;
            client.initRequest();
            client.params.put("q", newText);
            DisposableObserver suggestionsObserver = client.api.getEventRestaurantSuggestionsRx(null, region_key, client.headers, client.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SearchResultObserver(fragment));
            // Every change, including one to an empty string, starts its own request, and each
            // request is tracked in fragment.disposables.
            fragment.disposables.add(suggestionsObserver);
        }
        return false;
    }
}
