/*
 * Lists a project's access codes in a swipe-to-refresh RecyclerView and routes the code the user
 * picks. An item with a list link opens in an external app. Otherwise a logged-out user is sent to
 * login, and the choice is replayed in onResume once a member exists. For a logged-in user
 * AccessTargetResolver picks the target: a web deep link goes through openAccessLink, which
 * rewrites its extras query parameter before sendDeepLink; any other target opens a
 * DCEventAccessFragment. handleLocalDeepLink catches webview deep links and opens them in
 * DCDeepLinkBrowserFragment. Attached access codes also get a WebAccessCodeBridge.
 */
package asia.diningcity.android.fragments.events;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accesscode.AccessTarget;
import app.accesscode.AccessTargetResolver;
import app.accesscode.WebAccessCodeBridge;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AccessCodeAdapter;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.rest.ApiClient2;
import asia.diningcity.android.ui.shared.DCDeepLinkBrowserFragment;
import asia.diningcity.android.viewmodels.MatomoTracker;
import callbacks.BridgeCallback;
import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.CampaignStatus;
import app.ui.handlers.RefreshListener;
import logging.AppLogger;
import runnables.DelayedRunnable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives item taps from AccessCodeAdapter through onAccessCodeSelected.
 */
public class DCEventAccessListFragment extends DCEventBaseFragment implements AccessCodeAdapter.OnAccessCodeSelectedListener {

    public static final int DEFAULT_VALUE = 0;
    public final String TAG = "DCEventAccessListFragment";

    /**
     * Cached root view, reused across createContentView calls like in the access screen.
     */
    public View rootView8;
    public Toolbar toolbar;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public AccessCodeAdapter adapter;

    /**
     * Raw list. onAccessCodeSelected casts each entry to DCAccessCodeModel, and loadAccessCodes
     * clears it before each request.
     */
    public ArrayList accessCodes;

    public String projectId;
    public DCEventModel event;
    public DCRestaurantModel restaurant;

    /**
     * Picks the toolbar title. It must be set before the view is built whenever an activity with
     * an action bar is present, because a switch on a null enum throws NullPointerException.
     */
    public CampaignStatus status;
    public String secondaryId;

    /**
     * Index of the tap waiting on login. -1 means none, and onAccessCodeSelected's bounds check
     * rejects it.
     */
    public int selectedIndex = -1;

    public DCEventAccessListFragment() {

    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView8 == null) {
            rootView8 = inflater.inflate(R.layout.layout_dcevent_access_list_fragment, container, false);

            toolbar = rootView8.findViewById(R.id.toolbar);

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }
                    });

                    // The four known statuses each map to a title string. Any other status leaves
                    // the title empty.
                    switch (status) {
                        case unlock:
                            toolbar.setTitle(getString(R.string.set_title_4));
                            break;
                        case coming:
                            toolbar.setTitle(getString(R.string.set_title_2));
                            break;
                        case booking:
                            toolbar.setTitle(getString(R.string.set_title));
                            break;
                        case ended:
                            toolbar.setTitle(getString(R.string.set_title_3));
                            break;
                        default:
                            toolbar.setTitle("");
                            break;
                    }
                }
            }

            refreshLayout = rootView8.findViewById(R.id.swipe);
            refreshLayout.setOnRefreshListener(new RefreshListener(2, this));
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

            recyclerView = rootView8.findViewById(R.id.access_recycler_view);

            ApiClient2.getInstance(getContext());

            // The list must exist before onLoadData, since loadAccessCodes clears it.
            accessCodes = new ArrayList();

            onLoadData();
        } else {
            if (rootView8.getParent() != null) {
                ((ViewGroup) rootView8.getParent()).removeView(rootView8);
            }
        }

        return rootView8;
    }

    @Override
    public final void onLoadData() {
        onReady();
        loadAccessCodes();
    }

    public final void loadAccessCodes() {
        // With no project nothing is cleared and the refresh spinner is not started.
        if (projectId == null) return;

        // Old entries are dropped and the spinner is shown before the request. The reply is
        // handled by AccessCodeListObserver.
        accessCodes.clear();
        refreshLayout.setRefreshing(true);

        DisposableObserver disposable = DCEventBaseFragment.menuClient.getAppAccessCodes(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AccessCodeListObserver(this));

        disposables.add(disposable);
    }

    /**
     * Reads extras_info, falling back to extra_info. The link is rewritten only when that value is
     * itself a URI with a scheme. For example, an extra_info URL without a query, with projectId
     * 7, restaurantId 3 and no member, becomes the same URL ending ?project=7&restaurant_id=3, put
     * back URL-encoded as extras_info.
     */
    public final void openAccessLink(String url, DCAccessCodeModel accessItem, Integer restaurantId) {
        Uri uri = Uri.parse(url);
        String extrasInfo = uri.getQueryParameter("extras_info");
        if (extrasInfo == null) extrasInfo = uri.getQueryParameter("extra_info");

        // Add project, restaurant and member token to the embedded link
        if (extrasInfo != null && !extrasInfo.isEmpty() && Uri.parse(extrasInfo).getScheme() != null) {
            Uri extrasUri = Uri.parse(extrasInfo);
            Uri.Builder builder = extrasUri.buildUpon();
            // A project parameter already in the embedded link is kept, and no second one is
            // added.
            if (projectId != null && extrasUri.getQueryParameter("project") == null) {
                builder.appendQueryParameter("project", projectId);
            }
            if (restaurantId != null) {
                builder.appendQueryParameter("restaurant_id", restaurantId.toString());
            }
            DCMemberModel member = AppState.member;
            if (member != null && member.getPrivateToken() != null) {
                builder.appendQueryParameter("private_token", AppState.member.getPrivateToken());
            }
            String extras = builder.build().toString();
            // The outer query is rebuilt without both extras keys, so the result has a single
            // extras_info. Repeated values of the other parameters are copied in their original
            // order.
            Uri.Builder urlBuilder = uri.buildUpon().clearQuery();
            for (String name : uri.getQueryParameterNames()) {
                if ("extras_info".equals(name) || "extra_info".equals(name)) continue;
                for (String value : uri.getQueryParameters(name)) {
                    urlBuilder.appendQueryParameter(name, value);
                }
            }
            url = urlBuilder.appendQueryParameter("extras_info", extras).build().toString();
        }
        // The link goes out whether or not it was rewritten.
        sendDeepLink(accessItem, url);
    }

    @Override
    public final void onAccessCodeSelected(int index) {
        // Out-of-range indexes and a detached fragment are ignored.
        if (getContext() == null || accessCodes == null || accessCodes.size() <= index || index < 0) {
            return;
        }

        // An item without a list link takes the in-app route.
        if (accessCodes.get(index) == null
                || ((DCAccessCodeModel) accessCodes.get(index)).getListLink() == null
                || ((DCAccessCodeModel) accessCodes.get(index)).getListLink().isEmpty()) {
            // For a logged-out user this fragment, the DCEventAccessFragment class and the index
            // are recorded before login is requested. onResume checks those values to replay the
            // tap.
            if (AppState.member == null) {
                AppState.setCurrentFragmentState(this, null, DCEventAccessFragment.class, null);
                selectedIndex = index;
                navigationViewModel.setNeedLogin();
            } else {
                // The recorded state is cleared so onResume does not replay this tap again.
                AppState.setCurrentFragmentState(null, null, null, null);

                try {
                    DCAccessCodeModel accessItem = (DCAccessCodeModel) accessCodes.get(index);
                    AccessTarget route = AccessTargetResolver.INSTANCE.resolve(accessItem);
                    AppLogger.logger.debug(TAG, "onEventAccessItemSelected - route: %s", route.getClass().getSimpleName());
                    if (route instanceof AccessTarget.WebDeeplink) {
                        String controlAction = ((AccessTarget.WebDeeplink) route).getBranchUrl();
                        DCRestaurantModel restaurant = this.restaurant;
                        Integer restaurantId = restaurant != null ? restaurant.getId() : null;
                        openAccessLink(controlAction, accessItem, restaurantId);
                    } else {
                        // The item's code becomes the new screen's accessCodeId, and accessType
                        // stays access.
                        DCEventAccessFragment fragment = new DCEventAccessFragment();
                        fragment.projectId = projectId;
                        fragment.accessCodeId = accessItem.getCode();
                        fragment.secondaryId = secondaryId;
                        replaceFragment(fragment, null, true);
                    }
                } catch (Exception e) {
                    AppLogger.logger.error("onEventAccessItemSelected error", e);
                }
            }
        } else {
            try {
                // The list link opens in whatever app handles it. If none can, the exception is
                // logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((DCAccessCodeModel) accessCodes.get(index)).getListLink())));
            } catch (Exception e) {
                AppLogger.logger.error("Failed to open access code list link: %s", e, ((DCAccessCodeModel) accessCodes.get(index)).getListLink());
            }
        }
    }

    /**
     * Intercepts only webview deep links that carry the original URL. An extras_info or extra_info
     * value found in that URL is copied onto the model first.
     */
    @Override
    public final void handleLocalDeepLink(DCDeepLinkDataModel deepLinkDataModel) {
        if (deepLinkDataModel != null && "webview".equals(deepLinkDataModel.getType())) {
            String originalLinkUrl = deepLinkDataModel.getOriginalLinkUrl();
            if (originalLinkUrl != null) {
                Uri uri = Uri.parse(originalLinkUrl);
                String extrasInfo = uri.getQueryParameter("extras_info");
                if (extrasInfo == null) extrasInfo = uri.getQueryParameter("extra_info");
                if (extrasInfo != null && !extrasInfo.isEmpty()) {
                    deepLinkDataModel.setExtraInfo(extrasInfo);
                }
                Object originalAttachedData = deepLinkDataModel.getOriginalAttachedData();
                // An attached access code opens the browser with a bridge built from its code, the
                // model, the project and the context. The bridge reports back through a
                // BridgeCallback built with this fragment, 2 and the model.
                if (originalAttachedData instanceof DCAccessCodeModel) {
                    DCAccessCodeModel accessModel = (DCAccessCodeModel) originalAttachedData;
                    WebAccessCodeBridge accessCodeBridge = new WebAccessCodeBridge(accessModel.getCode(), accessModel, projectId, getContext());
                    accessCodeBridge.callback = new BridgeCallback(this, 2, accessModel);

                    DCDeepLinkBrowserFragment fragment = DCDeepLinkBrowserFragment.newInstance(deepLinkDataModel, Collections.singletonList(accessCodeBridge));
                    replaceFragment(fragment, null, true);
                    dismissHud();
                    return;
                }
                // With this marker the screen named by secondaryId is popped (or just the top
                // screen when it is null), and then the browser opens without bridges.
                if ("pop_when_loaded".equals(deepLinkDataModel.getOriginalAttachedData())) {
                    if (secondaryId != null) {
                        DCBaseFragment.popFragmentByTag(secondaryId);
                    } else {
                        DCBaseFragment.popFragment();
                    }

                    dismissHud();

                    DCDeepLinkBrowserFragment fragment = DCDeepLinkBrowserFragment.newInstance(deepLinkDataModel, null);
                    replaceFragment(fragment, null, true);
                    return;
                }
            }
        }
        // All other deep links, and webview links that neither branch handled, go to the base
        // handling.
        super.handleLocalDeepLink(deepLinkDataModel);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The project event is sent only when projectId is set.
        MatomoTracker.getInstance().trackLabel(TAG, AnalyticsEvent.screenEventAccessCodesList.id());
        if (projectId != null) {
            String label = AdapterUtils.concat("project: ", projectId);
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenEventAccessCodesList.id(), AnalyticsEvent.screenView.id(), label, null);
        }

        // Same theming as the access screen, plus the toolbar title colour. A malformed accent
        // colour is logged and leaves the colours unchanged.
        if (getContext() != null) {
            if (themeModel != null) {
                try {
                    if (themeModel.getAccentColor() != null) {
                        int color = Color.parseColor(themeModel.getAccentColor());
                        setStatusBarColor2(themeModel.getAccentColor(), false, false);
                        if (toolbar.getNavigationIcon() != null) {
                            toolbar.setBackgroundColor(color);
                            toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.color_set_color_filter_7), PorterDuff.Mode.SRC_ATOP);
                            toolbar.setTitleTextColor(getContext().getColor(R.color.color_set_color_filter_7));
                        }
                    } else {
                        setStatusBarColor2(R.color.color_set_color_filter_7, false, false);
                        if (toolbar.getNavigationIcon() != null) {
                            toolbar.setBackgroundColor(getContext().getColor(R.color.color_set_color_filter_7));
                            toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.color_set_color_filter), PorterDuff.Mode.SRC_ATOP);
                            toolbar.setTitleTextColor(getContext().getColor(R.color.color_set_color_filter));
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logger.error("Failed to update theme for event access list screen", e);
                }
            }
        }

        // Resume the selection that was interrupted by the login flow
        if (AppState.member != null && AppState.currentFragment != null && AppState.currentFragment.equals(this) && AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCEventAccessFragment.class)) {
            // In the logged-in in-app branch onAccessCodeSelected resets AppState, so this
            // condition fails on the next resume.
            onAccessCodeSelected(selectedIndex);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the cached root lets it be added to a new container later.
        if (rootView8 != null && rootView8.getParent() != null) {
            ((ViewGroup) rootView8.getParent()).removeView(rootView8);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // After 500 ms on the main thread, a DelayedRunnable built with 19 and this fragment runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedRunnable(19, this), 500L);
    }
}
