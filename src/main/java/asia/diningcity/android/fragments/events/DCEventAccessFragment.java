/*
 * Screen that fetches one access code's details for a project, shows them, and sends what the user
 * types to the server for verification. The root view is built once in createContentView, which
 * also calls onLoadData; that method requests the detail with AccessCodeObserver.
 * checkSkipAccessCode requests the optional skip code with SkipCodeObserver. populateViews copies
 * accessCodeModel and skipAccessCodeModel into the views. submitAccessCode checks the inputs that
 * accessType requires and calls verifyAccessCode with AccessSubmitObserver. Every request runs on
 * the io scheduler, delivers its result on the main thread, and is added to the inherited
 * disposables container.
 */
package asia.diningcity.android.fragments.events;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AccessCategory;
import app.enums.AnalyticsEvent;
import runnables.DelayedRunnable;
import text.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The screen's state lives in public fields, and the static helpers take the fragment as an
 * argument and read and write those fields directly.
 */
public class DCEventAccessFragment extends DCEventBaseFragment {

    /**
     * Starting value of submitCount.
     */
    public static final int DEFAULT_VALUE = 0;
    public final String TAG = "DCEventAccessFragment";

    /**
     * Cached root view. It is reused across createContentView calls, so the views, listeners and
     * loaded models survive while the fragment instance lives.
     */
    public View rootView7;

    // Header
    public Toolbar toolbar;
    public TextView titleView;
    public ImageView headerImage;
    public CFEditText accessCodeInput;
    public CFEditText secondInput;
    public CFTextView actionButton;
    public WebView descriptionWebView;

    public LinearLayout skipLayout;
    public LinearLayout skipTitleLayout;
    public CFTextView skipTitleView;
    public ImageView skipImage;
    public WebView skipDescriptionWebView;
    public CFTextView skipButton;

    public String projectId;
    public String accessCodeId;
    /**
     * Selects which inputs submitAccessCode checks and whether populateViews shows the second
     * input. getInstance leaves it at access.
     */
    public AccessCategory accessType = AccessCategory.access;
    public String secondaryId;
    /** Back stack name to return to once a code is accepted; null returns to the previous screen. */
    public String returnTag;

    /**
     * Detail of the code being unlocked. onLoadData creates it empty if it is null, so it is
     * non-null once loading has begun.
     */
    public DCAccessCodeModel accessCodeModel;
    /**
     * Detail of the alternative skip code. checkSkipAccessCode creates it empty, and populateViews
     * only shows the skip section while it is non-null.
     */
    public DCAccessCodeModel skipAccessCodeModel;

    /**
     * Counts populateViews calls made while the model needs no auth input. When it reaches 2 it
     * goes back to 0 and the code is submitted.
     */
    public int submitCount = DEFAULT_VALUE;
    public boolean loaded = false;

    /**
     * Sets only the two ids and the return tag. accessType stays access and secondaryId stays
     * null.
     */
    public static DCEventAccessFragment getInstance(String projectId, String accessCodeId, String returnTag) {
        DCEventAccessFragment fragment = new DCEventAccessFragment();
        fragment.projectId = projectId;
        fragment.accessCodeId = accessCodeId;
        fragment.returnTag = returnTag;
        return fragment;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Inflate and wire the views only on the first call. Later calls detach the cached view
        // from its old parent, because Android will not add a view that already has a parent.
        if (rootView7 == null) {
            rootView7 = inflater.inflate(R.layout.layout_dcevent_access_fragment, container, false);

            toolbar = rootView7.findViewById(R.id.toolbar);
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                // Makes the toolbar the action bar so the up arrow shows. Tapping it runs the
                // activity's back handling.
                activity.setSupportActionBar(toolbar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
                    // The toolbar title is left empty because titleView shows the model's title.
                    toolbar.setTitle("");
                }
            }

            // Initialize view interactions
            titleView = rootView7.findViewById(R.id.browser_title);
            headerImage = rootView7.findViewById(R.id.access_header_image);

            accessCodeInput = rootView7.findViewById(R.id.access_edit);
            secondInput = rootView7.findViewById(R.id.access_edit_2);
            actionButton = rootView7.findViewById(R.id.access_button);
            descriptionWebView = rootView7.findViewById(R.id.access_description);
            descriptionWebView.setVerticalScrollBarEnabled(false);
            descriptionWebView.setHorizontalScrollBarEnabled(false);

            skipLayout = rootView7.findViewById(R.id.access_skip_layout);
            // The skip section and skip button start hidden, and populateViews decides whether the
            // section appears.
            skipLayout.setVisibility(View.GONE);
            skipTitleLayout = rootView7.findViewById(R.id.access_skip_title_layout);
            skipTitleView = rootView7.findViewById(R.id.access_skip_title);
            skipImage = rootView7.findViewById(R.id.access_skip_img);
            skipDescriptionWebView = rootView7.findViewById(R.id.access_skip_desc_web);
            skipDescriptionWebView.setVisibility(View.VISIBLE);
            skipDescriptionWebView.setVerticalScrollBarEnabled(false);
            skipDescriptionWebView.setHorizontalScrollBarEnabled(false);
            skipButton = rootView7.findViewById(R.id.access_skip_button);
            skipButton.setVisibility(View.GONE);

            // Each tappable control gets its own AccessClickListener on this fragment, told apart
            // by the integer 0, 1 or 2.
            actionButton.setOnClickListener(new AccessClickListener(this, 0));
            skipButton.setOnClickListener(new AccessClickListener(this, 1));
            skipTitleLayout.setOnClickListener(new AccessClickListener(this, 2));

            // Initialize data
            onLoadData();
        } else if (rootView7.getParent() != null) {
            ((ViewGroup) rootView7.getParent()).removeView(rootView7);
        }

        return rootView7;
    }

    @Override
    public final void onLoadData() {
        onReady();

        // An empty model keeps later reads non-null even if the request below is skipped.
        if (accessCodeModel == null) {
            accessCodeModel = new DCAccessCodeModel();
        }

        // Without both ids no request is made, and the model stays empty.
        if (projectId != null && accessCodeId != null) {
            DisposableObserver disposable = DCEventBaseFragment.menuClient.getAccessCodeDetail(accessCodeId, projectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new AccessCodeObserver(this));

            disposables.add(disposable);
        }
    }

    /**
     * With needAuth true, exactly one of the three cases fills its variables: code for access,
     * invite for invite, or first and second for bank. With needAuth false or null, all four stay
     * null and only the project and code identify the request.
     */
    public final void submitAccessCode(final DCAccessCodeModel accessCode) {
        String code = null;
        String invite = null;
        String first = null;
        String second = null;

        // A null model returns at once and sends nothing.
        if (accessCode == null) return;

        // needAuth is a Boolean. Both null and false skip validation.
        if (accessCode.getNeedAuth() != null && accessCode.getNeedAuth()) {
            switch (accessType) {
                // Both fields are required. The first empty field gets an error and the method
                // returns before any request is made.
                case bank:
                    if (String.valueOf(accessCodeInput.getText()).trim().isEmpty()) {
                        accessCodeInput.setError(getString(R.string.set_error));
                        return;
                    }
                    if (String.valueOf(secondInput.getText()).trim().isEmpty()) {
                        secondInput.setError(getString(R.string.set_error));
                        return;
                    }
                    first = String.valueOf(accessCodeInput.getText()).trim();
                    second = String.valueOf(secondInput.getText()).trim();

                    // The keyboard is hidden only after validation passes, so it stays open while
                    // the user fixes an error.
                    hideKeyboard(accessCodeInput);
                    hideKeyboard(secondInput);
                    break;
                case invite:
                    if (String.valueOf(accessCodeInput.getText()).trim().isEmpty()) {
                        accessCodeInput.setError(getString(R.string.set_error));
                        return;
                    }
                    invite = String.valueOf(accessCodeInput.getText()).trim();
                    hideKeyboard(accessCodeInput);
                    break;
                case access:
                    if (String.valueOf(accessCodeInput.getText()).trim().isEmpty()) {
                        accessCodeInput.setError(getString(R.string.set_error));
                        return;
                    }
                    code = String.valueOf(accessCodeInput.getText()).trim();
                    hideKeyboard(accessCodeInput);
                    break;
            }
        }

        // The code is captured here so the observer can tell which code the reply belongs to.
        final String codeId = accessCode.getCode();

        DisposableObserver disposable = DCEventBaseFragment.menuClient.verifyAccessCode(accessType, projectId, accessCode.getCode(), invite, code, first, second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AccessSubmitObserver(this, codeId));

        disposables.add(disposable);
    }

    /**
     * Creates the skip model if it is missing. A request is made only when projectId,
     * accessCodeModel and its skip code id are all set. The reply is handled by SkipCodeObserver.
     */
    public static void checkSkipAccessCode(DCEventAccessFragment fragment) {
        if (fragment.skipAccessCodeModel == null) {
            fragment.skipAccessCodeModel = new DCAccessCodeModel();
        }

        if (fragment.projectId != null && fragment.accessCodeModel != null && fragment.accessCodeModel.getSkipAccessCode() != null) {
            DisposableObserver disposable = DCEventBaseFragment.menuClient.getAccessCodeDetail(fragment.accessCodeModel.getSkipAccessCode(), fragment.projectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SkipCodeObserver(fragment));

            fragment.disposables.add(disposable);
        }
    }

    /**
     * Does nothing without a model or once the fragment is detached (getContext is null). Each
     * view is overwritten only when its model value is non-null, so layout defaults remain
     * otherwise.
     */
    public static void populateViews(DCEventAccessFragment fragment) {
        if (fragment.accessCodeModel == null || fragment.getContext() == null) {
            return;
        }

        if (fragment.accessCodeModel.getTitle() != null) {
            fragment.titleView.setText(fragment.accessCodeModel.getTitle());
        }

        if (fragment.accessCodeModel.getDesc() != null) {
            // Wraps the description fragment in a minimal HTML page. loadDataWithBaseURL is given
            // a null base URL and utf-8 encoding.
            String html = "<html>\n" +
                    "<head>\n" +
                    "<style>\n" +
                    "</style>\n" +
                    "<body>\n" +
                    fragment.accessCodeModel.getDesc() +
                    "</body>\n" +
                    "</html>";

            fragment.descriptionWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

        if (fragment.accessCodeModel.getButtonText() != null) {
            fragment.actionButton.setText(fragment.accessCodeModel.getButtonText());
        }

        if (fragment.accessCodeModel.getImageUrl() != null) {
            fragment.headerImage.setVisibility(View.VISIBLE);

            // The image width is the screen width minus dimen_dialog_width. For example, a 1080 px
            // screen with a 96 px dimension gives 984 px. Glide resizes to that width and the
            // height from dimen_image_height_2, then center-crops.
            int screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
            int imageWidth = screenWidth - fragment.getResources().getDimensionPixelSize(R.dimen.dimen_dialog_width);
            int imageHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_image_height_2);

            com.bumptech.glide.Glide.with(fragment.getContext())
                    .load(Uri.parse(fragment.accessCodeModel.getImageUrl()))
                    .centerCrop()
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .override(imageWidth, imageHeight))
                    .into(fragment.headerImage);
        } else {
            // With no image URL the header takes no space.
            fragment.headerImage.setVisibility(View.GONE);
        }

        if (fragment.accessCodeModel.getNeedSkipButton()) {
            // The section appears only after a skip model exists. A missing title hides the title
            // row, and a missing description leaves the web view's old content.
            if (fragment.skipAccessCodeModel != null) {
                fragment.skipLayout.setVisibility(View.VISIBLE);

                if (fragment.skipAccessCodeModel.getTitle() != null) {
                    fragment.skipTitleLayout.setVisibility(View.VISIBLE);
                    fragment.skipTitleView.setText(fragment.skipAccessCodeModel.getTitle());
                } else {
                    fragment.skipTitleLayout.setVisibility(View.GONE);
                }

                if (fragment.skipAccessCodeModel.getDesc() != null) {
                    fragment.skipDescriptionWebView.setVisibility(View.VISIBLE);

                    String html = "<html>\n" +
                            "<head>\n" +
                            "<style>\n" +
                            "</style>\n" +
                            "<body>\n" +
                            fragment.skipAccessCodeModel.getDesc() +
                            "</body>\n" +
                            "</html>";

                    fragment.skipDescriptionWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }

                // The skip description starts collapsed
                fragment.skipDescriptionWebView.setVisibility(View.GONE);
            }
        } else {
            // If no skip is wanted, both the button and the section stay hidden.
            fragment.skipButton.setVisibility(View.GONE);
            fragment.skipLayout.setVisibility(View.GONE);
        }

        // Only bank codes take two inputs, so the second field is shown only for bank.
        switch (fragment.accessType) {
            case access:
                fragment.secondInput.setVisibility(View.GONE);
                break;
            case invite:
                fragment.secondInput.setVisibility(View.GONE);
                break;
            case bank:
                fragment.secondInput.setVisibility(View.VISIBLE);
                break;
        }

        // Server-supplied placeholders replace the layout hints when present.
        if (fragment.accessCodeModel.getInputFirst() != null) {
            fragment.accessCodeInput.setHint(fragment.accessCodeModel.getInputFirst());
        }
        if (fragment.accessCodeModel.getInputSecond() != null) {
            fragment.secondInput.setHint(fragment.accessCodeModel.getInputSecond());
        }

        // Without auth input the code is submitted automatically on the second population
        if (!Boolean.TRUE.equals(fragment.accessCodeModel.getNeedAuth())) {
            // Worked example: the first call moves the counter 0→1 and nothing is sent. The second
            // call moves it 1→2, resets it to 0 and submits. A third call starts the cycle again.
            fragment.submitCount++;
            if (fragment.submitCount == 2) {
                fragment.submitCount = 0;
                fragment.submitAccessCode(fragment.accessCodeModel);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The main tab bar is hidden every time the screen becomes visible.
        hideMainTabBar();

        MatomoTracker.getInstance().trackLabel(TAG, AnalyticsEvent.screenEventAccessCode.id());
        // The label joins whichever ids are set. projectId p with accessCodeId c gives "project:
        // p, id: c". Only the id gives "id: c". Neither gives a null label.
        String label = null;
        if (projectId != null) {
            label = "project: ".concat(projectId);
        }
        if (accessCodeId != null) {
            if (label == null) {
                label = "id: ".concat(accessCodeId);
            } else {
                label = StringUtils.concat(label, ", id: ", accessCodeId);
            }
        }

        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenEventAccessCode.id(), AnalyticsEvent.screenView.id(), label, null);

        // Theme colours apply only while attached and with a theme model. A malformed accent
        // colour makes Color.parseColor throw before anything is changed. The catch logs it, so
        // the status bar and toolbar keep their colours.
        if (getContext() != null) {
            if (themeModel != null) {
                try {
                    if (themeModel.getAccentColor() != null) {
                        int color = Color.parseColor(themeModel.getAccentColor());
                        setStatusBarColor2(themeModel.getAccentColor(), false, false);
                        // The toolbar is tinted only when it has a navigation icon.
                        if (toolbar.getNavigationIcon() != null) {
                            toolbar.setBackgroundColor(color);
                            toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.color_set_color_filter_7), PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        // Without an accent colour, fixed colour resources are used for the status
                        // bar, toolbar background and icon tint.
                        setStatusBarColor2(R.color.color_set_color_filter_7, false, false);
                        if (toolbar.getNavigationIcon() != null) {
                            toolbar.setBackgroundColor(getContext().getColor(R.color.color_set_color_filter_7));
                            toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.color_set_color_filter), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the cached root lets the next createContentView add it to a new container.
        if (rootView7 != null && rootView7.getParent() != null) {
            ((ViewGroup) rootView7.getParent()).removeView(rootView7);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // After 500 ms on the main thread, a DelayedRunnable built with 18 and this fragment runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedRunnable(18, this), 500L);
    }
}
