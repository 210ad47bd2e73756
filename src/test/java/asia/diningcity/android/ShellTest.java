/*
 * Drives the app's outer screens under Robolectric against a local HTTP server: the launch ad, the
 * first-run agreement, the main activity's pop-up and device token, app links, web pages, push
 * taps and the location prompt. Each test first seeds preferences from rows in the server's store
 * through returningUser and signedIn, then builds activities, because the activities read those
 * preferences as they start. Delayed work is moved on by advancing the main looper's clock with
 * tick, alongside AppStart.runLooper. App links reach an already running MainActivity as new
 * intents through openWithLink, so one activity instance carries a whole sequence of links.
 */
package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.PreferenceManager;

import ai.velvatro.sdk.VelvaTro;

import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.activities.DCSplashActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.home.DCCollectionFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.shared.DCPermissionFragment;
import asia.diningcity.android.fragments.shared.DCAdvertisementPopUpFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.shared.DCDeepLinkBrowserFragment;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.enums.TabType;
import server.StandInServer;

/** The shell around the screens: launch ads, the main activity's pop-ups and device token, deep links and push. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Set fresh before each test from AppStart.serveApp and stopped after it, so rows a test edits
     * through server.store live on that test's instance.
     */
    private StandInServer server;
    /**
     * The Robolectric application context, used both to write preferences and to read strings,
     * system services and started activities.
     */
    private Context app;

    @Before
    public void startServer() throws Exception {
        // The server is started before the providers are installed and before any test body runs,
        // so activities built later can reach its URL.
        server = AppStart.serveApp();
        app = RuntimeEnvironment.getApplication();
        AppStart.installProviders();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The user picked a city on an earlier run and accepted the agreement. */
    private void returningUser(int regionId) {
        // Turns the region's stored JSON row into the app's model with the app's own Gson, then
        // saves it as the current city. Because the agreement is also marked accepted, the splash
        // skips the agreement dialog that agreementLinksToPolicyAndDeclineCloses relies on seeing.
        DCRegionModel region = ApiClient.gson().fromJson(server.store.byId("regions", regionId), DCRegionModel.class);
        PreferenceUtils.setCurrentRegion(app, region);
        PreferenceUtils.setUserAgreementAccepted(app);
    }

    private void signedIn(int memberId) {
        JsonObject member = server.store.byId("members", memberId);
        // Saves the member row as the logged-in user, which is what lets the main screen report a
        // device token for that member and attach the member's token to pages on the server's
        // host.
        PreferenceUtils.setLoggedInUser(app, ApiClient.gson().fromJson(member, DCMemberModel.class));
    }

    private static void tick(long millis) {
        // Advances the main looper's clock by the given milliseconds and runs every task that
        // falls due within it, so postDelayed timers such as the ad countdown and pop-up delays
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The region's launch ad counts down from the server's number; a tap opens main with the ad's link, which opens its deal, and the end of the count opens main. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchAdCountsDownAndTapOpensItsLink() throws Exception {
        returningUser(1);
        JsonObject ad = server.store.byId("ads", 1);
        // The ad's Android link is read before the splash starts, so the tap's intent data can be
        // compared with it.
        String link = ad.getAsJsonObject("client_links").get("android").getAsString();
        ad.addProperty("image_url", server.url() + "api/v1/qr/ad/1"); // a picture the stand-in serves

        DCSplashActivity splash = Robolectric.buildActivity(DCSplashActivity.class).setup().get();
        // One second into the countdown the count reads "2".
        AppStart.runLooper(1000);
        assertEquals("2", ((TextView) splash.findViewById(R.id.skip_count_text)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.skip_label_text).getVisibility());
        // The ad's picture comes in (Picasso's batch moves on the clock, short of the count's next second); the count and Skip show over it.
        for (int k = 0; k < 20 && splash.findViewById(R.id.skip_count_view).getVisibility() != View.VISIBLE; k++) {
            tick(40);
            Thread.sleep(50);
        }
        DealsTest.save("launch-ad", splash.getWindow().getDecorView());
        assertEquals(List.of("2", "Skip"), AppStart.texts(AppStart.onScreen(splash.findViewById(R.id.skip_count_view))));
        // Tapping the ad image is what starts main with the ad's link as its data.
        AppStart.tap(splash.findViewById(R.id.ads_image));
        Intent tapped = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(link, tapped.getDataString());
        // The splash finishes after the tap, so going back from main does not return to it.
        assertTrue(splash.isFinishing());

        // A second splash that is never tapped checks the timed path.
        DCSplashActivity waited = Robolectric.buildActivity(DCSplashActivity.class).setup().get();
        AppStart.runLooper(1000);
        // After one second nothing has been started yet.
        assertNull(shadowOf(waited).getNextStartedActivity());
        // Once 3000 more milliseconds have passed the countdown is over, and main starts with no
        // data because no ad was tapped.
        tick(3000);
        Intent next = shadowOf(waited).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getData());

        // Main, opened by the tap, opens the ad's deal.
        VelvaTro.autoInstance(app, null, null); // as the app's start does once the agreement is accepted
        // Main is built with the tapped intent, so its launch data is the ad's link.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        AppStart.runLooper(1500);
        tick(1500);
        AppStart.runLooper(1000);
        assertTrue("the ad's deal: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDealFragment);
        // The link in the ad row names deal 1, and that id reaches the deal screen.
        assertEquals(1, (int) ((DCDealFragment) AppStart.shownScreen(main)).dealId);
    }

    /** A signed-in member's device token reaches the server, and the region's pop-up for signed-in members shows; a tap opens the deal it links. */
    @Test
    public void mainReportsTokenAndShowsPopUp() throws Exception {
        returningUser(1);
        signedIn(1);
        // Points pop-up 2's Android link at deal 3, so the screen that the tap should open is
        // known to the test.
        server.store.byId("advertisement_pops", 2).getAsJsonObject("client_links").addProperty("android", "https://links.example/open?type=deal&id=3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);

        // Only token rows for member 1, the member signed in above, are kept.
        List<JsonObject> tokens = server.store.where("device_tokens", t -> t.get("member_id").getAsInt() == 1);
        assertFalse("the device token reaches the server", tokens.isEmpty());
        // The token stored on the server is the one that PushHelper holds.
        assertEquals(PushHelper.deviceToken, tokens.get(0).get("device_token").getAsString());

        // The pop-up only shows after one more second on the clock.
        tick(1000);
        DCAdvertisementPopUpFragment popUp = (DCAdvertisementPopUpFragment)
                main.getSupportFragmentManager().findFragmentByTag("DCAdvertisementPopUpFragment");
        assertNotNull("the pop-up shows", popUp);
        assertEquals(2, (int) popUp.popUpModel.getId());
        AppStart.onScreen(popUp.rootView.findViewById(R.id.advertisement_pop_up_close_button));
        // A click on the pop-up's image, not its close button, follows its link.
        popUp.rootView.findViewById(R.id.advertisement_pop_up_image).performClick();
        AppStart.runLooper(2000);
        tick(1000);
        assertTrue("deal: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDealFragment);
        assertEquals(3, (int) ((DCDealFragment) AppStart.shownScreen(main)).dealId);
    }

    /** The app-link host, named after the app's package. */
    private static String appLink(String query) {
        return "https://" + App.class.getPackage().getName().split("\\.")[1] + ".allapp.link/l?" + query;
    }

    private MainActivity openWithLink(ActivityController<MainActivity> controller, String query) throws Exception {
        // newIntent hands the ACTION_VIEW intent to the running activity, as a link does when the
        // app is already open, so the returned activity is the same instance every time.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink(query))));
        // The same run, tick and run sequence as in the launch-ad test lets the link's delayed
        // routing finish before the test reads the screen.
        AppStart.runLooper(1500);
        tick(1500);
        AppStart.runLooper(1000);
        return controller.get();
    }

    /**
     * An app link opens the screen its type names through the tab's deep-link router: a deal (signed out, without a
     * crash: what reaches the main thread's uncaught handler ends a phone's app), the deals tab and a collection with its
     * restaurants; an order link first sends a signed-out user to sign in; an unknown type opens nothing; a booking link
     * opens its booking screen, once the signed-out user has signed in.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appLinksOpenTheirScreens() throws Exception {
        returningUser(1);
        VelvaTro.autoInstance(app, null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(2000);
        tick(1000);

        List<Throwable> crashes = new ArrayList<>();
        // The thread's handler is saved, and restored in the finally block, so that the collecting
        // handler only covers the deal link's handling.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            openWithLink(controller, "type=deal&id=2");
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // Any throwable that reached the handler would make this list non-empty.
        assertEquals(List.of(), crashes);
        assertTrue("deal: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDealFragment);
        assertEquals("Wine pairing night", ((DCDealFragment) AppStart.shownScreen(main)).dealNameText.getText().toString());
        // Going back leaves the deal screen, so the next link starts from the tabs.
        main.onBackPressed();
        AppStart.runLooper(500);

        openWithLink(controller, "type=order&id=1");
        Intent signIn = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
        assertNotNull("a signed-out user is sent to sign in", signIn);
        assertEquals(DCLoginActivity.class.getName(), signIn.getComponent().getClassName());

        // Clearing here matters, because the unknown-type check below would otherwise see the
        // sign-in start or an earlier start that is still queued.
        shadowOf(main).clearNextStartedActivities(); // what the first resume asked (the notification prompt, once a process)
        openWithLink(controller, "type=nothing&id=1");
        assertNull(AppStart.nextStart(shadowOf(main)::getNextStartedActivity));

        openWithLink(controller, "type=deals");
        // A deals link selects the view pager page whose index is the deals tab's id.
        assertEquals(TabType.deals.id(), main.viewPager.getCurrentItem());

        openWithLink(controller, "type=collections&id=1");
        assertTrue("collection: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCCollectionFragment);
        DCCollectionFragment collection = (DCCollectionFragment) AppStart.shownScreen(main);
        RecyclerView rows = AppStart.onScreen(collection.recyclerView);
        assertFalse("the search hint waits for a tap in the search field", collection.emptyText.isShown());
        // The user drags the list up twice: the header scrolls away with it and the rows take the screen.
        View window = rows.getRootView();
        // Each drag presses at x 540, the middle of the 1080-pixel screen (360 dp at 3x), and y
        // 1800. It moves up in 50-pixel steps from 1750 to 350, 29 moves at times 50 to 1450 ms,
        // then lifts at 350 after 3000 ms, so each drag moves the finger up by 1450 pixels.
        for (int drag = 0; drag < 2; drag++) {
            long now = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 540, 1800, 0));
            for (int y = 1750; y >= 350; y -= 50) window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1800 - y, android.view.MotionEvent.ACTION_MOVE, 540, y, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 3000, android.view.MotionEvent.ACTION_UP, 540, 350, 0));
            AppStart.runLooper(500);
        }
        AppStart.onScreen(rows);
        DealsTest.save("collection-link", main.getWindow().getDecorView());
        List<String> shown = AppStart.texts(rows);
        assertTrue(shown.toString(), shown.contains("Jade Garden") && shown.contains("Maison Lune"));
        assertTrue("a row shows its rating: " + shown, shown.contains("4.3"));
        View row = null;
        // The loop keeps the last visible row whose texts contain "Maison Lune". If no row
        // matches, row stays null.
        for (int k = 0; k < rows.getChildCount(); k++) if (AppStart.texts(rows.getChildAt(k)).contains("Maison Lune")) row = rows.getChildAt(k);
        AppStart.tap(row);
        AppStart.runLooper(2000);
        assertTrue("a row opens its restaurant: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCRestaurantFragment);

        // A restaurant's booking link sends a signed-out user to sign in; once signed in, main is back on top and
        // opens the link's booking screen. A deal's booking link opens its booking screen too.
        shadowOf(main).clearNextStartedActivities();
        // The restaurant's booking link is opened while signed out, after a clear, so the next
        // start is the sign-in it asks for.
        openWithLink(controller, "type=booking&booking_type=diningcity_restaurant&restaurant_id=1");
        Intent toSignIn = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
        // Main is paused and stopped, as it would be while the login screen covers it.
        controller.pause().stop();
        // The login screen is built from the intent main sent, so any return information in that
        // intent reaches it.
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class, toSignIn).setup().get();
        AppStart.runLooper(1500);
        ((TextView) AuthTest.shown(login, R.id.phoneEditText)).setText("13800000001");
        AppStart.tap(AuthTest.shown(login, R.id.termsCheckImageView));
        AppStart.runLooper(800);
        AppStart.tap(AuthTest.shown(login, R.id.nextCardView));
        AppStart.runLooper(1500);
        ((TextView) AuthTest.shown(login, R.id.passwordEditText)).setText("Dinner2026");
        AppStart.runLooper(800);
        AppStart.tap(AuthTest.shown(login, R.id.nextCardView));
        // Polls for up to 5000 ms for the login screen to finish after the last Next.
        assertTrue(AuthTest.until(login::isFinishing, 5000));
        // Restarting and resuming main is what lets it act on the booking link held across the
        // sign-in.
        controller.restart().resume();
        AppStart.runLooper(1500);
        tick(1000);
        AppStart.runLooper(1000);
        DealsTest.save("booking-link-after-sign-in", main.getWindow().getDecorView());
        assertTrue("booking: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCMakeReservationFragment);
        assertTrue(AppStart.texts(AppStart.shownScreen(main).getView()).contains("Jade Garden"));
        main.onBackPressed();
        AppStart.runLooper(500);
        // The member is signed in by now, so the deal's booking link opens its booking screen
        // without going through sign-in again.
        openWithLink(controller, "type=booking&booking_type=diningcity_deal&deal_id=2");
        assertTrue("deal booking: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCMakeReservationFragment);
    }

    /**
     * A web-page link opens the in-app browser on the stand-in server's page with the member's token,
     * language and region, so the page served greets the member; the page's link back into the app opens its deal.
     * A page on another host gets the language and region but not the token.
     */
    @Test
    public void webPageOpensAndLinksBackIntoApp() throws Exception {
        returningUser(1);
        signedIn(1);
        VelvaTro.autoInstance(app, null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(2000);
        tick(1000);

        // The page URL is encoded, so its own slashes and query survive as the single extra_info
        // value.
        openWithLink(controller, "type=webview&extra_info=" + Uri.encode(server.url() + "pages/deals/3"));
        assertTrue("web page: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDeepLinkBrowserFragment);
        WebView web = ((DCDeepLinkBrowserFragment) AppStart.shownScreen(main)).webView;
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // The member's token, the region's key and a language are added to the loaded URL as query
        // parameters.
        assertEquals("seed-member-token", loaded.getQueryParameter("private_token"));
        assertEquals("shanghai", loaded.getQueryParameter("region"));
        assertNotNull(loaded.getQueryParameter("lang"));

        String page;
        // The URL the web view was given, token included, is fetched directly, so the page
        // returned is the one the server renders for that member.
        try (InputStream in = new URL(loaded.toString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("Hello Mei"));
        assertTrue(page, page.contains("<title>Lunch special</title>"));

        // The first href on the page is taken as the link back into the app.
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(href.find());
        Uri link = Uri.parse(href.group(1));
        // The web view client is called with a request built by hand for that link. A true result
        // means the app takes the link itself instead of letting the web view load it.
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        assertTrue(handled);
        AppStart.runLooper(1500);
        tick(1000);
        AppStart.runLooper(500);
        assertTrue("deal: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDealFragment);
        assertEquals(3, (int) ((DCDealFragment) AppStart.shownScreen(main)).dealId);

        // A page on a host other than the server's is opened from the same running main.
        openWithLink(controller, "type=webview&extra_info=" + Uri.encode("https://pages.elsewhere.example/offer"));
        assertTrue("web page: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDeepLinkBrowserFragment);
        Uri outside = Uri.parse(shadowOf(((DCDeepLinkBrowserFragment) AppStart.shownScreen(main)).webView).getLastLoadedUrl());
        assertEquals("pages.elsewhere.example", outside.getHost());
        // No token is added for the outside host, but the region still is.
        assertNull(outside.getQueryParameter("private_token"));
        assertEquals("shanghai", outside.getQueryParameter("region"));
    }

    /**
     * A push notification's tap, through the push stand-in and the app's receiver, and a vendor pop-up
     * notification's tap each open the deal their branch link names.
     */
    @Test
    public void pushNotificationsOpenTheirLink() throws Exception {
        returningUser(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(2000);
        tick(1000);

        // The broadcast is limited to the app's package so the app's receiver gets it. The extra
        // JSON holds the app link under "branch".
        Intent received = new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "Tonight")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "A table for two")
                .putExtra(MessageReceiver.EXTRA_MESSAGE_ID, "m1")
                .putExtra(MessageReceiver.EXTRA_EXTRA, "{\"branch\":\"" + appLink("type=deal&id=2") + "\"}");
        app.sendBroadcast(received);
        AppStart.runLooper(500);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Exactly one notification shows for the one message.
        assertEquals(1, shown.size());
        // Sending the notification's content intent is what a tap on it does.
        shown.get(0).contentIntent.send();
        AppStart.runLooper(500);
        // The activity start is recorded on the application, because the pending intent starts it
        // from there and not from main.
        Intent opened = AppStart.nextStart(shadowOf((Application) app)::getNextStartedActivity);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent is handed to the running main as a new intent.
        controller.newIntent(opened);
        AppStart.runLooper(1500);
        tick(600);
        AppStart.runLooper(1500);
        assertTrue("online push: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDealFragment);
        assertEquals(2, (int) ((DCDealFragment) AppStart.shownScreen(main)).dealId);
        main.onBackPressed();
        AppStart.runLooper(500);

        // The vendor pop-up path sends no broadcast: main receives its extras directly, with the
        // link again under "branch".
        controller.newIntent(new Intent(app, MainActivity.class)
                .putExtra(PopupNotifyClick.EXTRA_TITLE, "Tonight")
                .putExtra(PopupNotifyClick.EXTRA_EXTRA, "{\"branch\":\"" + appLink("type=deal&id=3") + "\"}"));
        AppStart.runLooper(500);
        tick(600);
        AppStart.runLooper(1500);
        assertTrue("offline push: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDealFragment);
        assertEquals(3, (int) ((DCDealFragment) AppStart.shownScreen(main)).dealId);
    }

    /** On first run a finger on the agreement's privacy-policy link opens the privacy policy page, whose back arrow brings the agreement back; declining closes the app. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void agreementLinksToPolicyAndDeclineCloses() throws Exception {
        // No returningUser here, so this is a first run and the agreement dialog shows.
        DCSplashActivity splash = Robolectric.buildActivity(DCSplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView text = AppStart.onScreen(agreement.findViewById(R.id.policy_dialog_text));
        // The offset lands one character inside the privacy-policy words, so the tap falls within
        // their link and not on its edge.
        int at = text.getText().toString().indexOf(app.getString(R.string.dc_account_user_consent_pp)) + 1;
        Layout lines = text.getLayout();
        int line = lines.getLineForOffset(at);
        // The point on screen is the text's total left padding plus the offset's horizontal
        // position, and its total top padding plus the middle of that offset's line.
        AppStart.tap(text, text.getTotalPaddingLeft() + lines.getPrimaryHorizontal(at),
                text.getTotalPaddingTop() + (lines.getLineTop(line) + lines.getLineBottom(line)) / 2f);
        AppStart.runLooper(500);
        Fragment policy = splash.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("policy page: " + policy, policy instanceof DCPrivacyPolicyFragment);
        WebView page = ((DCPrivacyPolicyFragment) policy).webView;
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("privacy_policy"));
        DealsTest.save("first-run-privacy-policy", splash.getWindow().getDecorView());
        // Robolectric's web view never takes its frame, so the height its parent measures for it is the room it gets.
        assertTrue("page: " + page.getMeasuredHeight(), page.getMeasuredHeight() > 1000);
        // The toolbar's first touchable view is taken as its back arrow.
        AppStart.tap((View) ((DCPrivacyPolicyFragment) policy).toolbar.getTouchables().get(0));
        AppStart.runLooper(500);
        // Going back shows a new agreement dialog instance, not the first one.
        assertTrue(ShadowDialog.getLatestDialog() != agreement && ShadowDialog.getLatestDialog().isShowing());

        DCSplashActivity declined = Robolectric.buildActivity(DCSplashActivity.class).setup().get();
        // With no earlier acceptance, the latest dialog is the new splash's agreement, and its
        // cancel button is the decline.
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_cancel).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());
        // The accepted flag is read straight from default shared preferences under its key, with
        // false as the default, so a missing key also counts as not accepted.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PREF_KEY_USER_AGREEMENT_ACCEPTED", false));
    }

    /** Confirming the city picker with no city asks for location through the app's prompt: "not now" closes it, allow makes the system request. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cityPickerAsksForLocationThroughPrompt() throws Exception {
        // No city has been set, so the picker's confirm field shows the location call-to-action as
        // its hint.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        main.findViewById(R.id.region_picker).performClick();
        AppStart.runLooper(1000);
        TextView confirm = AppStart.shownScreen(main).getView().findViewById(R.id.tv_title);
        assertEquals(app.getString(R.string.LocationPermissionCTAButtonText), confirm.getHint().toString());
        DealsTest.save("city-picker", main.getWindow().getDecorView());
        AppStart.tap(confirm);
        AppStart.runLooper(1000);

        Fragment prompt = AppStart.shownScreen(main);
        assertTrue("prompt: " + prompt, prompt instanceof DCPermissionFragment);
        assertEquals(app.getString(R.string.LocationPermissionText), ((DCPermissionFragment) prompt).titleText.getText().toString());
        AppStart.layOut(prompt.getView());
        TextView later = ((DCPermissionFragment) prompt).secondaryButton;
        assertTrue(later.getText().length() > 0 && later.getWidth() > 0);
        // The last permission request is recorded before "not now" is tapped, so assertSame can
        // later prove, by reference, that no newer request was made.
        Object asked = shadowOf(main).getLastRequestedPermission();
        later.performClick();
        AppStart.runLooper(500);
        assertFalse("not now closes the prompt", AppStart.shownScreen(main) instanceof DCPermissionFragment);
        assertSame("and asks the system nothing", asked, shadowOf(main).getLastRequestedPermission());
        // Tapping confirm again brings the prompt back, this time to allow.
        AppStart.tap(AppStart.shownScreen(main).getView().findViewById(R.id.tv_title));
        AppStart.runLooper(1000);
        prompt = AppStart.shownScreen(main);
        ((DCPermissionFragment) prompt).primaryButton.performClick();
        AppStart.runLooper(500);
        // The allow button's request includes fine location.
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /**
     * A web-page link that hides the bar opens the page under its header before any scroll: the back arrow and
     * the cross read on the header's dark gradient (4.5:1 on the drawn pixels) and stand on one line.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hiddenBarPageHeaderIconsRead() throws Exception {
        returningUser(1);
        signedIn(1);
        VelvaTro.autoInstance(app, null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(2000);
        tick(1000);

        // Same server page as before, with hide_navigation_bar=true added to the link.
        openWithLink(controller, "type=webview&hide_navigation_bar=true&extra_info=" + Uri.encode(server.url() + "pages/deals/3"));
        assertTrue("web page: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCDeepLinkBrowserFragment);
        DCDeepLinkBrowserFragment page = (DCDeepLinkBrowserFragment) AppStart.shownScreen(main);
        assertTrue("the bar hides before a scroll", page.hideNavBar && !page.navBarVisible);
        // The saved screenshot bitmap is also the pixels the contrast is measured on.
        android.graphics.Bitmap shot = DealsTest.save("web-page-hidden-bar", main.getWindow().getDecorView());
        View arrow = AppStart.onScreen((View) page.toolbar.getTouchables().get(0));
        View cross = AppStart.onScreen(page.closeIcon);
        assertTrue("arrow " + iconContrast(shot, arrow), iconContrast(shot, arrow) >= 4.5);
        assertTrue("cross " + iconContrast(shot, cross), iconContrast(shot, cross) >= 4.5);
        // The vertical centres of the two icons must match within 2 pixels.
        assertEquals("arrow and cross on one line", AppStart.top(cross) + cross.getHeight() / 2, AppStart.top(arrow) + arrow.getHeight() / 2, 2);
    }

    /** The drawn icon's contrast on what lies behind it: its pixel that stands out most against the view's rim. */
    private static double iconContrast(android.graphics.Bitmap shot, View icon) {
        // The view's place on screen gives its bounds in the screenshot's pixel coordinates, from
        // x0,y0 to x1,y1 inclusive.
        int[] at = new int[2];
        icon.getLocationOnScreen(at);
        int x0 = at[0], y0 = at[1], x1 = x0 + icon.getWidth() - 1, y1 = y0 + icon.getHeight() - 1;
        // Starting rimLow at 1 and rimHigh at 0 lets the rim's pixels pull each towards the rim's
        // real darkest and lightest values.
        double rimLow = 1, rimHigh = 0;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) {
            // Only pixels on the view's outer one-pixel border are used to measure the background.
            if (x != x0 && x != x1 && y != y0 && y != y1) continue;
            double l = BookingTest.luminance(shot.getPixel(x, y));
            rimLow = Math.min(rimLow, l);
            rimHigh = Math.max(rimHigh, l);
        }
        // best starts at 1, so an icon with no interior pixel outside the rim's range, or a view
        // with no interior, scores 1.
        double best = 1;
        for (int x = x0 + 1; x < x1; x++) for (int y = y0 + 1; y < y1; y++) {
            double l = BookingTest.luminance(shot.getPixel(x, y));
            // An interior pixel brighter than the rim is measured against the rim's lightest
            // value, and one darker against its darkest. Luminance 0.9 against a rim high of 0.1
            // gives (0.95)/(0.15), about 6.3.
            if (l > rimHigh) best = Math.max(best, (l + 0.05) / (rimHigh + 0.05));
            if (l < rimLow) best = Math.max(best, (rimLow + 0.05) / (l + 0.05));
        }
        return best;
    }

    /**
     * A page opened from a web page's link that hides the bar, left with the phone's back key, shows the
     * first page under its bar again, its title read, as the bar's own back arrow does.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void backKeyFromAHiddenBarPageShowsTheBarAgain() throws Exception {
        returningUser(1);
        signedIn(1);
        VelvaTro.autoInstance(app, null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(2000);
        tick(1000);

        openWithLink(controller, "type=webview&extra_info=" + Uri.encode(server.url() + "pages/deals/3"));
        DCDeepLinkBrowserFragment page = (DCDeepLinkBrowserFragment) AppStart.shownScreen(main);
        WebView web = page.webView;
        String first = shadowOf(web).getLastLoadedUrl();
        // The first URL is pushed into the web view's history and its successful-load callbacks
        // are fired, so the fragment treats the first page as loaded.
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        assertEquals("the first page shows its bar", View.VISIBLE, page.titleView.getVisibility());

        // The link into the app is on a host other than the appLink helper's, and
        // hide_navigation_bar on it asks the second page to hide the bar.
        Uri link = Uri.parse("https://examplecorp.example/l?type=webview&hide_navigation_bar=true&extra_info=" + Uri.encode(server.url() + "pages/deals/2"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
        AppStart.runLooper(1500);
        tick(1000);
        AppStart.runLooper(500);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("pages/deals/2"));
        // The second URL goes into history too, so there is an earlier page for back to return to.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        assertEquals("the second page hides the bar", View.INVISIBLE, page.titleView.getVisibility());

        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(500);
        // Back stays in the same browser fragment instead of leaving it, because the web view has
        // history to go back through.
        assertSame(page, AppStart.shownScreen(main));
        // The page-finished callback for the first URL is fired by hand, as loading that page
        // again would fire it.
        shadowOf(web).getWebViewClient().onPageFinished(web, first);
        assertEquals("the first page's bar is back", View.VISIBLE, page.titleView.getVisibility());
    }
}
