/*
 * Loads a restaurant's menu data and related items through two API clients; each request runs on
 * an IO thread, posts results to the Android main thread and adds its subscription to the shared
 * CompositeDisposable. getMenus merges four requests and caches their results in fields, so a
 * later call made while popular menus are held answers from memory without a network request.
 * getTimeslots fills the timeslots field that getMenus also reports. searchMenus keeps at most one
 * live search, getMenuInfo merges four per-menu requests and stores the last menu for getMenu, and
 * resetAll clears the cached state so the next getMenus fetches again.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.App;
import asia.diningcity.android.callbacks.DCEventStatusTypeCallback;
import asia.diningcity.android.global.DCEventStatusType;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCRegionCountryModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.ApiClientSpecialRx;
import asia.diningcity.android.utilities.DCEventServiceManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class DCMenusRepository {

    private App app;
    private CompositeDisposable disposable;
    private ApiClientRx apiClientRx;
    private ApiClientSpecialRx apiClientSpecialRx;

    public DCMenusRepository(App app, CompositeDisposable disposable) {
        this.app = app;
        this.disposable = disposable;
        apiClientRx = ApiClientRx.getInstance(app);
        // The special client is built with the base URL selected by the week id and serves the
        // event lookup in getEvent.
        apiClientSpecialRx = ApiClientSpecialRx.getInstance(app, ApiClientSpecialRx.DCSpecialBaseUrl.week.id());
    }

    /**
     * getMenus fills this cache. A non-empty popularMenus is the only test for whether the cache
     * can be reused.
     */
    private List<DCMenuModel> popularMenus;
    private Map<String, List<DCMenuModel>> fullMenus;
    private List<DCEventMenuModel> eventMenus;
    /**
     * Only getTimeslots sets this field, yet getMenus also reports it. It is therefore null in
     * getMenus results unless timeslots were fetched first.
     */
    private DCTimeslotsModel timeslots;
    private DCRegionCountryModel country;

    public void setDisposable(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    public void getMenus(Integer restaurantId, String regionCode, DCMenusRepositoryGetMenusListener listener) {
        // A null or empty popular list skips the cache, so a restaurant with no popular menus
        // refetches all four sources on every call.
        if (popularMenus != null && !popularMenus.isEmpty()) {
            if (listener != null) {
                listener.onGetMenusResult(popularMenus, fullMenus, eventMenus, country == null ? null : country.getVatDesc(), timeslots, null);
            }
            return;
        }

        // mergeArray subscribes to all four sources at once and interleaves their emissions, so
        // results arrive in any order and onNext sorts them by runtime type. If any source fails,
        // the merged stream errors and the other sources are cancelled.
        Disposable getMenusRx = Observable.mergeArray(
                apiClientRx.getPopularMenusRx(restaurantId),
                apiClientRx.getRestaurantMenusRx(restaurantId),
                apiClientRx.getRestaurantEventMenusRx(restaurantId, false),
                apiClientRx.getRegionCountryRx(regionCode)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (result instanceof List) {
                            List<Object> list = (List<Object>) result;
                            // An empty list has no element whose type can be tested, so it is
                            // dropped and the matching field keeps its old value (null on a fresh
                            // fetch).
                            if (list.isEmpty()) return;
                            // The first element decides what kind of list this is: DCMenuModel
                            // means popular menus and DCEventMenuModel means event menus. A list
                            // of any other element type is ignored.
                            if (list.get(0) instanceof DCMenuModel) {
                                List<DCMenuModel> menus_ = (List<DCMenuModel>) result;
                                popularMenus = menus_;
                            } else if (list.get(0) instanceof DCEventMenuModel) {
                                List<DCEventMenuModel> menus_ = (List<DCEventMenuModel>) result;
                                eventMenus = menus_;
                            }
                        } else if (result instanceof Map) {
                            Map<String, List<DCMenuModel>> menus_ = (Map<String, List<DCMenuModel>>) result;
                            fullMenus = menus_;
                        } else if (result instanceof DCRegionCountryModel) {
                            country = (DCRegionCountryModel) result;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (listener != null) {
                            // Fields already set by earlier emissions keep their values, but the
                            // listener gets null data and only the message.
                            listener.onGetMenusResult(null, null, null, null, null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This runs after all four sources have completed, so the listener sees
                        // every result gathered. vatDesc comes from the country model, or is null
                        // if no country arrived.
                        if (listener != null) {
                            listener.onGetMenusResult(popularMenus, fullMenus, eventMenus, country == null ? null : country.getVatDesc(), timeslots, null);
                        }
                    }
                });
        disposable.add(getMenusRx);
    }

    public void getTimeslots(Integer restaurantId, DCMenusRepositoryGetTimeslotsListener listener) {

        Disposable getTimeslotsRx = apiClientRx.getAvailableTimeSlotsRx(restaurantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCTimeslotsModel>() {
                    @Override
                    public void onNext(DCTimeslotsModel result) {
                        // The value is stored before the callback so that getMenus can report it
                        // later.
                        timeslots = result;
                        if (listener != null) {
                            listener.onGetTimeslotsResult(result, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (listener != null) {
                            // On failure the listener still receives the last stored timeslots, or
                            // null if none were ever fetched, together with the message.
                            listener.onGetTimeslotsResult(timeslots, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(getTimeslotsRx);
    }

    private Disposable searchObserver;
    private String currentKeyword;

    /**
     * A running search is cancelled whenever a new search is sent, so only the latest request
     * calls its listener.
     */
    public void searchMenus(Integer restaurantId, String keyword, DCMenusRepositorySearchMenusListener listener) {
        //Cancel any earlier search before starting the new one
        if (searchObserver != null) {

            //If there is any searchObserver, just remove it and create new one
            if (searchObserver != null) {
                // Removing the subscription from the composite stops it holding a finished entry.
                // Disposing it stops the old response from reaching its listener, so only the
                // newest search reports.
                disposable.remove(searchObserver);
                searchObserver.dispose();
            }
        }

        currentKeyword = keyword;

        // searchObserver holds only the latest subscription, which is the one resetAll and the
        // next call cancel.
        searchObserver = apiClientRx.searchMenuRx(restaurantId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCMenuModel>>() {
                    @Override
                    public void onNext(List<DCMenuModel> results) {
                        if (listener != null) {
                            listener.onSearchMenusResult(results, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (listener != null) {
                            listener.onSearchMenusResult(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Adding the search to the composite means that disposing the composite also cancels it.
        disposable.add(searchObserver);
    }

    public void getEvent(String hashId, DCMenusRepositoryGetEventListener listener) {
        Disposable getEventRx = apiClientSpecialRx.getEventRx(hashId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCEventModel>() {
                    @Override
                    public void onNext(DCEventModel event) {
                        // The listener is called only after the event status lookup calls back,
                        // and it receives the event from this request. The status value itself is
                        // not passed on.
                        DCEventServiceManager.shared.getEventStatusType(app, hashId, new DCEventStatusTypeCallback() {
                            @Override
                            public void onEventStatusType(DCEventStatusType eventStatusType_response) {
                                if (listener != null) {
                                    listener.onGetEventResult(event, null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (listener != null) {
                            listener.onGetEventResult(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(getEventRx);
    }

    public void getMenuInfo(Integer restaurantId, Integer menuId, DCMenusRepositoryGetMenuInfoListener listener) {
        // Uses the same merge pattern as getMenus, but the results gather in fields of this
        // observer. Each call therefore starts empty, and the results of separate calls never mix.
        Disposable getMenuInfoRx = Observable.mergeArray(
                apiClientRx.getMenuRx(restaurantId, menuId),
                apiClientRx.getMenuEventRx(restaurantId, menuId),
                apiClientRx.getMenuDealsRx(restaurantId, menuId),
                apiClientRx.getMenuReviewsRx(restaurantId, menuId)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {

                    private DCMenuModel menu;
                    private List<DCEventMenuModel> events;
                    private List<DCDealItemModel> deals;
                    private List<DCReviewModel> reviews;

                    @Override
                    public void onNext(Object result) {
                        if (result instanceof DCMenuModel) {
                            menu = (DCMenuModel) result;
                            // The observer's own menu field hides the outer one, so the qualified
                            // name is needed to store the menu where getMenu can read it.
                            DCMenusRepository.this.menu = menu;
                        } else  if (result instanceof List) {
                            List<Object> list = (List<Object>) result;
                            // An empty events, deals or reviews list leaves that value null in the
                            // final callback.
                            if (list.isEmpty()) return;
                            if (list.get(0) instanceof DCEventMenuModel) {
                                events = (List<DCEventMenuModel>) result;
                            } else if (list.get(0) instanceof DCDealItemModel) {
                                deals = (List<DCDealItemModel>) result;
                            } else if (list.get(0) instanceof DCReviewModel) {
                                reviews = (List<DCReviewModel>) result;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (listener != null) {
                            // Any results gathered before the failure are dropped from this
                            // callback.
                            listener.onGetMenuInfoResult(null, null, null, null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onGetMenuInfoResult(menu, events, deals, reviews, null);
                        }
                    }
                });
        disposable.add(getMenuInfoRx);
    }

    public void likeReview(Integer reviewId, DCMenusRepositoryLikeReviewListener listener) {
        Disposable likeReviewRx = apiClientRx.likeReviewRx(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCLikeReviewResponse>() {
                    @Override
                    public void onNext(DCLikeReviewResponse result) {
                        // A null response, or one whose status is false, ends without any
                        // callback. For example, status false with liked true is never reported.
                        if (result == null || !result.getStatus()) return;
                        if (listener != null) {
                            listener.onLikeLiveResult(result.getLiked(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onLikeLiveResult(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(likeReviewRx);
    }

    /**
     * Holds the last menu received by getMenuInfo. It is null before the first result and after
     * resetAll.
     */
    private DCMenuModel menu;

    public DCMenuModel getMenu() {
        return menu;
    }

    /**
     * Clears every cached field and cancels a live search, so the next getMenus fetches all four
     * sources again. Other requests still running are not cancelled here and may fill fields again
     * when they complete.
     */
    public void resetAll() {
        popularMenus = null;
        fullMenus = null;
        eventMenus = null;
        timeslots = null;
        country = null;
        if (searchObserver != null && !searchObserver.isDisposed()) {
            searchObserver.dispose();
        }
        currentKeyword = null;
        menu = null;
    }

    /**
     * On success errorMessage is null, though any list, vatDesc or timeslots may still be null. On
     * failure every data argument is null.
     */
    public interface DCMenusRepositoryGetMenusListener {
        void onGetMenusResult(List<DCMenuModel> menus, Map<String, List<DCMenuModel>> fullMenus, List<DCEventMenuModel> events, String vatDesc, DCTimeslotsModel timeslots_response, String errorMessage);
    }

    public interface DCMenusRepositoryGetTimeslotsListener {
        void onGetTimeslotsResult(DCTimeslotsModel timeslots_response, String errorMessage);
    }

    public interface DCMenusRepositorySearchMenusListener {
        void onSearchMenusResult(List<DCMenuModel> menus, String errorMessage);
    }

    public interface DCMenusRepositoryGetEventListener {
        void onGetEventResult(DCEventModel event_response, String errorMessage);
    }

    public interface DCMenusRepositoryGetMenuInfoListener {
        void onGetMenuInfoResult(DCMenuModel menu_response, List<DCEventMenuModel> events_response, List<DCDealItemModel> deals_response, List<DCReviewModel> reviews_response, String errorMessage);
    }

    public interface DCMenusRepositoryLikeReviewListener {
        /**
         * isLiked_response is null on failure. When the status is false or the response is null,
         * this method is not called at all.
         */
        void onLikeLiveResult(Boolean isLiked_response, String errorMessage);
    }
}
