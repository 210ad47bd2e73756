/*
 * Shows one restaurant's detail screen. It inflates its layout once, binds views and click
 * listeners, and starts a batch of network requests whose results go to separate observer classes,
 * each built with this fragment. The binding methods bindTimeSlots, updateReservationButton and
 * bindRestaurantDetails read the shared fields restaurant, timeSlots, voucherCount, isFavorite and
 * justification, so those fields must be set before a method that reads them runs. onResume
 * restores a saved draft review from shared preferences, restyles the toolbar and replays an
 * action that depends on which screen the user came back from. The share methods render the
 * thumbnail view to a file and pass it to a compression job or to the system share chooser, with
 * disposables16 handed along.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import base.HostActivity;
import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DealCardAdapter;
import asia.diningcity.android.adapters.restaurant.RestaurantDetailsAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.deals.DCShareSheetFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCJustificationModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCNavigationViewModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;
import asia.diningcity.android.model.DCReviewsResponseModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.EventApiClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.ImageUtils;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModel;
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase;
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;
import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.BookingFeature;
import app.enums.ContentType;
import app.enums.ReservationAction;
import app.enums.SearchResultType;
import callbacks.EventPageHost;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.platform.util.CompatUtils;
import fonts.FontLoader;
import io.reactivex.rxjava3.schedulers.Schedulers;
import json.JsonSerializer;
import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Restaurant detail screen. The inflated view is kept in rootView and reused across view
 * re-creations. Requests are tracked in disposables16, which onDestroy disposes and onResume
 * replaces if disposed.
 */
public class DCRestaurantFragment extends DCBaseFragment implements DealCardAdapter.OnDealClickListener, EventPageHost {
    public RecyclerView tabRecycler, benefitsList;
    public DCSmartTabLayout tabLayout;
    public LinearLayout reviewsLayout, menuLayout, timeSlotsContainer, timeSlotsList, benefitsLayout,
            draftReviewLayout, vipBenefitsLayout;
    public RelativeLayout bookButton, voucherLayout, addressLayout;
    public CFTextView voucherBadge, draftSavedText, draftReviewText;
    public ImageView backButton, favoriteButton, callButton, writeReviewButton, bookArrow, star2Image, star3Image, star5Image, star4Image, star1Image, coverImage, saveButton;
    public TextView cuisineLabel, distanceLabel, bookLabel, cuisineRatingText,
            atmosphereRatingText, serviceRatingText, ratingText, avgPriceText, phoneText, addressText, timeSlotsTitle, dateLabel;
    public TextView recommendsText;
    public TextView benefitTitle, benefitCount;
    public TextView nameLabel, addressLabel;
    public View divider, rootView, avgPriceLayout;
    public ImageView mapIcon, thumbnailImage;
    public androidx.appcompat.widget.Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    /**
     * Set only by newInstance. A null id skips the detail, benefits and section requests in
     * onLoadData, and zero also skips benefits and sections. onResume uses null to hide the draft
     * panel and to track the screen without an id.
     */
    public Integer restaurantId;
    public Boolean fromVoucher = false;
    public DCShareSheetFragment shareSheet;
    public ApiClient restaurantService;
    public DCMemberModel member;
    /**
     * updateReservationButton takes the voucher branch only while this is false. newInstance
     * resets it to false.
     */
    public Boolean isFavorite = false;
    /**
     * Parsed by bindTimeSlots from the first slot's date and copied into the booking request by
     * openReservation when a time is given.
     */
    public Date reservationDate;
    public int lastScrollState = -1;
    /**
     * Drives the badge in the voucher branch of updateReservationButton, which caps the displayed
     * count at 99+.
     */
    public Integer voucherCount = 0;
    /**
     * Records which toolbar style is currently applied, so updateToolbarAppearance can return
     * early when forceUpdate is false and nothing would change.
     */
    public Boolean isToolbarTransparent = false;
    public String pendingTag = null;
    /**
     * Read by onResume when returning from another restaurant screen; the value ACTION_SAVE
     * triggers a click on the save button and is then cleared.
     */
    public String pendingAction = null;
    public DCReviewsResponseModel reviewsResponse;
    public List pictureList, draftPictures;
    public ArrayList reviewList;
    public List dealList, dealItems;
    public DealCardAdapter dealAdapter;
    /**
     * Besides this fragment's own requests, the same bag is handed to DeepLinkHelper in
     * createContentView and to compressImageAsync in the share methods.
     */
    public CompositeDisposable disposables16 = new CompositeDisposable();
    public HorizontalScrollView timeSlotsScroll;
    public DCRestaurantModel restaurant;
    public DCMenuModel menu;
    /**
     * Read by bindTimeSlots to build the strip and by updateReservationButton, where an empty or
     * null list hides or downgrades the book button.
     */
    public DCTimeslotsModel timeSlots;
    /**
     * Checked by updateReservationButton, which requests justifications only while this is still
     * null.
     */
    public DCJustificationModel justification;
    /**
     * Filled in onResume from the JSON stored under this restaurant's draft key.
     */
    public DCCreateReviewModel draftReview = null;
    public RestaurantDetailsAdapter pictureAdapter;
    public DCRestaurantPicturesResponse picturesResponse;
    public RecyclerView reviewsRecycler;
    public ContentType dealService;
    public ValueViewModel restaurantViewModel;
    public Observer restaurantObserver;
    public DeepLinkHelper repository;
    public DeepLinkViewModelBase reviewViewModel;
    public DeepLinkViewModel benefitViewModel;
    public Integer maxSeats = 4;

    /**
     * Registers a back-press callback each time a view is created. Tying it to
     * getViewLifecycleOwner removes it when that view is destroyed, so re-created views don't
     * stack duplicate callbacks.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RestaurantBackCallback restaurantBackCallback = new RestaurantBackCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), restaurantBackCallback);
    }

    /**
     * Opens the reservation screen for this restaurant. With a null time, the booking request
     * carries neither date nor time. Otherwise it takes reservationDate, which bindTimeSlots
     * parses from the first slot, plus the tapped time string, so the date is only set once
     * bindTimeSlots has run successfully.
     */
    public static void openReservation(DCRestaurantFragment fragment, String time) {
        DCBookingRequestModel bookingRequest = new DCBookingRequestModel();
        if (time != null) {
            bookingRequest.setDate(fragment.reservationDate);
            bookingRequest.setTime(time);
        }
        fragment.replaceFragment(DCMakeReservationFragment.newInstance(SearchResultType.restaurant, null, fragment.restaurant, null, bookingRequest,
                ReservationAction.restaurantReservation), null, Boolean.TRUE);
    }

    /**
     * Fills the time-slot strip from fragment.timeSlots and returns at once when the fragment has
     * no context. updateReservationButton runs first, so the button matches the new slots even
     * when the strip ends up hidden. A null or empty slot list hides both the container and its
     * scroll view.
     */
    public static void bindTimeSlots(DCRestaurantFragment fragment) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.updateReservationButton();
        DCTimeslotsModel slots = fragment.timeSlots;
        if (slots != null && slots.getTimeSlots() != null && !fragment.timeSlots.getTimeSlots().isEmpty()) {
            try {
                // Only the first slot's date is used. A string not matching yyyy-MM-dd throws, is
                // logged, and returns before any visibility changes, leaving the strip as it was.
                fragment.reservationDate = new SimpleDateFormat("yyyy-MM-dd")
                        .parse(((DCTimeslotNewModel) fragment.timeSlots.getTimeSlots().get(0)).getDate());
            } catch (Exception e) {
                Log.e("DCRestaurantFragment", String.valueOf(e.getLocalizedMessage()));
                return;
            }
            Calendar.getInstance().setTime(fragment.reservationDate);
            Calendar.getInstance().setTime(new Date());
            fragment.timeSlotsContainer.setVisibility(View.VISIBLE);
            fragment.timeSlotsScroll.setVisibility(View.VISIBLE);
            fragment.timeSlotsScroll.setHorizontalScrollBarEnabled(false);
            // Without a date on the model, the label keeps its previous text.
            if (fragment.timeSlots.getDate() != null) {
                fragment.dateLabel.setText(fragment.timeSlots.getDate());
            }
            try {
                // Slots with a discount are shown first; without any, every slot is listed
                ArrayList discountedSlots = new ArrayList<>();
                // A slot counts as discounted only when its formatted discount has non-whitespace
                // text, so a discount of " " is skipped here. Each qualifying slot is added to the
                // strip as soon as it is found.
                for (DCTimeslotNewModel timeslot : fragment.timeSlots.getTimeSlots()) {
                    if (timeslot != null && timeslot.getFormatedDiscount() != null
                            && !timeslot.getFormatedDiscount().trim().isEmpty()) {
                        discountedSlots.add(timeslot);
                        fragment.addTimeSlotView(timeslot);
                    }
                }
                // When no slot qualifies, the title switches to the second string and every slot
                // is added. A slot whose discount is blank but non-null still gets the blue style,
                // because addTimeSlotView tests only for null.
                if (discountedSlots.isEmpty()) {
                    fragment.timeSlotsTitle.setText(R.string.time_slots_title_2);
                    for (DCTimeslotNewModel timeslot : fragment.timeSlots.getTimeSlots()) {
                        fragment.addTimeSlotView(timeslot);
                    }
                } else {
                    fragment.timeSlotsTitle.setText(R.string.time_slots_title);
                }
            } catch (Exception e) {
                // An exception while building views is printed and swallowed; any tiles already
                // added stay in the strip.
                e.printStackTrace();
            }
        } else {
            fragment.timeSlotsContainer.setVisibility(View.GONE);
            fragment.timeSlotsScroll.setVisibility(View.GONE);
        }
    }

    /**
     * The id goes straight onto the field rather than into an arguments bundle; onLoadData,
     * onResume and the tracking calls read it from there.
     */
    public static DCRestaurantFragment newInstance(Integer restaurantId) {
        DCRestaurantFragment dcRestaurantFragment = new DCRestaurantFragment();
        dcRestaurantFragment.restaurantId = restaurantId;
        dcRestaurantFragment.isFavorite = false;
        return dcRestaurantFragment;
    }

    /**
     * Inflates and binds views only on the first call. Later calls reuse rootView, first detaching
     * it from its old parent, because Android throws IllegalStateException when adding a view that
     * already has a parent. LiveData observers are attached on every call against the view
     * lifecycle owner, so each new view gets observers that end with it.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_restaurant, container, false);
            collapsingToolbar = this.rootView.findViewById(R.id.collapsingToolbarLayout);
            // Null scrims stop the collapsing toolbar from drawing a color over the content and
            // status bar while collapsing; updateToolbarAppearance sets the toolbar background
            // instead.
            collapsingToolbar.setContentScrim(null);
            collapsingToolbar.setStatusBarScrim(null);

            toolbar = this.rootView.findViewById(R.id.toolbar);
            HostActivity dcActivity = (HostActivity) this.getActivity();
            if (dcActivity != null) {
                // The toolbar becomes the activity's support action bar so the up arrow shows. Its
                // navigation click listener is cleared, and the icon is tinted white to sit over
                // the cover image, matching the transparent style in updateToolbarAppearance.
                dcActivity.setSupportActionBar(toolbar);
                if (dcActivity.getSupportActionBar() != null) {
                    dcActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(null);
                    // Both the toolbar title and the collapsed title view start empty; the
                    // restaurant name goes into nameLabel instead.
                    toolbar.setTitle("");
                    if (getContext() != null && toolbar.getNavigationIcon() != null) {
                        toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            TextView collapsedTitle = this.rootView.findViewById(R.id.titleTextView);
            collapsedTitle.setText("");
            appBarLayout = this.rootView.findViewById(R.id.appBarLayout);
            // RestaurantAppBarOffsetListener receives every app-bar offset change while the user
            // scrolls.
            appBarLayout.addOnOffsetChangedListener(new RestaurantAppBarOffsetListener(this));

            // backButton is bound to the add-restaurant view and favoriteButton to the share view.
            // updateToolbarAppearance tints both and swaps the share icon, while taps go to the
            // listener classes.
            backButton = this.rootView.findViewById(R.id.addRestaurantButton);
            backButton.setOnClickListener(new AddRestaurantClickListener(this));
            favoriteButton = this.rootView.findViewById(R.id.shareButton);
            favoriteButton.setOnClickListener(new RestaurantShareClickListener(this));

            coverImage = this.rootView.findViewById(R.id.bannerImageView);
            coverImage.setOnClickListener(new RestaurantGalleryClickListener(this));

            nameLabel = this.rootView.findViewById(R.id.restaurantNameTextView);

            // addressLayout and addressLabel are bound to the photo-count views; a tap goes to
            // OpenGalleryClickListener.
            addressLayout = this.rootView.findViewById(R.id.photoCountLayout);
            addressLayout.setOnClickListener(new OpenGalleryClickListener(this));
            addressLabel = this.rootView.findViewById(R.id.photoCountTextView);
            timeSlotsContainer = this.rootView.findViewById(R.id.timeSlotsLayout);
            timeSlotsContainer.setOnClickListener(new ForwardClickListener(this));
            vipBenefitsLayout = this.rootView.findViewById(R.id.benefitLayout);
            vipBenefitsLayout.setOnClickListener(new VipBenefitsClickListener(this));
            benefitTitle = this.rootView.findViewById(R.id.benefitWelcomeTextView);
            benefitCount = this.rootView.findViewById(R.id.benefitCountsTextView);
            cuisineLabel = this.rootView.findViewById(R.id.cuisineLabel);
            distanceLabel = this.rootView.findViewById(R.id.distanceLabel);
            ImageView clockIcon = this.rootView.findViewById(R.id.clockImage);
            clockIcon.setColorFilter(getContext().getColor(R.color.mirage), PorterDuff.Mode.SRC_ATOP);
            ImageView calendarIcon = this.rootView.findViewById(R.id.calendarIconImageView);

            dateLabel = this.rootView.findViewById(R.id.dayTextView);
            timeSlotsScroll = this.rootView.findViewById(R.id.bookableDaysScrollView);
            timeSlotsTitle = this.rootView.findViewById(R.id.timeSlotTitleTextView);
            timeSlotsList = this.rootView.findViewById(R.id.dayLayout);
            LinearLayout ratingLayout = this.rootView.findViewById(R.id.ratingLayout);
            star1Image = this.rootView.findViewById(R.id.star1ImageView);
            star2Image = this.rootView.findViewById(R.id.star2ImageView);
            star3Image = this.rootView.findViewById(R.id.star3ImageView);
            star4Image = this.rootView.findViewById(R.id.star4ImageView);
            star5Image = this.rootView.findViewById(R.id.star5ImageView);
            cuisineRatingText = this.rootView.findViewById(R.id.foodRatingTextView);
            atmosphereRatingText = this.rootView.findViewById(R.id.decorRatingTextView);
            serviceRatingText = this.rootView.findViewById(R.id.serviceRatingTextView);
            ratingText = this.rootView.findViewById(R.id.totalRatingTextView);
            avgPriceText = this.rootView.findViewById(R.id.averagePriceTextView);
            avgPriceLayout = this.rootView.findViewById(R.id.averagePriceSeparatorView);
            recommendsText = this.rootView.findViewById(R.id.recommendedTextView);


            // phoneText and addressText are bound to the address and opening-hours views.
            // callButton starts hidden, and bindRestaurantDetails shows it only for a phone
            // matching Patterns.PHONE.
            phoneText = this.rootView.findViewById(R.id.addressTextView);
            addressText = this.rootView.findViewById(R.id.openingHoursTextView);
            mapIcon = this.rootView.findViewById(R.id.openingHoursExpandImageView);
            divider = this.rootView.findViewById(R.id.openingHoursSeparatorView);
            callButton = this.rootView.findViewById(R.id.phoneIconImageView);
            callButton.setOnClickListener(new DialPhoneClickListener(this));
            callButton.setVisibility(View.GONE);

            tabLayout = this.rootView.findViewById(R.id.detailsTabLayout);
            tabRecycler = this.rootView.findViewById(R.id.contentRecyclerView);
            writeReviewButton = this.rootView.findViewById(R.id.writeReviewButton);
            writeReviewButton.setOnClickListener(new WriteReviewClickListener(this));
            voucherLayout = this.rootView.findViewById(R.id.voucherLayout);
            saveButton = this.rootView.findViewById(R.id.saveButton);
            saveButton.setOnClickListener(new SaveCollectionClickListener(this));
            voucherBadge = this.rootView.findViewById(R.id.vouchersCountTextView);
            bookButton = this.rootView.findViewById(R.id.bookNowLayout);
            bookButton.setOnClickListener(new RestaurantBookClickListener2(this));
            bookLabel = this.rootView.findViewById(R.id.bookNowButton);
            bookArrow = this.rootView.findViewById(R.id.bookArrow);
            // The arrow starts hidden; updateReservationButton shows it only when booking is
            // enabled but there are no slots.
            bookArrow.setVisibility(View.GONE);

            // The voucher layout starts hidden, and nothing in the binding methods here shows it
            // again.
            voucherLayout.setVisibility(View.GONE);

            reviewsLayout = this.rootView.findViewById(R.id.dealsLayout);
            reviewsRecycler = this.rootView.findViewById(R.id.dealsRecyclerView);
            menuLayout = this.rootView.findViewById(R.id.dealAnimationLayout);
            benefitsLayout = this.rootView.findViewById(R.id.eventsLayout);
            benefitsList = this.rootView.findViewById(R.id.eventsRecyclerView);

            draftReviewLayout = this.rootView.findViewById(R.id.draftsLayout);
            draftSavedText = this.rootView.findViewById(R.id.draftSavedText);
            draftReviewText = this.rootView.findViewById(R.id.draftReviewText);
            CFTextView discardDraftButton = this.rootView.findViewById(R.id.discardDraftButton);
            discardDraftButton.setOnClickListener(new RestaurantDiscardClickListener(this));
            CFTextView continueDraftButton = this.rootView.findViewById(R.id.continueDraftButton);
            continueDraftButton.setOnClickListener(new RestaurantWriteReviewClickListener(this));

            thumbnailImage = this.rootView.findViewById(R.id.thumbnailImage);
            // Disabling the collapsing toolbar keeps it from handling input; collapsing on scroll
            // is still driven by the app bar.
            collapsingToolbar.setEnabled(false);
            dealList = new ArrayList();
            reviewList = new ArrayList();

            // Every request in onLoadData goes through restaurantService. The EventApiClient
            // instance obtained here isn't kept in a field.
            restaurantService = ApiClient.getInstance(getContext());
            EventApiClient.getInstance(getContext(), EventApiClient.EventApiBase.week.id());

            // onLoadData runs only on first inflation, so a re-created view reuses earlier results
            // instead of reloading.
            onLoadData();

            // restaurantViewModel and reviewViewModel are scoped to the activity, so other
            // fragments in it share them. benefitViewModel is scoped to this fragment and is
            // cleared with it. Both deep-link view models are built by factories around one
            // DeepLinkHelper that receives the bag held in disposables16 at this moment.
            this.restaurantViewModel = new ViewModelProvider(getActivity()).get(ValueViewModel.class);
            this.restaurantObserver = new RestaurantStateObserver(this);

            this.repository = new DeepLinkHelper(AppState.application, this.disposables16);
            this.reviewViewModel = new ViewModelProvider(this.requireActivity(), new DeepLinkBaseViewModelFactory(this.repository)).get(DeepLinkViewModelBase.class);
            this.benefitViewModel = new ViewModelProvider(this, new DeepLinkViewModelFactory(this.repository)).get(DeepLinkViewModel.class);

            // Both toolbar buttons are made visible after binding, before the first toolbar
            // restyle in onResume.
            backButton.setVisibility(View.VISIBLE);
            favoriteButton.setVisibility(View.VISIBLE);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }

        // restaurantObserver is a single instance kept in a field so onDestroyView can remove it
        // explicitly. The content-type observer on the next line is a new RestaurantStateObserver
        // on each call.
        this.restaurantViewModel.liveData.observe(this.getViewLifecycleOwner(), this.restaurantObserver);
        new ViewModelProvider(requireActivity()).get(DCNavigationViewModel.class).getContentTypeLiveData().observe(this.getViewLifecycleOwner(), new RestaurantStateObserver(this));
        this.reviewViewModel.alerts.observe(this.getViewLifecycleOwner(), new RestaurantDeepLinkObserver(this));
        this.benefitViewModel.alerts.observe(this.getViewLifecycleOwner(), new RestaurantLocalDeepLinkObserver(this));
        this.benefitViewModel.events.observe(this.getViewLifecycleOwner(), new RestaurantWebLinkObserver(this));
        return this.rootView;
    }

    /**
     * Starts every request for the screen. Each runs on the io scheduler, delivers on
     * SchedulerHolder's scheduler, and has its Disposable added to disposables16. Only the reviews
     * request is gated on a context. A null restaurantId skips the detail, benefits and section
     * requests but still sends the time-slot request.
     */
    @Override
    public final void onLoadData() {
        if (getContext() != null) {
            Disposable reviewsDisposable = (Disposable) restaurantService.getRestaurantReviews(this.restaurantId, 1, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new RestaurantContentObserver(this));
            // The reviews, detail and merged section results each get their own
            // RestaurantContentObserver instance.
            disposables16.add(reviewsDisposable);
        }
        if (this.restaurantId != null && this.restaurantId != 0) {
            // apiClient, similarClient and restaurantService all name the same ApiClient instance,
            // so every call in this method passes that client's one shared headers and params
            // fields.
            ApiClient apiClient = restaurantService;
            apiClient.prepareRequest();
            Disposable benefitsDisposable = (Disposable) apiClient.api.getRestaurantBenefitsRx(this.restaurantId, apiClient.headers, apiClient.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new BenefitsObserver(this));
            disposables16.add(benefitsDisposable);
        }
        if (this.restaurantId != null) {
            Disposable detailDisposable = (Disposable) restaurantService.getRestaurantDetail(this.restaurantId, Boolean.TRUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new RestaurantContentObserver(this));
            disposables16.add(detailDisposable);
        }
        if (this.restaurantId != null && this.restaurantId != 0) {
            showHud(false);
            Observable picturesRequest = restaurantService.getRestaurantPictures(this.restaurantId, null);
            Observable dealsRequest = restaurantService.api.getRestaurantDealsRx(this.restaurantId, restaurantService.headers, restaurantService.params);
            ApiClient apiClient = restaurantService;
            apiClient.prepareRequest();
            Observable popularMenusRequest = apiClient.api.getPopularMenusRx(this.restaurantId, apiClient.headers, apiClient.params);
            Observable vouchersRequest = restaurantService.getAvailableVouchersBody("diningcity", this.restaurantId, null, 1, 10);
            // mergeArray subscribes to all five sources at once and forwards items in arrival
            // order. Without delayError, an error from any one source ends the merged stream and
            // disposes the rest, so the observer gets a single onError and no further sections.
            ApiClient similarClient = restaurantService;
            similarClient.prepareRequest();
            // The five section requests share one subscription, so disposing sectionsDisposable
            // cancels all of them together. All results go to one RestaurantContentObserver.
            Disposable sectionsDisposable = (Disposable) Observable.mergeArray(new ObservableSource[]{popularMenusRequest, dealsRequest, picturesRequest, vouchersRequest,
                    similarClient.api.getSimilarRestaurantsRx(this.restaurantId, similarClient.headers, similarClient.params)})
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new RestaurantContentObserver(this));
            disposables16.add(sectionsDisposable);
        }
        // RestaurantDealsLoader runs on the main thread one second after loading starts, whether
        // or not any request has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new RestaurantDealsLoader(this), 1000L);
        // Old slot tiles are removed before the request, so a reload doesn't append a second set
        // to the strip.
        timeSlotsList.removeAllViews();
        ApiClient apiClient = restaurantService;
        apiClient.prepareRequest();
        // The version header is put into the client's shared headers map just before the time-slot
        // call reads it. TimeslotsSubscriber receives the result.
        apiClient.headers.put("Accept-version", 2);
        Disposable timeSlotsDisposable = (Disposable) apiClient.api.getAvailableTimeSlotsRx(this.restaurantId, apiClient.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new TimeslotsSubscriber(this));
        disposables16.add(timeSlotsDisposable);
    }

    /**
     * Removes the field-held observer and detaches rootView from the destroyed container. The view
     * object stays in rootView for reuse by the next createContentView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.restaurantViewModel != null && this.restaurantObserver != null) {
            this.restaurantViewModel.liveData.removeObserver(this.restaurantObserver);
        }
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    /**
     * Replaces a disposed bag, tracks the screen, restyles the toolbar and restores any saved
     * draft review. When AppState marks this fragment as current, it also replays an action chosen
     * by the previous fragment class.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // A new bag is made here if this one is disposed, so requests started after resuming,
        // such as the voucher reload below, are tracked.
        if (disposables16 == null || disposables16.isDisposed()) {
            disposables16 = new CompositeDisposable();
        }

        MatomoTracker.getInstance().trackLabel("DCRestaurantFragment", AnalyticsEvent.screenVenueDetails.id());

        if (this.restaurantId != null) {
            // %d formats the Integer id, so id 123 is tracked as "id: 123".
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.screenView.id(), String.format("id: %d", restaurantId), null);
        } else {
            MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenVenueDetails.id());
        }

        // forceUpdate true applies the style for scroll position 0 even when isToolbarTransparent
        // already matches, so the toolbar is restyled each time the screen resumes.
        updateToolbarAppearance(0, true);
        this.hideMainTabBar();

        if (this.restaurantId == null) {
            draftReviewLayout.setVisibility(View.GONE);
        } else {
            // Drafts are kept per restaurant in default shared preferences under the prefix plus
            // the id. The value is the review JSON, optionally followed by the separator and a
            // JSON list of pictures. For example, "{...}draftReviewSeparator[...]" splits into two
            // parts, and a value without the separator gives one.
            String data = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getString("PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + restaurantId, null);
            if (data == null) {
                draftReviewLayout.setVisibility(View.GONE);
            } else {
                String[] res = data.split("draftReviewSeparator");
                if (res.length > 0) {
                    JsonSerializer gson = new JsonSerializer();
                    draftReview = (DCCreateReviewModel) gson.fromJson(DCCreateReviewModel.class, res[0]);
                    // The draft panel becomes visible only when the review text is non-null; a
                    // draft without text leaves the panel's visibility as it was.
                    if (draftReview.getReviewText() != null) {
                        draftReviewLayout.setVisibility(View.VISIBLE);
                        draftReviewText.setText(draftReview.getReviewText());
                    }
                    if (draftReview.getSavedAt() != null) {
                        // msg_saved_at is a format string filled with the stored savedAt value.
                        draftSavedText.setText(String.format(this.getString(R.string.msg_saved_at), draftReview.getSavedAt()));
                    }
                }
                if (res.length > 1) {
                    JsonSerializer gson = new JsonSerializer();
                    // The anonymous TypeToken subclass keeps the generic List<DCPictureModel> type
                    // at runtime, which List.class alone would lose to erasure.
                    Type listType = new TypeToken<List<DCPictureModel>>() {
                    }.getType();

                    draftPictures = (List) gson.fromJsonOfType(res[1], listType);
                }
            }
        }

        this.rootView.requestLayout();
        member = PreferenceUtils.getLoggedInUser(this.getContext());
        if (member != null) {
            // The replay needs a logged-in member and this fragment as AppState's current one.
            // AppState is cleared afterwards, so a later resume doesn't replay again. Coming back
            // from create-review clicks write review, from a restaurant screen replays a pending
            // save, and from the reservation screen clicks book.
            if (AppState.currentFragment != null && AppState.currentFragment.equals(this)) {
                if (AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCCreateReviewFragment.class)) {
                    writeReviewButton.callOnClick();
                } else if (AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCRestaurantFragment.class)) {
                    if (pendingAction.equalsIgnoreCase("ACTION_SAVE")) {
                        pendingAction = null;
                        saveButton.callOnClick();
                    }
                } else if (AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCMakeReservationFragment.class)) {
                    bookButton.callOnClick();
                } else if (AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCRedeemProcessSheetFragment.class)) {
                    // Coming back from the redeem sheet reloads vouchers; the request joins the
                    // bag that the top of onResume may have just replaced.
                    Disposable temp18 = (Disposable) restaurantService.getAvailableVouchersBody("diningcity", this.restaurantId, null, 1, 10)
                            .subscribeOn(Schedulers.io())
                            .observeOn(SchedulerHolder.getScheduler())
                            .subscribeWith(new RestaurantVouchersObserver(this));
                    disposables16.add(temp18);
                }
                AppState.setCurrentFragmentState(null, null, null, null);
            }
        }
    }

    /**
     * RestaurantToolbarRunnable is posted to the main looper 500 ms after every start.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new RestaurantToolbarRunnable(this), 500);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it right away; onResume replaces
     * such a bag so that later requests can run.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests and image compressions registered in the bag when the
        // fragment is destroyed.
        if (disposables16 != null && !disposables16.isDisposed()) {
            disposables16.dispose();
        }
    }

    /**
     * Picks the book button's label, background and visibility from restaurant, timeSlots,
     * voucherCount and isFavorite, then lets the restaurant's active type override visibility. A
     * null restaurant just hides the button.
     */
    public final void updateReservationButton() {
        if (this.restaurant == null) {
            bookButton.setVisibility(View.GONE);
            return;
        }
        bookButton.setVisibility(View.VISIBLE);

        // Check booking type
        if (!this.isFavorite && this.restaurant.getReservationType() != null &&
                this.restaurant.getReservationType() instanceof Number &&
                ((Number) this.restaurant.getReservationType()).intValue() == BookingFeature.voucher.id()) {
            // This is a voucher restaurant
            bookLabel.setText(R.string.menu);
            bookButton.setAlpha(1.0f);
            voucherBadge.setVisibility(View.VISIBLE);
            // For example, a voucherCount of 150 shows "99+" and 5 shows "5". Zero hides the badge
            // and dims the button to half opacity.
            if (voucherCount > 99) {
                voucherBadge.setText("99+");
            } else if (voucherCount > 0) {
                voucherBadge.setText(String.valueOf(voucherCount));
            } else {
                voucherBadge.setVisibility(View.INVISIBLE);
                bookButton.setAlpha(0.5f);
            }
            bookArrow.setVisibility(View.GONE);
        } else {
            // When booking is enabled and there is at least one slot, the button shows the
            // reservation label on the blue background. When booking is enabled without slots, it
            // shows the no-table title on a tinted background with the arrow. Anything else falls
            // through to contact us.
            if (this.restaurant.getBookingEnabled() != null && this.restaurant.getBookingEnabled() && timeSlots != null && timeSlots.getTimeSlots() != null && !timeSlots.getTimeSlots().isEmpty()) {
                bookLabel.setText(R.string.valued_reservation);
                bookLabel.setTextColor(getContext().getColor(R.color.white));
                bookButton.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_restaurant_button_type_blue, this.getContext()));
                bookArrow.setVisibility(View.GONE);
            } else if (this.restaurant.getBookingEnabled() != null && this.restaurant.getBookingEnabled()) {
                bookLabel.setText(this.getString(R.string.no_table_button_title));
                bookLabel.setTextColor(getContext().getColor(R.color.hyper_gray));
                // The cast needs the button background resource to load as a GradientDrawable; it
                // is then tinted with hyper_white.
                GradientDrawable unwrappedDrawable = (GradientDrawable) CompatUtils.loadDrawableById(R.drawable.bg_restaurant_button_type_2, this.getContext());
                Drawable wrappedDrawable = unwrappedDrawable;
                wrappedDrawable.setColorFilter(getContext().getColor(R.color.hyper_white), PorterDuff.Mode.SRC_ATOP);
                bookButton.setBackground(wrappedDrawable);
                bookArrow.setVisibility(View.VISIBLE);

                // Justifications are requested only for a non-zero id and only while justification
                // is still null. The request adds project=diningcity to the shared params.
                if (this.restaurantId != null && this.restaurantId != 0 && this.justification == null) {
                    ApiClient apiClient = restaurantService;
                    apiClient.prepareRequest();
                    apiClient.params.put("project", "diningcity");
                    Disposable temp6 = (Disposable) apiClient.api.getBlockJustificationsRx(this.restaurantId, apiClient.headers, apiClient.params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(SchedulerHolder.getScheduler())
                            .subscribeWith(new RestaurantJustificationObserver(this));
                    disposables16.add(temp6);
                }
            } else {
                bookLabel.setText(R.string.msg_contact_us);
                bookLabel.setTextColor(getContext().getColor(R.color.dove_gray));
                // In the contact branch, the button stays visible only for a phone matching
                // Patterns.PHONE. The badge is hidden after every non-voucher branch.
                if (this.restaurant.getPhone() != null && Patterns.PHONE.matcher(this.restaurant.getPhone()).matches()) {
                    bookButton.setVisibility(View.VISIBLE);
                } else {
                    bookButton.setVisibility(View.GONE);
                }
                bookButton.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_restaurant_button_type_2, this.getContext()));
                bookArrow.setVisibility(View.GONE);
            }
            voucherBadge.setVisibility(View.INVISIBLE);
        }
        bookButton.setClickable(true);
        // This switch overrides the visibility set above. Basic, premium and light show the button
        // only when slots exist, so a contact-us button for such a restaurant with no slots is
        // hidden. Free, closed and inactive always hide it, and a type not listed keeps the
        // earlier result.
        switch (this.restaurant.getActiveType()) {
            case basic:
            case premium:
            case light:
                // show the reservation button only when time slots are available
                bookButton.setVisibility(timeSlots != null && timeSlots.getTimeSlots() != null && !timeSlots.getTimeSlots().isEmpty() ? View.VISIBLE : View.GONE);
                if (timeSlots != null && timeSlots.getTimeSlots() != null && !timeSlots.getTimeSlots().isEmpty()) {
                    bookButton.setVisibility(View.VISIBLE);
                } else {
                    bookButton.setVisibility(View.GONE);
                    voucherBadge.setVisibility(View.GONE);
                }
                break;

            case free:
            case closed:
            case inactive:
                bookButton.setVisibility(View.GONE);
                voucherBadge.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Switches the toolbar between opaque styling (scrollRange at or past
     * toolbar_alpha_change_offset) and transparent styling below it. isToolbarTransparent records
     * the applied style, so repeated calls with forceUpdate false return without work. Exceptions,
     * such as a null navigation icon, are logged rather than thrown.
     */
    public final void updateToolbarAppearance(int scrollRange, boolean forceUpdate) {
        if (getContext() == null || !this.isAdded()) {
            return;
        }

        try {
            if (scrollRange >= getResources().getDimensionPixelSize(R.dimen.toolbar_alpha_change_offset)) {
                // Scrolled past the offset: opaque toolbar with dark icons
                if (!forceUpdate && !this.isToolbarTransparent) {
                    return;
                }
                this.isToolbarTransparent = false;
                int color = getContext().getColor(R.color.white_two);

                this.toolbar.setBackgroundColor(color);
                toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.mirage), PorterDuff.Mode.SRC_ATOP);
                this.favoriteButton.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_share_active_white, this.getContext()));
                this.favoriteButton.setColorFilter(this.getContext().getColor(R.color.mirage));
                this.backButton.setColorFilter(this.getContext().getColor(R.color.mirage), PorterDuff.Mode.SRC_ATOP);
                // The status bar and overlay are switched together with the toolbar, so the opaque
                // style shows the status bar and the transparent style hides it over the cover.
                this.setStatusBarColor2(0, true, false);
                this.applyOverlayColor(FullscreenMode.fullscreen_show_status, null);
            } else {
                // Over the cover image: transparent toolbar with white icons
                if (!forceUpdate && this.isToolbarTransparent) {
                    return;
                }
                this.isToolbarTransparent = true;
                this.setStatusBarColor2(Color.TRANSPARENT, false, false);
                this.applyOverlayColor(FullscreenMode.fullscreen_hide_status, null);
                this.toolbar.setBackgroundColor(Color.TRANSPARENT);

                this.toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                this.favoriteButton.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_share_disable_white, this.getContext()));
                this.favoriteButton.setColorFilter(null);
                this.backButton.setColorFilter(this.getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }

            // Height and top padding both include the status bar height, so the toolbar reaches
            // under the status bar while its content sits below it. This runs on every restyle
            // that isn't skipped.
            this.toolbar.getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity()) + AppUtils.getActionBarHeight(getActivity());
            this.toolbar.setPadding(0, AppUtils.getStatusBarHeight(getActivity()), 0, 0);
        } catch (Exception e) {
            Log.e("DCRestaurantFragment", String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * Builds one tappable tile for a slot and appends it to timeSlotsList. The time is on top, and
     * below it is either the discount or a seat count. A tile with a non-null discount gets the
     * blue background and white text.
     */
    public final void addTimeSlotView(DCTimeslotNewModel timeslot) {
        if (!this.isAdded() || getContext() == null || timeslot == null) {
            return;
        }

        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(LinearLayout.VERTICAL);
        if (timeslot.getFormatedDiscount() != null) {
            l.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_time_slot_blue, getContext()));
        } else {
            l.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_time_slot_white, getContext()));
        }
        if (l.getParent() != null) {
            ((ViewGroup) l.getParent()).removeView(l);
        }
        // The tile is added before its layout params are touched, because addView gives it default
        // LinearLayout params and getLayoutParams is null before that. The cast below holds
        // because timeSlotsList is a LinearLayout.
        this.timeSlotsList.addView(l);
        l.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.booking_details_seat_selector_item_width);
        l.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.booking_details_time_slot_height);
        // The tile's tag holds its slot's formatted time string.
        l.setTag(timeslot.getFormatedTime());
        ((LinearLayout.LayoutParams) l.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_4);

        //time text
        TextView tempTextView = new TextView(getContext());
        if (tempTextView.getParent() != null) {
            ((ViewGroup) tempTextView.getParent()).removeView(tempTextView);
        }
        l.addView(tempTextView);
        Typeface typeface = FontLoader.getFont(R.font.cf_c_regular, this.getContext());
        tempTextView.setTypeface(typeface);
        tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_1);
        params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        tempTextView.setLayoutParams(params);
        tempTextView.setText(timeslot.getFormatedTime());
        tempTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        if (timeslot.getFormatedDiscount() != null) {
            tempTextView.setTextColor(getContext().getColor(R.color.white));
        } else {
            tempTextView.setTextColor(getContext().getColor(R.color.mine_shaft));
        }

        //description text
        tempTextView = new TextView(getContext());
        if (tempTextView.getParent() != null) {
            ((ViewGroup) tempTextView.getParent()).removeView(tempTextView);
        }
        l.addView(tempTextView);
        // This line shows the discount, which the non-discount branch below replaces with a seat
        // count.
        tempTextView.setText(timeslot.getFormatedDiscount());
        tempTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (timeslot.getFormatedDiscount() != null) {
            tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            typeface = FontLoader.getFont(R.font.cf_c_medium, this.getContext());
            tempTextView.setTypeface(typeface);
            tempTextView.setTextColor(getContext().getColor(R.color.white));
        } else {
            typeface = FontLoader.getFont(R.font.cf_c_regular, this.getContext());
            tempTextView.setTypeface(typeface);
            tempTextView.setTextColor(getContext().getColor(R.color.mine_shaft));

            // One seat uses the singular string; any other count, such as 0 or 3, uses the plural.
            if (timeslot.getSeats() == 1)
                tempTextView.setText(timeslot.getSeats() + " " + getString(R.string.booking_seat));
            else
                tempTextView.setText(timeslot.getSeats() + " " + getString(R.string.booking_seats));
        }
        tempTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Each tile gets its own RestaurantBookClickListener bound to this fragment.
        l.setOnClickListener(new RestaurantBookClickListener(this));
    }

    /**
     * Dismisses the share sheet and needs a restaurant with an id plus a context. It renders the
     * thumbnail view to a file and compresses it asynchronously, with the result going to
     * WeChatShareCallback. If the file can't be written, it returns without showing the HUD.
     */
    @Override
    public final void shareToWeChat() {
        if (this.shareSheet != null) {
            this.shareSheet.dismiss();
        }
        if (this.restaurant == null || this.restaurant.getId() == null || this.getContext() == null) {
            return;
        }
        File bitmapFile = ImageUtils.saveViewAsImage(this.rootView, R.id.thumbnailImage, 50);
        if (bitmapFile == null) {
            return;
        }
        showHud(false);
        // 128 * 1024 = 131072, against 32 * 1000 = 32000 in shareToMoments. The job is
        // registered in disposables16, so onDestroy cancels it.
        ImageUtils.compressImageAsync(bitmapFile.getPath(), 128 * 1024, disposables16, new WeChatShareCallback(this));
    }

    /**
     * Follows the same flow as shareToWeChat, but requires a non-empty name and website URL, and
     * passes the compressed file to ShareThumbCallback.
     */
    @Override
    public final void shareToMoments() {
        if (this.shareSheet != null) {
            this.shareSheet.dismiss();
        }
        if (this.restaurant == null || this.restaurant.getName() == null || this.restaurant.getName().isEmpty() || this.restaurant.getWebsiteDetailUrl() == null || this.restaurant.getWebsiteDetailUrl().isEmpty() || this.getContext() == null) {
            return;
        }
        File bitmapFile = ImageUtils.saveViewAsImage(this.rootView, R.id.thumbnailImage, 50);
        if (bitmapFile == null) {
            return;
        }
        showHud(false);
        ImageUtils.compressImageAsync(bitmapFile.getPath(), 32 * 1000, disposables16, new ShareThumbCallback(this));
    }

    /**
     * Shares through the system chooser and does nothing without a website URL. The text is the
     * name, a newline and the URL, so the name "Foo" gives "Foo\n" followed by the URL. The name
     * also becomes the subject.
     */
    @Override
    public final void shareExternally() {
        if (this.shareSheet != null) {
            this.shareSheet.dismiss();
        }
        if (this.getContext() == null) {
            return;
        }

        if (this.restaurant != null && this.restaurant.getWebsiteDetailUrl() != null && !this.restaurant.getWebsiteDetailUrl().isEmpty()) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String shareText = "";

            if (this.restaurant.getName() != null) {
                String name = this.restaurant.getName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                shareText = name + "\n";
            }
            shareText += this.restaurant.getWebsiteDetailUrl();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            File bitmapFile = ImageUtils.saveViewAsImage(this.rootView, R.id.thumbnailImage, 50);
            // When the thumbnail renders, its file URI is attached as an image stream with read
            // permission granted so the receiving app can open it. Otherwise only text is sent.
            if (bitmapFile != null) {
                sendIntent.putExtra(Intent.EXTRA_STREAM, ImageUtils.getFileUri(this.getContext(), bitmapFile));
                sendIntent.setType("image/*");
                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                sendIntent.setType("text/*");
            }

            Intent shareIntent = Intent.createChooser(sendIntent, "Share");
            startActivity(shareIntent);
        }
    }

    /**
     * Fills the name, call button, recommendations, ratings, price, stars, cover, thumbnail and
     * report button from restaurant, then calls updateReservationButton. It does nothing without a
     * context or restaurant.
     */
    public final void bindRestaurantDetails() {
        if (getContext() == null || this.restaurant == null) {
            return;
        }

        String statusText = AppUtils.getStatusText(this.getContext(), this.restaurant.getActiveType());
        this.nameLabel.setVisibility(View.GONE);

        if (this.restaurant.getName() != null && !this.restaurant.getName().isEmpty()) {
            // a name stored twice in a row is shown once
            String restaurantName = this.restaurant.getName();


            if (restaurantName != null && !restaurantName.isEmpty()) {
                // For example, "Abc Abc" has length 7, so the first half is "Abc" and the rest is
                // " Abc", which trims to the same text and leaves "Abc". "AbcAb" splits into "Ab"
                // and "cAb", which differ, so that name stays whole.
                if (restaurantName.length() >= 2) {
                    String longName = restaurantName.substring(0, restaurantName.length() / 2);
                    String shortName = restaurantName.substring(longName.length(), restaurantName.length());
                    if (longName.trim().equals(shortName.trim())) {
                        restaurantName = longName;
                    }
                }
            } else {
                restaurantName = "";
            }

            restaurantName = restaurantName.trim();

            // The status text that AppUtils.getStatusText returns for the active type is placed
            // before the name, with a space, when it is non-empty.
            if (!statusText.isEmpty()) {
                nameLabel.setText(statusText + " " + restaurantName);
            } else {
                nameLabel.setText(restaurantName);
            }

            this.nameLabel.setVisibility(View.VISIBLE);
        }


        if (this.restaurant.getPhone() != null && !this.restaurant.getPhone().isEmpty() && Patterns.PHONE.matcher(this.restaurant.phone).matches()) {
            this.callButton.setVisibility(View.VISIBLE);
        } else {
            this.callButton.setVisibility(View.GONE);
        }

        if (this.restaurant.getRecommendsCount() != null && this.restaurant.getRecommendsCount() > 0) {
            // The whole formatted sentence is lower-cased, not only the count.
            recommendsText.setText(String.format(this.getString(R.string.s_people_recommends), this.restaurant.getRecommendsCount()).toLowerCase());
            recommendsText.setVisibility(View.VISIBLE);
        } else {
            recommendsText.setVisibility(View.GONE);
        }

        if (this.restaurant.getReviewsRatings() != null) {
            if (this.restaurant.getReviewsRatings().getCuisineAvg() > 0) {
                // "%.1f" rounds to one decimal, so 4.26 shows "4.3", using the default locale's
                // decimal separator. An average of 0 or less hides that row's parent layout.
                cuisineRatingText.setText(String.format("%.1f", this.restaurant.getReviewsRatings().getCuisineAvg()));
                ((LinearLayout) cuisineRatingText.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) cuisineRatingText.getParent()).setVisibility(View.GONE);
            }

            if (this.restaurant.getReviewsRatings().getAtmosphereAvg() > 0) {
                atmosphereRatingText.setText(String.format("%.1f", this.restaurant.getReviewsRatings().getAtmosphereAvg()));
                ((LinearLayout) atmosphereRatingText.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) atmosphereRatingText.getParent()).setVisibility(View.GONE);
            }

            if (this.restaurant.getReviewsRatings().getServiceAvg() > 0) {
                serviceRatingText.setText(String.format("%.1f", this.restaurant.getReviewsRatings().getServiceAvg()));
                ((LinearLayout) serviceRatingText.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) serviceRatingText.getParent()).setVisibility(View.GONE);
            }
        } else {
            ((LinearLayout) cuisineRatingText.getParent()).setVisibility(View.GONE);
            ((LinearLayout) atmosphereRatingText.getParent()).setVisibility(View.GONE);
            ((LinearLayout) serviceRatingText.getParent()).setVisibility(View.GONE);
        }

        // A formatted price from the model wins. Otherwise a non-zero avgPrice follows the
        // currency symbol, so 200 gives the avg_price label, a space, the symbol and "200". The
        // formatted branch leaves the views' visibility unchanged.
        if (this.restaurant.getFormatAvgPrice() != null) {
            avgPriceText.setText(this.getString(R.string.avg_price) + " " + this.restaurant.getFormatAvgPrice());
        } else if (this.restaurant.getAvgPrice() != null && this.restaurant.getAvgPrice().doubleValue() != 0.0) {
            avgPriceText.setText(this.getString(R.string.avg_price) + " " + AppUtils.getCurrencySymbol(this.getContext()) + this.restaurant.getAvgPrice());
            avgPriceText.setVisibility(View.VISIBLE);
            avgPriceLayout.setVisibility(View.VISIBLE);
        } else {
            avgPriceText.setVisibility(View.GONE);
            avgPriceLayout.setVisibility(View.GONE);
        }

        // All five stars are reset to the light image first, so a lower rating on rebind doesn't
        // keep half-stars from an earlier one.
        star1Image.setImageResource(R.drawable.star_light);
        star2Image.setImageResource(R.drawable.star_light);
        star3Image.setImageResource(R.drawable.star_light);
        star4Image.setImageResource(R.drawable.star_light);
        star5Image.setImageResource(R.drawable.star_light);

        double ratingAverage;
        if (this.restaurant.getRatingsAvg() != null) {
            ratingAverage = this.restaurant.getRatingsAvg();
        } else {
            ratingAverage = 0.0;
        }

        if (ratingAverage > 0) {
            star1Image.setVisibility(View.VISIBLE);
            star2Image.setVisibility(View.VISIBLE);
            star3Image.setVisibility(View.VISIBLE);
            star4Image.setVisibility(View.VISIBLE);
            star5Image.setVisibility(View.VISIBLE);
            ratingText.setVisibility(View.VISIBLE);
            // each case falls through, filling one more star per two rating points
            switch ((int) ratingAverage) {
                case 10:
                    star5Image.setImageResource(R.drawable.star_half);
                case 8:
                case 9:
                    star4Image.setImageResource(R.drawable.star_half);
                case 6:
                case 7:
                    star3Image.setImageResource(R.drawable.star_half);
                case 4:
                case 5:
                    star2Image.setImageResource(R.drawable.star_half);
                case 2:
                case 3:
                    star1Image.setImageResource(R.drawable.star_half);
                    break;
                default:
                    break;
            }
            ratingText.setText(String.format("%.1f", ratingAverage));
        } else {
            star1Image.setVisibility(View.GONE);
            star2Image.setVisibility(View.GONE);
            star3Image.setVisibility(View.GONE);
            star4Image.setVisibility(View.GONE);
            star5Image.setVisibility(View.GONE);
            ratingText.setVisibility(View.GONE);
            // A zero or missing average also hides the average-price separator.
            this.avgPriceLayout.setVisibility(View.GONE);
        }


        if (this.restaurant.getCover() != null) {
            // For example, a 1080-pixel-wide screen loads a 1080 by 810 cover. The URL asks for
            // that size, and Picasso resizes and center-crops to match.
            int w = this.getResources().getDisplayMetrics().widthPixels;
            int h = w * 3 / 4;// height is three quarters of the width
            RequestCreator coverRequest = Picasso.get().load(AppUtils.buildResizedImageUrl(w, h, this.restaurant.getCover()));
            coverRequest.resize(w, h);
            coverRequest.centerCrop();
            coverRequest.into(coverImage, null);

            // This thumbnail view is the one the share methods render to a file.
            int size = this.getResources().getDimensionPixelSize(R.dimen.restaurant_thumbnail_small_size);
            RequestCreator thumbnailRequest = Picasso.get().load(AppUtils.buildResizedImageUrl(size, size, this.restaurant.getCover()));
            thumbnailRequest.resize(size, size);
            thumbnailRequest.centerCrop();
            thumbnailRequest.into(thumbnailImage, null);
        }

        this.updateReservationButton();
        View reportButton = this.rootView.findViewById(R.id.reportButton);
        // The report button shows only when canReview is true; null counts as false.
        reportButton.setVisibility(this.restaurant != null && this.restaurant.getCanReview() != null && this.restaurant.getCanReview() ? View.VISIBLE : View.GONE);
    }

    /**
     * Tracks a deal tap and opens the deal screen tagged DCDealFragment; a null deal does nothing.
     * The restaurant id goes as the label, and the deal id goes as the value only when positive,
     * so deal 42 sends 42.0f and deal 0 sends null.
     */
    @Override
    public final void onDealClick(DCDealItemModel dealSummary) {
        if (dealSummary != null) {
            String screenTag = this.restaurantId != null ? String.valueOf(this.restaurantId) : null;
            Float valueTag = dealSummary.getId() > 0 ? Float.valueOf(dealSummary.getId()) : null;
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.tapDealCard.id(), screenTag, valueTag);
            DCDealFragment dcDealFragment = DCDealFragment.newInstance(dealSummary.getId());
            replaceFragment(dcDealFragment, "DCDealFragment", true);
        }
    }
}
