package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.fragments.shared.DCCityPickerFragment;
import asia.diningcity.android.fragments.shared.DCSearchCityFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.enums.AppState;
import server.StandInServer;

/** The home tab's city button, the city picker, a city search and a tap on a result save that city, whose home loads. */
@RunWith(RobolectricTestRunner.class)
public class ChangeRegionTest {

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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickingASearchedCitySavesIt() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_home);
        DCHomeFragment home = (DCHomeFragment) AppStart.shownScreen(main);
        AppStart.layOut(home.getView());
        assertTrue(AppStart.texts(home.recyclerView).contains("Nearby"));

        main.findViewById(R.id.region_picker).performClick();
        AppStart.runLooper(1000);
        DCCityPickerFragment picker = (DCCityPickerFragment) AppStart.shownScreen(main);
        AppStart.layOut(picker.getView());
        assertTrue("the recommended cities by name", AppStart.texts(picker.rvCity).containsAll(List.of("Beijing", "Shanghai")));
        assertEquals("Search for a city", ((TextView) main.findViewById(R.id.btn_get_current_location)).getText().toString());
        main.findViewById(R.id.btn_get_current_location).performClick();
        AppStart.runLooper(1000);

        // The search screen is a child of a top-level fragment, not a top-level fragment itself,
        // so the child manager of each top-level fragment is searched; if none holds it the result
        // is null, which the next assertion catches.
        DCSearchCityFragment search = (DCSearchCityFragment) main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof DCSearchCityFragment).findFirst().orElse(null);
        assertNotNull("the picker opens the city search", search);
        DealsTest.save("city-search", main.getWindow().getDecorView());
        assertEquals("Search for a city", String.valueOf(search.searchView.inputField.getHint()));
        // Checked before any text is entered, so an empty query must not count as a search with no
        // results.
        assertEquals("nothing typed, no 'No result'", View.GONE, search.emptyView.getVisibility());
        search.searchView.inputField.setText("Beij");
        AppStart.runLooper(1500);

        RecyclerView results = main.findViewById(R.id.dc_recycler_material);
        // The results list is measured and laid out by hand so that getChildAt(0) has a row to
        // click: exactly 1080 px wide (360dp at xxhdpi is 360 × 3) and at most 1920 px tall.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        results.layout(0, 0, 1080, results.getMeasuredHeight());
        results.getChildAt(0).performClick();
        AppStart.runLooper(1000);

        // The pick must reach both the saved preference and the in-memory AppState; either one
        // alone fails this pair of checks.
        assertEquals("Beijing", PreferenceUtils.getCurrentRegion(RuntimeEnvironment.getApplication()).getName());
        assertEquals("Beijing", AppState.region.getName());

        // Back on the home, which loads the picked city: Beijing's one shortcut, none of Shanghai's rows.
        assertEquals(home, AppStart.shownScreen(main));
        // Laid out again so the rows the home reloaded for the new city are bound before their
        // texts are read.
        AppStart.layOut(home.getView());
        List<String> shown = AppStart.texts(home.recyclerView);
        assertTrue(shown.toString(), shown.contains("Deals"));
        assertFalse(shown.toString(), shown.contains("Nearby") || shown.contains("Date night"));
    }
}
