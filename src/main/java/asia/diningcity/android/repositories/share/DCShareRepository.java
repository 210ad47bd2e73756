/*
 * Fetches event, share-logo, share-link and event-meal data through two RxJava API clients, and
 * adds helpers for reading string resources and checking the region. Each request subscribes on
 * the IO scheduler and delivers its result on the Android main thread. The listener gets the model
 * with a null message on success, or a null model with the error's localized message on failure.
 * Every subscription goes into the CompositeDisposable the caller supplies, so disposing or
 * clearing that composite cancels requests still in flight and their callbacks.
 */
package asia.diningcity.android.repositories.share;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.model.DCShareUrlModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.ApiClientSpecialRx;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DCShareRepository {
    private App app;
    private ApiClientRx apiClientRx;
    private ApiClientSpecialRx apiClientSpecialRx;
    /**
     * The constructor overwrites this with the caller's composite, which then holds every
     * subscription made here.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public DCShareRepository(App application, CompositeDisposable disposable) {
        this.app = application;
        this.disposable = disposable;
        apiClientRx = ApiClientRx.getInstance(application);
        // The special client is built for the week base URL and serves only getEvent. The other
        // requests use apiClientRx.
        apiClientSpecialRx = ApiClientSpecialRx.getInstance(application, ApiClientSpecialRx.DCSpecialBaseUrl.week.id());
    }

    // region > Global Functions

    public String getMessage (int resId) {
        // Without an application there is no context to read resources from, so the lookup returns
        // null.
        if (app == null)
            return null;

        String message;
        // Any exception from the lookup, such as an id that names no string resource, is printed
        // and turned into a null result.
        try {
            message = app.getApplicationContext().getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            message = null;
        }
        return message;
    }

    /**
     * Treats an unknown region as mainland China. With no stored region, it builds a default
     * region whose country is china, and a missing country name also returns true. Otherwise the
     * country is compared ignoring case, so "China" gives true and "Singapore" gives false.
     */
    public boolean isChineseMainland() {
        DCRegionModel region = DCPreferencesUtils.getCurrentRegion(app);
        if (region == null) {
            region = new DCRegionModel();
            region.setKeyword("shanghai");
            region.setCountryName("china");
        }
        if (region.getCountryName() == null) return true;
        return region.getCountryName().equalsIgnoreCase("china");
    }

    // endregion

    // region > API Calls

    public void getEvent(String eventKey, final DCShareRepositoryEventListener listener) {

        // With a null listener, results are dropped and errors are only printed, because every
        // callback checks the listener first.
        DisposableObserver observer = apiClientSpecialRx.getEventRx(eventKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCEventModel>() {
                    @Override
                    public void onNext(final DCEventModel event) {
                        if (listener != null) {
                            listener.onGotEvent(event, null);
                        }
                    }
                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        if (listener != null) listener.onGotEvent(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
        // Adding the observer lets the caller's composite cancel the request and its main-thread
        // callback when that composite is disposed or cleared.
        disposable.add(observer);
    }

    /**
     * A null path returns before any request is made, so the listener is never called in that
     * case.
     */
    public void getEventShareLogo(String path, final DCShareRepositoryEventShareLogoListener listener) {

        if (path == null) return;

        DisposableObserver observer = apiClientRx.getEventShareLogoRx(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCShareLogoModel>() {
                    @Override
                    public void onNext(final DCShareLogoModel shareLogo) {
                        if (listener != null) {
                            listener.onGotEventShareLogo(shareLogo, null);
                        }
                    }
                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        if (listener != null) listener.onGotEventShareLogo(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
        disposable.add(observer);
    }

    public void getEventShareUrl(Integer eventId, String shareCode, final DCShareRepositoryEventShareUrlListener listener) {

        // Both guards return without calling the listener. A null or empty share code, or an event
        // id of null or 0, sends no request.
        if (shareCode == null || shareCode.isEmpty()) return;
        if (eventId == null || eventId == 0) return;

        // The client takes the share code first and the event id second, the reverse of this
        // method's parameter order.
        DisposableObserver observer = apiClientRx.getEventShareInfoRx(shareCode, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCShareUrlModel>() {
                    @Override
                    public void onNext(final DCShareUrlModel shareUrl) {
                        if (listener != null) {
                            listener.onGotEventShareUrl(shareUrl, null);
                        }
                    }
                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        if (listener != null) listener.onGotEventShareUrl(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
        disposable.add(observer);
    }

    /**
     * Unlike the other share requests, this one checks no input, so a null restaurantId or slug
     * goes to the client as given.
     */
    public void getEventMeals(Integer restaurantId, String slug, final DCShareRepositoryEventMealsListener listener) {

        DisposableObserver observer = apiClientRx.getRestaurantEventMealsRx(restaurantId, slug, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCEventMealModel>>() {
                    @Override
                    public void onNext(final List<DCEventMealModel> results) {
                        if (listener != null) {
                            listener.onGotEventMeals(results, null);
                        }
                    }
                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        if (listener != null) listener.onGotEventMeals(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
        disposable.add(observer);
    }

    // endregion

    // region > Public Interfaces

    interface DCShareRepositoryListener { }

    /**
     * Does not extend DCShareRepositoryListener, unlike the three listener interfaces below it.
     */
    public interface DCShareRepositoryEventListener {
        void onGotEvent(DCEventModel eventModel, String message);
    }

    /**
     * Extends DCShareRepositoryListener, a package-private interface that declares no methods.
     */
    public interface DCShareRepositoryEventShareLogoListener extends DCShareRepositoryListener {
        void onGotEventShareLogo(DCShareLogoModel model, String message);
    }

    public interface DCShareRepositoryEventShareUrlListener extends DCShareRepositoryListener {
        void onGotEventShareUrl(DCShareUrlModel model, String message);
    }

    public interface DCShareRepositoryEventMealsListener extends DCShareRepositoryListener {
        void onGotEventMeals(List<DCEventMealModel> models, String message);
    }

    // endregion
}
