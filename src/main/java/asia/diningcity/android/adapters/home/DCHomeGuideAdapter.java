/*
 * Feeds a RecyclerView home screen by flattening several data sources into one row list, `items`:
 * an event config, one banner placeholder, each reservation, one shortcuts placeholder, each guide
 * collection, and an optional load-more marker. The constructor and setData store the sources and
 * rebuild `items` through makeItems; setData does not notify the RecyclerView itself.
 * getItemViewType maps each row object's class to a DCHomeBannerType id, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. The banner row runs a
 * java.util.Timer that advances its pager every three seconds, posting page changes back to the UI
 * thread. Binds share bannerTimer, bannerIndex and hasDisplayed across rows and rebinds.
 */
package asia.diningcity.android.adapters.home;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCDealCollectionsAdapter;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.adapters.DCHomeGuideDealCardAdapter;
import asia.diningcity.android.adapters.DCHomeGuideRestaurantCardAdapter;
import asia.diningcity.android.adapters.DCShortcutsViewHolder;
import asia.diningcity.android.callbacks.DCBookingShortcutActionListener;
import asia.diningcity.android.callbacks.DCDealCollectionsListener;
import asia.diningcity.android.callbacks.DCHomeEventActionListener;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealsSectionDecoration;
import asia.diningcity.android.customs.DCViewPager;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsViewListener;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCBannerModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.model.DCSponsorModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DCHomeGuideAdapter extends RecyclerView.Adapter {

    /**
     * Maps each row kind to the int view-type id RecyclerView uses; getItemViewType produces these
     * ids and both onCreateViewHolder and onBindViewHolder decode them with fromId.
     */
    enum DCHomeBannerType
    {
        TYPE_EVENT(0),
        TYPE_BANNER(1),
        TYPE_SHORTCUT(2),
        TYPE_ITEM(3),
        TYPE_BOOKING_SHORTCUT(4),
        TYPE_LOAD_MORE(5);
        private final int value;

        DCHomeBannerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the six constants; an id none of them carries, for example 9, falls
         * through to TYPE_LOAD_MORE, so unknown rows are created and bound as load-more rows.
         */
        public static DCHomeBannerType fromId(int id) {
            for (DCHomeBannerType type : DCHomeBannerType.values()) {
                if (type.getValue() == id) {
                    return type;
                }
            }
            return TYPE_LOAD_MORE;
        }
    }

    /**
     * Log tag used when the timer's page change fails on the UI thread.
     */
    private final String TAG = "DCHomeGuideAdapter";

    private Activity activity;
    private Fragment fragment;
    private LayoutInflater inflater;
    /**
     * Row order after makeItems is event, banner placeholder, bookings, shortcuts placeholder,
     * guides, load-more marker; elements are model objects except the load-more marker, which is
     * Boolean true.
     */
    private List<Object> items;
    private DCProjectConfigModel event;
    private DCEventBookingInfoModel eventBookingInfo;
    private List<DCSponsorModel> sponsors;
    private List<DCShortcutModel> eventShortcuts;
    private List<DCEventContentModel> eventContents;
    private List<DCCollectionModel> guides;
    private List<DCBannerModel> banners;
    private List<DCShortcutModel> shortcuts;
    private List<DCReservationModel> bookings;

    /**
     * Kept across binds so the banner branch can tell whether the pager was already wired up.
     */
    private DCHomeBannerAdapter bannerAdapter;
    private DCHomeGuideListener listener;
    private DCDealCollectionsListener collectionsListener;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    private DCShortcutsViewListener shortcutListener;
    private DCBookingShortcutActionListener bookingShortcutActionListener;
    private DCHomeEventActionListener homeEventActionListener;

    /**
     * At most one live timer is meant to be held here; every bind and reset cancels the previous
     * one before a new one is made.
     */
    private Timer bannerTimer;
    /**
     * Page the timer moved to last; written on the timer thread and read inside the posted UI
     * runnable.
     */
    private int bannerIndex = 0;
    /**
     * Shared by every guide row, so the end-of-scroll trigger fires for only one section until
     * setData or setHasDisplayed clears it.
     */
    private Boolean hasDisplayed = false;
    private Boolean shouldLoadMore;

    /**
     * Activity-scoped ViewModel; clicked banners are published on it as values.
     */
    private DCEventBusViewModel<Object> eventBus;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // TYPE_LOAD_MORE and the default branch share one case, so any id fromId cannot place gets
        // a load-more holder.
        switch (DCHomeBannerType.fromId(viewType)) {
            case TYPE_BANNER:
                View view = inflater.inflate(R.layout.view_home_banner, parent, false);
                return new DCHomeBannerViewHolder(view);
            case TYPE_EVENT:
                return new DCHomeEventViewHolder(inflater.inflate(R.layout.view_home_event, parent, false));
            case TYPE_SHORTCUT:
                return new DCShortcutsViewHolder(inflater.inflate(R.layout.view_home_shortcuts, parent, false));
            case TYPE_ITEM:
                return new DCHomeGuideViewHolder(inflater.inflate(R.layout.item_home_guide, parent, false));
            case TYPE_BOOKING_SHORTCUT:
                return new DCHomeBookingShortcutViewHolder(inflater.inflate(R.layout.item_booking_shortcut, parent, false));
            case TYPE_LOAD_MORE:
            default:
                return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every binding step runs inside this try; an exception such as a failed cast is printed
        // and the holder keeps whatever it showed before.
        try {
            switch (DCHomeBannerType.fromId(getItemViewType(position))) {
                case TYPE_BANNER:
                    //Banner
                    if (bannerTimer != null) {
                        bannerTimer.cancel();
                    }
                    final DCHomeBannerViewHolder viewHolder = (DCHomeBannerViewHolder) holder;
                    // The banner adapter and the page-change listener are set up when this holder's
                    // pager has no adapter yet. Later binds push the current banners into the adapter
                    // already on the pager.
                    if (bannerAdapter == null || viewHolder.viewPager.getAdapter() == null) {
                        // Restarts auto-scroll from the first page, so the first tick moves to
                        // page 1.
                        bannerIndex = 0;
                        bannerAdapter = new DCHomeBannerAdapter(activity, banners, new DCHomeBannerAdapter.DCHomeBannerListener() {
                            @Override
                            public void onClickHomeBannerItem(int position) {
                                // Bounds check because the click may refer to a page index that no
                                // longer exists after banners shrank.
                                if (banners != null && banners.size() > position && position >= 0) {
                                    eventBus.setEventBusValue(banners.get(position));
                                }
                            }
                        });
                        // Both callbacks copy the pager's page index to the indicator;
                        // runOnUiThread runs the update at once when already on the main thread.
                        // In onPageScrolled the position is the leftmost visible page, so the
                        // indicator follows a drag.
                        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewHolder.pageIndicatorView.setSelected(position);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onPageSelected(int position) {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewHolder.pageIndicatorView.setSelected(position);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        viewHolder.viewPager.setAdapter(bannerAdapter);
                    } else {
                        // Reused pager: the adapter already attached is given the current banners
                        // and redrawn instead of being replaced.
                        DCHomeBannerAdapter adapter = (DCHomeBannerAdapter) viewHolder.viewPager.getAdapter();
                        if (adapter != null) {
                            adapter.setItems(banners);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Auto-scroll only starts when there is at least one banner; with none, the
                    // timer cancelled at the start of this bind stays stopped.
                    if (banners != null && banners.size() > 0) {
                        if (bannerTimer != null) {
                            bannerTimer.cancel();
                            bannerTimer = null;
                        }
                        bannerTimer = new Timer();
                        // Local copy lets the task cancel its own Timer even after bannerTimer has
                        // been replaced by a later bind.
                        final Timer timer = bannerTimer;
                        // First tick after 3000 ms, then every 3000 ms, on the Timer's own
                        // background thread rather than the UI thread.
                        bannerTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Once the screen showing the row is destroyed the timer is
                                // cancelled, so its thread ends and lets the activity and views go.
                                if (fragment != null && fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                                    timer.cancel();
                                    return;
                                }
                                // Wraps the index around the current count; with 3 banners it goes
                                // 0, 1, 2, 0. If the list has become empty the index is set to -1
                                // and the UI step below does nothing.
                                int bannerCount = banners != null ? banners.size() : 0;
                                if (bannerCount > 0) {
                                    bannerIndex = (bannerIndex + 1) % bannerCount;
                                } else {
                                    bannerIndex = -1;
                                }
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (bannerIndex >= 0) {
                                                try {
                                                    // Checks the pager's own count because banners may
                                                    // have changed between the tick and this runnable;
                                                    // any failure is only logged.
                                                    if (viewHolder.viewPager.getAdapter().getCount() > bannerIndex) {
                                                        viewHolder.viewPager.setCurrentItem(bannerIndex);
                                                    }
                                                } catch (Exception e) {
                                                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }, 3000, 3000);
                    }
                    break;
                case TYPE_EVENT:
                    //Event
                    if (!(items.get(position) instanceof DCProjectConfigModel))
                        return;

                    // Only the event object comes from the row; booking info, sponsors, shortcuts
                    // and contents are the adapter fields set by the constructor or setData. This
                    // local shadows the `event` field.
                    final DCProjectConfigModel event = (DCProjectConfigModel) items.get(position);
                    ((DCHomeEventViewHolder) holder).bind(fragment, event, eventBookingInfo, sponsors, eventShortcuts, eventContents, homeEventActionListener);
                    break;
                // The row's DCShortcutModel is only a placeholder; the holder is bound with the
                // `shortcuts` field list.
                case TYPE_SHORTCUT:
                    ((DCShortcutsViewHolder) holder).setData(fragment, shortcuts, shortcutListener);
                    break;
                case TYPE_ITEM:
                    // Guide section row: a title, a See all link and a nested list whose adapter,
                    // layout and decorations are rebuilt from the section's item type on every
                    // bind.
                    final DCHomeGuideViewHolder sectionViewHolder = (DCHomeGuideViewHolder) holder;
                    //Guide
                    if (!(items.get(position) instanceof DCCollectionModel))
                        return;

                    final DCCollectionModel section = (DCCollectionModel) items.get(position);
                    sectionViewHolder.tvGuideName.setText(section.getName());
                    sectionViewHolder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // See all reports the section captured for this bind, not the row's
                            // current position.
                            listener.onSeeAllButtonClicked(section);
                        }
                    });

                    // Holders are recycled between sections, so listeners added for an earlier
                    // section are removed first; otherwise that section's end-of-scroll callback
                    // would keep firing from this row.
                    sectionViewHolder.listGuideItem.clearOnScrollListeners();
                    // With no item type only the name and See all are updated; the nested list
                    // keeps the adapter from the holder's previous binding.
                    if (section.getItemType() == null) {
                        break;
                    }

                    // Restaurant and deal sections become horizontal lists with See all shown and
                    // an end-of-scroll trigger; a section-type collection becomes a two-column
                    // grid with spacing and no See all.
                    switch (DCGuideType.fromId(section.getItemType())) {
                        case restaurant:
                            sectionViewHolder.listGuideItem.setAdapter(new DCHomeGuideRestaurantCardAdapter(activity, section.items, listener));
                            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(activity);
                            layoutManager.setOrientation(DCLinearLayoutManager.HORIZONTAL);
                            sectionViewHolder.listGuideItem.setLayoutManager(layoutManager);
                            // Decorations are cleared because a recycled holder may still carry
                            // the grid spacing added by the section branch.
                            while (sectionViewHolder.listGuideItem.getItemDecorationCount() > 0) {
                                sectionViewHolder.listGuideItem.removeItemDecorationAt(0);
                            }
                            sectionViewHolder.tvSeeAll.setVisibility(View.VISIBLE);
                            sectionViewHolder.listGuideItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                       @Override
                                       public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                           super.onScrolled(recyclerView, dx, dy);
                                           // dx > 0 means a rightward scroll and
                                           // canScrollHorizontally(1) false means the right end is
                                           // reached; the shared hasDisplayed flag makes this open
                                           // the section at most once until reset.
                                           if (guides.size() > 0 && dx > 0 && !sectionViewHolder.listGuideItem.canScrollHorizontally(1) && !hasDisplayed) {
                                               hasDisplayed = true;
                                               listener.onSeeAllButtonClicked(section);
                                           }
                                       }
                                   }
                            );
                            break;
                        case deal:
                            sectionViewHolder.listGuideItem.setAdapter(new DCHomeGuideDealCardAdapter(activity, section.items, listener));
                            DCLinearLayoutManager dLayoutManager = new DCLinearLayoutManager(activity);
                            dLayoutManager.setOrientation(DCLinearLayoutManager.HORIZONTAL);
                            sectionViewHolder.listGuideItem.setLayoutManager(dLayoutManager);
                            while (sectionViewHolder.listGuideItem.getItemDecorationCount() > 0) {
                                sectionViewHolder.listGuideItem.removeItemDecorationAt(0);
                            }
                            sectionViewHolder.tvSeeAll.setVisibility(View.VISIBLE);
                            sectionViewHolder.listGuideItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                       @Override
                                       public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                           super.onScrolled(recyclerView, dx, dy);
                                           // Same end-of-scroll rule as the restaurant branch,
                                           // applied to deal cards.
                                           if (guides.size() > 0 && dx > 0 && !sectionViewHolder.listGuideItem.canScrollHorizontally(1) && !hasDisplayed) {
                                               hasDisplayed = true;
                                               listener.onSeeAllButtonClicked(section);
                                           }
                                       }
                                   }
                            );
                            break;
                        case section:
                            sectionViewHolder.listGuideItem.setAdapter(new DCDealCollectionsAdapter(activity, section.items, collectionsListener));
                            DCGridLayoutManager gridLayoutManager = new DCGridLayoutManager(activity, 2);
                            sectionViewHolder.listGuideItem.setLayoutManager(gridLayoutManager);
                            // Grid rows carry a fixed-size hint; the horizontal branches do not
                            // set it.
                            sectionViewHolder.listGuideItem.setHasFixedSize(true);
                            while (sectionViewHolder.listGuideItem.getItemDecorationCount() > 0) {
                                sectionViewHolder.listGuideItem.removeItemDecorationAt(0);
                            }
                            // The size_5 dimension is resolved to pixels and passed as the
                            // decoration's spacing.
                            DCDealsSectionDecoration decoration = new DCDealsSectionDecoration(activity.getResources().getDimensionPixelSize(R.dimen.size_5));
                            sectionViewHolder.listGuideItem.addItemDecoration(decoration);
                            // INVISIBLE rather than GONE keeps the link's space, so the title lays
                            // out the same as in the other section kinds.
                            sectionViewHolder.tvSeeAll.setVisibility(View.INVISIBLE);
                            break;
                    }
                    break;
                case TYPE_BOOKING_SHORTCUT:
                    // Booking rows bind the reservation stored in the row itself together with the
                    // shared booking action listener.
                    if (!(items.get(position) instanceof DCReservationModel))
                        return;

                    final DCReservationModel bookingShortcut = (DCReservationModel) items.get(position);
                    ((DCHomeBookingShortcutViewHolder) holder).bind(bookingShortcut, bookingShortcutActionListener);
                    break;
                case TYPE_LOAD_MORE:
                    // Binding the load-more row is what requests the next page, so a request goes
                    // out each time this row is bound, typically as it scrolls into view.
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while items is null; after construction makeItems has always created the list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order and the first match wins; the Boolean load-more marker and
        // any other object land in the final branch as TYPE_LOAD_MORE.
        Object type = items.get(position);
        if (type instanceof DCProjectConfigModel) {
            //Event
            return DCHomeBannerType.TYPE_EVENT.getValue();
        } else if (type instanceof DCBannerModel) {
            return DCHomeBannerType.TYPE_BANNER.getValue();
        } else if (type instanceof DCReservationModel) {
            return DCHomeBannerType.TYPE_BOOKING_SHORTCUT.getValue();
        } else if (type instanceof DCShortcutModel) {
            return DCHomeBannerType.TYPE_SHORTCUT.getValue();
        } else if (type instanceof DCCollectionModel) {
            return DCHomeBannerType.TYPE_ITEM.getValue();
        } else {
            return DCHomeBannerType.TYPE_LOAD_MORE.getValue();
        }
    }

    /**
     * Stores every source and listener by reference, builds the rows, then looks up the event bus;
     * the activity must be an AppCompatActivity for that cast to succeed.
     */
    public DCHomeGuideAdapter(Activity activity, Fragment fragment, DCProjectConfigModel event, DCEventBookingInfoModel eventBookingInfo, List<DCSponsorModel> sponsors, List<DCShortcutModel> eventShortcuts, List<DCEventContentModel> eventContents, List<DCCollectionModel> guides, List<DCBannerModel> banners, List<DCShortcutModel> shortcuts, List<DCReservationModel> bookings, Boolean shouldLoadMore, DCHomeGuideListener listener, DCDealCollectionsListener collectionsListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener, DCShortcutsViewListener shortcutListener, DCBookingShortcutActionListener bookingShortcutActionListener, DCHomeEventActionListener homeEventActionListener) {
        this.activity = activity;
        this.fragment = fragment;
        this.event = event;
        this.eventBookingInfo = eventBookingInfo;
        this.sponsors = sponsors;
        this.eventShortcuts = eventShortcuts;
        this.eventContents = eventContents;
        this.guides = guides;
        this.banners = banners;
        this.shortcuts = shortcuts;
        this.bookings = bookings;
        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.collectionsListener = collectionsListener;
        this.loadMoreListener = loadMoreListener;
        this.shortcutListener = shortcutListener;
        this.bookingShortcutActionListener = bookingShortcutActionListener;
        this.homeEventActionListener = homeEventActionListener;

        // The inflater must exist before any holder is created, since every case in
        // onCreateViewHolder uses it.
        this.inflater = LayoutInflater.from(activity);
        this.makeItems();

        this.eventBus = new ViewModelProvider((AppCompatActivity) activity).get(DCEventBusViewModel.class);
    }

    // Private methods

    private void makeItems() {
        // The same list instance is refilled on every call rather than replaced. Example: an
        // event, 2 banners, 1 booking, some shortcuts, 3 guides and load-more on give 1 + 1 + 1 +
        // 1 + 3 + 1 = 8 rows, because banners and shortcuts collapse to one row each while
        // bookings and guides get a row apiece.
        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();

        if (event != null) {
            items.add(event);
        }
        if (banners != null && !banners.isEmpty()) {
            // An empty model used only as a type marker; the banner row reads its pages from the
            // `banners` field.
            items.add(new DCBannerModel());
        }
        if (bookings != null && !bookings.isEmpty()) {
            items.addAll(bookings);
        }
        if (shortcuts != null && !shortcuts.isEmpty()) {
            items.add(new DCShortcutModel());
        }
        if (guides != null && !guides.isEmpty()) {
            items.addAll(guides);
        }
        if (shouldLoadMore) {
            // Boolean true matches none of the model checks in getItemViewType, so it yields the
            // load-more row.
            items.add(true);
        }
    }

    // Public methods

    public void setData(Fragment fragment, DCProjectConfigModel event, DCEventBookingInfoModel eventBookingInfo, List<DCSponsorModel> sponsors, List<DCShortcutModel> eventShortcuts, List<DCEventContentModel> eventContents, List<DCCollectionModel> guides, List<DCBannerModel> newBanners, List<DCShortcutModel> shortcuts, List<DCReservationModel> bookings, Boolean shouldLoadMore, Boolean shouldReset) {

        // Replaces every source except the listeners, rebuilds the rows and re-arms the
        // end-of-scroll trigger; the caller still has to notify the RecyclerView.
        this.fragment = fragment;
        this.event = event;
        this.eventBookingInfo = eventBookingInfo;
        this.sponsors = sponsors;
        this.eventShortcuts = eventShortcuts;
        this.eventContents = eventContents;
        this.guides = guides;
        this.shortcuts = shortcuts;
        this.bookings = bookings;
        // Reset is forced when either list is null or the counts differ; with 3 old and 4 new
        // banners it is true whatever was passed, while equal counts keep the caller's value.
        shouldReset = this.banners == null ||
                newBanners == null ||
                this.banners.size() != newBanners.size() ? true : shouldReset;
        // Resetting only stops the current timer; a new one is started the next time the banner
        // row is bound.
        if (shouldReset) {
            if (bannerTimer != null) {
                bannerTimer.cancel();
            }
        }
        if (this.banners == null) {
            this.banners = new ArrayList<>();
        }
        // The existing list is refilled rather than replaced, so the instance handed to
        // DCHomeBannerAdapter when it was created stays the one holding the banners.
        this.banners.clear();
        if (newBanners != null) {
            this.banners.addAll(newBanners);
        }

        this.shouldLoadMore = shouldLoadMore;
        // Cleared so the end-of-scroll trigger can fire again for the new guides.
        hasDisplayed = false;
        makeItems();
    }

    /**
     * Lets the owner suppress or re-arm the end-of-scroll trigger without reloading data.
     */
    public void setHasDisplayed(boolean hasDisplayed) {
        this.hasDisplayed = hasDisplayed;
    }

    /**
     * Holder for guide section rows; the views are looked up once here and reused on every rebind.
     */
    private class DCHomeGuideViewHolder extends RecyclerView.ViewHolder {
        CFTextView tvGuideName;
        CFTextView tvSeeAll;
        RecyclerView listGuideItem;

        public DCHomeGuideViewHolder(View itemView) {
            super(itemView);
            tvGuideName = (CFTextView) itemView.findViewById(R.id.tv_guide_name);
            tvSeeAll = itemView.findViewById(R.id.tv_see_all);
            listGuideItem = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Holder for the single banner row: the pager that shows banner pages and the indicator kept
     * in step with it.
     */
    private class DCHomeBannerViewHolder extends RecyclerView.ViewHolder {
        DCViewPager viewPager;
        PageIndicatorView pageIndicatorView;

        private DCHomeBannerViewHolder(View itemView) {
            super(itemView);

            viewPager = (DCViewPager) itemView.findViewById(R.id.viewPager);
            pageIndicatorView = (PageIndicatorView) itemView.findViewById(R.id.pageIndicatorView);
        }
    }
}
