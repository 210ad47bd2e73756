package asia.diningcity.android.fragments.me;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.enums.AppState;
import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import fonts.FontLoader;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import asia.diningcity.android.DCTitleBarFragment;
import asia.diningcity.android.Loader;
import asia.diningcity.android.R;
import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.model.DCMemberInnerMsgModel;
import asia.diningcity.android.model.DCMemberInnerMsgTabModel;
import asia.diningcity.android.model.DCPaginationModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModel;
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory;

import androidx.lifecycle.ViewModelProvider;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Notifications screen: one tab per message category, each tab holding its own paged list. Pages
 * already loaded are kept per tab so switching tabs and scrolling rebuild the list without
 * refetching.
 */
public class DCNotificationsFragment extends DCTitleBarFragment implements ActionViewHolder.ActionListener {

    public View rootView = null;

    public DiningCityRestClient memberApi;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ApiClient           innerMsgApi;

    public DCSmartTabLayout tabLayout;
    public SwipeRefreshLayout refreshLayout;
    public NotificationsAdapter adapter;

    public List<DCMemberInnerMsgTabModel> tabModels;
    public int                selectedTabIndex;

    public       boolean                                            loadingEnabled  = false;
    /**
     * Outer key is the tab id from DCMemberInnerMsgTabModel.getId(). The inner map holds the pages
     * loaded so far for that tab. The entry with the highest current page decides whether more
     * pages exist.
     */
    public final HashMap<Integer, Map<Integer, DCPaginationModel>> paginationByTab = new HashMap<>();
    public       CompositeDisposable                                      disposables     = new CompositeDisposable();
    // The deep-link helper's bag, disposed in onDestroy: the one above is replaced at each start.
    private final CompositeDisposable                                     linkDisposables = new CompositeDisposable();
    public       DeepLinkViewModel                                  viewModel;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // The inflated view is kept across view recreation. On reuse it must first be detached
        // from its old parent, because Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dcnotifications_fragment, container, false);

            // tab layout
            tabLayout = rootView.findViewById(R.id.fragment_notifications_tab);

            refreshLayout = rootView.findViewById(R.id.fragment_notifications_refresh);
            // The same listener type serves pull-to-refresh here, the adapter and tab clicks, so
            // each gets its own instance bound to this fragment.
            refreshLayout.setOnRefreshListener(new NotificationsTabListener(this));
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

            RecyclerView recyclerView = rootView.findViewById(R.id.fragment_notifications_recycler);
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(1);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NotificationsAdapter(this, new NotificationsTabListener(this));
            recyclerView.setAdapter(adapter);

            this.memberApi = DiningCityRestClient.getInstance(getContext());
            this.innerMsgApi = ApiClient.getInstance(getContext());
            this.viewModel = new ViewModelProvider(this, new DeepLinkViewModelFactory(new DeepLinkHelper(AppState.application, linkDisposables))).get(DeepLinkViewModel.class);

            // Runs before any tab data has arrived. With tabModels still null this only hides the
            // tab layout.
            setupTabs();

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Tabs are reloaded every time the view is created, including when the existing rootView
        // is reused.
        loadTabs();

        // Observers are tied to the view lifecycle, so the ones registered on an earlier view are
        // dropped when that view is destroyed.
        this.viewModel.alerts.observe(getViewLifecycleOwner(), new LocalDeepLinkObserver(this));
        this.viewModel.events.observe(getViewLifecycleOwner(), new WebLinkObserver(this));

        return rootView;
    }

    @Override
    public final void onFragmentRefresh() {
        refreshNotifications();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.setupTitleBar(getString(R.string.setup_title_bar), false);

        LayoutInflater inflater = LayoutInflater.from(view.getContext());

        // subscribe now button
        ViewGroup ll = rootView.findViewById(R.id.fragment_notifications_container);
        // With attachToRoot true, inflate returns the root it attached to (ll), not the inflated
        // layout. The button lookup therefore searches the whole container.
        View subscribe = inflater.inflate(R.layout.layout_dcnotifications_fragment_6, ll, true);
        View subscribe_button = subscribe.findViewById(R.id.view_notification_subscribe_button);
        subscribe_button.setOnClickListener(new NotificationsPushClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.color_set_status_bar_color, true, false);
        hideMainTabBar();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The bag is disposed in onStop, so a fresh one is made here. Anything added to it lives
        // from start to the next stop.
        if (this.disposables == null || this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        linkDisposables.dispose();
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    @Override
    public final void onActionClicked() {
        loadMoreNotifications(true);
    }

    /** Opens the voucher a message links to. */
    public final void gotoVoucher(int voucherId) {
        replaceFragment(DCVoucherDetailsFragment.newInstance(voucherId), null, true);
    }

    public final void loadTabs() {
        // A loader is created only when loadingEnabled is false. A null loader means the request
        // runs without one.
        Loader loader = (!loadingEnabled) ? createLoader() : null;

        ApiClient client = innerMsgApi;
        // The client comes from getInstance and keeps params between calls, so they are cleared
        // before each request.
        client.resetParams();
        InnerMsgCategoryObserver observer = (InnerMsgCategoryObserver) client.service.getInnerMsgTab(client.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new InnerMsgCategoryObserver(this, loader));
        this.disposables.add(observer);
    }

    public final void refreshNotifications() {
        // 停止子 SwipeFreshLayout 的 Refreshing 動畫
        refreshLayout.setRefreshing(false);

        if (tabModels != null && !tabModels.isEmpty()) {
            // 刪除當前的資料
            DCMemberInnerMsgTabModel tm = tabModels.get(selectedTabIndex);
            // Only the selected tab's pages are dropped; the map itself stays. The next load for
            // that tab then starts again at page 1.
            Optional.ofNullable(paginationByTab.get(tm.getId())).ifPresent(Map::clear);
        }

        // 重新載入
        loadTabs();
    }

    /**
     * Requests the next page for the selected tab. With no pages loaded it requests page 1. Once
     * the newest page reports currentPage >= totalPages it returns without a request, so repeated
     * calls from the list footer stop at the end.
     */
    public final void loadMoreNotifications(boolean showLoader) {
        if (this.tabModels == null || this.tabModels.isEmpty()) {
            return;
        }

        // 取得目前 adapter 的狀態
        DCMemberInnerMsgTabModel tm = tabModels.get(selectedTabIndex);
        Map<Integer, DCPaginationModel> paginations = paginationByTab.get(tm.getId());
        if (paginations != null && !paginations.isEmpty()) {
            // Descending by current page, so findFirst yields the newest page. get() cannot fail
            // because the map was checked to be non-empty.
            DCPaginationModel currentPagination = paginations.values()
                    .stream()
                    .sorted((first, second) -> second.getCurrentPage() - first.getCurrentPage())
                    .findFirst()
                    .get();

            // 若是前情況能夠判斷沒有其他頁面資料可以取不管是可以新增
            if (currentPagination.getCurrentPage() >= currentPagination.getTotalPages()) {
                return;
            }
        }

        int currentPage = 1;
        if (paginations != null && !paginations.isEmpty()) {
            DCPaginationModel currentpagination = paginations.values()
                    .stream()
                    .sorted((first, second) -> second.getCurrentPage() - first.getCurrentPage())
                    .findFirst()
                    .get();
            // The next page number comes from the newest page's own getNextPage, not from
            // currentPage + 1.
            currentPage = currentpagination.getNextPage();
        }

        Loader loader = showLoader ? createLoader() : null;

        // 請求資料
        ApiClient client = this.innerMsgApi;
        client.resetParams();
        client.putParam(tm.getId(), "inner_msg_category_id");
        client.putParam(currentPage, "page");
        // Ten items per request. For example, three loaded pages give up to 30 rows.
        client.putParam(10, "per_page");
        InnerMsgObserver observer = (InnerMsgObserver) client.service.getInnerMsg(client.headers, client.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new InnerMsgObserver(this, tm, loader));
        this.disposables.add(observer);
    }

    public final void setupTabs() {
        // set visibilities
        if (this.tabModels == null || this.tabModels.isEmpty()) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);

            // set layout manager with directions
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(1);
            tabLayout.setLayoutManager(layoutManager);

            // set content
            tabLayout.setCustomTabView(new TabViewFactory(tabModels));
            // Only the length matters. TabViewFactory ignores the title argument and takes the
            // name from the tab model at the same position.
            tabLayout.setTabTitles(new String[tabModels.size()]);
            tabLayout.setOnTabClickListener(new NotificationsTabListener(this));

            // 設定當前的選中
            updateTabStyle(this.selectedTabIndex, true);
        }
    }

    /**
     * Restyles one tab as active (bold, indicator shown, active badge colours) or inactive. The
     * title typeface changes only when the tab view has an indicator. The badge is styled on its
     * own.
     */
    public final void updateTabStyle(int position, boolean active) {
        Typeface boldSF = FontLoader.load(R.font.notosans_bold, getContext());
        Typeface regularSF = FontLoader.load(R.font.notosans_regular, getContext());

        final View indicator = tabLayout.getTabAt(position).findViewById(R.id.indicator);
        final CFTextView title = tabLayout.getTabAt(position).findViewById(R.id.name);
        if (indicator != null) {
            if (active) {
                title.setTypeface(boldSF);
                indicator.setVisibility(View.VISIBLE);
            } else {
                title.setTypeface(regularSF);
                indicator.setVisibility(View.INVISIBLE);
            }
        }

        // unread badge
        TextView unread = tabLayout.getTabAt(position).findViewById(R.id.unread);
        if (unread != null) {
            if (active) {
                unread.setTypeface(boldSF);
                unread.setBackgroundResource(R.drawable.ic_unread);
                unread.setTextColor(unread.getResources().getColor(R.color.color_set_color_filter_7, null));
            } else {
                unread.setTypeface(regularSF);
                unread.setBackgroundResource(R.drawable.ic_unread_2);
                unread.setTextColor(unread.getResources().getColor(R.color.color_dcnotifications_fragment, null));
            }
        }
    }

    /**
     * Rebuilds the adapter from the selected tab's cached pages. Items are in ascending page
     * order, and hasMore comes from the newest page. For example, pages 1 and 2 of 3 give page 1
     * items, then page 2 items, and hasMore true. With no cached pages the adapter keeps whatever
     * it showed before.
     */
    public final void updateAdapterData() {
        if (tabModels != null && !tabModels.isEmpty()) {
            DCMemberInnerMsgTabModel tm = tabModels.get(selectedTabIndex);
            Map<Integer, DCPaginationModel> paginations = paginationByTab.get(tm.getId());

            if (paginations != null && !paginations.isEmpty()) {
                List<DCMemberInnerMsgModel> items = paginations.values()
                        .stream()
                        .sorted(Comparator.comparingInt(DCPaginationModel::getCurrentPage))
                        .flatMap(e -> ((List<DCMemberInnerMsgModel>) e.getList()).stream())
                        .collect(Collectors.toList());
                DCPaginationModel currentPagination = paginations.values()
                        .stream()
                        .sorted((first, second) -> second.getCurrentPage() - first.getCurrentPage())
                        .findFirst()
                        .get();

                boolean hasMore = currentPagination.getCurrentPage() < currentPagination.getTotalPages();

                adapter.items = items;
                adapter.hasMore = hasMore;
                adapter.notifyDataSetChanged();
            }
        }
    }

    // View Factory
    public static class TabViewFactory implements DCSmartTabLayout.TabViewProvider {

        public final List<DCMemberInnerMsgTabModel> tabs;

        public TabViewFactory(List<DCMemberInnerMsgTabModel> tabs) {
            this.tabs = tabs;
        }

        @Override
        public final View createTabView(int position, ViewGroup container, String title) {
            View convertView = AdapterUtils.inflateLayout(container, R.layout.layout_dcnotifications_fragment_5, container, false);

            DCMemberInnerMsgTabModel tm = this.tabs.get(position);
            TextView textView = convertView.findViewById(R.id.name);
            textView.setText(tm.getName());

            // SET ICON
            ImageView imageView = convertView.findViewById(R.id.icon);
            if (tm.getIcon() != null) {
                Picasso.get().load(tm.getIcon()).into(imageView, null);
            }

            // SET UNREAD MESSAGES
            TextView unreadView = convertView.findViewById(R.id.unread);
            // A missing unread count is treated as 0, which hides the badge.
            int unreadCount = tm.getUnread() != null ? tm.getUnread() : 0;
            unreadView.setTag(unreadCount);
            if (unreadCount > 0) {
                unreadView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params = unreadView.getLayoutParams();
                // The badge width grows with the digit count. One digit and two digits show the
                // number; 100 or more shows "99+". For example, 150 appears as "99+" in the widest
                // badge.
                if (unreadCount < 10) {
                    unreadView.setText(String.valueOf(unreadCount));
                    params.width = unreadView.getResources().getDimensionPixelSize(R.dimen.dimen_width_2);
                } else if (unreadCount < 100) {
                    unreadView.setText(String.valueOf(unreadCount));
                    params.width = unreadView.getResources().getDimensionPixelSize(R.dimen.dimen_width_4);
                } else {
                    unreadView.setText("99+");
                    params.width = unreadView.getResources().getDimensionPixelSize(R.dimen.dimen_width_5);
                }
                unreadView.setLayoutParams(params);
            } else {
                unreadView.setText("");
                unreadView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    // Adapter

    public static class NotificationsAdapter extends RecyclerAdapterBase {

        public interface AdapterCallback {

        }

        public final DCNotificationsFragment fragment;

        public final NotificationsTabListener listener;

        public List<DCMemberInnerMsgModel> items;

        public boolean hasMore;

        public NotificationsAdapter(DCNotificationsFragment fragment, NotificationsTabListener listener) {
            this.fragment = fragment;
            this.listener = listener;
        }

        /**
         * Null items (nothing received yet) gives no rows. An empty list gives one row for the
         * empty message. Otherwise the count is one row per item plus a footer when hasMore is
         * set; for example, 20 items with more pages give 21 rows.
         */
        @Override
        public final int getItemCount() {
            if (items == null) {
                return 0;
            } else if (items.isEmpty()) {
                return 1; // show only an empty message
            } else {
                return items.size() + (hasMore ? 1 : 0);
            }
        }

        /**
         * Only reached with non-null items, since a null list reports zero rows. The footer (type
         * 2) sits at index items.size(), just after the last item.
         */
        @Override
        public final int getItemViewType(int position) {
            if (items.isEmpty()) {
                return 1; // empty
            } else if (hasMore && position == items.size()) {
                return 2; // more
            } else {
                return 0; // item
            }
        }

        @NonNull
        @Override
        public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                View view = inflater.inflate(R.layout.layout_dcnotifications_fragment_4, parent, false);
                return new NotificationViewHolder(view);
            } else if (viewType == 2) {
                View view = inflater.inflate(R.layout.layout_dcnotifications_fragment_2, parent, false);
                return new ActionViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.layout_dcnotifications_fragment_3, parent, false);
                return new MeViewHolder(view);
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                NotificationViewHolder itemHolder = (NotificationViewHolder) holder;

                View itemView = itemHolder.itemView;
                int padding = itemView.getResources().getDimensionPixelSize(R.dimen.dimen_padding);
                // Only the first row gets top padding, so the gap between rows is a single
                // padding.
                itemView.setPadding(padding, position == 0 ? padding : 0, padding, padding);

                // content
                DCMemberInnerMsgModel model = items.get(position);

                CharSequence title = Optional.ofNullable(model)
                        .map(DCMemberInnerMsgModel::getContent)
                        .map(content -> content.getTitle())
                        .orElse("");
                itemHolder.titleView.setText(title);

                CharSequence subtitle = Optional.ofNullable(model)
                        .map(DCMemberInnerMsgModel::getContent)
                        .map(content -> content.getBanner())
                        .map(b -> b.getText())
                        .orElse("");
                itemHolder.subtitleView.setText(subtitle);

                // createdAt must be an ISO date-time string (date and time). Only its date part is
                // shown, in yyyy-MM-dd form.
                String date = (model != null) ? LocalDate.parse(model.getCreatedAt(), DateTimeFormatter.ISO_DATE_TIME).toString() : "";
                itemHolder.dateView.setText(date);

                CharSequence message = Optional.ofNullable(model)
                        .map(DCMemberInnerMsgModel::getContent)
                        .map(content -> content.getMsg())
                        .orElse("");
                itemHolder.bodyView.setText(message);

                String avatar = Optional.ofNullable(model)
                        .map(DCMemberInnerMsgModel::getContent)
                        .map(content -> content.getBanner())
                        .map(b -> b.getImageUrl())
                        .orElse("");
                // An empty image URL hides the avatar but keeps its space. Picasso rejects an
                // empty path, so it is not loaded.
                if (avatar.isEmpty()) {
                    itemHolder.avatarView.setVisibility(View.INVISIBLE);
                } else {
                    itemHolder.avatarView.setVisibility(View.VISIBLE);
                    Picasso.get().load(avatar).into(itemHolder.avatarView, null);
                }

                // read
                boolean read = model != null && model.getRead();
                // A null model counts as unread and shows the dot.
                itemHolder.unreadDot.setVisibility(read ? View.INVISIBLE : View.VISIBLE);

                // arrow
                boolean actionEnabled = !Optional.ofNullable(model).map(DCMemberInnerMsgModel::getContent).map(content -> content.getAction()).orElse("").isEmpty();
                itemHolder.arrowView.setVisibility(actionEnabled ? View.VISIBLE : View.INVISIBLE);

                // click
                itemView.setOnClickListener(new InnerMsgClickListener(this, model));
            } else if (viewType == 2) {
                // Binding the footer starts the next page load, which gives endless scrolling.
                // loadMoreNotifications itself stops once the last page is reached.
                holder.itemView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
                if (hasMore && fragment != null) {
                    fragment.loadMoreNotifications(true);
                }
            }
        }
    }

    public static class NotificationViewHolder extends BaseViewHolder {

        public final TextView  titleView;
        public final TextView  subtitleView;
        public final TextView  dateView;
        public final TextView  bodyView;
        public final ImageView avatarView;
        public final ImageView unreadDot;
        public final ImageView arrowView;

        public NotificationViewHolder(@NonNull View view) {
            super(view);

            titleView = view.findViewById(R.id.item_notifications_title);
            subtitleView = view.findViewById(R.id.item_notifications_subtitle);
            dateView = view.findViewById(R.id.item_notifications_date);
            bodyView = view.findViewById(R.id.item_notifications_body);
            avatarView = view.findViewById(R.id.icon);
            unreadDot = view.findViewById(R.id.item_notifications_unread);
            arrowView = view.findViewById(R.id.item_notifications_arrow);
        }
    }
}
