/*
 * Runs the launch screen. onCreate binds the ad views, sets up an edge-to-edge window and checks
 * whether the user agreement was accepted. If it was, map and tracking SDKs are set up and
 * initServices fetches launch ads for the saved region. If not, a consent dialog with links to the
 * privacy policy and user agreement is shown. showAd displays the ad at adIndex with a countdown
 * and an optional skip button. openMain stops all pending timers, starts MainActivity with an
 * optional deep link, and finishes the splash.
 */
package asia.diningcity.android.activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.amap.api.col._3l.e2_2;
import com.amap.api.maps.MapsPrivacy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import state.AppGlobals;
import app.enums.LegalDocument;
import systembars.StatusBarHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class DCSplashActivity extends BaseActivity {
    public static final int zero;
    public CFTextView countdownText;
    /**
     * Index of the ad to show next in adList; once it reaches the list size, showAd opens the main
     * screen.
     */
    public Integer adIndex;
    public DiningCityRestClient adService;
    public Timer timer;
    public Runnable timeoutTask;
    public View skipView;
    public CFTextView skipText;
    public CardView skipCard;
    public ImageView adImage;
    /**
     * Countdown start value copied from the current ad's button settings and shown in
     * countdownText.
     */
    public Integer countDown;
    public ConstraintLayout rootLayout;
    public Integer counter;
    public List adList;
    /**
     * Created in initServices; openMain calls removeCallbacks on it, so initServices must run
     * before openMain.
     */
    public Handler handler;
    /**
     * Set to true when the consent dialog is shown or when the main screen is opened straight away
     * because no region is set.
     */
    public Boolean proceeded;
    public final String logTag;

    static {
        zero = 0;
    }

    public DCSplashActivity() {
        this.logTag = "DCSplashActivity";
        this.adIndex = 0;
        this.countDown = 0;
        this.counter = 0;
        this.proceeded = false;
    }

    /**
     * Chooses one of three cases. With no ad list yet, a SkipTimerTask is scheduled on the timer
     * after 1000 ms. With adIndex past the end, for example index 2 with two ads, the main screen
     * opens. Otherwise the ad at adIndex is shown.
     */
    public static void showAd(DCSplashActivity splash) {
        if (splash.adList == null) {
            SkipTimerTask skipTask = new SkipTimerTask(splash);
            splash.timer.schedule(skipTask, 1000L);
        } else if (splash.adIndex >= splash.adList.size()) {
            splash.openMain((String)null);
        } else {
            DCAdvertisementModel advertisement = (DCAdvertisementModel)splash.adList.get(splash.adIndex);
            // A null skip flag counts as false, so the skip button is disabled and hidden unless
            // the ad explicitly allows skipping.
            if (advertisement.getButton().getSkip() != null && advertisement.getButton().getSkip()) {
                splash.skipCard.setEnabled(true);
                splash.skipView.setVisibility(View.VISIBLE);
                splash.skipText.setVisibility(View.VISIBLE);
            } else {
                splash.skipCard.setEnabled(false);
                splash.skipView.setVisibility(View.GONE);
                splash.skipText.setVisibility(View.GONE);
            }

            ImageLoadCallback callback = new ImageLoadCallback(splash);
            // Keeps a strong reference to the load callback while the image loads
            splash.adImage.setTag(callback);
            RequestCreator request = Picasso.get().load(advertisement.getImageUrl());
            // The downloaded image is passed through TopCropTransformation before it reaches the
            // callback.
            request.transform(new TopCropTransformation(splash));
            request.into(callback);
            splash.countDown = advertisement.getButton().getCountDown();
            // The countdown value is shown as a plain integer, for example 5 becomes "5".
            splash.countdownText.setText(String.format("%d", splash.countDown));
            splash.timeoutTask = new CountdownRunnable(splash);
            // The countdown runnable's first run happens at once on the calling thread rather than
            // being posted.
            splash.timeoutTask.run();
        }

    }

    /**
     * Shows the consent dialog only until PREF_KEY_USER_AGREEMENT_ACCEPTED is stored as true;
     * after that each launch goes straight to SDK setup and the ad services.
     */
    public final void checkUserAgreement() {
        if (androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PREF_KEY_USER_AGREEMENT_ACCEPTED", false)) {
            this.initMapsAndPrivacy();
            this.initServices();
        } else {
            // Ad views are hidden while consent is pending, so the dialog appears over an empty
            // splash.
            this.setAdVisible(false);
            this.proceeded = true;
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dc_dialog_policy);
            LinearLayout container = (LinearLayout)dialog.findViewById(R.id.dialog_frame);
            Resources resources = this.getResources();
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            int widthPixels = resources.getDisplayMetrics().widthPixels;
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.policy_dialog_max_width);
            // Dialog width is three quarters of the screen, capped by policy_dialog_max_width. The
            // division happens first: for a 1080 px screen, 1080 / 4 * 3 = 810, and with a 600 px
            // cap the result is 600.
            layoutParams.width = Math.min(widthPixels / 4 * 3, dimensionPixelSize);
            TextView confirmationText = (TextView)dialog.findViewById(R.id.policy_dialog_text);
            String confirmationString = this.getString(R.string.dc_account_user_consent_confirmation);
            // The confirmation template gets the privacy-policy title first and the user-agreement
            // title second.
            String confirmationFormat = String.format(confirmationString, this.getString(R.string.dc_account_user_consent_pp), this.getString(R.string.dc_uga_title));
            // Each link covers exactly the inserted title, found with indexOf and spanning that
            // title's length.
            int linkStart = confirmationFormat.indexOf(this.getString(R.string.dc_account_user_consent_pp));
            int linkEnd = linkStart + this.getString(R.string.dc_account_user_consent_pp).length();
            SpannableString confirmationText2 = new SpannableString(confirmationFormat);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not
            // join the span.
            confirmationText2.setSpan(new ForegroundColorSpan(this.getColor(R.color.color_auth_button)), linkStart, linkEnd, 33);
            // Type 1 opens the privacy policy; the user-agreement span below uses 0.
            confirmationText2.setSpan(new PolicyLinkSpan(1, dialog), linkStart, linkEnd, 33);
            linkStart = confirmationFormat.indexOf(this.getString(R.string.dc_uga_title));
            linkEnd = linkStart + this.getString(R.string.dc_uga_title).length();
            confirmationText2.setSpan(new ForegroundColorSpan(this.getColor(R.color.color_auth_button)), linkStart, linkEnd, 33);
            confirmationText2.setSpan(new PolicyLinkSpan(0, dialog), linkStart, linkEnd, 33);
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            confirmationText.setMovementMethod(LinkMovementMethod.getInstance());
            confirmationText.setText(confirmationText2);
            TextView cancelButton = (TextView)dialog.findViewById(R.id.policy_cancel);
            cancelButton.setOnClickListener(new FinishClickListener(this));
            TextView confirmButton = (TextView)dialog.findViewById(R.id.policy_accept);
            confirmButton.setOnClickListener(new PrivacyAcceptClickListener(this, dialog));
            // The dialog cannot be dismissed with back or an outside tap; the user must press
            // cancel or accept.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public final void openMain(String deepLink) {
        // Pending countdown callbacks and timer tasks are stopped first, so no ad tick fires after
        // the main screen starts.
        this.handler.removeCallbacks(this.timeoutTask);
        if (this.timer != null) {
            this.timer.cancel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (deepLink != null) {
            intent.setData(Uri.parse(deepLink));
        }

        this.startActivity(intent);
        // Finishing removes the splash from the task, so back from MainActivity does not return
        // here.
        this.finish();
    }

    public final void initServices() {
        Context context = this.getApplicationContext();
        if (context == null) {
            return;
        }
        // The handler is bound to the main looper, so runnables posted through it run on the UI
        // thread and may touch views.
        this.handler = new Handler(Looper.getMainLooper());
        this.timer = new Timer();
        this.adService = DiningCityRestClient.getInstance(context);
        DCRegionModel region = PreferenceUtils.getCurrentRegion(context);
        // Ads are fetched only for a saved region that has a keyword; the region's id is sent with
        // the request.
        if (region != null && region.getKeyword() != null) {
            // INVISIBLE keeps the skip card's space in the layout while it is hidden.
            this.skipCard.setVisibility(View.INVISIBLE);
            this.adService.fetchLaunchAds(region.getId(), new AdvertisementCallback(this));
        } else {
            this.skipCard.setVisibility(View.INVISIBLE);
            // With no usable region there is nothing to fetch, so the main screen opens at once.
            this.openMain(null);
            this.proceeded = true;
        }
        // Both listeners are attached in either branch, including after openMain has already been
        // called.
        this.skipCard.setOnClickListener(new RetryClickListener(this));
        this.adImage.setOnClickListener(new AdClickListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_dc_splash);
        this.rootLayout = (ConstraintLayout)this.findViewById(R.id.root_layout);
        FrameLayout containers = (FrameLayout)this.findViewById(R.id.container);
        this.adImage = (ImageView)this.findViewById(R.id.ads_image);
        this.skipCard = (CardView)this.findViewById(R.id.skip_count_view);
        this.countdownText = (CFTextView)this.findViewById(R.id.skip_count_text);
        this.skipView = this.findViewById(R.id.skip_label_view);
        this.skipText = (CFTextView)this.findViewById(R.id.skip_label_text);
        // The agreement check runs before the window is configured, so the consent dialog or ad
        // fetch starts during onCreate.
        this.checkUserAgreement();
        Window window = this.getWindow();
        // 256 and 512 are WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN and
        // FLAG_LAYOUT_NO_LIMITS, which let the content extend under the system bars.
        window.addFlags(256);
        window.addFlags(512);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(window);
        } else {
            // 1792 combines SYSTEM_UI_FLAG_LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and
            // LAYOUT_FULLSCREEN, the edge-to-edge setup used before Android 11.
            window.getDecorView().setSystemUiVisibility(1792);
        }

        this.rootLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawWaiter(this));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Inset callbacks are wired only on Android 11 and later, matching the applyEdgeToEdge
            // branch above.
            this.rootLayout.setOnApplyWindowInsetsListener(new InsetsListener(this));
        }

    }

    /**
     * Finds this process's name by matching its pid against the running app processes; the name
     * stays null if no process matches or the list is unavailable.
     */
    public final void initMapsAndPrivacy() {
        String processName = null;
        ActivityManager activityManager = (ActivityManager)this.getSystemService("activity");
        if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
            Iterator iterator = activityManager.getRunningAppProcesses().iterator();

            while(iterator.hasNext()) {
                android.app.ActivityManager.RunningAppProcessInfo info = (android.app.ActivityManager.RunningAppProcessInfo)iterator.next();
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
        }

        // WebView data must be kept apart when running outside the main process
        if (processName != null && !this.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }

        DCMemberModel user = PreferenceUtils.getLoggedInUser(this.getApplicationContext());
        // The tracker is given the logged-in member's country code, or null when nobody is logged
        // in.
        MatomoTracker.getInstance().initialize(AppGlobals.application, user != null ? user.getCountryCode() : null, new SplashAdListener());
        // Map privacy display and agreement are both recorded as true. This runs from the branch
        // where the stored agreement flag is already true.
        MapsPrivacy.updatePrivacyShow(this.getApplicationContext(), true, true);
        MapsPrivacy.updatePrivacyAgree(this.getApplicationContext(), true);
        e2_2.j = false;
    }

    /**
     * Shows or hides the ad image and skip card together, using GONE so they take no layout space
     * when hidden.
     */
    public final void setAdVisible(Boolean isVisible) {
        if (isVisible) {
            this.adImage.setVisibility(View.VISIBLE);
            this.skipCard.setVisibility(View.VISIBLE);
        } else {
            this.adImage.setVisibility(View.GONE);
            this.skipCard.setVisibility(View.GONE);
        }
    }

    /**
     * Clickable link inside the consent text. Tapping it closes the consent dialog and opens the
     * matching legal document in a fragment.
     */
    public class PolicyLinkSpan extends ClickableSpan {
        public final int policyType;
        public final Dialog dialog;

        public PolicyLinkSpan(int policyType, Dialog dialog) {
            this.policyType = policyType;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
            boolean showPrivacyPolicy = false;
            // Only type 1 selects the privacy policy; any other value opens the user agreement.
            if (this.policyType == 1) {
                showPrivacyPolicy = true;
            }

            this.showPolicyFragment(showPrivacyPolicy);
        }

        @Override
        public final void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            // Links are underlined in addition to the colour set by the separate
            // ForegroundColorSpan.
            paint.setUnderlineText(true);
        }

        private void showPolicyFragment(boolean showPrivacyPolicy) {
            try {
                DCSplashActivity.this.applyStatusBarStyle(
                        R.color.color_FFFFFF, false);
                FragmentManager fragmentManager = DCSplashActivity.this.getSupportFragmentManager();
                // The activity's own FragmentManager is published to AppGlobals, because the login
                // and main managers are not in use on the splash.
                AppGlobals.fragmentManager = fragmentManager;
                DCPrivacyPolicyFragment fragment = DCPrivacyPolicyFragment.newInstance(null, showPrivacyPolicy ? LegalDocument.privacyPolicy : LegalDocument.userAgreement, new PrivacyPolicyListener(DCSplashActivity.this));
                FragmentTransaction tx = fragmentManager.beginTransaction();
                tx.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                tx.replace(R.id.container, fragment, null);
                // Added to the back stack, so back returns to the splash instead of closing it.
                tx.addToBackStack(null);
                tx.commit();
            } catch (Exception e) {
                // Any failure, such as a commit after the state has been saved, is printed and
                // swallowed, leaving the splash as it was.
                e.printStackTrace();
            }

        }
    }
}
