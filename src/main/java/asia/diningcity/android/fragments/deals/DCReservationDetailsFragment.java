/*
 * Shows one reservation as a details screen and lets the user act on it. It renders the status,
 * date, seats, points, payments, any deal, restaurant information and a map marker, and offers
 * cancel, modify, review, appeal or payment-details actions. getInstance hands in the booking and
 * the parent screen type, and bindData draws every section from the booking field, so each change
 * to that field is followed by a bindData call. An activity-scoped event bus view model links this
 * screen to others: incoming bookingUpdated and reviewCreated events refresh the booking, and a
 * successful cancellation posts bookingCancelled. The map view gets each fragment lifecycle
 * callback forwarded to it, and back navigation pops to the screen named by the parent type.
 */
package asia.diningcity.android.fragments.deals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.callbacks.DCConfirmDialogListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCBookingNoteView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.events.DCEventRestaurantFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.me.DCReservationsFragment;
import asia.diningcity.android.fragments.shared.DCAppealFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.shared.DCPaymentStatusFragment;
import app.enums.BusEvent;
import app.enums.ScreenType;
import app.enums.ShareTargetType;
import callbacks.ActionCallback2;
import asia.diningcity.android.global.DCParentScreenType;
import asia.diningcity.android.global.DCReservationDetailViewParentType;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.global.DCReviewSourceType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCBenefitModel;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCCancelBookingResponseModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCLocationModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCBookingNoteModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiInterface;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.utilities.AppUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Also acts as the map's info window adapter; its getInfoWindow inflates a clickable window that
 * offers an external maps app.
 */
public class DCReservationDetailsFragment extends DCBaseFragment implements AMap.InfoWindowAdapter {

    /**
     * Serves as the log tag and as the prefix of the view tags used by the tag dropdown toggle.
     */
    public static final String TAG = DCReservationDetailsFragment.class.getSimpleName();
    private final static String API_KEY = "cgecegcegcc";

    //API Client
    private ApiInterface apiService;
    /**
     * Obtained in onCreateView after the first bindData; cancelReservation calls through it, so
     * cancellation works only once the view has been created.
     */
    private ApiClient apiClient;

    //Views
    private View rootView;
    private Toolbar toolbar;
    private CFTextView titleTextView;
    /**
     * Created once in onCreateView; every lifecycle override below checks for null before
     * forwarding to it.
     */
    private MapView mapView = null;

    private CFTextView bookingStatus;
    private CFTextView dateTextView;
    private CFTextView timeTextView;
    private CFTextView seatsTextView;
    private CFTextView codeTextView;
    private LinearLayout pointsLayout;
    private CFTextView pointsTextView;
    private LinearLayout eventLayout;
    private CFTextView eventTextView;
    private LinearLayout diningProgramLayout;
    private CFTextView diningProgramTextView;
    private LinearLayout bookAndSaveLayout;
    private CFTextView bookAndSaveTextView;
    private LinearLayout vipBenefitsLayout;
    private CFTextView vipBenefitsTextView;
    private LinearLayout amountPaidLayout;
    private CFTextView amountPaidTextView;
    private LinearLayout amountReimbursedLayout;
    private CFTextView amountReimbursedTextView;
    private LinearLayout dealLayout;
    private RoundedImageView dealImageView;
    private CFTextView dealNameTextView;
    private CFTextView dealRestaurantNameTextView;
    private CFTextView dealLabelTextView;
    private CFTextView dealDistrictTextView;
    private CFTextView dealDistanceTextView;
    private CFTextView dealOriginalPriceTextView;
    private CFTextView dealInfoTextView;
    private LinearLayout remarksLayout;
    private CFTextView remarksTextView;
    private LinearLayout cancellationPolicyLayout;
    private CFTextView cancellationPolicyTextView;
    private LinearLayout bookingNotesLayout;
    private LinearLayout supportLayout;
    private CFTextView supportTextView;
    private LinearLayout restaurantInfoLayout;
    private RoundedImageView restaurantImageView;
    private CFTextView cuisineTextView;
    private CFTextView restaurantNameTextView;
    private CFTextView ratingNumberTextView;
    private CFTextView averagePriceTextView;
    private CFTextView locationTextView;
    private CFTextView distanceTextView;
    private LinearLayout tagsLayout;
    private LinearLayout addressLayout;
    private CFTextView addressTextView;
    private ImageView addressCopyImageView;
    private LinearLayout phoneNumberLayout;
    private CFTextView phoneNumberTextView;
    private ImageView phoneNumberCopyImageView;
    private CardView cancelButtonCardView;
    private CardView actionButtonCardView;
    private LinearLayout actionButtonLayout;
    private ImageView reviewIconImageView;
    private CFTextView actionButton;

    /**
     * Marker position set by bindData and read by showMapsPopup, so it stays null until a non-null
     * booking has been bound.
     */
    private LatLng latLng;

    /**
     * Copies of the booking's reservation code and id, refreshed on each bindData run.
     */
    private String code;
    /**
     * Reservation being shown; it is replaced by matching bus updates or by a cancel response, and
     * each replacement is followed by bindData.
     */
    private DCReservationModel booking;
    /**
     * Screen that opened this one; it picks the fragment tag popped on back and is passed on when
     * modifying, with listReservations as the fallback.
     */
    private DCReservationDetailViewParentType parentType;
    private Integer id;
    private DCRestaurantModel restaurant;
    /**
     * "zh" when the device locale's language is zh (case-insensitive), otherwise "en".
     */
    private String language;

    /**
     * Activity-scoped bus shared with other fragments; the observer is kept in a field so
     * onDestroy can detach it.
     */
    private DCEventBusViewModel<Object> eventBus;
    private Observer<Object> observer;

    /**
     * Stores the booking and parent type directly in fields, where bindData and the back handler
     * read them. A null booking makes bindData do nothing, so the views stay as inflated.
     */
    public static DCReservationDetailsFragment getInstance(DCReservationModel booking,
                                                           DCReservationDetailViewParentType parentType) {
        DCReservationDetailsFragment fr = new DCReservationDetailsFragment();
        fr.booking = booking;
        fr.parentType = parentType;
        return fr;
    }

    /**
     * Inflates and wires the view only on the first call. Later calls reuse rootView and detach it
     * from its previous parent, because a view can have only one parent. The observer is
     * registered on every call with the current view lifecycle owner, since LiveData drops an
     * observer when its owner is destroyed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reservation_details, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Cleared here; onStart attaches the real back handler after a delay, so until then
            // the navigation icon has no listener.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            titleTextView = rootView.findViewById(R.id.titleTextView);
            titleTextView.setText(R.string.booking_details);

            bookingStatus = rootView.findViewById(R.id.bookingStatus);
            dateTextView = rootView.findViewById(R.id.dateTextView);
            timeTextView = rootView.findViewById(R.id.timeTextView);
            seatsTextView = rootView.findViewById(R.id.seatsTextView);
            codeTextView = rootView.findViewById(R.id.codeTextView);

            pointsLayout = rootView.findViewById(R.id.pointsLayout);
            pointsTextView = rootView.findViewById(R.id.pointsTextView);

            eventLayout = rootView.findViewById(R.id.eventLayout);
            eventTextView = rootView.findViewById(R.id.eventTextView);
            diningProgramLayout = rootView.findViewById(R.id.diningProgramLayout);
            diningProgramTextView = rootView.findViewById(R.id.diningProgramTextView);

            bookAndSaveLayout = rootView.findViewById(R.id.bookAndSaveLayout);
            bookAndSaveTextView = rootView.findViewById(R.id.bookAndSaveTextView);

            vipBenefitsLayout = rootView.findViewById(R.id.vipBenefitsLayout);
            vipBenefitsTextView = rootView.findViewById(R.id.vipBenefitsTextView);

            amountPaidLayout = rootView.findViewById(R.id.amountPaidLayout);
            amountPaidTextView = rootView.findViewById(R.id.amountPaidTextView);
            amountReimbursedLayout = rootView.findViewById(R.id.amountReimbursedLayout);
            amountReimbursedTextView = rootView.findViewById(R.id.amountReimbursedTextView);

            dealLayout = rootView.findViewById(R.id.dealLayout);
            dealImageView = rootView.findViewById(R.id.dealImageView);
            dealNameTextView = rootView.findViewById(R.id.dealNameTextView);
            dealRestaurantNameTextView = rootView.findViewById(R.id.dealRestaurantNameTextView);
            dealLabelTextView = rootView.findViewById(R.id.dealLabelTextView);
            dealDistrictTextView = rootView.findViewById(R.id.dealDistrictTextView);
            dealDistanceTextView = rootView.findViewById(R.id.dealDistanceTextView);
            dealOriginalPriceTextView = rootView.findViewById(R.id.dealOriginalPriceTextView);
            dealInfoTextView = rootView.findViewById(R.id.dealInfoTextView);

            remarksLayout = rootView.findViewById(R.id.remarksLayout);
            remarksTextView = rootView.findViewById(R.id.remarksTextView);

            cancellationPolicyLayout = rootView.findViewById(R.id.cancellationPolicyLayout);
            cancellationPolicyTextView = rootView.findViewById(R.id.cancellationPolicyTextView);

            bookingNotesLayout = rootView.findViewById(R.id.bookingNotesLayout);

            supportLayout = rootView.findViewById(R.id.supportLayout);
            supportTextView = rootView.findViewById(R.id.supportTextView);

            restaurantInfoLayout = rootView.findViewById(R.id.restaurantInfoLayout);
            restaurantImageView = this.rootView.findViewById(R.id.restaurantImageView);
            cuisineTextView = this.rootView.findViewById(R.id.cuisineTextView);
            restaurantNameTextView = this.rootView.findViewById(R.id.restaurantNameTextView);
            ratingNumberTextView = this.rootView.findViewById(R.id.ratingNumberTextView);
            averagePriceTextView = this.rootView.findViewById(R.id.averagePriceTextView);
            locationTextView = this.rootView.findViewById(R.id.locationTextView);
            distanceTextView = this.rootView.findViewById(R.id.distanceTextView);
            tagsLayout = rootView.findViewById(R.id.tagsLayout);
            addressLayout = rootView.findViewById(R.id.addressLayout);
            addressTextView = rootView.findViewById(R.id.addressTextView);
            phoneNumberLayout = rootView.findViewById(R.id.phoneNumberLayout);
            phoneNumberTextView = rootView.findViewById(R.id.phoneNumberTextView);

            cancelButtonCardView = rootView.findViewById(R.id.cancelButtonCardView);

            actionButtonCardView = rootView.findViewById(R.id.actionButtonCardView);
            actionButtonLayout = rootView.findViewById(R.id.actionButtonLayout);
            reviewIconImageView = rootView.findViewById(R.id.reviewIconImageView);
            actionButton = rootView.findViewById(R.id.actionButton);
            addressCopyImageView = rootView.findViewById(R.id.addressCopyImageView);
            phoneNumberCopyImageView = rootView.findViewById(R.id.phoneNumberCopyImageView);

            apiService = ApiClient.getClient().create(ApiInterface.class);

            language = "en";
            if ("zh".equalsIgnoreCase(getResources().getConfiguration().locale.getLanguage())) {
                language = "zh";
            }

            mapView = rootView.findViewById(R.id.mapView);
            // The map must get the saved state before it is used, because bindData on the next
            // line calls getMap.
            mapView.onCreate(savedInstanceState);
            // Runs before apiClient and eventBus are assigned, so bindData itself must not touch
            // them; they are only reached later, from click handlers and callbacks.
            bindData();

            apiClient = ApiClient.getInstance(getContext());

            // Scoped to DCShared.activity, so every fragment that gets this view model from the
            // same activity sees the same events.
            eventBus = new ViewModelProvider(DCShared.activity)
                    .get(DCEventBusViewModel.class);
            observer = new Observer<Object>() {
                @Override
                public void onChanged(Object object) {
                    // Events can arrive while the fragment is detached, and then getString and the
                    // views cannot be used.
                    if (!isAdded()) {
                        return;
                    }
                    if (object instanceof DCEventBusLiveDataModel) {
                        DCEventBusLiveDataModel liveDataModel =
                                (DCEventBusLiveDataModel) object;
                        // Events with neither a type nor data are dropped before the switch.
                        if (liveDataModel.getType() == null && liveDataModel.getData() == null)
                            return;
                        switch (liveDataModel.getType()) {
                            case bookingUpdated:
                                // Only an update carrying the same reservation id replaces the
                                // shown booking; updates for other reservations are ignored.
                                if (liveDataModel.getData() instanceof DCReservationModel &&
                                        booking != null && booking.getId() != null &&
                                        booking.getId().equals(
                                                ((DCReservationModel) liveDataModel.getData()).getId())) {
                                    booking = (DCReservationModel) liveDataModel.getData();
                                    bindData();
                                }
                                break;
                            case reviewCreated:
                                // Compares the review request kept in DCShared with this booking's
                                // id. On a match, the review action is turned off and bindData
                                // picks the action button again; for example, a booking that can
                                // also be updated then shows Modify.
                                if (DCShared.currentReviewRequest != null &&
                                        DCShared.currentReviewRequest.getBookId() != null &&
                                        DCShared.currentReviewRequest.getBookId()
                                                .equals(booking.getId())) {
                                    booking.setCanReview(false);
                                    bindData();
                                }
                                break;
                            // Other events are ignored, including the bookingCancelled that this
                            // screen posts itself.
                            default:
                                break;
                        }
                    }
                }
            };
        } else {
            // Reused view still attached to the container from a previous onCreateView; it must be
            // removed before being returned again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Registered outside the first-time branch, so each new view lifecycle gets its own
        // registration.
        eventBus.getEventBusValue().observe(getViewLifecycleOwner(), observer);
        return rootView;
    }

    /**
     * The map view is told about low memory as well.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Resumes the map and resets the status bar color each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        setStatusBarColor2(R.color.colorBackground, true, false);
    }

    /**
     * Attaches the back handler 500 ms after each start through a Handler on the calling thread;
     * until it runs, the navigation listener stays cleared.
     */
    @Override
    public void onStart() {
        super.onStart();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a parent type, a plain pop is done, and only while the
                            // fragment is attached to an activity.
                            if (parentType == null) {
                                if (getActivity() != null) {
                                    popFragment();
                                }
                                return;
                            }
                            // Each known parent type maps to the simple class name of that
                            // parent's fragment, which is given to popFragmentByTag; any other
                            // type falls back to a plain pop.
                            switch (parentType) {
                                case dealReservation:
                                    popFragmentByTag(DCDealFragment.class.getSimpleName());
                                    break;
                                case restaurantReservation:
                                    popFragmentByTag(DCRestaurantFragment.class.getSimpleName());
                                    break;
                                case listReservations:
                                    popFragmentByTag(DCReservationsFragment.class.getSimpleName());
                                    break;
                                case eventReservation:
                                    popFragmentByTag(DCEventRestaurantFragment.class.getSimpleName());
                                    break;
                                default:
                                    if (getActivity() != null) {
                                        popFragment();
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * The map is paused together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * The map writes its own state into the same bundle that onCreateView later hands back to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Destroys the map and removes the bus observer; each guard covers a fragment whose view was
     * never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (eventBus != null && observer != null && eventBus.getEventBusValue() != null) {
            eventBus.getEventBusValue().removeObserver(observer);
        }
    }

    /**
     * Returns null; getInfoWindow below supplies the whole window view for this adapter.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Inflates amap_info_window and makes the whole window clickable to open a maps app. Returns
     * null when detached, since there is no context to inflate with.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (getContext() == null) {
            return null;
        }
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.amap_info_window, null);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapsPopup();
            }
        });
        return view;
    }

    /**
     * Draws the booking into every section and does nothing when booking is null. It can run many
     * times: most sections set their visibility in both branches or clear their container first,
     * so a rebind replaces earlier content. The sections are independent, except for the action
     * button checks at the end, which run in order and stop at the first match.
     */
    private void bindData() {
        if (booking != null) {
            id = booking.getId();
            code = booking.getReservationCode();

            // Fallback map position, used unless the restaurant has both lat and lng.
            Double latitude = 31.2304;
            Double longitude = 121.4737;
            if (booking.getRestaurant() != null && booking.getRestaurant().lat != null &&
                    booking.getRestaurant().lng != null) {
                latitude = booking.getRestaurant().lat;
                longitude = booking.getRestaurant().lng;
            }

            //Amap
            latLng = new LatLng(latitude, longitude);
            // getMap can return null; the map setup is then skipped, but the rest of the booking
            // is still bound.
            AMap aMap = mapView.getMap();
            if (aMap != null) {
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                // Requests a location update every 2000 ms and shows the user's location. Zoom
                // buttons are hidden, and the camera centers on the restaurant at zoom level 16.
                myLocationStyle.interval(2000);
                myLocationStyle.myLocationType(5);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.getUiSettings().setZoomControlsEnabled(false);
                aMap.setMyLocationEnabled(true);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                // This fragment is set as the adapter first; the call below sets a different
                // adapter after the marker is built.
                aMap.setInfoWindowAdapter(this);

                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        showMapsPopup();
                        // Returning false lets the map also run its default marker handling after
                        // the maps app is offered.
                        return false;
                    }
                });
                aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        showMapsPopup();
                    }
                });

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_map_marker)));
                Marker marker = aMap.addMarker(markerOptions);
                // getInfoWindow returning null leaves the window frame to the map, so only the
                // contents come from view_map_info_window.
                aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        return null;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        View infoWindow = getLayoutInflater().inflate(
                                R.layout.view_map_info_window, null);
                        return infoWindow;
                    }
                });
                // Opens the info window right away, without waiting for a marker tap.
                marker.showInfoWindow();
            }

            // Each of the five header fields is shown only with a non-empty value (seats only when
            // above zero) and is hidden otherwise, so values from an earlier bind do not stay
            // visible.
            if (booking.getStatusHumanize() != null &&
                    !booking.getStatusHumanize().isEmpty()) {
                bookingStatus.setText(booking.getStatusHumanize());
                bookingStatus.setVisibility(View.VISIBLE);
            } else {
                bookingStatus.setVisibility(View.GONE);
            }

            if (booking.getFormattedDate() != null &&
                    !booking.getFormattedDate().isEmpty()) {
                dateTextView.setText(booking.getFormattedDate());
                dateTextView.setVisibility(View.VISIBLE);
            } else {
                dateTextView.setVisibility(View.GONE);
            }

            if (booking.getFormattedTime() != null &&
                    !booking.getFormattedTime().isEmpty()) {
                timeTextView.setText(booking.getFormattedTime());
                timeTextView.setVisibility(View.VISIBLE);
            } else {
                timeTextView.setVisibility(View.GONE);
            }

            if (booking.getReservationSeats() != null &&
                    booking.getReservationSeats() > 0) {
                seatsTextView.setText(String.valueOf(booking.getReservationSeats()));
                seatsTextView.setVisibility(View.VISIBLE);
            } else {
                seatsTextView.setVisibility(View.GONE);
            }

            if (booking.getReservationCode() != null &&
                    !booking.getReservationCode().isEmpty()) {
                codeTextView.setText(booking.getReservationCode());
                codeTextView.setVisibility(View.VISIBLE);
            } else {
                codeTextView.setVisibility(View.GONE);
            }

            //Points
            if (booking.getPoint() != null && booking.getPoint().getDebit() != null) {
                // Shows the debited points with a plus sign; for example, a debit of 50 gives "+50
                // " followed by the points string.
                pointsLayout.setVisibility(View.VISIBLE);
                pointsTextView.setText(String.format("+%d %s",
                        booking.getPoint().getDebit(), getString(R.string.points)));
            } else {
                pointsLayout.setVisibility(View.GONE);
            }

            //events & program
            eventLayout.setVisibility(View.GONE);
            diningProgramLayout.setVisibility(View.GONE);
            // Both project rows were just hidden. A title is needed, and the type is compared
            // case-insensitively; any type other than event or program leaves both rows hidden.
            if (booking.getProjectConfig() != null &&
                    booking.getProjectConfig().getTitle() != null &&
                    !booking.getProjectConfig().getTitle().isEmpty() &&
                    booking.getProjectConfig().getProjectType() != null) {
                if (booking.getProjectConfig().getProjectType().equalsIgnoreCase("event")) {
                    eventLayout.setVisibility(View.VISIBLE);
                    eventTextView.setText(booking.getProjectConfig().getTitle());
                    diningProgramLayout.setVisibility(View.GONE);
                } else if (booking.getProjectConfig().getProjectType().equalsIgnoreCase("program")) {
                    eventLayout.setVisibility(View.GONE);
                    diningProgramLayout.setVisibility(View.VISIBLE);
                    diningProgramTextView.setText(booking.getProjectConfig().getTitle());
                }
            }

            //Book and save
            if (booking.getDiscount() != null &&
                    !booking.getDiscount().isEmpty()) {
                // The discount text is shown with a leading minus; for example, "10%" shows as
                // "-10%".
                bookAndSaveLayout.setVisibility(View.VISIBLE);
                bookAndSaveTextView.setText("-" + booking.getDiscount());
            } else {
                bookAndSaveLayout.setVisibility(View.GONE);
            }

            //Vip benefits
            if (booking.getLoyaltyProgramBenefits() != null &&
                    !booking.getLoyaltyProgramBenefits().isEmpty()) {
                // Joins the non-empty benefit titles one per line, and trim removes the final
                // newline. If every title is empty, the row is still shown, with empty text.
                String vipBenefits = "";
                for (DCBenefitModel model : booking.getLoyaltyProgramBenefits()) {
                    if (model.getTitle() != null && !model.getTitle().isEmpty()) {
                        vipBenefits += model.getTitle() + "\n";
                    }
                }
                vipBenefitsLayout.setVisibility(View.VISIBLE);
                vipBenefitsTextView.setText(vipBenefits.trim());
            } else {
                vipBenefitsLayout.setVisibility(View.GONE);
            }

            //Amount spent
            if (booking.getPayment() != null &&
                    booking.getPayment() != null &&
                    booking.getPayment().getCurrency() != null &&
                    booking.getPayment().getPrice() > 0f) {
                // Needs a currency and a price above zero; for example, currency "¥" with price
                // 88.5 gives "¥88.50". The reimbursed row repeats the same amount only while the
                // payment status equals "refunding", ignoring case.
                amountPaidLayout.setVisibility(View.VISIBLE);
                final String amountPaid = String
                        .format("%s%.2f", booking.getPayment().getCurrency(),
                                booking.getPayment().getPrice());
                amountPaidTextView.setText(amountPaid);
                amountReimbursedLayout.setVisibility(View.GONE);
                if (booking.getPayment().getStatus() != null &&
                        booking.getPayment().getStatus()
                                .compareToIgnoreCase("refunding") == 0) {
                    amountReimbursedLayout.setVisibility(View.VISIBLE);
                    amountReimbursedTextView.setText(amountPaid);
                }
            } else {
                amountPaidLayout.setVisibility(View.GONE);
                amountReimbursedLayout.setVisibility(View.GONE);
            }

            //Deal
            if (booking.getDeal() != null) {
                // Tapping the deal card opens the deal screen; showDealScreen ignores null or zero
                // ids.
                dealLayout.setVisibility(View.VISIBLE);
                final DCDealItemModel deal = booking.getDeal();
                dealLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDealScreen(deal.getId());
                    }
                });
                Resources resources = getResources();
                // The image URL is built for the view's pixel size, and Picasso then resizes and
                // center-crops to that same size with 4 dp corners. Nothing is loaded when the URL
                // builder returns null.
                int width = resources.getDimensionPixelSize(R.dimen.size_148);
                int height = resources.getDimensionPixelSize(R.dimen.size_101);
                String image = AppUtils.buildResizedImageUrl(width, height, deal.getPictureUrl());
                if (image != null) {
                    Transformation transformation = new RoundedTransformationBuilder()
                            .cornerRadiusDp(4)
                            .oval(false)
                            .build();
                    Picasso.get()
                            .load(image)
                            .resize(width, height)
                            .centerCrop()
                            .transform(transformation)
                            .into(dealImageView);
                }
                if (deal.getName() != null && !deal.getName().isEmpty()) {
                    dealNameTextView.setVisibility(View.VISIBLE);
                    dealNameTextView.setText(deal.getName());
                } else {
                    dealNameTextView.setVisibility(View.GONE);
                }
                if (deal.getRestaurantName() != null &&
                        !deal.getRestaurantName().isEmpty()) {
                    dealRestaurantNameTextView.setVisibility(View.VISIBLE);
                    dealRestaurantNameTextView.setText(deal.getRestaurantName());
                } else {
                    dealRestaurantNameTextView.setVisibility(View.GONE);
                }
                if (deal.getCategoryName() != null &&
                        !deal.getCategoryName().isEmpty()) {
                    dealLabelTextView.setVisibility(View.VISIBLE);
                    dealLabelTextView.setText(deal.getCategoryName());
                } else {
                    dealLabelTextView.setVisibility(View.GONE);
                }
                // Only the first location's name is shown; with no locations, the district view
                // keeps its current visibility.
                if (deal.getLocations() != null && !deal.getLocations().isEmpty()) {
                    DCLocationModel location = deal.getLocations().get(0);
                    if (location.getName() != null && !location.getName().isEmpty()) {
                        dealDistrictTextView.setVisibility(View.VISIBLE);
                        dealDistrictTextView.setText(location.getName());
                    } else {
                        dealDistrictTextView.setVisibility(View.GONE);
                    }
                }

                // Distances above 999 become "999+km", and others show one decimal; for example,
                // 12.34 gives "12.3km". Without coordinates the view becomes INVISIBLE, so it
                // keeps its space in the layout.
                if (deal.getLng() != null && deal.getLat() != null) {
                    dealDistanceTextView.setVisibility(View.VISIBLE);
                    final Double distance = DCUtils.getDistance(deal.getLat(), deal.getLng());
                    if (distance > 999) {
                        dealDistanceTextView.setText("999+km");
                    } else {
                        dealDistanceTextView.setText(String.format("%.1fkm", distance));
                    }
                } else {
                    dealDistanceTextView.setVisibility(View.INVISIBLE);
                }

                // The first price description is the deal price, and a second one is shown struck
                // through as the original price; for example, ["88", "128"] shows 88 and a
                // crossed-out 128. With only one entry, the original price view is hidden.
                if (deal.getPriceDesc() != null && deal.getPriceDesc().size() > 0) {
                    dealInfoTextView.setVisibility(View.VISIBLE);
                    dealOriginalPriceTextView.setVisibility(View.VISIBLE);
                    dealInfoTextView.setText(deal.getPriceDesc().get(0));

                    if (deal.getPriceDesc().size() > 1) {
                        dealOriginalPriceTextView.setPaintFlags(dealOriginalPriceTextView.getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
                        dealOriginalPriceTextView.setText(deal.getPriceDesc().get(1));
                    } else {
                        dealOriginalPriceTextView.setVisibility(View.GONE);
                    }
                } else {
                    dealInfoTextView.setVisibility(View.GONE);
                    dealOriginalPriceTextView.setVisibility(View.GONE);
                }
            } else {
                dealLayout.setVisibility(View.GONE);
            }


            //Remarks
            if (booking.getReservationComment() != null &&
                    !booking.getReservationComment().isEmpty()) {
                // The remarks row shows the booking's comment only when it is non-empty.
                remarksLayout.setVisibility(View.VISIBLE);
                remarksTextView.setText(booking.getReservationComment());
            } else {
                remarksLayout.setVisibility(View.GONE);
            }

            //Cancellation policy
            if (booking.getRestaurant() != null && booking.getRestaurant().getBookConfig() != null) {
                // The policy and booking-notes rows are only updated when the restaurant has a
                // book config; otherwise both keep their current visibility.
                if (booking.getRestaurant().getBookConfig().getCancel() != null &&
                        booking.getRestaurant().getBookConfig().getCancel().getPolicy() != null &&
                        !booking.getRestaurant().getBookConfig().getCancel().getPolicy().isEmpty()) {
                    cancellationPolicyLayout.setVisibility(View.VISIBLE);
                    cancellationPolicyTextView.setText(
                            booking.getRestaurant().getBookConfig().getCancel().getPolicy());
                } else {
                    cancellationPolicyLayout.setVisibility(View.GONE);
                }

                //Booking notes
                if (booking.getRestaurant().getBookConfig().getBookingNotes() != null) {
                    bookingNotesLayout.setVisibility(View.VISIBLE);
                    // Cleared before adding, so a rebind does not duplicate notes; one
                    // DCBookingNoteView is added per note, in list order.
                    bookingNotesLayout.removeAllViews();
                    for (DCBookingNoteModel model :
                            booking.getRestaurant().getBookConfig().getBookingNotes()) {
                        bookingNotesLayout.addView(new DCBookingNoteView(getContext(), model));
                    }
                } else {
                    bookingNotesLayout.setVisibility(View.GONE);
                }
            }

            //Support
            supportLayout.setVisibility(View.GONE);
            // The support row is hidden, but its text and dial action are still set. ACTION_DIAL
            // opens the dialer with the number filled in and does not place the call.
            supportTextView.setText("021-0000-0000");
            supportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                            "tel:" + "021-0000-0000"));
                    startActivity(intent);
                }
            });

            //Restaurant
            if (booking.getRestaurant() != null) {
                // The cover is requested at the view's pixel size, then resized and center-cropped
                // with 1 dp corners.
                restaurantInfoLayout.setVisibility(View.VISIBLE);
                DCRestaurantModel restaurant = booking.getRestaurant();
                int width = getResources().getDimensionPixelSize(R.dimen.size_82);
                int height = getResources().getDimensionPixelSize(R.dimen.size_60);
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(1)
                        .oval(false)
                        .build();
                String image = AppUtils.buildResizedImageUrl(width, height, restaurant.getCover());
                Picasso.get()
                        .load(image)
                        .resize(width, height)
                        .centerCrop()
                        .transform(transformation)
                        .into(restaurantImageView);

                // Cuisine, name, average price, location and rating are each set only when
                // present; a missing value leaves whatever text the view already had.
                String cuisines = restaurant.getCuisinesString();
                if (cuisines != null) {
                    cuisineTextView.setText(cuisines);
                }
                if (restaurant.getName() != null) {
                    restaurantNameTextView.setText(restaurant.getName());
                }
                if (restaurant.getAvgPrice() != null) {
                    // For example, currency symbol "¥" and an average of 200 give "Avg.¥ 200".
                    averagePriceTextView.setText("Avg." +
                            DCUtils.getCurrencySymbol(getContext()) + " " + restaurant.getAvgPrice());
                }
                if (restaurant.getLocation() != null &&
                        restaurant.getLocation().getName() != null) {
                    locationTextView.setText(restaurant.getLocation().getName());
                }
                // The rating is printed with one decimal, so 4.26 shows "4.3"; a zero or negative
                // average keeps the previous text.
                if (restaurant.getRatingsAvg() > 0) {
                    ratingNumberTextView.setText(String.valueOf(
                            String.format("%.01f", restaurant.getRatingsAvg())));
                }
                // Unlike the deal distance, this value is not rounded: 12.345 shows "12.345km",
                // and anything above 999 shows "999+km".
                Double distance = DCUtils.getDistance(restaurant.getLat(), restaurant.getLng());
                distanceTextView.setText((distance > 999 ? "999+" : distance) + "km");

                // Tags are rebuilt from scratch. Each tag becomes one horizontal row holding an
                // icon slot and a name, with size_1 margins above and below.
                tagsLayout.removeAllViews();
                if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {
                    tagsLayout.setVisibility(View.VISIBLE);
                    int index = 0;
                    for (DCTagModel tag : restaurant.getTags()) {
                        LinearLayout layout = new LinearLayout(getContext());
                        layout.setOrientation(LinearLayout.HORIZONTAL);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0,
                                getResources().getDimensionPixelSize(R.dimen.size_1),
                                0,
                                getResources().getDimensionPixelSize(R.dimen.size_1));
                        layout.setLayoutParams(params);

                        if (layout.getParent() != null) {
                            ((ViewGroup) layout.getParent()).removeView(layout);
                        }
                        tagsLayout.addView(layout);

                        ImageView imageView = new ImageView(getContext());
                        // The icon loads only when a URL is present, but the row always gets the
                        // image view, so the name still starts after the icon slot.
                        if (tag.getIconUrl() != null) {
                            Picasso.get()
                                    .load(tag.getIconUrl())
                                    .resize(getResources().getDimensionPixelSize(R.dimen.size_12),
                                            getResources().getDimensionPixelSize(R.dimen.size_12))
                                    .centerInside()
                                    .into(imageView);
                        }
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        imageParams.setMargins(0,
                                0,
                                getResources().getDimensionPixelSize(R.dimen.size_5),
                                0);
                        imageParams.gravity = Gravity.CENTER_VERTICAL;

                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setLayoutParams(imageParams);
                        if (imageView.getParent() != null) {
                            ((ViewGroup) imageView.getParent()).removeView(imageView);
                        }
                        layout.addView(imageView);
                        imageView.getLayoutParams().width =
                                getResources().getDimensionPixelSize(R.dimen.size_15);
                        imageView.getLayoutParams().height =
                                getResources().getDimensionPixelSize(R.dimen.size_15);

                        TextView textView = new TextView(getContext());
                        textView.setText(tag.getName());
                        Typeface notoSansRegular = ResourcesCompat
                                .getFont(getContext(), R.font.notosans_regular);
                        textView.setTypeface(notoSansRegular);
                        textView.setTextSize(11);
                        textView.setTextColor(getResources().getColor(R.color.colorDarkGreyWhite));

                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        textParams.gravity = Gravity.CENTER_VERTICAL;
                        textParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.size_8));

                        textView.setLayoutParams(textParams);
                        // The name's width is the screen width minus size_180, so long names wrap
                        // within that width.
                        textView.getLayoutParams().width =
                                getResources().getDisplayMetrics().widthPixels -
                                        getResources().getDimensionPixelSize(R.dimen.size_180);
                        if (textView.getParent() != null) {
                            ((ViewGroup) textView.getParent()).removeView(textView);
                        }
                        layout.addView(textView);

                        // With more than three tags, rows from the fourth onward start hidden, and
                        // the third row gets a dropdown icon and a toggle listener. For example,
                        // with 5 tags, rows 0 to 2 are shown and rows 3 and 4 are GONE.
                        if (restaurant.getTags().size() > 3) {
                            if (index == 2) { // Add the dropdown icon
                                ImageView dropdownIcon = new ImageView(getContext());

                                LinearLayout.LayoutParams dropdownIconParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                dropdownIconParams.gravity = Gravity.CENTER;

                                dropdownIcon.setLayoutParams(dropdownIconParams);
                                if (dropdownIcon.getParent() != null) {
                                    ((ViewGroup) dropdownIcon.getParent()).removeView(dropdownIcon);
                                }
                                layout.addView(dropdownIcon);
                                dropdownIcon.getLayoutParams().width =
                                        getResources().getDimensionPixelSize(R.dimen.size_10);
                                dropdownIcon.getLayoutParams().height =
                                        getResources().getDimensionPixelSize(R.dimen.size_10);
                                // This tag lets the click handler find the icon with
                                // findViewWithTag inside a row.
                                dropdownIcon.setTag(TAG + "position");
                                dropdownIcon.setImageResource(R.drawable.ic_dropdown);

                                dropdownIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                // Set onClickListener to handle dropdown functionality
                                layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The toggle state is the clicked row's own tag, where
                                        // null means collapsed. Expanding sets rows 2 and later
                                        // VISIBLE and turns the icon 180 degrees. Collapsing hides
                                        // those rows, but the row that holds the icon is forced
                                        // back to VISIBLE and its icon reset to 0. With 5 tags, a
                                        // first tap shows rows 3 and 4, and a second tap hides
                                        // them again.
                                        for (int i = 2; i < tagsLayout.getChildCount(); i++) { // Start from index 2
                                            View child = tagsLayout.getChildAt(i);
                                            child.setVisibility(v.getTag() == null ? View.VISIBLE : View.GONE);
                                            ImageView dropdownIcon = child.findViewWithTag(TAG + "position");

                                            if (dropdownIcon != null) {
                                                child.setVisibility(View.VISIBLE);
                                                dropdownIcon.setRotation(v.getTag() == null ? 180 : 0); // Rotate the icon
                                            }
                                        }

                                        // The state is flipped only after the loop, because the
                                        // loop reads the old tag.
                                        if (v.getTag() == null) {
                                            v.setTag(TAG + "_layoutposition");
                                        } else {
                                            v.setTag(null);
                                        }
                                    }
                                });
                            }

                            // Initially hide the layouts from the fourth one onwards
                            if (index >= 3) {
                                // For example, with 4 tags only the last row (index 3) is hidden
                                // here.
                                layout.setVisibility(View.GONE);
                            }
                        }

                        index++;
                    }
                } else {
                    tagsLayout.setVisibility(View.GONE);
                }

                // Tapping the restaurant card opens the restaurant screen; showRestaurantScreen
                // ignores null or zero ids.
                restaurantInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRestaurantScreen(restaurant.getId());
                    }
                });

                // The copy icon puts the address on the clipboard as plain text and confirms with
                // a long toast; nothing happens if the clipboard service is unavailable.
                if (restaurant.getAddress() != null && !restaurant.getAddress().isEmpty()) {
                    addressLayout.setVisibility(View.VISIBLE);
                    addressTextView.setText(restaurant.getAddress());
                    addressCopyImageView.setClickable(true);
                    addressCopyImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardManager clipboard = (ClipboardManager) getContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            if (clipboard != null) {
                                ClipData clip = ClipData.newPlainText("copy address", restaurant.getAddress());
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(getContext(), getString(R.string.reservation_address_copied),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    addressLayout.setVisibility(View.GONE);
                }

                // Same copy behavior for the phone number, with its own clip label and toast text.
                if (restaurant.getPhone() != null && !restaurant.getPhone().isEmpty()) {
                    phoneNumberLayout.setVisibility(View.VISIBLE);
                    phoneNumberTextView.setText(restaurant.getPhone());
                    phoneNumberCopyImageView.setClickable(true);
                    phoneNumberCopyImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardManager clipboard = (ClipboardManager) getContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            if (clipboard != null) {
                                ClipData clip = ClipData.newPlainText("copy phone number", restaurant.getPhone());
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(getContext(), getString(R.string.reservation_phone_copied),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    phoneNumberLayout.setVisibility(View.GONE);
                }
            } else {
                restaurantInfoLayout.setVisibility(View.GONE);
            }

            //Cancel button
            if (booking.getCanCancel() != null && booking.getCanCancel() == true) {
                // Shown only when canCancel is true, so a null flag counts as false; a tap asks
                // for confirmation before anything is sent.
                cancelButtonCardView.setVisibility(View.VISIBLE);
                cancelButtonCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelDialog();
                    }
                });
            } else {
                cancelButtonCardView.setVisibility(View.GONE);
            }

            //Action button
            reviewIconImageView.setVisibility(View.GONE);
            // The icon is hidden and the card shown before the chain below. Exactly one branch
            // runs, checked in the order review, modify, appeal, payment details, and the card is
            // hidden if none matches. For example, a no-show booking that can still be reviewed
            // shows Review, not Appeal.
            actionButtonCardView.setVisibility(View.VISIBLE);

            if (booking.getCanReview() != null && booking.getCanReview() == true) {
                reviewIconImageView.setVisibility(View.VISIBLE);
                // Review shows the review icon and uses the book-now background with white text.
                actionButton.setText(R.string.restaurant_review);
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                actionButtonLayout.setBackground(AppCompatResources.getDrawable(
                        getContext(), R.drawable.shape_book_now_button_background));
                // The card takes the clicks; each branch sets a new listener, since bindData may
                // run again after the booking changes.
                actionButtonCardView.setClickable(true);
                actionButtonCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCreateReviewScreen();
                    }
                });
            } else if (booking.getCanUpdate() != null && booking.getCanUpdate() == true) {
                // Modify uses the same styling as Review but shows no icon, and a tap opens
                // editReservation.
                actionButton.setText(R.string.button_modify);
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                actionButtonLayout.setBackground(AppCompatResources.getDrawable(
                        getContext(), R.drawable.shape_book_now_button_background));
                actionButtonCardView.setClickable(true);
                actionButtonCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editReservation();
                    }
                });
            } else if (booking.getStatus() != null && (
                    booking.getStatus().toLowerCase().equals("no_show") ||
                            booking.getStatus().toLowerCase().equals("partial_noshow"))) {
                // No-show and partial no-show statuses, compared in lower case, offer an appeal.
                // The white tint is applied to the layout's current background, which must be a
                // GradientDrawable or the cast throws.
                actionButton.setText(R.string.button_appeal);
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack33));
                GradientDrawable background = (GradientDrawable) actionButtonLayout.getBackground();
                if (background != null) {
                    background.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite),
                            PorterDuff.Mode.SRC_ATOP);
                }
                actionButtonCardView.setClickable(true);
                actionButtonCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showAppealScreen();
                    }
                });
            } else if (booking.getPayment() != null && booking.getStatus() != null &&
                    booking.getStatus().toLowerCase().equals("cancelled")) {
                // Payment details are offered only for a cancelled booking that has a payment; the
                // status is compared in lower case, so "CANCELLED" also matches.
                actionButton.setText(R.string.button_details);
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack33));
                GradientDrawable background = (GradientDrawable) actionButtonLayout.getBackground();
                if (background != null) {
                    background.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite),
                            PorterDuff.Mode.SRC_ATOP);
                }
                actionButtonCardView.setClickable(true);
                actionButtonCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPaymentStatusScreen();
                    }
                });
            } else {
                actionButtonCardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a geo: URI for the bound marker position in any installed maps app, and needs latLng
     * to have been set by bindData. Locale.ENGLISH keeps a dot as the decimal separator; for
     * example, 1.5 and 2.25 give "geo:1.500000,2.250000".
     */
    private void showMapsPopup() {
        if (getContext() == null) {
            return;
        }
        //Maps
        final String url = String.format(Locale.ENGLISH, "geo:%f,%f",
                latLng.latitude, latLng.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starts the intent only if at least one activity resolves it, so on devices without a
        // maps app nothing happens.
        boolean isIntentSafe = getContext().getPackageManager().queryIntentActivities(
                intent, 0).size() > 0;
        if (isIntentSafe) {
            startActivity(intent);
        }
    }

    /**
     * Copies the booking into a booking request and opens the make-reservation screen with it. A
     * deal booking goes through the deal flow. Otherwise, a restaurant booking with a project goes
     * through the event flow and one without a project through the restaurant flow. With neither a
     * deal nor a restaurant, nothing is opened. Date and time parse failures are only printed,
     * leaving those request fields unset.
     */
    public void editReservation() {
        DCBookingRequestModel livePunchBookingRequestModel = new DCBookingRequestModel();

        if (booking != null) {
            if (booking.getReservationDate() != null) {
                Date date;
                // The date part must be yyyy-MM-dd and is parsed in the device's time zone.
                DateFormat old = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = old.parse(booking.getReservationDate());
                    livePunchBookingRequestModel.setDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (booking.getReservationTime() != null) {
                Date time;
                // The time must carry milliseconds and a numeric offset such as +0800. It is sent
                // as "HH:mm" in that same offset, whatever the device's time zone.
                DateFormat old = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                DateFormat new_ = new SimpleDateFormat("HH:mm");
                try {
                    time = old.parse(booking.getReservationTime());
                    // The last five characters of the value are taken as the offset; for example,
                    // "+0800" becomes zone "GMT+0800", so a time part of 18:30 at +0800 formats
                    // back as "18:30".
                    new_.setTimeZone(TimeZone.getTimeZone("GMT" + booking.getReservationTime()
                            .substring(booking.getReservationTime().length() - 5)));
                    livePunchBookingRequestModel.setTime(new_.format(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The remaining fields are copied only when present, so the request keeps its defaults
            // otherwise.
            if (booking.getId() != null) {
                livePunchBookingRequestModel.setId(booking.getId());
            }
            if (booking.getReservationCode() != null) {
                livePunchBookingRequestModel.setReservationCode(booking.getReservationCode());
            }
            if (booking.getReservationSeats() != null) {
                livePunchBookingRequestModel.setSeats(booking.getReservationSeats());
            }
            if (booking.getReservationComment() != null) {
                livePunchBookingRequestModel.setComment(booking.getReservationComment());
            }
            if (booking.getOffPeakId() != null) {
                livePunchBookingRequestModel.setOffPeakId(booking.getOffPeakId());
            }
            if (booking.getDeal() != null) {
                livePunchBookingRequestModel.setDealId(booking.getDeal().getId());
            }
            if (booking.getChannel() != null) {
                livePunchBookingRequestModel.setChannelName(booking.getChannel());
            }
            if (booking.getLoyaltyProgramBenefits() != null) {
                livePunchBookingRequestModel.setBenefits(booking.getLoyaltyProgramBenefits());
            }
        }

        // A deal takes precedence over a restaurant, and the parent type falls back to
        // listReservations when none was given.
        if (booking.getDeal() != null) {
            replaceFragment(DCMakeReservationFragment.getInstance(
                    DCReservationObjectType.deal,
                    DCDealModel.init(booking.getDeal()),
                    null, null,
                    livePunchBookingRequestModel, parentType != null ?
                            parentType : DCReservationDetailViewParentType.listReservations),
                    true);
        } else if (booking.getRestaurant() != null) {
            DCMakeReservationFragment fragment;
            // A project turns the booking into an event reservation: a new event model carries the
            // project with type "event", and the project is also set on the request.
            if (booking.getProject() != null) {
                DCEventModel eventModel = new DCEventModel();
                eventModel.setProject(booking.getProject());
                eventModel.setEventType("event");

                livePunchBookingRequestModel.setProject(booking.getProject());

                fragment = DCMakeReservationFragment.getInstance(
                        DCReservationObjectType.event, null, booking.getRestaurant(),
                        eventModel, livePunchBookingRequestModel,
                        parentType != null ?
                                parentType : DCReservationDetailViewParentType.listReservations);
            } else {
                fragment = DCMakeReservationFragment.getInstance(
                        DCReservationObjectType.restaurant, null, booking.getRestaurant(),
                        null, livePunchBookingRequestModel,
                        parentType != null ?
                                parentType : DCReservationDetailViewParentType.listReservations);
            }
            replaceFragment(fragment, true);
        }
    }

    /**
     * Picks the prepaid cancellation message when the booking has a payment. Of the two dialog
     * callbacks, only onCancel acts, by starting cancelReservation; onConfirm leaves the booking
     * as it is.
     */
    private void showCancelDialog() {
        if (getContext() == null && !isAdded()) {
            return;
        }

        if (booking == null) {
            return;
        }

        Integer message = R.string.reservation_cancel_message;
        if (booking.getPayment() != null) {
            message = R.string.reservation_cancel_prepay_message;
        }
        showConfirmDialog(getContext(), getString(message), null,
                getString(R.string.button_never_mind), getString(R.string.button_cancel),
                true, new ActionCallback2() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        cancelReservation();
                    }
                });
    }

    /**
     * Opens the appeal screen only for a booking with a non-zero id and a formatted date; the
     * formatted date is passed as reservationName.
     */
    private void showAppealScreen() {
        if (booking != null && booking.getId() != 0
                && booking.getFormattedDate() != null) {
            DCAppealFragment appealFragment = new DCAppealFragment();
            appealFragment.appealId = booking.getId();
            appealFragment.reservationName = booking.getFormattedDate();
            replaceFragment(appealFragment, true);
        }
    }

    /**
     * Hands the booking's payment to a new payment status screen; nothing happens without a
     * payment.
     */
    private void showPaymentStatusScreen() {
        if (booking.getPayment() != null) {
            DCPaymentStatusFragment paymentFragment = new DCPaymentStatusFragment();
            paymentFragment.payment = booking.getPayment();
            replaceFragment(paymentFragment, true);
        }
    }

    /**
     * Edits the booking's existing review if it has one. Otherwise it starts a new review whose
     * source is this booking's restaurant and whose book id is this booking's id, the id the
     * reviewCreated handler compares against. Without an existing review, the booking must have a
     * restaurant.
     */
    private void showCreateReviewScreen() {
        DCReviewModel review = booking.getReview();

        if (review == null) {
            review = new DCReviewModel();
            DCSourceModel source = new DCSourceModel();
            source.setId(booking.getRestaurant().getId());
            source.setType(ShareTargetType.restaurant);
            review.setSource(source);
            review.setBookId(booking.getId());
        }
        replaceFragment(DCCreateReviewFragment.newInstance(review, ScreenType.bookingDetail), true);
    }

    /**
     * Null or zero deal ids are ignored, so a deal card without an id does nothing when tapped.
     */
    private void showDealScreen(Integer id) {
        if (id != null && id != 0) {
            replaceFragment(DCDealFragment.newInstance(id), true);
        }
    }

    /**
     * Null or zero restaurant ids are ignored, so the restaurant card then does nothing when
     * tapped.
     */
    private void showRestaurantScreen(Integer restaurantId) {
        if (restaurantId != null && restaurantId != 0) {
            replaceFragment(DCRestaurantFragment.newInstance(restaurantId), true);
        }
    }

    /**
     * Sends the cancel request only when both the id and the reservation code are present. A
     * response with status false shows the server's message, if any. A success that returns a
     * reservation replaces the booking, rebinds, announces bookingCancelled on the shared bus and,
     * for a paid booking, opens the payment status screen. Network failures are only logged.
     */
    private void cancelReservation() {
        if (booking != null && booking.getId() != null &&
                booking.getReservationCode() != null) {
            apiClient.cancelBooking(booking.getId(), booking.getReservationCode(),
                    new DCResponseCallback<DCCancelBookingResponseModel>() {
                        @Override
                        public void onSuccess(DCCancelBookingResponseModel responseModel) {
                            // The reply may arrive after the user has left the screen, when views
                            // and getContext can no longer be used.
                            if (!isAdded()) {
                                return;
                            }
                            if (responseModel == null || !responseModel.getStatus()) {
                                if (responseModel != null && responseModel.getMessage() != null) {
                                    Toast.makeText(getContext(), responseModel.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                            // A successful reply without a reservation leaves the screen
                            // unchanged.
                            if (responseModel.getReservation() != null) {
                                booking = responseModel.getReservation();

                                bindData();

                                DCEventBusLiveDataModel liveDataModel = new DCEventBusLiveDataModel();
                                liveDataModel.setType(BusEvent.bookingCancelled);
                                liveDataModel.setData(responseModel.getReservation());
                                // Posted after rebinding; this screen's own observer ignores
                                // bookingCancelled, so it does not bind a second time.
                                eventBus.setEventBusValue(liveDataModel);

                                if (responseModel.getReservation().getPayment() != null) {
                                    showPaymentStatusScreen();
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            Log.e(TAG, errorMessage);
                        }
                    });
        }
    }
}
