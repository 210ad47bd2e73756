/*
 * Shows a restaurant's dishes with a search box. onLoadData requests popular menus and the
 * restaurant menu map. It also requests event menus, but only when restaurantId is neither null
 * nor zero. Each response goes to an observer class that holds this fragment. Typed text goes
 * through a debounced PublishSubject to TagDishTextConsumer, and searchMenu sends the current
 * query. updateSections switches the views between the popular and search tabs and keeps one
 * MenuPhotoAdapter, swapping its list. Every subscription goes into one CompositeDisposable
 * cleared in onDestroy, and the inflated root view is cached and reused when the view is
 * recreated.
 */
package asia.diningcity.android.fragments.shared;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.CourseGroupAdapter;
import asia.diningcity.android.adapters.MenuAdapter;
import asia.diningcity.android.adapters.MenuPhotoAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCTagDishFragment extends DCBaseFragment {

    /**
     * Sent as the "q" parameter by searchMenu; a null query is sent as an empty string.
     */
    public String query;

    public CFTextView emptyPopularText, titleText, popularHeader, eventHeader;

    public RecyclerView dishList, eventList, menuPhotoList;

    /**
     * Inflated once on the first createContentView and returned again on later calls, so the
     * fields below keep pointing at the same views.
     */
    public View rootView50;

    /**
     * Passed to every request in onLoadData and searchMenu; null or 0 skips only the event-menu
     * request.
     */
    public Integer restaurantId;

    public Toolbar toolbar;

    public LinearLayout searchLayout;

    public TextView searchHint;

    public ImageView clearButton;

    public CardView searchCard;

    public EditText searchInput;

    public ApiClient restClient;

    /**
     * updateSections treats a null list the same as an empty one for both popular and search
     * results.
     */
    public List popularMenus;
    public List searchMenus;

    public List popularPhotos;

    /**
     * Only its emptiness is read in the shown code, to decide whether the event header and list
     * are visible.
     */
    public Map eventMenus;

    public MenuAdapter eventAdapter;

    public MenuPhotoAdapter menuPhotoAdapter;

    public String lastQuery;

    public final String logTag = "DCTagDishFragment";

    /**
     * Holds the search stream and all request subscriptions so onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean loaded = false;

    public static class Placeholder {
    }

    public CourseGroupAdapter photoAdapter;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up and listeners attached only on the first call; later calls just
        // detach and return the cached view.
        if (rootView50 == null) {

            rootView50 = inflater.inflate(R.layout.dc_tag_dish_layout, container, false);

            toolbar = rootView50.findViewById(R.id.toolbar);

            titleText = rootView50.findViewById(R.id.toolbar_title);

            searchCard = rootView50.findViewById(R.id.cv_dc_dishlist_search_layout);

            LinearLayout inputLayout = rootView50.findViewById(R.id.input_layout);

            searchLayout = rootView50.findViewById(R.id.ll_dc_dishlist_hint_layout);

            searchHint = rootView50.findViewById(R.id.tv_dc_dishlist_hint);

            ImageView searchImage = rootView50.findViewById(R.id.iv_dc_dishlist_search);

            searchInput = rootView50.findViewById(R.id.et_dc_dishlist_input);

            clearButton = rootView50.findViewById(R.id.iv_dc_search_clear);

            emptyPopularText = rootView50.findViewById(R.id.tv_dc_empty_list_text);

            menuPhotoList = rootView50.findViewById(R.id.rv_dc_menu_photos);

            popularHeader = rootView50.findViewById(R.id.tv_dc_suggested_header);

            dishList = rootView50.findViewById(R.id.rv_dc_dish_list);

            eventHeader = rootView50.findViewById(R.id.tv_dc_event_header);

            eventList = rootView50.findViewById(R.id.rv_dc_dish_event_list);

            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationOnClickListener(new TagDishApplyClickListener(this));

            // remove default app title
            toolbar.setTitle(null);

            titleText.setText(R.string.tag_dish_title);

            searchHint.setText(R.string.menu_search_hint);

            searchCard.setOnClickListener(new SearchClearClickListener(this));
            clearButton.setOnClickListener(new TagDishClearClickListener(this)
            );

            DiningCityRestClient.getInstance(getContext());

            restClient = ApiClient.getInstance(getContext());

            // restClient must be assigned before this call because onLoadData reads its service,
            // headers and params.
            onLoadData();

            // Both this watcher and the subject watcher below listen to the same input, each
            // receiving every edit.
            searchInput.addTextChangedListener(new TagDishTextWatcher(this));

            // typed text is pushed into the subject and debounced before searching
            final io.reactivex.rxjava3.subjects.PublishSubject searchSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
            // Both watchers listen to the same input. SearchSubjectTextWatcher feeds the stream
            // subscribed below, separately from TagDishTextWatcher.
            searchInput.addTextChangedListener(new SearchSubjectTextWatcher(searchSubject, searchInput));

            // Example: typing "p", "pi", "piz" with gaps under 300 ms emits only "piz", 300 ms
            // after the last key. If the user then types "a" and deletes it within 300 ms, "piz"
            // comes again and distinctUntilChanged drops it.
            final io.reactivex.rxjava3.disposables.Disposable searchSubscriber = searchSubject
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TagDishTextConsumer(this));

            // Without this, the subject subscription would outlive the fragment, because only the
            // CompositeDisposable is cleared in onDestroy.
            disposables.add(searchSubscriber);

        } else {
            // An Android view can have only one parent, so the cached view must leave its old
            // container before it is returned for a new one.
            if (rootView50.getParent() != null) {
                ((ViewGroup) rootView50.getParent()).removeView(rootView50);
            }
        }
        return rootView50;
    }

    @Override
    public final void onLoadData() {

        // Each request here is preceded by its own prepareRequest call, the same pattern
        // searchMenu follows before adding its "q" parameter.
        restClient.prepareRequest();
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // delivers results where the observers can touch views.
        DisposableObserver popularSubscriber = restClient.service
                .getPopularMenusRx(restaurantId, restClient.headers, restClient.params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TagDishPopularSubscriber(this));

        disposables.add(popularSubscriber);

        restClient.prepareRequest();
        DisposableObserver menuMapSubscriber = restClient.service
                .getRestaurantMenusRx(restaurantId, restClient.headers, restClient.params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DishMapObserver(this));

        disposables.add(menuMapSubscriber);

        // Example: restaurantId 0 or null gives false, so only the popular and menu-map requests
        // run.
        boolean hasEvent = restaurantId != null && (restaurantId != 0);

        if (hasEvent) {
            restClient.prepareRequest();
            DisposableObserver eventSubscriber = restClient.service
                    .getRestaurantEventMenusRx(restaurantId, restClient.headers, restClient.params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new TagListObserver(this));

            disposables.add(eventSubscriber);
        }

    }

    public enum MenuTab {
        popular,
        search
    }

    /**
     * For popular with no popular menus, this hides the empty text, header and dish list. Events
     * and photos are still shown according to their own data, and it returns without touching the
     * adapter. For search with no results, it shows only the empty text and returns. Otherwise the
     * dish list is shown, the popular tab adds its header plus events and photos as available, and
     * the search tab hides them.
     */
    public final void updateSections(MenuTab tab) {
        if (tab == MenuTab.popular) {
            if (popularMenus == null || popularMenus.isEmpty()) {
                emptyPopularText.setVisibility(View.GONE);
                popularHeader.setVisibility(View.GONE);

                dishList.setVisibility(View.GONE);
                if (eventMenus == null || eventMenus.isEmpty()) {
                    eventHeader.setVisibility(View.GONE);
                    eventList.setVisibility(View.GONE);
                } else {
                    eventHeader.setVisibility(View.VISIBLE);
                    eventList.setVisibility(View.VISIBLE);
                }
                if (popularPhotos == null || popularPhotos.isEmpty()) {
                    menuPhotoList.setVisibility(View.GONE);
                } else {
                    menuPhotoList.setVisibility(View.VISIBLE);
                }
                // The adapter still holds whatever list it had before, but the dish list is
                // hidden, so nothing stale is visible.
                return;
            }
        } else if (tab == MenuTab.search) {
            if (searchMenus == null || searchMenus.isEmpty()) {
                emptyPopularText.setVisibility(View.VISIBLE);
                popularHeader.setVisibility(View.GONE);
                eventHeader.setVisibility(View.GONE);
                eventList.setVisibility(View.GONE);
                dishList.setVisibility(View.GONE);
                menuPhotoList.setVisibility(View.GONE);
                return;
            }
        }
        emptyPopularText.setVisibility(View.GONE);

        dishList.setVisibility(View.VISIBLE);

        if (tab == MenuTab.popular) {
            popularHeader.setVisibility(View.VISIBLE);
            if (eventMenus == null || eventMenus.isEmpty()) {
                eventHeader.setVisibility(View.GONE);
                eventList.setVisibility(View.GONE);
            } else {
                eventHeader.setVisibility(View.VISIBLE);
                eventList.setVisibility(View.VISIBLE);
            }

            if (popularPhotos == null || popularPhotos.isEmpty()) {
                menuPhotoList.setVisibility(View.GONE);
            } else {
                menuPhotoList.setVisibility(View.VISIBLE);
            }

        } else {
            eventHeader.setVisibility(View.GONE);
            eventList.setVisibility(View.GONE);
            popularHeader.setVisibility(View.GONE);
            menuPhotoList.setVisibility(View.GONE);
        }

        // The adapter and a vertical layout manager are created on the first non-empty call. Later
        // calls reuse the adapter, so dishList keeps one adapter across tab switches.
        if (menuPhotoAdapter == null) {
            menuPhotoAdapter = new MenuPhotoAdapter(getContext(), tab == MenuTab.popular ? popularMenus : searchMenus, new ReviewMenuSelectCallback(this));

            LinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            dishList.setLayoutManager(layoutManager);
            dishList.setAdapter(menuPhotoAdapter);
        } else {
            // The adapter now holds the same list object, so its later changes show up on the next
            // notifyDataSetChanged.
            menuPhotoAdapter.menus = tab == MenuTab.popular ? popularMenus : searchMenus;
            menuPhotoAdapter.notifyDataSetChanged();
        }

    }

    public final void searchMenu() {
        restClient.prepareRequest();
        // Added after prepareRequest so the query goes into the parameters this request actually
        // uses.
        restClient.params.put("q", query == null ? "" : query);
        Disposable searchSubscriber = (Disposable) restClient.service
                .searchMenu(restaurantId, restClient.headers, restClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TagDishSearchObserver(this));
        disposables.add(searchSubscriber);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the cached view be attached again when createContentView runs for a
        // new container.
        if (rootView50 != null) {
            if (rootView50.getParent() != null) {
                ((ViewGroup) rootView50.getParent()).removeView(rootView50);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenEvent = AnalyticsEvent.screenTagDishToPhoto;
        // String.format prints the restaurant id, e.g. 42 gives "id: 42", and a null id prints
        // "id: null".
        AdapterUtils.applyId(screenEvent, tracker, "DCTagDishFragment").trackEvent(screenEvent.id(),
                AnalyticsEvent.screenView.id(),
                String.format("id: %d", restaurantId), null);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription but leaves the container usable, unlike dispose.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }
}
