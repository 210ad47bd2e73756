package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.deals.DCDealsFragment;
import asia.diningcity.android.fragments.deals.DCShareMomentsFragment;
import asia.diningcity.android.fragments.deals.DCShareSheetFragment;
import asia.diningcity.android.fragments.events.DCEventShareRestaurantFragment;
import asia.diningcity.android.fragments.me.DCReservationsFragment;
import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.ui.event.EventDetailFragment;
import asia.diningcity.android.ui.event.EventLandingFragment;
import asia.diningcity.android.ui.share.booking.DCBookingShareFragment;
import asia.diningcity.android.utilities.DsButtonDialog;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Sharing a deal, an event restaurant and a booking to WeChat, with WeChat installed on the phone as the host that receives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /** The signing certificate the WeChat SDK checks the installed WeChat package against (the SDK's own constant). */
    private static final String WECHAT_SIGNATURE =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302" +
            "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355" +
            "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564" +
            "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f" +
            "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17" +
            "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f" +
            "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f" +
            "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047" +
            "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504" +
            "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13" +
            "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859" +
            "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355" +
            "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c" +
            "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad" +
            "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e" +
            "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** WeChat installed as on a phone: its package, signed with its certificate. */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature(WECHAT_SIGNATURE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Lays out a screen at full length, as its scroll view does, so the parts the app snapshots have their size. */
    private static void layOutScrolled(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Runs the main looper with the clock moved on, for the screens' delayed set-up. */
    private static void settle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppStart.runLooper(millis);
    }

    /** The deals tab, then a tap on the first deal card. */
    private DCDealFragment openFirstDeal(MainActivity[] holder) throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        holder[0] = main;
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        AppStart.layOut(deals.recyclerView);
        RecyclerView cards = deals.recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        AppStart.layOut(cards);
        cards.getChildAt(0).findViewById(R.id.card_container).performClick();
        AppStart.runLooper(3000);
        DCDealFragment deal = (DCDealFragment) AppStart.shownScreen(main);
        settle(1500);
        return deal;
    }

    /** The deal's share icon, then one option of the share sheet. */
    private static void shareOption(DCDealFragment deal, int option) throws Exception {
        deal.fullscreenIcon.performClick();
        AppStart.runLooper(1000);
        layOutScrolled(deal.rootView3);
        deal.shareSheet.rootView.findViewById(option).performClick();
        AppStart.runLooper(3000);
    }

    /** Taps a row's text, scrolling the screen's lists until it shows, as a user scrolls. */
    private static boolean clickRow(MainActivity main, View view, String text) {
        AppStart.layOut(main.getWindow().getDecorView());
        if (EventsTest.click(view, text)) return true;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getItemCount(); k++) {
                list.scrollToPosition(k);
                AppStart.layOut(main.getWindow().getDecorView());
                if (EventsTest.click(list, text)) return true;
            }
        } else if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) if (clickRow(main, ((ViewGroup) view).getChildAt(k), text)) return true;
        }
        return false;
    }

    /** The request the SDK handed to WeChat's entry activity, read back as WeChat reads it. */
    private static SendMessageToWX.Req sentToWeChat() {
        // Other activities started on the way (the notification permission prompt) are passed over.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !"com.tencent.mm".equals(intent.getComponent() == null ? null : intent.getComponent().getPackageName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing was sent to WeChat", intent);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(intent.getExtras());
        return req;
    }

    /** Deal detail, share: "WeChat" sends the deal's mini-program card to a chat; "Moments" opens the card screen, whose button posts its picture to the timeline. */
    @Test
    public void dealSharesToFriendsAndMoments() throws Exception {
        installWeChat();
        MainActivity[] main = new MainActivity[1];
        DCDealFragment deal = openFirstDeal(main);

        shareOption(deal, R.id.share_options_wechat);
        SendMessageToWX.Req friends = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, friends.scene);
        assertEquals("Autumn menu", friends.message.title);
        WXMiniProgramObject card = (WXMiniProgramObject) friends.message.mediaObject;
        // The SDK writes the mini-program page as its .html form.
        assertEquals("/deals/detail.html?deal_id=" + deal.deal.getId() + "&forward=true", card.path);

        shareOption(deal, R.id.share_options_timeline);
        DCShareMomentsFragment moments = (DCShareMomentsFragment) AppStart.shownScreen(main[0]);
        assertEquals("Autumn menu", moments.nameText.getText().toString());
        assertEquals("the deal's mini-program code", 430, ((BitmapDrawable) moments.photoView.getDrawable()).getBitmap().getWidth());
        layOutScrolled(moments.rootView6);
        moments.shareButton.performClick();
        AppStart.runLooper(3000);
        SendMessageToWX.Req timeline = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertTrue(timeline.message.mediaObject instanceof WXImageObject);
        assertTrue(timeline.message.thumbData.length > 0);
    }

    /**
     * Event restaurant detail, share: "WeChat" sends the restaurant's mini-program card with its picture to a chat;
     * "Moments": the poster of the restaurant carries the mini-program code the
     * WeChat API made for the restaurant's page; its share button posts the poster to the WeChat timeline.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventPosterCarriesMiniProgramCode() throws Exception {
        installWeChat();
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_home);
        main.findViewById(R.id.aec_wrapper).performClick();
        AppStart.runLooper(3000);
        AppStart.layOut(main.getWindow().getDecorView());
        ((EventLandingFragment) AppStart.shownScreen(main)).getAdapter().getHeaderHolder().binding.banner.performClick();
        AppStart.runLooper(3000);
        AppStart.layOut(main.getWindow().getDecorView());
        AppStart.runLooper(500);
        assertTrue(clickRow(main, AppStart.shownScreen(main).getView(), "Jade Garden"));
        AppStart.runLooper(3000);
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        for (int k = 0; k < 40 && detail.restaurant == null; k++) AppStart.runLooper(250);
        assertNotNull("the event restaurant loaded", detail.restaurant);
        View shareIcon = detail.getView().findViewById(R.id.detail_toolbar_view).findViewById(R.id.right_frame);
        AppStart.tap(shareIcon);
        AppStart.runLooper(1000);
        AppStart.find(main, DCShareSheetFragment.class).rootView.findViewById(R.id.share_options_wechat).performClick();
        AppStart.runLooper(3000);
        SendMessageToWX.Req friends = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, friends.scene);
        assertTrue(((WXMiniProgramObject) friends.message.mediaObject).path.contains("rid=" + detail.restaurantId));
        assertTrue("the restaurant's picture as the card's thumbnail", friends.message.thumbData.length > 0);
        main.onBackPressed();
        AppStart.runLooper(1000);
        AppStart.tap(shareIcon);
        AppStart.runLooper(1000);
        AppStart.find(main, DCShareSheetFragment.class).rootView.findViewById(R.id.share_options_timeline).performClick();
        AppStart.runLooper(3000);

        DCEventShareRestaurantFragment poster = (DCEventShareRestaurantFragment) AppStart.shownScreen(main);
        assertEquals("Jade Garden", poster.nameText.getText().toString());
        Bitmap code = ((BitmapDrawable) poster.badgeImage.getDrawable()).getBitmap();
        assertEquals("the WeChat API's code at its default width", 430, code.getWidth());
        layOutScrolled(poster.rootView13);
        poster.shareButton.performClick();
        AppStart.runLooper(3000);
        SendMessageToWX.Req timeline = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertTrue(((WXImageObject) timeline.message.mediaObject).imageData.length > 0);
    }

    /**
     * My bookings, a booking's detail, share: the booking's card shows; "WeChat" sends the restaurant's mini-program card
     * to a chat, "Moments" the restaurant's web page to the timeline, each tapped on the phone's screen; "Cancel" closes it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bookingSharesMiniProgramCard() throws Exception {
        installWeChat();
        MainActivity main = openBookingShare(null);
        DCBookingShareFragment share = (DCBookingShareFragment) AppStart.shownScreen(main);
        List<String> shown = AppStart.texts(share.shareCard);
        assertTrue("card: " + shown, shown.contains("Maison Lune") && shown.contains("4 people"));
        DealsTest.save("booking-share", main.getWindow().getDecorView());
        assertEquals(List.of(main.getString(R.string.save_picture), main.getString(R.string.wechat), main.getString(R.string.moments),
                main.getString(R.string.cancel)), AppStart.texts(share.optionsView));
        AppStart.tap(share.optionsView.wechatOption);
        settle(3000);
        SendMessageToWX.Req friends = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, friends.scene);
        assertEquals("Maison Lune", friends.message.title);
        assertEquals("/collections/detail.html?rid=2&forward=true", ((WXMiniProgramObject) friends.message.mediaObject).path);
        assertTrue(friends.message.thumbData.length > 0);

        AppStart.tap(share.optionsView.timelineOption);
        settle(3000);
        SendMessageToWX.Req moments = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals("https://www.app.example/restaurants/2", ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
        AppStart.tap(share.optionsView.saveOption);
        settle(1000);
        assertTrue("closed", AppStart.shownScreen(main) instanceof DCReservationDetailsFragment);
    }

    /** A booking at Maison Lune for 4 (in the event of the given project, if any) made for the member, then My bookings, its detail, share. */
    private MainActivity openBookingShare(String project) throws Exception {
        DCMemberModel member = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject booking = new JsonObject();
        booking.addProperty("date", LocalDate.now().plusDays(2).toString());
        booking.addProperty("time", "19:00");
        booking.addProperty("seats", 4);
        if (project != null) booking.addProperty("project", project);
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/v1/public/restaurants/2/booking_2018").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Authorization", member.getPrivateToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(booking.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        main.findViewById(R.id.rowBookings).performClick();
        settle(1500);
        assertTrue(EventsTest.click(((DCReservationsFragment) AppStart.shownScreen(main)).recyclerView, "Maison Lune"));
        settle(1500);
        ((DCReservationDetailsFragment) AppStart.shownScreen(main)).shareCard.performClick();
        settle(1500);
        return main;
    }

    /** An event booking's share: "Moments" opens the event's card screen for the restaurant. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventBookingSharesToMoments() throws Exception {
        installWeChat();
        MainActivity main = openBookingShare("week");
        // An event booking's first share asks for a rating of the app instead: "Not now", then share again.
        AppStart.tap(((DsButtonDialog) ShadowDialog.getLatestDialog()).getSecondaryButton());
        ((DCReservationDetailsFragment) AppStart.shownScreen(main)).shareCard.performClick();
        settle(1500);
        AppStart.tap(((DCBookingShareFragment) AppStart.shownScreen(main)).optionsView.timelineOption);
        settle(3000);
        DCEventShareRestaurantFragment poster = (DCEventShareRestaurantFragment) AppStart.shownScreen(main);
        assertEquals("Maison Lune", poster.nameText.getText().toString());
    }
}
