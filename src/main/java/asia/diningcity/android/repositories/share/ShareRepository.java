/*
 * Loads share data for an event: the event itself, a list of meals, a share logo and a share URL.
 * Each load is an Rx stream that runs on the io scheduler and is observed on the Android main
 * thread, so callbacks run on the UI thread. Each subscription is added to the caller's
 * CompositeDisposable, which owns them, so disposing it cancels pending loads and their callbacks.
 * Results reach the caller through one small callback interface per kind, via the matching
 * subscriber class. isChinaRegion reads the stored region separately.
 */
package asia.diningcity.android.repositories.share;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.model.DCShareUrlModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.EventApiClient;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ShareRepository {

    /**
     * Marker only. EventCallback does not extend it, unlike the other three callbacks.
     */
    public interface ShareCallback {
        // Common marker for the share callbacks below
    }

    public interface EventCallback {
        void onEventLoaded(DCEventModel eventModel);
    }

    public interface LogoCallback extends ShareCallback {
        void onShareLogoLoaded(DCShareLogoModel shareLogoModel);
    }

    public interface UrlCallback extends ShareCallback {
        void onShareUrlLoaded(DCShareUrlModel shareUrlModel);
    }

    public interface ListCallback extends ShareCallback {
        void onShareListLoaded(List list);
    }

    public final App app;
    public final CompositeDisposable compositeDisposable;

    /**
     * Shared ApiClient. The logo and URL loads use its service, headers and params directly.
     */
    public final ApiClient    restClient;
    /**
     * Event client bound to the week API base.
     */
    public final EventApiClient weekStore;

    public ShareRepository(App app, CompositeDisposable compositeDisposable) {
        this.app                = app;
        this.compositeDisposable = compositeDisposable;

        this.restClient = ApiClient.getInstance(app);
        this.weekStore  = EventApiClient.getInstance(app, EventApiClient.EventApiBase.week.id());
    }

    public final void loadEvent(String key, EventCallback callback) {
        DisposableObserver disposable = weekStore.getEvents(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ShareEventSubscriber(callback));

        // Registered so that disposing the composite cancels the request and drops the callback.
        compositeDisposable.add(disposable);
    }

    public final void loadShareList(Integer displayContentId, String timeSlot, final ListCallback callback) {
        DisposableObserver disposable = restClient.getRestaurantEventMeals(displayContentId, timeSlot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ShareListSubscriber(callback));

        compositeDisposable.add(disposable);
    }

    /**
     * A null id returns at once without calling the callback, so the caller gets no result at all.
     */
    public final void loadShareLogo(String displayContentId, final LogoCallback callback) {
        if (displayContentId == null) return;

        // Prepares the headers and params before they are read for the request below.
        restClient.prepareParams();
        DisposableObserver disposable = restClient.service.getEventShareLogoRx(displayContentId, restClient.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ShareLogoSubscriber(callback));

        compositeDisposable.add(disposable);
    }

    public final void loadShareUrl(Integer restaurantId, String displayContentId, final UrlCallback callback) {
        // Returns without any callback when the id is null or empty, or when the restaurant id is
        // null or 0.
        if (displayContentId == null || displayContentId.isEmpty() || restaurantId == null || restaurantId == 0) return;

        restClient.prepareParams();
        DisposableObserver disposable = restClient.service.getEventShareInfoRx(displayContentId, restaurantId, restClient.headers, restClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ShareUrlSubscriber(callback));

        compositeDisposable.add(disposable);
    }

    /**
     * True unless the region has a country name other than china, compared ignoring case. With no
     * stored region a shanghai/china default is used, so the result is true. A stored region whose
     * country is Singapore gives false.
     */
    public final boolean isChinaRegion() {
        DCRegionModel currentRegion = PreferenceUtils.getCurrentRegion(app);

        if (currentRegion == null) {
            currentRegion = new DCRegionModel();
            currentRegion.setKeyword("shanghai");
            currentRegion.setCountryName("china");
        }

        if (currentRegion.getCountryName() == null) {
            return true;
        } else {
            return currentRegion.getCountryName().equalsIgnoreCase("china");
        }
    }

}
