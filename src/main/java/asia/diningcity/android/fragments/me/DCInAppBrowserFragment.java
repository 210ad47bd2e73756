/*
 * Shows a web page inside the app, under a toolbar with an optional title. On the first
 * createContentView call it inflates the layout and installs the toolbar as the host activity's
 * action bar. It then fills a private-token placeholder in url when the signed-in member has a
 * token, sets up the WebView and loads the page. Later calls return the kept view after detaching
 * it. title and url must be set before the view is created. onStart posts a toolbar runnable after
 * 500 ms, onViewCreated registers a back-press callback, and onResume sets the status bar and
 * hides the main tab bar.
 */
package asia.diningcity.android.fragments.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.enums.AppState;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;

public class DCInAppBrowserFragment extends DCBaseFragment {
    public View rootView27;

    public String title;
    public String url;
    public BackCallback backCallback;
    public Toolbar toolbar;
    public WebView webView;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView27 == null) {
            rootView27 = inflater.inflate(R.layout.fragment_in_app_browser, container, false);

            // The host activity must be a BaseActivity, or the cast throws.
            toolbar = rootView27.findViewById(R.id.toolbar);
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);

            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is cleared; the visible text comes from titleView below.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            CFTextView titleView = rootView27.findViewById(R.id.titleView);
            if (title != null) titleView.setText(title);

            webView = rootView27.findViewById(R.id.webView);
            try {
                String targetUrl;
                // The placeholder is filled only when a member and token exist: with token abc,
                // page?t=[private_token] becomes page?t=abc. Otherwise url is loaded unchanged,
                // placeholder included.
                if (url.contains("[private_token]") && AppState.member != null && AppState.member.getPrivateToken() != null) {
                    targetUrl = url.replace("[private_token]", AppState.member.getPrivateToken());
                } else {
                    targetUrl = url;
                }

                // The client is given the resolved URL and installed before loadUrl, so it handles
                // the first navigation too.
                webView.setWebViewClient(new InAppBrowserWebViewClient(this, targetUrl));

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);

                // A null user agent counts as empty, so the result is then just " diningcity-app".
                String userAgent = webView.getSettings().getUserAgentString() == null ? "" : webView.getSettings().getUserAgentString();
                webView.getSettings().setUserAgentString(userAgent + " diningcity-app");

                webView.loadUrl(targetUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (rootView27.getParent() != null) ((ViewGroup) rootView27.getParent()).removeView(rootView27);
        }

        return rootView27;
    }

    /****************************************** LIFECYCLE **************************************************************/
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // createContentView sets rootView27 before any view exists, so it is non-null by the time
        // the view is destroyed.
        if (rootView27.getParent() != null) ((ViewGroup) rootView27.getParent()).removeView(rootView27);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.c_1, true, false);
        hideMainTabBar();
    }

    @Override
    public final void onStart() {
        super.onStart();
        new Handler(Looper.getMainLooper()).postDelayed(new InAppBrowserToolbarRunnable(this), 500);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        InAppBrowserBackCallback backCallback = new InAppBrowserBackCallback(this);
        // Bound to the view's lifecycle owner, so the dispatcher drops the callback when the view
        // is destroyed; this local is separate from the backCallback field.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }

    /**
     * Callback with a single onBack method, held in the backCallback field.
     */
    public interface BackCallback {
        void onBack();
    }
}
