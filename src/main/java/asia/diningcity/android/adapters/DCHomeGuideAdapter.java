/*
 * Feeds the home screen list: an optional banner carousel row first, then one row per guide
 * section, then an optional trailing load-more row. The banner row builds a pager with
 * DCHomeBannerAdapter and a Timer that advances it every three seconds, posting page changes to
 * the UI thread. Banner taps are published on an event bus view model shared through the activity.
 * Each section row fills a nested RecyclerView with a deal, restaurant or collection adapter
 * chosen by the section's item type. Binding the load-more row is what asks the listener for the
 * next page, and setData swaps all three inputs and can stop the timer.
 */
package asia.diningcity.android.adapters;

import android.app.Activity;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCDealCollectionsListener;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealsSectionDecoration;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCBannerModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import com.rd.PageIndicatorView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DCHomeGuideAdapter extends RecyclerView.Adapter {

    /**
     * View types. The banner row exists whenever banners is non-null, even if the list is empty,
     * and the load-more row exists whenever shouldLoadMore is true.
     */
    private final static int TYPE_BANNER = 0;
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_LOAD_MORE = 2;

    private Activity activity;
    private List<DCBannerModel> banners;
    private List<DCCollectionModel> guides;
    private Boolean shouldLoadMore;
    /**
     * One-shot latch shared by all deal and restaurant rows. The first right swipe to the end of
     * any such row opens that section's see-all, and later swipes do nothing until setData or
     * setHasDisplayed clears it.
     */
    private Boolean hasDisplayed = false;
    private LayoutInflater inflater;
    private final String TAG = DCHomeGuideAdapter.class.getSimpleName();
    private DCHomeGuideListener listener;
    private DCDealCollectionsListener collectionsListener;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    private DCHomeBannerAdapter bannerAdapter;
    private DCEventBusViewModel<Object> eventBus;
    /**
     * Only one timer is kept. Each banner bind cancels the previous timer before scheduling
     * another, so rebinding does not stack timers.
     */
    private Timer bannerTimer;
    /**
     * The page the timer moves to next; it is written on the timer thread and read on the UI
     * thread.
     */
    private int bannerIndex = 0;

    public DCHomeGuideAdapter(Activity activity, List<DCCollectionModel> guides, List<DCBannerModel> banners, Boolean shouldLoadMore, DCHomeGuideListener listener, DCDealCollectionsListener collectionsListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.activity = activity;
        this.guides = guides;
        this.banners = banners;
        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.collectionsListener = collectionsListener;
        this.loadMoreListener = loadMoreListener;
        this.inflater = LayoutInflater.from(activity);

        // The activity must be an AppCompatActivity or this cast throws. The view model is scoped
        // to that activity, so anything in it asking for DCEventBusViewModel gets the same
        // instance and sees the banner taps.
        eventBus = new ViewModelProvider((AppCompatActivity)activity).get(DCEventBusViewModel.class);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type that is not banner or item, which here means TYPE_LOAD_MORE, gets the load-more
        // holder.
        switch (viewType) {
            case TYPE_BANNER:
                return new DCHomeGuideBannerViewHolder(inflater.inflate(R.layout.view_home_guide_banner, parent, false));

            case TYPE_ITEM:
                return new DCHomeGuideViewHolder(inflater.inflate(R.layout.item_home_guide, parent, false));

            default:
                return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding is printed and leaves the row partly bound instead of
        // crashing the list.
        try {
            switch (getItemViewType(position)) {

                case TYPE_BANNER:

                    if (bannerTimer != null) {
                        bannerTimer.cancel();
                    }

                    final DCHomeGuideBannerViewHolder viewHolder = (DCHomeGuideBannerViewHolder)holder;

                    // The pager adapter is built when this holder's pager has none yet. If banners
                    // are empty on that bind, it waits for a later bind that brings banners.
                    if (bannerAdapter == null || viewHolder.viewPager.getAdapter() == null) {

                        if (banners != null && banners.size() > 0) {

                            // bannerIndex restarts at 0 with a fresh adapter, so the timer's first
                            // tick goes to page 1.
                            bannerIndex = 0;
                            bannerAdapter = new DCHomeBannerAdapter(activity, banners, new DCHomeBannerAdapter.DCHomeBannerListener() {

                                @Override
                                public void onClickHomeBannerItem(int position) {

                                    // Bounds check against the current list, since setData can
                                    // replace banners with a shorter list while the pager still
                                    // shows old pages.
                                    if (banners != null && banners.size() > position && position >= 0) {
                                        eventBus.setEventBusValue(banners.get(position));
                                    }
                                }
                            });

                            // The indicator listener is added only together with a new adapter, so
                            // a holder whose pager keeps its adapter does not collect duplicate
                            // listeners.
                            viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                @Override
                                public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

                                    // The indicator is updated during the drag as well as on
                                    // selection, so the dot follows the page being dragged;
                                    // position is the leftmost page currently shown.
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
                                public void onPageSelected(final int position) {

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
                        }

                    } else {
                        // When an adapter is already attached, only the list is swapped.
                        // POSITION_NONE in DCHomeBannerAdapter makes the pager rebuild its pages.
                        bannerAdapter.setItems(banners);
                        bannerAdapter.notifyDataSetChanged();
                    }

                    // The timer starts only when there are banners to show; with an empty or null
                    // list the row stays static.
                    if (banners != null && banners.size() > 0) {

                        // Advance the banner pager every 3 seconds
                        bannerTimer = new Timer();
                        // The first tick comes after 3000 ms and then every 3000 ms. The task runs
                        // on the Timer's own background thread, so view changes are posted with
                        // runOnUiThread.
                        bannerTimer.scheduleAtFixedRate(new TimerTask() {

                            @Override
                            public void run() {

                                int bannerCount = banners != null ? banners.size() : 0;
                                if (bannerCount > 0) {
                                    // Worked example: with 3 banners, successive ticks move
                                    // bannerIndex from 0 to 1 to 2 and back to 0 through the
                                    // modulo.
                                    bannerIndex = (bannerIndex + 1) % bannerCount;
                                } else {
                                    // If the list became empty after scheduling, -1 tells the UI
                                    // step to skip this tick.
                                    bannerIndex = -1;
                                }

                                if (activity != null) {

                                    activity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            if (bannerIndex >= 0) {

                                                try {

                                                    // The pager's own count is checked because banners
                                                    // may have changed before the pager rebuilt; a
                                                    // missing adapter throws, and the error is only
                                                    // logged.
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

                case TYPE_ITEM:

                    final DCHomeGuideViewHolder sectionViewHolder = (DCHomeGuideViewHolder)holder;

                    // With a banner row, item rows are shifted by one, so position 1 maps to
                    // guides index 0.
                    final DCCollectionModel section = guides.get(banners == null ? position : position - 1);

                    sectionViewHolder.tvGuideName.setText(section.getName());
                    sectionViewHolder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onSeeAllButtonClicked(section);
                        }
                    });

                    // Recycled holders keep listeners from the section they showed before.
                    // Clearing them stops an old section's end-of-list trigger from firing for
                    // this one.
                    sectionViewHolder.listGuideItem.clearOnScrollListeners();

                    if (section.getItemType() != null) {
                        switch (DCGuideType.fromId(section.getItemType())) {
                            case deal: {

                                sectionViewHolder.listGuideItem.setAdapter(new DCHomeGuideDealCardAdapter(activity, section.items, listener));
                                DCLinearLayoutManager linearlayoutManager = new DCLinearLayoutManager(activity);
                                linearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                sectionViewHolder.listGuideItem.setLayoutManager(linearlayoutManager);

                                // Decorations are removed for the same reason, so grid spacing
                                // added for a collection section does not carry over into a
                                // horizontal list.
                                while (sectionViewHolder.listGuideItem.getItemDecorationCount() > 0) {
                                    sectionViewHolder.listGuideItem.removeItemDecorationAt(0);
                                }

                                sectionViewHolder.tvSeeAll.setVisibility(View.VISIBLE);
                                sectionViewHolder.tvGuideName.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack48));

                                sectionViewHolder.listGuideItem.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);

                                        // Fires when the user drags right (dx > 0) and the list
                                        // can no longer scroll toward its end, that is, when the
                                        // last card is fully in view.
                                        if (guides.size() > 0 && dx > 0 && !sectionViewHolder.listGuideItem.canScrollHorizontally(1)) {
                                            if (!hasDisplayed) {
                                                hasDisplayed = true;
                                                listener.onSeeAllButtonClicked(section);
                                            }
                                        }
                                    }
                                });
                            }
                            break;

                            case restaurant: {

                                sectionViewHolder.listGuideItem.setAdapter(new DCHomeGuideRestaurantCardAdapter(activity, section.items, listener));
                                DCLinearLayoutManager linearlayoutManager = new DCLinearLayoutManager(activity);
                                linearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                sectionViewHolder.listGuideItem.setLayoutManager(linearlayoutManager);

                                while (sectionViewHolder.listGuideItem.getItemDecorationCount() > 0) {
                                    sectionViewHolder.listGuideItem.removeItemDecorationAt(0);
                                }

                                sectionViewHolder.tvSeeAll.setVisibility(View.VISIBLE);
                                sectionViewHolder.tvGuideName.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack48));

                                sectionViewHolder.listGuideItem.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);

                                        if (guides.size() > 0 && dx > 0 && !sectionViewHolder.listGuideItem.canScrollHorizontally(1)) {

                                            if (!hasDisplayed) {
                                                hasDisplayed = true;
                                                listener.onSeeAllButtonClicked(section);
                                            }
                                        }
                                    }
                                });
                            }
                            break;

                            case section: {
                                sectionViewHolder.listGuideItem.setAdapter(new DCDealCollectionsAdapter(activity, section.items, collectionsListener));
                                // Collection sections use a two-column grid with spacing from
                                // DCDealsSectionDecoration. See all is made INVISIBLE rather than
                                // GONE, so the header keeps its layout space.
                                sectionViewHolder.listGuideItem.setLayoutManager(new DCGridLayoutManager(activity, 2));
                                sectionViewHolder.listGuideItem.setHasFixedSize(true);

                                while (sectionViewHolder.listGuideItem.getItemDecorationCount() > 0) {
                                    sectionViewHolder.listGuideItem.removeItemDecorationAt(0);
                                }

                                DCDealsSectionDecoration mDecoration = new DCDealsSectionDecoration(activity.getResources().getDimensionPixelSize(R.dimen.size_5));
                                sectionViewHolder.listGuideItem.addItemDecoration(mDecoration);

                                sectionViewHolder.tvSeeAll.setVisibility(View.INVISIBLE);
                                sectionViewHolder.tvGuideName.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack33));
                            }
                            break;

                            default:
                                break;
                        }
                    }

                    break;

                case TYPE_LOAD_MORE:

                    // Showing the load-more row is itself the request for the next page, and the
                    // request repeats each time the row is bound again.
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
        // Worked example: non-null banners, 3 guides and shouldLoadMore true give 1 + 3 + 1 = 5
        // rows.
        return (banners == null ? 0 : 1) + (guides == null ? 0 : guides.size()) + (shouldLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {

        if (banners != null && position == 0) {
            return TYPE_BANNER;
        }

        // The load-more row sits right after the last guide, at position 4 in that example.
        if (shouldLoadMore && position == (banners == null ? 0 : 1) + (guides == null ? 0 : guides.size())) {
            return TYPE_LOAD_MORE;
        }

        return TYPE_ITEM;
    }

    /**
     * Only fields change here; the RecyclerView sees them once notified. Clearing hasDisplayed
     * re-arms the end-of-list trigger for the new data, and cancelBannerTimer stops the
     * auto-advance until a banner bind starts a new timer.
     */
    public void setData(List<DCCollectionModel> guides, List<DCBannerModel> banners, Boolean shouldLoadMore, Boolean cancelBannerTimer) {

        this.guides = guides;
        this.banners = banners;
        this.shouldLoadMore = shouldLoadMore;
        hasDisplayed = false;

        if (cancelBannerTimer) {

            if (bannerTimer != null) {
                bannerTimer.cancel();
            }
        }
    }

    /**
     * Lets the host re-arm or block the one-shot see-all trigger without supplying new data.
     */
    public void setHasDisplayed(boolean hasDisplayed) {
        this.hasDisplayed = hasDisplayed;
    }

    private class DCHomeGuideViewHolder extends RecyclerView.ViewHolder {

        CFTextView tvGuideName;
        CFTextView tvSeeAll;
        RecyclerView listGuideItem;

        public DCHomeGuideViewHolder(View itemView) {
            super(itemView);

            tvGuideName = (CFTextView)itemView.findViewById(R.id.tv_guide_name);
            tvSeeAll = (CFTextView)itemView.findViewById(R.id.tv_see_all);
            listGuideItem = (RecyclerView)itemView.findViewById(R.id.recycler_view);
        }
    }

    private class DCHomeGuideBannerViewHolder extends RecyclerView.ViewHolder {

        ViewPager viewPager;
        PageIndicatorView pageIndicatorView;

        private DCHomeGuideBannerViewHolder(View itemView) {
            super(itemView);

            viewPager = (ViewPager)itemView.findViewById(R.id.viewPager);
            pageIndicatorView = (PageIndicatorView)itemView.findViewById(R.id.pageIndicatorView);
        }
    }
}
