/*
 * Shows one event's detail screen and loads its data in a fixed chain. onLoadData fetches booking
 * info, then the event's open state, then (for members with a level) member detail, and finally
 * shortcuts, content blocks, filter counts and ranking status. Each step that finishes calls
 * setEventInformation, which builds one RecyclerView adapter or refreshes it with whatever has
 * arrived so far. Taps from the adapter, the shortcuts view and the search callback log an
 * analytics event and then replace this fragment with another screen. Logged-out users are sent to
 * login after their intent is saved in DCShared, and onResume replays that intent. Content and
 * shortcut links are resolved through a fragment-scoped deep-link view model and then handed to an
 * activity-scoped one.
 */
package asia.diningcity.android.fragments.events;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.DCEventDetailAdapter;
import asia.diningcity.android.callbacks.DCEventAccessCodesCallback;
import asia.diningcity.android.callbacks.DCEventBookingInfoCallback;
import asia.diningcity.android.callbacks.DCEventOpenStateCallback;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsViewListener;
import asia.diningcity.android.fragments.me.DCReservationsFragment;
import asia.diningcity.android.fragments.vouchers.DCVouchersFragment;
import app.enums.AccessCategory;
import asia.diningcity.android.global.DCEventNameType;
import app.enums.CampaignStatus;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCEventAccessModel;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.model.DCEventFilterCollectionModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.rest.ApiClientSpecialRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.utilities.DCEventServiceManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCLocationManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.viewmodels.DCDeepLinkRepository;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCUpdateCityViewModel;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Most fields below are filled by asynchronous callbacks that finish in no fixed order. Because of
 * that, eventContents, shortcuts, eventDetail or accessCodes may still be null whenever
 * setEventInformation or a click handler reads them.
 */
public class DCEventFragment extends DCEventBaseFragment implements DCEventDetailAdapter.DCEventDetailListener, DCEventSearchFragment.SearchCallback, DCShortcutsViewListener {

    /**
     * Obtained from the activity's ViewModelProvider, so any fragment in the same activity that
     * posts a new region reaches this screen's observer.
     */
    private DCUpdateCityViewModel updateCityViewModel;
    /**
     * Bound to the week base URL. The requests in this class go through apiClientRx and
     * disposable, which come from the base fragment, not through this client.
     */
    ApiClientSpecialRx apiClientSpecialRx;
    /**
     * Kept across view destruction so the same inflated hierarchy, adapter and loaded state are
     * reused when the fragment comes back from the back stack.
     */
    View rootView;
    /**
     * Event project id, set only by getInstance. While it is null, onLoadData, getEvent,
     * getShortcuts and getAccessCodeList all return without sending a request.
     */
    String project;
    /**
     * Null until checkEventPrebookingState returns a model. Until then most handlers,
     * setEventInformation and updateTheme return early, and the search box ignores taps.
     */
    DCEventModel event;
    Toolbar toolbar;
    TextView restaurantCountsTextView;
    RelativeLayout searchViewContainer;
    LinearLayout searchViewLayout;
    CFTextView searchPlaceholderTextView;
    RecyclerView recyclerView;
    DCEventDetailAdapter adapter;
    /**
     * Set by getEventBookingInfo. If its action is preBooking, getEvent asks the service manager
     * for the booking-list variant of the open-state check.
     */
    DCEventBookingInfoModel eventBookingInfo;
    List<DCEventContentModel> eventContents;
    /**
     * Created empty by getAccessCodeList and then cleared and refilled in place on each response.
     * The preBooking branch of onPreBookingButtonClicked does nothing while this is still null.
     */
    List<DCAccessCodeModel> accessCodes;
    /**
     * Becomes true as soon as getEventStatusRx emits a value, and is then passed to the adapter.
     * An error response leaves it unchanged.
     */
    Boolean showRanking = false;
    /**
     * Member-specific detail from getMemberEventDetailRx. It is requested only when a logged-in
     * user has a level, so for guests it stays null when handed to the adapter.
     */
    DCAccessCodeModel eventDetail;
    List<DCShortcutModel> shortcuts;
    /**
     * Worked out in setEventInformation from the event's needBooking and needVoucher flags. It
     * picks the placeholder text and the restaurant-count suffix, and it is passed to every
     * restaurant list fragment opened here.
     */
    DCEventVoucherBookingType voucherBookingType;
    private DCLocalDeepLinkViewModel localDeepLinkViewModel;
    private DCSharedDeepLinkViewModel sharedDeepLinkViewModel;
    private DCDeepLinkRepository repository;
    /**
     * Index of the content block tapped last, or -1 if none. onResume replays
     * onEventContentSelected with it after login; -1 fails the bounds check there, so nothing
     * happens.
     */
    int selectedContentBlockIndex = -1;
    /**
     * Handed to the deep-link repository when the view is first built. onStop only clears it,
     * which cancels pending requests but keeps the container usable. onResume creates a new one
     * only if this one has been disposed.
     */
    private CompositeDisposable deeplinkDisposable = new CompositeDisposable();
    /**
     * Used as the log tag and passed as the source name to the access list and access entry
     * fragments.
     */
    final String TAG;

    public DCEventFragment() {
        TAG = "DCEventFragment";
    }

    /**
     * Stores id straight into the project field; every request this fragment makes keys off that
     * value.
     */
    public static DCEventFragment getInstance(String id) {
        DCEventFragment fragment = new DCEventFragment();
        fragment.project = id;
        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation runs first for its side effects; its returned view is not used,
        // because this fragment supplies its own rootView.
        super.createContentView(inflater, container, savedInstanceState);

        // Only the first call inflates the view, binds the widgets, creates the view models and
        // starts loading. Later calls reuse the kept view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back arrow does nothing at first. onStart installs the real popFragment listener
            // one second later.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");

            searchViewContainer = rootView.findViewById(R.id.searchViewContainer);
            // Opens the search screen for the event's project, with this fragment as its
            // SearchCallback. Taps made before the event has loaded are ignored, because the
            // project comes from event.
            searchViewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (event == null) {
                        return;
                    }

                    DCEventSearchFragment fragment = DCEventSearchFragment.getInstance(event.getProject(), null, DCEventFragment.this);
                    replaceFragment(fragment, false);
                }
            });
            searchViewLayout = rootView.findViewById(R.id.searchViewLayout);
            // The rounded white shape is recoloured with SRC_ATOP. This replaces its fill with
            // grey in dark mode or white otherwise, while the corner shape is kept.
            GradientDrawable drawable = (GradientDrawable) AppCompatResources.getDrawable(getContext(), R.drawable.shape_white_round_4);
            if (drawable != null) {
                if (isDarkMode()) {
                    drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGrey5D), PorterDuff.Mode.SRC_ATOP);
                }
                else {
                    drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                searchViewLayout.setBackground(drawable);
            }
            restaurantCountsTextView = rootView.findViewById(R.id.restaurantCountsTextView);
            searchPlaceholderTextView = rootView.findViewById(R.id.searchPlaceholderTextView);
            recyclerView = rootView.findViewById(R.id.recyclerView);

            apiClientSpecialRx = ApiClientSpecialRx.getInstance(getContext(), ApiClientSpecialRx.DCSpecialBaseUrl.week.id());

            // The repository gets deeplinkDisposable, so stopping the fragment also cancels its
            // in-flight deep-link requests.
            repository = new DCDeepLinkRepository(DCShared.app, deeplinkDisposable);
            // The shared model is scoped to the activity, so resolved deep links are visible
            // outside this fragment. The local model is scoped to this fragment and does the
            // resolving for taps made here.
            sharedDeepLinkViewModel = new ViewModelProvider(requireActivity(), new DCSharedDeepLinkViewModelFactory(repository)).get(DCSharedDeepLinkViewModel.class);
            localDeepLinkViewModel = new ViewModelProvider(this, new DCLocalDeepLinkViewModelFactory(repository)).get(DCLocalDeepLinkViewModel.class);
            updateCityViewModel = new ViewModelProvider(requireActivity()).get(DCUpdateCityViewModel.class);

            // Starts the loading chain only for a newly inflated view. A reused view is refreshed
            // from onResume instead.
            onLoadData();
        }
        else {
            // A View can have only one parent. The kept rootView has to leave its old container
            // before the framework adds it again, or addView throws IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        // Observers are registered again each time createContentView runs, tied to the current
        // view lifecycle, so they are removed with the view. LiveData hands its latest value to a
        // newly registered observer, so a deep link still held in the shared model reaches
        // handleDeeplink again.
        sharedDeepLinkViewModel.getDeepLinkLiveData().observe(getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            @Override
            public void onChanged(DCDeepLinkDataModel dataModel) {
                Log.d(TAG, "sharedDeepLinkViewModel - getDeepLinkLiveData - called");
                if (dataModel == null) {
                    return;
                }

                handleDeeplink(dataModel);
                Log.d(TAG, "sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
            }
        });

        // A link resolved for a tap on this screen is first published to the activity-scoped model
        // and then handled here.
        localDeepLinkViewModel.getDeepLinkLiveData().observe(getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            @Override
            public void onChanged(DCDeepLinkDataModel deepLinkDataModel) {
                Log.d(TAG, "localDeepLinkViewModel - getDeepLinkLiveData - called");
                if (deepLinkDataModel == null) {
                    return;
                }

                sharedDeepLinkViewModel.setBrowseDeepLinkLiveData(deepLinkDataModel);
                handleDeeplink(deepLinkDataModel);
                Log.d(TAG, "localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
            }
        });
        // Receives the web URL when a link resolves to one. It is opened with ACTION_VIEW, and
        // failures such as no matching activity are only logged. The HUD shown at tap time is
        // dismissed in both branches, so an empty result also ends the spinner.
        localDeepLinkViewModel.getWebLinkLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String link) {
                Log.d(TAG, "localDeepLinkViewModel - getWebLinkLiveData - called");

                if (link != null && !link.isEmpty()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }

                    dismissDeeplinkHud();
                    Log.d(TAG, "localDeepLinkViewModel - getWebLinkLiveData - proceeded");
                }
                else {
                    dismissDeeplinkHud();
                }
            }
        });

        // A region change stores the new region globally and reruns the whole chain from booking
        // info. That refreshes content and filters, which read the region from preferences, and
        // shortcuts, which read DCShared.currentRegion.
        updateCityViewModel.getUpdateCityLiveData().observe(getViewLifecycleOwner(), new Observer<DCRegionModel>() {
            @Override
            public void onChanged(DCRegionModel currentRegion) {
                if (currentRegion == null) {
                    return;
                }

                DCShared.currentRegion = currentRegion;
                onLoadData();
            }
        });

        // Asks for a fresh location every time the content view is created or reused.
        DCLocationManager.requestUpdateLocation(getActivity());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recreates the container only after it has been disposed. The clear() in onStop leaves it
        // undisposed, so it normally stays the same object.
        if (deeplinkDisposable == null || deeplinkDisposable.isDisposed()) {
            deeplinkDisposable = new CompositeDisposable();
        }

        // Always records the screen. It then records a screen-view event that includes the project
        // when one is known, and a plain screen-view event otherwise.
        DCMatomoRepository.getRepository().trackScreen("DCEventFragment", DCEventNameType.screenEventDetail.id());
        if (project != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.screenView.id(),
                    String.format("project: %s", project)
            );
        }
        else {
            DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenEventDetail.id());
        }

        updateTheme();
        hideMainTabBar();

        // After login, DCShared.previousFragment is this fragment if a handler here saved the app
        // status. targetFragment names the action to replay. For example, a logged-out tap on
        // vouchers saves DCVouchersFragment, and this branch calls onVouchersButtonClicked again,
        // which now proceeds and clears the saved status.
        if (DCShared.currentUser != null && DCShared.previousFragment != null && DCShared.previousFragment.equals(this)) {

            if (DCShared.targetFragment != null) {

                if (DCShared.targetFragment.equals(DCReservationsFragment.class)) {
                    onBookingsButtonClicked();
                }
                else if (DCShared.targetFragment.equals(DCEventFragment.class)) {
                    // onPreBookingButtonClicked saves this fragment's own class as the target, so
                    // after login the data is reloaded instead of the tap being repeated.
                    onLoadData();
                }
                else if (DCShared.targetFragment.equals(DCVouchersFragment.class)) {
                    onVouchersButtonClicked();
                }
                else if (DCShared.targetFragment.equals(DCEventAccessFragment.class)) {
                    // Reopens the content block tapped before login, using the saved index.
                    onEventContentSelected(selectedContentBlockIndex);
                }
            }
        }
        else {
            // A non-null adapter means setEventInformation has run at least once. Without this
            // check, the first resume after creation would send a second request next to the one
            // started in createContentView.
            if (adapter != null) {
                onLoadData();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Posted to the main looper with a 1000 ms delay. When it runs, it installs the back-arrow
        // listener and dismisses the HUD. The null check on toolbar covers a run that happens
        // after the view is gone.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                // Pops only while the fragment is attached to an activity.
                                popFragment();
                            }
                        }
                    });
                }
                dismissHud();
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();

        // clear() cancels pending deep-link work when the screen leaves the foreground, while
        // leaving the container reusable for onResume.
        if (deeplinkDisposable != null && !deeplinkDisposable.isDisposed()) {
            deeplinkDisposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the kept view from its container so the next createContentView can attach it
        // again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        // Every load starts from booking info, which then triggers getEvent and the requests that
        // follow it.
        if (project != null) {
            getEventBookingInfo(project);
        }
    }

    @Override
    public void onRankingButtonClicked() {
        // The analytics event is sent only when the project is known. Navigation happens either
        // way.
        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapRanking.id(),
                    String.format("project: %s", event.getProject())
            );
        }

        // Uses the project field rather than event.getProject(), so this works even before the
        // event has loaded.
        DCEventRankingFragment fragment = DCEventRankingFragment.getInstance(project);
        replaceFragment(fragment, true);
    }

    @Override
    public void onRestaurantsButtonClicked() {
        // Returns when the fragment is detached or the event hasn't loaded, since the list screen
        // needs the event model.
        if (getContext() == null || event == null) {
            return;
        }

        // The label here is the raw project id. The listing handler below formats the same action
        // as "project: <id>".
        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapListing.id(),
                    event.getProject()
            );
        }

        // Opens the collection-type list with the current voucherBookingType. The last argument is
        // the search query: it is null here and carries the typed text in onQueryTextChanged.
        DCEventRestaurantsListFragment fragment = DCEventRestaurantsListFragment.getInstance(
                DCEventRestaurantsListFragment.DCEventRestaurantsScreenType.collection,
                voucherBookingType,
                event,
                "",
                null,
                null
        );

        replaceFragment(fragment, true);
    }

    @Override
    public void onMapButtonClicked() {
        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapMapListing.id(),
                    String.format("project: %s", event.getProject())
            );
        }

        // The map screen receives the event (possibly null here), an empty string and this
        // screen's name as its source.
        DCEventRestaurantsMapFragment fragment = DCEventRestaurantsMapFragment.getInstance(event, "", "DCEventFragment");
        replaceFragment(fragment, true);
    }

    @Override
    public void onBookingsButtonClicked() {
        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapEventBookings.id(),
                    String.format("project: %s", event.getProject())
            );
        }

        // A logged-out user: saves this fragment as previous and DCReservationsFragment as the
        // target, then requests login. onResume replays this handler once the user has logged in.
        if (DCShared.currentUser == null) {
            DCShared.saveCurrentAppStatus(MainActivity.class, this, null, DCReservationsFragment.class);
            navigationRequest.setNeedLogin();
            return;
        }

        // Clears the saved status so a later onResume doesn't replay this action.
        DCShared.saveCurrentAppStatus(null, null, null, null);

        DCReservationsFragment fragment = DCReservationsFragment.getInstance(true, event.getProject());
        // Pushed under the tag "DCReservationsFragment", filtered to this event's project.
        replaceFragment(fragment, "DCReservationsFragment", true);
    }

    @Override
    public void onPartnersButtonClicked() {
        // Partners can't open until the event has loaded, because the sponsors screen needs its
        // project id.
        if (event == null) {
            return;
        }

        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapEventPartners.id(),
                    String.format("project: %s", event.getProject())
            );
        }

        DCEventSponsorsFragment fragment = DCEventSponsorsFragment.getInstance(event.getProject());
        replaceFragment(fragment, true);
    }

    @Override
    public void onPreBookingButtonClicked(CampaignStatus type) {
        // Returns when detached. The analytics event is logged before the login check, so
        // logged-out taps are still counted.
        if (getContext() == null) {
            return;
        }

        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapMainContentBlock.id(),
                    String.format("project: %s", event.getProject())
            );
        }

        if (DCShared.currentUser == null) {
            // Saves this fragment's own class as the target, so after login onResume reloads the
            // data rather than repeating the tap.
            DCShared.saveCurrentAppStatus(MainActivity.class, this, null, DCEventFragment.class);
            navigationRequest.setNeedLogin();
            return;
        }

        // The status comes from the adapter. coming and ended only show a message, booking opens
        // the restaurant list, and preBooking checks access first.
        switch (type) {
            case coming:
                showAlert(getString(R.string.events_message_coming));
                break;

            case preBooking: {
                // Needs the event, the project and the access codes. accessCodes is null until
                // getAccessCodeList has run.
                if (event == null || project == null || accessCodes == null) {
                    return;
                }

                // A stored access entry for this project means access was already granted, for
                // example by checkAccessCodeValidation, so the list opens directly.
                if (DCPreferencesUtils.getEventAccess(getContext(), project) != null) {
                    if (event == null) {
                        return;
                    }

                    DCEventRestaurantsListFragment fragment = DCEventRestaurantsListFragment.getInstance(
                            DCEventRestaurantsListFragment.DCEventRestaurantsScreenType.collection,
                            voucherBookingType,
                            event,
                            "",
                            null,
                            null
                    );
                    replaceFragment(fragment, true);
                }
                else {
                    // More than one code: the user picks one in the access list. Exactly one code:
                    // if needAuth is explicitly false, it is validated with no user input; if
                    // needAuth is null or true, its entry screen opens. An empty list matches
                    // neither branch, so nothing happens.
                    if (accessCodes.size() > 1) {
                        DCEventAccessListFragment fragment = DCEventAccessListFragment.getInstance(project, type, TAG);
                        replaceFragment(fragment, true);
                    }
                    else if (!accessCodes.isEmpty()) {
                        if (accessCodes.get(0).getNeedAuth() != null && !accessCodes.get(0).getNeedAuth()) {
                            // On success this only stores access and shows a dialog. The user's
                            // next tap then takes the stored-access branch into the list.
                            checkAccessCodeValidation(accessCodes.get(0));
                        }
                        else {
                            DCEventAccessFragment fragment = DCEventAccessFragment.getInstance(project, accessCodes.get(0).getCode(), TAG);
                            replaceFragment(fragment, true);
                        }
                    }
                }
            }
            break;

            case booking: {
                if (event == null) {
                    return;
                }

                DCEventRestaurantsListFragment fragment = DCEventRestaurantsListFragment.getInstance(
                        DCEventRestaurantsListFragment.DCEventRestaurantsScreenType.collection,
                        voucherBookingType,
                        event,
                        "",
                        null,
                        null
                );
                replaceFragment(fragment, true);
            }
            break;

            case ended:
                showAlert(getString(R.string.events_message_ended));
                break;

            default:
                break;
        }
    }

    @Override
    public void onListingButtonClicked() {
        // Same navigation as onRestaurantsButtonClicked; only the analytics label format differs.
        if (getContext() == null || event == null) {
            return;
        }

        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapListing.id(),
                    String.format("project: %s", event.getProject())
            );
        }

        DCEventRestaurantsListFragment fragment = DCEventRestaurantsListFragment.getInstance(
                DCEventRestaurantsListFragment.DCEventRestaurantsScreenType.collection,
                voucherBookingType,
                event,
                "",
                null,
                null
        );

        replaceFragment(fragment, true);
    }

    @Override
    public void onVouchersButtonClicked() {
        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventDetail.id(),
                    DCEventNameType.tapEventVouchers.id(),
                    String.format("project: %s", event.getProject())
            );
        }

        // Logged out: saves DCVouchersFragment as the target and requests login, and onResume
        // replays this handler afterwards.
        if (DCShared.currentUser == null) {
            DCShared.saveCurrentAppStatus(MainActivity.class, this, null, DCVouchersFragment.class);
            navigationRequest.setNeedLogin();
            return;
        }

        DCShared.saveCurrentAppStatus(null, null, null, null);
        // Vouchers are loaded for the project field, not for the event model.
        DCVouchersFragment fragment = DCVouchersFragment.newInstance(project);
        replaceFragment(fragment, true);
    }

    @Override
    public void onEventContentSelected(int index) {
        // Out-of-range indexes are ignored, including the -1 default that onResume can replay.
        if (eventContents == null || eventContents.size() <= index || index < 0) {
            return;
        }

        selectedContentBlockIndex = index;
        DCEventContentModel contentBlock = eventContents.get(index);

        // Builds the analytics label from whatever is known. For example, project "abc" with block
        // id 7 gives "project: abc, id: 7". With no project it gives "id: 7", and with neither the
        // label is null.
        String parameters = null;

        if (event != null && event.getProject() != null) {
            parameters = "project: " + event.getProject();
        }

        if (contentBlock.getId() != null) {
            if (parameters == null) {
                parameters = String.format("id: %d", contentBlock.getId());
            }
            else {
                parameters = String.format("%s, id: %d", parameters, contentBlock.getId());
            }
        }

        DCMatomoRepository.getRepository().trackEvent(
                DCEventNameType.screenEventDetail.id(),
                DCEventNameType.tapContentBlock.id(),
                parameters
        );

        // Only a non-empty link shows the HUD and starts resolution. The result comes back through
        // the localDeepLinkViewModel observers, which dismiss the HUD.
        if (contentBlock.getLink() != null && !contentBlock.getLink().isEmpty()) {
            showHud(true);
            localDeepLinkViewModel.fetchDeepLinkData(contentBlock.getLink());
        }
    }

    @Override
    public void onQueryTextChanged(String queryText) {
        // Search text from DCEventSearchFragment opens the restaurant list filtered by that query.
        if (getContext() == null) {
            return;
        }

        DCEventRestaurantsListFragment fragment = DCEventRestaurantsListFragment.getInstance(
                DCEventRestaurantsListFragment.DCEventRestaurantsScreenType.collection,
                voucherBookingType,
                event,
                "",
                null,
                queryText
        );

        replaceFragment(fragment, true);
    }

    @Override
    public void onShortcutItemClicked(DCShortcutModel shortcut) {
        // Shortcuts without a links object are ignored entirely, with no analytics event.
        if (shortcut == null || shortcut.getLinks() == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        // Unlike content blocks, the project is used without a prefix. For example, project "abc"
        // with shortcut id 3 gives "abc, id: 3".
        String parameters = null;

        if (event != null && event.getProject() != null) {
            parameters =  event.getProject();
        }

        if (shortcut.getId() != null) {
            if (parameters == null) {
                parameters = String.format("id: %d", shortcut.getId());
            }
            else {
                parameters = String.format("%s, id: %d", parameters, shortcut.getId());
            }
        }

        DCMatomoRepository.getRepository().trackEvent(
                DCEventNameType.screenEventDetail.id(),
                DCEventNameType.tapEventShortcut.id(),
                parameters
        );

        // Only the Android link is used. A null Android link records the analytics event but opens
        // nothing.
        if (shortcut.getLinks().getAndroid() != null) {
            showHud(true);
            localDeepLinkViewModel.fetchDeepLinkData(shortcut.getLinks().getAndroid());
        }
    }

    /*
     ***********************************************************************************************
     ***********************************************************************************************
              -------------- Manage Service ---------------
     ***********************************************************************************************
     ***********************************************************************************************
     */
    private void getEvent() {
        // Returns when there is no project or the fragment is detached, so a late booking-info
        // callback sends no request.
        if (project == null || getContext() == null) {
            return;
        }

        // True only when booking info has arrived and its action is preBooking.
        boolean isShowingBookingList = eventBookingInfo != null && eventBookingInfo.getAction() == CampaignStatus.preBooking;

        // A null event from the service manager is ignored and any earlier event is kept. A
        // non-null event replaces it and re-themes the screen at once.
        DCEventServiceManager.shared.checkEventPrebookingState(getContext(), project, isShowingBookingList, new DCEventOpenStateCallback() {
            @Override
            public void onEventOpenStateChecked(DCEventModel theEvent) {
                if (theEvent == null) {
                    return;
                }

                event = theEvent;
                updateTheme();

                // Members with a level load their member detail first, and that request's
                // callbacks start the remaining requests. Everyone else renders now and starts
                // those requests directly.
                if (DCShared.currentUser != null && DCShared.currentUser.getLevel() != null && event.getProject() != null) {
                    getEventDetail();
                }
                else {
                    setEventInformation();

                    getShortcuts();
                    getContent();
                    getFilter();
                    getRanking();
                }

                // The access codes are fetched on both paths, separately from the render chain.
                getAccessCodeList();
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void getEventDetail() {
        if (DCShared.currentUser == null) {
            return;
        }

        // onNext only stores the detail. onError still renders and starts the follow-up requests,
        // so a failed member lookup doesn't block the rest of the screen.
        DisposableObserver<DCAccessCodeModel> observer = new DisposableObserver<DCAccessCodeModel>() {

            @Override
            public void onNext(DCAccessCodeModel accessModel) {
                eventDetail = accessModel;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                if (getContext() == null) {
                    return;
                }

                setEventInformation();

                getShortcuts();
                getContent();
                getFilter();
                getRanking();
            }

            @Override
            public void onComplete() {
                if (getContext() == null) {
                    return;
                }

                // When access for this project is stored locally, openAt is cleared on the
                // received detail before it is rendered.
                if (DCPreferencesUtils.getEventAccess(getContext(), event.getProject()) != null) {
                    eventDetail.setOpenAt(null);
                }

                setEventInformation();

                getShortcuts();
                getContent();
                getFilter();
                getRanking();
            }
        };

        // Runs on the IO scheduler and delivers results on the main thread. The observer is added
        // to the base fragment's disposable so it can be cancelled with the fragment.
        apiClientRx.getMemberEventDetailRx(DCShared.currentUser.getLevel(), event.getProject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposable.add(observer);
    }

    private void getEventBookingInfo(String project) {
        if (project == null) {
            return;
        }

        // The error string is ignored. A null result stops the chain, so the event and everything
        // after it are not loaded.
        DCEventServiceManager.shared.getEventBookingInfo(getContext(), project, new DCEventBookingInfoCallback() {
            @Override
            public void onGotEventBookingInfo(DCEventBookingInfoModel bookingInfo, String error) {
                if (bookingInfo == null) {
                    return;
                }

                eventBookingInfo = bookingInfo;
                // On the first load event is still null, so this call returns at once. On a reload
                // it pushes the new booking info into the existing adapter before the event is
                // fetched again.
                setEventInformation();
                getEvent();
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void getContent() {
        if (event == null || event.getProject() == null || getContext() == null) {
            return;
        }

        // The city keyword comes from the stored region and defaults to "shanghai" when no region
        // is stored. A stored region with a null keyword stops the request.
        DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
        String oCity = "shanghai";

        if (currentRegion != null) {
            oCity = currentRegion.getKeyword();
        }

        if (oCity == null) {
            return;
        }

        DisposableObserver<List<DCEventContentModel>> observer = new DisposableObserver<List<DCEventContentModel>>() {

            @Override
            public void onNext(@NonNull List<DCEventContentModel> eventContentModels) {
                // Replaces the whole list. An error only logs it, keeping the previous contents
                // and skipping the re-render.
                eventContents = eventContentModels;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Re-renders only while the fragment is still added, because setEventInformation
                // touches views and the activity.
                if (!isAdded()) {
                    return;
                }

                setEventInformation();
            }
        };

        apiClientRx.getEventContentsRx(oCity, event.getProject(), "event")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposable.add(observer);
    }

    @SuppressWarnings("ConstantConditions")
    private void getFilter() {
        if (event == null || event.getProject() == null || getContext() == null) {
            return;
        }

        // Uses the same region-keyword rule as getContent.
        DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
        String oCity = "shanghai";

        if (currentRegion != null) {
            oCity = currentRegion.getKeyword();
        }

        if (oCity == null) {
            return;
        }

        DisposableObserver<DCEventFilterCollectionModel> observer = new DisposableObserver<DCEventFilterCollectionModel>() {

            @Override
            public void onNext(@NonNull DCEventFilterCollectionModel filterCollection) {
                // The filter response only drives the count label, set here directly rather than
                // through the adapter. For example, 120 with booking type becomes 120 followed by
                // the "total restaurants" string. Voucher, both, or an unset type use the "total
                // venues" string.
                if (filterCollection == null || getContext() == null) {
                    return;
                }

                if (voucherBookingType == DCEventVoucherBookingType.booking) {
                    restaurantCountsTextView.setText(filterCollection.getRestaurantCount() + getString(R.string.events_total_restaurants));
                }
                else {
                    restaurantCountsTextView.setText(filterCollection.getRestaurantCount() + getString(R.string.events_total_venues));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        apiClientRx.getEventFilterRx(event.getProject(), oCity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposable.add(observer);
    }

    @SuppressWarnings("ConstantConditions")
    private void getRanking() {
        if (event == null || event.getProject() == null || getContext() == null) {
            return;
        }

        // Any emitted value turns ranking on. An error is swallowed, leaving showRanking as it was
        // and skipping the re-render.
        DisposableObserver<DCAccessCodeModel> observer = new DisposableObserver<DCAccessCodeModel>() {

            @Override
            public void onNext(@NonNull DCAccessCodeModel accessCodeModel) {
                showRanking = true;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
                if (!isAdded()) {
                    return;
                }

                setEventInformation();
            }
        };

        apiClientRx.getEventStatusRx(event.getProject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposable.add(observer);
    }

    private void getShortcuts() {
        if (getContext() == null) {
            return;
        }

        // Needs a region with a non-zero id in DCShared.currentRegion. This global is also updated
        // by the region observer.
        if (DCShared.currentRegion == null || DCShared.currentRegion.getId() == 0 || project == null) {
            return;
        }

        DisposableObserver<Pair<String, List<DCShortcutModel>>> observer = new DisposableObserver<Pair<String, List<DCShortcutModel>>>() {

            @Override
            public void onNext(Pair<String, List<DCShortcutModel>> shortcutsData) {
                // Only the list half of the pair is kept; the string half is not used.
                shortcuts = shortcutsData.second;
            }

            @Override
            public void onComplete() {
                if (!isAdded()) {
                    return;
                }

                setEventInformation();
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        apiClientRx.getShortcutsRx(DCShared.currentRegion.getId(), project, "event", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposable.add(observer);
    }

    private void getAccessCodeList() {
        if (project == null) {
            return;
        }

        // The list is created before the request, so onPreBookingButtonClicked sees an empty,
        // non-null list while the response is pending.
        if (accessCodes == null) {
            accessCodes = new ArrayList<>();
        }

        DCEventServiceManager.shared.getEventAccessCodes(getContext(), project, new DCEventAccessCodesCallback() {
            @Override
            public void onGotAccessCodesList(List<DCAccessCodeModel> accessModels, String error) {
                // The list is cleared on every response, error included. For example, an error
                // with null models leaves it empty, so a later preBooking tap does nothing.
                accessCodes.clear();

                if (accessModels != null) {
                    accessCodes.addAll(accessModels);
                }
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void setEventInformation() {
        if (getContext() == null || event == null) {
            return;
        }

        // Counts the enabled modes. needBooking alone gives booking, needVoucher alone gives
        // voucher, both give both. With neither flag set, the previous value is kept, which is
        // null on the first call.
        int count = 0;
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

        // Only booking uses the dishes-and-restaurants placeholder; voucher, both and null use the
        // venues text.
        if (voucherBookingType == DCEventVoucherBookingType.booking) {
            searchPlaceholderTextView.setText(R.string.search_dishs_restaurants);
        }
        else {
            searchPlaceholderTextView.setText(R.string.events_search_venues);
        }

        // The first call builds the adapter from the current snapshot and installs a vertical
        // layout manager. Later calls push fresh values through setItems and a full refresh.
        // voucherBookingType is given only when the adapter is built, because setItems does not
        // take it.
        if (adapter == null) {
            adapter = new DCEventDetailAdapter((BaseActivity) getActivity(),
                    this,
                    voucherBookingType,
                    event,
                    eventBookingInfo,
                    eventDetail,
                    showRanking,
                    eventContents,
                    shortcuts,
                    this,
                    this);

            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        else {
            adapter.setItems(event, eventBookingInfo, eventDetail, showRanking, eventContents, shortcuts);
            adapter.notifyDataSetChanged();
        }
    }

    /*
     ***********************************************************************************************
     ***********************************************************************************************
              -------------- Update Theme ---------------
     ***********************************************************************************************
     ***********************************************************************************************
     */
    private void updateTheme() {
        // Without a loaded event theme, the current colours stay as they are.
        if (getContext() == null || event == null || event.getTheme() == null) {
            return;
        }

        try {
            // Saved in the base fragment's theme field before it is applied here.
            theme = event.getTheme();
            if (theme.getAccentColor() != null) {
                // parseColor runs before any view is touched, so a malformed accent string throws
                // to the catch below and changes nothing. Failures after that point, such as a
                // missing navigation icon, are logged and leave the colours applied so far.
                int textColorAccent = Color.parseColor(theme.getAccentColor());

                setStatusBarColor(theme.getAccentColor(), false, false);
                toolbar.setBackgroundColor(textColorAccent);
                restaurantCountsTextView.setBackgroundColor(textColorAccent);
                restaurantCountsTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            else {
                // With no accent colour, the status bar and count label are white, and the text
                // and back icon are dark grey.
                setStatusBarColor2(R.color.white, false, false);
                restaurantCountsTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                restaurantCountsTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack33));
                toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorBlack33), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
        }
    }

    private void checkAccessCodeValidation(DCAccessCodeModel accessCodeModel) {
        if (accessCodeModel == null || accessCodeModel.getCode() == null) {
            return;
        }

        // invite code will be "invitecode"
        AccessCategory type;

        // The category comes from the code. The literal "invitecode" means invite, otherwise the
        // bank flag picks bank, and everything else is access.
        if (accessCodeModel.getCode().equals("invitecode")) {
            type = AccessCategory.invite;
        }
        else if (accessCodeModel.getIsBank()) {
            type = AccessCategory.bank;
        }
        else {
            type = AccessCategory.access;
        }

        // Final copy so the observer can store the validated code.
        final String finalAccessId = accessCodeModel.getCode();

        DisposableObserver<DCGeneralResponse> observer = new DisposableObserver<DCGeneralResponse>() {

            @Override
            public void onNext(DCGeneralResponse accessCodeResponse) {
                // On success, shows the access-granted dialog and then saves the access entry for
                // this project as JSON in preferences.
                if (getContext() == null) {
                    return;
                }

                // Set Access ID
                new AlertDialog.Builder(getContext())
                        .setTitle("")
                        .setMessage(getString(R.string.events_message_access_granted))
                        .setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();

                DCEventAccessModel accessModel = new DCEventAccessModel();
                // access and bank store the code as id with an empty accessCode. invite stores an
                // empty id with accessCode "invitecode". For example, code "X1" in the bank
                // category is saved with id "X1".
                switch (type) {
                    case access:
                    case bank:
                        accessModel.setId(finalAccessId);
                        accessModel.setAccessCode("");
                        break;

                    case invite:
                        accessModel.setId("");
                        accessModel.setAccessCode("invitecode");
                        break;
                }

                String eventAccessModelString = new Gson().toJson(accessModel);
                DCPreferencesUtils.setEventAccess(getContext(), project, eventAccessModelString);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));

                if (getContext() == null) {
                    return;
                }

                // The error is cast to DCRetrofitException and its body parsed as
                // DCGeneralNewResponseModel. Only the first full message is shown, and an
                // IOException while reading the body is only printed.
                DCRetrofitException errorResponse = (DCRetrofitException) e;
                try {
                    DCGeneralNewResponseModel errorBody = errorResponse.getErrorBodyAs(DCGeneralNewResponseModel.class);
                    if (errorBody.getFullMessages() != null && !errorBody.getFullMessages().isEmpty()) {
                        showAlert(errorBody.getFullMessages().get(0));
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        };

        // Passes the category, the project and the code; the remaining four parameters are null.
        apiClientRx.checkAccessCodeValidationRx(type, project, accessCodeModel.getCode(), null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposable.add(observer);
    }
}
