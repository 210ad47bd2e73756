/*
 * Shows the detail page for one deal. createContentView inflates and binds the layout once, caches
 * it in rootView3 and starts loading through onLoadData. Deal information comes through ApiClient
 * and menus through DiningCityRestClient, and their results are handed to subscriber and callback
 * objects that hold this fragment. The Rx requests run on the io scheduler and are collected in
 * disposables4; onStop disposes that container and onResume replaces it, fetching the deal again
 * if none has arrived. The scroll offset drives updateToolbarForScroll, which switches the header
 * between a transparent and a solid look. onResume also replays a pending action recorded in
 * AppState.
 */
package asia.diningcity.android.fragments.deals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import app.enums.AppLanguage;
import app.enums.AppState;
import app.platform.util.CompatUtils;
import asia.diningcity.android.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import callbacks.EventPageHost;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.SlideListener;
import androidx.core.content.FileProvider;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.android.SchedulerHolder;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.BannerImageLoader;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.CardListView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.me.DCMyReviewsFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.vouchers.DCBuyVoucherProcessSheetFragment;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealMenuListModel;
import asia.diningcity.android.model.DCDealTimeTableModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.ui.order.DCOrderFragment;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.ImageUtils;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import ss.com.bannerslider.Slider;

public class DCDealFragment extends DCBaseFragment implements SlideListener, EventPageHost {
    public NestedScrollView     scrollView;
    public TextView             summaryOriginalPriceText;
    public ImageView            fullscreenIcon;
    public TextView             summaryLocationText;
    public Slider               bannerSlider;
    public TextView             summaryCategoryText;
    public TextView             pageIndicator;
    public ImageView            dateRangeLabel;
    public ImageView            writeReviewIcon;
    public LinearLayout         contentLayout;
    public LinearLayout         termsLayout;
    public LinearLayout         countdownLayout;
    public CFTextView           termsText;
    public TextView             countdownDaysTextView;
    public LinearLayout         relatedDealsContainer;
    public TextView             countdownHoursTextView;
    /**
     * Set only by newInstance. When it is null, both network loads are skipped; when it is 0, the
     * deal and voucher loads are skipped.
     */
    public Integer              dealId;
    public TextView             countdownMinutesTextView;
    /**
     * Client used for the menu request in onLoadData. It is assigned in createContentView, so it
     * is null before the first inflation.
     */
    public DiningCityRestClient restService;
    public TextView             dealNameText;
    /**
     * Client whose apiService and headers are used for the deal request, and which also serves the
     * voucher request.
     */
    public ApiClient            dealService;
    public TextView             categoryText;
    public TextView             priceText;
    /**
     * Stays null until a deal response arrives. loadDealDetail, the share methods and the toolbar
     * title all test it first.
     */
    public DCDealItemModel      deal;
    public TextView             originalPriceText;
    /**
     * Only cancelled here, in onDestroy; it is not created anywhere in this class.
     */
    public Timer                countdownTimer;
    public TextView             descriptionText;
    /**
     * The same list instance is given to BannerImageLoader, so the slider and onPageChanged see
     * the same contents.
     */
    public List                 images;
    public LinearLayout         menuContainer;
    public List<DCDealMenuListModel> menuList;
    public RecyclerView         menuRecyclerView;
    public List<DCDealTimeTableModel> timeTables;
    public TextView             recommendsText;
    public LinearLayout         reviewsMoreButton;
    public List                 relatedDeals;
    public LinearLayout         reviewsLayout;
    /**
     * Replaced with a new sheet on every share-icon click by ShareButtonClickListener. The share
     * methods here call it without a null check, so they depend on that click having happened
     * first.
     */
    public DCShareSheetFragment shareSheet;
    public FrameLayout          reviewsContainer;
    public DCMyReviewsFragment  reviewsFragment;
    public LinearLayout         timeTableContainer;
    public CardListView         relatedDealsView;
    public CFTextView           dateRangeText;
    public LinearLayout         timeTableSection;
    /**
     * Built once per cached root and added to the shared LiveData each time a view is created.
     * onDestroyView removes it again so it is never registered twice.
     */
    public Observer             observer2;
    public LinearLayout         addressLayout;
    /**
     * Obtained from the activity's ViewModelProvider, so its instance is shared with other
     * fragments of the same activity.
     */
    public ValueViewModel       viewModel;
    public TextView             addressText;
    public TextView             restaurantNameText;
    public TextView             restaurantTitleText;
    public TextView             avgPriceText;
    public TextView             locationText;
    public TextView             ratingText;
    public TextView             cuisinesText;
    public TextView             useTypeText;
    public TextView             distanceText;
    public LinearLayout         tagsLayout;
    public ConstraintLayout     restaurantLayout;
    public RoundedImageView     restaurantCoverImage;
    public CFTextView           actionButton;
    public CFTextView           buyVoucherButton;
    public CFTextView           voucherBadge;
    /**
     * The inflated root, kept across view destruction. While it is non-null, createContentView
     * reattaches it instead of inflating again.
     */
    public View                 rootView3;
    public ImageView            summaryImage;
    public Toolbar              toolbar;
    public TextView             summaryRestaurantNameText;
    public LinearLayout         headerLayout;
    public TextView             summaryCuisineText;
    public RelativeLayout       headerOverlay;
    public TextView             summaryPriceText;
    /**
     * Replaced in onResume once onStop has disposed it, because a disposed CompositeDisposable
     * disposes anything added to it straight away.
     */
    public CompositeDisposable disposables4 = new CompositeDisposable();
    public Integer pageIndex = 0;
    /**
     * Last scroll offset. onResume and DealFragmentSetupRunnable pass it to updateToolbarForScroll
     * to restore the header state.
     */
    public int     scrollY = 0;

    /**
     * The id goes straight into the dealId field; this method sets no arguments Bundle.
     */
    public static DCDealFragment newInstance(Integer id) {
        DCDealFragment fragment = new DCDealFragment();
        fragment.dealId = id;
        return fragment;
    }

    /**
     * Requests the vouchers for this deal only once the deal itself has loaded. A call made before
     * the deal response arrives does nothing; the result goes to VouchersSubscriber.
     */
    public final void loadDealDetail() {
        if (this.dealId != null
                && this.dealId.intValue() != 0
                && this.deal != null) {
            Disposable subscription = (Disposable) this.dealService.getAvailableVouchersBody(
                    null, null, this.dealId, 1, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new VouchersSubscriber(this));
            this.disposables4.add(subscription);
        }
    }

    /**
     * Loads the deal itself; DealDetailSubscriber receives the result on the scheduler from
     * SchedulerHolder.
     */
    public final void fetchDealInformation() {
        if (this.dealId != null && this.dealId.intValue() != 0) {
            final ApiClient s = this.dealService;
            final Integer id = this.dealId;
            // Must run before the headers field is read, because the request sends those headers.
            s.buildRequestParams();
            HashMap headers = s.headers;
            Disposable subscription = (Disposable) s.apiService.getDealInformationRx(id, headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new DealDetailSubscriber(this));
            // Added to the container so that onStop cancels the request if the page stops before
            // it answers.
            this.disposables4.add(subscription);
        }
    }

    /** Shows the expand arrow of the third tag row again once the rows below it are folded. */
    public final void collapseDetails() {
        // Requires tagsLayout to have at least three children, since getChildAt(2) is dereferenced
        // directly.
        View arrow = this.tagsLayout.getChildAt(2).findViewWithTag("DCDealFragment_2");
        if (arrow != null) arrow.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the restaurant page only when the context is present and the loaded deal has a
     * restaurant with an id.
     */
    public final void openRestaurant() {
        if (this.getContext() != null) {
            DCDealItemModel deal = this.deal;
            if (deal != null && deal.getRestaurant() != null && this.deal.getRestaurant().getId() != null) {
                Integer restaurantId = this.deal.getRestaurant().getId();
                DCRestaurantFragment fragment = DCRestaurantFragment.newInstance(restaurantId);
                replaceFragment(fragment, "DCRestaurantFragment", Boolean.TRUE);
            }
        }
    }

    /**
     * Picks the header look from the scroll offset. Suppose the dimen_height resource is 200px: y
     * = 250 gives the solid header with the deal name as title, and y = 150 gives the transparent
     * header with no title.
     */
    public final void updateToolbarForScroll(int y) {
        if (this.getActivity() != null && this.getContext() != null) {
            try {
                Resources rs  = this.getResources();
                int dimension = rs.getDimensionPixelSize(R.dimen.dimen_height);
                // At or past the threshold the header overlay becomes opaque and the icons are
                // recoloured to contrast with it.
                if (y >= dimension) {
                    this.headerOverlay.setBackgroundColor(this.getContext().getColor(R.color.color_set_status_bar_color));
                    this.toolbar.getNavigationIcon().setColorFilter(
                            this.getContext().getColor(R.color.color_dcdeal_fragment_2),
                            PorterDuff.Mode.SRC_ATOP);
                    if (this.deal != null && this.deal.getName() != null) {
                        this.toolbar.setTitle(this.deal.getName());
                    }

                    this.fullscreenIcon.setImageDrawable(
                            CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_3, this.getContext()));
                    this.fullscreenIcon.setColorFilter(
                            this.getContext().getColor(R.color.color_dcdeal_fragment),
                            PorterDuff.Mode.SRC_ATOP);
                    this.setStatusBarColor2(0, true, false);
                    this.applyOverlayColor(FullscreenMode.fullscreen_show_status, null);
                } else {
                    // Below the threshold the title is cleared so that it does not show over the
                    // banner.
                    this.toolbar.setTitle("");
                    this.headerOverlay.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    LinearLayout header = this.headerLayout;
                    Drawable background = CompatUtils.loadDrawableById(R.drawable.ic_background_4, this.getContext());
                    header.setBackground(background);
                    this.toolbar.getNavigationIcon().setColorFilter(
                            this.getContext().getColor(R.color.color_set_color_filter_7),
                            PorterDuff.Mode.SRC_ATOP);
                    this.fullscreenIcon.setImageDrawable(
                            CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_4, this.getContext()));
                    this.fullscreenIcon.setColorFilter(
                            this.getContext().getColor(R.color.color_member_adapter),
                            PorterDuff.Mode.SRC_ATOP);
                    this.setStatusBarColor2(0, false, false);
                    this.applyOverlayColor(FullscreenMode.fullscreen_hide_status, null);
                }

                // Runs in both branches. The header is sized to the status bar plus the action
                // bar, and its top padding keeps the toolbar below the status bar. For example, a
                // status bar of 72 and an action bar of 168 give a height of 240 with padding 72.
                this.headerLayout.getLayoutParams().height = AppUtils.getStatusBarHeight(this.getActivity()) + AppUtils.getActionBarHeight(this.getActivity());
                this.headerLayout.setPadding(0, AppUtils.getStatusBarHeight(this.getActivity()), 0, 0);
            } catch (Exception err) {
                Log.e("DCDealFragment", String.valueOf(err.getLocalizedMessage()));
            }
        }
    }

    @Override
    public final void shareToWeChat() {
        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDealDetailsPage.id(), AnalyticsEvent.openWeChatSharing.id(), String.valueOf(this.dealId), null);
        this.shareSheet.a0();
        if (this.deal != null && this.deal.getName() != null) {
            File file = ImageUtils.saveViewAsImage(this.rootView3, R.id.file, 50);
            if (file != null) {
                // Called before the asynchronous compression starts.
                this.showHud(Boolean.FALSE);
                // The compression is registered in disposables4, so onStop cancels it as well.
                ImageUtils.compressImageAsync(file.getPath(), 131072L, this.disposables4, new ShareThumbCallback(this));
            }
        }
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.createContentView(layoutInflater, viewGroup, bundle);
        if (this.rootView3 == null) {
            this.rootView3 = layoutInflater.inflate(R.layout.layout_dcdeal_fragment, viewGroup, false);
            NestedScrollView scroll = this.rootView3.findViewById(R.id.scroll);
            this.scrollView = scroll;
            scroll.setOnScrollChangeListener(new ScrollChangeListener(this));
            this.fullscreenIcon = this.rootView3.findViewById(R.id.fullscreen_icon);
            this.bannerSlider   = this.rootView3.findViewById(R.id.banner_slider);
            this.pageIndicator  = this.rootView3.findViewById(R.id.page_indicator);
            this.contentLayout  = this.rootView3.findViewById(R.id.content_layout_4);
            this.countdownLayout         = this.rootView3.findViewById(R.id.info_layout_2);
            this.countdownDaysTextView           = this.rootView3.findViewById(R.id.name_text_2);
            this.countdownHoursTextView    = this.rootView3.findViewById(R.id.description_text_3);
            this.countdownMinutesTextView        = this.rootView3.findViewById(R.id.cuisine_text_2);
            this.dealNameText          = this.rootView3.findViewById(R.id.deal_text);
            this.categoryText         = this.rootView3.findViewById(R.id.rating_text_2);
            this.priceText        = this.rootView3.findViewById(R.id.divider_text);
            this.originalPriceText          = this.rootView3.findViewById(R.id.info_text_2);
            this.descriptionText   = this.rootView3.findViewById(R.id.voucher_count_text);
            this.menuContainer        = this.rootView3.findViewById(R.id.terms_layout);
            RecyclerView recycler = this.rootView3.findViewById(R.id.recycler_2);
            this.menuRecyclerView = recycler;
            // The list sits inside the NestedScrollView, so nested scrolling is turned off and the
            // outer view does all the scrolling.
            recycler.setNestedScrollingEnabled(false);
            TextView tv = this.rootView3.findViewById(R.id.tv);
            this.recommendsText = tv;
            // The cast requires the tv view's background to be a GradientDrawable; a null
            // background skips the tint.
            GradientDrawable gd = (GradientDrawable) tv.getBackground();
            if (gd != null) {
                gd.setColorFilter(this.getContext().getColor(R.color.color_set_color_filter_4), PorterDuff.Mode.SRC_ATOP);
            }
            this.reviewsLayout      = this.rootView3.findViewById(R.id.share_row);
            this.reviewsContainer       = this.rootView3.findViewById(R.id.overlay);
            LinearLayout review = this.rootView3.findViewById(R.id.review);
            this.reviewsMoreButton = review;
            review.setOnClickListener(new ReviewsClickListener(this));
            // The link to more reviews starts hidden.
            this.reviewsMoreButton.setVisibility(View.GONE);
            this.timeTableContainer     = this.rootView3.findViewById(R.id.booking_row);
            this.dateRangeText   = this.rootView3.findViewById(R.id.booking_label);
            this.timeTableSection = this.rootView3.findViewById(R.id.booking_section);
            this.addressText     = this.rootView3.findViewById(R.id.refund_text);
            this.addressLayout = this.rootView3.findViewById(R.id.voucher_section);
            PreferenceUtils.getCurrentRegion(this.getContext());
            this.restaurantLayout = this.rootView3.findViewById(R.id.restaurant_card);
            this.restaurantNameText    = this.rootView3.findViewById(R.id.restaurant_name_text_2);
            this.restaurantCoverImage       = this.rootView3.findViewById(R.id.restaurant_image);
            this.restaurantTitleText = this.rootView3.findViewById(R.id.restaurant_address_text_2);
            this.avgPriceText          = this.rootView3.findViewById(R.id.distance_text_2);
            this.locationText           = this.rootView3.findViewById(R.id.opening_text);
            this.ratingText               = this.rootView3.findViewById(R.id.tag_text);
            this.cuisinesText          = this.rootView3.findViewById(R.id.cuisine_label);
            this.useTypeText          = this.rootView3.findViewById(R.id.avg_price_text);
            this.distanceText             = this.rootView3.findViewById(R.id.phone_text_2);
            this.tagsLayout                = this.rootView3.findViewById(R.id.map_row);
            CFTextView call            = this.rootView3.findViewById(R.id.call);
            this.actionButton = call;
            call.setOnClickListener(new BookingClickListener(this));
            CFTextView buy = this.rootView3.findViewById(R.id.buy);
            this.buyVoucherButton = buy;
            buy.setOnClickListener(new BuyVoucherClickListener(this));
            this.voucherBadge   = this.rootView3.findViewById(R.id.share_button);
            this.headerLayout  = this.rootView3.findViewById(R.id.header_layout_2);
            this.headerOverlay = this.rootView3.findViewById(R.id.header_overlay_2);
            this.toolbar = this.rootView3.findViewById(R.id.toolbar_2);
            // The cast requires the host activity to be a MainActivity.
            MainActivity activity = (MainActivity) this.getActivity();
            if (activity != null) {
                activity.setSupportActionBar(this.toolbar);
                if (activity.getSupportActionBar() != null) {
                    this.toolbar.setTitle("");
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // The listener is cleared here; DealFragmentSetupRunnable installs the real
                    // back action after its delay.
                    this.toolbar.setNavigationOnClickListener(null);
                    if (this.toolbar.getNavigationIcon() != null) {
                        this.toolbar.getNavigationIcon().setColorFilter(this.getContext().getColor(R.color.color_set_color_filter_7), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
            RelativeLayout layout = this.rootView3.findViewById(R.id.file);
            this.summaryImage = this.rootView3.findViewById(R.id.thumbnail_image);
            this.summaryRestaurantNameText   = this.rootView3.findViewById(R.id.subtitle_text_5);
            this.summaryCuisineText = this.rootView3.findViewById(R.id.header_title_text);
            this.summaryPriceText = this.rootView3.findViewById(R.id.header_subtitle_text);
            this.summaryOriginalPriceText   = this.rootView3.findViewById(R.id.deadline_text);
            this.summaryLocationText    = this.rootView3.findViewById(R.id.voucher_text_2);
            this.summaryCategoryText = this.rootView3.findViewById(R.id.rating_count_text);
            ImageView writeReview = this.rootView3.findViewById(R.id.write_review);
            this.writeReviewIcon = writeReview;
            writeReview.setOnClickListener(new WriteReviewClickListener(this));
            ImageView calendarIcon = this.dateRangeLabel = this.rootView3.findViewById(R.id.calendar_icon);
            int labelColor         = this.getContext().getColor(R.color.color_foreground_color_span_5);
            PorterDuff.Mode mode   = PorterDuff.Mode.SRC_ATOP;
            calendarIcon.setColorFilter(labelColor, mode);
            ImageView bookingIcon = this.rootView3.findViewById(R.id.booking_icon);
            bookingIcon.setColorFilter(this.getContext().getColor(R.color.color_foreground_color_span_5), mode);
            this.termsLayout = this.rootView3.findViewById(R.id.address_row);
            this.termsText = this.rootView3.findViewById(R.id.reservation_button_2);
            this.relatedDealsContainer     = this.rootView3.findViewById(R.id.price_panel);
            this.restService = DiningCityRestClient.getInstance(this.getContext());
            this.dealService = ApiClient.getInstance(this.getContext());
            ArrayList imageList = new ArrayList<>();
            this.images     = imageList;
            this.bannerSlider.setAdapter(new BannerImageLoader(imageList));
            // Scoped to the activity rather than this fragment, so values posted by other screens
            // reach ReviewEventObserver.
            this.viewModel = new ViewModelProvider(this.requireActivity()).get(ValueViewModel.class);
            this.observer2 = new ReviewEventObserver(this);
            // Loading starts only on the first inflation. A reused root keeps its data, and
            // onResume refetches only after the request container was disposed.
            this.onLoadData();
        } else {
            ViewParent parent = this.rootView3.getParent();
            // A view can have only one parent, so the cached root must be detached before it is
            // returned to be added again.
            if (parent != null) {
                ((ViewGroup) this.rootView3.getParent()).removeView(this.rootView3);
            }
        }

        this.rootView3.requestLayout();
        // Runs for both new and reused roots, tied to the view lifecycle; onDestroyView removes
        // the observer again.
        this.viewModel.liveData.observe(this.getViewLifecycleOwner(), this.observer2);
        return this.rootView3;
    }

    @Override
    public final void shareToMoments() {
        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDealDetailsPage.id(), AnalyticsEvent.openMomentsSharing.id(), String.valueOf(this.dealId), null);
        this.shareSheet.a0();
        DCDealItemModel deal = this.deal;
        if (deal != null) {
            DCShareMomentsFragment fm = new DCShareMomentsFragment();
            fm.deal = deal;
            this.replaceFragment(fm, null, Boolean.TRUE);
        }
    }

    @Override
    public final void onPageChanged(int position) {
        List imageList = this.images;
        if (imageList != null && imageList.size() > 0) {
            this.pageIndicator.setText(String.format("%d/%d", Integer.valueOf(position + 1), Integer.valueOf(this.images.size())));
        }
    }

    @Override
    public final void onLoadData() {
        this.fetchDealInformation();
        Integer id = this.dealId;
        if (id != null) {
            this.restService.fetchDealMenus(id, new DealMenuCallback(this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Timer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.viewModel != null) {
            LiveData ld = this.viewModel.liveData;
            if (ld != null) {
                Observer observer = this.observer2;
                if (observer != null) {
                    ld.removeObserver(observer);
                }
            }
        }
        // Detaches the cached root so the next createContentView can attach it to a new container.
        if (this.rootView3.getParent() != null) {
            ((ViewGroup) this.rootView3.getParent()).removeView(this.rootView3);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MatomoTracker.getInstance().trackLabel("DCDealFragment", AnalyticsEvent.screenDealDetailsPage.id());
        if (this.dealId != null) {
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDealDetailsPage.id(), AnalyticsEvent.screenView.id(), String.format("id: %d", this.dealId), null);
        } else {
            MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenDealDetailsPage.id());
        }

        CompositeDisposable bag = this.disposables4;
        // A disposed container comes from onStop. It is replaced so later requests are not
        // cancelled immediately, and the deal is fetched again only if it never arrived.
        if (bag != null && bag.isDisposed()) {
            this.disposables4 = new CompositeDisposable();
            if (this.deal == null) {
                this.fetchDealInformation();
            }
        }

        this.updateToolbarForScroll(this.scrollY);
        this.hideMainTabBar();
        this.rootView3.requestLayout();
        // Does nothing until deal is set, so on the first resume the vouchers are not requested
        // here.
        this.loadDealDetail();
        // Replay the action recorded in AppState for this screen, then clear it
        if (PreferenceUtils.getLoggedInUser(this.getContext()) != null
                && AppState.currentFragment instanceof DCDealFragment) {
            // After returning from reservation or order, the replay waits 600 ms on the thread's
            // Handler. For review or voucher purchase, the click on that icon or button runs at
            // once.
            if (AppState.previousFragmentClass.equals(DCMakeReservationFragment.class)
                    || AppState.previousFragmentClass.equals(DCOrderFragment.class)) {
                Handler handler = new Handler();
                TriggerClickRunnable runnable = new TriggerClickRunnable(this);
                handler.postDelayed(runnable, 600L);
            } else if (AppState.previousFragmentClass.equals(DCCreateReviewFragment.class)) {
                this.writeReviewIcon.callOnClick();
            } else if (AppState.previousFragmentClass.equals(DCBuyVoucherProcessSheetFragment.class)) {
                this.buyVoucherButton.callOnClick();
            }

            // Clearing AppState makes the replay run once; it runs only for a logged-in user while
            // AppState.currentFragment is a DCDealFragment.
            AppState.setCurrentFragmentState(null, null, null, null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Looper looper = Looper.getMainLooper();
        Handler handler = new Handler(looper);
        DealFragmentSetupRunnable runnable = new DealFragmentSetupRunnable(this);
        handler.postDelayed(runnable, 1000L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        CompositeDisposable bag = this.disposables4;
        // Disposing cancels every pending request and the compression. onResume later creates a
        // new container.
        if (bag != null && !bag.isDisposed()) {
            this.disposables4.dispose();
        }
    }

    @Override
    public final void shareExternally() {
        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDealDetailsPage.id(), AnalyticsEvent.openOtherSharing.id(), String.valueOf(this.dealId), null);
        this.shareSheet.a0();
        if (this.deal != null && this.deal.getName() != null && PreferenceUtils.getCurrentRegion(this.getContext()) != null) {
            AppLanguage language = PreferenceUtils.getLanguage2(this.getContext());
            if (language != null) {
                // The result of this comparison is not used
                language.equals(AppLanguage.english);

                File file = ImageUtils.saveViewAsImage(this.rootView3, R.id.file, 50);
                String websiteDetailUrl = this.deal.getWebsiteDetailUrl();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", this.deal.getName());
                intent.putExtra("android.intent.extra.TEXT", websiteDetailUrl);
                if (file != null) {
                    Context context = this.getContext();
                    Context packageContext = this.getContext();
                    // The authority is the package name followed by ".app.file.provider", which
                    // must match the FileProvider declared for the app.
                    Uri uri = FileProvider.getUriForFile(context, packageContext.getPackageName() + ".app.file.provider", file);
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                } else {
                    // Without an image only the text is sent, so the type falls back to text.
                    intent.setType("text/*");
                }

                // The value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the shared content URI.
                intent.setFlags(1);
                this.startActivity(Intent.createChooser(intent, "Share"));
            }
        }
    }
}
