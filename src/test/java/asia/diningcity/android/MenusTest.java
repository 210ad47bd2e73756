/*
 * Robolectric UI tests that drive the app from the browse tab into a restaurant's detail, its menu
 * list, a menu's details and its full-screen photos, against a local HTTP server that
 * AppStart.serveApp starts before each test and stopPping stops after it. Each test reaches the
 * menu list through openDetail and the detail's navigator row, then taps views, types into the
 * search bar or dispatches raw touch events, letting the main looper run for set times so answers
 * and fragment changes land before the checks. names and menuRow read the screen back by its
 * visible text, and answer fetches a server reply directly so a test can replay it from its own
 * route. The late-answer test shares a flag with the server's request thread and synchronizes on
 * the server's store to let a held request go.
 */
package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.ui.menu.details.DCMenuDetailsFragment;
import asia.diningcity.android.ui.menu.discountsheet.DCTimeDiscountSheetFragment;
import asia.diningcity.android.ui.menu.list.DCMenusFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** A restaurant's menus and a menu's details, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {

    /**
     * Reassigned before every test, so no routes or data carry over from one test to the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The detail's menus row lists the restaurant's menus; a menu opens its details with its price, whose picture opens its photos. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void menusRowListsMenusAndOpensMenuDetails() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCRestaurantFragment detail = openDetail(main);
        // The navigator row is the detail's menus entry; its only text must be the one label.
        View menusRow = detail.getView().findViewById(R.id.llNavigator);
        DealsTest.save("restaurant-detail", main.getWindow().getDecorView());
        assertEquals(List.of("See the menus"), AppStart.texts(menusRow));
        menusRow.performClick();
        // Lets the click's screen change and the menu fetch finish before the shown screen is
        // read.
        AppStart.runLooper(3000);

        Fragment shown = AppStart.shownScreen(main);
        assertTrue(String.valueOf(shown), shown instanceof DCMenusFragment);
        DCMenusFragment menus = (DCMenusFragment) shown;
        AppStart.layOut(main.getWindow().getDecorView());
        // Measured from the screen's own left edge: the tab bar's pager page may not have scrolled into place yet.
        int[] screen = new int[2];
        menus.getView().getLocationInWindow(screen);
        // Each tab must have a width and start left of 1080 px from the screen's edge; 360dp at
        // xxhdpi (3 px per dp) is 1080 px, so a tab past that is off screen.
        for (int k = 0; k < menus.tabLayout.tabStrip.getChildCount(); k++) {
            View tab = menus.tabLayout.tabStrip.getChildAt(k);
            int[] at = new int[2];
            tab.getLocationInWindow(at);
            assertTrue("tab " + k + " on screen at x=" + (at[0] - screen[0]), tab.getWidth() > 0 && at[0] - screen[0] < 1080);
        }
        List<String> listed = AppStart.texts(menus.recyclerView);
        assertTrue(listed.toString(), listed.containsAll(List.of("Dim sum set", "Roast goose")));

        // The discount icon opens the time-discount sheet; a finger picks a slot, which the menus then show.
        AppStart.tap(menus.recyclerView.findViewById(R.id.discount_icon));
        AppStart.runLooper(3000);
        DCTimeDiscountSheetFragment sheet = AppStart.find(main, DCTimeDiscountSheetFragment.class);
        DealsTest.save("time-discount-sheet", sheet.getDialog().getWindow().getDecorView());
        // Exactly three slot rows must be laid out in the sheet's list.
        assertEquals("the sheet lays out each of the region's slots", 3, sheet.recyclerView.getChildCount());
        View slot = sheet.recyclerView.getChildAt(0);
        List<String> words = AppStart.texts(slot);
        // A slot's first text is its discount, ending in "%", and its second is its time range.
        assertTrue(words.toString(), words.get(0).endsWith("%") && words.get(1).startsWith("Valid time"));
        AppStart.tap(slot);
        // After the tap, some text in the menu list must end with the chosen slot's discount: if
        // the slot reads 20%, a row reading "Dim sum set 20%" passes.
        assertTrue(AppStart.texts(menus.recyclerView).toString(), AppStart.texts(menus.recyclerView).stream().anyMatch(t -> t.endsWith(words.get(0))));

        menuRow(menus.recyclerView, "Dim sum set").performClick();
        AppStart.runLooper(3000);
        shown = AppStart.shownScreen(main);
        assertTrue(String.valueOf(shown), shown instanceof DCMenuDetailsFragment);
        List<String> details = AppStart.texts(shown.getView());
        assertTrue(details.toString(), details.contains("Dim sum set"));
        // A contains check, so a price written with a currency sign, such as "¥188", still passes.
        assertTrue(details.toString(), details.stream().anyMatch(t -> t.contains("188")));

        ((DCMenuDetailsFragment) shown).headerImage.performClick();
        AppStart.runLooper(2000);
        shown = AppStart.shownScreen(main);
        assertTrue(String.valueOf(shown), shown instanceof DCFullPhotosFragment);
        AppStart.layOut(shown.getView());
        // The tag picks the first photo's page in the pager.
        View page = ((DCFullPhotosFragment) shown).photoPager.findViewWithTag("imageLayout0");
        // The photo must fill the whole 1080 px screen width.
        assertEquals(1080, page.findViewById(R.id.full_screen_photo).getWidth());
    }

    /** A search, a found dish opened and back: a new query shows its own results, not the old ones. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void searchAfterADishShowsTheNewQuerysResults() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        AppStart.tap(BrowseTest.scrolledTo(openDetail(main).getView().findViewById(R.id.llNavigator)));
        AppStart.runLooper(3000);
        DCMenusFragment menus = (DCMenusFragment) AppStart.shownScreen(main);
        menus.searchBar.searchInput.setText("dim");
        AppStart.runLooper(2500);
        // names keeps only the two known dish names, so other row texts don't affect the match.
        assertEquals(List.of("Dim sum set"), names(menus));
        AppStart.tap(menuRow(menus.resultsRecycler, "Dim sum set"));
        AppStart.runLooper(3000);
        assertTrue(AppStart.shownScreen(main) instanceof DCMenuDetailsFragment);

        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(2000);
        // Compared by identity: back must return to the same list fragment instance, not a rebuilt
        // one.
        assertTrue(AppStart.shownScreen(main) == menus);
        menus.searchBar.searchInput.setText("goose");
        AppStart.runLooper(2500);
        DealsTest.save("menus-search-after-dish", main.getWindow().getDecorView());
        assertEquals(List.of("Roast goose"), names(menus));
    }

    /** A query typed while the one before it is still on its way: the old query's late answer doesn't replace the new results. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void lateAnswerToAnEarlierQueryKeepsTheNewResults() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        AppStart.tap(BrowseTest.scrolledTo(openDetail(main).getView().findViewById(R.id.llNavigator)));
        AppStart.runLooper(3000);
        DCMenusFragment menus = (DCMenusFragment) AppStart.shownScreen(main);
        // The answer to "dim" is held back until "goose" is answered: a route of fewer path variables goes before the
        // server's own, and its wait lets go of the store's lock.
        String path = "public/restaurants/" + menus.regionId + "/menus/search";
        // Both replies are fetched from the server's own route before the custom route is
        // installed, so the custom route replays real bodies.
        String dim = answer(path + "?q=dim"), goose = answer(path + "?q=goose");
        // A one-element array, so the route lambda can read a flag that this thread changes later.
        boolean[] held = {true};
        server.on("GET", path, req -> {
            // Only the "dim" request is held; the "goose" request is answered at once.
            boolean old = "dim".equals(req.p("q"));
            try {
                while (old && held[0]) server.store.wait();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Each reply is parsed back to JSON so the route returns the same body the server
            // gave.
            return com.google.gson.JsonParser.parseString(old ? dim : goose);
        });
        menus.searchBar.searchInput.setText("dim");
        // Gives the "dim" request time to leave before "goose" is typed.
        AppStart.runLooper(1500);
        menus.searchBar.searchInput.setText("goose");
        AppStart.runLooper(2500);
        // Set and notified while holding the store's monitor, which notifyAll requires and which
        // makes the waiting thread see the cleared flag.
        synchronized (server.store) {
            held[0] = false;
            server.store.notifyAll();
        }
        AppStart.runLooper(1500);
        // Only the newer query's result may remain once the late "dim" reply has arrived.
        assertEquals(List.of("Roast goose"), names(menus));
    }

    /**
     * Returns the body of a GET to the server's api/v1 path as UTF-8 text; the stream is closed
     * when the read ends.
     */
    private String answer(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(server.url() + "api/v1/" + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The names the search results list shows. */
    private static List<String> names(DCMenusFragment menus) {
        List<String> names = new ArrayList<>();
        // Keeps matches in list order, and a repeated row is kept twice: texts ["Dim sum set",
        // "188", "Dim sum set"] give two entries, so a duplicated result fails the equality
        // checks.
        for (String t : AppStart.texts(menus.resultsRecycler)) if (t.equals("Dim sum set") || t.equals("Roast goose")) names.add(t);
        return names;
    }

    /** The innermost clickable view showing the name. */
    private static View menuRow(View v, String name) {
        // Children are searched before the view itself, so a clickable row wins over a clickable
        // list or screen that holds it.
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View row = menuRow(((ViewGroup) v).getChildAt(k), name);
                if (row != null) return row;
            }
        }
        // Null when nothing below matches; callers then fail when they click or tap it.
        return v.hasOnClickListeners() && AppStart.texts(v).contains(name) ? v : null;
    }

    private DCRestaurantFragment openDetail(MainActivity main) throws Exception {
        AppStart.runLooper(2000);
        // Assumes the browse list is the shown screen after the wait.
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        ((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1).performClick();
        // A longer wait, for the restaurant detail's loading.
        AppStart.runLooper(4000);
        return (DCRestaurantFragment) AppStart.shownScreen(main);
    }

    /** A finger's swipes on a dish's photos, on past the last one, page the photos only: the photo page and the tab stay. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void swipePastLastPhotoKeepsPhotoPageAndTab() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        AppStart.tap(BrowseTest.scrolledTo(openDetail(main).getView().findViewById(R.id.llNavigator)));
        AppStart.runLooper(3000);
        AppStart.tap(menuRow(((DCMenusFragment) AppStart.shownScreen(main)).recyclerView, "Dim sum set"));
        AppStart.runLooper(3000);
        AppStart.tap(((DCMenuDetailsFragment) AppStart.shownScreen(main)).headerImage);
        AppStart.runLooper(2000);
        DCFullPhotosFragment photos = (DCFullPhotosFragment) AppStart.shownScreen(main);
        // For three photos, last is 2, and the loop below makes last + 2 = four swipes: one more
        // than is needed to reach the last photo.
        int tab = main.viewPager.getCurrentItem(), last = photos.photoPager.getAdapter().getCount() - 1;
        boolean bar = main.bottomContainer.isShown(); // the full-screen photos hide it; a tab change would bring it back
        for (int k = 0; k <= last + 1; k++) {
            View pager = AppStart.onScreen(photos.photoPager);
            int[] at = new int[2];
            pager.getLocationInWindow(at);
            // Each swipe starts at 80% of the pager's width, halfway down.
            float x = at[0] + pager.getWidth() * 0.8f, y = at[1] + pager.getHeight() / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            // Down, ten moves of 60 px every 30 ms, then up 600 px to the left at 330 ms: a quick
            // leftward fling.
            pager.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int m = 1; m <= 10; m++)
                pager.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30 * m, android.view.MotionEvent.ACTION_MOVE, x - 60 * m, y, 0));
            pager.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 330, android.view.MotionEvent.ACTION_UP, x - 600, y, 0));
            // Moves the clock on so the pager settles on a page before the next swipe.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        }
        DealsTest.save("dish-photos-swiped-past-last", main.getWindow().getDecorView());
        assertTrue(String.valueOf(AppStart.shownScreen(main)), AppStart.shownScreen(main) == photos);
        assertEquals(last, photos.photoPager.getCurrentItem());
        // The main tab pager must not have taken the extra swipe.
        assertEquals(tab, main.viewPager.getCurrentItem());
        assertEquals(bar, main.bottomContainer.isShown());
        AppStart.onScreen(photos.toolbar);
        assertFalse("no word reads an action the page doesn't wire", photos.getView().findViewById(R.id.button_like_photos).isShown());
    }
    /** The app left for a moment and come back to on the menu list: the search bar still searches. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void searchWorksAfterTheAppComesBack() throws Exception {
        // Stores region record 1 from the server's data as the current region, parsed with the
        // app's own Gson, before the activity is built.
        asia.diningcity.android.utilities.PreferenceUtils.setCurrentRegion(org.robolectric.RuntimeEnvironment.getApplication(),
                asia.diningcity.android.rest.ApiClient.gson().fromJson(server.store.get("regions", 1), asia.diningcity.android.model.DCRegionModel.class));
        AppStart.installProviders();
        // Robolectric's setup() creates, starts and resumes the activity, so the test controls the
        // lifecycle itself.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(2000);
        main.bottomNavigationView.setSelectedItemId(R.id.page_browse);
        AppStart.runLooper(2000);
        AppStart.tap(BrowseTest.scrolledTo(openDetail(main).getView().findViewById(R.id.llNavigator)));
        AppStart.runLooper(3000);
        DCMenusFragment menus = (DCMenusFragment) AppStart.shownScreen(main);
        // Pausing and resuming stands for leaving the app for a moment and returning to the same
        // menus screen.
        controller.pause().resume();
        AppStart.runLooper(1000);
        menus.searchBar.searchInput.setText("goose");
        AppStart.runLooper(2500);
        // The search after coming back must still show only the new query's dish.
        assertEquals(List.of("Roast goose"), names(menus));
    }
}
