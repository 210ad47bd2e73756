/*
 * Shows web content reached through deep links inside a WebView, with a toolbar that is either
 * opaque or laid over the page and fading in on scroll. A deep link posted to the activity-scoped
 * shared view model is loaded here only if its type is webview and it carries a URL. Links tapped
 * inside the page that match the universal-link prefix go to the local view model for resolution:
 * webview results load in place, and other results are handed back to the shared view model.
 * Before each in-place navigation the current transparentNeeded flag is pushed onto the local view
 * model's history, and back navigation pops it, so each page keeps its own toolbar mode.
 * updateToolbarLayout applies that mode, comparing scroll offset with navigationThresholdY.
 */
package asia.diningcity.android.views.shared;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCBaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import app.enums.DeepLinkTarget;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.viewmodels.DCDeepLinkRepository;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCUpdateCityViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCDeepLinkBrowserFragment extends DCBaseFragment {

    /********************
     Properties
     ********************/

    // Components
    private View rootView;
    private Toolbar toolbar;
    private RelativeLayout toolbarLayout;
    private CFTextView titleTextView;
    private ImageView closeImageView;
    private WebView webView;

    // ViewModels
    private DCLocalDeepLinkViewModel localViewModel;
    /**
     * Scoped to the activity, so deep links posted by other screens reach this fragment, and
     * non-webview links resolved here can be handed back out.
     */
    private DCSharedDeepLinkViewModel sharedViewModel;
    private DCUpdateCityViewModel updateCityViewModel;
    /**
     * One repository instance backs both view models and is built with this fragment's disposable.
     */
    private DCDeepLinkRepository repository;

    // Variables
    private CompositeDisposable disposable = new CompositeDisposable();
    private final String TAG = "DCDeepLinkBrowserFragment";
    /**
     * Placeholder in a URL that loadWebContent swaps for the signed-in user's private token.
     */
    private final String privateTokenReplacement = "[private_token]";
    /**
     * Scroll offset at which an overlaid toolbar turns opaque; -1 means not computed, and since
     * any scrollY of 0 or more is at least -1, the toolbar then shows opaque.
     */
    private int navigationThresholdY = -1;
    /**
     * Whether the current page wants the toolbar laid over its content; saved to the navigation
     * history before each in-place load and restored on back.
     */
    private boolean transparentNeeded = false;

    /********************
     Lifecycle
     ********************/

    public DCDeepLinkBrowserFragment() {}

    /**
     * Takes no arguments; the URL to show arrives later through the shared view model.
     */
    public static DCDeepLinkBrowserFragment getInstance() {
        DCDeepLinkBrowserFragment instance = new DCDeepLinkBrowserFragment();

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is cached across view recreations, so lookups, view model wiring and
        // click handlers run only the first time; otherwise the cached view is detached from its
        // old parent so it can be returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_deeplink_browser, container, false);

            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            toolbarLayout = (RelativeLayout) rootView.findViewById(R.id.toolbarLayout);
            titleTextView = (CFTextView) rootView.findViewById(R.id.titleTextView);
            closeImageView = (ImageView) rootView.findViewById(R.id.closeImageView);
            webView = (WebView) rootView.findViewById(R.id.webView);

            repository = new DCDeepLinkRepository(DCShared.app, disposable);
            // Activity scope shares this instance with other screens, while the local view model
            // below is scoped to this fragment alone.
            sharedViewModel = new ViewModelProvider( requireActivity(), new DCSharedDeepLinkViewModelFactory(repository)).get(DCSharedDeepLinkViewModel.class);
            localViewModel = new ViewModelProvider(this, new DCLocalDeepLinkViewModelFactory(repository)).get(DCLocalDeepLinkViewModel.class);
            updateCityViewModel = new ViewModelProvider(requireActivity()).get(DCUpdateCityViewModel.class);

            // Needs the views looked up above, since it installs the toolbar and its click
            // handlers.
            initRx();
            bindLiveData();

        } else {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        //  ViewModels - sharedViewModel
        sharedViewModel.getBrowseDeepLinkLiveData().observe(getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            // Observers are registered outside the first-creation block because they are bound to
            // the view lifecycle owner, which is dropped each time the view is destroyed.
            @Override
            public void onChanged(DCDeepLinkDataModel data) {

                Log.d(TAG, "sharedViewModel - getDeepLinkLiveData - called");

                if (data == null)
                    return;

                if (data.getType() == null)
                    return;

                // Links of other types are left for other observers of the shared view model.
                if (!DeepLinkTarget.fromId(data.getType()).equals(DeepLinkTarget.webview))
                    return;

                if (data.getExtraInfo() == null || data.getExtraInfo().isEmpty())
                    return;

                // The flag is set before loading so the page callbacks compute the threshold for
                // this page; a null hide flag counts as false, and updateToolbarLayout(0) applies
                // the mode right away.
                Log.d(TAG, "sharedViewModel - getDeepLinkLiveData - proceeded");

                // Update - hideNavigationBar
                transparentNeeded = (data.getHideNavigationBar() != null && data.getHideNavigationBar());

                // Trigger deeplink
                loadWebContent(data.getExtraInfo());

                // Update actionBar
                updateToolbarLayout(0);
            }
        });

        //  ViewModels - sharedViewModel
        sharedViewModel.getDismissDeeplinkHud().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean dismissHud) {
                if (dismissHud) {
                    dismissDeeplinkHud();
                }
            }
        });

        //  ViewModels - localDeepLinkViewModel
        localViewModel.getDeepLinkLiveData().observe(getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            @Override
            public void onChanged(DCDeepLinkDataModel dcDeepLinkDataModel) {

                Log.d(TAG, "browseViewModel - getDeepLinkLiveData - called");

                if (dcDeepLinkDataModel == null)
                    return;

                if (dcDeepLinkDataModel.getType() == null)
                    return;

                // Except for webview
                if (!DeepLinkTarget.fromId(dcDeepLinkDataModel.getType()).equals(DeepLinkTarget.webview)) {
                    // A non-webview link resolved from inside the page is handed back to the
                    // shared view model after 500 ms so another handler opens it; this fragment's
                    // own shared observer then ignores it because its type is not webview.
                    Log.d(TAG, "browseViewModel - getDeepLinkLiveData - proceeded");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sharedViewModel.setDeepLinkData(dcDeepLinkDataModel);
                        }
                    }, 500);
                    return;
                }

                // The current flag is pushed before it is overwritten with the new link's value,
                // so going back restores the previous page's toolbar mode.
                Log.d(TAG, "browseViewModel - getDeepLinkLiveData - proceeded");

                // Dismiss - HUD
                dismissDeeplinkHud();

                // Parse - Deeplink
                localViewModel.pushNavigationHistory(transparentNeeded);
                transparentNeeded = (dcDeepLinkDataModel.getHideNavigationBar() != null && dcDeepLinkDataModel.getHideNavigationBar());

                // Load - Deeplink
                loadWebContent(dcDeepLinkDataModel.getExtraInfo());
            }
        });

        //  ViewModels - localDeepLinkViewModel
        localViewModel.getWebLinkLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {

                // The HUD is dismissed even when the URL is empty, so a failed resolution does not
                // leave the loading indicator on screen.
                Log.d(TAG, "localDeepLinkViewModel - getWebLinkLiveData - called");

                // Dismiss - HUD
                dismissDeeplinkHud();

                // Valid - url
                if (url == null || url.isEmpty())
                    return;

                // Push - navigationHistory
                localViewModel.pushNavigationHistory(transparentNeeded);

                // Load - weblink
                loadWebContent(url);
            }
        });

        //  ViewModels - updateCityViewModel
        updateCityViewModel.getUpdateCityLiveData().observe(getViewLifecycleOwner(), new Observer<DCRegionModel>() {
            @Override
            public void onChanged(DCRegionModel currentRegion) {

                if (currentRegion == null)
                    return;

                // Updates the app-wide current region whenever the activity-scoped city view model
                // emits a non-null value.
                DCShared.currentRegion = currentRegion;
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back first steps through the WebView history, restoring the popped toolbar flag, and
        // leaves the fragment only when there is no page to go back to; the view lifecycle owner
        // removes the callback when the view is destroyed.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) {
                    transparentNeeded = localViewModel.popNavigationHistory();
                    webView.goBack();
                } else {
                    popFragment();
                }
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        setStatusBarColor(R.color.colorBackground, true, false);
        hideBottomNavigationBar();

        // initialize disposable
        if (disposable == null || disposable.isDisposed()) {
            // Recreates the container when the view comes back after it was disposed or never set.
            disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // clear disposable
        if (disposable != null && !disposable.isDisposed()) {
            // clear() disposes the current subscriptions but leaves the container usable, so
            // onResume finds it not disposed and keeps it.
            disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the cached root view so the next onCreateView can attach it to a new container.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    /********************
     Functions
     ********************/

    private void bindLiveData() {
    }

    private void initRx() {

        // Toolbar
        ((DCBaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((DCBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The page title is shown in titleTextView instead, set from the page callbacks.
        toolbar.setTitle(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same behaviour as the system back callback in onViewCreated, so both paths keep
                // the history and the flag in step.
                if (webView.canGoBack()) {

                    transparentNeeded = localViewModel.popNavigationHistory();

                    webView.goBack();
                } else {
                    popFragment();
                }
            }
        });

        // Close Button
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close leaves the fragment regardless of any WebView history.
                popFragment();
            }
        });
    }

    /**
     * Each call reinstalls the settings, clients and scroll listener before loading, so their
     * closures capture the URL of this call.
     */
    private void loadWebContent(String url) {

        try {

            // Insert - privateToken
            if (url.contains(privateTokenReplacement)) {

                // Without a signed-in user or token the placeholder stays in the URL as written.
                if (DCShared.currentUser != null && DCShared.currentUser.getPrivateToken() != null) {
                    url = url.replace(privateTokenReplacement, DCShared.currentUser.getPrivateToken());
                }

            }

            // Customize - webView
            if (webView.getSettings() != null) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);

                String originaluserAgent = (webView.getSettings().getUserAgentString() == null) ? "" : webView.getSettings().getUserAgentString();
                // The marker is appended only once even though settings are rebuilt on every load:
                // a first call turns "X" into "X" plus the marker, and a later call finds the
                // marker and leaves it unchanged.
                String userAgent = originaluserAgent.contains(" diningcity-app") ? originaluserAgent : originaluserAgent + " " + "diningcity-app";
                webView.getSettings().setUserAgentString(userAgent);
            }

            // Captured so that a universal link equal to the URL being loaded, ignoring case, is
            // loaded as a page rather than sent for resolution again.
            final String baseUrl = url;
            webView.setWebViewClient(new WebViewClient(){

                // Config - SSL Error
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // The dialog offers only cancel, which cancels the load and leaves the
                    // fragment; the page is not shown.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                    String message = "SSL cert is invalid. Install a valid certificate to view this page.";
                    builder.setMessage(message);

                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                            popFragment();
                        }
                    });

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }

                // Trigger - Deeplink
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    String loadedUrlString = request.getUrl().toString();

                    // Universal Links
                    if (!loadedUrlString.equalsIgnoreCase(baseUrl) && loadedUrlString.startsWith("https://applinks.example/")) {
                        // Links with this prefix are resolved by the local view model; the HUD
                        // stays up until an observer dismisses it, and returning true stops the
                        // WebView from loading the link itself.
                        showLoadingHud(true);
                        localViewModel.fetchDeepLinkData(request.getUrl().toString());
                        return true;
                    }

                    // Internal Deeplinks
                    if (!loadedUrlString.startsWith("http:") && !loadedUrlString.startsWith("https:")) {
                        // Non-HTTP schemes are sent to the system as ACTION_VIEW; any failure to
                        // start an activity is printed and ignored, and the WebView never loads
                        // them.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadedUrlString));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }

                    // Load - webpage
                    localViewModel.pushNavigationHistory(transparentNeeded);
                    // Returning false lets the WebView load the page; the history push above pairs
                    // with the pop on back.
                    return false;
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {

                    super.onPageCommitVisible(view, url);

                    // Title - edge case
                    if (view.getTitle() != null) {
                        // The title is set as soon as the new page is first drawn, so it does not
                        // show the previous page's title during loading.
                        titleTextView.setText(view.getTitle());
                    }

                    // Calculae - gradient threshold
                    navigationThresholdY = -1;
                    if (transparentNeeded) {
                        // Threshold is 15% of the larger of screen height and content height: on a
                        // 2000 px screen with content height 8000 it is max(300, 1200) = 1200.
                        navigationThresholdY = (int) Math.max(getResources().getDisplayMetrics().heightPixels * .15, view.getContentHeight() * .15);
                    }

                    // Update - UI
                    updateToolbarLayout(0);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Repeats the title and threshold work once loading ends, using the content
                    // height at that point.
                    super.onPageFinished(view, url);

                    // webView title
                    if (view.getTitle() != null) {
                        titleTextView.setText(view.getTitle());
                    }

                    // Calculae - gradient threshold
                    navigationThresholdY = -1;
                    if (transparentNeeded) {
                        navigationThresholdY = (int) Math.max(getResources().getDisplayMetrics().heightPixels * .15, view.getContentHeight() * .15);
                    }

                    // Update - UI
                    updateToolbarLayout(0);

                }

            });


            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onCloseWindow(WebView window) {
                    // Called when the page asks to close its window, which here closes the whole
                    // fragment and any pending HUD.
                    super.onCloseWindow(window);

                    Log.d(TAG, "Trying to close window");
                    dismissDeeplinkHud();
                    popFragment();
                }

            });

            // Update UI - for Marshmallow or above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Scroll listeners on views need API 23; on older versions the toolbar is only
                // updated from the page callbacks.
                webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        Log.d(TAG, String.valueOf(scrollY));

                        updateToolbarLayout(scrollY);
                    }

                });

            }

            // loadURL
            webView.loadUrl(url);
        } catch (Exception e) {
            // Any failure while setting up or loading, including a null URL reaching contains(),
            // is printed and the load is skipped.
            e.printStackTrace();
        }
    }

    private void updateUI(DCDeepLinkDataModel deepLinkData) {
        if (deepLinkData.getHideNavigationBar() != null && deepLinkData.getHideNavigationBar()) {
            toolbarLayout.setVisibility(View.GONE);
        } else {
            toolbarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With transparentNeeded false the toolbar is always opaque and the page sits below it;
     * otherwise the page starts under the toolbar, which turns opaque once scrollY reaches
     * navigationThresholdY.
     */
    private void updateToolbarLayout(int scrollY) {

        if (transparentNeeded) {
            // Update Actionbar - color
            CoordinatorLayout.LayoutParams webViewParams = (CoordinatorLayout.LayoutParams) webView.getLayoutParams();
            // Zero margin lets the page draw from the top edge, behind the toolbar.
            webViewParams.topMargin = 0;
            webView.setLayoutParams(webViewParams);

            // With a threshold of 1200, scrollY 500 gives the overlaid look and scrollY 1300 the
            // opaque one; with the threshold still -1 every scroll position gives the opaque look.
            if (scrollY >= navigationThresholdY) {

                toolbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));
                toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorScreenTitle), PorterDuff.Mode.SRC_ATOP);
                closeImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorScreenTitle), PorterDuff.Mode.SRC_ATOP);
                titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
                titleTextView.setVisibility(View.VISIBLE);

                setStatusBarColor(R.color.colorBackground, true, false);

                toolbarLayout.setPadding(0, 0,0, 0);

            } else {

                toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
                // The mask drawable replaces the transparent colour set on the line above as the
                // toolbar background.
                toolbarLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_navigation_mask));
                toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
                closeImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
                titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                titleTextView.setVisibility(View.INVISIBLE);

                setStatusBarColor(Color.TRANSPARENT, false, false);

                // With a transparent status bar the page draws behind it, so the toolbar contents
                // are pushed down by the status bar height.
                toolbarLayout.setPadding(0, DCUtils.getStatusBarHeight(getActivity()),0, 0);

            }

        } else {
            // Update Actionbar - color
            toolbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));
            toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorScreenTitle), PorterDuff.Mode.SRC_ATOP);
            closeImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorScreenTitle), PorterDuff.Mode.SRC_ATOP);
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
            titleTextView.setVisibility(View.VISIBLE);

            setStatusBarColor(R.color.colorBackground, true, false);

            toolbarLayout.setPadding(0, 0,0, 0);

            // Update webView - to accomodate toolbar
            CoordinatorLayout.LayoutParams webViewParams = (CoordinatorLayout.LayoutParams) webView.getLayoutParams();
            // The top margin equals the action bar height so page content starts below the opaque
            // toolbar.
            webViewParams.topMargin = DCUtils.getActionBarHeight(getActivity());
            webView.setLayoutParams(webViewParams);

        }

    }

    /********************
     Protocol
     ********************/
    interface DCDeepLinkBrowserListener {
        void onGetHtmlContentResult(String content);
    }
}
