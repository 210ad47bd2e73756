/*
 * Shows an FAQ page in a WebView under a toolbar with a fixed title, where the page address comes
 * from getInstance. The view is inflated once and reused. bindData sets up the WebView and loads
 * the address, and on an SSL error it shows a dialog whose cancel button cancels the load and pops
 * the fragment. The toolbar back action is attached 500 ms after onStart and also pops the
 * fragment.
 */
package asia.diningcity.android.fragments.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;

public class DCPointsFAQFragment extends DCBaseFragment {
    private View rootView;
    private Toolbar toolbar;
    private CFTextView titleTextView;

    private WebView webView;
    private String faq;

    /**
     * The address is kept both in the field and in the arguments Bundle, so bindData can read it
     * back from the arguments when the field is null.
     */
    public static DCPointsFAQFragment getInstance(String faq) {
        DCPointsFAQFragment fragment = new DCPointsFAQFragment();
        fragment.faq = faq;
        Bundle args = new Bundle();
        args.putString("faq", faq);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_points_faq, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);

            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The navigation listener is cleared here and set again later in onStart, after a
            // delay.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            titleTextView = rootView.findViewById(R.id.titleTextView);
            titleTextView.setText(R.string.my_benefits_more);

            webView = rootView.findViewById(R.id.webView);

            bindData();
        } else {
            if (rootView != null) {
                if (rootView.getParent() != null) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorBackground, true, false);
        hideMainTabBar();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The back listener is attached after 500 ms; if the toolbar is still null at that time,
        // no listener is set.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The fragment is popped only while it is still attached to an
                            // activity.
                            if (getActivity() != null) {
                                popFragment();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view so that the next onCreateView can attach it to a new container.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void bindData() {
        try {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError sslError) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("SSL cert is invalid. Install a valid certificate to view this page.");
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                            popFragment();
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });

            // JavaScript is turned on before the page loads.
            webView.getSettings().setJavaScriptEnabled(true);
            // Falls back to the argument when the field was not set on this instance.
            if (faq == null && getArguments() != null) {
                faq = getArguments().getString("faq");
            }
            webView.loadUrl(faq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
