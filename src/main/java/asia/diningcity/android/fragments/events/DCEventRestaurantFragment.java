/*
 * Shows one venue inside an event: a collapsing banner with a toolbar, a tabbed list of meals,
 * details and reviews, a horizontal meal switch, and a book button whose label and action follow
 * the event's booking status. onLoadData starts several independent network requests through
 * ApiClientRx, and each result lands in a field. setRestaurantContent, setRestaurantInfo and
 * setBookButtonState then rebuild the views from whatever fields are filled, so they have to cope
 * with any of them still being null. Every subscription goes into one CompositeDisposable, which
 * onStop clears. Actions that need login save the app status in DCShared and request login;
 * onResume later reads DCShared.targetFragment and replays the pending action by clicking the same
 * button again.
 */
package asia.diningcity.android.fragments.events;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.event.DCEventMenuSwitchAdapter;
import asia.diningcity.android.adapters.event.DCEventRestaurantContentAdapter;
import asia.diningcity.android.callbacks.DCCompressImageListener;
import asia.diningcity.android.callbacks.DCEventAccessCodesCallback;
import asia.diningcity.android.callbacks.DCEventBookingInfoCallback;
import asia.diningcity.android.callbacks.DCEventMenuActionListener;
import asia.diningcity.android.callbacks.DCEventMenuSwitchListener;
import asia.diningcity.android.callbacks.DCRedeemProcessCompleteListener;
import asia.diningcity.android.callbacks.DCRestaurantContentProfileListener;
import asia.diningcity.android.callbacks.DCReviewActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.callbacks.DCShareOptionsViewListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSnackBar;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.data.DCGalleryRepository;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;
import asia.diningcity.android.fragments.deals.DCShareSheetFragment;
import asia.diningcity.android.fragments.home.DCAddToCollectionSheetFragment;
import asia.diningcity.android.fragments.home.DCNormalMapFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.home.DCReviewPhotosFragment;
import asia.diningcity.android.fragments.me.DCMyReviewsFragment;
import asia.diningcity.android.fragments.shared.DCGalleryFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment;
import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;
import app.enums.ListingType2;
import app.enums.AccessCategory;
import app.enums.BusEvent;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCEventStatusType;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.global.DCFullPhotosScreenType;
import asia.diningcity.android.global.DCListScreenType;
import asia.diningcity.android.global.DCParentScreenType;
import asia.diningcity.android.global.DCRedeemProcessScreenType;
import asia.diningcity.android.global.DCReservationDetailViewParentType;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.global.DCReservationType;
import asia.diningcity.android.global.DCReviewSourceType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCEventAccessModel;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCRestaurantCapacityModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewsResponseModel;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.model.DCShareUrlModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.model.DCVouchersResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.utilities.DCEventServiceManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPhotoUtils;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.viewmodels.DCMatomoRepository;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements DCShareOptionsViewListener so the share sheet can call back into the three onShareOn
 * methods. The theme used throughout is a static field assigned from getInstance, so the most
 * recently opened event with a theme sets it for every instance.
 */
public class DCEventRestaurantFragment extends DCEventBaseFragment implements DCShareOptionsViewListener {
    private ApiClientRx apiClientRx;
    private DCShareSheetFragment shareSheet;
    private DCAddToCollectionSheetFragment addToCollectionSheet;
    /**
     * Kept across view recreations. createContentView inflates it only once and afterwards
     * detaches and reuses it.
     */
    View rootView;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView bannerImageView, saveButton, shareButton, shareRestaurantImageView, shareThumbnailImageView;
    private RelativeLayout bookNowLayout, toastLayout, officialPhotoCountLayout;
    private TextView titleTextView, bookNowButton, restaurantNameTextView, officialPhotoCountTextView;
    private CFTextView vouchersCountTextView;
    private LottieAnimationView bookNowAnimationView;
    private RecyclerView contentRecyclerView;
    private DCSmartTabLayout tabLayout;
    private RecyclerView menuSwitchRecyclerView;
    private ImageView writeReviewButton;

    /**
     * Starts at 0, which the book click and setBookButtonState both treat as "no vouchers left".
     * It is overwritten with getTotalCount from the combined content request and from
     * getAvailableVouchers.
     */
    private Integer vouchersCount = 0;
    /**
     * Filled by the combined content request. Its onNext recognises it only by being a List, since
     * it is the only list-typed response in that merge.
     */
    private List<DCEventMealModel> eventMeals;
    private DCRestaurantModel restaurant;
    private DCChefModel chef;
    private DCReviewsResponseModel reviewsResponse;
    private DCEventRestaurantContentAdapter contentAdapter;
    /**
     * Index of the highlighted meal in the menu switch, or -1 for none. The scroll listener resets
     * it to -1 whenever the visible section is not the menu.
     */
    private Integer selectedMenuSwitchPosition = -1;
    private DCEventMenuSwitchAdapter switchAdapter;
    private DCRestaurantCapacityModel capacity;
    /**
     * Stays null until a booking-info callback inside setBookButtonState runs. A logged-in tap on
     * the book button does nothing while it is null.
     */
    private DCEventStatusType eventStatusType;
    private DCShareUrlModel shareUrl;
    private DCMemberModel userProfile;
    /**
     * Created empty by getEventAccessCodes and later refilled in place. The preBooking branch of
     * the book click requires it to be non-null.
     */
    private List<DCAccessCodeModel> accessCodes;
    /**
     * restaurantId and event are package-private and assigned directly by getInstance rather than
     * through fragment arguments.
     */
    Integer restaurantId;
    DCEventModel event;
    private DCEventBusViewModel<Object> eventBus;
    private static final String ACTION_SAVE = "ACTION_SAVE";
    /**
     * Remembers that a logged-out tap on save is waiting for login. onResume consumes it exactly
     * once.
     */
    private String targetAction = null;
    /**
     * Number of tabs, used as the loop bound whenever tab indicators are touched. It is
     * overwritten with the adapter's title count each time tab titles are set.
     */
    private Integer TOTAL_DETAIL_VIEWS = 4;

    /**
     * One container for every request this screen starts. It is also handed to the content adapter
     * and to DCPhotoUtils.compressImageTo.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set in onStop when the first content load was cancelled before the adapter existed. onStart
     * then reloads.
     */
    private boolean isLoadInterrupted = false;
    /**
     * Held in a field so onDestroyView can remove the same observer instance that
     * createContentView registered.
     */
    private Observer<Object> observer;
    /**
     * Stays null until the pictures request answers. The banner and the photo-count badge ignore
     * taps until then.
     */
    private DCRestaurantPicturesResponse picturesResponse;
    final String TAG = "DCEventRestaurantFragment";

    /**
     * Requires a non-null event, since its theme is read straight away. If the event has no theme,
     * the static theme keeps whatever value an earlier call left in it.
     */
    public static DCEventRestaurantFragment getInstance(DCEventModel event, Integer id) {
        DCEventRestaurantFragment fragment = new DCEventRestaurantFragment();
        fragment.event = event;
        fragment.restaurantId = id;
        if (event.getTheme() != null) {
            theme = event.getTheme();
        }
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The inflated view is cached. Coming back from the back stack reuses it, so the listeners
        // are not rebuilt and onLoadData is not called again.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_event_restaurant, container, false);
            // The toolbar becomes the support action bar with an up arrow. Its navigation listener
            // is cleared here and attached only in onStart's delayed runnable, and the title is
            // blanked.
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            AppCompatActivity a = (AppCompatActivity) getActivity();
            if (a != null) {
                a.setSupportActionBar(toolbar);
                if (a.getSupportActionBar() != null) {
                    a.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setTitle("");
                }
            }
            titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);

            appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBarLayout);
            // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
            // collapses. For example, -300 is passed on as a collapsed distance of 300, which
            // updateToolbarLayout compares with appBarHeight.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    updateToolbarLayout(Math.abs(verticalOffset));
                }
            });

            shareButton = rootView.findViewById(R.id.shareButton);
            bannerImageView = rootView.findViewById(R.id.bannerImageView);
            // Opens the full gallery only after both the restaurant and the pictures response have
            // loaded, with the picture list and total present. Earlier taps are ignored.
            bannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (restaurant == null || picturesResponse == null ||
                            picturesResponse.getPictures() == null || picturesResponse.getTotal() == null) {
                        return;
                    }
                    DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapPhotos.id(), null);
                    DCGalleryFragment fragment = DCGalleryFragment.getInstance(restaurantId, DCGalleryRepository.DCGalleryType.allGallery);
                    replaceFragment(fragment, true);
                }
            });
            restaurantNameTextView = rootView.findViewById(R.id.restaurantNameTextView);
            officialPhotoCountLayout = rootView.findViewById(R.id.officialPhotoCountLayout);
            // The photo-count badge repeats the banner's checks and opens the same gallery.
            officialPhotoCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (restaurant == null || picturesResponse == null ||
                            picturesResponse.getPictures() == null || picturesResponse.getTotal() == null) {
                        return;
                    }
                    DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapPhotos.id(), null);
                    DCGalleryFragment fragment = DCGalleryFragment.getInstance(restaurantId, DCGalleryRepository.DCGalleryType.allGallery);
                    replaceFragment(fragment, true);
                }
            });
            officialPhotoCountTextView = rootView.findViewById(R.id.officialPhotoCountTextView);
            writeReviewButton = rootView.findViewById(R.id.writeReviewButton);
            // When logged out, it saves DCCreateReviewFragment as the target, so onResume clicks
            // this button again after login. When logged in, it clears the saved status and opens
            // the review editor only if the restaurant id is known, but the analytics event is
            // sent either way.
            writeReviewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DCShared.currentUser == null) {
                        DCShared.saveCurrentAppStatus(MainActivity.class, DCEventRestaurantFragment.this, null, DCCreateReviewFragment.class);
                        navigationRequest.setNeedLogin();
                        return;
                    }
                    DCShared.saveCurrentAppStatus(null, null, null, null);
                    Bundle bundle = new Bundle();
                    if (restaurant != null && restaurant.getId() != null) {
                        bundle.putInt("id", restaurant.getId());
                        DCReviewModel review = new DCReviewModel();
                        DCSourceModel source = new DCSourceModel();
                        source.setId(restaurant.getId());
                        source.setType(DCReviewSourceType.restaurant);
                        review.setSource(source);
                        DCCreateReviewFragment fragment = DCCreateReviewFragment.getInstance(review, DCParentScreenType.eventRestaurant);
                        replaceFragment(fragment, true);
                    }
                    // The label joins whichever parts exist. For example, project "abc" and
                    // restaurant 12 give "project: abc, id: 12", and only id 12 gives "id: 12".
                    String labels = null;
                    if (event != null && event.getProject() != null) {
                        labels = String.format("project: %s", event.getProject());
                    }
                    if (restaurant != null && restaurant.getId() != null) {
                        if (labels == null) {
                            labels = String.format("id: %d", restaurant.getId());
                        } else {
                            labels = String.format("%s, id: %d", labels, restaurant.getId());
                        }
                    }
                    DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapAddReview.id(), labels);
                }
            });
            saveButton = rootView.findViewById(R.id.saveButton);
            // When logged out, the target is this same fragment class, and targetAction marks a
            // save so onResume knows to replay it. When logged in, it opens the collection sheet,
            // and the picked collection goes to addToCollection.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DCShared.currentUser == null) {
                        DCShared.saveCurrentAppStatus(MainActivity.class, DCEventRestaurantFragment.this, null, DCEventRestaurantFragment.class);
                        targetAction = ACTION_SAVE;
                        navigationRequest.setNeedLogin();
                        return;
                    }
                    DCShared.saveCurrentAppStatus(null, null, null, null);

                    String trackLabel = null;
                    if (event != null && event.getProject() != null) {
                        trackLabel = String.format("project: %s", event.getProject());
                    }
                    DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapAddToCollection.id(), trackLabel);

                    addToCollectionSheet = DCAddToCollectionSheetFragment.getInstance(new DCAddToCollectionSheetFragment.DCAddToCollectionSheetListener() {
                        @Override
                        public void onAddToCollectionSheetSelectCollection(DCCollectionModel collection) {
                            addToCollection(collection);
                        }
                    });
                    addToCollectionSheet.show(getChildFragmentManager(), null);
                }
            });
            bookNowLayout = rootView.findViewById(R.id.bookNowLayout);
            vouchersCountTextView = rootView.findViewById(R.id.vouchersCountTextView);
            bookNowButton = rootView.findViewById(R.id.bookNowButton);
            // The order of checks matters. A tap does nothing until the restaurant has loaded. A
            // logged-out tap goes to login. A logged-in tap also needs eventStatusType from the
            // booking-info callback before anything else happens.
            bookNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (restaurant == null) return;

                    if (DCShared.currentUser == null) {

                        // For a logged-out tap, the saved target depends on the reservation type.
                        // Voucher venues record DCRedeemProcessSheetFragment, and onResume answers
                        // that by refreshing the voucher count instead of clicking.
                        Class<?> nextClass = DCMakeReservationFragment.class;
                        // The reservation type is an untyped object and is compared with the
                        // voucher id only when it is a Number. Any other type falls through to the
                        // reservation screen.
                        if (restaurant.getReservationType() != null && restaurant.getReservationType() instanceof Number && ((Number) restaurant.getReservationType()).intValue() == DCReservationType.voucher.id()) {
                            nextClass = DCRedeemProcessSheetFragment.class;
                        }

                        DCShared.saveCurrentAppStatus(MainActivity.class, DCEventRestaurantFragment.this, null, nextClass);
                        navigationRequest.setNeedLogin();
                        return;
                    }

                    DCShared.saveCurrentAppStatus(null, null, null, null);

                    if (eventStatusType == null) return;

                    String trackLabel = null;

                    // Only preBooking and booking lead anywhere. Any other status leaves the tap
                    // with no effect.
                    switch (eventStatusType) {
                        case preBooking:
                            if (event != null && event.getProject() != null && accessCodes != null) {
                                // Stored event access for this project means the user has already
                                // unlocked the event. The tap then proceeds just as it does in the
                                // booking status.
                                String eventAccess = DCPreferencesUtils.getEventAccess(getContext(), event.getProject());
                                if (eventAccess != null) {
                                    if (restaurant.getReservationType() != null && restaurant.getReservationType() instanceof Number && ((Number) restaurant.getReservationType()).intValue() == DCReservationType.voucher.id()) {
                                        DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapGetOffer.id(), null);
                                        // With a voucher count of 0, the tap shows an explanatory
                                        // dialog instead of opening the redeem sheet.
                                        if (vouchersCount == 0) {
                                            DCBaseFragment.showConfirmDialog(getContext(), getString(R.string.vouchers_no_in_venue), null, null, getString(R.string.vouchers_understood), false, null);
                                            return;
                                        }
                                        // The redeem sheet starts at voucher selection. Once it
                                        // completes, the voucher id it reports opens that
                                        // voucher's detail screen.
                                        DCRedeemProcessSheetFragment sheet = DCRedeemProcessSheetFragment.getInstance(DCRedeemProcessScreenType.selectVoucher, restaurantId, null, event.getProject(), restaurant.getTos(), restaurant.getPrivacyPolicyUrl(), theme, DCEventNameType.screenEventVenueDetails.id(), null, new DCRedeemProcessCompleteListener() {
                                            @Override
                                            public void onRedeemProcessCompleted(Integer voucherId) {
                                                DCVoucherDetailsFragment fragment = DCVoucherDetailsFragment.getInstance(voucherId);
                                                replaceFragment(fragment, true);
                                            }
                                        });
                                        // Shown on DCShared.curFragmentManager rather than on this
                                        // fragment's child manager.
                                        sheet.show(DCShared.curFragmentManager, null);
                                        return;
                                    }

                                    if (event != null && event.getProject() != null) {
                                        trackLabel = String.format("project: %s", event.getProject());
                                    }
                                    if (restaurantId != null) {
                                        if (trackLabel == null) {
                                            trackLabel = String.format("id: %d", restaurantId);
                                        } else {
                                            trackLabel = String.format("%s, id: %d", trackLabel, restaurantId);
                                        }
                                    }
                                    DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapBookNow.id(), trackLabel);

                                    DCMakeReservationFragment fragment = DCMakeReservationFragment.getInstance(DCReservationObjectType.event, null, restaurant, event, null, DCReservationDetailViewParentType.eventReservation);
                                    replaceFragment(fragment, true);
                                } else {
                                    // Without stored access, the outcome depends on how many codes
                                    // there are. Several codes open the access list. A single code
                                    // that explicitly needs no auth is validated on the spot. A
                                    // single code that needs auth opens the entry screen prefilled
                                    // with it. An empty list does nothing.
                                    if (accessCodes.size() > 1) {
                                        DCEventAccessListFragment frag = DCEventAccessListFragment.getInstance(event.getProject(), eventStatusType, TAG);
                                        replaceFragment(frag, true);
                                    } else if (!accessCodes.isEmpty()) {
                                        // getNeedAuth returning null counts as needing auth,
                                        // because only an explicit false takes the direct
                                        // validation path.
                                        if (accessCodes.get(0).getNeedAuth() != null && !accessCodes.get(0).getNeedAuth()) {
                                            checkAccessCodeValidation(accessCodes.get(0));
                                        } else {
                                            DCEventAccessFragment frag = DCEventAccessFragment.getInstance(event.getProject(), accessCodes.get(0).getCode(), TAG);
                                            replaceFragment(frag, true);
                                        }
                                    }
                                }
                            }
                            break;
                        // The booking status skips the access check and goes straight to the same
                        // voucher-or-reservation choice as preBooking with stored access.
                        case booking:
                            if (restaurant.getReservationType() != null && restaurant.getReservationType() instanceof Number && ((Number) restaurant.getReservationType()).intValue() == DCReservationType.voucher.id()) {
                                DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapGetOffer.id(), null);
                                if (vouchersCount == 0) {
                                    DCBaseFragment.showConfirmDialog(getContext(), getString(R.string.vouchers_no_in_venue), null, null, getString(R.string.vouchers_understood), false, null);
                                    return;
                                }
                                DCRedeemProcessSheetFragment sheet = DCRedeemProcessSheetFragment.getInstance(DCRedeemProcessScreenType.selectVoucher, restaurantId, null, event.getProject(), restaurant.getTos(), restaurant.getPrivacyPolicyUrl(), theme, DCEventNameType.screenEventVenueDetails.id(), null, new DCRedeemProcessCompleteListener() {
                                    @Override
                                    public void onRedeemProcessCompleted(Integer voucherId) {
                                        DCVoucherDetailsFragment fragment = DCVoucherDetailsFragment.getInstance(voucherId);
                                        replaceFragment(fragment, true);
                                    }
                                });
                                sheet.show(DCShared.curFragmentManager, null);
                                return;
                            }

                            if (event != null && event.getProject() != null) {
                                trackLabel = String.format("project: %s", event.getProject());
                            }
                            if (restaurantId != null) {
                                if (trackLabel == null) {
                                    trackLabel = String.format("id: %d", restaurantId);
                                } else {
                                    trackLabel = String.format("%s, id: %d", trackLabel, restaurantId);
                                }
                            }
                            DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapBookNow.id(), trackLabel);

                            DCMakeReservationFragment fragment = DCMakeReservationFragment.getInstance(DCReservationObjectType.event, null, restaurant, event, null, DCReservationDetailViewParentType.eventReservation);
                            replaceFragment(fragment, true);
                            break;
                    }
                }
            });
            bookNowAnimationView = rootView.findViewById(R.id.bookNowAnimationView);
            // The real button stays hidden behind the Lottie loading animation until
            // setBookButtonState reveals it.
            bookNowButton.setVisibility(View.INVISIBLE);
            bookNowAnimationView.setVisibility(View.VISIBLE);

            toastLayout = rootView.findViewById(R.id.toastLayout);
            tabLayout = rootView.findViewById(R.id.tabLayout);
            menuSwitchRecyclerView = rootView.findViewById(R.id.menuSwitchRecyclerView);
            // Hidden until setMenuSwitch finds at least two meal titles and the menu section is on
            // screen.
            menuSwitchRecyclerView.setVisibility(View.GONE);
            contentRecyclerView = rootView.findViewById(R.id.contentRecyclerView);

            // Both share image views are loaded elsewhere and later captured into files by the
            // WeChat and system share paths.
            shareRestaurantImageView = rootView.findViewById(R.id.shareRestaurantImageView);

            shareThumbnailImageView = rootView.findViewById(R.id.shareThumbnailImageView);

            toastLayout.setVisibility(View.GONE);

            // The event bus is scoped to the activity, so screens that create or update a review
            // post into the same LiveData.
            eventBus = new ViewModelProvider(getActivity()).get(DCEventBusViewModel.class);
            observer = new Observer<Object>() {
                @Override
                public void onChanged(Object object) {
                    if (object instanceof DCEventBusLiveDataModel) {
                        DCEventBusLiveDataModel model = (DCEventBusLiveDataModel) object;
                        // For review events, it refetches the shown review and clears the shared
                        // review-upload state. Resetting the bus value to null matters because
                        // LiveData redelivers its latest value to any observer that attaches
                        // later, so the same event would otherwise fire again after a view
                        // recreation.
                        if (model.getType() != null && (model.getType().equals(BusEvent.reviewCreated) || model.getType().equals(BusEvent.reviewUpdated))) {
                            getReview();
                            DCShared.currentReviewRequest = null;
                            DCShared.currentUploadingPhotos = null;
                            eventBus.setEventBusValue(null);
                        }
                    }
                }
            };

            // Must be assigned before onLoadData, since every request there goes through it.
            apiClientRx = ApiClientRx.getInstance(getContext());

            // Runs only on first inflation. Later reloads happen through onStart when
            // isLoadInterrupted is set.
            onLoadData();
            // The banner is 3/4 of the screen width. Subtracting the action bar and status bar
            // heights gives the collapse distance at which the toolbar reaches the banner's bottom
            // edge. For example, a width of 1080 gives 810, and minus 168 and 72 that leaves 570.
            appBarHeight = getResources().getDisplayMetrics().widthPixels * 3 / 4 - DCUtils.getActionBarHeight(getActivity()) - DCUtils.getStatusBarHeight(getActivity());
        } else {
            // A reused root may still be attached to its previous container, and a view can have
            // only one parent, so it is detached before being returned again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Registered on every view creation against the new view lifecycle owner, and removed
        // again in onDestroyView.
        eventBus.getEventBusValue().observe(getViewLifecycleOwner(), observer);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets to the expanded styling. The real offset listener then takes over as the user
        // scrolls.
        updateToolbarLayout(0);
        hideMainTabBar();

        // Access codes are refreshed on every resume, so codes added elsewhere take effect when
        // the user comes back.
        if (event != null && event.getProject() != null) {
            getEventAccessCodes(event.getProject());
        }

        DCMatomoRepository.getRepository().trackScreen("DCEventRestaurantFragment", DCEventNameType.screenEventVenueDetails.id());

        String labels = null;
        if (event != null && event.getProject() != null) {
            labels = String.format("project: %s", event.getProject());
        }
        if (restaurantId != null) {
            if (labels == null) {
                labels = String.format("id: %d", restaurantId);
            } else {
                labels = String.format("%s, id: %d", labels, restaurantId);
            }
        }
        DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.screenView.id(), labels);

        // Pending actions are replayed only for a logged-in user. When DCShared.previousFragment
        // is this instance, the resume is treated as the return from a login started here, and
        // targetFragment decides which action to replay.
        if (DCShared.currentUser != null) {
            if (DCShared.previousFragment == null || !DCShared.previousFragment.equals(this)) {
                setBookButtonState();
            } else {
                if (DCShared.targetFragment != null) {
                    if (DCShared.targetFragment.equals(DCMakeReservationFragment.class)) {
                        setBookButtonState();
                        // setBookButtonState disables the button first and re-enables it from the
                        // booking-info callback. The replayed click is posted only if the button
                        // is enabled at this point, and posting runs it after the current message
                        // is handled.
                        if (bookNowButton.isEnabled()) {
                            bookNowButton.post(new Runnable() {
                                @Override
                                public void run() {
                                    bookNowButton.callOnClick();
                                }
                            });
                        }
                    } else if (DCShared.targetFragment.equals(DCCreateReviewFragment.class)) {
                        writeReviewButton.callOnClick();
                    } else if (DCShared.targetFragment.equals(DCEventRestaurantFragment.class)) {
                        // targetAction is cleared before the click, so the save runs only once. A
                        // login started from a like also targets this class but leaves
                        // targetAction unset, so nothing is replayed for it.
                        if (ACTION_SAVE.equalsIgnoreCase(targetAction)) {
                            targetAction = null;

                            saveButton.callOnClick();
                        }
                    } else if (DCShared.targetFragment.equals(DCRedeemProcessSheetFragment.class)) {
                        // Refreshing the voucher count ends in setBookButtonState, so the badge
                        // and button reflect the count after login.
                        getAvailableVouchers();
                    }
                }
            }
        }

        // Read again on every resume, because the like-review login check uses this stored member
        // rather than DCShared.currentUser.
        userProfile = DCPreferencesUtils.getMember(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is reset before reloading so that a further stop and start does not reload
        // twice.
        if (isLoadInterrupted) {
            isLoadInterrupted = false;
            onLoadData();
        }

        // The back and share listeners are attached one second after every start. Taps on them
        // during that second do nothing, since the navigation listener was set to null in
        // createContentView.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getActivity() != null) {
                                // popFragment runs only while the fragment is still attached to an
                                // activity.
                                popFragment();
                            }
                        }
                    });
                }

                if (shareButton != null) {
                    shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showShareSheet();
                        }
                    });
                }
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear cancels the active requests but, unlike dispose, leaves the container usable for
        // later additions. The flag is set only when the content adapter was never built, meaning
        // the first load did not finish.
        if (disposable != null && !disposable.isDisposed()) {
            isLoadInterrupted = contentAdapter == null;
            disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventBus != null && eventBus.getEventBusValue() != null && observer != null) {
            eventBus.getEventBusValue().removeObserver(observer);
        }
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        // The three to five requests run in parallel with no ordering between them. Several of
        // them end in setBookButtonState, so the last one to complete decides the button's final
        // state.
        super.onLoadData();

        getRestaurantContent();
        getRestaurantPictures(restaurantId);
        getEventRestaurantCapacity();

        if (event != null) {
            // Share info and logo need the event's project. They are fetched only when an event is
            // present.
            getEventShareInfo(event.getProject(), restaurantId);
            getEventShareLogo(event.getProject());
        }
    }

    @Override
    public void onShareOnWeChatClicked() {
        // The sheet is dismissed before any early return, so the tap always closes it.
        if (shareSheet != null) {
            shareSheet.dismiss();
        }

        if (restaurant == null || getContext() == null) return;

        View capture = rootView;
        // Renders the view with id shareRestaurantImageView to a file. If that fails, the method
        // stops before the progress HUD is shown.
        File file = DCPhotoUtils.captureView(capture, R.id.shareRestaurantImageView, true);
        if (file == null) return;

        showHud(false);

        // Compresses toward 128 * 1024 = 131,072 bytes. The bytes arrive in the callback as the
        // message thumbnail.
        DCPhotoUtils.compressImageTo(file.getPath(), 128 * 1024, disposable, new DCCompressImageListener() {
            @Override
            public void onCompressImageResult(final byte[] thumbData) {

                // A failed compression only hides the HUD. No message is sent.
                if (thumbData == null) {
                    dismissHud();
                    return;
                }

                dismissHud();

                // Empty strings replace a missing project or invite code, so the query never
                // carries the text "null" for them.
                String projectId = (event != null && event.getProject() != null) ? event.getProject() : "";
                String iCode = (DCPreferencesUtils.getMyInviteCode(getContext()) != null) ? DCPreferencesUtils.getMyInviteCode(getContext()) : "";

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "https://www.restaurant-week.example"; // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                // For example, project "rw", restaurant 12 and no invite code give
                // "/events/restaurant?project=rw&rid=12&inviteCode=&forward=true".
                miniProgramObj.path = "/events/restaurant?project=" + projectId + "&rid=" + restaurantId + "&inviteCode=" + iCode + "&forward=true"; //路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                // The message title is the venue name followed by a localized suffix.
                msg.title = restaurant.getName() + getString(R.string.events_restaurant_week_menu);
                msg.description = "";
                msg.thumbData = thumbData;  // 小程序消息封面图片，小于128k

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
                // Sent through the shared WeChat API handle kept in DCUtils.api.
                DCUtils.api.sendReq(req);
            }
        });
    }

    @Override
    public void onShareOnMomentClicked() {
        if (shareSheet != null) {
            shareSheet.dismiss();
        }

        if (event == null) return;

        // Moments sharing builds its image on a separate screen from the project, the restaurant
        // and the already-loaded meals.
        DCEventShareRestaurantFragment frag = DCEventShareRestaurantFragment.getInstance(event.getProject(), restaurant, eventMeals);
        replaceFragment(frag, true);
    }

    @Override
    public void onShareOnOtherClicked() {
        if (shareSheet != null) {
            shareSheet.dismiss();
        }
        if (getContext() == null) return;
        // Requires the share URL from getEventShareInfo, so nothing happens until that request has
        // succeeded.
        if (shareUrl == null || shareUrl.getShareUrl() == null || event == null || restaurant == null)
            return;

        View capture = rootView;
        // Captures the view with id shareThumbnailLayout. A null file makes the share text only.
        File file = DCPhotoUtils.captureView(capture, R.id.shareThumbnailLayout, true);

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);

        String subject = "";
        // For example, title "Week" and name "Cafe" give the subject "Week - Cafe". A newline is
        // appended so the URL follows on its own line in the text.
        if (event != null && event.getTitle() != null && restaurant.getName() != null) {
            subject = event.getTitle() + " - " + restaurant.getName();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            subject += "\n";
        }

        String extraText = subject + shareUrl.getShareUrl();

        sharingIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        // The image is shared through a Uri from DCPhotoUtils.getUri. The read-permission flag
        // lets the receiving app open it.
        if (file != null) {
            Uri screenshotUri = DCPhotoUtils.getUri(getContext(), file);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            sharingIntent.setType("image/*");
            sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            sharingIntent.setType("text/*");
        }

        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    /**
     * Starts at 0 and is set once in createContentView, before the first onResume calls
     * updateToolbarLayout.
     */
    private int appBarHeight = 0;

    /**
     * Switches between two looks. At or beyond appBarHeight, the toolbar is solid in the theme
     * accent or background colour with white icons. Below it, the toolbar shows a gradient mask
     * with white icons over the banner. The catch also covers Color.parseColor failing on a
     * malformed accent string, which skips the rest of the styling for that call.
     */
    private void updateToolbarLayout(int verticalOffset) {
        if (getContext() == null || !isAdded()) return;
        try {
            if (theme.getAccentColor() != null) {
                int accentColor = Color.parseColor(theme.getAccentColor());
                // The book button's rounded background is recoloured with the accent on every
                // offset change. It is tinted rather than replaced.
                GradientDrawable drawable = (GradientDrawable) bookNowLayout.getBackground();
                if (drawable != null) {
                    drawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                }
            }

            if (verticalOffset >= appBarHeight) {
                if (theme.getAccentColor() != null) {
                    int accentColor = Color.parseColor(theme.getAccentColor());
                    toolbar.setBackgroundColor(accentColor);
                    setStatusBarColor2(0, true, false);
                    applyOverlayColor(FullscreenMode.fullscreen_show_status, theme.getAccentColor());
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                    setStatusBarColor2(0, true, false);
                    applyOverlayColor(FullscreenMode.fullscreen_show_status, getResources().getColor(R.color.colorBackground));
                }

                // The black share drawable is tinted white, so both states show white icons on
                // different backgrounds.
                toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
                shareButton.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_share_black));
                shareButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite));
            } else {
                // setBackground replaces the colour set just before it, so the mask drawable is
                // what finally shows.
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                toolbar.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_navigation_mask));
                toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
                shareButton.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_share_white));
                shareButton.setColorFilter(null);
                setStatusBarColor2(0, false, false);
                applyOverlayColor(FullscreenMode.fullscreen_hide_status, null);
            }

            // The toolbar extends under the status bar: its height is status bar plus action bar,
            // and the top padding keeps its content below the status bar.
            toolbar.getLayoutParams().height = DCUtils.getStatusBarHeight(getActivity()) + DCUtils.getActionBarHeight(getActivity());
            toolbar.setPadding(0, DCUtils.getStatusBarHeight(getActivity()), 0, 0);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
        }
    }

    void getRestaurantContent() {
        // Needs a project and a non-zero restaurant id. Without them the content is never
        // requested and the adapter is never built.
        if (event == null || event.getProject() == null || restaurantId == null || restaurantId == 0)
            return;

        Observable<DCRestaurantModel> restaurantObservable;
        Observable<DCVouchersResponseModel> vouchersObservable;
        Observable<DCReviewsResponseModel> reviewObservable;
        Observable<List<DCEventMealModel>> eventMealsObservable;
        Observable<DCChefModel> chefObservable;
        Observable<Object> finalObservable;

        restaurantObservable = apiClientRx.getRestaurantRx(restaurantId);
        reviewObservable = apiClientRx.getHandPickReviewRx(DCReviewSourceType.restaurant, restaurantId, null);
        eventMealsObservable = apiClientRx.getRestaurantEventMealsRx(restaurantId, event.getProject(), true);
        vouchersObservable = apiClientRx.getAvailableVouchersRx(event.getProject(), restaurantId, null, null, 1, 10);

        // mergeDelayError passes items on in arrival order and holds back an error from any source
        // until the others have finished. Successful responses still reach their fields before
        // onError runs.
        finalObservable = Observable.mergeDelayError(restaurantObservable, vouchersObservable, reviewObservable, eventMealsObservable);

        // Adding the chef request switches to the Iterable overload with five sources. Otherwise
        // the chef field stays null.
        if (event.isShowChef()) {
            chefObservable = apiClientRx.getRestaurantChefRx(restaurantId);
            finalObservable = Observable.mergeDelayError(Arrays.asList(
                    restaurantObservable,
                    vouchersObservable,
                    reviewObservable,
                    eventMealsObservable,
                    chefObservable));
        }

        try {
            // Each item is re-emitted through a one-item Observable. A null item becomes an empty
            // DCGeneralResponse, which matches none of onNext's branches and is therefore ignored.
            DisposableObserver<Object> dis = finalObservable
                    .flatMap(new Function<Object, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(final Object o) throws Exception {
                            return io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<Object>() {
                                @Override
                                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                    if (o == null) {
                                        emitter.onNext(new DCGeneralResponse());
                                    } else {
                                        emitter.onNext(o);
                                    }
                                    emitter.onComplete();
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object object) {
                            // Each response is routed by its runtime type, so the arrival order
                            // does not matter.
                            if (object instanceof DCRestaurantModel) {
                                restaurant = (DCRestaurantModel) object;
                            } else if (object instanceof List) {
                                eventMeals = (List<DCEventMealModel>) object;
                            } else if (object instanceof DCReviewsResponseModel) {
                                reviewsResponse = (DCReviewsResponseModel) object;
                            } else if (object instanceof DCChefModel) {
                                chef = (DCChefModel) object;
                            } else if (object instanceof DCVouchersResponseModel) {
                                DCVouchersResponseModel vouchersResponseModel = (DCVouchersResponseModel) object;
                                vouchersCount = vouchersResponseModel.getTotalCount();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e != null && e.getLocalizedMessage() != null) {
                                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                            }
                            e.printStackTrace();
                            // Both onError and onComplete build the screen, so a failed request
                            // still shows whatever the other requests returned.
                            setRestaurantContent();
                        }

                        @Override
                        public void onComplete() {
                            Log.d(TAG, "restaurantContent: finished");

                            setRestaurantContent();
                        }
                    });

            disposable.add(dis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches page 1 with 10 items but uses only the total count. Its completion refreshes the
     * book button and badge.
     */
    void getAvailableVouchers() {
        DisposableObserver<DCVouchersResponseModel> disposableObserver = apiClientRx.getAvailableVouchersRx(event.getProject(), restaurantId, null, null, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCVouchersResponseModel>() {
                    @Override
                    public void onNext(DCVouchersResponseModel responseModel) {
                        vouchersCount = responseModel.getTotalCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        setBookButtonState();
                    }
                });
        disposable.add(disposableObserver);
    }

    /**
     * Asks for the first page with one review and replaces reviewsResponse. Its completion pushes
     * that review into the existing adapter.
     */
    void getReview() {
        DisposableObserver<DCReviewsResponseModel> disposableObserver = apiClientRx.getReviewsRx(DCReviewSourceType.restaurant, restaurantId, null, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCReviewsResponseModel>() {

                    @Override
                    public void onNext(DCReviewsResponseModel responseModel) {
                        reviewsResponse = responseModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null && e.getLocalizedMessage() != null) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "getReview: finished");
                        setRestaurantContent();
                    }
                });
        disposable.add(disposableObserver);
    }

    /**
     * The first call builds the adapter, the tab wiring and the scroll listener. Later calls only
     * push fresh data and tab titles into them. It returns early when the fragment is detached.
     */
    void setRestaurantContent() {
        if (!isAdded()) return;

        setRestaurantInfo();

        if (contentAdapter == null) {
            // Only the first review in the response is shown. When there are no reviews, null is
            // passed.
            DCReviewModel review = (reviewsResponse != null && reviewsResponse.getReviews() != null && !reviewsResponse.getReviews().isEmpty()) ? reviewsResponse.getReviews().get(0) : null;
            contentAdapter = new DCEventRestaurantContentAdapter(getContext(), eventMeals, review, restaurant, chef, theme,
                    new DCRestaurantContentProfileListener() {
                        @Override
                        public void onRestaurantContentProfileEventAddressClicked(DCRestaurantModel restaurant) {
                            if (restaurant != null) {
                                DCNormalMapFragment mapFragment = DCNormalMapFragment.getInstance(restaurant);
                                replaceFragment(mapFragment, true);
                            }
                        }

                        @Override
                        public void onRestaurantContentProfileTagViewClicked(Integer tagId, DCFilterScreenType type, String title) {
                            int count = 0;
                            DCEventVoucherBookingType voucherBookingType = null;
                            if (event.getNeedBooking() != null && event.getNeedBooking()) {
                                count++;
                                voucherBookingType = DCEventVoucherBookingType.booking;
                            }
                            if (event.getNeedVoucher() != null && event.getNeedVoucher()) {
                                count++;
                                voucherBookingType = DCEventVoucherBookingType.voucher;
                            }
                            if (count == 2) {
                                voucherBookingType = DCEventVoucherBookingType.both;
                            }

                            DCEventRestaurantsListFragment eventRestaurantsListFragment = DCEventRestaurantsListFragment.getInstance(DCEventRestaurantsListFragment.DCEventRestaurantsScreenType.collection, voucherBookingType, event, null, null, type, title);
                            replaceFragment(eventRestaurantsListFragment, true);
                        }

                        @Override
                        public void onRestaurantContentProfilePaymentTermClicked(String termsUrl) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(termsUrl));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRestaurantContentProfilePhoneClicked(String phone) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRestaurantContentProfileLicensesClicked(int position) {
                            // Opens the license images full-screen at the tapped index, passing
                            // the list size as the total.
                            DCFullPhotosFragment fragment = DCFullPhotosFragment.getInstance(restaurant.getLicenses(), position, false, DCFullPhotosScreenType.restaurant, restaurantId, restaurant.getLicenses().size(), null);
                            replaceFragment(fragment, true);
                        }
                    },
                    new DCReviewActionListener() {
                        @Override
                        public void onReviewUserAvatarClicked(Integer memberId) {
                            DCPublicUserProfileFragment frag = DCPublicUserProfileFragment.getInstance(memberId, null, null);
                            replaceFragment(frag, true);
                        }

                        @Override
                        public void onLikeReviewClicked(DCReviewModel review, Integer index) {
                            // Taps without a review id or with index -1 are ignored. The login
                            // check uses the stored userProfile, and a logged-out like is not
                            // replayed after login.
                            if (getContext() == null || review == null || review.getId() == null || index == -1)
                                return;

                            if (userProfile == null) {
                                DCShared.saveCurrentAppStatus(MainActivity.class, DCEventRestaurantFragment.this, null, DCEventRestaurantFragment.class);
                                navigationRequest.setNeedLogin();
                            } else {
                                likeReview(review);
                            }
                        }

                        @Override
                        public void onRestaurantReviewClicked(DCReviewModel review, Integer index) {
                            if (review == null || review.getSource() == null || review.getSource().getId() == null)
                                return;
                            // When the detail screen reports a change, the adapter gets the
                            // updated review and only that row is refreshed. The anonymous review
                            // listener itself is passed as the last argument.
                            DCReviewDetailFragment reviewDetailFragment = DCReviewDetailFragment.getInstance(review, index, DCReservationObjectType.restaurant, review.getSource().getId(), null, null, "DCRestaurantFragment", new DCReviewDetailFragment.DCReviewDetailListener() {
                                @Override
                                public void onReviewInformationUpdated(DCReviewModel review, Integer index) {
                                    if (contentAdapter != null) {
                                        contentAdapter.setItems(eventMeals, review, restaurant, chef);
                                        contentAdapter.notifyItemChanged(index);
                                    }
                                }
                            }, this);
                            replaceFragment(reviewDetailFragment, true);
                        }

                        @Override
                        public void onReviewRemoved(DCReviewModel review, Integer position) {
                            // A position of -1 with a review removes it by object. Any other
                            // position removes it by index. When the list ends up empty, getReview
                            // refetches and rebuilds. Otherwise the next review is shown and the
                            // tab titles are recomputed, since the sections can change.
                            if (reviewsResponse != null && reviewsResponse.getReviews() != null && reviewsResponse.getReviews().size() > position) {
                                if (position == -1 && review != null) {
                                    reviewsResponse.getReviews().remove(review);
                                } else {
                                    // intValue makes the call resolve to List.remove(int). With
                                    // the Integer it would resolve to remove(Object) and remove
                                    // nothing.
                                    reviewsResponse.getReviews().remove(position.intValue());
                                }

                                if (reviewsResponse.getReviews().isEmpty()) {
                                    getReview();
                                    return;
                                }

                                if (contentAdapter != null) {
                                    DCReviewModel review1 = (reviewsResponse != null && reviewsResponse.getReviews() != null && !reviewsResponse.getReviews().isEmpty()) ? reviewsResponse.getReviews().get(0) : null;
                                    contentAdapter.setItems(eventMeals, review1, restaurant, chef);
                                    TOTAL_DETAIL_VIEWS = contentAdapter.getTitles().length;
                                    tabLayout.setTabTitles(contentAdapter.getTitles());
                                    contentAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onEditReviewClicked(DCReviewModel review, Integer index) {
                            // Editing reuses the create-review screen with the existing review and
                            // no parent screen type.
                            DCCreateReviewFragment fragment = DCCreateReviewFragment.getInstance(review, DCParentScreenType.none);
                            replaceFragment(fragment, true);
                        }

                        @Override
                        public void onViewAllReviews(final Integer id) {
                            DCSourceModel source = new DCSourceModel();
                            source.setType(DCReviewSourceType.restaurant);
                            source.setId(id);
                            // Opens the full review list for a restaurant source built from the
                            // given id.
                            DCMyReviewsFragment frag = DCMyReviewsFragment.getInstance(source, new DCDealReviewsInfoModel(), id, DCListScreenType.fullList);
                            replaceFragment(frag, true);
                        }
                    },
                    new DCReviewPhotoListener() {
                        @Override
                        public void onReviewPhotoClicked(List<?> photos, int position, DCReviewModel review) {
                            if (review == null) return;

                            // A missing member or nickname becomes an empty string. The photo list
                            // is passed on through a raw List cast.
                            String nickname = (review.getMember() != null && review.getMember().getNickname() != null) ? review.getMember().getNickname() : "";
                            DCReviewPhotosFragment fragment = DCReviewPhotosFragment.getInstance((List) photos, position, nickname, review.getI18nCreatedAt());
                            replaceFragment(fragment, true);
                        }

                        @Override
                        public void onReviewPhotoDeleteClicked(int position) {

                        }
                    },
                    new DCEventMenuActionListener() {
                        @Override
                        public void onEventMenuClicked(DCMenuModel menu) {
                            // The analytics label carries the project and menu id, for example
                            // "project: abc, id: 7". The menu screen then opens for this
                            // restaurant.
                            String trackLabel = null;
                            if (event != null && event.getProject() != null) {
                                trackLabel = String.format("project: %s", event.getProject());
                            }
                            if (menu != null && menu.getId() != null) {
                                if (trackLabel == null) {
                                    trackLabel = String.format("id: %d", menu.getId());
                                } else {
                                    trackLabel = String.format("%s, id: %d", trackLabel, menu.getId());
                                }
                            }
                            DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapDishDetails.id(), trackLabel);

                            DCSourceModel source = new DCSourceModel();
                            source.setId(restaurantId);
                            source.setType(DCReviewSourceType.restaurant);
                            DCEventMenuFragment fragment = DCEventMenuFragment.getInstance(source, menu);
                            replaceFragment(fragment, true);
                        }
                    }, disposable);

            // The same vertical layout manager instance is handed to both the content list and the
            // tab layout.
            DCLinearLayoutManager layoutmanager = new DCLinearLayoutManager(getContext());
            layoutmanager.setOrientation(RecyclerView.VERTICAL);
            contentRecyclerView.setLayoutManager(layoutmanager);
            contentRecyclerView.setAdapter(contentAdapter);


            tabLayout.setLayoutManager(layoutmanager);
            tabLayout.setCustomTabView(R.layout.view_gradient_tab_layout2, R.id.tabTitleTextView);
            tabLayout.setTabTitles(contentAdapter.getTitles());
            // Must be updated right after the titles change, since the loops below call getTabAt
            // for every index up to this count.
            TOTAL_DETAIL_VIEWS = contentAdapter.getTitles().length;
            Typeface font = ResourcesCompat.getFont(getContext(), R.font.notosans_semibold);
            // Each tab gets the semibold font, and its indicator's margins are zeroed.
            for (int i = 0; i < TOTAL_DETAIL_VIEWS; i++) {
                CFTextView tv = (CFTextView) tabLayout.getTabAt(i).findViewById(R.id.tabTitleTextView);
                tv.setTypeface(font);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getTabAt(i).findViewById(R.id.indicatorView).getLayoutParams();
                params.setMargins(0, 0, 0, 0);
            }
            // A tab tap shows only that tab's indicator, collapses the app bar and smooth-scrolls
            // the list so the section's first row snaps to the top.
            tabLayout.setOnTabClickListener(new DCSmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int position) {
                    for (int i = 0; i < TOTAL_DETAIL_VIEWS; i++) {
                        View indicatorView = tabLayout.getTabAt(i).findViewById(R.id.indicatorView);
                        if (indicatorView != null) {
                            if (position == i) {
                                indicatorView.setVisibility(View.VISIBLE);
                            } else {
                                indicatorView.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    appBarLayout.setExpanded(false);
                    if (contentRecyclerView == null) return;
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        public int calculateDyToMakeVisible(View view, int snapPreference) {
                            int dy = super.calculateDyToMakeVisible(view, snapPreference);
                            return dy;
                        }

                        @Override
                        protected int getVerticalSnapPreference() {
                            return SNAP_TO_START;
                        }
                    };

                    // Stops any fling still running, so it does not fight the new smooth scroll.
                    contentRecyclerView.stopScroll();
                    if (contentAdapter != null) {
                        String titleStr = contentAdapter.getTitles()[position];

                        String trackLabel = null;
                        if (event != null) {
                            trackLabel = String.format("project: %s", event.getProject());
                        }

                        String trackAction = null;
                        // The analytics action is picked by comparing the tab title with localized
                        // strings. A title that matches none of them sends a null action.
                        if (titleStr.equals(getString(R.string.restaurant_menu))) {
                            trackAction = DCEventNameType.tapMenuTab.id();
                        } else if (titleStr.equals(getString(R.string.restaurant_details))) {
                            trackAction = DCEventNameType.tapDetailsTab.id();
                        } else if (titleStr.equals(getString(R.string.restaurant_reviews))) {
                            trackAction = DCEventNameType.tapReviewsTab.id();
                        }
                        DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), trackAction, trackLabel);

                        menuSwitchRecyclerView.setVisibility((!isShowMenuSwitch()) ? View.GONE : View.VISIBLE);

                        // Maps the tab index to an adapter position. -1 means there is no such
                        // section, and no scroll happens.
                        int pos = contentAdapter.getPositionWithTitleIndex(position);
                        if (pos > -1) {
                            smoothScroller.setTargetPosition(pos);
                            if (contentRecyclerView.getLayoutManager() != null) {
                                contentRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                            }
                        }
                    }
                }
            });
            // The first tab's indicator starts visible, because the list opens at its top.
            if (tabLayout != null && tabLayout.getTabAt(0) != null) {
                View indicatorView = tabLayout.getTabAt(0).findViewById(R.id.indicatorView);
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.VISIBLE);
                }
            }
            contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (!isAdded() || getContext() == null) return;
                    // Only the start of a drag and the idle state are handled, not settling. The
                    // tab indicator and meal switch therefore update once per gesture and once
                    // when scrolling stops.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (contentRecyclerView == null || contentRecyclerView.getLayoutManager() == null)
                                return;

                            boolean isShowMenuSwitch = isShowMenuSwitch();
                            if (isShowMenuSwitch) {
                                menuSwitchRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // Leaving the menu section drops the meal selection and clears the
                                // switch highlight before hiding it.
                                selectedMenuSwitchPosition = -1;
                                if (switchAdapter != null) {
                                    switchAdapter.setItems(contentAdapter.getMealTitles(), selectedMenuSwitchPosition);
                                    switchAdapter.notifyDataSetChanged();
                                }
                                menuSwitchRecyclerView.setVisibility(View.GONE);
                            }

                            LinearLayoutManager layoutManager = (LinearLayoutManager) contentRecyclerView.getLayoutManager();
                            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            int tabIndex = -1;
                            if (contentAdapter != null) {
                                // Maps the first visible row to a tab index. With -1, every
                                // indicator is hidden.
                                tabIndex = contentAdapter.getTitleIndexWithPosition(firstVisiblePosition);
                            }

                            Log.d(TAG, "current tab index = " + tabIndex + ", current position = " + firstVisiblePosition);

                            for (int i = 0; i < TOTAL_DETAIL_VIEWS; i++) {
                                View indicatorView = tabLayout.getTabAt(i).findViewById(R.id.indicatorView);
                                if (indicatorView != null) {
                                    if (i == tabIndex) {
                                        indicatorView.setVisibility(View.VISIBLE);
                                    } else {
                                        indicatorView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }

                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            // On later loads, the adapter and tabs are updated in place. The listeners attached on
            // the first pass stay as they are.
            DCReviewModel review = (reviewsResponse != null && reviewsResponse.getReviews() != null && !reviewsResponse.getReviews().isEmpty()) ? reviewsResponse.getReviews().get(0) : null;
            contentAdapter.setItems(eventMeals, review, restaurant, chef);
            TOTAL_DETAIL_VIEWS = contentAdapter.getTitles().length;
            tabLayout.setTabTitles(contentAdapter.getTitles());
            contentAdapter.notifyDataSetChanged();
        }


        // Runs after the adapter holds the current meals, because the switch reads its titles from
        // the adapter.
        setMenuSwitch();
    }

    private void setRestaurantInfo() {
        // Needs the restaurant. When it is missing, the button, review button, name and images all
        // keep their previous state.
        if (getContext() == null || restaurant == null) return;

        setBookButtonState();

        configureReviewButton();

        if (restaurant.getName() != null) {
            // The name goes through DCUtils.removeDuplicatedString before it is shown.
            String name = DCUtils.removeDuplicatedString(restaurant.getName());
            restaurantNameTextView.setText(name);
        }
        if (restaurant.getCover() != null) {
            // The banner is requested at width by 3/4 width, the same ratio that appBarHeight
            // assumes. For example, a width of 1080 gives 810. The server resize is requested at
            // quality 100, and Picasso then crops to that exact size.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = width * 3 / 4;

            String url = DCUtils.getResizedImageUrl(restaurant.getCover(), width, height, 100);
            Picasso.get().load(url).resize(width, height).centerCrop().into(bannerImageView);

            // A second, square copy of the cover goes into the view that the WeChat share
            // captures.
            int size = getResources().getDimensionPixelSize(R.dimen.size_150);
            String shareUrl = DCUtils.getResizedImageUrl(restaurant.getCover(), size, size, 100);
            Picasso.get().load(shareUrl).resize(size, size).centerCrop().into(shareRestaurantImageView);
        }
    }

    private void configureReviewButton() {
        View reviewButtonCardView = rootView.findViewById(R.id.reviewButtonCardView);
        // Shown only when canReview is explicitly true. A null value hides the button.
        reviewButtonCardView.setVisibility((restaurant != null && restaurant.getCanReview() != null && restaurant.getCanReview()) ? View.VISIBLE : View.GONE);
    }

    void setMenuSwitch() {
        if (getContext() == null || !isAdded())
            return;
        // The switch needs at least two meal titles. With fewer, it is hidden and no adapter is
        // created.
        if (contentAdapter == null || contentAdapter.getMealTitles() == null || contentAdapter.getMealTitles().size() < 2) {
            menuSwitchRecyclerView.setVisibility(View.GONE);
            return;
        }

        menuSwitchRecyclerView.setVisibility((isShowMenuSwitch()) ? View.VISIBLE : View.GONE);

        if (switchAdapter == null) {
            // Uses the theme accent when it parses. Otherwise, including for a missing or empty
            // theme, it falls back to colorPrimary.
            int accentColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            if (theme != null && theme.getAccentColor() != null && !theme.getAccentColor().isEmpty()) {
                try {
                    accentColor = Color.parseColor(theme.getAccentColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            switchAdapter = new DCEventMenuSwitchAdapter(getContext(), contentAdapter.getMealTitles(), selectedMenuSwitchPosition, accentColor, isDarkMode(), new DCEventMenuSwitchListener() {
                @Override
                public void onEventMenuSwitchChanged(int position) {
                    selectedMenuSwitchPosition = position;
                    // The selection is stored before the mapping check. If the mapping gives -1,
                    // nothing scrolls and the highlight is not refreshed.
                    final int pos = contentAdapter.getMealPositionWithMenuTitlePosition(position);
                    if (pos == -1) return;

                    if (contentRecyclerView != null) {
                        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                            @Override
                            public int calculateDyToMakeVisible(View view, int snapPreference) {
                                return super.calculateDyToMakeVisible(view, snapPreference);
                            }

                            @Override
                            protected int getVerticalSnapPreference() {
                                return SNAP_TO_START;
                            }
                        };
                        contentRecyclerView.stopScroll();
                        smoothScroller.setTargetPosition(pos);
                        if (contentRecyclerView.getLayoutManager() != null) {
                            contentRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                        }
                    }

                    switchAdapter.setItems(contentAdapter.getMealTitles(), selectedMenuSwitchPosition);
                    switchAdapter.notifyDataSetChanged();
                    // eventMeals is indexed by the switch position, so analytics is skipped when
                    // that position is outside the list.
                    if (eventMeals == null || eventMeals.size() <= selectedMenuSwitchPosition || selectedMenuSwitchPosition < 0)
                        return;

                    String trackLabel = null;
                    if (event != null && event.getProject() != null) {
                        trackLabel = String.format("project: %s", event.getProject());
                    }

                    DCEventMealModel eventMeal = eventMeals.get(selectedMenuSwitchPosition);
                    // The meal id is added to the label only when it is positive. For example,
                    // project "abc" and meal 9 give "project: abc, id: 9".
                    if (eventMeal != null && eventMeal.getId() > 0) {
                        if (trackLabel == null) {
                            trackLabel = String.format("id: %d", eventMeal.getId());
                        } else {
                            trackLabel = String.format("%s, id: %d", trackLabel, eventMeal.getId());
                        }
                    }
                    DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventVenueDetails.id(), DCEventNameType.tapMealTab.id(), trackLabel);
                }
            });
            // A horizontal strip of meal titles.
            DCLinearLayoutManager layoutmanager = new DCLinearLayoutManager(getContext());
            layoutmanager.setOrientation(RecyclerView.HORIZONTAL);
            menuSwitchRecyclerView.setLayoutManager(layoutmanager);
            menuSwitchRecyclerView.setAdapter(switchAdapter);
        } else {
            switchAdapter.setItems(contentAdapter.getMealTitles(), selectedMenuSwitchPosition);
            switchAdapter.notifyDataSetChanged();
        }
    }


    private void getRestaurantPictures(int id) {
        if (getContext() == null) return;
        if (!isAdded()) return;
        // Requests one page of up to 10 pictures. Only whether the response exists and its total
        // are used.
        DisposableObserver<DCRestaurantPicturesResponse> disposableObserver = apiClientRx.getRestaurantPicturesRx(id, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCRestaurantPicturesResponse>() {

                    @Override
                    public void onNext(DCRestaurantPicturesResponse response) {
                        if (response == null) return;
                        if (!isAdded()) return;
                        setRestaurantPictures(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null && e.getLocalizedMessage() != null) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    void setRestaurantPictures(DCRestaurantPicturesResponse responses) {
        if (getContext() == null) return;
        if (responses == null) return;

        // Storing the response is what enables banner and badge taps. The badge is hidden when the
        // total is null or 0.
        picturesResponse = responses;

        if (responses.getTotal() == null || responses.getTotal() == 0) {
            officialPhotoCountLayout.setVisibility(View.GONE);
        } else {
            officialPhotoCountLayout.setVisibility(View.VISIBLE);
            officialPhotoCountTextView.setText(String.valueOf(responses.getTotal()));
        }
        officialPhotoCountTextView.setVisibility(View.GONE);
    }

    void getEventRestaurantCapacity() {
        if (event == null || event.getProject() == null || restaurantId == null) return;
        // Stores the capacity response. Completion refreshes the button, where a capacity
        // description of "no" means fully booked.
        DisposableObserver<DCRestaurantCapacityModel> disposableObserver = apiClientRx.getEventRestaurantCapacityRx(restaurantId, event.getProject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCRestaurantCapacityModel>() {

                    @Override
                    public void onNext(DCRestaurantCapacityModel responseModel) {
                        capacity = responseModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        setBookButtonState();
                    }
                });
        disposable.add(disposableObserver);
    }

    private void getEventShareInfo(String project, Integer restaurantId) {
        if (project == null || project.isEmpty() || restaurantId == null || restaurantId == 0)
            return;
        // A missing project or a zero or missing id skips the request. The stored URL is required
        // by both system-share paths.
        DisposableObserver<DCShareUrlModel> disposableObserver = apiClientRx.getEventShareInfoRx(project, restaurantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCShareUrlModel>() {
                    @Override
                    public void onNext(DCShareUrlModel responseModel) {
                        shareUrl = responseModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    private void getEventShareLogo(String project) {
        if (project == null) return;
        DisposableObserver<DCShareLogoModel> disposableObserver = apiClientRx.getEventShareLogoRx(project)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCShareLogoModel>() {
                    @Override
                    public void onNext(DCShareLogoModel responseModel) {
                        if (getContext() == null || responseModel == null || responseModel.getImgUrl() == null)
                            return;

                        // The event logo is fitted inside a size_90 square without cropping, in
                        // the view that the system share captures.
                        int size = getContext().getResources().getDimensionPixelSize(R.dimen.size_90);
                        Picasso.get().load(Uri.parse(responseModel.getImgUrl()))
                                .resize(size, size)
                                .centerInside()
                                .into(shareThumbnailImageView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    private void getEventAccessCodes(String project) {
        if (project == null) return;
        // The list is created once and then refilled in place, so existing references to it stay
        // valid. A null result keeps the previous codes.
        if (accessCodes == null) {
            accessCodes = new ArrayList<>();
        }
        DCEventServiceManager.shared.getEventAccessCodes(getContext(), project, new DCEventAccessCodesCallback() {
            @Override
            public void onGotAccessCodesList(List<DCAccessCodeModel> list, String project) {
                if (list == null) return;
                accessCodes.clear();
                accessCodes.addAll(list);
            }
        });
    }

    private void checkAccessCodeValidation(final DCAccessCodeModel accessCode) {
        if (event == null || event.getProject() == null || accessCode == null || accessCode.getCode() == null)
            return;

        // Chooses the validation category. The literal code "invitecode" is invite. Otherwise a
        // bank code is bank, and any other code is access.
        AccessCategory type = null;
        if (accessCode.getCode().equals("invitecode")) {
            type = AccessCategory.invite;
        } else {
            if (accessCode.getIsBank()) {
                type = AccessCategory.bank;
            } else {
                type = AccessCategory.access;
            }
        }

        final String finalAccessId = accessCode.getCode();
        final AccessCategory finalType = type;

        // On success, a dialog confirms access, and a JSON access record is saved under the
        // project. That saved value is what getEventAccess later returns, which switches the book
        // flow and label to the unlocked path.
        DisposableObserver<DCGeneralResponse> disposableObserver = apiClientRx.checkAccessCodeValidationRx(finalType, event.getProject(), accessCode.getCode(), null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralResponse>() {
                    @Override
                    public void onNext(DCGeneralResponse responseModel) {
                        if (getContext() == null) return;

                        new AlertDialog.Builder(getContext())
                                .setTitle("")
                                .setMessage(getString(R.string.events_message_access_granted))
                                .setNegativeButton(
                                        "OK",
                                        (dialog, which) -> dialog.dismiss()
                                ).show();
                        DCEventAccessModel model = new DCEventAccessModel();
                        // An invite stores an empty id with access code "invitecode". Bank and
                        // access codes store the code itself as the id with an empty access code.
                        switch (finalType) {
                            case invite:
                                model.setId("");
                                model.setAccessCode("invitecode");
                                break;
                            case bank:
                            case access:
                                model.setId(finalAccessId);
                                model.setAccessCode("");
                                break;
                            default:
                                break;
                        }
                        Gson gson = new Gson();
                        String value = gson.toJson(model);
                        DCPreferencesUtils.setEventAccess(getContext(), event.getProject(), value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }

                        if (getContext() == null) return;
                        // The error body is read as a general response, and its first full message
                        // is shown as an alert.
                        DCRetrofitException exception = (DCRetrofitException) e;
                        try {
                            DCGeneralNewResponseModel model = exception.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (model.getFullMessages() != null && !model.getFullMessages().isEmpty()) {
                                showAlert(model.getFullMessages().get(0));
                            }
                        } catch (IOException exp2) {
                            exp2.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    private void setBookButtonState() {
        if (getContext() == null) return;
        if (event == null || event.getProject() == null || restaurant == null) return;
        final String project = event.getProject();
        // Disabled up front, so only an explicit callback branch or the logged-out case enables it
        // again.
        bookNowButton.setEnabled(false);

        // A logged-out user always gets an enabled "log in" button. Tapping it goes through the
        // login detour in the click handler.
        if (DCShared.currentUser == null) {
            bookNowButton.setText(R.string.log_in);
            bookNowButton.setEnabled(true);
            bookNowButton.setVisibility(View.VISIBLE);
            bookNowAnimationView.setVisibility(View.INVISIBLE);
            return;
        }

        if (restaurant.getReservationType() != null && restaurant.getReservationType() instanceof Number && ((Number) restaurant.getReservationType()).intValue() == DCReservationType.voucher.id()) {
            // For voucher venues, the booking-info callback decides everything. eventStatusType is
            // stored before the context check, so the click handler sees the status even if the
            // view has since detached.
            DCEventServiceManager.shared.getEventBookingInfo(getContext(), project, new DCEventBookingInfoCallback() {
                @Override
                public void onGotEventBookingInfo(DCEventBookingInfoModel eventBookingInfoModel, String projectName) {
                    if (eventBookingInfoModel != null) {

                        eventStatusType = eventBookingInfoModel.getAction();

                        if (getContext() == null) return;

                        if (eventBookingInfoModel.getAction() != null) switch (eventBookingInfoModel.getAction()) {
                            case preBooking:
                                bookNowButton.setEnabled(true);
                                break;
                            case booking:
                                bookNowLayout.setAlpha(1f);
                                vouchersCountTextView.setVisibility(View.VISIBLE);
                                bookNowButton.setEnabled(true);
                                bookNowButton.setVisibility(View.VISIBLE);
                                bookNowAnimationView.setVisibility(View.INVISIBLE);
                                // Badge examples: 150 vouchers show "99+", 7 show "7", and 0 hides
                                // the badge and fades the button to half opacity. A tap then shows
                                // the no-vouchers dialog.
                                if (vouchersCount > 99) {
                                    vouchersCountTextView.setText("99+");
                                } else if (vouchersCount > 0) {
                                    vouchersCountTextView.setText(String.valueOf(vouchersCount));
                                } else {
                                    vouchersCountTextView.setVisibility(View.INVISIBLE);
                                    bookNowLayout.setAlpha(0.5f);
                                }
                                break;
                            default:
                                break;
                        }

                        bookNowButton.setVisibility(View.VISIBLE);
                        bookNowAnimationView.setVisibility(View.INVISIBLE);
                        // The label comes from the server's action text. In preBooking with stored
                        // access, it is replaced with "get offer" or "book now" depending on the
                        // event's needVoucher flag.
                        if (eventBookingInfoModel.getAction() != null && eventBookingInfoModel.getActionText() != null) {
                            bookNowButton.setText(eventBookingInfoModel.getActionText());
                            if (eventBookingInfoModel.getAction() == DCEventStatusType.preBooking) {
                                String eventAccess = DCPreferencesUtils.getEventAccess(getContext(), event.getProject());
                                if (eventAccess != null) {
                                    if (event.getNeedVoucher() != null && event.getNeedVoucher()) {
                                        bookNowButton.setText(R.string.vouchers_get_offer);
                                    } else {
                                        bookNowButton.setText(R.string.events_book_now);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // A capacity description of "no", in any case, shows "fully booked" and leaves the
            // button disabled from the start of this method.
            if (capacity != null && capacity.getCapacityDesc().equalsIgnoreCase("no")) {
                bookNowButton.setText(R.string.events_fully_booked);
                bookNowButton.setVisibility(View.VISIBLE);
                bookNowAnimationView.setVisibility(View.INVISIBLE);
            } else {
                if (project != null) {
                    DCEventServiceManager.shared.getEventBookingInfo(getContext(), project, new DCEventBookingInfoCallback() {
                        @Override
                        public void onGotEventBookingInfo(DCEventBookingInfoModel eventBookingInfoModel, String projectName) {
                            if (eventBookingInfoModel != null) {

                                eventStatusType = eventBookingInfoModel.getAction();

                                if (getContext() == null) return;

                                // Only when both the action and its text are present is the label
                                // set and, for preBooking or booking, the button enabled.
                                if (eventBookingInfoModel.getAction() != null && eventBookingInfoModel.getActionText() != null) {
                                    bookNowButton.setText(eventBookingInfoModel.getActionText());
                                    switch (eventBookingInfoModel.getAction()) {
                                        case preBooking:
                                        case booking:
                                            bookNowButton.setEnabled(true);
                                            break;
                                        default:
                                            break;
                                    }

                                    bookNowButton.setVisibility(View.VISIBLE);
                                    bookNowAnimationView.setVisibility(View.INVISIBLE);
                                    if (eventBookingInfoModel.getAction() != null && eventBookingInfoModel.getActionText() != null) {
                                        bookNowButton.setText(eventBookingInfoModel.getActionText());
                                        if (eventBookingInfoModel.getAction() == DCEventStatusType.preBooking) {
                                            String eventAccess = DCPreferencesUtils.getEventAccess(getContext(), event.getProject());
                                            if (eventAccess != null) {
                                                if (event.getNeedVoucher() != null && event.getNeedVoucher()) {
                                                    bookNowButton.setText(R.string.vouchers_get_offer);
                                                } else {
                                                    bookNowButton.setText(R.string.events_book_now);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // Non-voucher venues never show the voucher badge.
            vouchersCountTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void addToCollection(final DCCollectionModel collection) {
        if (restaurantId == null || restaurantId == 0) return;

        // Adds this restaurant as a restaurant listing to the chosen collection. A true status
        // shows the snackbar, and otherwise the server's first message is shown.
        DisposableObserver<DCGeneralNewResponseModel> disposableObserver = apiClientRx.addToCollectionRx(restaurantId, ListingType2.Restaurant.id(), collection.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {

                    @Override
                    public void onNext(DCGeneralNewResponseModel responseModel) {

                        if (responseModel.getStatus()) {
                            showAddToCollectionMessage();
                        } else {
                            if (responseModel.getFullMessages() != null && responseModel.getFullMessages().get(0) != null) {
                                showAlert(responseModel.getFullMessages().get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getLocalizedMessage() != null) {
                            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    void likeReview(final DCReviewModel review) {
        if (review == null || review.getId() == null) return;
        DisposableObserver<DCLikeReviewResponse> disposableObserver = apiClientRx.likeReviewRx(review.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCLikeReviewResponse>() {

                    @Override
                    public void onNext(DCLikeReviewResponse responseModel) {
                        // The upvote count moves by one in the direction of the new like state.
                        // For example, 5 upvotes that become liked give 6, and unliking gives 4.
                        // The adapter then shows this review as its single review.
                        if (responseModel == null || !responseModel.getStatus()) return;

                        if (responseModel.getLiked() != null) {
                            review.setLiked(responseModel.getLiked());
                        }
                        review.setUpvotes(review.getUpvotes() + (review.getLiked() ? 1 : -1));

                        if (contentAdapter != null) {
                            contentAdapter.setItems(eventMeals, review, restaurant, chef);
                            contentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getLocalizedMessage() != null) {
                            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    private void showAddToCollectionMessage() {
        if (getContext() == null) return;

        // The container is made visible first, because it starts out gone and the snackbar is
        // placed inside it.
        toastLayout.setVisibility(View.VISIBLE);
        DCSnackBar snackBar = new DCSnackBar(getContext(), toastLayout, null, getString(R.string.message_added_to_collection), 0, "", new DCSnackBar.DCSnackBarListener() {
            @Override
            public void onActionButtonClicked() {
            }
        });
        snackBar.show();
    }

    private boolean isShowMenuSwitch() {
        boolean isShowMenuSwitch = false;
        // True only when there are at least two meal titles and the first visible row belongs to
        // the menu section.
        if (!isAdded() || getContext() == null) return false;
        if (contentAdapter == null || contentAdapter.getMealTitles() == null || contentAdapter.getMealTitles().size() < 2)
            return false;

        LinearLayoutManager layoutManager = (LinearLayoutManager) contentRecyclerView.getLayoutManager();
        int currentPosition = layoutManager.findFirstVisibleItemPosition();
        // An empty layout reports -1, which is treated as row 0. The answer then follows the first
        // section's title.
        if (currentPosition == -1) {
            currentPosition = 0;
        }
        int tabIndex = -1;
        if (contentAdapter != null) {
            tabIndex = contentAdapter.getTitleIndexWithPosition(currentPosition);
        }
        if (tabIndex > -1) {
            if (contentAdapter.getTitles()[tabIndex].equals(getString(R.string.restaurant_menu))) {
                isShowMenuSwitch = true;
            } else {
                isShowMenuSwitch = false;
            }
        }
        return isShowMenuSwitch;
    }

    private void showShareSheet() {
        try {
            // When the region's country name is known and is not "china", the system share opens
            // directly. This needs the restaurant and share URL. Otherwise, including when the
            // region is unknown, the share sheet with the WeChat options opens.
            if (DCShared.currentRegion != null && DCShared.currentRegion.getCountryName() != null && !DCShared.currentRegion.getCountryName().toLowerCase().equals("china")) {
                if (restaurant == null || shareUrl == null || shareUrl.getShareUrl() == null)
                    return;

                onShareOnOtherClicked();
            } else {
                // When executePendingTransactions reports it ran pending transactions on that
                // manager, this tap ends without showing the sheet.
                if (DCShared.curFragmentManager.executePendingTransactions()) {
                    return;
                }

                shareSheet = DCShareSheetFragment.getInstance(this);
                shareSheet.show(DCShared.curFragmentManager, null);
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
        }
    }
}
