/*
 * Builds the home screen list from several data sources. rebuildItems flattens the event config, a
 * banner marker, featured items, a shortcut marker, the collections and a load-more marker into
 * displayItems, and getItemViewType maps each entry to a ViewType by its class. onCreateViewHolder
 * inflates one layout per type, and onBindViewHolder fills it in: for the banner row it wires the
 * pager, a three-second auto-scroll timer and exposure tracking, and for a collection row it sets
 * up a nested card list. updateData swaps in new data, refills the shared banner list in place and
 * rebuilds the rows. Taps and scrolls report back through the fragment callbacks.
 */
package asia.diningcity.android.adapters.home;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsEvent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.DealCategoryAdapter;
import asia.diningcity.android.adapters.ShortcutsViewHolder;
import asia.diningcity.android.customs.AlternatingSpacingDecoration;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCViewPager;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCBannerModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.ValueViewModel;

import app.enums.ContentType2;

import androidx.lifecycle.ViewModelProvider;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import maps.MapUtils;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating, for resources, as the UI-thread target of timer work and as the
     * ViewModel owner. The constructor casts it to AppCompatActivity, so any other
     * FragmentActivity throws ClassCastException.
     */
    public final FragmentActivity activity;
    public final String logTag = HomeAdapter.class.getSimpleName();
    public DCHomeFragment fragment;
    public DCProjectConfigModel projectConfig;
    public final DCHomeFragment collectionCallback;
    public final DCHomeFragment bannerCallback;
    public final DCHomeFragment loadMoreCallback;
    public final DCHomeFragment reservationCallback;
    public final DCHomeFragment eventCallback;
    public final DCHomeFragment shortcutCallback;
    /**
     * This is the same list object that BannerPagerAdapter holds. updateData refreshes it with
     * clear and addAll rather than replacing it, so the pager sees new banners through its
     * existing reference.
     */
    public final List banners;
    public List shortcuts;
    public ArrayList collections;
    public List featuredItems;
    public List reservations;
    public List eventBookings;
    public final LayoutInflater layoutInflater;
    /**
     * When true, rebuildItems appends a Boolean marker that becomes the load-more row.
     */
    public Boolean hasMore;
    /**
     * The flat row list; the class of each entry decides that row's view type.
     */
    public ArrayList displayItems;
    /**
     * The page the auto-scroll timer moves to next, or -1 when there are no banners.
     */
    public int bannerIndex = 0;
    /**
     * The collection scroll listeners set this before opening a collection, and only updateData
     * clears it.
     */
    public Boolean loadingMore = false;
    /**
     * Cancelled before every replacement and when updateData sees changed banners, so an earlier
     * timer does not keep running beside a new one.
     */
    public Timer bannerTimer;
    /**
     * Created on the first banner bind and reused afterwards; its absence is the only case that
     * resets bannerIndex to 0.
     */
    public BannerPagerAdapter bannerAdapter;
    public final ValueViewModel viewModel;

    /**
     * Holds the keys of banners already reported as exposed; banner 12 at page 0 gives the key
     * "12-0". updateData clears the set when the banner ids change.
     */
    public final HashSet<String> exposedBannerKeys = new HashSet<>();

    public HomeAdapter(
            FragmentActivity activity,
            DCHomeFragment fragment,
            DCProjectConfigModel projectConfig,
            DCEventBookingInfoModel homeEvent,
            ArrayList displayItems,
            List reservations,
            List eventBookings,
            ArrayList collections,
            List banners,
            List shortcuts,
            List featuredItems,
            Boolean hasMore,
            DCHomeFragment collectionCallback,
            DCHomeFragment bannerCallback,
            DCHomeFragment loadMoreCallback,
            DCHomeFragment shortcutCallback,
            DCHomeFragment reservationCallback,
            DCHomeFragment eventCallback) {
        super();
        this.activity = activity;
        this.fragment = fragment;
        this.projectConfig = projectConfig;
        this.reservations = reservations;
        this.eventBookings = eventBookings;
        this.collections = collections;
        this.banners = banners;
        this.shortcuts = shortcuts;
        this.featuredItems = featuredItems;
        this.hasMore = hasMore;
        this.collectionCallback = collectionCallback;
        this.bannerCallback = bannerCallback;
        this.loadMoreCallback = loadMoreCallback;
        this.shortcutCallback = shortcutCallback;
        this.reservationCallback = reservationCallback;
        this.eventCallback = eventCallback;
        this.layoutInflater = LayoutInflater.from(this.activity);

        // rebuildItems reads the data fields assigned above, so it has to run after them.
        this.rebuildItems();

        // The ViewModel is scoped to the activity, so every fragment of that activity gets the
        // same ValueViewModel instance.
        this.viewModel = new ViewModelProvider((AppCompatActivity) this.activity).get(ValueViewModel.class);
    }

    // Reports a banner exposure once per banner id and position
    public static void trackBannerExposure(HomeAdapter adapter, int position) {
        List bannerListList = adapter.banners;
        // A null list or a position outside 0..size-1 returns without reporting anything.
        if (bannerListList != null && position >= 0 && position < bannerListList.size()) {
            DCBannerModel banner = (DCBannerModel) bannerListList.get(position);
            if (banner != null) {
                String bannerId = banner.getId() + "-" + position;
                // HashSet.add returns false for a key that is already present, so each id-position
                // pair is tracked once until the set is cleared.
                if (adapter.exposedBannerKeys.add(bannerId)) {
                    Integer bannerTemplateId = banner.getId();
                    Integer pos = Integer.valueOf(position);

                    // The event properties start from the shared base set; banner_id and position
                    // are added before the exposure event is tracked.
                    LinkedHashMap properties = MapUtils.toLinkedHashMap(AnalyticsEvent.baseProperties());
                    AnalyticsEvent.putProperty(properties, "banner_id", bannerTemplateId);
                    AnalyticsEvent.putProperty(properties, "position", pos);
                    AnalyticsEvent.track(properties, "homepage_dc_banner_exposure");
                }
            }
        }
    }

    // Item count
    @Override
    public final int getItemCount() {
        // A null displayItems counts as zero rows; rebuildItems keeps the list non-null once it
        // has run.
        if (this.displayItems == null) {
            return 0;
        }
        return this.displayItems.size();
    }

    // View type of the row at the given position
    @Override
    public final int getItemViewType(int position) {
        // The single DCBannerModel and DCShortcutModel entries stand for the whole banner and
        // shortcut rows. Any entry that matches no listed class, such as the Boolean load-more
        // marker, falls through to TYPE_LOAD_MORE.
        Object item = this.displayItems.get(position);
        if (item instanceof DCProjectConfigModel) {
            return ViewType.TYPE_EVENT.getValue();
        } else if (item instanceof DCBannerModel) {
            return ViewType.TYPE_BANNER.getValue();
        } else if (item instanceof DCReservationModel) {
            return ViewType.TYPE_BOOKING_SHORTCUT.getValue();
        } else if (item instanceof DCShortcutModel) {
            return ViewType.TYPE_SHORTCUT.getValue();
        } else if (item instanceof DCCollectionModel) {
            return ViewType.TYPE_ITEM.getValue();
        } else {
            return ViewType.TYPE_LOAD_MORE.getValue();
        }
    }

    // Binds the row at the given position
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case has its own try/catch and this outer one catches the rest. A failing row
        // prints a stack trace and stays partly bound instead of breaking the whole list.
        try {
            // The type is recomputed from displayItems, and each case checks the item's class
            // again before casting.
            ViewType viewType = ViewType.fromId(this.getItemViewType(position));

            switch (viewType) {


                case TYPE_BOOKING_SHORTCUT: {
                    try {
                        Object bookingShortcutData = this.displayItems.get(position);
                        if (bookingShortcutData instanceof DCReservationModel) {
                            DCReservationModel booking = (DCReservationModel) bookingShortcutData;
                            ReservationViewHolder reservationHolder = (ReservationViewHolder) holder;
                            reservationHolder.bind(this.reservationCallback, booking);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case TYPE_EVENT: {
                    try {
                        Object eventCardData = this.displayItems.get(position);
                        if (eventCardData instanceof DCProjectConfigModel) {
                            DCProjectConfigModel event = (DCProjectConfigModel) eventCardData;
                            EventCardViewHolder eventCardViewHolder = (EventCardViewHolder) holder;
                            eventCardViewHolder.bind(this.fragment, event, this.reservations, this.eventBookings, this.eventCallback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case TYPE_BANNER: {
                    try {
                        // A rebind of the banner row stops the previous auto-scroll first, so two
                        // timers never advance the pager together.
                        if (this.bannerTimer != null) {
                            this.bannerTimer.cancel();
                        }
                        BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                        List bannerList = this.banners;

                        // The pager adapter is built once. Later binds give it the current list
                        // and notify it, and re-attach it only when this holder's pager has no
                        // adapter yet, for example on a newly created banner holder.
                        if (this.bannerAdapter == null) {
                            // bannerIndex restarts at 0 only together with a new pager adapter;
                            // rebinds keep the page the timer had reached.
                            this.bannerIndex = 0;
                            BannerClickListener clickListener = new BannerClickListener(this);

                            BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
                            pagerAdapter.context = this.activity;
                            pagerAdapter.banners = bannerList;
                            pagerAdapter.clickListener = clickListener;
                            pagerAdapter.inflater = LayoutInflater.from(this.activity);
                            this.bannerAdapter = pagerAdapter;
                            bannerHolder.viewPager.setAdapter(this.bannerAdapter);
                        } else {
                            BannerPagerAdapter adapterBlock = (BannerPagerAdapter) bannerHolder.viewPager.getAdapter();
                            if (adapterBlock != null) {
                                adapterBlock.banners = bannerList;
                                adapterBlock.notifyDataSetChanged();
                            } else {
                                this.bannerAdapter.banners = bannerList;
                                bannerHolder.viewPager.setAdapter(this.bannerAdapter);
                            }
                        }
                        // The listeners are cleared before b registers a fresh PageChangeListener for
                        // this holder.
                        bannerHolder.viewPager.clearOnPageChangeListeners();
                        bannerHolder.viewPager.b(new PageChangeListener(this, bannerHolder));

                        // Posting defers the exposure check until the queued message runs after
                        // this bind, when isShown reflects whether the row is actually on screen.
                        bannerHolder.itemView.post(new AutoScrollRunnable(this, bannerHolder));
                        // No timer starts for a null or empty banner list, so the pager stays
                        // still.
                        if (bannerList != null && bannerList.size() > 0) {
                            if (this.bannerTimer != null) {
                                this.bannerTimer.cancel();
                                this.bannerTimer = null;
                            }
                            this.bannerTimer = new Timer();
                            // The first advance comes after 3000 ms and then every 3000 ms on the
                            // Timer's own thread; the task hands each page change back to the UI
                            // thread.
                            this.bannerTimer.schedule(new BannerAutoScrollTask(this, bannerHolder), 3000, 3000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case TYPE_SHORTCUT: {
                    try {
                        // The shortcut row reads the full shortcuts list; its DCShortcutModel
                        // entry in displayItems only marks where the row goes.
                        ShortcutsViewHolder shortcutHolder = (ShortcutsViewHolder) holder;
                        shortcutHolder.bindShortcuts(this.fragment, this.shortcuts, this.shortcutCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case TYPE_ITEM: {
                    try {
                        CollectionViewHolder collectionHolder = (CollectionViewHolder) holder;
                        Object collectionData = this.displayItems.get(position);
                        if (collectionData instanceof DCCollectionModel) {
                            DCCollectionModel collection = (DCCollectionModel) collectionData;
                            collectionHolder.titleText.setText(collection.getName());

                            // Tapping "more" opens this collection through the same callback that
                            // the scroll listeners use.
                            collectionHolder.moreText.setOnClickListener(new CollectionClickListener(this, collection));
                            // A recycled holder still carries listeners bound to the collection it
                            // showed before. Clearing them first stops a scroll here from opening
                            // that older collection.
                            collectionHolder.itemsList.clearOnScrollListeners();

                            if (collection.getItemType() != null) {
                                // The collection's item type chooses the nested adapter, the
                                // layout manager and the decorations. With a null item type, only
                                // the title and the "more" tap are set.
                                ContentType2 itemType = ContentType2.fromId(collection.getItemType());

                                int spacing;
                                switch (itemType) {
                                    case restaurant: {
                                        List items = collection.items;
                                        HomeRestaurantCardAdapter adapter = new HomeRestaurantCardAdapter(this.activity, items, this.collectionCallback);

                                        collectionHolder.itemsList.setAdapter(adapter);
                                        DCLinearLayoutManager layout = new DCLinearLayoutManager();
                                        // Orientation 0 lays the cards out in a single sideways
                                        // strip, which is what the listener's
                                        // canScrollHorizontally check relies on.
                                        layout.setOrientation(0);
                                        collectionHolder.itemsList.setLayoutManager(layout);

                                        // Decorations left on this recycled list by an earlier
                                        // bind, such as the grid spacing of a section row, would
                                        // otherwise stay, so all of them are removed.
                                        while (collectionHolder.itemsList.getItemDecorationCount() > 0) {
                                            collectionHolder.itemsList.removeItemDecorationAt(0);
                                        }
                                        collectionHolder.moreText.setVisibility(View.VISIBLE);

                                        // Restaurant rows get DealScrollListener, which opens the
                                        // collection when the strip is scrolled to its right end.
                                        collectionHolder.itemsList.addOnScrollListener(new DealScrollListener(this, collectionHolder, collection));
                                        break;
                                    }
                                    case deal: {
                                        List items = collection.items;
                                        // Deal collections are set up like the restaurant case,
                                        // using the deal card adapter and
                                        // CollectionScrollListener.
                                        HomeDealCardAdapter adapter = new HomeDealCardAdapter(this.activity, items, this.collectionCallback);

                                        collectionHolder.itemsList.setAdapter(adapter);
                                        DCLinearLayoutManager layout = new DCLinearLayoutManager();
                                        layout.setOrientation(0);
                                        collectionHolder.itemsList.setLayoutManager(layout);

                                        while (collectionHolder.itemsList.getItemDecorationCount() > 0) {
                                            collectionHolder.itemsList.removeItemDecorationAt(0);
                                        }
                                        collectionHolder.moreText.setVisibility(View.VISIBLE);

                                        collectionHolder.itemsList.addOnScrollListener(new CollectionScrollListener(this, collectionHolder, collection));
                                        break;
                                    }
                                    case section: {
                                        List items = collection.items;
                                        // Section collections show deal categories in a two-column
                                        // grid and report taps through bannerCallback instead of
                                        // collectionCallback.
                                        DealCategoryAdapter adapter = new DealCategoryAdapter(this.activity, items, this.bannerCallback);
                                        collectionHolder.itemsList.setAdapter(adapter);
                                        int spanCount = 2;
                                        collectionHolder.itemsList.setLayoutManager(new DCGridLayoutManager(spanCount));
                                        // This tells RecyclerView that adapter changes do not
                                        // change the list's own size, so it can skip re-measuring
                                        // the list on updates.
                                        collectionHolder.itemsList.setHasFixedSize(true);
                                        while (collectionHolder.itemsList.getItemDecorationCount() > 0) {
                                            collectionHolder.itemsList.removeItemDecorationAt(0);
                                        }

                                        // dp_10 is converted to whole pixels for the device
                                        // density and passed to the spacing decoration.
                                        spacing = this.activity.getResources().getDimensionPixelSize(R.dimen.dp_10);
                                        collectionHolder.itemsList.addItemDecoration(new AlternatingSpacingDecoration(spacing));
                                        // INVISIBLE hides the "more" text but keeps its space in
                                        // the header. No scroll listener is added here, so a
                                        // section grid never opens its collection by scrolling.
                                        collectionHolder.moreText.setVisibility(View.INVISIBLE);
                                        break;
                                    }

                                    default: {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }

                case TYPE_LOAD_MORE: {
                    try {
                        if (this.loadMoreCallback != null) {
                            // Binding the load-more row is itself the request for the next page.
                            // It fires each time the row is bound, including when it scrolls back
                            // into view.
                            this.loadMoreCallback.onActionClicked();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Creates the view holder for the given view type
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown type id falls back to TYPE_LOAD_MORE and ends up in the default case below.
        ViewType type = ViewType.fromId(viewType);
        LayoutInflater inflater = this.layoutInflater;
        RecyclerView.ViewHolder holder;

        switch (type) {
            case TYPE_EVENT: {
                View view = inflater.inflate(R.layout.event_card, parent, false);

                holder = new EventCardViewHolder(view);
                break;
            }
            case TYPE_BANNER: {
                View view = inflater.inflate(R.layout.annotation_card, parent, false);
                BannerViewHolder bannerHolder = new BannerViewHolder(view);
                // The banner and collection holders have their child views looked up once here, so
                // onBindViewHolder only sets content.
                bannerHolder.viewPager = view.findViewById(R.id.view_pager);
                bannerHolder.pageIndicator = view.findViewById(R.id.page_indicatorView);
                holder = bannerHolder;
                break;
            }

            case TYPE_ITEM: {
                View view = inflater.inflate(R.layout.item_card, parent, false);
                CollectionViewHolder collectionHolder = new CollectionViewHolder(view);
                collectionHolder.titleText = view.findViewById(R.id.title_text);
                collectionHolder.moreText = view.findViewById(R.id.more_text);
                collectionHolder.itemsList = view.findViewById(R.id.items_list);
                holder = collectionHolder;
                break;
            }
            case TYPE_SHORTCUT: {
                View view = inflater.inflate(R.layout.shortcuts_card, parent, false);
                holder = new ShortcutsViewHolder(view);
                break;
            }

            case TYPE_BOOKING_SHORTCUT: {
                View view = inflater.inflate(R.layout.booking_shortcut_card, parent, false);
                ReservationViewHolder bookingHolder = new ReservationViewHolder(view);

                bookingHolder.context = view.getContext();
                bookingHolder.card = view.findViewById(R.id.conain);
                bookingHolder.statusText = view.findViewById(R.id.status_text);
                bookingHolder.actionText = view.findViewById(R.id.action_text);
                bookingHolder.checkButton = view.findViewById(R.id.check_btn);
                bookingHolder.statusContainer = view.findViewById(R.id.status_layout);
                bookingHolder.statusIcon = view.findViewById(R.id.icon_image);
                bookingHolder.restaurantNameText = view.findViewById(R.id.name_text);
                bookingHolder.timeText = view.findViewById(R.id.time_text);

                // Every new booking holder starts with the status container and icon INVISIBLE, so
                // their layout space is kept.
                bookingHolder.statusContainer.setVisibility(View.INVISIBLE);
                bookingHolder.statusIcon.setVisibility(View.INVISIBLE);

                holder = bookingHolder;


                break;
            }
            // TYPE_LOAD_MORE has no case of its own and gets this add-more card.
            default: {
                View view = inflater.inflate(R.layout.add_more_card, parent, false);
                holder = new ActionViewHolder(view);
                break;
            }
        }
        return holder;
    }

    /**
     * Row order is fixed: event config, one banner row, featured items, one shortcut row,
     * collections, then load-more. For example, a set config, two banners, no featured items, one
     * shortcut, three collections and hasMore true give 7 rows: config, banner marker, shortcut
     * marker, three collections, then true.
     */
    public final void rebuildItems() {
        // The list is created on the first call from the constructor; later calls clear and refill
        // the same list.
        if (this.displayItems == null) {
            this.displayItems = new ArrayList<>();
        }
        this.displayItems.clear();

        if (this.projectConfig != null) {
            this.displayItems.add(this.projectConfig);
        }


        if (this.banners != null && !this.banners.isEmpty()) {
            // One empty DCBannerModel marks the banner row; the pager reads the actual banners
            // from the banners field.
            this.displayItems.add(new DCBannerModel());
        }

        if (this.featuredItems != null && !this.featuredItems.isEmpty()) {
            this.displayItems.addAll(this.featuredItems);
        }

        if (this.shortcuts != null && !this.shortcuts.isEmpty()) {
            this.displayItems.add(new DCShortcutModel());
        }

        if (this.collections != null && !this.collections.isEmpty()) {
            this.displayItems.addAll(this.collections);
        }

        // hasMore has to be non-null here, because unboxing a null Boolean throws.
        if (this.hasMore) {
            // The Boolean marker matches no model class, so getItemViewType maps it to
            // TYPE_LOAD_MORE.
            this.displayItems.add(true);
        }
    }

    /**
     * Replaces the data fields and rebuilds displayItems but calls no notify method, so the
     * RecyclerView only sees the change once it is notified.
     */
    public final void updateData(
            DCHomeFragment fragment,
            DCProjectConfigModel projectConfig,
            DCEventBookingInfoModel homeEvent,
            ArrayList displayItems,
            List reservations,
            List eventBookings,
            ArrayList collections,
            List newBanners,
            List shortcuts,
            List featuredItems,
            Boolean hasMore,
            Boolean updateBanners) {
        this.fragment = fragment;
        this.projectConfig = projectConfig;
        this.reservations = reservations;
        this.eventBookings = eventBookings;

        this.collections = collections;

        this.shortcuts = shortcuts;

        this.featuredItems = featuredItems;

        List oldBannerList = this.banners;

        // Banners count as changed when the sizes or any id differ
        boolean needsUpdate = oldBannerList == null || newBanners == null || oldBannerList.size() != newBanners.size();
        // Example: old ids [5, 7] and new ids [5, 8] have equal sizes, so the loop runs and stops
        // at index 1 with needsUpdate true. A null banner counts as id -1 on either side.
        if (!needsUpdate) {

            for (int i = 0; i < newBanners.size(); i++) {
                DCBannerModel o2 = (DCBannerModel) oldBannerList.get(i);
                DCBannerModel n2 = (DCBannerModel) newBanners.get(i);
                int oId = (o2 != null) ? o2.getId() : -1;
                int nId = (n2 != null) ? n2.getId() : -1;
                if (oId != nId) {
                    needsUpdate = true;
                    break;
                }
            }
        }
        // Changed banners always count as an update, and dropping their exposure keys lets each
        // banner report again the first time it is seen.
        if (needsUpdate) {
            updateBanners = true;
            this.exposedBannerKeys.clear();
        }
        // This stops further auto-scroll runs; the next banner bind schedules a fresh timer.
        if (updateBanners && this.bannerTimer != null) {
            this.bannerTimer.cancel();
        }
        // The contents are copied into the existing list rather than reassigning the final field,
        // which keeps the pager adapter's reference valid. When the old list is null, the new
        // banners are not stored.
        if (oldBannerList != null) {
            oldBannerList.clear();
            if (newBanners != null) {
                oldBannerList.addAll(newBanners);
            }
        }

        this.hasMore = hasMore;
        // Cleared so the collection scroll listeners can open a collection again after new data
        // arrives.
        this.loadingMore = false;
        this.rebuildItems();
    }

    /**
     * Holder for the banner row; onCreateViewHolder assigns its pager and indicator, not this
     * constructor.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public DCViewPager viewPager;
        public PageIndicatorView pageIndicator;

        public BannerViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Holds one collection row's title, "more" text and nested card list, all looked up in
     * onCreateViewHolder.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView itemsList;
        public CFTextView titleText;
        public CFTextView moreText;

        public CollectionViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Fixed ids that getItemViewType returns and onCreateViewHolder receives back; changing a
     * value changes which layout and bind case a row gets.
     */
    public enum ViewType {
        TYPE_EVENT(0),
        TYPE_BANNER(1),
        TYPE_SHORTCUT(2),
        TYPE_ITEM(3),
        TYPE_BOOKING_SHORTCUT(4),
        TYPE_LOAD_MORE(5);

        private final int value;

        ViewType(int value) {
            this.value = value;
        }

        /**
         * Searches all six values in order; an id with no match, such as 9, yields TYPE_LOAD_MORE
         * rather than null.
         */
        public static ViewType fromId(int id) {
            for (ViewType z : values()) {
                if (z.getValue() == id) return z;
            }
            return TYPE_LOAD_MORE;
        }

        public int getValue() {
            return this.value;
        }
    }
}
