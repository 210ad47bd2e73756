package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.home.DCNormalMapFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.shared.DCGalleryFragment;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.restaurant.ContentView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** Jobs 13-15 and 17: the browse list, a restaurant's detail, its map and its pictures, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Job 13: the browse tab lists the restaurants the server finds in the member's city. */
    @Test
    public void browseTabListsCityRestaurants() throws Exception {
        DCBrowseListFragment browse = openBrowse(AppStart.openTab(server, R.id.page_browse));

        List<String> names = new ArrayList<>();
        for (Object item : list(browse).adapter.getItems()) {
            if (item instanceof DCRestaurantV2Model) names.add(((DCRestaurantV2Model) item).getName());
        }
        assertEquals(List.of("Jade Garden", "Maison Lune", "Sakura Table"), names);
        assertTrue(AppStart.texts(browse.getView()).contains("Jade Garden"));
    }

    /** Job 14: a row of the browse list opens the restaurant with its rating from the reviews and today's slots. */
    @Test
    public void listRowOpensRestaurantDetail() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCBrowseListFragment browse = openBrowse(main);
        list(browse).recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(4000);

        DCRestaurantFragment detail = (DCRestaurantFragment) AppStart.shownScreen(main);
        List<String> shown = AppStart.texts(detail.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Jade Garden", "10 Garden Road", "4.3")));
        assertEquals(List.of("12:00", "29%", "18:30", "29%", "19:00", "29%"), AppStart.texts(detail.timeSlotsList));
    }

    /** Job 15: the restaurant's address opens its map page with the name and address the server holds. */
    @Test
    public void addressOpensRestaurantMap() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCRestaurantFragment detail = openDetail(main);
        detail.phoneText.performClick();
        AppStart.runLooper(3000);

        Fragment map = AppStart.shownScreen(main);
        assertTrue(map instanceof DCNormalMapFragment);
        assertTrue(AppStart.texts(map.getView()).containsAll(List.of("Jade Garden", "10 Garden Road")));
    }

    /** Job 17: the cover picture opens the gallery of the restaurant's pictures, counted by the server. */
    @Test
    public void coverOpensPictureGallery() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCRestaurantFragment detail = openDetail(main);
        detail.coverImage.performClick();
        AppStart.runLooper(3000);

        Fragment gallery = AppStart.shownScreen(main);
        assertTrue(gallery instanceof DCGalleryFragment);
        assertEquals(Integer.valueOf(2), detail.picturesResponse.getTotal());
        assertTrue(AppStart.texts(gallery.getView()).toString(), AppStart.texts(gallery.getView()).get(0).endsWith(" 2"));
    }

    private DCRestaurantFragment openDetail(MainActivity main) throws Exception {
        list(openBrowse(main)).recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(4000);
        return (DCRestaurantFragment) AppStart.shownScreen(main);
    }

    private static DCBrowseListFragment openBrowse(MainActivity main) throws Exception {
        AppStart.runLooper(2000);
        AppStart.layOut(main.getWindow().getDecorView());
        return (DCBrowseListFragment) AppStart.shownScreen(main);
    }

    private static ContentView list(DCBrowseListFragment browse) {
        return browse.listView.findViewById(R.id.viewDataContent);
    }
}
