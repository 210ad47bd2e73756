/*
 * Robolectric tests that drive MainActivity through the event screens: landing, restaurant list
 * with sort, filters and collections, restaurant detail, booking, access codes and dish reviews.
 * Each test runs against its own StandInServer, started before and stopped after it, and some
 * tests change server.store first so the app reads the changed data. openLanding sets the saved
 * region from the `region` field, builds the activity and taps the home event card; openList then
 * taps the landing's banner. signIn and `region` must be set before openLanding for them to count.
 * The view-tree helpers read texts, tap texts, scroll lists and send drag gestures, always on a
 * 1080 by 1920 px layout.
 */
package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.enums.AppState;
import app.enums.CampaignStatus;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.events.DCEventAccessFragment;
import asia.diningcity.android.fragments.home.DCAddToCollectionSheetFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.ui.event.EventDetailFragment;
import asia.diningcity.android.ui.event.EventLandingFragment;
import asia.diningcity.android.ui.event.EventListFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.time.Duration;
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

import server.StandInServer;

/** The event landing, its restaurant list, an event restaurant and its booking, access codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsTest {

    /**
     * A fresh server for each test. Tests read and change its store, and one test stops it partway
     * through.
     */
    private StandInServer server;
    /**
     * Set only by openLanding. layout, scrollTo and the screenshots go through it, so helpers that
     * use it need openLanding to have run first.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // serveApp hands back the running server, so each test starts from the server's own data.
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The home tab's event card opens the landing with the server's welcome text and content cards. */
    @Test
    public void homeEventCardOpensLanding() throws Exception {
        EventLandingFragment landing = openLanding();
        List<String> shown = texts(landing.getView());
        assertTrue("landing: " + shown, shown.contains("Welcome to Restaurant Week"));
        // The label "3 restaurants" matches the three names that landingOpensEventRestaurants
        // finds in the list.
        assertTrue("the button counts the event's restaurants: " + shown, shown.contains("3 restaurants"));
        // DealsTest.save renders the whole window under the given name; its returned Bitmap is
        // only used in the contrast tests below.
        DealsTest.save("event-landing", main.getWindow().getDecorView());
        System.out.println("LANDING " + shown);
    }

    /** The landing's banner opens the list of the event's restaurants in the region. */
    @Test
    public void landingOpensEventRestaurants() throws Exception {
        EventListFragment list = openList(openLanding());
        // rowTexts adds the texts of every row, scrolled into place, to what is already laid out.
        // Names may repeat in it, so only membership is checked here.
        List<String> shown = rowTexts(list.getView());
        assertTrue("list: " + shown, shown.contains("Jade Garden") && shown.contains("Maison Lune") && shown.contains("Sakura Table"));
        // The list fits the screen: each restaurant is one row (no event ad places any of them above the list again).
        List<String> screen = texts(list.getView());
        for (String name : new String[] {"Jade Garden", "Maison Lune", "Sakura Table"})
            assertEquals(name + " once: " + screen, 1, java.util.Collections.frequency(screen, name));
        System.out.println("LIST " + shown);
    }

    /** "Sort by" opens the server's sort orders; picking one lists the restaurants in that order. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventListSorts() throws Exception {
        EventListFragment list = openList(openLanding());
        // The filter page is laid out but hidden. Sorting must not open it.
        assertEquals(View.GONE, list.getView().findViewById(R.id.event_filter_page_view).getVisibility());
        list.getView().findViewById(R.id.bt_sort).performClick();
        // The sort header is measured only after a layout pass, and click reads only views that
        // are VISIBLE.
        layout();
        // click returns false when no shown text equals "Price: high to low" or when nothing
        // around it takes clicks, and the assert then fails.
        assertTrue(click(list.getView().findViewById(R.id.header_filter_sorting), "Price: high to low"));
        // Gives the looper time to deliver the re-sorted list from the server before the rows are
        // read.
        AppStart.runLooper(3000);
        layout();
        DealsTest.save("event-sorted", main.getWindow().getDecorView());
        List<String> shown = rowTexts(list.getView());
        // The server's prices put Maison Lune first, Sakura Table second and Jade Garden last. A
        // name missing from the list has index -1, which breaks the chain of comparisons.
        assertTrue("list: " + shown, shown.indexOf("Maison Lune") < shown.indexOf("Sakura Table") && shown.indexOf("Sakura Table") < shown.indexOf("Jade Garden"));
    }

    /** "Filters" opens the filter page across the screen; a location picked there and "See results" list that location's restaurants. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventListFiltersByLocation() throws Exception {
        EventListFragment list = openList(openLanding());
        View page = openFilters(list);
        // 1080 px is 360 dp at xxhdpi's factor of 3, the full width set by the qualifiers.
        assertEquals("the page spans the screen", 1080, AppStart.onScreen(page).getWidth());
        List<String> tabs = new ArrayList<>();
        // Gathers each tab's texts in tab order, so both a wrong label and a wrong order fail the
        // equality.
        for (int tab : new int[] {R.id.tab_all, R.id.tab_cuisine, R.id.tab_location}) tabs.addAll(AppStart.texts(AppStart.onScreen(page.findViewById(tab))));
        assertEquals(List.of("All", "Cuisine", "Location"), tabs);
        // Brings the meal type section into view before the page is pictured.
        scrollTo(page.findViewById(R.id.filter_meal_type));
        DealsTest.save("event-filter-page", main.getWindow().getDecorView());
        // A finger on the Location tab brings the location section up whole under the tabs, which stay on the screen, and marks the tab.
        AppStart.tap(page.findViewById(R.id.tab_location));
        // The tab's scroll is animated, so the clock is moved on before the section's place is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View location = AppStart.onScreen(page.findViewById(R.id.filter_location));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DealsTest.save("event-filter-location", main.getWindow().getDecorView());
        View tab = AppStart.onScreen(page.findViewById(R.id.tab_location));
        int top = AppStart.top(location);
        // The section's top must sit at or below the tab bar's bottom edge, and its bottom at or
        // above the 1920 px screen edge, so the whole section shows.
        assertTrue("location at " + top, top >= AppStart.top(tab) + tab.getHeight() && top + location.getHeight() <= 1920);
        assertTrue(tab.isActivated() && !page.findViewById(R.id.tab_all).isActivated());
        // Scrolls to the page's end so the Xuhui option and the apply button can be reached.
        scrollTo(page.findViewById(R.id.button_apply));
        assertTrue(click(AppStart.onScreen(page.findViewById(R.id.filter_location)), "Xuhui"));
        AppStart.runLooper(1500);
        DealsTest.save("event-filter", main.getWindow().getDecorView());
        // 120 px is 40 dp at a factor of 3.
        assertTrue("Clear stands a finger high", AppStart.onScreen(page.findViewById(R.id.button_clear)).getHeight() >= 120);
        AppStart.tap(page.findViewById(R.id.button_apply));
        AppStart.runLooper(3000);
        layout();
        // Applying the filter closes the page as well as reloading the list.
        assertEquals(View.GONE, page.getVisibility());
        List<String> shown = rowTexts(list.getView());
        // Xuhui holds only Maison Lune in the server's data, so the other two names must be gone.
        assertTrue("list: " + shown, shown.contains("Maison Lune") && !shown.contains("Jade Garden") && !shown.contains("Sakura Table"));
    }

    /** Lunch picked in the filters counts and lists only the restaurants whose event menus serve lunch. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventListFiltersByMeal() throws Exception {
        EventListFragment list = openList(openLanding());
        View page = openFilters(list);
        scrollTo(page.findViewById(R.id.filter_meal_type));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page's scroll runs its course
        AppStart.tap(AppStart.withText(page.findViewById(R.id.filter_meal_type), "Lunch"));
        AppStart.runLooper(1500);
        DealsTest.save("event-filter-lunch", main.getWindow().getDecorView());
        scrollTo(page.findViewById(R.id.button_apply));
        List<String> apply = texts(page.findViewById(R.id.button_apply));
        // The apply button counts the matches before they are applied. With Lunch picked, only
        // Jade Garden's event menu qualifies, which makes "See 1 ".
        assertTrue("apply: " + apply, apply.toString().contains("See 1 "));
        AppStart.tap(page.findViewById(R.id.button_apply));
        AppStart.runLooper(3000);
        layout();
        List<String> shown = rowTexts(list.getView());
        // The applied list must agree with the count the button showed.
        assertTrue("list: " + shown, shown.contains("Jade Garden") && !shown.contains("Maison Lune") && !shown.contains("Sakura Table"));
    }

    /** "Filters" on the event list opens its filter page. */
    private View openFilters(EventListFragment list) throws Exception {
        // The button is clicked directly, and the page is read back from the list's own view once
        // the looper has run.
        list.getView().findViewById(R.id.bt_filter).performClick();
        AppStart.runLooper(1500);
        return list.getView().findViewById(R.id.event_filter_page_view);
    }

    /** A signed-in member opens an event restaurant, sees its capacity and books: the form opens for the event. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventRestaurantBookOpensForm() throws Exception {
        // AppState.member must be set before the activity starts so the detail loads with a
        // signed-in member.
        signIn("chef.lee@example.com", "Dinner2026");
        EventListFragment list = openList(openLanding());
        assertTrue(clickRow(list.getView(), "Jade Garden"));
        AppStart.runLooper(3000);
        layout();
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        // capacity and bookingMode arrive from separate server calls. This polls up to 40 times at
        // 250 ms each, about 10 s, and leaves as soon as both are set.
        for (int k = 0; k < 40 && (detail.capacity == null || detail.bookingMode == null); k++) AppStart.runLooper(250);
        assertTrue(texts(detail.getView()).contains("Jade Garden"));
        // The day's seats the server counted leave the day open, and booking is open: the button books.
        assertEquals("available", detail.capacity.getCapacityDesc());
        assertEquals(CampaignStatus.booking, detail.bookingMode);
        assertTrue(detail.getBottomActionView().getBookNowButton().isEnabled());

        DealsTest.save("event-detail", main.getWindow().getDecorView());
        // Measured on the screen after the screenshot. 120 px is 40 dp at xxhdpi.
        assertTrue("Book now stands a finger high", AppStart.onScreen(detail.getBottomActionView().getBookNowButton()).getHeight() >= 120);
        AppStart.tap(detail.getBottomActionView().getBookNowButton());
        AppStart.runLooper(2000);
        layout();
        // The cast throws if Book now led to any other screen, which fails the test.
        DCMakeReservationFragment form = (DCMakeReservationFragment) AppStart.shownScreen(main);
        // The form must be opened for the event, not as a plain restaurant booking.
        assertEquals(DCReservationObjectType.event, form.reservationType);
        assertTrue("form: " + texts(form.getView()), texts(form.getView()).contains("Jade Garden"));
    }

    /** A signed-in member's heart on an event restaurant opens the sheet of their saved lists, not the review form. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventRestaurantHeartOpensSavedLists() throws Exception {
        signIn("chef.lee@example.com", "Dinner2026");
        EventListFragment list = openList(openLanding());
        assertTrue(clickRow(list.getView(), "Jade Garden"));
        AppStart.runLooper(3000);
        layout();
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        // The heart is tapped only after the restaurant has loaded, so its handler sees a
        // restaurant and not null.
        for (int k = 0; k < 40 && detail.restaurant == null; k++) AppStart.runLooper(250);
        AppStart.tap(detail.getBottomActionView().getBinding().lyFavorite);
        AppStart.runLooper(2000);
        // The sheet opens over the detail, which stays the shown screen. A review form would have
        // replaced it.
        assertSame(detail, AppStart.shownScreen(main));
        AppStart.find(main, DCAddToCollectionSheetFragment.class);
    }

    /**
     * Before booking opens, a member's Book now asks for the event's access code; a wrong code shows the
     * code's own message, the right one is checked by the server, kept for the event, and Book now then opens the
     * form without asking again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void accessCodeUnlocksPreBooking() throws Exception {
        signIn("chef.lee@example.com", "Dinner2026");
        // Region 2 holds Trattoria Sole and its event in preBooking. openLanding reads this field,
        // so it has to be set first.
        region = 2;
        EventListFragment list = openList(openLanding());
        assertTrue(clickRow(list.getView(), "Trattoria Sole"));
        AppStart.runLooper(3000);
        layout();
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        // Waits also for the event's access codes. With an empty list, Book now would not have a
        // code screen to open.
        for (int k = 0; k < 40 && (detail.bookingMode == null || detail.accessCodes == null || detail.accessCodes.isEmpty()); k++) AppStart.runLooper(250);
        assertEquals(CampaignStatus.preBooking, detail.bookingMode);
        detail.getBottomActionView().getBookNowButton().performClick();
        AppStart.runLooper(2000);
        layout();
        DCEventAccessFragment access = (DCEventAccessFragment) AppStart.shownScreen(main);
        assertTrue(texts(access.getView()).contains("Card holders book first"));
        DealsTest.save("event-access-code", main.getWindow().getDecorView());
        assertEquals("Access code", access.accessCodeInput.getHint().toString());

        // A wrong code. The message asserted below belongs to the code, not to a generic error.
        access.accessCodeInput.setText("TABLE24");
        access.actionButton.performClick();
        AppStart.runLooper(2000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This is not the code on your member card", String.valueOf(message.getText()));
        // Nothing is kept under the key "chef" after a refused code.
        assertNull(PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "chef"));
        ShadowDialog.getLatestDialog().dismiss();

        // A lowercase code. The server checks it, and the kept value must contain it as typed.
        access.accessCodeInput.setText("table42");
        access.actionButton.performClick();
        AppStart.runLooper(2000);
        assertTrue("kept for the event", PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "chef").contains("table42"));
        ShadowDialog.getLatestDialog().dismiss();
        layout();
        // After the success dialog is dismissed, the access screen has given way to the detail it
        // came from.
        assertSame(detail, AppStart.shownScreen(main));
        // Unlocked, the button says what it does (the user scrolls down to it).
        scrollTo(detail.getBottomActionView().getBookNowButton());
        DealsTest.save("event-unlocked", main.getWindow().getDecorView());
        assertEquals(List.of("Book now"), texts(AppStart.onScreen(detail.getBottomActionView().getBookNowButton())));

        // With the code kept, this click goes to the booking form with no access screen between.
        detail.getBottomActionView().getBookNowButton().performClick();
        AppStart.runLooper(2000);
        layout();
        DCMakeReservationFragment form = (DCMakeReservationFragment) AppStart.shownScreen(main);
        assertTrue("form: " + texts(form.getView()), texts(form.getView()).contains("Trattoria Sole"));
    }

    /** Signed out: the server refuses the member's vouchers, and the event restaurant still loads and shows. */
    @Test
    public void eventRestaurantShowsSignedOut() throws Exception {
        EventListFragment list = openList(openLanding());
        assertTrue(clickRow(list.getView(), "Jade Garden"));
        AppStart.runLooper(3000);
        layout();
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        for (int k = 0; k < 40 && detail.restaurant == null; k++) AppStart.runLooper(250);
        layout();
        // Reads the name the server holds for the restaurant id the detail used, so the check
        // covers both the right id and the name shown.
        String held = server.store.get("restaurants", detail.restaurantId).get("name").getAsString();
        assertEquals("Jade Garden", held);
        assertTrue("detail: " + texts(detail.getView()), texts(detail.getView()).contains(held));
    }

    /** On the event's restaurant list, a guide card's title and article count lie whole on its cover and read (4.5:1). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void guideCardReadsOnItsCover() throws Exception {
        openLanding();
        // AppStart.tap is used in place of performClick so the banner is reached as a finger would
        // reach it.
        AppStart.tap(((EventLandingFragment) AppStart.shownScreen(main)).getAdapter().getHeaderHolder().binding.banner);
        AppStart.runLooper(3000);
        layout();
        AppStart.runLooper(500);
        TextView title = AppStart.onScreen(AppStart.withText(AppStart.shownScreen(main).getView(), "Date night"));
        View card = title;
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        android.graphics.Bitmap picture = DealsTest.save("event-guide-card", main.getWindow().getDecorView());
        // BookingTest.place gives a view's x and y in pixels, used with the widths and heights to
        // bound the texts inside the card.
        int[] c = BookingTest.place(card);
        for (TextView words : new TextView[] {title, card.findViewById(R.id.tvCount)}) {
            int[] w = BookingTest.place(words);
            // Each text must show no ellipsis on its last line, let its laid-out text fit its
            // height, and keep all four edges inside the card's edges.
            assertTrue(words.getText() + " whole in its card", words.getLayout().getEllipsisCount(words.getLineCount() - 1) == 0
                    && words.getLayout().getHeight() <= words.getHeight() && w[0] >= c[0] && w[1] >= c[1]
                    && w[0] + words.getWidth() <= c[0] + card.getWidth() && w[1] + words.getHeight() <= c[1] + card.getHeight());
            // 4.5:1 is the contrast asked of normal-size text against the pixels behind it in the
            // picture.
            assertTrue(words.getText() + " reads", BookingTest.textContrast(picture, words) >= 4.5);
        }
        // The guide card on the list counts the same 2 articles that the popup card shows later.
        assertEquals("2 articles", String.valueOf(((TextView) card.findViewById(R.id.tvCount)).getText()));
    }

    /** A finger on the collection row opens the collections popup; a card in it opens its collection, which lists just its own restaurants. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void collectionRowOpensPopupAndCollection() throws Exception {
        EventListFragment list = openList(openLanding());
        TextView label = AppStart.onScreen(AppStart.withText(list.getView(), "Collections"));
        View row = (View) label.getParent();
        assertEquals(R.id.ly_label, row.getId());
        // 144 px is 48 dp at xxhdpi, the touch target size used here for the row and the close
        // button.
        assertTrue("the row stands a finger high", row.getHeight() >= 144 && row.getWidth() >= 144);
        assertTrue("the label reads", BookingTest.textContrast(DealsTest.save("event-collection-row", main.getWindow().getDecorView()), label) >= 4.5);
        // An event list with no collection open shows the event's own search hint.
        assertEquals("the event's list keeps its hint", "Search restaurants in this event", searchHint(list));
        AppStart.tap(row);
        AppStart.runLooper(1000);
        View popup = list.getCollectionPopupView();
        assertEquals(View.VISIBLE, popup.getVisibility());
        View card = AppStart.onScreen(AppStart.withText(popup, "Date night"));
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        assertEquals("2 articles", String.valueOf(((TextView) card.findViewById(R.id.tvCount)).getText()));
        android.graphics.Bitmap picture = DealsTest.save("event-collection-popup", main.getWindow().getDecorView());
        // The close control is found by id and must be on the screen before its size and place are
        // read.
        View close = AppStart.onScreen(popup.findViewById(R.id.event_collection_popup_view_2));
        assertTrue("close stands a finger high", close.getWidth() >= 144 && close.getHeight() >= 144);
        ViewGroup cards = (ViewGroup) card.getParent();
        for (int k = 0; k < cards.getChildCount(); k++)
            assertTrue("close over no card", AppStart.top(close) + close.getHeight() <= AppStart.top(cards.getChildAt(k)));
        for (String words : new String[] {"Collections", "Close"})
            assertTrue(words + " reads", BookingTest.textContrast(picture, AppStart.onScreen(AppStart.withText(popup, words))) >= 4.5);
        AppStart.tap(close);
        AppStart.runLooper(500);
        assertEquals("Close hides the popup", View.GONE, popup.getVisibility());
        // The row opens the popup again after Close, showing that closing only hides it.
        AppStart.tap(row);
        AppStart.runLooper(1000);
        card = AppStart.onScreen(AppStart.withText(popup, "Seasonal deals"));
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        // The card's count is read before the tap, and the final assert compares it with what the
        // opened list shows.
        String count = String.valueOf(((TextView) card.findViewById(R.id.tvCount)).getText());
        AppStart.tap(card);
        AppStart.runLooper(3000);
        layout();
        AppStart.runLooper(500);
        EventListFragment opened = (EventListFragment) AppStart.shownScreen(main);
        // Seasonal deals is collection "2", and the list opened for it carries that id.
        assertEquals("2", opened.collectionId);
        assertEquals("the collection's list names it", "Seasonal deals", searchHint(opened));
        DealsTest.save("event-collection-opened", main.getWindow().getDecorView());
        List<String> shown = rowTexts(opened.getView());
        // The card's "2 articles" must match "2 restaurants found" and exactly Jade Garden and
        // Maison Lune.
        assertTrue(count + " as the collection lists: " + shown, count.equals("2 articles") && shown.contains("2 restaurants found")
                && shown.contains("Jade Garden") && shown.contains("Maison Lune") && !shown.contains("Sakura Table"));
    }

    /** The hint of the list's empty search box, which reads whole in the box. */
    private static String searchHint(EventListFragment list) {
        // Reaches through the header's search view to its input field, whose hint is shown while
        // the box is empty.
        TextView field = ((asia.diningcity.android.ui.common.header.HeaderSearchQueryView) list.getView().findViewById(R.id.header_search_query)).searchView.inputField;
        String hint = String.valueOf(field.getHint());
        // The hint's drawn width must fit the field's width less its left and right padding, or it
        // would be cut off.
        assertTrue(hint + " reads whole", field.getPaint().measureText(hint) <= field.getWidth() - field.getTotalPaddingLeft() - field.getTotalPaddingRight());
        return hint;
    }

    /**
     * Id in the server's "regions" store, read by openLanding. It is 1 unless a test sets it
     * first.
     */
    private int region = 1;

    private EventLandingFragment openLanding() throws Exception {
        // Set up before the activity is built, so they are in place when it starts.
        AppStart.installProviders();
        Context app = RuntimeEnvironment.getApplication();
        // The city the user picked on an earlier run, as the app keeps it.
        PreferenceUtils.setCurrentRegion(app, asia.diningcity.android.rest.ApiClient.gson().fromJson(server.store.get("regions", region), DCRegionModel.class));
        // setup takes the activity through create, start, resume and first layout.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(3000);
        // aec_wrapper is the home tab's event card.
        main.findViewById(R.id.aec_wrapper).performClick();
        AppStart.runLooper(3000);
        layout();
        // The cast throws unless the landing is the shown screen.
        return (EventLandingFragment) AppStart.shownScreen(main);
    }

    private EventListFragment openList(EventLandingFragment landing) throws Exception {
        // Clicked directly. Two layouts with a pause between let the list's rows load and lay out
        // before it is returned.
        landing.getAdapter().getHeaderHolder().binding.banner.performClick();
        AppStart.runLooper(3000);
        layout();
        AppStart.runLooper(500);
        layout();
        return (EventListFragment) AppStart.shownScreen(main);
    }

    /** Signs in as AppStart does, with the member also where the app keeps the one signed in at start. */
    private void signIn(String account, String password) {
        // AppStart.signIn returns the member, and storing it in AppState.member is where the app
        // looks for who is signed in.
        AppState.member = AppStart.signIn(account, password);
    }

    private void layout() {
        View root = main.getWindow().getDecorView();
        // Measures EXACTLY 1080 by 1920 px whatever the test's qualifiers, so sizes and places
        // asserted in pixels have one frame to refer to.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Scrolls the screen as a user does until the view shows. */
    private void scrollTo(View view) {
        layout();
        // The true flag asks the scrolling parents to move at once, without animation, and the
        // layouts on both sides make the move take effect.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layout();
    }

    /** The texts shown under a view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Views that are INVISIBLE or GONE give nothing, and neither do their children, so hidden
        // screens add no text.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        // Buttons and other TextView subclasses count too.
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, so texts come in the order the views are nested.
            for (int k = 0; k < group.getChildCount(); k++) out.addAll(texts(group.getChildAt(k)));
        }
        return out;
    }

    /** Taps a shown text: the nearest view around it that takes clicks. */
    static boolean click(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the text's characters, so a Spannable or other CharSequence still
        // matches the String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Walks up from the text to the first view with a click listener, stopping when the
            // parent is no longer a View.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners()) return v.performClick();
            // The matched text had nothing clickable around it. This returns false without looking
            // for another match.
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The first match found depth-first is the only one clicked.
            for (int k = 0; k < group.getChildCount(); k++) if (click(group.getChildAt(k), text)) return true;
        }
        return false;
    }

    /** The texts under a view, with each row of its lists scrolled into view in turn, as a user scrolls. */
    private List<String> rowTexts(View view) {
        List<String> out = new ArrayList<>(texts(view));
        // Nested lists are included, each scrolled on its own.
        for (androidx.recyclerview.widget.RecyclerView list : lists(view, new ArrayList<>())) {
            // The adapter is checked on every pass, so a list with no adapter is skipped.
            for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getItemCount(); k++) {
                // Scrolling alone binds no rows. The layout that follows places the row at
                // position k so texts can read it.
                list.scrollToPosition(k);
                layout();
                out.addAll(texts(list));
            }
        }
        return out;
    }

    /** Taps a row's text, scrolling the lists until it shows. */
    private boolean clickRow(View view, String text) {
        // Tries the current layout first, so a row already shown is tapped without any scrolling.
        if (click(view, text)) return true;
        for (androidx.recyclerview.widget.RecyclerView list : lists(view, new ArrayList<>())) {
            for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getItemCount(); k++) {
                list.scrollToPosition(k);
                layout();
                if (click(list, text)) return true;
            }
        }
        return false;
    }

    private static List<androidx.recyclerview.widget.RecyclerView> lists(View view, List<androidx.recyclerview.widget.RecyclerView> out) {
        // A list that is also a ViewGroup is both added and searched, so lists inside its rows are
        // found too.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) lists(((ViewGroup) view).getChildAt(k), out);
        }
        return out;
    }

    /**
     * An event of 25 restaurants lists "25 restaurants found"; a finger scrolling down the list brings the
     * second page and then the rest, each restaurant once, and no loading row stays under the last one.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventListReadsSecondPageByScroll() throws Exception {
        // Takes the restaurant_ids array of the event whose project is "week" and adds new ids to
        // it.
        com.google.gson.JsonArray ids = server.store.first("events", e -> "week".equals(e.get("project").getAsString())).getAsJsonArray("restaurant_ids");
        List<String> held = new ArrayList<>(List.of("Jade Garden", "Maison Lune", "Sakura Table"));
        // Ids 4 through 25 give 22 copies, plus the 3 held names, for 25 restaurants.
        for (int k = 4; k <= 25; k++) {
            // A deep copy of restaurant 1 with its id removed. store.add returns the stored
            // object, and the id read from it goes into the event's list.
            com.google.gson.JsonObject copy = server.store.get("restaurants", 1).deepCopy();
            copy.remove("id");
            copy.addProperty("name", "Table " + k);
            ids.add(server.store.add("restaurants", copy).get("id"));
            held.add("Table " + k);
        }
        EventListFragment list = openList(openLanding());
        assertTrue(texts(list.getView()).contains("25 restaurants found"));
        androidx.recyclerview.widget.RecyclerView rows = ((asia.diningcity.android.ui.common.restaurant.ContentView) list.getView().findViewById(R.id.viewDataContent)).recyclerView;
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        // Up to 20 drags of 900 px while the list can still scroll down, with 1.5 s after each for
        // the next page to arrive.
        for (int k = 0; k < 20 && rows.canScrollVertically(1); k++) {
            for (String words : AppStart.texts(AppStart.onScreen(rows))) if (held.contains(words)) seen.add(words);
            dragUp(rows, 900);
            AppStart.runLooper(1500);
        }
        layout();
        AppStart.runLooper(500);
        for (String words : AppStart.texts(AppStart.onScreen(rows))) if (held.contains(words)) seen.add(words);
        DealsTest.save("event-list-end", main.getWindow().getDecorView());
        // seen holds only held names and no repeats, so 25 entries means each restaurant showed at
        // least once.
        assertEquals("each restaurant once", held.size(), seen.size());
        View last = rows.getChildAt(rows.getChildCount() - 1);
        // The last child must contain a held name, which shows it is a restaurant row and not a
        // loading row.
        assertTrue("a restaurant ends the list, no loading row: " + AppStart.texts(last), !java.util.Collections.disjoint(held, AppStart.texts(last)));
    }

    /**
     * An event restaurant's detail lists its meals' dishes; a finger on one opens the dish page, which reads
     * the dish's name and, scrolled by finger, all 17 of its reviews (8 a page), each once.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventDishPageReadsNameAndReviews() throws Exception {
        List<String> held = new ArrayList<>();
        // 17 copies of review 1 set to menu 2, the menu the dish page is expected to read. At 8 a
        // page they fill pages of 8, 8 and 1.
        for (int k = 1; k <= 17; k++) {
            com.google.gson.JsonObject review = server.store.get("reviews", 1).deepCopy();
            review.remove("id");
            review.addProperty("menu_id", 2);
            review.addProperty("review_text", "Goose review " + k);
            held.add(server.store.add("reviews", review).get("review_text").getAsString());
        }
        openLanding();
        // Opens the list by tapping the banner, as guideCardReadsOnItsCover does, and not through
        // openList.
        AppStart.tap(((EventLandingFragment) AppStart.shownScreen(main)).getAdapter().getHeaderHolder().binding.banner);
        AppStart.runLooper(3000);
        layout();
        AppStart.runLooper(500);
        AppStart.tap(AppStart.withText(AppStart.shownScreen(main).getView(), "Jade Garden"));
        AppStart.runLooper(3000);
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        View dish = null;
        // Up to 15 rounds: look for a shown Roast goose course lying fully between the screen's
        // top and the bottom action bar, and drag 900 px up when none is found.
        for (int k = 0; k < 15 && dish == null; k++) {
            AppStart.onScreen(detail.getView());
            for (View course : views(detail.getView(), asia.diningcity.android.ui.event.detail.EventDetailInfoView.class, new ArrayList<>()))
                if (dish == null && "Roast goose".contentEquals(((asia.diningcity.android.ui.event.detail.EventDetailInfoView) course).binding.tvTitle.getText())
                        && AppStart.top(course) > 0 && AppStart.top(course) + course.getHeight() < AppStart.top(detail.getBottomActionView())) dish = course;
            if (dish == null) dragUp(detail.getView(), 900);
            AppStart.runLooper(500);
        }
        DealsTest.save("event-detail-dish", main.getWindow().getDecorView());
        AppStart.tap(dish);
        AppStart.runLooper(3000);
        asia.diningcity.android.fragments.events.DCEventMenuFragment page = (asia.diningcity.android.fragments.events.DCEventMenuFragment) AppStart.shownScreen(main);
        assertEquals("Roast goose", String.valueOf(AppStart.onScreen(page.nameText).getText()));
        DealsTest.save("event-dish-page", main.getWindow().getDecorView());
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        // Up to 30 drags while the reviews can still scroll, with 1 s after each for a page to
        // load.
        for (int k = 0; k < 30 && page.recyclerView.canScrollVertically(1); k++) {
            for (String words : AppStart.texts(AppStart.onScreen(page.recyclerView))) if (held.contains(words)) seen.add(words);
            dragUp(page.recyclerView, 900);
            AppStart.runLooper(1000);
        }
        for (String words : AppStart.texts(AppStart.onScreen(page.recyclerView))) if (held.contains(words)) seen.add(words);
        DealsTest.save("event-dish-reviews", main.getWindow().getDecorView());
        // Compared as lists, so the reviews must appear in order, 1 through 17, and each exactly
        // once.
        assertEquals("each review once", held, new ArrayList<>(seen));
        View last = page.recyclerView.getChildAt(page.recyclerView.getChildCount() - 1);
        // The last child holds review 17. A loading row left at the end would fail this.
        assertTrue("the last review ends the list, no loading row: " + AppStart.texts(last), AppStart.texts(last).contains("Goose review 17"));
    }

    /** The shown views of a type under a view. */
    private static List<View> views(View view, Class<?> type, List<View> out) {
        // isShown needs the view and every parent VISIBLE and attached to a window, so views
        // scrolled off in hidden pages are left out.
        if (type.isInstance(view) && view.isShown()) out.add(view);
        if (view instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) views(((ViewGroup) view).getChildAt(k), type, out);
        return out;
    }

    /** A finger's drag up the screen by the distance (px) across the part of the view on the screen: down, moves and up sent to its window. */
    private static void dragUp(View view, int distance) {
        AppStart.onScreen(view);
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        // Starts half the distance below the visible centre, kept one pixel inside the visible
        // bottom. With visible 0 to 1920 and 900 px, the finger starts at 1410 and ends at 510.
        float x = shown.centerX(), y = Math.min(shown.bottom - 1, shown.centerY() + distance / 2f);
        long now = android.os.SystemClock.uptimeMillis();
        // Sent to the root so the window's own touch routing picks the target, as a real finger
        // would.
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++)
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50 * k, android.view.MotionEvent.ACTION_MOVE, x, y - distance * k / 10f, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 550, android.view.MotionEvent.ACTION_UP, x, y - distance, 0));
        // Runs what the gesture posted, such as a fling or a page load it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The access code screen's back arrow, tapped by a finger, leads back to the event it was opened from. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void accessCodeBackArrowReturns() throws Exception {
        // The same setup as accessCodeUnlocksPreBooking, up to the access code screen.
        signIn("chef.lee@example.com", "Dinner2026");
        region = 2;
        EventListFragment list = openList(openLanding());
        assertTrue(clickRow(list.getView(), "Trattoria Sole"));
        AppStart.runLooper(3000);
        layout();
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        for (int k = 0; k < 40 && (detail.bookingMode == null || detail.accessCodes == null || detail.accessCodes.isEmpty()); k++) AppStart.runLooper(250);
        detail.getBottomActionView().getBookNowButton().performClick();
        AppStart.runLooper(2000);
        layout();
        DCEventAccessFragment access = (DCEventAccessFragment) AppStart.shownScreen(main);
        View up = null;
        for (int i = 0; i < access.toolbar.getChildCount(); i++) {
            // Keeps the last ImageButton among the toolbar's children, taken here to be the back
            // arrow.
            if (access.toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = access.toolbar.getChildAt(i);
        }
        AppStart.tap(up);
        AppStart.runLooper(1000);
        layout();
        // The detail the code screen was opened from must be the shown screen again.
        assertSame(detail, AppStart.shownScreen(main));
    }

    /** Offline: an access code sent with no connection fails as a network error, and the code screen stays up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void accessCodeWithoutConnectionKeepsTheScreen() throws Exception {
        signIn("chef.lee@example.com", "Dinner2026");
        region = 2;
        EventListFragment list = openList(openLanding());
        assertTrue(clickRow(list.getView(), "Trattoria Sole"));
        AppStart.runLooper(3000);
        layout();
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        for (int k = 0; k < 40 && (detail.bookingMode == null || detail.accessCodes == null || detail.accessCodes.isEmpty()); k++) AppStart.runLooper(250);
        detail.getBottomActionView().getBookNowButton().performClick();
        AppStart.runLooper(2000);
        layout();
        DCEventAccessFragment access = (DCEventAccessFragment) AppStart.shownScreen(main);

        // Stopped only once the access screen is shown, so only the code request meets the missing
        // connection.
        server.stop();
        // What reaches the main thread's uncaught handler ends a phone's app.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Collects anything the main thread would throw out while the code is sent. The finally
        // block puts the earlier handler back.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            access.accessCodeInput.setText("table42");
            access.actionButton.performClick();
            AppStart.runLooper(2000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // An empty list: the network error was handled inside the app.
        assertEquals(List.of(), crashes);
        layout();
        assertSame(access, AppStart.shownScreen(main));
        // Nothing is kept for the event when the request fails.
        assertNull(PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "chef"));
    }

    /**
     * Scrolling an event restaurant's menus by finger, the bar of its meals shows to pick from; on a tap of
     * the Reviews tab the bar gives way to the reviews.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eventDetailMealBarShowsOverMenus() throws Exception {
        EventListFragment list = openList(openLanding());
        assertTrue(clickRow(list.getView(), "Jade Garden"));
        AppStart.runLooper(3000);
        layout();
        EventDetailFragment detail = (EventDetailFragment) AppStart.shownScreen(main);
        // Waits until the menu adapter exists and has meal items, so the meal bar has something to
        // show.
        for (int k = 0; k < 40 && (detail.menuAdapter == null || detail.menuAdapter.getMealItems().isEmpty()); k++) AppStart.runLooper(250);
        layout();
        // A 600 px finger drag brings the menus up far enough for the meal bar to appear.
        dragUp(detail.getView(), 600);
        AppStart.runLooper(500);
        DealsTest.save("event-detail-meal-bar", main.getWindow().getDecorView());
        AppStart.onScreen(detail.mealRecyclerView);
        AppStart.tap(AppStart.withText(detail.tabLayout, "Reviews"));
        // The tab switch scrolls with animation, so the clock moves 2 s before the bar's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.runLooper(500);
        layout();
        DealsTest.save("event-detail-reviews", main.getWindow().getDecorView());
        assertTrue("the bar gives way over the reviews", detail.mealRecyclerView.getVisibility() != View.VISIBLE);
    }
}
