/*
 * Hosts an in-app web browser for deep links. It builds its layout once, wires three view models
 * and loads the deep link model's URL into a WebView. Every load goes through loadDeepLinkUrl,
 * which fills the language and token placeholders, configures the WebView and installs its
 * clients, the scroll listener and the optional JavaScript bridge. Helper classes in this package
 * work through the public fields: hideNavBar, together with the Boolean stack
 * browseViewModel.history, records each page's header mode so back navigation can restore it.
 * updateToolbarStyle redraws the header from hideNavBar, navBarVisible and scrollThreshold.
 */
package asia.diningcity.android.ui.shared;

import app.enums.AppState;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.platform.util.CompatUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import logging.AppLogger;
import app.webbridge.ChainedBridgeHandler;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModel;
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase;
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.RegionViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

public class DCDeepLinkBrowserFragment extends DCBaseFragment {
    /**
     * Kept across view recreation; createContentView reuses it instead of inflating again, so the
     * WebView and its loaded page survive when the fragment's view is rebuilt.
     */
    public View rootView;
    public Toolbar toolbar;
    public RelativeLayout headerLayout;
    public WebView webView;
    /**
     * Obtained from the activity, so its live data is shared with other screens of that activity;
     * browseViewModel is scoped to this fragment instead.
     */
    public DeepLinkViewModelBase sharedViewModel;
    public DeepLinkViewModel browseViewModel;
    public RegionViewModel localDeepLinkViewModel;
    public DCDeepLinkDataModel deepLinkModel;
    public CFTextView titleView;
    public ImageView closeIcon;
    public DeepLinkHelper deepLinkRepository;
    /**
     * Handed to DeepLinkHelper when the view is first built. It is disposed in onStop and replaced
     * in onResume once disposed.
     */
    public CompositeDisposable pendingCallState = new CompositeDisposable();
    public final String TAG = "DCDeepLinkBrowserFragment";
    /**
     * Scroll offset in pixels past which a hidden-mode header turns solid; DeepLinkWebViewClient
     * sets it per page, using -1 when the nav bar is not hidden.
     */
    public int scrollThreshold = 0;
    public ChainedBridgeHandler bridgeDispatcher;
    /**
     * Handler list from newInstance; when it is non-empty, loadDeepLinkUrl wraps it in
     * bridgeDispatcher and exposes nativeBridge to page scripts.
     */
    public List bridgeHandlers;

    /**
     * hideNavBar means the current page wants a transparent header over its content; navBarVisible
     * tracks whether, in that mode, the header is currently solid.
     */
    public boolean hideNavBar = false, navBarVisible = true;

    public DCDeepLinkBrowserFragment() {}

    /**
     * Stores the model and handlers in fields; createContentView loads the model's URL the first
     * time the view is built.
     */
    public static DCDeepLinkBrowserFragment newInstance(DCDeepLinkDataModel deepLinkDataModel, List handlers) {
        DCDeepLinkBrowserFragment instance = new DCDeepLinkBrowserFragment();
        instance.deepLinkModel = deepLinkDataModel;
        instance.bridgeHandlers = handlers;
        return instance;
    }

    /**
     * Serves the first load and every load requested by the observers; any exception is logged and
     * leaves the current page in place.
     */
    public final void loadDeepLinkUrl(String url) {
        try {
            url = appendLangParam(url);
            // Logged copy without the member's private token
            String urlForLog = url;
            // The [private_token] placeholder is replaced only when a member with a token is
            // known; otherwise the URL keeps it unchanged.
            if (!TextUtils.isEmpty(url) && url.contains("[private_token]")) {
                if (AppState.member!=null && AppState.member.getPrivateToken()!=null) {
                    url = url.replace("[private_token]",AppState.member.getPrivateToken());
                }
            }

            if (webView.getSettings() != null) {
                // JavaScript must be enabled for the injected JSBridge script and the nativeBridge
                // calls to run.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);

                // A null user agent starts from empty. The contains check stops the marker from
                // being appended again, because the same WebView is configured on every load.
                var privateUA = webView.getSettings().getUserAgentString()==null?"":webView.getSettings().getUserAgentString();
                if (!privateUA.contains(" examplecorp-app")) privateUA+= " examplecorp-app";
                webView.getSettings().setUserAgentString(privateUA);
            }

            // The dispatcher is rebuilt on each load from the same handler list, and
            // JsBridgeInterface reaches it through this field.
            if (bridgeHandlers != null && !bridgeHandlers.isEmpty()) {
                bridgeDispatcher = new ChainedBridgeHandler(bridgeHandlers);
                // The name nativeBridge must match window.nativeBridge in the script
                // DeepLinkWebViewClient injects.
                webView.addJavascriptInterface(new JsBridgeInterface(this), "nativeBridge");
            }

            // The client keeps this final URL, so a request for the same URL is loaded normally
            // instead of being resolved again as a deep link.
            webView.setWebViewClient(new DeepLinkWebViewClient(this,url));
            webView.setWebChromeClient(new DeepLinkChromeClient(this));
            webView.setOnScrollChangeListener(new ScrollChangeListener(this));

            AppLogger.logger.info("loading web view with url: %s", urlForLog);

            webView.loadUrl(url);
        } catch (Exception e) {
            AppLogger.logger.error("Error loading web content in deep link browser", e);
        }
    }

    /**
     * In hide mode the header stays transparent over the page until the scroll passes
     * scrollThreshold, then turns solid. Otherwise it is always solid and the page sits below the
     * action bar. Nothing happens while the fragment has no context or activity.
     */
    public final void updateToolbarStyle(int scrollY) {
        if (getContext() != null && getActivity() != null) {
            if (hideNavBar) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                layoutParams.topMargin = 0;

                int actionBarHeight = AppUtils.getActionBarHeight(getActivity());
                // While the header is transparent, the action bar height is added to scrollY. For
                // example, with a threshold of 300 and a bar of 168, the header turns solid once
                // scrollY exceeds 132.
                if ((scrollY + (navBarVisible ? 0 : actionBarHeight)) > scrollThreshold) {
                    navBarVisible = true;
                    headerLayout.setBackgroundColor(getContext().getColor(R.color.cfAppPrimaryColor));
                    if (toolbar.getNavigationIcon() != null) {
                        toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    }
                    closeIcon.setColorFilter(getContext().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    titleView.setTextColor(getContext().getColor(R.color.cf_080M_B1));
                    titleView.setVisibility(View.VISIBLE);
                    setStatusBarColor2(0, true, false);
                    applyOverlayColor(FullscreenMode.fullscreen_show_status, null);
                    headerLayout.setPadding(0, 0, 0, 0);
                    // The solid header takes its full height, so the page starts below the action
                    // bar.
                    layoutParams.topMargin = AppUtils.getActionBarHeight(getActivity());
                } else {
                    navBarVisible = false;

                    headerLayout.setBackgroundColor(0);
                    headerLayout.setBackground(CompatUtils.loadDrawableById(R.drawable.cfAppGradientBlackDarkColor, getContext()));

                    if (toolbar.getNavigationIcon() != null) {
                        toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.cf_088P_F1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    }

                    closeIcon.setColorFilter(getContext().getColor(R.color.cf_088P_F1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    titleView.setTextColor(getContext().getColor(R.color.cf_088P_F1));
                    titleView.setVisibility(View.INVISIBLE);
                    setStatusBarColor2(0, false, false);
                    applyOverlayColor(FullscreenMode.fullscreen_hide_status, null);
                    // The transparent header is padded by the status bar height, and the page is
                    // offset by only that height, so content runs under the header.
                    headerLayout.setPadding(0, AppUtils.getStatusBarHeight(getActivity()), 0, 0);
                    layoutParams.topMargin = AppUtils.getStatusBarHeight(getActivity());
                }

                webView.setLayoutParams(layoutParams);
            } else {
                headerLayout.setBackgroundColor(getContext().getColor(R.color.cfAppPrimaryColor));
                if (toolbar.getNavigationIcon() != null) {
                    toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }

                closeIcon.setColorFilter(getContext().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
                titleView.setTextColor(getContext().getColor(R.color.cf_080M_B1));
                titleView.setVisibility(View.VISIBLE);
                setStatusBarColor2(R.color.cfAppPrimaryColor, true, false);
                headerLayout.setPadding(0, 0, 0, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                layoutParams.topMargin = AppUtils.getActionBarHeight(getActivity());
                webView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Fills or adds the lang query parameter from the stored language. An empty lang= or a
     * lang=[lang] placeholder gets the language id; a URL without lang= gets &lang=ID or ?lang=ID
     * appended; any other existing lang value is kept. Empty URLs and a missing language return
     * the input unchanged.
     */
    public final String appendLangParam(String url){
        if (TextUtils.isEmpty(url)) return url;

        var lang = PreferenceUtils.getLanguage2(getContext());
        if (lang==null) return url;

        // replace fills every lang= substring in the URL, not only the empty one that matched.
        if (url.contains("lang=&") || url.endsWith("lang=")) {
            return url.replace("lang=","lang="+lang.id());
        } else if (url.contains("lang=[lang]")) {
            return url.replace("lang=[lang]","lang="+lang.id());
        } else if (!url.contains("lang=")) {
            if (url.contains("?")) {
                url = url + "&lang=" +lang.id();
            }else{
                url = url + "?lang=" +lang.id();
            }
        }

        return url;
    }


    /**
     * Builds the view only once and afterwards reuses rootView, detaching it from its previous
     * parent. Observers are attached on every call because they are bound to the current view
     * lifecycle owner.
     */
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_deep_link_browser, container, false);


            toolbar = rootView.findViewById(R.id.toolbar);
            headerLayout = rootView.findViewById(R.id.header_layout);
            titleView = rootView.findViewById(R.id.toolbar_title);
            closeIcon = rootView.findViewById(R.id.close_btn);
            webView = rootView.findViewById(R.id.deep_link_web_view);

            // The helper receives the pendingCallState container that exists at this moment.
            deepLinkRepository = new DeepLinkHelper(AppState.application,pendingCallState);

            DeepLinkBaseViewModelFactory sharedViewModelFactory = new DeepLinkBaseViewModelFactory(deepLinkRepository);
            sharedViewModel = new ViewModelProvider(requireActivity(),sharedViewModelFactory).get(DeepLinkViewModelBase.class);

            DeepLinkViewModelFactory browseViewModelFactory = new DeepLinkViewModelFactory(deepLinkRepository);
            browseViewModel = new ViewModelProvider(this, browseViewModelFactory).get(DeepLinkViewModel.class);

            localDeepLinkViewModel = new ViewModelProvider(requireActivity()).get(RegionViewModel.class);

            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(null);
            toolbar.setNavigationOnClickListener(new BackButtonListener(this));
            closeIcon.setOnClickListener(new CloseButtonListener(this));

            // The initial load happens only when the view is first built; a reused rootView keeps
            // whatever page it already shows.
            if (deepLinkModel != null && deepLinkModel.getExtraInfo() != null) {
                hideNavBar = deepLinkModel.getHideNavigationBar() != null && deepLinkModel.getHideNavigationBar();
                loadDeepLinkUrl(deepLinkModel.getExtraInfo());
            }
        } else {
            // A retained view that is still attached to its old container must be detached before
            // it is returned, because adding a view that has a parent throws.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Each observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and the next call does not stack duplicates.
        sharedViewModel.deepLinkModel.observe(getViewLifecycleOwner(), new SharedDeepLinkObserver(this));
        sharedViewModel.loading.observe(getViewLifecycleOwner(), new CloseSignalObserver(this));
        browseViewModel.alerts.observe(getViewLifecycleOwner(), new BrowseDeepLinkObserver(this));
        browseViewModel.events.observe(getViewLifecycleOwner(), new WebLinkObserver(this));
        localDeepLinkViewModel.region.observe(getViewLifecycleOwner(), new RegionObserver());

        return rootView;
    }

    @Override
    public  void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // Registered with the view lifecycle owner, so the callback is removed together with the
        // view.
        OnBackPressedCallback onBackPressedCallback = new BackPressCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the retained root so a later createContentView can attach it to a new
        // container.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideMainTabBar();
        // Reapplies the header style for the current scroll position on every resume.
        updateToolbarStyle(webView.getScrollY());

        // Replaces the container disposed in onStop, because a disposed CompositeDisposable
        // immediately disposes anything added to it.
        if (this.pendingCallState == null || this.pendingCallState.isDisposed()) {
            this.pendingCallState = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.pendingCallState != null && !this.pendingCallState.isDisposed()) {
            this.pendingCallState.dispose();
        }
    }

    public interface DeepLinkCallback {
    }
}
