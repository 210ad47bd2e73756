/*
 * Exercises the Me tab and the screens it opens. Each test starts MainActivity under Robolectric
 * against a StandInServer whose store the test seeds beforehand and reads afterwards to see what
 * the app sent. Signed-in tests sign the seeded member in through AppStart, reach screens through
 * openMe or openSettings, click or tap views, and run the looper between steps so that server
 * answers land. Assertions then compare three things: the store, the member PreferenceUtils keeps,
 * and the views on screen. Most tests pin a 360 by 640 dp screen at xxhdpi (three pixels per dp,
 * 1080 by 1920 px), so pixel figures such as 144 (48 dp) are meaningful, and they pass decor views
 * to DealsTest.save under a name.
 */
package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.enums.AppState;
import app.enums.TabType;

import asia.diningcity.android.activities.AddRestaurantActivity;
import asia.diningcity.android.activities.ChangePasswordActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.home.DCBecomeVIPFragment;
import asia.diningcity.android.fragments.home.DCBenefitsPreviewFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.me.DCInAppBrowserFragment;
import asia.diningcity.android.fragments.me.DCInviteFriendFragment;
import asia.diningcity.android.fragments.me.DCMeFragment;
import asia.diningcity.android.fragments.me.DCNotificationsFragment;
import asia.diningcity.android.fragments.me.DCPointsFragment;
import asia.diningcity.android.fragments.me.DCPushSettingFragment;
import asia.diningcity.android.model.DCLevelCardInfoModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.ui.profile.DCAccountSettingsFragment;
import asia.diningcity.android.ui.profile.DCDeleteAccountFragment;
import asia.diningcity.android.utilities.PreferenceUtils;
import server.StandInServer;

/** The Me tab and the account screens it opens, for a member signed in through the server. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Started before each test and stopped after it; tests seed and inspect data through its
     * store, and read the codes it sent to a phone through lastCode.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Providers are installed here, after the server is up and before any test builds an
        // activity.
        server = AppStart.serveApp();
        AppStart.installProviders();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An unread message the server holds for the member. */
    private void notice(int memberId, String title) {
        // The notice is marked unread, and meTabShowsMemberAndLogsOut adds two of them and expects
        // the Me tab badge to read 2. The created_at string is fixed, so every notice this helper
        // adds carries the same time.
        JsonObject n = new JsonObject();
        n.addProperty("member_id", memberId);
        n.addProperty("category_id", 1);
        n.addProperty("title", title);
        n.addProperty("read", false);
        n.addProperty("created_at", "2026-12-01T10:00:00+08:00");
        // Notices are added in call order; inboxReadsPastItsFirstTen renames the one at index 0 of
        // the store's notices, which is the first one added.
        server.store.add("notices", n);
    }

    /** Opens MainActivity on the Me tab. */
    static MainActivity openMe() throws Exception {
        // The activity gets 1500 ms of looper time to finish starting before the tab switch, then
        // 2000 ms more for the Me tab's own loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(1500);
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        return main;
    }

    /** Signs the seeded member in and opens settings from the Me tab's settings row. */
    private static MainActivity openSettings() throws Exception {
        // Sign-in comes before the activity is built, so MainActivity starts with a member already
        // stored.
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = openMe();
        // rowWallet is the row that leads to DCAccountSettingsFragment, as nicknameEditIsSaved
        // asserts; signed out, the same row starts DCLoginActivity instead, as
        // accountRowsNeedSignIn shows.
        shown(main).findViewById(R.id.rowWallet).performClick();
        AppStart.runLooper(1000);
        return main;
    }

    /**
     * Returns the root view of whatever fragment is showing at the moment of the call, so callers
     * fetch it again after every navigation.
     */
    static View shown(MainActivity main) {
        return AppStart.shownScreen(main).getView();
    }

    /** The Me tab shows the member the server holds, with the unread count; log out forgets the member. */
    @Test
    public void meTabShowsMemberAndLogsOut() throws Exception {
        // The notices are added after sign-in but before the tab opens, so the tab's first load
        // already sees both.
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        notice(1, "Booking confirmed");
        notice(1, "New offer");
        MainActivity main = openMe();
        View me = shown(main);
        assertEquals("Mei Lee", ((TextView) me.findViewById(R.id.tvDisplayName)).getText().toString());
        // 120 is the seeded member's point count; the points screen ranks it jade and the delete
        // screen lists it as the points to be lost.
        assertEquals("120", ((TextView) me.findViewById(R.id.tvPoints)).getText().toString());
        TextView badge = me.findViewById(R.id.tvBadge);
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Log out asks for confirmation first, and the positive button of the latest AlertDialog
        // gives it.
        me.findViewById(R.id.rowLogout).performClick();
        AppStart.runLooper(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.runLooper(500);
        assertNull(PreferenceUtils.getLoggedInUser(main));
        // After log out, the pager is back on the home tab; assertSignedOutMe then switches back
        // to Me to inspect it.
        assertEquals(TabType.home.id(), main.viewPager.getCurrentItem());
        assertSignedOutMe(main);
    }

    /** Back on the Me tab after the member is forgotten: the sign-in button, and no member's name, points or level. */
    static void assertSignedOutMe(MainActivity main) throws InterruptedException {
        // AppState.member is the member held in memory. Checking it as well as PreferenceUtils
        // catches a log out that clears only one of the two.
        assertNull(AppState.member);
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(1000);
        View me = shown(main);
        // The decor view is laid out after the tab switch, so the visibility checks below run
        // against the tab as it now stands.
        AppStart.layOut(main.getWindow().getDecorView());
        assertTrue(me.findViewById(R.id.tvLoginButton).isShown());
        // isShown is false when the view or any ancestor is not visible, so each of the three
        // member fields passes as long as something up its tree hides it.
        for (int id : new int[] {R.id.tvDisplayName, R.id.tvPoints, R.id.tvLevelText}) assertTrue(!me.findViewById(id).isShown());
    }

    /** Settings show the member's username; a nickname typed there is saved by the server and kept in the stored member. */
    @Test
    public void nicknameEditIsSaved() throws Exception {
        MainActivity main = openSettings();
        // The settings screen shows the display name in the username row and the nickname in its
        // own row, each read from the member the server returned.
        Fragment settings = AppStart.shownScreen(main);
        assertTrue(settings instanceof DCAccountSettingsFragment);
        assertEquals("Mei Lee", ((TextView) settings.getView().findViewById(R.id.username_value)).getText().toString());
        assertEquals("Mei", ((TextView) settings.getView().findViewById(R.id.nickname_value)).getText().toString());
        settings.getView().findViewById(R.id.nickname_row).performClick();
        AppStart.runLooper(1000);
        View edit = shown(main);
        ((EditText) edit.findViewById(R.id.nickname_input)).setText("Chef Mei");
        // The looper runs after setText and before Submit is clicked, so any work posted by the
        // typing is done first.
        AppStart.runLooper(1000);
        edit.findViewById(R.id.submit_card).performClick();
        AppStart.runLooper(1500);
        // Three places are checked in turn: the store for what the server saved, PreferenceUtils
        // for the member the app keeps, and the settings row the app returns to.
        assertEquals("Chef Mei", server.store.get("members", 1).get("nickname").getAsString());
        assertEquals("Chef Mei", PreferenceUtils.getLoggedInUser(main).getNickname());
        assertTrue(AppStart.shownScreen(main) instanceof DCAccountSettingsFragment);
        assertEquals("Chef Mei", ((TextView) shown(main).findViewById(R.id.nickname_value)).getText().toString());
    }

    /** Settings → gender → pick female from the picker and confirm: saved and shown back; settings → e-mail saves the address typed. */
    @Test
    public void genderAndEmailEditsAreSaved() throws Exception {
        MainActivity main = openSettings();
        // gender_row is clicked twice. The first click, on settings, opens the gender screen; the
        // second, on that screen, opens its picker.
        shown(main).findViewById(R.id.gender_row).performClick();
        AppStart.runLooper(1000);
        View gender = shown(main);
        gender.findViewById(R.id.gender_row).performClick();
        AppStart.runLooper(500);
        // The picker's entries drop down in a window of their own: tap "Female" there, then confirm.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        // The window roots are taken in the order they were added, so the last name is the
        // dropdown the picker has just opened.
        String[] names = windows.getViewRootNames();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // The entry is found by its localized label rather than by position, and the matched text
        // view's parent is the ListView holding the entries.
        windows.getRootView(names[names.length - 1]).findViewsWithText(rows, main.getString(R.string.set_gender_female), View.FIND_VIEWS_WITH_TEXT);
        android.widget.ListView entries = (android.widget.ListView) rows.get(0).getParent();
        // Exactly two entries are offered, so a picker that gains or loses a choice fails here.
        assertEquals(2, entries.getCount());
        // The click passes the row's own position, so the app sees a tap on that entry; the
        // trailing 1 is passed as the item id.
        entries.performItemClick(rows.get(0), entries.getPositionForView(rows.get(0)), 1);
        AppStart.runLooper(500);
        gender.findViewById(R.id.submit_card).performClick();
        AppStart.runLooper(1500);
        assertEquals("female", server.store.get("members", 1).get("gender").getAsString());
        assertTrue(AppStart.shownScreen(main) instanceof DCAccountSettingsFragment);
        // Back on settings, the female label must appear among the screen's texts, which shows
        // that the saved gender was read back.
        assertTrue(AppStart.texts(shown(main)).contains(main.getString(R.string.set_gender_female)));
        shown(main).findViewById(R.id.email_row).performClick();
        AppStart.runLooper(1000);
        View email = shown(main);
        // The settings e-mail screen shows one field with the member's address, the offers row and Save.
        assertEquals(java.util.Arrays.asList("chef.lee@example.com", "Send me offers by e-mail", "Save"), AppStart.texts(email));
        ((EditText) email.findViewById(R.id.edit_text_edit_email)).setText("mei.lee@example.com");
        AppStart.runLooper(500);
        // card_view_next is this screen's Save. Comparing the whole list of texts above, rather
        // than checking that one text is contained, makes the test fail if the screen gains or
        // loses any text.
        email.findViewById(R.id.card_view_next).performClick();
        AppStart.runLooper(1500);
        assertEquals("mei.lee@example.com", server.store.get("members", 1).get("email").getAsString());
    }

    /** Change password; the confirmation must match, the server checks the current password and keeps the new one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void passwordChangeIsSaved() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = openMe();
        shown(main).findViewById(R.id.rowChangePassword).performClick();
        // The row does not open a fragment in place: it starts ChangePasswordActivity, and that
        // exact intent is used to build the activity so any extras the app set reach it.
        Intent next = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        DealsTest.save("change-password", screen.getWindow().getDecorView());
        assertEquals("Change password", String.valueOf(screen.toolbar.getTitle()));
        ((EditText) screen.findViewById(R.id.current_password)).setText("Dinner2026");
        ((EditText) screen.findViewById(R.id.new_password)).setText("Supper2027");
        ((EditText) screen.findViewById(R.id.renew_password)).setText("Supper2028");
        // onScreen is applied to both views before their edges are read. The button's top must be
        // at or below the confirmation field's bottom, so the two do not overlap.
        View button = AppStart.onScreen(screen.findViewById(R.id.change_password_btn));
        assertTrue("the button stands under the fields", button.getTop() >= AppStart.onScreen(screen.findViewById(R.id.renew_password)).getBottom());
        // The confirmation differs from the new password by one character, so this first press
        // must be refused with the mismatch toast while the store keeps the current password.
        button.performClick();
        AppStart.runLooper(500);
        assertEquals(screen.getString(R.string.message_confirm_password_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("Dinner2026", server.store.get("members", 1).get("password").getAsString());

        ((EditText) screen.findViewById(R.id.renew_password)).setText("Supper2027");
        // Only the confirmation is corrected; the current and new password fields still hold what
        // was typed the first time.
        screen.findViewById(R.id.change_password_btn).performClick();
        AppStart.runLooper(1000);
        assertEquals("Supper2027", server.store.get("members", 1).get("password").getAsString());
        assertEquals("Password successfully updated.", ShadowToast.getTextOfLatestToast());
        // On success the change-password screen itself starts MainActivity, so the next start is
        // read from that screen's shadow, not from main's.
        assertEquals(MainActivity.class.getName(), AppStart.nextStart(shadowOf(screen)::getNextStartedActivity).getComponent().getClassName());
    }

    /** A suggested restaurant, typed into the form's fields, goes to the server with the member's phone filled in; the thanks dialog shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void restaurantSuggestionIsSent() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = openMe();
        shown(main).findViewById(R.id.rowAddRestaurant).performClick();
        Intent next = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
        AddRestaurantActivity screen = Robolectric.buildActivity(AddRestaurantActivity.class, next).setup().get();
        DealsTest.save("add-restaurant", screen.getWindow().getDecorView());
        assertEquals("Add a restaurant", String.valueOf(screen.toolbar.getTitle()));
        // The phone field arrives already filled with the member's phone from the server, before
        // anything is typed.
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.phone_input)).getText().toString());
        DealsTest.save("suggest-restaurant", screen.getWindow().getDecorView());
        // Each pair is a field id and the string its hint must begin with; startsWith lets the
        // hint carry more text after that string.
        for (int[] field : new int[][] {{R.id.name_input, R.string.add_restaurant_eg}, {R.id.address_input, R.string.address}}) {
            TextView input = screen.findViewById(field[0]);
            assertTrue(input.getHint() + "", input.getHint().toString().startsWith(screen.getString(field[1])));
            // A tap has to both focus the field and make it accept text input; a focused view that
            // is not a text editor would take no typing.
            AppStart.tap(input);
            assertTrue("typing goes into the field", input.isFocused() && input.onCheckIsTextEditor());
        }
        ((TextView) screen.findViewById(R.id.name_input)).setText("Harbor Table");
        ((TextView) screen.findViewById(R.id.address_input)).setText("1 Bund Road");
        Switch phoneSwitch = screen.findViewById(R.id.show_phone_input);
        assertEquals(screen.getString(R.string.share_my_phone_number), phoneSwitch.getText().toString());
        // One tap must leave the switch checked, which means it starts unchecked and the tap turns
        // phone sharing on.
        AppStart.tap(phoneSwitch);
        assertTrue(phoneSwitch.isChecked());
        View submit = screen.findViewById(R.id.submit_button);
        // Comparing tops checks that Submit sits below the website field.
        assertTrue("Submit comes last", AppStart.top(submit) > AppStart.top(screen.findViewById(R.id.website_input)));
        AppStart.tap(submit);
        AppStart.runLooper(1000);
        // The store's first suggestion is the one just sent, and member_id 1 shows that the
        // signed-in member was attached to it.
        JsonObject sent = server.store.all("restaurant_suggestions").get(0);
        assertEquals("Harbor Table", sent.get("name").getAsString());
        assertEquals(1, sent.get("member_id").getAsInt());
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertEquals(screen.getString(R.string.message_added_restaurant),
                ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
    }

    /** The inbox lists the server's messages and a tap marks one read; a push category switched off is kept by the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notificationsAndPushSettings() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        notice(1, "Booking confirmed");
        MainActivity main = openMe();
        // The settings row stands below the first screen: once the pager has scrolled to the tab, a finger drags the page up to it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View window = AppStart.onScreen(shown(main)).getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        // Drag at x 540, the middle of the 1080 px wide screen. DOWN is at y 1600. Moves follow
        // every 50 px from 1550 to 400, which is 24 events stamped now+50 to now+1200 ms. UP is at
        // y 400 and now+3000 ms. The page is pulled up by about 1200 px.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 540, 1600, 0));
        for (int y = 1550; y >= 400; y -= 50) window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1600 - y, android.view.MotionEvent.ACTION_MOVE, 540, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 3000, android.view.MotionEvent.ACTION_UP, 540, 400, 0));
        // Two seconds of looper time let any fling or settle from the drag finish before the row
        // is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // rowCoupons opens DCPushSettingFragment, as the cast below requires.
        AppStart.tap(shown(main).findViewById(R.id.rowCoupons));
        AppStart.runLooper(1500);
        DCPushSettingFragment push = (DCPushSettingFragment) AppStart.shownScreen(main);
        RecyclerView categories = shown(main).findViewById(R.id.recyclerView);
        AppStart.onScreen(categories);
        DealsTest.save("push-settings", main.getWindow().getDecorView());
        assertEquals("Notification settings", AppStart.onScreen(push.titleTextView).getText().toString());
        // Child 1 of the categories list is the Offers row; its switch starts on, and one tap
        // turns it off.
        CompoundButton offers = categories.getChildAt(1).findViewById(R.id.sw_switch);
        assertEquals("Offers", ((TextView) AppStart.onScreen(categories.getChildAt(1).findViewById(R.id.tv_desc))).getText().toString());
        assertTrue(offers.isChecked());
        AppStart.tap(offers);
        AppStart.runLooper(1000);
        // Offers is category 2, so the server's only notice_settings entry records category_id 2
        // with can_received false.
        JsonObject setting = server.store.all("notice_settings").get(0);
        assertEquals(2, setting.get("category_id").getAsInt());
        assertEquals(false, setting.get("can_received").getAsBoolean());

        AppStart.tap(push.backButton);
        AppStart.runLooper(1000);
        assertTrue(AppStart.shownScreen(main) instanceof DCMeFragment);
        // btnEditProfile opens the inbox, DCNotificationsFragment, as the next assertion shows.
        shown(main).findViewById(R.id.btnEditProfile).performClick();
        AppStart.runLooper(1500);
        assertTrue(AppStart.shownScreen(main) instanceof DCNotificationsFragment);
        RecyclerView list = shown(main).findViewById(R.id.fragment_notifications_recycler);
        // The decor view is laid out so the list has row views to read; child 0 is the one notice
        // this test added.
        AppStart.layOut(main.getWindow().getDecorView());
        View row = list.getChildAt(0);
        DealsTest.save("inbox", main.getWindow().getDecorView());
        assertEquals("Booking confirmed", ((TextView) AppStart.onScreen(row.findViewById(R.id.item_notifications_title))).getText().toString());
        row.performClick();
        AppStart.runLooper(1000);
        // Tapping the row makes the server mark that single stored notice read.
        assertTrue(server.store.all("notices").get(0).get("read").getAsBoolean());
    }

    /** The points screen shows the level cards the server computed from the member's points; a partner code (a wrong one shows the server's message) lifts the level. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsShowLevelCards() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Two partners are added. The first has no code batches; the second holds one batch whose
        // code upgrades to gold. The row tapped below, child 1, is the one whose code redeems, as
        // the later success shows.
        server.store.add("partners", JsonParser.parseString("{\"name\": \"Travel Club\"}").getAsJsonObject());
        JsonObject partner = JsonParser.parseString("{\"name\": \"Card Bank\", \"batches\": [{\"code\": \"GOLD2026\", \"upgrade_level\": \"gold\"}]}").getAsJsonObject();
        server.store.add("partners", partner);
        DCRegionModel shanghai = ApiClient.gson().fromJson("{\"id\": 1, \"keyword\": \"shanghai\"}", DCRegionModel.class);
        // A current region is stored before the tab opens, so the points screen loads with it in
        // place.
        PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(), shanghai);
        MainActivity main = openMe();
        // rowLogin opens DCPointsFragment for a signed-in member.
        shown(main).findViewById(R.id.rowLogin).performClick();
        AppStart.runLooper(2000);
        Fragment points = AppStart.shownScreen(main);
        assertTrue(points instanceof DCPointsFragment);
        // The pager's cards: basic, jade, gold, diamond; the member's 120 points reach jade.
        DCPointsFragment pointsScreen = (DCPointsFragment) points;
        // levelCardAdapter stays null until the cards arrive. The loop allows up to 40 waits of
        // 250 ms, about 10 s of looper time, before the count check fails.
        for (int wait = 0; pointsScreen.levelCardAdapter == null && wait < 40; wait++) AppStart.runLooper(250);
        assertEquals(4, pointsScreen.levelCardAdapter.getItemCount());
        DCLevelCardInfoModel jade = pointsScreen.cardList.get(1);
        assertEquals("jade", jade.getCurrentLevel());
        assertTrue(jade.isActivated());
        assertEquals(Integer.valueOf(120), jade.getCurrentPoints());
        // Index 1 of the range is jade's upper bound, 499, so 120 points sits inside jade, and
        // card 2, gold, is not activated.
        assertEquals(Integer.valueOf(499), jade.getLevelInfo().getRange().get(1));
        assertEquals(false, pointsScreen.cardList.get(2).isActivated());

        // A partner's code lifts the member to the partner's level.
        RecyclerView partners = points.getView().findViewById(R.id.membership_benefit_recycler);
        AppStart.onScreen(partners);
        android.widget.ImageView logo = partners.getChildAt(1).findViewById(R.id.logo);
        // Picasso's dispatcher hands finished loads to the main thread in batches 200 ms apart, on the clock all
        // loopers share here: the clock moves on while the test waits.
        for (int wait = 0; logo.getDrawable() == null && wait < 120; wait++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The real sleep gives the image library's background threads wall-clock time, which
            // idling the looper alone does not give them; the loop allows up to 120 rounds, about
            // 24 s.
            Thread.sleep(100);
        }
        assertNotNull("the partner row shows its logo", logo.getDrawable());
        // With partners listed, the empty note is GONE rather than merely INVISIBLE.
        assertEquals("no empty note with partners listed", View.GONE, pointsScreen.emptyView.getVisibility());
        DealsTest.save("points-partners", main.getWindow().getDecorView());
        AppStart.tap(partners.getChildAt(1));
        AppStart.runLooper(1000);
        View code = shown(main);
        EditText field = code.findViewById(R.id.edit_text_code);
        assertEquals("Partner code", field.getHint().toString());
        AppStart.tap(field);
        assertTrue("a tap puts the cursor in the field", field.hasFocus());
        field.setText("WRONG");
        DealsTest.save("partner-code", main.getWindow().getDecorView());
        assertEquals(List.of("Redeem code"), AppStart.texts(code.findViewById(R.id.text_view_button)));
        AppStart.tap(code.findViewById(R.id.text_view_button));
        // The dialog comes only after the server answers, so the test waits for its message view
        // before reading it.
        waitForDialogView(R.id.text_view_message);
        assertEquals("The code is not valid", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_message)).getText().toString());
        // Without the dismiss, the error dialog, still showing, could satisfy the next wait before
        // the new answer's dialog exists.
        ShadowDialog.getLatestDialog().dismiss();
        field.setText("GOLD2026");
        AppStart.tap(code.findViewById(R.id.text_view_button));
        waitForDialogView(R.id.text_view_title);
        assertEquals(main.getString(R.string.partner_voucher_redeem_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_title)).getText().toString());
        // Redeeming the gold code raises the stored points from 120 to 500, one past jade's upper
        // bound of 499.
        assertEquals(500, server.store.get("members", 1).get("point").getAsInt());
    }

    /** The Me tab's login gates: signed out, the account rows open sign-in; signed in, invite opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountRowsNeedSignIn() throws Exception {
        // The controller is kept so that, after signing in later, the same activity can be paused
        // and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(1500);
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        // Signed out, each of these four views starts DCLoginActivity instead of opening its own
        // screen.
        for (int row : new int[] {R.id.btnSettings, R.id.rowWallet, R.id.rowChangePassword, R.id.btnEditProfile}) {
            shown(main).findViewById(row).performClick();
            AppStart.runLooper(300);
            Intent next = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
            assertNotNull(next);
            assertEquals(DCLoginActivity.class.getName(), next.getComponent().getClassName());
        }

        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Pausing and resuming gives the same activity a resume after the sign-in, and the
        // signed-in behaviour below is checked after it.
        controller.pause().resume();
        AppStart.runLooper(1500);
        // Signed in, btnSettings opens DCInviteFriendFragment in place rather than starting an
        // activity.
        shown(main).findViewById(R.id.btnSettings).performClick();
        AppStart.runLooper(1000);
        assertTrue(AppStart.shownScreen(main) instanceof DCInviteFriendFragment);
        DealsTest.save("invite-friends", main.getWindow().getDecorView());
        assertTrue(AppStart.texts(shown(main)).contains(main.getString(R.string.invite_friends_text)));
    }

    /** Delete account shows what the server says the member loses; the code sent to the member's phone deletes the member. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountIsDeletedWithPhoneCode() throws Exception {
        MainActivity main = openSettings();
        // On settings, password_row opens DCDeleteAccountFragment, as the next assertion shows.
        shown(main).findViewById(R.id.password_row).performClick();
        AppStart.runLooper(1500);
        assertTrue(AppStart.shownScreen(main) instanceof DCDeleteAccountFragment);
        // The line is built from the server's counts for this member: 120 points, no bookings and
        // no vouchers.
        assertEquals("120 points, 0 bookings and 0 vouchers will be lost",
                ((TextView) shown(main).findViewById(R.id.title_text)).getText().toString());
        DealsTest.save("delete-account", main.getWindow().getDecorView());
        assertEquals(List.of("Delete account"), AppStart.texts(shown(main).findViewById(R.id.delete_button)));
        shown(main).findViewById(R.id.delete_button).performClick();
        AppStart.runLooper(1500);
        View verify = shown(main);
        AppStart.runLooper(1000);
        // The code is read right after the code screen opens, because opening it is what makes the
        // server send the code.
        String code = server.lastCode("13800000001");
        assertNotNull("a code is sent to the member's phone as the code screen opens", code);
        int[] boxes = {R.id.pin_digit1, R.id.pin_digit2, R.id.pin_digit3, R.id.pin_digit4};
        // Each of the four boxes takes one character of the code in order; a code 4821, for
        // example, fills them with 4, 8, 2 and 1. A code shorter than four characters makes
        // substring throw. No submit is pressed, so filling the boxes alone starts the check.
        for (int k = 0; k < boxes.length; k++) ((EditText) verify.findViewById(boxes[k])).setText(code.substring(k, k + 1));
        AppStart.runLooper(1500);
        // The member is gone from the store and from the app, and the pager is back on home, as
        // after log out.
        assertNull(server.store.byId("members", 1));
        assertNull(PreferenceUtils.getLoggedInUser(main));
        assertEquals(TabType.home.id(), main.viewPager.getCurrentItem());
        assertSignedOutMe(main);
    }

    /** A restaurant's loyalty benefits the server holds show on its detail and in the preview; a member the server ranks basic is offered the way to VIP, a jade member is not. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void restaurantBenefitsOfferVip() throws Exception {
        // 20 points falls below jade's range, so the server ranks the member basic. The store is
        // changed before sign-in so the signed-in member carries it.
        server.store.get("members", 1).addProperty("point", 20);
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        AppStart.runLooper(2000);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        // The decor view is laid out so the browse list's content recycler has children to click;
        // child 1 opens the restaurant checked below.
        AppStart.layOut(main.getWindow().getDecorView());
        ((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(4000);
        DCRestaurantFragment detail = (DCRestaurantFragment) AppStart.shownScreen(main);
        // The count is the number of benefits the server holds for the restaurant. The title puts
        // the first of them, Welcome drink, into restaurant_benefit.
        assertEquals("2", detail.benefitCount.getText().toString());
        assertEquals(main.getString(R.string.restaurant_benefit, "Welcome drink"), detail.benefitTitle.getText().toString());

        detail.vipBenefitsLayout.performClick();
        AppStart.runLooper(1500);
        DCBenefitsPreviewFragment preview = (DCBenefitsPreviewFragment) AppStart.shownScreen(main);
        // Each list row is a ViewGroup whose child 1 holds the benefit's name; Welcome drink sits
        // in the required list and Free dessert in the optional one.
        assertEquals("Welcome drink", ((TextView) ((ViewGroup) preview.requiredList.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Free dessert", ((TextView) ((ViewGroup) preview.optionalList.getChildAt(0)).getChildAt(1)).getText().toString());
        // A basic member is offered the upgrade, so the button is VISIBLE.
        assertEquals(View.VISIBLE, preview.upgradeButton.getVisibility());
        preview.upgradeButton.performClick();
        AppStart.runLooper(1500);
        View vip = AppStart.shownScreen(main).getView();
        assertTrue(AppStart.shownScreen(main) instanceof DCBecomeVIPFragment);
        DealsTest.save("become-vip", main.getWindow().getDecorView());
        assertTrue("titled, its bar above the two ways", AppStart.texts(vip).contains("Become VIP")
                && AppStart.top(AppStart.onScreen(vip.findViewById(R.id.toolbar))) < AppStart.top(AppStart.onScreen(vip.findViewById(R.id.method1Layout))));
        // The review way opens the restaurant's review form; back on the restaurant, it doesn't open again.
        vip.findViewById(R.id.method1Layout).performClick();
        AppStart.runLooper(2000);
        assertTrue("review form: " + AppStart.shownScreen(main), AppStart.shownScreen(main) instanceof DCCreateReviewFragment);
        main.onBackPressed();
        AppStart.runLooper(1500);
        // The fragment instance, not just its type, is compared: back must return to the same
        // detail fragment, not a new one.
        assertEquals(detail, AppStart.shownScreen(main));

        // With 120 points the server ranks the member jade, who is offered no upgrade.
        server.store.get("members", 1).addProperty("point", 120);
        // The store is changed first and the sign-in repeated, so the preview opened next is built
        // for the 120-point member.
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        detail.vipBenefitsLayout.performClick();
        AppStart.runLooper(1500);
        assertEquals(View.GONE, ((DCBenefitsPreviewFragment) AppStart.shownScreen(main)).upgradeButton.getVisibility());

        // Back at 20 points, the deals way opens the Deals tab.
        server.store.get("members", 1).addProperty("point", 20);
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Back from the jade member's preview to the same detail, which is then reopened for the
        // member at 20 points.
        main.onBackPressed();
        AppStart.runLooper(1000);
        detail.vipBenefitsLayout.performClick();
        AppStart.runLooper(1500);
        ((DCBenefitsPreviewFragment) AppStart.shownScreen(main)).upgradeButton.performClick();
        AppStart.runLooper(1500);
        shown(main).findViewById(R.id.method2Layout).performClick();
        AppStart.runLooper(1500);
        // The deals way must move both the pager and the bottom bar's selection to Deals, so each
        // is checked on its own.
        assertEquals(TabType.deals.id(), main.viewPager.getCurrentItem());
        assertEquals("the bottom bar marks Deals", R.id.page_deals, main.bottomNavigationView.getSelectedItemId());
    }

    /** Runs the looper until the latest dialog holds the view (the server's answer comes later under load). */
    private static void waitForDialogView(int id) throws InterruptedException {
        // Up to 40 rounds of 250 ms, about 10 s. On timeout it returns without failing, and the
        // caller's next lookup on the dialog fails instead.
        for (int wait = 0; wait < 40; wait++) {
            AppStart.runLooper(250);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // isShowing is required, so an earlier dialog that was dismissed but is still the
            // latest one created is not taken.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return;
        }
    }

    /** The Me tab's row shows the member's lists as the tab opens, after one is made from its "Create a list" card and after coming back to the tab. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedListsRowShowsLists() throws Exception {
        // Two lists with no items are created for member 1 in this order, the order the row must
        // show them after the Create a list card.
        for (String name : new String[] {"Saved", "Date night"}) {
            JsonObject list = new JsonObject();
            list.addProperty("member_id", 1);
            list.addProperty("name", name);
            list.add("items", new com.google.gson.JsonArray());
            server.store.add("collections", list);
        }
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = openMe();
        assertEquals(List.of("Create a list", "Saved", "Date night"), listsRow(main));
        DealsTest.save("me-saved-lists", main.getWindow().getDecorView());
        // The card is found among the row's views by its text rather than by position.
        AppStart.tap(AppStart.withText(shown(main).findViewById(R.id.rvCollection), "Create a list"));
        AppStart.runLooper(1500);
        View form = shown(main);
        ((EditText) form.findViewById(R.id.nameInput)).setText("Brunch");
        AppStart.tap(form.findViewById(R.id.submitButton));
        AppStart.runLooper(2000);
        assertTrue(AppStart.shownScreen(main) instanceof DCMeFragment);
        // The new list is appended after the existing ones, and the app returns to the Me tab.
        assertEquals(List.of("Create a list", "Saved", "Date night", "Brunch"), listsRow(main));
        // Switching to Home and back checks that the row is still complete when the tab is shown
        // again, not only right after the list is made.
        main.bottomNavigationView.setSelectedItemId(R.id.page_home);
        AppStart.runLooper(1500);
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        assertEquals(List.of("Create a list", "Saved", "Date night", "Brunch"), listsRow(main));
    }

    /** The list names in the Me tab's row, at least partly on the screen once frames are drawn as the loads come in. */
    private static List<String> listsRow(MainActivity main) throws Exception {
        // Four rounds of 500 ms idling, a layout pass and 300 ms of looper time, so lists that
        // load in stages are drawn before the row is read.
        for (int frame = 0; frame < 4; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            AppStart.layOut(main.getWindow().getDecorView());
            AppStart.runLooper(300);
        }
        RecyclerView row = shown(main).findViewById(R.id.rvCollection);
        List<String> names = new java.util.ArrayList<>();
        for (int k = 0; k < row.getChildCount(); k++) {
            TextView name = row.getChildAt(k).findViewById(R.id.collectionName);
            // Rows with no collectionName view, or an empty one, are skipped; every name kept is
            // passed through onScreen before its text is read.
            if (name != null && name.length() > 0) names.add(AppStart.onScreen(name).getText().toString());
        }
        return names;
    }

    /** Me → avatar → the photo screen's picked photo → the crop screen, started from the intent the app built; its done action crops, the cropped file goes up and the Me tab shows it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsCroppedAndUploaded() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = openMe();
        DCMeFragment me = (DCMeFragment) AppStart.shownScreen(main);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        while (shadowOf(main).getNextStartedActivityForResult() != null) continue; // the start's permission requests aside
        AppStart.tap(me.ivAvatar);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The photo screen opens the system's picker, which hands back a picked photo as the system does.
        Intent pick = AppStart.nextStart(shadowOf(main)::getNextStartedActivityForResult).intent;
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.png");
        // An 800 by 600 photo filled with one colour, whose red part is 0x15 and blue part 0xC0;
        // the last check looks for that colour in the avatar's middle pixel.
        android.graphics.Bitmap picked = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF1565C0);
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            picked.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries a file URI for the PNG just written to the cache dir.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        AppStart.runLooper(1000);

        // The crop screen, started from the intent the crop library built, as the system starts it.
        Intent cropRequest = AppStart.nextStart(shadowOf(main)::getNextStartedActivityForResult).intent;
        assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), cropRequest.getComponent().getClassName());
        com.yalantis.ucrop.UCropActivity crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, cropRequest).setup().get();
        java.util.ArrayList<View> done = new java.util.ArrayList<>();
        // Polls up to 100 times, each round idling 100 ms, sleeping 50 ms and laying out, until
        // the crop toolbar holds a view whose content description is the library's crop label.
        for (int wait = 0; done.isEmpty() && wait < 100; wait++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
            AppStart.layOut(crop.getWindow().getDecorView());
            crop.findViewById(com.yalantis.ucrop.R.id.toolbar).findViewsWithText(done, crop.getString(com.yalantis.ucrop.R.string.ucrop_menu_crop), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        }
        DealsTest.save("avatar-crop", crop.getWindow().getDecorView());
        assertEquals("Edit Photo", ((TextView) AppStart.onScreen(crop.findViewById(com.yalantis.ucrop.R.id.toolbar_title))).getText().toString());
        assertTrue("the photo fills the crop area", AppStart.onScreen(crop.findViewById(com.yalantis.ucrop.R.id.ucrop)).getAlpha() == 1f);
        // 144 px is 48 dp at xxhdpi's three pixels per dp.
        assertTrue("a finger reaches the done action", done.get(0).getWidth() >= 144 && done.get(0).getHeight() >= 144);
        AppStart.tap(done.get(0));
        // isFinishing turns true once the crop screen ends with its result; the loop allows up to
        // 100 waits of 100 ms.
        for (int wait = 0; !crop.isFinishing() && wait < 100; wait++) AppStart.runLooper(100);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop screen's result code and intent go to main against the same request intent, as
        // the system would deliver them.
        shadowOf(main).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The cropped, square photo goes up; the Me tab shows it as the member's avatar.
        for (int wait = 0; server.store.all("avatar_files").isEmpty() && wait < 40; wait++) AppStart.runLooper(250);
        // The uploaded data is Base64 text; once decoded, it has to be a bitmap that BitmapFactory
        // can read.
        byte[] sent = java.util.Base64.getDecoder().decode(server.store.all("avatar_files").get(0).get("data").getAsString());
        android.graphics.Bitmap avatar = android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // The 800 by 600 photo cropped square comes out 600 by 600, with the shorter side setting
        // the size.
        assertEquals("cropped square", avatar.getWidth(), avatar.getHeight());
        assertEquals(600, avatar.getHeight());
        String url = server.store.get("members", 1).get("avatar_url").getAsString();
        assertTrue(url, url.startsWith(server.url()));
        for (int wait = 0; !url.equals(PreferenceUtils.getLoggedInUser(main).getAvatarUrl()) && wait < 40; wait++) AppStart.runLooper(250);
        assertEquals(url, PreferenceUtils.getLoggedInUser(main).getAvatarUrl());
        int middle = 0;
        // middle starts at 0, whose blue part is 0, so the loop runs at least once. It ends when
        // the middle pixel has blue above 0xA0 and red below 0x40, as the picked colour (blue
        // 0xC0, red 0x15) has, or after 100 rounds.
        for (int wait = 0; !(android.graphics.Color.blue(middle) > 0xA0 && android.graphics.Color.red(middle) < 0x40) && wait < 100; wait++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
            // The pixel is read only once the avatar view holds a BitmapDrawable; any other
            // drawable leaves middle unchanged for the next round.
            if (me.ivAvatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
                android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) me.ivAvatar.getDrawable()).getBitmap();
                middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picture's fade-in
        DealsTest.save("avatar-uploaded", main.getWindow().getDecorView());
        assertTrue("the Me tab shows the uploaded avatar: " + Integer.toHexString(middle),
                android.graphics.Color.blue(middle) > 0xA0 && android.graphics.Color.red(middle) < 0x40);
    }

    /** A partner code's answer is a dialog that reads level picture, title, message, then a finger-sized action, with none of the code screen's views in it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void partnerCodeDialogReadsInOrder() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        server.store.add("partners", JsonParser.parseString("{\"name\": \"Travel Club\"}").getAsJsonObject());
        server.store.add("partners", JsonParser.parseString("{\"name\": \"Card Bank\", \"batches\": [{\"code\": \"GOLD2026\", \"upgrade_level\": \"gold\"}]}").getAsJsonObject());
        PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(), ApiClient.gson().fromJson("{\"id\": 1, \"keyword\": \"shanghai\"}", DCRegionModel.class));
        MainActivity main = openMe();
        shown(main).findViewById(R.id.rowLogin).performClick();
        AppStart.runLooper(2000);
        RecyclerView partners = shown(main).findViewById(R.id.membership_benefit_recycler);
        // Child 1 is the second partner added, the one whose batch holds the gold code.
        AppStart.tap(partners.getChildAt(1));
        AppStart.runLooper(1000);
        View code = shown(main);
        ((EditText) code.findViewById(R.id.edit_text_code)).setText("WRONG");
        AppStart.tap(code.findViewById(R.id.text_view_button));
        waitForDialogView(R.id.text_view_message);
        View wrong = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DealsTest.save("partner-code-wrong", wrong);
        // The error dialog's texts in screen order: title, the server's message, then the action.
        assertEquals(List.of("Oops", "The code is not valid", "Got it"), AppStart.texts(wrong));
        AppStart.tap(wrong.findViewById(R.id.text_view_action));
        // Got it closes the dialog at once, with no looper run after the tap.
        assertTrue("Got it closes the dialog", !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) code.findViewById(R.id.edit_text_code)).setText("GOLD2026");
        AppStart.tap(code.findViewById(R.id.text_view_button));
        waitForDialogView(R.id.text_view_title);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DealsTest.save("partner-code-redeemed", dialog);
        assertEquals(List.of("Voucher redeemed", "Your membership level is now Gold", "See my benefits"), AppStart.texts(dialog));
        // Each view's top must lie above the next one's, so the dialog reads image, title,
        // message, action.
        int[] order = {R.id.image_view_image, R.id.text_view_title, R.id.text_view_message, R.id.text_view_action};
        for (int k = 1; k < order.length; k++) {
            assertTrue("read in order", AppStart.top(AppStart.onScreen(dialog.findViewById(order[k - 1]))) < AppStart.top(AppStart.onScreen(dialog.findViewById(order[k]))));
        }
        // These ids belong to the code screen, and none may turn up inside the dialog's decor
        // view.
        for (int stray : new int[] {R.id.toolbar, R.id.edit_text_code, R.id.image_view_background, R.id.text_view_button}) {
            assertNull("no copy of the code screen's views", dialog.findViewById(stray));
        }
        View action = dialog.findViewById(R.id.text_view_action);
        // At three pixels per dp, 144 px is the 48 dp the action needs.
        assertTrue("a finger reaches the action", action.getHeight() >= 144);
        AppStart.tap(action);
        AppStart.runLooper(1000);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue("back on the points screen", AppStart.shownScreen(main) instanceof DCPointsFragment);
    }

    /** The benefits preview heads each list: the benefits the member chooses when booking, then those always included. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void benefitsPreviewHeadsItsLists() throws Exception {
        server.store.get("members", 1).addProperty("point", 20);
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        AppStart.runLooper(2000);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a second passes before the finger comes
        AppStart.tap(((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1));
        AppStart.runLooper(4000);
        AppStart.tap(BrowseTest.scrolledTo(((DCRestaurantFragment) AppStart.shownScreen(main)).vipBenefitsLayout));
        AppStart.runLooper(1500);
        DCBenefitsPreviewFragment preview = (DCBenefitsPreviewFragment) AppStart.shownScreen(main);
        DealsTest.save("benefits-preview", main.getWindow().getDecorView());
        assertEquals(List.of("Benefits you choose when booking"), AppStart.texts(AppStart.onScreen(preview.optionalHeader)));
        assertEquals(List.of("Benefits always included"), AppStart.texts(AppStart.onScreen(preview.requiredHeader)));
        // The optional header and its list come first, then the required header and its list, each
        // top strictly above the next.
        View[] order = {preview.optionalHeader, preview.optionalList, preview.requiredHeader, preview.requiredList};
        for (int k = 1; k < order.length; k++) {
            assertTrue("each heading over its list", AppStart.top(AppStart.onScreen(order[k - 1])) < AppStart.top(AppStart.onScreen(order[k])));
        }
        // Free dessert leads the optional list and Welcome drink the required one, the reverse of
        // the top-to-bottom order in restaurantBenefitsOfferVip's checks.
        assertEquals("Free dessert", ((TextView) ((ViewGroup) preview.optionalList.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Welcome drink", ((TextView) ((ViewGroup) preview.requiredList.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    /** In each language: the benefits preview opens and its note links the terms label. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void benefitsPreviewOpensInEachLanguage() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // For each language getTypes returns, the language is stored first and a new MainActivity
        // is then opened on the browse tab.
        for (app.enums.AppLanguage language : app.enums.AppLanguage.getTypes()) {
            PreferenceUtils.setLanguage(RuntimeEnvironment.getApplication(), language);
            MainActivity main = AppStart.openTab(server, R.id.page_browse);
            AppStart.runLooper(2000);
            DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            AppStart.tap(((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1));
            AppStart.runLooper(4000);
            AppStart.tap(BrowseTest.scrolledTo(((DCRestaurantFragment) AppStart.shownScreen(main)).vipBenefitsLayout));
            AppStart.runLooper(1500);
            DCBenefitsPreviewFragment preview = (DCBenefitsPreviewFragment) AppStart.shownScreen(main);
            // The saved name carries the language id, so each language gets its own entry.
            DealsTest.save("benefits-preview-" + language.id(), main.getWindow().getDecorView());
            android.text.Spanned note = (android.text.Spanned) AppStart.onScreen(preview.termsText).getText();
            // Takes the first ClickableSpan in the note; a note with none makes the [0] index
            // throw, and the test errors.
            android.text.style.ClickableSpan link = note.getSpans(0, note.length(), android.text.style.ClickableSpan.class)[0];
            // The message is the language id, so a failure names the language; the linked text has
            // to equal the terms label in that language.
            assertEquals(language.id(), main.getString(R.string.dc_btn_loyalty_program_terms_and_conditions),
                    note.subSequence(note.getSpanStart(link), note.getSpanEnd(link)).toString());
            // The activity is finished so the next language starts with a new one.
            main.finish();
        }
    }

    /** The points screen's "Points FAQ" opens the in-app browser on the FAQ page the stand-in serves. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsFaqOpensItsPage() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = openMe();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager's scroll to the tab runs its course
        AppStart.tap(shown(main).findViewById(R.id.rowLogin));
        AppStart.runLooper(2000);
        DCPointsFragment points = (DCPointsFragment) AppStart.shownScreen(main);
        // memberLevel stays null until the member's level loads; tv_status, the FAQ link, is read
        // only after that.
        for (int wait = 0; points.memberLevel == null && wait < 40; wait++) AppStart.runLooper(250);
        TextView faq = AppStart.onScreen(points.getView().findViewById(R.id.tv_status));
        DealsTest.save("points-faq", main.getWindow().getDecorView());
        assertEquals("Points FAQ", faq.getText().toString());
        assertTrue("a finger reaches the FAQ", faq.getHeight() >= 144);
        AppStart.tap(faq);
        AppStart.runLooper(1500);
        DCInAppBrowserFragment browser = (DCInAppBrowserFragment) AppStart.shownScreen(main);
        DealsTest.save("points-faq-page", main.getWindow().getDecorView());
        // The shadow WebView records the loaded URL without fetching it, so the page itself is
        // requested separately below.
        assertEquals(server.url() + "pages/points_faq", shadowOf(browser.webView).getLastLoadedUrl());
        // A plain HTTP request to the same URL must return 200 and HTML with the FAQ question and
        // jade's threshold of 100 points.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(shadowOf(browser.webView).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        String html = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("How do I earn points?") && html.contains("jade: from 100 points"));
    }

    /** With 25 notices the inbox reads past its first ten (pages of ten) as a finger scrolls, and at its last page asks no more. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inboxReadsPastItsFirstTen() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Notices 1 to 25 are added in order; pages of ten split them into 10, 10 and 5.
        for (int k = 1; k <= 25; k++) notice(1, "Notice " + k);
        MainActivity main = openMe();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager's scroll to the tab
        AppStart.tap(shown(main).findViewById(R.id.btnEditProfile));
        AppStart.runLooper(1500);
        RecyclerView list = shown(main).findViewById(R.id.fragment_notifications_recycler);
        View window = AppStart.onScreen(list).getRootView();
        // Up to 15 drags, stopping as soon as Notice 1, the first added and expected last in the
        // list, is found.
        for (int drag = 0; drag < 15 && AppStart.withText(list, "Notice 1") == null; drag++) {
            long now = android.os.SystemClock.uptimeMillis();
            // Each drag runs at x 540 from y 1700 to 500. Moves follow every 50 px from 1650 to
            // 500, which is 24 events stamped now+50 to now+1200 ms, and UP comes at now+1700.
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 540, 1700, 0));
            for (int y = 1650; y >= 500; y -= 50) window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1700 - y, android.view.MotionEvent.ACTION_MOVE, 540, y, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1700, android.view.MotionEvent.ACTION_UP, 540, 500, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            AppStart.runLooper(500);
            AppStart.layOut(window);
        }
        DealsTest.save("inbox-last-page", main.getWindow().getDecorView());
        TextView oldest = AppStart.withText(list, "Notice 1");
        assertNotNull("the oldest notice, 25th, shows: " + AppStart.texts(list), oldest);
        AppStart.onScreen(oldest);
        // Exactly 25 items; a loading footer row left in the adapter would make it 26.
        assertEquals("25 notices, no footer row", 25, list.getAdapter().getItemCount());
        // The first stored notice is renamed, so a further request to the server after the last
        // page would bring the new title into the list.
        server.store.all("notices").get(0).addProperty("title", "Asked again");
        AppStart.runLooper(1500);
        AppStart.layOut(window);
        assertNull("no request after the last page", AppStart.withText(list, "Asked again"));
    }

    /** Log out from the Me tab shows the home page and marks Home on the bottom bar, not Me. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void logoutMarksHomeOnTheBottomBar() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager's scroll to the tab
        View logout = shown(main).findViewById(R.id.rowLogout);
        AppStart.layOut(main.getWindow().getDecorView());
        View list = logout;
        while (!list.canScrollVertically(1)) list = (View) list.getParent(); // the Me page, scrolled down as a finger does
        // The loop climbs from the logout row to the first ancestor that can still scroll down.
        // scrollBy then moves that ancestor by the row's top less 960, half the 1920 px height,
        // which brings the row toward the middle of the screen before the tap.
        list.scrollBy(0, AppStart.top(logout) - 960);
        AppStart.tap(logout);
        AppStart.runLooper(300);
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppStart.runLooper(500);
        assertNull(PreferenceUtils.getLoggedInUser(main));
        assertEquals(TabType.home.id(), main.viewPager.getCurrentItem());
        // The bottom bar's selection is checked as well as the pager, since the test's claim is
        // that Home, not Me, is marked.
        assertEquals(R.id.page_home, main.bottomNavigationView.getSelectedItemId());
    }

    /** Back on the points screen from its FAQ, a finger on a level banner still opens the banner's restaurant. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsBannerOpensAfterTheFaq() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        DCRegionModel shanghai = ApiClient.gson().fromJson("{\"id\": 1, \"keyword\": \"shanghai\"}", DCRegionModel.class);
        PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(), shanghai);
        MainActivity main = openMe();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppStart.tap(shown(main).findViewById(R.id.rowLogin));
        AppStart.runLooper(2000);
        DCPointsFragment points = (DCPointsFragment) AppStart.shownScreen(main);
        // The points screen's level must load before its FAQ link is tapped.
        for (int wait = 0; points.memberLevel == null && wait < 40; wait++) AppStart.runLooper(250);
        AppStart.tap(AppStart.onScreen(points.getView().findViewById(R.id.tv_status)));
        AppStart.runLooper(1500);
        assertTrue(AppStart.shownScreen(main) instanceof DCInAppBrowserFragment);
        main.onBackPressed();
        AppStart.runLooper(1500);
        // Back from the browser must show the same points fragment instance, and its banners are
        // then tapped.
        assertEquals(points, AppStart.shownScreen(main));
        RecyclerView banners = points.tierRecycler;
        AppStart.onScreen(banners);
        DealsTest.save("points-banners-after-faq", main.getWindow().getDecorView());
        AppStart.tap(banners.getChildAt(0));
        AppStart.runLooper(2000);
        Fragment opened = AppStart.shownScreen(main);
        // The first banner must open DCRestaurantFragment for restaurant 1.
        assertTrue("banner: " + opened, opened instanceof DCRestaurantFragment
                && ((DCRestaurantFragment) opened).restaurantId == 1);
    }

    /** A member whose gender is set edits the username; settings and the stored member keep the gender. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void usernameEditKeepsGender() throws Exception {
        // The stored gender is set before settings open, so the settings screen first shows it
        // from the server.
        server.store.get("members", 1).addProperty("gender", "female");
        MainActivity main = openSettings();
        assertEquals(main.getString(R.string.set_gender_female), ((TextView) shown(main).findViewById(R.id.gender_value)).getText().toString());
        AppStart.tap(shown(main).findViewById(R.id.username_row));
        AppStart.runLooper(1000);
        View edit = shown(main);
        ((EditText) edit.findViewById(R.id.last_name_EditText)).setText("Chen");
        AppStart.runLooper(500);
        // submit_cardView saves the username edit; only the last name was changed.
        AppStart.tap(edit.findViewById(R.id.submit_cardView));
        AppStart.runLooper(1500);
        assertEquals("Chen", server.store.get("members", 1).get("last_name").getAsString());
        assertTrue(AppStart.shownScreen(main) instanceof DCAccountSettingsFragment);
        assertEquals(main.getString(R.string.set_gender_female), ((TextView) shown(main).findViewById(R.id.gender_value)).getText().toString());
        // The member PreferenceUtils keeps still has the gender after a save that touched only the
        // last name.
        assertEquals("female", PreferenceUtils.getLoggedInUser(main).getGender());
    }

    /** The gender screen opens showing the gender the member has stored. */
    @Test
    public void genderScreenShowsStoredGender() throws Exception {
        server.store.get("members", 1).addProperty("gender", "male");
        MainActivity main = openSettings();
        shown(main).findViewById(R.id.gender_row).performClick();
        AppStart.runLooper(1000);
        // This gender_value is the view on the gender screen, not on settings, and it must open
        // already showing male.
        assertEquals(main.getString(R.string.set_gender_male), ((TextView) shown(main).findViewById(R.id.gender_value)).getText().toString());
    }
}
