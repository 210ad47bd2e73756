/*
 * Shows the items of one user collection in a paged, pull-to-refresh list, with a selection mode
 * for deleting chosen items. createContentView builds the view once and keeps rootView for later
 * recreations. When collectionId is set, it also requests the collection's info;
 * loadCollectionItems does nothing until collection holds an id. onLoadData restarts paging from
 * page 1, onActionClicked loads the next page, and bindAdapter pushes the fragment's items,
 * hasMore and selectionMode into the adapter. Page and delete requests go into disposables, which
 * onStop disposes and onResume recreates, while the info request lives in headerDisposables until
 * onDestroy.
 */
package asia.diningcity.android.fragments.me;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.DCMyCollectionItemsAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.model.DCCollectionItemModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AnalyticsEvent;
import callbacks.LoadMoreListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import recyclerview.BaseViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class DCMyCollectionFragment extends DCBaseFragment implements LoadMoreListener, ActionViewHolder.ActionListener {

    public ApiClient apiClient;
    /**
     * Holds page and delete requests. It is replaced in onResume once disposed, because a disposed
     * CompositeDisposable immediately disposes anything added to it afterwards.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds only the collection-info request started in createContentView, so stopping the
     * fragment does not cancel it; it is disposed in onDestroy.
     */
    private final CompositeDisposable headerDisposables = new CompositeDisposable();
    public View rootView;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public RelativeLayout headerLayout, headerContainer, bannerLayout;
    public DCMyCollectionItemsAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public Integer collectionId;
    public DCCollectionModel collection;
    public ArrayList<DCCollectionItemModel> items;
    /**
     * One-based page number sent as "page"; onLoadData resets it to 1 and only onActionClicked
     * advances it.
     */
    public Integer page = 1;
    public final Integer perPage = 10;
    /**
     * isLoading starts true, so onActionClicked ignores load-more taps until something clears the
     * flag.
     */
    public Boolean isLoading = true, hasMore = true;
    public DCSortModel sortOption = null;

    public int pendingCount = 0;
    /**
     * selectionMode is the flag the adapter and openItem read; exitSelectionMode clears both
     * flags, while enterSelectionMode sets only selectionMode.
     */
    public Boolean isSelecting = false, selectionMode = false;
    public LinearLayout bottomBar;
    public ImageView selectIcon;
    public CFTextView selectLabel;

    public int collapseOffset;
    public int lastPosition = -1;
    public RecyclerView.ViewHolder pendingRequest = null;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The view is inflated and wired only on the first call; later calls reuse rootView and
        // just detach it from its old parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_collection, container, false);
            headerContainer = rootView.findViewById(R.id.collection_header_container);
            toolbar = rootView.findViewById(R.id.toolbar);
            // The toolbar becomes the support action bar only when the host is MainActivity; any
            // other host keeps a plain toolbar.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setSupportActionBar(toolbar);
                if (((MainActivity) getActivity()).getSupportActionBar() != null) {
                    ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");
            refreshLayout = rootView.findViewById(R.id.refresh_layout);
            refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            headerLayout = rootView.findViewById(R.id.collection_header_layout);
            bottomBar = rootView.findViewById(R.id.bottom_bar);
            LinearLayout selectButton = rootView.findViewById(R.id.btn_select);
            selectButton.setOnClickListener(new MyCollectionSelectAllListener(this));
            selectIcon = rootView.findViewById(R.id.select_icon);
            selectLabel = rootView.findViewById(R.id.select_label);
            LinearLayout topButton = rootView.findViewById(R.id.btn_top);
            topButton.setOnClickListener(new MyCollectionTopClickListener(this));
            ImageView topIcon = rootView.findViewById(R.id.top_icon);
            CFTextView topText = rootView.findViewById(R.id.top_text);
            bottomBar.setVisibility(View.VISIBLE);

            bannerLayout = rootView.findViewById(R.id.collection_banner_layout);
            final CoordinatorLayout coordinator = rootView.findViewById(R.id.collection_coordinator);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) headerLayout.getLayoutParams();
            // Banner height is 69/108 of the screen width, using integer division. For a 1080 px
            // wide screen that is 690, which gives the header a top margin of 721 and a
            // collapseOffset of 634.
            int bannerHeight = getContext().getResources().getDisplayMetrics().widthPixels * 69 / 108;
            params.topMargin = bannerHeight + 31;
            headerLayout.setVisibility(View.GONE);
            collapseOffset = (bannerHeight - 56);
            recyclerView.addOnScrollListener(new MyCollectionScrollListener(this));
            // items starts empty here; onLoadData clears this list and bindAdapter copies it into
            // a new adapter.
            items = new ArrayList<DCCollectionItemModel>();
            apiClient = ApiClient.getInstance(getContext());

            // Both null and 0 count as no collection, so no info request is made and
            // loadCollectionItems keeps returning early.
            if (collectionId != null && collectionId != 0) {
                // Every request here reads its headers and params from the same ApiClient
                // instance, so they are reset and refilled right before each request.
                apiClient.resetParams();
                apiClient.headers.put("Accept-version", 2);
                headerDisposables.add(apiClient.apiService.getUserCollectionInfoRx(collectionId, apiClient.headers, apiClient.params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CollectionModelObserver(this)));
            }
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public final void onLoadData() {
        // Paging restarts: the list is emptied, page returns to 1, and both flags go true so a
        // load-more tap is ignored meanwhile. Selection mode is switched off without touching the
        // adapter or the bottom bar.
        items.clear();
        page = 1;
        isLoading = hasMore = true;
        selectionMode = false;
        loadCollectionItems();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        if (!headerDisposables.isDisposed()) {
            headerDisposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MatomoTracker.getInstance().trackLabel("DCMyCollectionFragment", AnalyticsEvent.screenUserCollection.id());
        if (collectionId != null) {
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenUserCollection.id(),
                    AnalyticsEvent.screenView.id(),
                    String.format("id: %d", collectionId), null);
        } else {
            MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenUserCollection.id());
        }
        if (disposables != null && disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        hideMainTabBar();
        setStatusBarColor2(R.color.bg_secondary_4, true, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        new Handler(Looper.getMainLooper()).postDelayed(new CollectionToolbarSetup(this), 500);
    }

    public final void loadCollectionItems() {
        // Returns without a request while collection is unset or has no id, so calls made before
        // the info request fills it load nothing.
        if (collection == null || collection.id == null) {
            return;
        }

        Integer id = collection.id;
        // The sort value is sent only when it is non-empty; a null sortOption leaves sort out of
        // the request.
        String sort = sortOption != null ? sortOption.getValue() : null;
        apiClient.resetParams();
        apiClient.headers.put("Accept-version", 2);
        apiClient.params.put("page", page);
        apiClient.params.put("per_page", perPage);
        if (sort != null && !sort.isEmpty()) {
            apiClient.params.put("sort", sort);
        }
        // The request runs on the io scheduler, and its result is delivered on the main thread to
        // CollectionListObserver.
        disposables.add(apiClient.apiService.getUserCollectionRx(id, apiClient.headers, apiClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CollectionListObserver(this)));
    }

    /**
     * Static, working only on the fields of the fragment passed in; it does nothing once that
     * fragment has no context.
     */
    public static void bindAdapter(DCMyCollectionFragment fragment, int oldSize) {
        if (fragment.getContext() == null) {
            return;
        }

        // On the first call, a new adapter receives a copy of items plus hasMore, selectionMode
        // and the fragment as both item and footer target. The RecyclerView then gets a vertical
        // layout manager.
        if (fragment.adapter == null) {
            Context context = fragment.getContext();
            DCMyCollectionItemsAdapter newAdapter = new DCMyCollectionItemsAdapter();
            newAdapter.items = new ArrayList<>();
            newAdapter.editMode = Boolean.FALSE;
            newAdapter.isLoading = false;
            newAdapter.context = context;
            newAdapter.collection = fragment.collection;
            newAdapter.items.addAll(fragment.items == null ? new ArrayList() : fragment.items);
            newAdapter.hasMore = fragment.hasMore;
            newAdapter.editMode = fragment.selectionMode;
            newAdapter.fragment = fragment;
            newAdapter.footerFragment = fragment;
            newAdapter.inflater = LayoutInflater.from(context);
            fragment.adapter = newAdapter;
            fragment.getContext();
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            // Later calls hand the live items to setData. An oldSize of -1, or a list at least as
            // long as oldSize, triggers a full redraw; otherwise an insert starting at
            // items.size() - oldSize + 1 with count oldSize is reported.
            fragment.adapter.setData(fragment.items, fragment.hasMore, fragment.selectionMode);
            if (oldSize == -1 || fragment.items.size() >= oldSize) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.adapter.notifyItemRangeInserted(fragment.items.size() - oldSize + 1, oldSize);
            }
        }
    }

    /**
     * Flips the item's selected flag in place, resends the list to the adapter, and refreshes only
     * that item's row.
     */
    public final void toggleItemSelection(DCCollectionItemModel item) {
        if (items != null && adapter != null) {
            int pos = items.indexOf(item);
            item.setSelected(!item.getSelected());
            adapter.setData(items, hasMore, selectionMode);
            // Position is shifted by one for the header row
            adapter.notifyItemChanged(pos + 1);
        }
    }

    public final void openItem(Object item) {
        if (getContext() == null) {
            return;
        }
        // While selecting, taps do not navigate. Item types other than deals and restaurants are
        // ignored as well.
        if (selectionMode) {
            return;
        }
        if (item instanceof DCDealItemModel) {
            DCDealItemModel model = (DCDealItemModel) item;
            replaceFragment(DCDealFragment.newInstance(model.getId()), "DCDealFragment", true);
        } else if (item instanceof DCRestaurantItemModel) {
            DCRestaurantItemModel model = (DCRestaurantItemModel) item;
            // Restaurants without an id are not opened; deal ids are passed on without this check.
            if (model.getId() == null) {
                return;
            }
            replaceFragment(DCRestaurantFragment.newInstance(model.getId()), "DCRestaurantFragment", true);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels page and delete requests when the fragment stops; onResume replaces the disposed
        // container.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Clears every item's selection, restores the select button's icon and label, and slides
     * bottomBar over 500 ms to a translationY equal to the action bar height. enterSelectionMode
     * animates to the negative of that height, so both set absolute positions rather than moving
     * from the current one.
     */
    public final void exitSelectionMode() {
        if (items == null || adapter == null) {
            return;
        }

        selectionMode = false;
        isSelecting = false;
        for (DCCollectionItemModel item :
                (ArrayList<DCCollectionItemModel>) items) {
            item.setSelected(false);
        }
        adapter.setData(items, hasMore, selectionMode);
        adapter.notifyDataSetChanged();
        selectIcon.setImageResource(R.drawable.list_check);
        selectLabel.setText(R.string.tab_my_collection_select);
        int slideDistance = getResources().getDimensionPixelSize(R.dimen.collection_action_bar_height);
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomBar, "translationY", slideDistance);
        animator.setDuration(500);
        animator.start();
    }

    public final void enterSelectionMode() {
        if (items == null || adapter == null) {
            return;
        }

        // Item selections are left as they are; only the flag, the adapter and the bar position
        // change.
        selectionMode = true;
        adapter.setData(items, hasMore, selectionMode);
        adapter.notifyDataSetChanged();
        int slideDistance = getResources().getDimensionPixelSize(R.dimen.collection_action_bar_height);
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomBar, "translationY", -slideDistance);
        animator.setDuration(500);
        animator.start();
    }

    public final void deleteSelectedItems() {
        // Nothing is sent for an empty list. Otherwise only selected items with a non-null id are
        // collected.
        if (items == null || items.isEmpty() || collection.getId() == null) {
            return;
        }

        ArrayList selectedIds = new ArrayList<Integer>();
        for (DCCollectionItemModel item :
                (ArrayList<DCCollectionItemModel>) items) {
            if (item.getSelected() && item.getId() != null) {
                selectedIds.add(item.getId());
            }
        }

        // No delete request is sent when nothing is selected.
        if (selectedIds.isEmpty()) {
            return;
        }

        Integer id = collection.getId();
        apiClient.resetParams();
        apiClient.headers.put("Accept-version", 2);
        // The selected ids go into the request and also to CollectionDeleteObserver, together with
        // the fragment.
        disposables.add((CollectionDeleteObserver) apiClient.apiService.deleteCollectionItemsRx(id, apiClient.headers, apiClient.params, selectedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CollectionDeleteObserver(this, selectedIds)));
    }

    @Override
    public final void onActionClicked() {
        // Acts only when no load is running and more pages remain. page is advanced before the
        // request, for example from 1 to 2 for the second page.
        if (!isLoading && hasMore) {
            isLoading = true;
            ++page;
            loadCollectionItems();
        }
    }
}
