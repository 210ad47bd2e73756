package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.activities.DCSplashActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.shared.DCAdvertisementPopUpFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.enums.TabType;
import server.StandInServer;
import state.AppGlobals;

/** The shell around the screens: launch ads, the main activity's pop-ups and device token, deep links and push. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private StandInServer server;
    private Context app;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
        app = RuntimeEnvironment.getApplication();
        AppGlobals.member = null;
        AppGlobals.region = null;
        AppGlobals.deepLink = null;
        AppGlobals.pendingDeepLink = null;
        PushHelper.reportState = null;
        asia.diningcity.android.rest.ApiClient3.instance = null;
        AppStart.installProviders();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The user picked a city on an earlier run and accepted the agreement. */
    private void returningUser(int regionId) {
        DCRegionModel region = ApiClient.gson().fromJson(server.store.byId("regions", regionId), DCRegionModel.class);
        PreferenceUtils.setCurrentRegion(app, region);
        PreferenceUtils.setUserAgreementAccepted(app);
    }

    private void signedIn(int memberId) {
        JsonObject member = server.store.byId("members", memberId);
        PreferenceUtils.setLoggedInUser(app, ApiClient.gson().fromJson(member, DCMemberModel.class));
    }

    private static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Job 2: the region's launch ad counts down from the server's number; a tap opens main with the ad's link, and the end of the count opens main. */
    @Test
    public void launchAdCountsDownAndTapOpensItsLink() throws Exception {
        returningUser(1);
        JsonObject ad = server.store.byId("ads", 1);
        String link = ad.getAsJsonObject("client_links").get("android").getAsString();

        DCSplashActivity splash = Robolectric.buildActivity(DCSplashActivity.class).setup().get();
        AppStart.runLooper(1000);
        assertEquals("2", ((TextView) splash.findViewById(R.id.skip_count_text)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.skip_label_text).getVisibility());
        splash.findViewById(R.id.ads_image).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getDataString());
        assertTrue(splash.isFinishing());

        DCSplashActivity waited = Robolectric.buildActivity(DCSplashActivity.class).setup().get();
        AppStart.runLooper(1000);
        assertNull(shadowOf(waited).getNextStartedActivity());
        tick(3000);
        next = shadowOf(waited).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getData());
    }

    /** Job 3: a signed-in member's device token reaches the server, and the region's pop-up for signed-in members shows; a tap follows its link. */
    @Test
    public void mainReportsTokenAndShowsPopUp() throws Exception {
        returningUser(1);
        signedIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);

        List<JsonObject> tokens = server.store.where("device_tokens", t -> t.get("member_id").getAsInt() == 1);
        assertFalse("the device token reaches the server", tokens.isEmpty());
        assertEquals(PushHelper.deviceToken, tokens.get(0).get("device_token").getAsString());

        tick(1000);
        DCAdvertisementPopUpFragment popUp = (DCAdvertisementPopUpFragment)
                main.getSupportFragmentManager().findFragmentByTag("DCAdvertisementPopUpFragment");
        assertNotNull("the pop-up shows", popUp);
        assertEquals(2, (int) popUp.popUpModel.getId());
        popUp.rootView.findViewById(R.id.advertisement_pop_up_image).performClick();
        AppStart.runLooper(2000);
        tick(1000);
        assertEquals(TabType.deals.id(), main.viewPager.getCurrentItem());
    }
}
