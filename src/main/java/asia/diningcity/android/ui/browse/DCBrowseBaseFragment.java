/*
 * Prepares shared state for the browse screens and loads the filter collection for the current
 * region. The clients and lists are static, so every instance of this class and its subclasses
 * shares them. createContentView fills in any missing client. onReady then empties the shared
 * lists, adds the tab titles once, and requests the filter collection off the main thread. A
 * FilterCollectionObserver built with this fragment receives the result. Requests go into
 * disposables3, which onStop disposes and onResume replaces.
 */
package asia.diningcity.android.ui.browse;

import app.rx.android.SchedulerHolder;
import asia.diningcity.android.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.rest.RetrofitClient;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class DCBrowseBaseFragment extends DCBaseFragment {
    /**
     * The four clients are assigned only in createContentView, and only while null. Nothing in
     * this class sets them back to null.
     */
    public static DiningCityRestClient searchService = null;

    public static RetrofitClient restApiClient = null;

    public static DiningCityApiClient cacheRepository = null;

    public static ApiClient restaurantRepository2 = null;

    public static DCFilterCollectionModel filterModel = null;

    public static ArrayList tabTitles = new ArrayList();

    public static ArrayList filterItems = new ArrayList();

    public static List resultList = new ArrayList();

    public static ArrayList pageItems = new ArrayList();
    public static List headerItems = new ArrayList();


    public CompositeDisposable disposables3 = new CompositeDisposable();

    public final String searchKeyword = "";

    @Override
    public void onLoadData() {
        onReady();
    }

    @Override
    public final void onReady() {
        // Each list is cleared in place rather than replaced, so any holder of the same list
        // object also sees it empty. A new list is made only if a public field was set to null
        // elsewhere.
        if (resultList == null)
            resultList = new ArrayList();
        else
            resultList.clear();

        if (pageItems == null)
            pageItems = new ArrayList();
        else
            pageItems.clear();

        if (filterItems == null)
            filterItems = new ArrayList();
        else
            filterItems.clear();

        if (headerItems == null)
            headerItems = new ArrayList();
        else
            headerItems.clear();

        // The two titles are added when tabTitles is null or empty. It starts as a non-null empty
        // list, which is filled here in place.
        if (tabTitles == null || tabTitles.isEmpty())
        {
            if (tabTitles == null)
                tabTitles = new ArrayList();
            tabTitles.add(this.getString(R.string.add));
            tabTitles.add(this.getString(R.string.add_2));

        }


        DCRegionModel region = PreferenceUtils.getCurrentRegion(getContext());
        if (region != null) {
            region.getKeyword();
        }

        DCRegionModel currentRegion = PreferenceUtils.getCurrentRegion(getContext());
        // falls back to region 31 when no region is stored
        Integer regionId = currentRegion != null ? Integer.valueOf(currentRegion.getId()) : Integer.valueOf(31);

        // restaurantRepository2 is first set in createContentView, so onReady must run after it or
        // this call throws a NullPointerException. The fetch runs on the io scheduler, and the
        // result is observed on SchedulerHolder's scheduler.
        Disposable subscribe = restaurantRepository2.fetchFilterCollection(regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new FilterCollectionObserver(this));

        // Tracking the request lets onStop cancel it if the fragment stops before it finishes.
        disposables3.add(subscribe);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The first instance to get here creates each client, and later instances reuse the static
        // one.
        if (searchService == null)
            searchService = DiningCityRestClient.getInstance(getContext());
        if (restApiClient == null)
            restApiClient = RetrofitClient.getInstance(getContext());
        if (cacheRepository == null)
            cacheRepository = DiningCityApiClient.getInstance(getContext());
        if (restaurantRepository2 == null)
            restaurantRepository2 = ApiClient.getInstance(getContext());


        return super.createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A disposed CompositeDisposable at once disposes anything added to it. onStop leaves it
        // disposed, so a new one is needed before onReady can add requests again.
        if (disposables3 == null || disposables3.isDisposed()) {
            disposables3 = new CompositeDisposable();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (disposables3 != null && !disposables3.isDisposed()) {
            disposables3.dispose();
        }
    }

}
