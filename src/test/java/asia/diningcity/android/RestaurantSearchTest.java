/*
 * Robolectric tests of the home tab's search screen, each run against a fresh local server that
 * AppStart.serveApp starts and stopServer stops. One types a keyword, checks the suggestion popup,
 * then opens the browse list and checks its header, location button and rows; the other closes the
 * search and reads the analytics hits it recorded. Both find the search screen as the last child
 * fragment of the tab root held in AppGlobals.recentItems under the pager's current index, so it
 * must be opened before that lookup.
 */
package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.component.SuggestionItem;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.RestaurantSearchFragment;
import asia.diningcity.android.ui.common.header.HeaderKeywordCityView;
import asia.diningcity.android.viewmodels.MatomoTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.enums.AnalyticsEvent;
import server.StandInServer;
import state.AppGlobals;

/** A keyword typed in the home tab's search shows the matching restaurant of the stand-in data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestaurantSearchTest {

    /**
     * Reassigned before every test, so no data carries over between tests.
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

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void keywordShowsMatchingRestaurant() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_home);
        android.widget.TextView field = ((DsSearchView) main.findViewById(R.id.homeSearchView)).inputField;
        assertEquals(main.getString(R.string.search_input_hint), String.valueOf(field.getHint()));
        // The hint's measured text width must fit inside the field's width less its total left and
        // right padding, so it is not cut off.
        assertTrue("the hint reads whole", field.getPaint().measureText(String.valueOf(field.getHint())) <= field.getWidth() - field.getTotalPaddingLeft() - field.getTotalPaddingRight());
        AppStart.tap(main.findViewById(R.id.homeSearchView)); // a finger on the home's search bar
        AppStart.runLooper(1000);
        // The current tab's root fragment, read by the pager's current position.
        Fragment root = (Fragment) AppGlobals.recentItems.get(main.viewPager.getCurrentItem());
        List<Fragment> shown = root.getChildFragmentManager().getFragments();
        // The most recently added child fragment is the search screen that the tap opened.
        RestaurantSearchFragment search = (RestaurantSearchFragment) shown.get(shown.size() - 1);

        DealsTest.save("search-empty", main.getWindow().getDecorView());
        assertEquals(main.getString(R.string.search_input_hint), String.valueOf(search.searchView.inputField.getHint()));
        // Typing sets off the search; the wait that follows lets suggestions arrive.
        search.searchView.inputField.setText("jade");
        AppStart.runLooper(3000);

        // The popup window is created lazily, and must be showing once suggestions have come in.
        assertTrue(((PopupWindow) search.suggestionPopup.getWindowLazy().getValue()).isShowing());
        List<String> names = new ArrayList<>();
        for (SuggestionItem item : search.suggestionPopup.getAdapter().getSuggestions()) {
            names.add(item.getName());
        }
        assertTrue("results: " + names, names.contains("Jade Garden"));

        // The search button opens the browse list for the keyword, which lists the restaurant.
        search.getView().findViewById(R.id.search_button).performClick();
        AppStart.runLooper(3000);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        List<String> listed = AppStart.texts(browse.listView);
        DealsTest.save("search-results", main.getWindow().getDecorView());
        HeaderKeywordCityView keywordCity = browse.getView().findViewById(R.id.header_query_keyword_city);
        AppStart.onScreen(keywordCity.trailingText);
        // The header's texts, in order, must be the keyword, the joining word and the city.
        assertEquals("the header reads the keyword in the city", List.of("jade", " in ", "Shanghai"), AppStart.texts(keywordCity));
        assertEquals(List.of("All areas"), AppStart.texts(AppStart.onScreen(browse.getView().findViewById(R.id.location_button))));
        // Counted, not just checked for: a row shown twice fails.
        assertEquals("listed once: " + listed, 1, java.util.Collections.frequency(listed, "Jade Garden"));
        // The other restaurant in the data must be filtered out.
        assertFalse("listed: " + listed, listed.contains("Maison Lune"));
    }

    /** The search's close icon closes it and is tracked as a cancel of the keyword search, not as a tap on the search bar. */
    @Test
    public void closeIsTrackedAsCancel() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_home);
        AppStart.tap(main.findViewById(R.id.homeSearchView));
        AppStart.runLooper(1000);
        Fragment root = (Fragment) AppGlobals.recentItems.get(main.viewPager.getCurrentItem());
        List<Fragment> shown = root.getChildFragmentManager().getFragments();
        RestaurantSearchFragment search = (RestaurantSearchFragment) shown.get(shown.size() - 1);
        // The tracker must exist, or the recorded hits below could not be read.
        assertNotNull(MatomoTracker.getInstance().tracker);

        AppStart.tap(search.closeIcon);
        AppStart.runLooper(1000);
        List<String> actions = new ArrayList<>();
        for (Map<String, String> hit : MatomoTracker.getInstance().tracker.getRecordedHits()) {
            // Keeps the action (e_a) of each hit whose event category (e_c) is the keyword search.
            if (AnalyticsEvent.keywordSearch.id().equals(hit.get("e_c"))) actions.add(hit.get("e_a"));
        }
        // Exactly one keyword-search event, so a tap on the search bar recorded alongside the
        // cancel fails.
        assertEquals("keyword search events: " + actions, 1, actions.size());
        // The single action must map back to the cancel event.
        assertEquals(AnalyticsEvent.tapCancel, AnalyticsEvent.fromId(actions.get(0)));
    }
}
