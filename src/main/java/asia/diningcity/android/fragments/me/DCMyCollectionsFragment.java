/*
 * Lists the user's collections in a paged list whose adapter also carries a popup menu. Each
 * onResume resets paging, clears cachedItems and rebinds. onActionClicked asks collectionsApi for
 * the next page through a MyCollectionsLoadCallback. bindCollections creates the adapter on its
 * first call; on later calls it replaces collections with a copy of cachedItems before notifying
 * the adapter. The root view is built once in createContentView and reused across view
 * recreations.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.CollectionListAdapter;
import asia.diningcity.android.customs.ActionView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AnalyticsEvent;
import callbacks.LoadMoreListener;
import json.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DCMyCollectionsFragment extends DCBaseFragment implements ActionViewHolder.ActionListener, LoadMoreListener {

    public View rootView;
    public Toolbar toolbar;
    public TextView titleView;
    public RecyclerView recyclerView;
    public CollectionListAdapter adapter;

    /**
     * Raw lists that hold DCCollectionModel once onResume creates them. collections is the list
     * handed to the adapter, and cachedItems is the source that bindCollections copies from.
     */
    public ArrayList collections;
    public ArrayList cachedItems;
    public DiningCityRestClient collectionsApi;

    public Boolean hasMore = true, isLoading = false;
    /**
     * Zero-based counter that onActionClicked pre-increments, so the first fetch asks for page 1.
     */
    public int page = 0;

    public final String logTag = "DCMyCollectionsFragment";

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Built once; later calls reuse rootView and first detach it from its previous parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_collections, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");
            titleView = rootView.findViewById(R.id.menu_title_text_view);
            recyclerView = rootView.findViewById(R.id.collection_list_view);

            collectionsApi = DiningCityRestClient.getInstance(getContext());
            titleView.setText(R.string.my_collections_title);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdapterUtils.applyId(AnalyticsEvent.screenMyCollections, MatomoTracker.getInstance(), "DCMyCollectionsFragment").trackScreen(AnalyticsEvent.screenMyCollections.id());
        hideMainTabBar();
        setStatusBarColor2(R.color.bg_secondary_4, true, false);
        // The lists are created on the first resume only. cachedItems is then cleared on every
        // resume, so the rebind below leaves collections empty with showLoadMore true.
        if (collections == null) {
            collections = new ArrayList<DCCollectionModel>();
            cachedItems = new ArrayList<DCCollectionModel>();
        }
        page = 0;
        hasMore = true;
        isLoading = false;
        cachedItems.clear();
        bindCollections(-1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Toolbar setup is posted to the main thread 500 ms after start.
        new Handler(Looper.getMainLooper()).postDelayed(new MyCollectionsToolbarSetup(this), 500);
    }

    public final void bindCollections(int oldSize) {
        if (getContext() != null) {
            if (adapter == null) {
                Context context = getContext();
                CollectionListAdapter newAdapter = new CollectionListAdapter();
                newAdapter.context = context;
                newAdapter.collections = collections;
                newAdapter.showLoadMore = hasMore;
                // The fragment serves as both collections target and footer load-more listener.
                // The popup menu view and its PopupWindow are created once here and reach rows
                // only through the adapter.
                newAdapter.collectionsFragment = this;
                newAdapter.footerFragment = this;
                newAdapter.service = DiningCityRestClient.getInstance(context);
                ActionView menuView = new ActionView(context);
                menuView.overlayView = View.inflate(context, R.layout.layout_dcmy_collections_fragment, menuView);
                menuView.innerView = (LinearLayout) menuView.overlayView.findViewById(R.id.container_3);
                ((ImageView) menuView.overlayView.findViewById(R.id.dcmy_collections_fragment)).setColorFilter(context.getColor(R.color.color_set_color_filter_2));
                newAdapter.popupController = menuView;
                int popupWidth = context.getResources().getDimensionPixelSize(R.dimen.dimen_popup_width);
                int popupHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen_popup_height);
                PopupWindow popupWindow = new PopupWindow(menuView, popupWidth, popupHeight);
                newAdapter.popup = popupWindow;
                // A non-null transparent background together with setOutsideTouchable lets touches
                // outside the popup dismiss it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                adapter = newAdapter;
                getContext();
                LinearLayoutManager layoutManager = new DCLinearLayoutManager();
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                // Copy the cached collections through a JSON round trip
                JsonSerializer serializer = new JsonSerializer();
                // The round trip yields new DCCollectionModel objects, so collections does not
                // share instances with cachedItems.
                List<DCCollectionModel> cached = (List<DCCollectionModel>) serializer.fromJson(serializer.toJson(cachedItems), new TypeToken<List<DCCollectionModel>>() {
                }.getType());
                collections.clear();
                collections.addAll(cached);
                adapter.collections = collections;
                adapter.showLoadMore = hasMore;
                // An oldSize of -1, an unchanged size, or the last page (its load-more row goes)
                // redraws every row.
                if (oldSize == -1 || collections.size() == oldSize || !hasMore) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Otherwise rows are reported inserted from collections.size() - oldSize + 1
                    // for oldSize rows; for example, growing from 10 to 20 gives start 11 and
                    // count 10.
                    adapter.notifyItemRangeInserted(collections.size() - oldSize + 1, oldSize);
                }
            }
        }
    }

    @Override
    public final void onActionClicked() {
        // Ignored while a fetch is running or when no pages remain. isLoading is set before the
        // request, so repeated taps do not fetch twice.
        if (!isLoading && hasMore) {
            isLoading = true;
            collectionsApi.fetchCollections(++page, new MyCollectionsLoadCallback(this));
        }
    }
}
