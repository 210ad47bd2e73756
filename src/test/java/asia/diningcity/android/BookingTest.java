/*
 * Drives the app's booking screens under Robolectric against a StandInServer, checking both what
 * the screens show and what reaches the server's store. Tests reach a screen by tapping through
 * the UI, or by building a fragment and handing it to the shown screen's replaceFragment. After
 * each step, settle runs the main looper so posted work and server replies complete. Records are
 * seeded by writing JSON into server.store or through call, which sends the signed-in member's
 * token, so a sign-in must come first. Helpers find views by text or calendar date by walking the
 * whole view tree.
 */
package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.home.DCSelectOfferFragment;
import asia.diningcity.android.fragments.me.DCReservationsFragment;
import asia.diningcity.android.fragments.shared.DCAppealFragment;
import asia.diningcity.android.fragments.shared.DCCancelBookingFragment;
import asia.diningcity.android.fragments.shared.DCMakePaymentFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DsButtonDialog;

import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;

import app.enums.ReservationAction;
import app.enums.SearchResultType;
import server.StandInServer;

/** Booking a table, the member's bookings and their detail, and a booking deposit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingTest {

    /**
     * Started anew before each test and stopped after it, so records a test adds to or edits in
     * server.store never carry into the next test.
     */
    private StandInServer server;
    /**
     * Set by each sign-in; call sends its private token in the X-Authorization header and sends
     * none while it is null, so a test must sign in before calling get or bookOnServer.
     */
    private DCMemberModel member;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Date, time slot and seats picked on the booking screen, a special request typed, the terms accepted. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void booksATable() throws Exception {
        MainActivity main = signedInMain();
        LocalDate day = LocalDate.now().plusDays(1);
        // A booking by member 2 on the same day at 19:00; because it is not member 1's, the lookup
        // by member_id 1 below finds only the booking the form sends.
        server.store.add("bookings", com.google.gson.JsonParser.parseString("{restaurant_id: 1, member_id: 2, date: '" + day + "', time: '19:00', seats: 17}").getAsJsonObject());
        DCMakeReservationFragment booking = openBooking(main, 1);
        View root = booking.getView();

        // The first pick selects tomorrow, 19:00 and 3 seats. Tapping the time button then shows
        // the time list again, where the 19:00 tile must still read 3 seats, and the slot is
        // picked once more before booking.
        pickSlot(root, "3");
        AppStart.tap(root.findViewById(R.id.timeButton));
        settle(1500);
        assertEquals("the picked time keeps its seats left", List.of("19:00", "3 Seats"), AppStart.texts(textView(root.findViewById(R.id.timeRecyclerView), "19:00")));
        pickSlot(root, "3");
        ((TextView) root.findViewById(R.id.specialRequestTextView)).setText("Window table");
        View book = root.findViewById(R.id.bookNowButton);
        // Scrolls Book now into the visible area so the captured window includes it.
        book.requestRectangleOnScreen(new android.graphics.Rect(0, 0, book.getWidth(), book.getHeight()), true);
        DealsTest.save("booking-form", main.getWindow().getDecorView());
        bookNow(root);

        // The form's booking is told apart from the seeded one by member_id 1; first gives null
        // when no record matches, which the next assertion reports.
        JsonObject stored = server.store.first("bookings", b -> b.get("member_id").getAsInt() == 1);
        assertNotNull("the booking is in the server's store", stored);
        assertEquals(day.toString(), stored.get("date").getAsString());
        assertEquals("19:00", stored.get("time").getAsString());
        assertEquals(3, stored.get("seats").getAsInt());
        assertEquals("Window table", stored.get("comment").getAsString());
        // The confirmation is the latest dialog, opened after the terms dialog that bookNow
        // accepted.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("The booking is confirmed", ((TextView) done.findViewById(R.id.messageTextView)).getText().toString());
    }

    /**
     * From a restaurant's page: Book shows the offer sheet with the restaurant's deal and event; its Book now opens the
     * booking form for the restaurant. The sheet caps its height at 3/4 of the display's, so the display is the phone's.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void restaurantBookOffersThenOpensForm() throws Exception {
        // Only the sign-in is done here; openTab hands back the started activity on the browse
        // tab, so signedInMain is not used.
        member = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        // Laying out the window first gives the list children to pick; getChildAt(1) is the second
        // laid-out row, not an adapter position.
        AppStart.layOut(main.getWindow().getDecorView());
        click(((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1));
        settle(2000);
        click(AppStart.onScreen(((DCRestaurantFragment) AppStart.shownScreen(main)).bookButton));
        // The sheet is looked up by its class, and its texts must hold both the deal's and the
        // event's titles.
        DCSelectOfferFragment sheet = AppStart.find(main, DCSelectOfferFragment.class);
        assertTrue(AppStart.texts(sheet.rootView).containsAll(List.of("Autumn menu", "Restaurant Week")));
        click(AppStart.onScreen(sheet.toggleLayout));
        DCMakeReservationFragment form = (DCMakeReservationFragment) AppStart.shownScreen(main);
        // The message lists all of the form's texts, so a failure shows what the form held in
        // place of the restaurant's name.
        assertTrue("form: " + AppStart.texts(form.getView()), AppStart.texts(form.getView()).contains("Jade Garden"));
    }

    /** A restaurant that takes bookings but has no time slots left shows its notice on a tap on Book. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bookWithoutSlotsShowsNotice() throws Exception {
        member = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Region 2 from the store, converted with the app's own Gson, is saved as the current
        // region before the activity is built, so the app starts in that region.
        asia.diningcity.android.utilities.PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(),
                ApiClient.gson().fromJson(server.store.get("regions", 2), asia.diningcity.android.model.DCRegionModel.class));
        AppStart.installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        AppStart.tap(main.findViewById(R.id.page_browse));
        settle(2000);
        // The row is found by its text anywhere in the browse list and tapped directly, not
        // through its clickable parent as textView would give.
        AppStart.tap(AppStart.withText(((DCBrowseListFragment) AppStart.shownScreen(main)).listView, "Hutong Kitchen"));
        settle(2000);
        AppStart.tap(((DCRestaurantFragment) AppStart.shownScreen(main)).bookButton);
        settle(1000);
        // The notice is a dialog fragment, so its views are searched in its dialog's window, not
        // the activity's.
        View notice = AppStart.find(main, asia.diningcity.android.fragments.home.DCJustificationFragment.class).getDialog().getWindow().getDecorView();
        DealsTest.save("booking-notice", notice);
        assertTrue(AppStart.texts(notice).toString(), AppStart.texts(AppStart.onScreen(notice.findViewById(R.id.contentTextView))).contains("Hutong Kitchen has no tables to book now"));
    }

    /** The seats' "+" entry makes a group request; its guest count and remarks reach the server, which keeps them. */
    @Test
    public void groupRequestKeepsRemarks() throws Exception {
        MainActivity main = signedInMain();
        View root = openBooking(main, 1).getView();
        // After the "+" entry the form's guest count and remarks fields are filled; the server
        // keeps the request as pending, with the typed count as seats and the text as remark.
        pickSlot(root, "+");
        ((TextView) root.findViewById(R.id.guestCountsEditText)).setText("12");
        ((TextView) root.findViewById(R.id.remarksEditText)).setText("A birthday lunch for the team");
        bookNow(root);

        JsonObject stored = server.store.first("bookings", b -> b.get("member_id").getAsInt() == 1);
        assertEquals("pending", stored.get("status").getAsString());
        assertEquals(12, stored.get("seats").getAsInt());
        assertEquals("A birthday lunch for the team", stored.get("remark").getAsString());
    }

    /** My bookings from the account tab, a booking's detail with its status and QR sheet, and its cancellation. */
    @Test
    public void listsOpensAndCancelsABooking() throws Exception {
        MainActivity main = signedInMain();
        LocalDate day = LocalDate.now().plusDays(2);
        // Made through the server's booking route for restaurant 2, which the rows show as Maison
        // Lune; the returned id reads the record back from the store.
        int id = bookOnServer(2, day, "19:00", 2);
        DCReservationsFragment list = myBookings(main);
        View action = AppStart.onScreen(list.recyclerView.findViewById(R.id.reservation_action_card));
        assertEquals("the row's action button carries its word", List.of("Cancel booking"), AppStart.texts(action));

        click(textView(list.recyclerView, "Maison Lune"));
        DCReservationDetailsFragment detail = (DCReservationDetailsFragment) AppStart.shownScreen(main);
        List<String> shown = AppStart.texts(detail.recyclerView);
        // The reservation code is read from the stored record, because the server assigns it when
        // the booking is made.
        for (String text : new String[] {"Confirmed", day.toString(), "19:00", "Mei Lee", server.store.get("bookings", id).get("reservation_code").getAsString()})
            assertTrue(text + " in " + shown, shown.contains(text));
        click(AppStart.onScreen(detail.recyclerView.findViewById(R.id.reservationInfoToolbarV3)));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertTrue(AppStart.texts(qr.getWindow().getDecorView()).contains("Maison Lune"));
        assertNotNull("the check-in QR code the server draws", DealsTest.loaded(qr.findViewById(R.id.img_qr_code)));
        DealsTest.save("booking-qr", qr.getWindow().getDecorView());
        // The QR dialog is closed first so the cancel card can be tapped on the detail screen
        // beneath it.
        qr.dismiss();
        click(AppStart.onScreen(detail.cancelCard));
        // Tapping the cancel card only opens the reasons screen; the status stays confirmed until
        // a reason is chosen and Done is tapped.
        assertEquals("the check alone cancels nothing", "confirmed", server.store.get("bookings", id).get("status").getAsString());
        DCCancelBookingFragment reasons = (DCCancelBookingFragment) AppStart.shownScreen(main);
        click(textView(reasons.getView(), "My plans changed"));
        click(reasons.getView().findViewById(R.id.btn_done));
        // The reason My plans changed reaches the server as plan_changed; afterwards the detail
        // screen is shown again without its cancel card.
        assertEquals("cancelled", server.store.get("bookings", id).get("status").getAsString());
        assertEquals("plan_changed", server.store.get("bookings", id).get("cancel_reason").getAsString());
        assertEquals(detail, AppStart.shownScreen(main));
        assertEquals(View.GONE, detail.cancelCard.getVisibility());
    }

    /** My bookings pages on from its loading row, also when that row is shown again while a page is on its way. */
    @Test
    public void bookingsPageOnWithoutSkipping() throws Exception {
        MainActivity main = signedInMain();
        // Adds 45 confirmed bookings for member 1 on 45 days in a row from tomorrow, so the list
        // has to load further pages to hold them all.
        for (int k = 0; k < 45; k++)
            server.store.add("bookings", com.google.gson.JsonParser.parseString("{restaurant_id: 1, member_id: 1, status: 'confirmed', date: '" + LocalDate.now().plusDays(1 + k) + "', time: '19:00', seats: 2}").getAsJsonObject());
        DCReservationsFragment list = myBookings(main);
        // At most five rounds, ending early once hasMore turns false; each round drives the load
        // of one more page.
        for (int page = 0; page < 5 && list.hasMore; page++) {
            // While more pages remain, the adapter's last item is the loading row.
            int loadingRow = list.adapter.getItemCount() - 1;
            list.recyclerView.scrollToPosition(loadingRow);
            AppStart.layOut(list.recyclerView.getRootView());
            // Rebinding the same loading row before the reply arrives shows it again while its
            // page is on its way; ending with exactly 45 shows that no page was loaded twice or
            // skipped.
            list.adapter.notifyItemChanged(loadingRow);
            AppStart.layOut(list.recyclerView.getRootView());
            settle(1500);
        }
        assertEquals(45, list.reservations.size());
    }

    /** A deal booking's deposit screen shows its amount and Pay; Pay with each channel the server offers makes a charge the payment stand-in leaves unpaid. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void payingADepositStaysUnpaid() throws Exception {
        MainActivity main = signedInMain();
        JsonObject body = new JsonObject();
        // With a deal_id in the body, opening the booking's row leads to the payment screen
        // instead of the booking's detail.
        body.addProperty("deal_id", 1);
        int id = bookOnServer(1, LocalDate.now().plusDays(3), "18:00", 2, body);
        click(textView(myBookings(main).recyclerView, "Jade Garden"));
        DCMakePaymentFragment payment = (DCMakePaymentFragment) AppStart.shownScreen(main);
        assertTrue(AppStart.texts(payment.getView()).containsAll(List.of("Need pay", "CNY398.00", "Pay now")));
        assertTrue("the back arrow heads the screen", AppStart.top(AppStart.onScreen(payment.toolbar)) < AppStart.top(AppStart.onScreen(payment.statusText)));
        // The payment_uuid the server gave the booking keys the payment record that each Pay
        // updates.
        String uuid = server.store.get("bookings", id).get("payment_uuid").getAsString();
        // The keywords follow the order the picker lists the channels, since channel k is picked
        // for keywords[k].
        String[] keywords = {"alipay", "wx"};
        for (int k = 0; k < keywords.length; k++) {
            click(AppStart.onScreen(payment.paymentMethodLayout));
            // After the tap the channel picker is the shown screen; its list must hold the two
            // channels the server offers.
            RecyclerView channels = AppStart.shownScreen(main).getView().findViewById(R.id.recyclerView);
            assertEquals("the server's channels", 2, channels.getAdapter().getItemCount());
            // Each channel shows the icon the server draws of its name.
            android.widget.ImageView icon = channels.getChildAt(k).findViewById(R.id.img_payment_channel_icon);
            assertNotNull("channel icon", DealsTest.loaded(icon));
            // A bitmap as tall as the icon's laid-out height shows the image was fetched at the
            // view's size.
            assertEquals("loaded at the icon's size", icon.getHeight(), ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap().getHeight());
            if (k == 1) DealsTest.save("payment-picker", main.getWindow().getDecorView());
            click(AppStart.onScreen(channels.getChildAt(k)));
            click(AppStart.onScreen(payment.payCard));
            // Each round reads the same payment record; in the second round channel must change to
            // wx while status stays unpaid.
            JsonObject stored = server.store.payment(uuid);
            assertEquals(keywords[k], stored.get("channel").getAsString());
            assertEquals("unpaid", stored.get("status").getAsString());
        }
        // No charge is paid, so the booking itself stays at need_pay.
        assertEquals("need_pay", server.store.get("bookings", id).get("status").getAsString());
    }

    /** A past no-show's detail → appeal → a reason and a photo → the appeal is sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the app's photo compression decodes the file natively, which needs java.io opened
    public void appealsAPastNoShow() throws Exception {
        MainActivity main = signedInMain();
        // The booking is made for a future day through the route; its stored date is then moved to
        // two days ago and its status set to no_show, so the app reads a past no-show.
        int id = bookOnServer(2, LocalDate.now().plusDays(2), "19:00", 2);
        server.store.get("bookings", id).addProperty("date", LocalDate.now().minusDays(2).toString());
        server.store.get("bookings", id).addProperty("status", "no_show");
        click(textView(myBookings(main).recyclerView, "Maison Lune"));
        DCReservationDetailsFragment detail = (DCReservationDetailsFragment) AppStart.shownScreen(main);
        click(AppStart.onScreen(detail.appealCard));
        DCAppealFragment appeal = (DCAppealFragment) AppStart.shownScreen(main);
        appeal.descriptionEditText.setText("We came on time; the table was given away");
        // Tapping the first photo tile starts the picker for a result, which pickPhoto answers.
        click(AppStart.onScreen(appeal.photoList.getChildAt(0)));
        pickPhoto(main);
        click(AppStart.onScreen(appeal.submitButton));
        // The longer wait gives the photo's compression and the appeal's request time to finish.
        settle(3000);
        JsonObject sent = server.store.first("appeals", a -> a.get("booking_id").getAsInt() == id);
        assertNotNull("the appeal is on the server", sent);
        assertEquals("We came on time; the table was given away", sent.get("reason").getAsString());
    }

    /** The confirmation of an event booking (the server's booking names the event) asks for a rating of the app in place of the booking share; rate now opens the app's store page (no Play Store here) and is remembered. */
    @Test
    public void eventBookingAsksForAppRating() throws Exception {
        MainActivity main = signedInMain();
        DCRestaurantModel restaurant = get("public/restaurants/1", DCRestaurantModel.class);
        DCEventModel event = ApiClient.gson().fromJson(server.store.get("events", 1), DCEventModel.class);
        // Built for the event with no booking request model, and shown through the current
        // screen's replaceFragment as openBooking does.
        DCMakeReservationFragment booking = DCMakeReservationFragment.newInstance(SearchResultType.event, null, restaurant, event, null, ReservationAction.eventReservation);
        ((DCBaseFragment) AppStart.shownScreen(main)).replaceFragment(booking, null, true);
        AppStart.runLooper(2500);
        View root = booking.getView();
        pickSlot(root, "2");
        bookNow(root);
        // The stored booking carries the event's project, week, which makes it an event booking.
        assertEquals("week", server.store.first("bookings", b -> b.get("member_id").getAsInt() == 1).get("project").getAsString());
        // The confirmation's view button opens the booking's detail, over which the rating prompt
        // shows in place of the share.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewButton));
        settle(1500);

        DsButtonDialog rating = (DsButtonDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        DealsTest.save("rating-prompt", rating.getWindow().getDecorView());
        assertTrue(AppStart.texts(rating.getWindow().getDecorView()).contains("Enjoying the app?"));
        assertTrue(AppStart.shownScreen(main) instanceof DCReservationDetailsFragment);
        click(rating.getPrimaryButton());
        // nextStart reads the activity the tap started; with no store app here, the intent still
        // carries the market URI for the app's package.
        Intent store = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("PREF_KEY_RATING_HAS_CLICKED_RATE_NOW", false));
    }

    /** Opens the booking screen for a restaurant as the restaurant detail's book button does. */
    private DCMakeReservationFragment openBooking(MainActivity main, int restaurantId) throws Exception {
        // The restaurant is fetched through the API as the signed-in member; newInstance gets an
        // empty DCBookingRequestModel.
        DCRestaurantModel restaurant = get("public/restaurants/" + restaurantId, DCRestaurantModel.class);
        DCMakeReservationFragment booking = DCMakeReservationFragment.newInstance(SearchResultType.restaurant, null, restaurant, null,
                new DCBookingRequestModel(), ReservationAction.restaurantReservation);
        ((DCBaseFragment) AppStart.shownScreen(main)).replaceFragment(booking, null, true);
        // Runs the looper long enough for the fragment to show, then asserts it is the shown
        // screen, so callers can use getView() at once.
        AppStart.runLooper(2500);
        assertEquals(booking, AppStart.shownScreen(main));
        return booking;
    }

    /** My bookings, opened from the account tab's row. */
    private static DCReservationsFragment myBookings(MainActivity main) throws Exception {
        // Selecting the tab by id runs the bottom navigation's listener, as a tap would.
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        click(main.findViewById(R.id.rowBookings));
        return (DCReservationsFragment) AppStart.shownScreen(main);
    }

    /** Answers the photo picker the screen started with one picture, as the system's picker does. */
    private static void pickPhoto(MainActivity main) throws Exception {
        // Takes the last activity the screen started for a result; the answer is a 40 by 30 PNG
        // written to the cache dir.
        Intent request = AppStart.nextStart(shadowOf(main)::getNextStartedActivityForResult).intent;
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "table.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E86C1);
        try (OutputStream out = new java.io.FileOutputStream(picked)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent answer = new Intent();
        // The file is returned as ClipData, the form a picker's result uses for one or more items.
        answer.setClipData(android.content.ClipData.newRawUri(null, android.net.Uri.fromFile(picked)));
        // Delivers RESULT_OK with the answer as the reply to that request, then settles so the
        // screen handles the picture.
        shadowOf(main).receiveResult(request, android.app.Activity.RESULT_OK, answer);
        settle(1500);
    }

    /** Tomorrow, 19:00 and the seats entry picked on the booking form. */
    private static void pickSlot(View root, String seats) throws Exception {
        // Tomorrow at 19:00 is the slot the tests seed bookings into, so the seats shown there
        // reflect those seeds.
        click(dayView(root, LocalDate.now().plusDays(1)));
        click(textView(root.findViewById(R.id.timeRecyclerView), "19:00"));
        click(textView(root.findViewById(R.id.seatRecyclerView), seats));
    }

    /** The form's confirmation ticked, Book now tapped and the terms in its dialog accepted. */
    private static void bookNow(View root) throws Exception {
        // The confirmation tick must come before Book now; the terms dialog it opens is the latest
        // dialog, whose tick and confirm button both have to be tapped.
        click(root.findViewById(R.id.confirmationImageView));
        click(root.findViewById(R.id.bookNowButton));
        Dialog terms = ShadowDialog.getLatestDialog();
        click(terms.findViewById(R.id.confirmationLayout));
        click(terms.findViewById(R.id.confirmButton));
    }

    /**
     * Fails on a null view, which textView gives for text with no clickable ancestor, and on a
     * click that reaches no listener, then settles 1.5 seconds so the click's work and server
     * replies complete.
     */
    private static void click(View view) throws Exception {
        assertNotNull(view);
        assertTrue("clickable: " + view, view.performClick());
        settle(1500);
    }

    /** Runs the main looper with its clock going on, so tasks posted with a delay run too, while the server answers. */
    private static void settle(long millis) throws InterruptedException {
        // Each step moves the looper clock on 100 ms and runs what is due, then sleeps 50 ms of
        // real time so the server can answer; settle(1500) makes 15 steps, 1.5 s of looper time
        // and about 0.75 s of wall time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A last idle runs whatever the final step posted, without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calendar's day cell of the date. */
    private static View dayView(View root, LocalDate day) throws Exception {
        // Only visible DayView cells count, so hidden cells are skipped even when they hold the
        // date.
        for (View v : all(root)) {
            if (v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE) {
                // The cell's date is read through reflection from its private field named date.
                java.lang.reflect.Field f = v.getClass().getDeclaredField("date");
                f.setAccessible(true);
                CalendarDay d = (CalendarDay) f.get(v);
                // CalendarDay's month counts from 0, so 1 is added: a cell for 3 March has
                // getMonth 2 and matches getMonthValue 3.
                if (d.getYear() == day.getYear() && d.getMonth() + 1 == day.getMonthValue() && d.getDay() == day.getDayOfMonth()) return v;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The clickable parent of the text view showing the text. */
    private static View textView(View root, String text) {
        // The first match in the walk wins, so text shown twice resolves to the one met first,
        // parents before their children.
        for (View v : all(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                View p = v;
                while (p != null && !p.hasOnClickListeners()) p = p.getParent() instanceof View ? (View) p.getParent() : null;
                return p;
            }
        }
        throw new AssertionError("no text " + text + " in " + root);
    }

    /**
     * Lists root and then each child's subtree in order, depth first, so a parent always comes
     * before its descendants; a plain View gives a list of one.
     */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) out.addAll(all(((ViewGroup) root).getChildAt(k)));
        }
        return out;
    }

    /** Signs in through the server's sign-in route and keeps the member as the app keeps it, then starts the app. */
    private MainActivity signedInMain() throws Exception {
        // The sign-in comes before the activity is built, so the activity starts with the member
        // already kept.
        member = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        AppStart.installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        return main;
    }

    /** A booking made for the signed-in member through the server's booking route; its id. */
    private int bookOnServer(int restaurantId, LocalDate day, String time, int seats) throws Exception {
        return bookOnServer(restaurantId, day, time, seats, new JsonObject());
    }

    /**
     * Adds date, time and seats into the given body, changing the caller's object, and posts it to
     * the restaurant's booking_2018 route; the id is read from the reply's book object, which
     * fails when the reply has none, as on an error answer.
     */
    private int bookOnServer(int restaurantId, LocalDate day, String time, int seats, JsonObject body) throws Exception {
        body.addProperty("date", day.toString());
        body.addProperty("time", time);
        body.addProperty("seats", seats);
        String reply = call("POST", "api/v1/public/restaurants/" + restaurantId + "/booking_2018", body.toString());
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("book").get("id").getAsInt();
    }

    private <T> T get(String path, Class<T> type) throws Exception {
        // Prefixes api/v1/ and parses the reply with the app's own Gson, so fields map as the
        // app's models read them.
        return ApiClient.gson().fromJson(call("GET", "api/v1/" + path, null), type);
    }

    private String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (member != null) c.setRequestProperty("X-Authorization", member.getPrivateToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or more is read from the error stream, since getInputStream throws for
        // those; the body text comes back either way and the caller sees the server's answer.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The rating prompt's "Not now" has its own look, a gap below the filled "Rate now", both 48dp tall with words that read; "Not now" closes the prompt and counts the showing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ratingPromptTellsNotNowApart() throws Exception {
        MainActivity main = signedInMain();
        DCRestaurantModel restaurant = get("public/restaurants/1", DCRestaurantModel.class);
        DCEventModel event = ApiClient.gson().fromJson(server.store.get("events", 1), DCEventModel.class);
        DCMakeReservationFragment booking = DCMakeReservationFragment.newInstance(SearchResultType.event, null, restaurant, event, null, ReservationAction.eventReservation);
        ((DCBaseFragment) AppStart.shownScreen(main)).replaceFragment(booking, null, true);
        AppStart.runLooper(2500);
        pickSlot(booking.getView(), "2");
        bookNow(booking.getView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewButton));
        settle(1500);

        DsButtonDialog rating = (DsButtonDialog) ShadowDialog.getLatestDialog();
        // The prompt's window is captured once; the colour checks below read their pixels from
        // this picture.
        android.graphics.Bitmap picture = DealsTest.save("rating-prompt-buttons", rating.getWindow().getDecorView());
        View rate = AppStart.onScreen(rating.getPrimaryButton()), later = AppStart.onScreen(rating.getSecondaryButton());
        assertEquals(List.of("Rate now"), AppStart.texts(rate));
        assertEquals(List.of("Not now"), AppStart.texts(later));
        // At xxhdpi one dp is 3 px, so 48dp is 144 px, and the smallest gap allowed, 24 px, is
        // 8dp.
        assertEquals("48dp tall", 144, rate.getHeight());
        assertEquals("48dp tall", 144, later.getHeight());
        assertTrue("a gap between them", AppStart.top(later) - AppStart.top(rate) - rate.getHeight() >= 24);
        int[] r = place(rate), l = place(later);
        // Compares one pixel 4 px in from each button's top left corner, so the two buttons must
        // differ in fill there.
        org.junit.Assert.assertNotEquals("Not now looks unlike Rate now", picture.getPixel(r[0] + 4, r[1] + 4), picture.getPixel(l[0] + 4, l[1] + 4));
        // 4.5 is WCAG's lowest contrast ratio for normal-size text.
        assertTrue("Rate now reads", textContrast(picture, rate) >= 4.5);
        assertTrue("Not now reads", textContrast(picture, later) >= 4.5);

        AppStart.tap(later);
        org.junit.Assert.assertFalse(rating.isShowing());
        assertTrue(AppStart.shownScreen(main) instanceof DCReservationDetailsFragment);
        // Not now counts this showing once in the popup counter and leaves the rate-now flag
        // false.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("PREF_KEY_RATING_POPUP_COUNT", 0));
        org.junit.Assert.assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("PREF_KEY_RATING_HAS_CLICKED_RATE_NOW", false));
    }

    /** Where the view's top left corner lies in its window's laid-out picture. */
    static int[] place(View view) {
        int[] at = new int[2];
        // Window coordinates match the picture's pixels, as the picture is drawn from the window's
        // decor view.
        view.getLocationInWindow(at);
        return at;
    }

    /** The contrast, on the drawn picture, between the view's commonest colour (its ground) and the pixel that stands out most from it (its words). */
    static double textContrast(android.graphics.Bitmap picture, View view) {
        int[] at = place(view);
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        // Counts each pixel inside the view's rectangle; the view must lie wholly within the
        // picture, since getPixel throws for points outside it.
        for (int x = at[0]; x < at[0] + view.getWidth(); x++)
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) counts.merge(picture.getPixel(x, y), 1, Integer::sum);
        // The commonest colour is taken as the ground.
        int ground = java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        // Starts at 1, a colour's ratio with itself, so a view of one solid colour scores 1; white
        // against black gives (1 + 0.05) / (0 + 0.05) = 21.
        double best = 1;
        for (int c : counts.keySet()) {
            double a = luminance(c), b = luminance(ground);
            best = Math.max(best, (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05));
        }
        return best;
    }

    /** A colour's relative luminance, as WCAG measures contrast. */
    static double luminance(int color) {
        // Alpha is dropped; each channel is scaled to 0..1 and then turned from sRGB into linear
        // light.
        double[] c = {(color >> 16 & 255) / 255.0, (color >> 8 & 255) / 255.0, (color & 255) / 255.0};
        // Example: channel 128 is 0.502, above 0.03928, so ((0.502 + 0.055) / 1.055)^2.4 gives
        // about 0.216; grey 128,128,128 has luminance about 0.216, as the weights add to 1.
        for (int k = 0; k < 3; k++) c[k] = c[k] <= 0.03928 ? c[k] / 12.92 : Math.pow((c[k] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /**
     * At a restaurant that takes parties of up to 12, tomorrow's time tiles show the seats left, "12 Seats" and,
     * where a party of 9 has booked, "11 Seats", each on one line inside its tile, whole, in English, Malay and Vietnamese.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void tenPlusSeatsFitTheirTimeTile() throws Exception {
        // Sets restaurant 1's largest party to 12 in the store before the app loads it, and seeds
        // a 9-seat booking by member 2 for tomorrow at 19:00.
        server.store.get("restaurants", 1).addProperty("max_group_size", 12);
        LocalDate day = LocalDate.now().plusDays(1);
        server.store.add("bookings", com.google.gson.JsonParser.parseString("{restaurant_id: 1, member_id: 2, date: '" + day + "', time: '19:00', seats: 9}").getAsJsonObject());
        member = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        AppStart.installProviders();
        for (app.enums.AppLanguage language : new app.enums.AppLanguage[] {app.enums.AppLanguage.english, app.enums.AppLanguage.malay, app.enums.AppLanguage.vietnamese}) {
            // The language is stored before each activity is built, so each new activity starts in
            // it; the one before is torn down at the end of its round.
            asia.diningcity.android.utilities.PreferenceUtils.setLanguage(RuntimeEnvironment.getApplication(), language);
            org.robolectric.android.controller.ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
            AppStart.runLooper(2000);
            MainActivity main = started.get();
            View root = openBooking(main, 1).getView();
            AppStart.tap(dayView(root, day));
            settle(1500);
            View times = root.findViewById(R.id.timeRecyclerView);
            times.requestRectangleOnScreen(new android.graphics.Rect(0, 0, times.getWidth(), times.getHeight()), true);
            DealsTest.save("booking-times-ten-plus-" + language.id(), main.getWindow().getDecorView());

            // The expected labels use the seats string read from the running activity, so one
            // check serves all three languages.
            for (String[] shown : new String[][] {{"18:00", "12 " + main.getString(R.string.seats)}, {"19:00", "11 " + main.getString(R.string.seats)}}) {
                View tile = AppStart.onScreen(textView(times, shown[0]));
                TextView seats = tile.findViewById(R.id.seatTextView);
                assertEquals(List.of(shown[0], shown[1]), AppStart.texts(tile));
                // One line, no ellipsis on that line and bounds inside the tile together show the
                // label whole.
                assertEquals(shown[1], 1, seats.getLineCount());
                assertEquals(shown[1] + " without \u2026", 0, seats.getLayout().getEllipsisCount(0));
                assertTrue(shown[1] + " in its tile", seats.getLeft() >= 0 && seats.getRight() <= tile.getWidth() && seats.getBottom() <= tile.getHeight());
            }
            started.pause().stop().destroy(); // the app restarts in the next language
        }
    }
}
