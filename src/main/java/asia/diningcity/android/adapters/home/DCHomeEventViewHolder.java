/*
 * Renders a home-page event card with a background color, a logo, a main banner, a shortcuts strip
 * and a paged carousel of event contents, hiding each section whose data is missing. bind stores
 * its inputs, regroups the contents into full pages of three, then fills each section. The card
 * click, shortcut clicks and the carousel adapter all report to DCHomeEventActionListener. The
 * banner's exposure, and each shortcut id's exposure, go to EventAnalytics at most once per
 * holder. A java.util.Timer turns the carousel page every three seconds; it is started by bind or
 * on window attach, and cancelled on detach or rebind, sharing eventContents, indicatorViews and
 * contentIndex with those callbacks.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeEventActionListener;
import asia.diningcity.android.customs.shortcutsview.DCEventCardShortcutsView;
import asia.diningcity.android.customs.shortcutsview.DCShortcutIndicatorView;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsViewListener;
import asia.diningcity.android.customs.shortcutsview.ShortcutTrackingListener;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.model.DCSponsorModel;
import asia.diningcity.android.ui.event.data.EventAnalytics;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.Utils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class DCHomeEventViewHolder extends RecyclerView.ViewHolder {

    private final String TAG = DCHomeEventViewHolder.class.getSimpleName();

    private Fragment fragment;
    private Context context;

    private CardView cardView;
    private LinearLayout cardViewLayout;
    private ImageView eventLogoImageView;
    private DCHomeEventCountdownView countdownView;
    private LinearLayout countDownContainerLayout;
    private DCHomeEventSponsorsAdapter sponsorsAdapter;
    private RecyclerView sponsorsRecyclerView;
    private ImageView eventMainBannerImageView;
    private DCEventCardShortcutsView shortcutsView;
    private ConstraintLayout contentsLayout;
    private ViewPager contentsViewPager;
    private LinearLayout contentsPageIndicatorLayout;

    private DCProjectConfigModel event;
    private DCEventBookingInfoModel eventBookingInfo;
    private List<DCSponsorModel> sponsors;
    private List<DCShortcutModel> shortcuts;
    private List<DCEventContentModel> eventContents;

    private List<DCShortcutIndicatorView> indicatorViews;
    private DCHomeEventContentAdapter contentAdapter;
    /**
     * Non-null means a timer was created for this card. The attach listener starts a new one only
     * while this is null, so repeated attaches do not stack timers.
     */
    private Timer contentsTimer;

    /**
     * Only the timer's tick moves this index. Swiping or other page changes leave it as it is, so
     * the next tick steps from the timer's last page.
     */
    private int contentIndex = 0;
    /**
     * Shortcut ids already reported as exposed. Set.add returns false for an id already present,
     * which suppresses the repeat event. The set is never cleared, so it carries across rebinds of
     * this holder.
     */
    private Set<Integer> exposedShortcutIds = new HashSet<>();
    /**
     * Once set, it stays true for the life of the holder. The banner exposure is therefore sent on
     * the first bind that shows a banner and on no later bind.
     */
    private boolean bannerExposureTracked = false;

    private DCHomeEventActionListener actionListener;

    public DCHomeEventViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        cardView = itemView.findViewById(R.id.cardView);
        cardViewLayout = itemView.findViewById(R.id.cardViewLayout);
        eventLogoImageView = itemView.findViewById(R.id.eventLogoImageView);
        countDownContainerLayout = itemView.findViewById(R.id.countDownContainerLayout);
        sponsorsRecyclerView = itemView.findViewById(R.id.sponsorsRecyclerView);
        eventMainBannerImageView = itemView.findViewById(R.id.eventMainBannerImageView);
        shortcutsView = itemView.findViewById(R.id.shortcutsView);
        contentsLayout = itemView.findViewById(R.id.contentsLayout);
        contentsViewPager = itemView.findViewById(R.id.contentsViewPager);
        contentsPageIndicatorLayout = itemView.findViewById(R.id.contentsPageIndicatorLayout);

        // The auto-advance timer runs only while the card is attached to a window.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // After regrouping, a size above three is always a multiple of three that is at
                // least six, so the timer only runs when there are two or more pages to cycle
                // through.
                if (contentsTimer == null && eventContents != null && eventContents.size() > 3) {
                    startContentsTimer();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (contentsTimer != null) {
                    // The timer is nulled as well as cancelled because a cancelled java.util.Timer
                    // cannot schedule again. Nulling lets the next attach create a fresh one.
                    contentsTimer.cancel();
                    contentsTimer = null;
                }
            }
        });
    }

    /**
     * Can run many times on the same recycled holder. Each section is reset or overwritten, the
     * content adapter is reused after the first call, and the timer is restarted.
     */
    public void bind(Fragment fragment, DCProjectConfigModel event, DCEventBookingInfoModel eventBookingInfo, List<DCSponsorModel> sponsors,
                     List<DCShortcutModel> shortcuts, List<DCEventContentModel> eventContents,
                     DCHomeEventActionListener actionListener) {
        this.fragment = fragment;
        this.event = event;
        this.eventBookingInfo = eventBookingInfo;
        this.sponsors = sponsors;
        this.shortcuts = shortcuts;

        // 按3个一页取整页数据; 余下不足3个时, 取最后3个数据补成完整的一页
        // 例如: 原始数据为:0,1,2,3,4,5,6,7,8,9
        // 那么处理后为: 0,1,2,3,4,5,6,7,8,7,8,9
        if (this.eventContents == null) this.eventContents = new ArrayList<>();
        // The same list object is refilled in place on every bind. It is the list the content
        // adapter was first built with, and the timer reads it on each tick.
        this.eventContents.clear();
        if (eventContents != null && !eventContents.isEmpty()) {
            int pages = eventContents.size() / 3; // 分成几页
            // Three or fewer items are taken whole as one page. For example, 4 items give pages 1
            // and a remainder of 1, so subList(1, 4) appends 1,2,3, making 0,1,2,1,2,3.
            if (pages > 0 && eventContents.size() > 3) {
                this.eventContents.addAll(eventContents.subList(0, pages * 3));
                int remainItemsCount = eventContents.size() - pages * 3;
                if (remainItemsCount > 0 && remainItemsCount < 3) {
                    // The tail window always ends at the original size and spans exactly three
                    // items, reaching back 3 - remainItemsCount items into the last full page.
                    // This keeps every page full.
                    this.eventContents.addAll(eventContents.subList(pages * 3 - (3 - remainItemsCount), pages * 3 + remainItemsCount));
                }
            } else {
                this.eventContents.addAll(eventContents);
            }
        }

        this.actionListener = actionListener;

        // The listener is replaced on every bind, so a click uses that bind's event. Position 0 is
        // always reported, and the banner name is null when there is no banner.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventAnalytics.trackHomepageEventBannerClick(event.getProject(),
                      event.getEventMainBanner() != null ? event.getEventMainBanner().getName() : null, 0);
                if (DCHomeEventViewHolder.this.actionListener != null) DCHomeEventViewHolder.this.actionListener.onHomeEventMainBannerClicked(event.getProject());
            }
        });

        // 卡片背景颜色: 默认色, 其次主题强调色, 最后首页颜色
        int defaultContentBackgroundColor = ResUtil.color(context, R.color.color_113459);
        // The accent color is only considered when present. Its parse is given the resource color
        // as the second argument.
        if (event.getTheme() != null && event.getTheme().getAccentColor() != null) {
            defaultContentBackgroundColor = Utils.parseColor(event.getTheme().getAccentColor(), defaultContentBackgroundColor);
        }

        int contentBackgroundColor = defaultContentBackgroundColor;
        // Because it is applied last, the homepage color takes precedence whenever it is set. Its
        // parse falls back to the accent-or-resource color, not straight to the resource color.
        if (event.getDcHomepageColor() != null) {
            contentBackgroundColor = Utils.parseColor(event.getDcHomepageColor(), defaultContentBackgroundColor);
        }

        cardViewLayout.setBackgroundColor(contentBackgroundColor);

        // 活动 Logo
        if (event.getLogo() != null && event.getLogo().getImgUrl() != null) {
            eventLogoImageView.setVisibility(View.VISIBLE);
            // The logo box is the screen width less size_64, by size_27 tall. centerInside keeps
            // the whole logo visible inside that box.
            int width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_64);
            int height = context.getResources().getDimensionPixelSize(R.dimen.size_27);

            Picasso.get()
                    .load(event.getLogo().getImgUrl())
                    .resize(width, height)
                    .centerInside()
                    .into(eventLogoImageView);
        } else {
            eventLogoImageView.setVisibility(View.GONE);
        }

        // 主Banner图
        if (event.getEventMainBanner() != null && event.getEventMainBanner().getImgUrl() != null) {
            ((ViewGroup) eventMainBannerImageView.getParent()).setVisibility(View.VISIBLE);
            // The banner's parent is shown or hidden, not just the image, so its whole container
            // collapses when there is no banner.
            if (!bannerExposureTracked) {
                bannerExposureTracked = true;
                EventAnalytics.trackHomepageEventBannerExposure(event.getProject(), 
                    event.getEventMainBanner().getName(), 0);
            }

            int width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_64);
            // The banner uses the same width as the logo but is size_230 tall. centerCrop fills
            // the whole box and trims whatever overflows it.
            int height = context.getResources().getDimensionPixelSize(R.dimen.size_230);

            Picasso.get()
                    .load(event.getEventMainBanner().getImgUrl())
                    .resize(width, height)
                    .centerCrop()
                    .into(eventMainBannerImageView);
        } else {
            ((ViewGroup) eventMainBannerImageView.getParent()).setVisibility(View.GONE);
        }

        // 快捷按钮区域
        if (shortcuts != null && !shortcuts.isEmpty()) {
            int width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_64);
            shortcutsView.setVisibility(View.VISIBLE);
            // The width matches the logo and banner width. Item clicks read the action listener
            // field at click time and skip the call when it is null.
            shortcutsView.bind(fragment, shortcuts, null, width, new DCShortcutsViewListener() {
                @Override
                public void onShortcutItemClicked(DCShortcutModel shortcuts) {
                    if (DCHomeEventViewHolder.this.actionListener != null) DCHomeEventViewHolder.this.actionListener.onHomeEventShortcutClicked(shortcuts);
                }
            }, new ShortcutTrackingListener() {
                @Override
                public void onShortcutClick(DCShortcutModel shortcut, int position) {
                    EventAnalytics.trackHomepageEventShortcutClick(event.getProject(), 
                        shortcut.getId(), position);
                }

                @Override
                public void onShortcutExposure(DCShortcutModel shortcut, int position) {
                    // Exposures are deduplicated by shortcut id across binds, so the position
                    // reported is the one from the first exposure.
                    if (exposedShortcutIds.add(shortcut.getId())) {
                        EventAnalytics.trackHomepageEventShortcutExposure(event.getProject(), 
                            shortcut.getId(), position);
                    }
                }
            });
            shortcutsView.updateUI();
        } else {
            shortcutsView.setVisibility(View.GONE);
        }

        // 轮播区域
        if (this.eventContents != null && !this.eventContents.isEmpty()) {
            contentsLayout.setVisibility(View.VISIBLE);

            // 停止轮播
            if (contentsTimer != null) {
                // Ticks stop while the pages are rebuilt. A new timer is created further down only
                // if the contents still exceed three.
                contentsTimer.cancel();
            }

            // 多少页轮播, 3个一页, 0,1,2一页, 3,4,5一页, 6,7,8一页,...
            int pages = this.eventContents.size() / 3;

            // 重置页数指示器, 刷新indicatorViews
            if (indicatorViews == null) indicatorViews = new ArrayList<>();
            // Old dots are detached from whatever parent holds them before the list is cleared.
            // removeAllViews then empties anything else left in the indicator layout.
            for (int i = 0; i < indicatorViews.size(); i++) {
                if (indicatorViews.get(i).getParent() != null) {
                    ((ViewGroup) indicatorViews.get(i).getParent()).removeView(indicatorViews.get(i));
                }
            }
            indicatorViews.clear();
            contentsPageIndicatorLayout.removeAllViews();

            // 绑定页数指示器
            if (pages > 1 && this.eventContents.size() > 3) {
                // One dot is created per page, and only when there are at least two pages. For
                // example, 12 regrouped items give 4 dots, while a single page shows none.
                for (int i = 0; i < pages; i++) {
                    DCShortcutIndicatorView indicatorView = new DCShortcutIndicatorView(context);
                    int pointUnselectedColor = context.getResources().getColor(R.color.colorWhite80);
                    int pointSelectedColor = context.getResources().getColor(R.color.white);
                    int height = context.getResources().getDimensionPixelSize(R.dimen.size_4);
                    int margin = context.getResources().getDimensionPixelSize(R.dimen.size_4);
                    indicatorView.bind(null, null, null, null, pointUnselectedColor, pointSelectedColor, height);
                    indicatorViews.add(indicatorView);
                    contentsPageIndicatorLayout.addView(indicatorView);
                    // The cast works because addView without explicit params gives the child
                    // LinearLayout.LayoutParams from its LinearLayout parent. Setting the width to
                    // the size_4 height makes each dot square.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
                    params.setMarginEnd(margin);
                    params.setMarginStart(margin);
                    params.width = height; // 设置成小球
                    indicatorView.setLayoutParams(params);
                }
            }

            // 绑定轮播区域Adapter
            if (contentAdapter == null) {
                // The adapter and the page listener are created only on the first bind of the
                // holder, so rebinds do not register extra listeners. contentIndex restarts from 0
                // only here.
                contentIndex = 0;
                contentAdapter = new DCHomeEventContentAdapter(context, this.eventContents, actionListener, event.getProject());
                contentsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The runnable reads the indicatorViews field when it runs, so it sees the
                        // dots rebuilt by the latest bind. When there are no dots the loop does
                        // nothing. The fragment used here is the one passed to the bind that
                        // created the listener.
                        if (fragment != null && fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < indicatorViews.size(); i++) {
                                        indicatorViews.get(i).setSelected(i == position);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Selecting a page highlights the dot at that position and clears every
                        // other dot.
                        if (fragment != null && fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < indicatorViews.size(); i++) {
                                        indicatorViews.get(i).setSelected(i == position);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The page listener is attached before the adapter is set.
                contentsViewPager.setAdapter(contentAdapter);
            } else {
                // Later binds reuse the pager's existing adapter, handing it the refilled list and
                // notifying it so the pages redraw.
                DCHomeEventContentAdapter eventContentAdapter = (DCHomeEventContentAdapter) contentsViewPager.getAdapter();
                if (eventContentAdapter != null) {
                    eventContentAdapter.setItems(this.eventContents);
                    eventContentAdapter.notifyDataSetChanged();
                }
            }

            // 绑定轮播动画
            if (this.eventContents != null && !this.eventContents.isEmpty() && this.eventContents.size() > 3) {
                // Any earlier timer is cancelled and dropped before a new one may start, so a
                // rebind leaves at most one timer running.
                if (contentsTimer != null) {
                    contentsTimer.cancel();
                    contentsTimer = null;
                }
                // When the card is not attached yet, the timer starts on attach.
                if (itemView.isAttachedToWindow()) {
                    startContentsTimer();
                }
            }
        } else {
            // Without contents the carousel is hidden and its timer is stopped and cleared.
            contentsLayout.setVisibility(View.GONE);
            if (contentsTimer != null) {
                contentsTimer.cancel();
                contentsTimer = null;
            }
        }
    }

    // java.util.Timer runs tasks on its own background thread, so each tick only posts to the UI
    // thread, where the index is computed and the page changes.
    private void startContentsTimer() {
        contentsTimer = new Timer();
        // The first tick comes after 3000 ms, then one every 3000 ms until the timer is cancelled.
        contentsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 更新界面
                if (fragment != null && fragment.getActivity() != null) {
                    // The fragment field from the latest bind is used. When it has no activity the
                    // tick does nothing, but the timer keeps running.
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 切换到下一页
                            if (DCHomeEventViewHolder.this.eventContents != null && !DCHomeEventViewHolder.this.eventContents.isEmpty()) {
                                // With 12 regrouped items, pages is 4 and the index cycles 1, 2,
                                // 3, 0, and so on. When pages is 0, with fewer than three items,
                                // dividing by 1 avoids a modulo by zero and pins the index at 0.
                                int pages = DCHomeEventViewHolder.this.eventContents.size() / 3;
                                contentIndex = (contentIndex + 1) % (pages == 0 ? 1 : pages);
                            } else {
                                // -1 marks an empty list, and the page change is then skipped.
                                contentIndex = -1;
                            }

                            if (contentIndex >= 0) {
                                try {
                                    // The page changes only when the adapter reports more pages
                                    // than the index. Any exception from the change is logged
                                    // instead of being thrown on the UI thread.
                                    if (contentsViewPager.getAdapter() != null && contentsViewPager.getAdapter().getCount() > contentIndex) {
                                        contentsViewPager.setCurrentItem(contentIndex);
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
}
