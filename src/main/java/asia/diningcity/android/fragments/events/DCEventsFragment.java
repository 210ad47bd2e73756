/*
 * Shows a paged, pull-to-refresh list of events for the current region, and sends deep links that
 * arrive on an activity-scoped event bus to an event, collection or restaurant screen. initialize
 * resets the paging state, bumps a request generation and clears the list, then getEvents fetches
 * the page that follows the events already held. Any response from an older generation is dropped,
 * so a refresh discards late answers. setEvents builds the adapter on the first data and later
 * refreshes all rows or inserts only the appended range. The adapter's load-more row calls back
 * into onLoadMore, which fetches only while the last page was full.
 */
package asia.diningcity.android.fragments.events;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.DCEventAdapter;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import app.enums.DeepLinkTarget;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.global.DCNavigationItemType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCDeepLinkParamModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.rest.ApiClientSpecial;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listeners so the adapter can report row clicks and load-more requests back to
 * this fragment.
 */
public class DCEventsFragment extends DCBaseFragment implements DCEventAdapter.DCEventListener, DCLoadMoreViewHolder.DCLoadMoreListener {

    View rootView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ApiClientSpecial apiClientSpecial;
    DCEventBusViewModel<Object> eventBus;
    Observer<Object> eventBusObserver;
    /**
     * Each initialize increments this counter; getEvents captures it, and a callback whose
     * captured value differs is ignored.
     */
    int requestGeneration = 0;

    List<DCEventModel> events;
    DCEventAdapter adapter;
    /**
     * True only while the last page returned exactly 20 items; it is handed to the adapter
     * together with the items.
     */
    Boolean shouldLoadMore = true;
    /**
     * Guards against overlapping fetches; it is cleared by both callbacks of the current
     * generation and by initialize.
     */
    Boolean isLoading = false;

    final String TAG = DCEventsFragment.class.getSimpleName();

    public static DCEventsFragment getInstance() {
        return new DCEventsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and wired up only on the first call. Later calls reuse the cached
        // view and detach it from its old parent first, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_events, container, false);
            swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initialize();
                }
            });
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            apiClientSpecial = ApiClientSpecial.getInstance(getContext(), ApiClientSpecial.DCSpecialBaseUrl.week.id());
            // The ViewModel is scoped to the activity, so this bus is shared with other screens
            // hosted by the same activity.
            eventBus = new ViewModelProvider(getActivity()).get(DCEventBusViewModel.class);
            eventBusObserver = new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    // The observer is bound to the activity's lifecycle rather than the
                    // fragment's, so it can fire while the fragment has no context; in that case
                    // nothing happens.
                    if (getContext() == null) {
                        return;
                    }
                    if (!(value instanceof DCDeepLinkParamModel)) {
                        return;
                    }
                    DCDeepLinkParamModel paramModel = (DCDeepLinkParamModel)value;
                    // The deep link's content selects the target screen. Any other target falls to
                    // default and leaves the value on the bus.
                    DeepLinkTarget deepLinkType = DeepLinkTarget.fromId(paramModel.getContent());
                    switch (deepLinkType) {
                        case events:
                        {

                            DCEventFragment eventFragment = DCEventFragment.getInstance(paramModel.getId());
                            replaceFragment(eventFragment, DCEventFragment.class.getSimpleName(), true);
                            // The value is cleared after handling because LiveData replays its
                            // last value to new observers, which would navigate again.
                            eventBus.setEventBusValue(null);
                            dismissHud();
                        }
                        break;
                        case eventCollections:
                        {
                            // A stub event that carries only the project id. Its theme comes from
                            // the JSON in extraInfo.
                            DCEventModel eventModel = new DCEventModel();
                            eventModel.setProject(paramModel.getId());
                            try {
                                Gson gson = new Gson();
                                DCThemeModel themeModel = gson.fromJson(paramModel.getExtraInfo(), DCThemeModel.class);
                                eventModel.setTheme(themeModel);
                            } catch (Exception e) {
                                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                                // Fall back to the theme of an already loaded event with the same project
                                if (events != null) {
                                    for (DCEventModel item: events) {
                                        if (item.getProject() != null && eventModel.getProject() != null && item.getProject().equals(eventModel.getProject())) {
                                            eventModel.setTheme(item.getTheme());
                                            break;
                                        }
                                    }
                                }
                            } finally {
                                // This runs whether or not parsing succeeded. Booking is the
                                // default, a voucher flag overrides it, and two set flags give
                                // both. For example, needBooking true with needVoucher false gives
                                // booking, and both true gives total 2, so both.
                                DCEventVoucherBookingType type = DCEventVoucherBookingType.booking;
                                int total = 0;
                                if (eventModel.getNeedBooking() != null && eventModel.getNeedBooking()) {
                                    type = DCEventVoucherBookingType.booking;
                                    total ++;
                                }
                                if (eventModel.getNeedVoucher() != null && eventModel.getNeedVoucher()) {
                                    type = DCEventVoucherBookingType.voucher;
                                    total++;
                                }
                                if (total == 2) {
                                    type = DCEventVoucherBookingType.both;
                                }
                                DCEventRestaurantsListFragment eventRestaurantsFragment = DCEventRestaurantsListFragment.getInstance(
                                        DCEventRestaurantsListFragment.DCEventRestaurantsScreenType.collectionItem,
                                        type,
                                        eventModel, paramModel.getSubId(), null, null
                                );
                                replaceFragment(eventRestaurantsFragment, true);
                            }
                            dismissHud();
                            eventBus.setEventBusValue(null);
                        }
                        break;
                        case restaurant:
                        {
                            // Both ids are required. id is parsed as the restaurant id and subId
                            // is the event project. A non-numeric id returns without navigating
                            // and without clearing the bus.
                            if (paramModel.getSubId() != null && paramModel.getId() != null) {
                                int id = 0;
                                try {
                                    id = Integer.valueOf(paramModel.getId());
                                } catch (Exception e) {
                                    return;
                                }
                                DCEventModel eventModel = new DCEventModel();
                                eventModel.setProject(paramModel.getSubId());
                                if (events != null) {
                                    for (DCEventModel item: events) {
                                        if (item.getProject() != null && eventModel.getProject() != null && item.getProject().equals(eventModel.getProject())) {
                                            // When a loaded event matches the project, it replaces
                                            // the stub, so the restaurant screen gets the full
                                            // event.
                                            eventModel = item;
                                            break;
                                        }
                                    }
                                }
                                try {
                                    Gson gson = new Gson();
                                    DCThemeModel themeModel = gson.fromJson(paramModel.getExtraInfo(), DCThemeModel.class);
                                    // Gson returns null for null input, so only a parsed theme
                                    // overrides the event's existing one.
                                    if (themeModel != null) {
                                        eventModel.setTheme(themeModel);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                                }
                                DCEventRestaurantFragment restaurantFragment = DCEventRestaurantFragment.getInstance(
                                        eventModel, id
                                );
                                replaceFragment(restaurantFragment, DCEventRestaurantFragment.class.getSimpleName(), true);
                                dismissHud();
                                eventBus.setEventBusValue(null);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            };
            // The activity is the lifecycle owner here, so onDestroy must remove this observer
            // explicitly.
            eventBus.getEventBusValue().observe(getActivity(), eventBusObserver);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on resume only when the feed tab is the current one.
        if (DCShared.currentTabIndex == DCNavigationItemType.feed.id()) {
            initialize();
            setStatusBarColor2(R.color.colorBackground,false, false);
            showBottomNavigationBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its container so the next onCreateView can attach it
        // again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // The adapter owns timers that have to be stopped before the fragment goes away.
            adapter.stopTimers();
        }
        if (eventBus != null && eventBusObserver != null) {
            // Without this, the activity-bound observer would keep firing and would keep holding
            // this fragment after it is destroyed.
            eventBus.getEventBusValue().removeObserver(eventBusObserver);
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        if (DCShared.currentTabIndex == DCNavigationItemType.feed.id()) {
            setStatusBarColor2(R.color.colorBackground,false, false);
            showBottomNavigationBar();

        }
        // Unlike onResume, the reload here runs whatever tab is current; only the bar styling
        // depends on the feed tab.
        initialize();
    }

    @Override
    public void onEventClicked(int position) {
        // This bounds check covers a position that has gone stale after a refresh cleared the
        // list.
        if (events != null && events.size() > position) {
            DCEventFragment eventFragment = DCEventFragment.getInstance(events.get(position).getProject());
            replaceFragment(eventFragment, DCEventFragment.class.getSimpleName(), true);
        }
    }

    @Override
    public void onLoadMore() {
        loadMoreEvents();
    }

    private void initialize() {
        if (getContext() == null) {
            return;
        }
        shouldLoadMore = true;
        isLoading = false;
        // Bumping the generation invalidates any request still in flight. Resetting isLoading
        // keeps that pending request from blocking the new fetch.
        requestGeneration++;
        if (events == null) {
            events = new ArrayList<>();
        }
        events.clear();
        swipeRefreshLayout.setRefreshing(true);
        getEvents();
    }

    private void getEvents() {
        if (getContext() == null) {
            return;
        }
        // A call that arrives during a fetch is dropped, not queued; only the spinner is kept
        // visible.
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(true);
            return;
        }
        isLoading = true;
        final int generation = requestGeneration;
        DCRegionModel regionModel = DCPreferencesUtils.getCurrentRegion(getContext());
        // Falls back to a fixed region keyword when no region is stored.
        String region = regionModel == null ? "shanghai" : regionModel.getKeyword();
        // Only full pages of 20 keep paging on, so the next page follows the events held.
        apiClientSpecial.getEvents(region, events.size() / 20 + 1, new DCResponseCallback<List<DCEventModel>>() {
            @Override
            public void onSuccess(List<DCEventModel> result) {
                // Ignores a response to a request made before the latest refresh.
                if (generation != requestGeneration) {
                    return;
                }
                Log.d(TAG, String.valueOf(result));
                if (result != null) {
                    // A page of exactly 20 means more may follow. A shorter or empty page stops
                    // paging.
                    shouldLoadMore = result.size() == 20;
                    events.addAll(result);
                    // Passes the number of appended rows so setEvents can notify just that range.
                    setEvents(result.size());
                } else {
                    shouldLoadMore = false;
                }
                // The callback may arrive after the fragment has detached, so the spinner is
                // touched only while a context exists.
                if (getContext() != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                isLoading = false;
            }

            @Override
            public void onFailure(String errorMessage) {
                if (generation != requestGeneration) {
                    return;
                }
                // On failure, shouldLoadMore is left as it was, so a later load-more call can
                // retry the same page.
                Log.e(TAG, errorMessage);
                if (getContext() != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                isLoading = false;
            }
        });
    }

    private void setEvents(int count) {
        if (getContext() == null) {
            return;
        }
        if (events == null) {
            return;
        }

        // The first data creates the layout manager and the adapter, and hands the adapter the
        // same events list this fragment keeps appending to.
        if (adapter == null) {
            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            DCEventAdapter eventAdapter = new DCEventAdapter((BaseActivity)getActivity(), events, shouldLoadMore, this, this);
            adapter = eventAdapter;
            recyclerView.setAdapter(adapter);
        } else {
            // When the list holds only this response (the first page after a refresh), every row
            // is rebound; this also clears old rows when an empty first page arrives. Otherwise
            // the new rows are the last count entries: for example, 20 held plus 20 arrived
            // inserts 20 rows at position 20.
            if (events.size() == count) {
                adapter.setItems(events, shouldLoadMore);
                adapter.notifyDataSetChanged();
            }
            else {
                adapter.setItems(events, shouldLoadMore);
                adapter.notifyItemRangeInserted(events.size() - count, count);
            }

        }
    }

    private void loadMoreEvents() {
        // Once a short page has arrived, further load-more calls do nothing until a refresh resets
        // the flag.
        if (!shouldLoadMore) {
            return;
        }
        getEvents();
    }

}
