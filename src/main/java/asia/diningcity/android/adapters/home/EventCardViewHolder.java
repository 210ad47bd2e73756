/*
 * Binds the home screen's event card: background colour, logo, main banner, a paged shortcuts view
 * and an auto-scrolling carousel of event content three to a page. bind first copies the event
 * list into eventItems, padded to whole groups of three, then sets up each section from the
 * project config and fires one-time exposure events. eventItems and currentIndex are shared with
 * the pager adapter, the Timer-driven CarouselAutoScrollTask and the page listener. Each bind
 * cancels any earlier timer before a new one is scheduled.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.shortcutsview.ShortcutCircleView;
import asia.diningcity.android.customs.shortcutsview.DCEventCardShortcutsView;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ViewResourcesKt;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import maps.MapUtils;

public class EventCardViewHolder extends RecyclerView.ViewHolder {
    //region Declaration
    public final DCEventCardShortcutsView shortcutsView;
    public final LinearLayout backgroundLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView logoView, bannerView;
    public final ViewPager viewPager;
    public final CardView cardView;
    /**
     * Created on the first bind that has items and reused afterwards; later binds only swap its
     * event list.
     */
    public EventCardPagerAdapter pagerAdapter;
    /**
     * Written by the timer thread and read on the UI thread, hence volatile. It is -1 when the
     * task finds no items.
     */
    public volatile int currentIndex = 0;
    /**
     * Drives CarouselAutoScrollTask. It is replaced on each bind with more than three items and
     * cancelled on binds with none.
     */
    public Timer timer;
    public DCHomeFragment fragment;
    //Track analytics
    public final HashSet<Integer> exposedShortcutIds = new HashSet<>();
    /**
     * Set by the first banner exposure, so later binds of this holder do not log the banner again.
     */
    public boolean bannerExposed = false;

    public final LinearLayout indicatorContainer;
    public ArrayList<ShortcutCircleView> indicators;
    /**
     * Padded copy of the bound event contents. The pager adapter and the timer task hold this same
     * list object.
     */
    public ArrayList<DCEventContentModel> eventItems;
    public final Context context;

    public final String TAG = EventCardViewHolder.class.getSimpleName();
    //endregion

    public EventCardViewHolder(View v) {
        super(v);
        context = v.getContext();
        cardView = (CardView)v.findViewById(R.id.aec_wrapper);
        backgroundLayout = (LinearLayout)v.findViewById(R.id.event_frame_wrapper);
        logoView = (ImageView) v.findViewById(R.id.logo_img);
        LinearLayout contentContainer = (LinearLayout) v.findViewById(R.id.contentContainer);
        RecyclerView eventRecyclerView = (RecyclerView) v.findViewById(R.id.event_current_recycler_view);
        bannerView = (ImageView) v.findViewById(R.id.current_event_banner_img_view);
        shortcutsView = (DCEventCardShortcutsView) v.findViewById(R.id.event_shortcuts_view);
        contentLayout = (ConstraintLayout)v.findViewById(R.id.event_content);

        viewPager = (ViewPager)v.findViewById(R.id.card_carousel_viewpager);
        indicatorContainer = (LinearLayout)v.findViewById(R.id.view_pager_count);
    }

    /**
     * parent supplies the shortcuts view's home fragment, the page listener and the timer task.
     * fragment is stored and used for card navigation, the pager adapter and shortcut taps.
     */
    public void bind(DCHomeFragment parent, DCProjectConfigModel config, List<DCShortcutModel> shortcuts, List<DCEventContentModel> eventContents, DCHomeFragment fragment) {
        // The list instance is reused and the adapter holds the same reference, so clearing and
        // refilling it also changes the adapter's data.
        if (eventItems == null) {
            eventItems = new ArrayList<>();
        }
        eventItems.clear();

        if (eventContents != null && !eventContents.isEmpty()) {
            int multiple = eventContents.size() / 3;
            // Up to three items are kept as they are and form one page.
            if (multiple <= 0 || eventContents.size() <= 3) {
                eventItems.addAll(eventContents);
            } else {
                eventItems.addAll(eventContents.subList(0, multiple * 3));
                int remainder = eventContents.size() - multiple * 3;
                // A leftover of one or two items becomes a last page made of the final three
                // source items, repeating some from the previous page. For example, 7 items give
                // items 0 to 5 plus 4, 5 and 6: nine entries and three pages.
                if (remainder > 0 && remainder < 3) {
                    eventItems.addAll(eventContents.subList(multiple * 3 - (3 - remainder), multiple * 3 + remainder));
                }
            }
        }
        this.fragment = fragment;

        // Card click
        cardView.setOnClickListener(new EventBannerClickListener(this, config));
        // The homepage colour is applied after the theme accent colour, so it takes precedence;
        // each parse gets the colour so far as its default.
        int defaultColor = ViewResourcesKt.getContextColor(R.color.event_card_color, context);
        //Background color
        if (config.getTheme() != null && config.getTheme().getAccentColor() != null) {
            defaultColor = AppUtils2.parseColorOrDefault(defaultColor, config.getTheme().getAccentColor());
        }
        if (config.getDcHomepageColor() != null) {
            defaultColor = AppUtils2.parseColorOrDefault(defaultColor, config.getDcHomepageColor());
        }
        backgroundLayout.setBackgroundColor(defaultColor);

        // Logo
        if (config.getLogo() != null && config.getLogo().getImgUrl() != null) {
            logoView.setVisibility(View.VISIBLE);
            // Width is the screen width minus the card frame margins and height is a fixed
            // dimension; centerInside fits the whole logo inside that box.
            int mainWidth = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.card_frame_margins_width);
            int mainHeight = context.getResources().getDimensionPixelSize(R.dimen.event_logo_height);
            RequestCreator logoRequest = Picasso.get().load(config.getLogo().getImgUrl());
            logoRequest.resize(mainWidth, mainHeight);
            logoRequest.centerInside();
            logoRequest.into(logoView, null);
        } else {
            //Hide logo view if no image available.
            logoView.setVisibility(View.GONE);
        }


        // Current Event Banner
        if (config.getEventMainBanner() != null && config.getEventMainBanner().getImgUrl() != null) {
            ((ViewGroup) bannerView.getParent()).setVisibility(View.VISIBLE);
            // Exposure is logged once per holder, not once per bind.
            if (!bannerExposed) {
                bannerExposed = true;
                String projectName = config.getProject();
                String name = config.getEventMainBanner().getName();
                LinkedHashMap bannerParams = MapUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(projectName));
                EventTrackingHelper.putIfNotEmpty(bannerParams, "image_name", name);
                EventTrackingHelper.putIfNotNull(bannerParams, "position", 0);
                EventTrackingHelper.trackEvent(bannerParams, "homepage_event_banner_exposure");
            }
            // The banner uses the same width as the logo, and centerCrop fills its fixed height.
            int mainWidth  = context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(R.dimen.card_frame_margins_width);
            int mainHeight = context.getResources().getDimensionPixelSize(R.dimen.event_current_banner_img_height);
            RequestCreator bannerRequest = Picasso.get().load(config.getEventMainBanner().getImgUrl());
            bannerRequest.resize(mainWidth, mainHeight);
            bannerRequest.centerCrop();
            bannerRequest.into(bannerView, null);
        } else {
            //Hide current banner view if no image available.
            ((ViewGroup) bannerView.getParent()).setVisibility(View.GONE);
        }

        // Shortcuts
        if (shortcuts != null && !shortcuts.isEmpty()) {
            int shortcutsWidth = context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(R.dimen.card_frame_margins_width);

            shortcutsView.setVisibility(View.VISIBLE);
            // Taps go to ShortcutClickForwarder, and exposure and click tracking go to
            // ShortcutTrackingListener.
            shortcutsView.homeFragment = parent;
            shortcutsView.shortcuts = shortcuts;
            shortcutsView.viewWidth = shortcutsWidth;
            shortcutsView.clickCallback = new ShortcutClickForwarder(this);
            shortcutsView.fragmentListener = new ShortcutTrackingListener(this, config);
            ArrayList<Float> pageHeights = shortcutsView.heights;
            // heights must hold one height per page before setupPager, which is called last.
            pageHeights.clear();
            int spacing = shortcutsView.getResources().getDimensionPixelSize(R.dimen.dimen_width);
            // First page holds up to two rows of five, later pages up to four rows of five
            int pageCapacity = 10;
            int pageCount = 0;
            for (int start = 0; start < shortcuts.size(); start += pageCapacity) {
                if (++pageCount == 1) {
                    // The first page is one row tall for up to five shortcuts, and otherwise two
                    // rows plus one spacing.
                    pageHeights.add(Float.valueOf(shortcuts.size() > 5 ? shortcutsView.baseHeight * 2 + spacing : shortcutsView.baseHeight));
                } else {
                    int remaining = shortcuts.size() - start;
                    // Switching the step to 20 here makes the next iteration start one full later
                    // page on.
                    pageCapacity = 20;
                    // Rows round up. For example, 23 shortcuts leave 13 for page two, (13+4)/5
                    // gives 3 rows, and the height is 3*baseHeight + 2*spacing.
                    int rows = (Math.min(remaining, 20) + 4) / 5;
                    pageHeights.add(Float.valueOf((rows - 1) * spacing + shortcutsView.baseHeight * rows));
                }
            }
            shortcutsView.setupPager();
        } else {
            shortcutsView.setVisibility(View.GONE);
        }

        // Event content
        if (eventItems == null || eventItems.isEmpty()) {
            // Stops any running timer before returning; a later bind with items starts a new one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            contentLayout.setVisibility(View.GONE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // The old task is stopped before the indicators and adapter are rebuilt, so it cannot
        // advance pages meanwhile.
        if (timer != null) {
            timer.cancel();
        }
        // One page per full group of three, so nine padded entries give three indicator dots.
        int carouselCount = eventItems.size()/3;
        if (indicators == null) {
            indicators = new ArrayList<>();
        }
        // Each old indicator is detached from whatever parent it has before the lists are cleared.
        for (int i = 0; i < indicators.size(); i++) {
            if (indicators.get(i).getParent() != null) {
                ((ViewGroup)indicators.get(i).getParent()).removeView(indicators.get(i));
            }
        }
        indicators.clear();
        indicatorContainer.removeAllViews();

        //initialize indicators
        if (carouselCount > 1 && eventItems.size() > 3) {
            for (int i = 0; i < carouselCount; i++) {
                ShortcutCircleView indicator = new ShortcutCircleView(context);
                int color = context.getResources().getColor(R.color.orange_f47_tertiary);
                int grayColor = context.getResources().getColor(R.color.gray_d6d);
                int size = context.getResources().getDimensionPixelSize(R.dimen.event_carousel_indicator_width);
                int margin = context.getResources().getDimensionPixelSize(R.dimen.event_carousel_indicator_width);

                indicator.applyStyle(null, null, null, null, color, grayColor, size);

                indicators.add(indicator);
                indicatorContainer.addView(indicator);
                // The params are read after addView, which gives the indicator the container's
                // LinearLayout params, so the cast holds.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                layoutParams.setMarginEnd(margin);
                layoutParams.setMarginStart(margin);
                layoutParams.width = size;
                indicator.setLayoutParams(layoutParams);
            }
        }

        //setup view pager and it's adapter
        if (pagerAdapter == null) {
            // A new adapter resets the carousel to page 0 and registers the page listener once;
            // later binds reuse both.
            currentIndex = 0;
            pagerAdapter = new EventCardPagerAdapter(context, eventItems, this.fragment, config.getProject());
            viewPager.addOnPageChangeListener(new HomePageChangeListener(this, parent));
            viewPager.setAdapter(pagerAdapter);
        } else {
            // Clearing exposedIds lets each item report exposure again for the new data, and
            // notifyDataSetChanged rebuilds every page because getItemPosition returns
            // POSITION_NONE.
            EventCardPagerAdapter adapter = (EventCardPagerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                adapter.events = eventItems;
                adapter.exposedIds.clear();
                adapter.notifyDataSetChanged();
            }
        }

        // Auto-scroll runs only with more than three entries, which after padding means at least
        // two pages. The first tick comes after three seconds and then every three seconds.
        if (eventItems != null && !eventItems.isEmpty() && eventItems.size() > 3) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The task runs on the Timer's own thread and posts its UI work through the parent
            // fragment's activity.
            timer.schedule(new CarouselAutoScrollTask(this, parent), 3000, 3000);
        }
    }
}
