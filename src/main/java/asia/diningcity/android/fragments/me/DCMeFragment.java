/*
 * Drives the account tab: it builds a cached view of profile, booking, service and about rows,
 * then fills it with data for the logged-in member or with a logged-out state. createContentView
 * inflates and wires the view only once, and onResume and onLoadData both funnel into onReady.
 * onReady reads the stored member, toggles the layout, requests terms and, for a member, the
 * profile, the unread count and the first page of collections, then posts a deep-link runnable.
 * Paging flags, the two collection lists and the shared CompositeDisposable link onReady,
 * onActionClicked and setupCollections to the callbacks that feed them. An avatar change runs from
 * onPhotosSelected through a UCrop screen to cropLauncher, which uploads the cropped file.
 */
package asia.diningcity.android.fragments.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.MeCollectionsAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.ImageUtils;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.viewmodels.CounterViewModel;
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import callbacks.PhotoPickerListener;
import callbacks.LoadMoreListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.platform.util.CompatUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.TabType;
import imaging.ImageOptions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import json.JsonMapper;
import logging.AppLogger;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import transforms.ImageTransformation;

import androidx.lifecycle.ViewModelProvider;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Implements the photo-picker, load-more and action-cell callbacks, so the collections adapter and
 * the picker report back to this fragment.
 */
public class DCMeFragment extends DCBaseFragment implements PhotoPickerListener, LoadMoreListener, ActionViewHolder.ActionListener {
    private final static String TAG = "DCMeFragment";

    // ViewModels
    public ValueViewModel collectionsViewModel;
    /**
     * Obtained from the activity-scoped ViewModelProvider in createContentView, so it is shared
     * with other fragments of the same activity.
     */
    public CounterViewModel memberViewModel;
    /**
     * Built with a factory holding a DeepLinkHelper that shares this fragment's disposables;
     * created once, when rootView is first built.
     */
    public DeepLinkViewModelBase meViewModel;

    // Services
    public ApiClient userService;
    /**
     * Used only for the avatar upload in cropLauncher.
     */
    public DiningCityApiClient avatarService;
    /**
     * Supplies the member profile, reservations and collection pages, each through a callback
     * object.
     */
    public DiningCityRestClient memberService;

    public DCTermsConditionsResponseModel termsConditions;

    public LinearLayout layoutUserInfo;
    public RelativeLayout rowLogin;
    public TextView tvLoginButton;
    public TextView tvBadge;
    public ImageView ivAvatar;
    public CFTextView tvDisplayName;
    public CFTextView tvLevelText;
    public ImageView ivLevelIcon;
    public ConstraintLayout layoutHeader;
    public CFTextView tvPoints;
    public CFTextView tvPointsLabel;
    public ImageView ivPointsIcon;
    public ImageView ivLevelBadgeSmall;
    public CFTextView tvAuthHint;
    public ImageView btnEditProfile;
    public ImageView btnSettings;
    public ImageView ivTint;

    public LinearLayout layoutStats;
    public CFTextView tvFollowingCount;
    public CFTextView tvFollowersCount;
    public CFTextView tvFollowersLabel;

    public RelativeLayout rowFavorites;

    public RelativeLayout rowBookings;
    public ImageView ivBookingsDot;
    public RelativeLayout rowOrders;
    public ImageView ivOrdersDot;
    public RelativeLayout rowVouchers;
    public ImageView ivVouchersDot;
    public RelativeLayout rowReviews;

    public RelativeLayout rowChangePassword;
    public RelativeLayout rowWallet;
    public RelativeLayout rowCoupons;

    // Collection
    public LinearLayout layoutCollections;
    public RecyclerView rvCollections;
    public MeCollectionsAdapter collectionAdapter;
    /**
     * List object handed to the adapter; setupCollections clears and refills it in place, so the
     * adapter sees changes without being given a new list.
     */
    public ArrayList collectionList;
    /**
     * Accumulated collection pages; setupCollections rebuilds collectionList from it, dropping
     * duplicate ids.
     */
    public ArrayList collectionListCache;
    /**
     * Re-read from preferences on every onReady; null means logged out and gates the member
     * requests and paging.
     */
    public DCMemberModel currentMember;
    /**
     * Paging state: onReady resets hasMore to TRUE, isLoading to FALSE and pageIndex to 0, and
     * onActionClicked advances the page only while hasMore is set and isLoading is not.
     */
    public Boolean hasMore = Boolean.TRUE;
    public Boolean isLoading = Boolean.FALSE;
    public int pageIndex = 0;

    /**
     * Reservation requested while logged out, kept across the login flow that
     * openReservationDetails starts.
     */
    public Integer pendingReservationId;
    public String pendingReservationName;

    /**
     * Holds every Rx subscription started here; onDestroyView disposes it and onResume replaces it
     * once disposed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Picture chosen in onPhotosSelected, whose path is swapped for the crop output path before
     * cropping, so cropLauncher uploads the cropped file.
     */
    public DCPictureModel pendingPicture;
    /**
     * Cached content view; once set, createContentView reuses it instead of inflating again.
     */
    public View rootView = null;

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();

                // Results without data or extras are ignored, as is any result code other than OK
                // or UCrop's error code, such as a cancelled crop.
                if (data != null && data.getExtras() != null) {
                    int resultCode = activityResult.getResultCode();

                    if (resultCode == Activity.RESULT_OK) {

                        // Success. Upload image.
                        DCPictureModel pic = pendingPicture;
                        Log.d(TAG, "Start upload a user avatar.");
                        // Inside the lambda, this is the fragment, and the callback gets the same
                        // picture object whose path now points at the cropped file.
                        avatarService.uploadAvatar(getContext(), pic.getPath(), new AvatarUploadCallback(this, pic));

                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        // Failed
                        try {
                            // UCrop.getError reads the error from the result intent; any failure
                            // while reading or logging it is caught, so a bad crop result cannot
                            // crash the fragment.
                            Log.e(TAG, String.valueOf(UCrop.getError(data).getLocalizedMessage()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
    );

    /**
     * Inflates and wires the layout only on the first call, keeping it in rootView; later calls
     * return the same view after detaching it from its old parent, because a view with a parent
     * cannot be added to a new container.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.createContentView(inflater, group, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dc_fragment_new_me, group, false);

            avatarService = DiningCityApiClient.getInstance(getContext());
            memberService = DiningCityRestClient.getInstance(getContext());
            userService = ApiClient.getInstance(getContext());

            new ArrayList<>();
            new ArrayList<>();

            // Collections - View Model
            collectionsViewModel = new ViewModelProvider(getActivity()).get(ValueViewModel.class);
            collectionsViewModel.liveData.observe(getActivity(), new DeepLinkObserver(this));

            // Member - View Model
            memberViewModel = new ViewModelProvider(getActivity()).get(CounterViewModel.class);

            // View lookups and listeners are skipped when the fragment has no context, but the
            // view is still cached and returned.
            if (getContext() != null) {
                // Each row gets its own listener object built with this fragment, and
                // MeItemClickListener takes an index (0, 1 or 2) that tells its three rows apart.
                rowLogin = (RelativeLayout) rootView.findViewById(R.id.rowLogin);
                rowLogin.setOnClickListener(new OpenPointsClickListener(this));
                ivLevelBadgeSmall = (ImageView) rootView.findViewById(R.id.ivLevelBadgeSmall);

                LinearLayout layoutAccount = (LinearLayout) rootView.findViewById(R.id.layoutAccount);
                LinearLayout layoutOverview = (LinearLayout) rootView.findViewById(R.id.layoutOverview);
                LinearLayout layoutServices = (LinearLayout) rootView.findViewById(R.id.layoutServices);
                LinearLayout layoutAbout = (LinearLayout) rootView.findViewById(R.id.layoutAbout);

                btnSettings = (ImageView) rootView.findViewById(R.id.btnSettings);
                btnSettings.setOnClickListener(new InviteFriendClickListener(this));

                btnEditProfile = (ImageView) rootView.findViewById(R.id.btnEditProfile);
                btnEditProfile.setOnClickListener(new NotificationsClickListener(this));

                tvBadge = (TextView) rootView.findViewById(R.id.tvBadge);

                ivAvatar = (ImageView) rootView.findViewById(R.id.ivAvatar);
                ivAvatar.setOnClickListener(new MePhotoClickListener(this));

                layoutUserInfo = (LinearLayout) rootView.findViewById(R.id.layoutUserInfo);
                tvDisplayName = (CFTextView) rootView.findViewById(R.id.tvDisplayName);
                tvLevelText = (CFTextView) rootView.findViewById(R.id.tvLevelText);
                ivLevelIcon = (ImageView) rootView.findViewById(R.id.ivLevelIcon);

                tvLoginButton = (TextView) rootView.findViewById(R.id.tvLoginButton);
                tvLoginButton.setOnClickListener(new MeNavigateBackListener(this));

                rowFavorites = (RelativeLayout) rootView.findViewById(R.id.rowFavorites);
                rowFavorites.setOnClickListener(new MeItemClickListener(this, 0));

                layoutHeader = (ConstraintLayout) rootView.findViewById(R.id.layoutHeader);
                layoutHeader.setOnClickListener(new MePointsClickListener(this));
                // INVISIBLE keeps the header's space in the layout; onReady shows it only for a
                // logged-in member.
                layoutHeader.setVisibility(View.INVISIBLE);

                tvPoints = (CFTextView) rootView.findViewById(R.id.tvPoints);
                tvPointsLabel = (CFTextView) rootView.findViewById(R.id.tvPointsLabel);
                ivPointsIcon = (ImageView) rootView.findViewById(R.id.ivPointsIcon);

                rowBookings = (RelativeLayout) rootView.findViewById(R.id.rowBookings);
                rowBookings.setOnClickListener(new MyBookingsClickListener(this));
                ivBookingsDot = (ImageView) rootView.findViewById(R.id.ivBookingsDot);

                rowOrders = (RelativeLayout) rootView.findViewById(R.id.rowOrders);
                rowOrders.setOnClickListener(new OrdersMenuClickListener(this));
                ivOrdersDot = (ImageView) rootView.findViewById(R.id.ivOrdersDot);

                rowVouchers = (RelativeLayout) rootView.findViewById(R.id.rowVouchers);
                rowVouchers.setOnClickListener(new VouchersMenuClickListener(this));
                ivVouchersDot = (ImageView) rootView.findViewById(R.id.ivVouchersDot);

                rowReviews = (RelativeLayout) rootView.findViewById(R.id.rowReviews);
                rowReviews.setOnClickListener(new MyReviewsMenuClickListener(this));

                rowChangePassword = (RelativeLayout) rootView.findViewById(R.id.rowChangePassword);
                rowChangePassword.setOnClickListener(new ChangePasswordClickListener(this));

                rowWallet = (RelativeLayout) rootView.findViewById(R.id.rowWallet);
                rowWallet.setOnClickListener(new AccountSettingsClickListener(this));

                rowCoupons = (RelativeLayout) rootView.findViewById(R.id.rowCoupons);
                rowCoupons.setOnClickListener(new MeItemClickListener(this, 1));

                RelativeLayout rowLang = (RelativeLayout) rootView.findViewById(R.id.rowLanguage);
                rowLang.setOnClickListener(new LanguageClickListener(this));

                RelativeLayout rowAddRestaurant = (RelativeLayout) rootView.findViewById(R.id.rowAddRestaurant);
                rowAddRestaurant.setOnClickListener(new AddRestaurantClickListener(this));

                RelativeLayout myCoupons = (RelativeLayout) rootView.findViewById(R.id.rowMyCoupons);
                myCoupons.setOnClickListener(new MeItemClickListener(this, 2));

                RelativeLayout rowPrivacy = (RelativeLayout) rootView.findViewById(R.id.rowPrivacyPolicy);
                rowPrivacy.setOnClickListener(new PrivacyPolicyClickListener(this));

                RelativeLayout rowUserAgreement = (RelativeLayout) rootView.findViewById(R.id.rowUserAgreement);
                rowUserAgreement.setOnClickListener(new UserAgreementClickListener(this));

                RelativeLayout rowLogout = (RelativeLayout) rootView.findViewById(R.id.rowLogout);
                rowLogout.setOnClickListener(new LogoutClickListener(this));

                tvAuthHint = (CFTextView) rootView.findViewById(R.id.tvAuthHint);

                TextView version = (TextView) rootView.findViewById(R.id.tvVersion);

                try {

                    // getLongVersionCode needs API 28 or later, and any failure here is caught and
                    // logged, leaving the version text unset.
                    PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    String label = getString(R.string.version_label);
                    long longVersionCode = pInfo.getLongVersionCode();
                    Locale locale = Locale.US;
                    // Shows the label, a space, the version name, then the long version code in
                    // parentheses.
                    version.setText(label + " " + pInfo.versionName + " (" + longVersionCode + ")");

                } catch (Exception e) {
                    AppLogger.logger.log("get app version error", e);
                }

                rvCollections = (RecyclerView) rootView.findViewById(R.id.rvCollection);

                LinearLayout btnAddCollection = (LinearLayout) rootView.findViewById(R.id.rowSeeAllCollect);
                btnAddCollection.setOnClickListener(new MyCollectionsClickListener(this));

                layoutCollections = (LinearLayout) rootView.findViewById(R.id.layoutCollections);

                // SRC_ATOP paints the tint only over the icons' opaque pixels, so each icon keeps
                // its shape and takes the border color.
                int tintColor = getContext().getColor(R.color.dc_primary_border);
                ivTint = (ImageView) rootView.findViewById(R.id.ivTint);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                ivTint.setColorFilter(tintColor, mode);
                ivTint.setColorFilter(tintColor, mode);
                ((ImageView) rootView.findViewById(R.id.ivTint1)).setColorFilter(tintColor, mode);
                ((ImageView) rootView.findViewById(R.id.ivTint2)).setColorFilter(tintColor, mode);
                ((ImageView) rootView.findViewById(R.id.ivTint3)).setColorFilter(tintColor, mode);
                ((ImageView) rootView.findViewById(R.id.ivTint14)).setColorFilter(tintColor, mode);
                ((ImageView) rootView.findViewById(R.id.ivTint15)).setColorFilter(tintColor, mode);
                ((ImageView) rootView.findViewById(R.id.ivTint16)).setColorFilter(tintColor, mode);
                ((ImageView) rootView.findViewById(R.id.ivTint17)).setColorFilter(tintColor, mode);

                layoutStats = (LinearLayout) rootView.findViewById(R.id.layoutStats);

                LinearLayout rowFollowe = (LinearLayout) rootView.findViewById(R.id.rowFollowe);
                rowFollowe.setOnClickListener(new UserConnectionClickListener(this));
                tvFollowingCount = (CFTextView) rootView.findViewById(R.id.tvFollowingCount);

                LinearLayout rowFollow = (LinearLayout) rootView.findViewById(R.id.rowFollow);
                rowFollow.setOnClickListener(new UserConnectionClickHandler(this));
                tvFollowersCount = (CFTextView) rootView.findViewById(R.id.tvFollowersCount);

                tvFollowersLabel = (CFTextView) rootView.findViewById(R.id.tvFollowersLabel);

                RelativeLayout btnMail = (RelativeLayout) rootView.findViewById(R.id.rowMessages);
                btnMail.setOnClickListener(new MailClickListener(this));
            }

            // The helper shares this fragment's disposables, so its subscriptions end when
            // onDestroyView disposes them.
            DeepLinkHelper deepLinkHelper = new DeepLinkHelper(AppState.application, disposables);
            meViewModel = new ViewModelProvider(requireActivity(),
                    new DeepLinkBaseViewModelFactory(deepLinkHelper)).get(DeepLinkViewModelBase.class);
        } else {
            // The cached view may still be attached to the container from an earlier creation; it
            // is removed here so the caller can add it again.
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    /**
     * Loading is delegated to onReady, the same path that onResume takes.
     */
    @Override
    public final void onLoadData() {
        onReady();
    }

    /**
     * Disposing cancels pending terms, unread and deep-link requests so their observers do not
     * touch a destroyed view; rootView is detached but kept for reuse.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Refreshes on every return to the fragment, so login state and counters are re-read each time
     * it becomes visible.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed before onReady adds new subscriptions.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        // Display Me
        if (AppState.homeTab == TabType.me.id()) {

            // Status bar and tab bar are changed only when the Me tab is the current home tab.
            setStatusBarColor2(R.color.white, true, false);
            showMainTabBar();

        }

        onReady();

    }

    /**
     * Can run more than once, from onLoadData and from each onResume; it resets the paging state
     * and reloads everything each time.
     */
    @Override
    public final void onReady() {
        // Track
        if (AppState.homeTab == TabType.me.id()) {
            // The screen view is tracked only when the Me tab is current, and this happens before
            // the context check, so it runs even when the fragment has no context.
            MatomoTracker tracker = MatomoTracker.getInstance();
            AnalyticsEvent screenMe = AnalyticsEvent.screenMe;
            AdapterUtils.applyId(screenMe, tracker, "DCMeFragment").trackScreen(screenMe.id());
        }

        // Without a context the views and preferences cannot be used, so nothing below runs.
        if (getContext() == null)
            return;

        currentMember = PreferenceUtils.getLoggedInUser(getContext());

        // Data area
        rowLogin.setVisibility(View.VISIBLE);

        // Logged out shows the login button and the default avatar and hides user info,
        // collections, header, stats and the small level badge; logged in reverses each of these.
        if (currentMember == null) {
            // Not logged in
            tvLoginButton.setVisibility(View.VISIBLE);
            layoutUserInfo.setVisibility(View.GONE);
            tvAuthHint.setText(getString(R.string.me_auth_hint));
            ivAvatar.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.asset_default_avatar, getContext()));
            layoutCollections.setVisibility(View.GONE);
            layoutHeader.setVisibility(View.INVISIBLE);
            layoutStats.setVisibility(View.GONE);
            ivLevelBadgeSmall.setVisibility(View.GONE);

        } else {
            // Logged in
            tvLoginButton.setVisibility(View.GONE);
            layoutUserInfo.setVisibility(View.VISIBLE);
            tvAuthHint.setText(getString(R.string.me_full_hint));
            layoutCollections.setVisibility(View.VISIBLE);
            layoutHeader.setVisibility(View.VISIBLE);
            layoutStats.setVisibility(View.VISIBLE);
            rowLogin.setVisibility(View.VISIBLE);
            ivLevelBadgeSmall.setVisibility(View.VISIBLE);
        }

        DCRegionModel currentRegion = AppState.region;
        // Falls back to the literal keyword when no region is set in AppState.
        String region = currentRegion != null ? currentRegion.getKeyword() : "shanghai";

        ApiClient termsClient = this.userService;
        // prepareHeaders is called just before reading headers, so each request builds its headers
        // fresh.
        termsClient.prepareHeaders();
        HashMap termsHeaders = termsClient.headers;
        Observable termsAndConditionsRx = termsClient.service.getTermsAndConditionsRx(region, termsHeaders);
        Scheduler ioScheduler = Schedulers.io();
        // The request runs on the IO scheduler and delivers to the main thread, because
        // TermsObserver works with the UI.
        Disposable termsObserver = (Disposable) termsAndConditionsRx.subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new TermsObserver(this));
        disposables.add(termsObserver);

        // Load user when logged in
        if (currentMember != null) {

            // MemberLoadCallback receives the profile; updateHeader is the static method that
            // renders a member once currentMember is set.
            memberService.getMember(new MemberLoadCallback(this));

            ApiClient unreadClient = this.userService;
            unreadClient.prepareHeaders();
            HashMap unreadHeaders = unreadClient.headers;
            // subscribeWith returns the observer it was given, so the cast holds and the observer
            // itself is the Disposable that gets tracked.
            UnreadCountObserver unreadObserver = (UnreadCountObserver) unreadClient.service.getInnerMsgUnread(unreadHeaders)
                    .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new UnreadCountObserver(this));
            disposables.add(unreadObserver);

            // Load collection on the way
            if (collectionList == null) {
                collectionList = new ArrayList<>();
                collectionListCache = new ArrayList<>();
            }

            // Paging restarts from page 0 with empty lists, so a reload never mixes pages from an
            // earlier load.
            pageIndex = 0;
            hasMore = Boolean.TRUE;
            isLoading = Boolean.FALSE;
            collectionList.clear();
            collectionListCache.clear();
            // -1 makes setupCollections either build the adapter or fully redraw the row, never a
            // partial insert.
            setupCollections(-1);

            // Runs the deep-link step 500 ms later on the current thread's looper, after this load
            // has been started.
            new Handler().postDelayed(new DeepLinkNavigationRunnable(this), 500L);

        }
    }

    /**
     * Does nothing unless the id is non-zero and the secret is non-null; a logged-out user is sent
     * to login with the reservation kept in the pending fields.
     */
    public final void openReservationDetails(Integer bookingId, String bookingSecret) {
        if (bookingId.intValue() != 0 && bookingSecret != null) {
            // Need login
            if (currentMember == null) {
                pendingReservationId = bookingId;
                pendingReservationName = bookingSecret;

                // Records this fragment and the reservation-details class as the state to come
                // back to, then opens login.
                AppState.setCurrentFragmentState(this, null, DCReservationDetailsFragment.class, null);
                navigateHome();
                return;
            }

            // Already logged in
            AppState.setCurrentFragmentState(null, null, null, null);
            // When already logged in, the saved fragment state is cleared first and the
            // reservation is fetched at once.
            memberService.getReservation(new ReservationCallback(this), bookingId, bookingSecret);
        }
    }

    /**
     * Despite the name, this casts the activity to MainActivity and opens login; a null activity
     * makes it a no-op.
     */
    public final void navigateHome() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openLogin();
        }
    }

    /**
     * undoIndex is -1 for a full refresh; any other value makes it a candidate for a ranged insert
     * instead of a full redraw.
     */
    public final void setupCollections(int undoIndex) {
        if (getContext() == null)
            return;

        // Create the adapter
        if (collectionAdapter == null) {
            // The first call wires the adapter to collectionList itself, so later in-place updates
            // show without replacing the adapter.
            Context context = getContext();
            MeCollectionsAdapter adapter = new MeCollectionsAdapter();
            adapter.context = context;
            adapter.collections = collectionList;
            // The create button follows hasMore at the time the adapter is built, and the update
            // branch keeps it in step.
            adapter.showCreateButton = hasMore;
            adapter.meFragment = this;
            adapter.footerFragment = this;
            collectionAdapter = adapter;
            getContext();
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so collections scroll sideways.
            layoutManager.setOrientation(0);
            rvCollections.setLayoutManager(layoutManager);
            rvCollections.setAdapter(collectionAdapter);
        }

        // Or update collections
        else {
            // The cache is round-tripped through JSON into a typed List of DCCollectionModel
            // before it replaces the visible list.
            JsonMapper mapper = new JsonMapper();
            List cartList = (List) mapper.fromJson(mapper.toJson(collectionListCache),
                    new TypeToken<List<DCCollectionModel>>() {
                    }.getType());

            // Remove items with duplicate ids, keeping the first one.
            if (cartList != null) {
                // Dedup example: ids [3, 5, 3, 7] become [3, 5, 7]; the first item with id 3
                // stays, so order is kept.
                HashSet seen = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                for (Object item : cartList) {
                    Integer id = ((DCCollectionModel) item).id;
                    if (!seen.contains(id)) {
                        unique.add(item);
                        seen.add(id);
                    }
                }
                cartList = unique;
            }

            // Clearing and refilling the same list object keeps the adapter's reference valid.
            collectionList.clear();
            collectionList.addAll(cartList);

            collectionAdapter.collections = collectionList;
            collectionAdapter.showCreateButton = hasMore;

            // The last page also drops the row's loading cell, so the whole row is redrawn then.
            if (undoIndex != -1 && collectionList.size() != undoIndex && hasMore) {
                // With 20 items, undoIndex 10 and hasMore true, this inserts 10 items from
                // position 20 - 10 + 1 = 11. If the size equals undoIndex, for example 10 and 10,
                // the else branch redraws the whole row instead.
                collectionAdapter.notifyItemRangeInserted(collectionList.size() - undoIndex + 1, undoIndex);
            } else {
                collectionAdapter.notifyDataSetChanged();
            }
        }

    }

    public final void setButtonMarginEnd(int endMargin) {
        // The cast requires btnEditProfile's parent to be a RelativeLayout; setting the params
        // again makes the new end margin take effect.
        ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) btnEditProfile.getLayoutParams();
        params.setMarginEnd(endMargin);
        btnEditProfile.setLayoutParams(params);
    }

    /**
     * Static, taking the fragment, so callbacks can render the header; it returns early when the
     * fragment has lost its context or activity, or has no member yet.
     */
    public static void updateHeader(DCMeFragment fragment) {
        if (fragment.getContext() == null || fragment.currentMember == null || fragment.getActivity() == null)
            return;

        DCMemberModel member = fragment.currentMember;
        Context context = fragment.getContext();

        // Example: a name of "  " trims to empty, so the nickname is shown.
        String displayName;
        if (member.getName() != null && !member.getName().trim().isEmpty()) {
            displayName = member.getName();
        } else {
            displayName = member.getNickname();
        }
        fragment.tvDisplayName.setText(displayName);

        // A null level leaves the level views as they were; gold, jade and diamond each get their
        // own icon with gold points styling, and any other value gets silver icons and gray
        // points.
        if (member.getLevelText() != null) {
            switch (member.getLevelText()) {
                case "gold":
                    fragment.ivLevelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_gold, fragment.getContext()));
                    fragment.tvLevelText.setText(fragment.getContext().getString(R.string.me_level_gold));

                    fragment.ivPointsIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_small_gold, fragment.getContext()));
                    fragment.tvPoints.setTextColor(fragment.getContext().getColor(R.color.dc_gold));
                    fragment.tvPointsLabel.setTextColor(fragment.getContext().getColor(R.color.dc_gold));
                    fragment.ivLevelBadgeSmall.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_gold, fragment.getContext()));
                    break;

                case "jade":
                    fragment.ivLevelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_jade, fragment.getContext()));
                    fragment.tvLevelText.setText(fragment.getContext().getString(R.string.me_level_jade));

                    fragment.ivPointsIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_small_gold, fragment.getContext()));
                    fragment.tvPoints.setTextColor(fragment.getContext().getColor(R.color.dc_gold));
                    fragment.tvPointsLabel.setTextColor(fragment.getContext().getColor(R.color.dc_gold));
                    fragment.ivLevelBadgeSmall.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_jade, fragment.getContext()));
                    break;

                case "diamond":
                    fragment.ivLevelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_diamond, fragment.getContext()));
                    fragment.tvLevelText.setText(fragment.getContext().getString(R.string.me_level_diamond));

                    fragment.ivPointsIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_small_gold, fragment.getContext()));
                    fragment.tvPoints.setTextColor(fragment.getContext().getColor(R.color.dc_gold));
                    fragment.tvPointsLabel.setTextColor(fragment.getContext().getColor(R.color.dc_gold));
                    fragment.ivLevelBadgeSmall.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_diamond, fragment.getContext()));
                    break;

                default:
                    fragment.ivLevelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_silver, fragment.getContext()));
                    fragment.tvLevelText.setText(fragment.getContext().getString(R.string.me_level_silver));

                    fragment.ivPointsIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_small_silver, fragment.getContext()));
                    fragment.tvPoints.setTextColor(fragment.getContext().getColor(R.color.dc_gray_mid));
                    fragment.tvPointsLabel.setTextColor(fragment.getContext().getColor(R.color.dc_gray_mid));
                    fragment.ivLevelBadgeSmall.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.icon_silver, fragment.getContext()));
                    break;
            }
        }

        // String.valueOf of the points getter, so a null value would show as the text "null".
        fragment.tvPoints.setText(String.valueOf(member.getPoint()));

        // Avatar
        String fullPicUrl = member.getAvatarUrl();
        // The same pixel size is used for the resized image URL and Picasso's resize, so the
        // requested image already matches the view.
        int imageSize = fragment.getResources().getDimensionPixelSize(R.dimen.dc_avatar_size_me);

        ImageOptions imageOptions = new ImageOptions();
        // A 36-pixel corner radius with oval off gives a rounded square rather than a circle.
        imageOptions.setCornerRadius(36.0F);
        imageOptions.oval = false;
        ImageTransformation transformation = new ImageTransformation(imageOptions);

        // A null or empty URL leaves ivAvatar unchanged; only the logged-out branch of onReady
        // resets it to the default drawable.
        if (fullPicUrl != null && !fullPicUrl.isEmpty()) {
            try {
                RequestCreator picassoRequest = Picasso.get()
                        .load(AppUtils.buildResizedImageUrl(imageSize, imageSize, fullPicUrl));
                picassoRequest.placeholder(R.drawable.asset_default_avatar);
                picassoRequest.resize(imageSize, imageSize);
                picassoRequest.centerCrop();
                picassoRequest.transform(transformation);
                picassoRequest.into(fragment.ivAvatar, null);
            } catch (Exception e) {
                // Load setup errors are caught and logged so a bad avatar URL does not break the
                // rest of the header.
                AppLogger.logger.log("get user avatar error", e);
            }
        }

        // Counts that are null leave their existing text in place.
        if (member.getFollowingsCount() != null) {
            fragment.tvFollowingCount.setText(String.valueOf(member.getFollowingsCount()));
        }

        if (member.getFollowersCount() != null) {
            fragment.tvFollowersCount.setText(String.valueOf(member.getFollowersCount()));

            // Example: 1 uses the singular follower string, while 0 or 2 use the plural one.
            if (member.getFollowersCount().intValue() == 1) {
                fragment.tvFollowersLabel.setText(R.string.dc_member_follower);
            } else {
                fragment.tvFollowersLabel.setText(R.string.dc_member_followers);
            }
        }

        // Unread markers
        fragment.ivBookingsDot.setVisibility(member.getBookRead() != null && !member.getBookRead() ? View.VISIBLE : View.GONE);
        // Like the bookings dot above, each dot shows only when its read flag is FALSE; null or
        // TRUE hides it.
        fragment.ivOrdersDot.setVisibility(member.getOrderRead() != null && !member.getOrderRead() ? View.VISIBLE : View.GONE);
        fragment.ivVouchersDot.setVisibility(member.getVoucherRead() != null && !member.getVoucherRead() ? View.VISIBLE : View.GONE);
    }

    /**
     * Crops only a single selection: any list that does not hold exactly one image is ignored.
     */
    @Override
    public final void onPhotosSelected(ArrayList images) {
        if (images.size() != 1 || images.size() == 0)
            return;

        pendingPicture = (DCPictureModel) images.get(0);

        // The source is the picked file's original path, read before pendingPicture's path is
        // replaced with the output location.
        Uri sourceUri = Uri.fromFile(new File(((DCPictureModel) images.get(0)).getPath()));
        String path = ImageUtils.getMediaDirectory(getContext());
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(path)));
        // The stored path now points at the crop output, which is what cropLauncher uploads after
        // RESULT_OK.
        pendingPicture.setPath(path);

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getContext().getColor(R.color.dc_black_text));
        options.setToolbarWidgetColor(getContext().getColor(R.color.white_ff));
        // A 1:1 ratio forces a square crop to match the square avatar view.
        options.withAspectRatio(1.0F, 1.0F);
        uCrop.withOptions(options);

        // Without an activity no crop screen opens, but pendingPicture has already been replaced.
        if (getActivity() != null) {
            Intent intent = uCrop.getIntent(getActivity());
            cropLauncher.launch(intent, null);
        }

    }

    /** Shifts the unread badge left by the given pixels; wider counts get a larger shift. */
    public final void setBadgeOffset(int offset) {
        tvBadge.setTranslationX(-offset);
    }

    /**
     * Load-more from the collections row: it runs only when no load is in flight and more pages
     * remain, so repeated taps cannot start overlapping requests.
     */
    @Override
    public final void onActionClicked() {

        if (!isLoading && hasMore) {
            isLoading = Boolean.TRUE;
            // The first tap after onReady requests page 1, because onReady resets pageIndex to 0.
            pageIndex++;

            if (currentMember == null || currentMember.getId() == null)
                return;

            memberService.getCollections(pageIndex, new CollectionsCallback(this));
        }

    }

}
