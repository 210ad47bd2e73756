package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.restaurant.RestaurantDetailHolder;
import asia.diningcity.android.fragments.home.DCNormalMapFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.home.DCSelectMapSheetFragment;
import asia.diningcity.android.fragments.shared.DCGalleryFragment;
import asia.diningcity.android.fragments.shared.DCGalleryPhotoBrowserFragment;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.common.RestaurantMapView;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AppLanguage;

import com.amap.api.maps.AMap;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The browse list and its filters, a restaurant's detail, its map and its pictures, against the stand-in server. */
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

    /** The browse tab lists the restaurants the server finds in the member's city, each with its distance from the phone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void browseTabListsCityRestaurants() throws Exception {
        // The phone's fix in Shanghai, as the home's location request leaves it.
        CurrentLocation.latitude = 31.23;
        CurrentLocation.longitude = 121.47;
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCBrowseListFragment browse = openBrowse(main);

        assertEquals(List.of("Jade Garden", "Maison Lune", "Sakura Table"), names(browse));
        assertTrue(AppStart.texts(browse.getView()).contains("Jade Garden"));
        DealsTest.save("browse-list", browse.getView());
        assertEquals("the search box says what it finds", browse.getString(R.string.search_input_hint),
                String.valueOf(((asia.diningcity.android.ds.DsSearchView) AppStart.onScreen(browse.getView().findViewById(R.id.text_search))).inputField.getHint()));
        assertTrue(AppStart.texts(browse.getView()).toString(), AppStart.texts(browse.getView()).contains("3 restaurants found"));
        assertTrue(AppStart.texts(browse.getView()).toString(), AppStart.texts(browse.getView()).containsAll(List.of("1.4 km", "4.0 km", "951 m")));
        // A finger on the search box opens the search screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        AppStart.tap(browse.getView().findViewById(R.id.text_search));
        AppStart.runLooper(1000);
        asia.diningcity.android.ui.common.RestaurantSearchFragment search = AppStart.find(main, asia.diningcity.android.ui.common.RestaurantSearchFragment.class);
        assertTrue(search.isVisible());

        // A keyword searched narrows the list; the header's clear control drops it, lists the city again and hides.
        search.searchView.inputField.setText("jade");
        AppStart.tap(search.getView().findViewById(R.id.search_button));
        AppStart.runLooper(3000);
        assertEquals(List.of("Jade Garden"), names(browse));
        DealsTest.save("browse-keyword", main.getWindow().getDecorView());
        AppStart.tap(browse.headerView.clearButton);
        AppStart.runLooper(3000);
        assertEquals(List.of("Jade Garden", "Maison Lune", "Sakura Table"), names(browse));
        assertEquals(View.GONE, browse.headerView.clearButton.getVisibility());
        assertTrue(AppStart.onScreen(browse.headerView.searchQueryView.searchView).isShown());
    }

    private static List<String> names(DCBrowseListFragment browse) {
        List<String> names = new ArrayList<>();
        for (Object item : list(browse).adapter.getItems()) {
            if (item instanceof DCRestaurantV2Model) names.add(((DCRestaurantV2Model) item).getName());
        }
        return names;
    }

    /** A tag, a location or a cuisine picked on the filter page narrows the list to the restaurants that have it; "Top rated" orders it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pickedFilterNarrowsTheList() throws Exception {
        CurrentLocation.latitude = 31.23;
        CurrentLocation.longitude = 121.47;
        server.store.get("restaurants", 3).addProperty("ratings_avg", 4.4);
        DCBrowseListFragment browse = openBrowse(AppStart.openTab(server, R.id.page_browse));
        // Top rated follows the rating the rows show: Jade Garden's reviews make 4.3, below Sakura Table's 4.4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        AppStart.tap(browse.getView().findViewById(R.id.sorting_button));
        AppStart.tap(AppStart.withText(browse.getView(), "Top rated"));
        AppStart.runLooper(3000);
        DealsTest.save("browse-top-rated", browse.getView());
        assertEquals(List.of("Maison Lune", "Sakura Table", "Jade Garden"), names(browse));
        assertEquals(List.of("Jade Garden"), pick(browse, "Private room"));
        assertEquals(List.of("Maison Lune"), pick(browse, "Xuhui"));
        assertEquals(List.of("Sakura Table"), pick(browse, "Japanese"));

        // The map with the cuisine picked; a pin's card (AMap draws the pins natively, so its pin listener is called).
        AppStart.tap(browse.headerView.mapIcon);
        AppStart.runLooper(3000);
        RestaurantMapView map = (RestaurantMapView) ((android.view.ViewGroup) browse.mapView.findViewById(R.id.browse_map_container)).getChildAt(0);
        map.singlePinListener.invoke(((RestaurantSearchState) browse.mapHandle.liveData.getValue().data).restaurants.get(0));
        AppStart.runLooper(3000);
        DealsTest.save("browse-map", browse.getView().getRootView());
        View card = browse.mapView.findViewById(R.id.browse_map_restaurant_list);
        AppStart.onScreen(card.findViewById(R.id.name_view_2));
        assertEquals(List.of("Sakura Table", "4.4", "¥420DC", "Japanese", "951 m"), AppStart.texts(AppStart.onScreen(card)));
    }

    /** A row of the browse list opens the restaurant with its rating from the reviews, today's slots and its info section. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void listRowOpensRestaurantDetail() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCBrowseListFragment browse = openBrowse(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        AppStart.tap(list(browse).recyclerView.getChildAt(1));
        AppStart.runLooper(4000);

        DCRestaurantFragment detail = (DCRestaurantFragment) AppStart.shownScreen(main);
        List<String> shown = AppStart.texts(detail.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Jade Garden", "10 Garden Road", "4.3")));
        assertEquals(List.of("12:00", "29%", "18:30", "29%", "19:00", "29%"), AppStart.texts(detail.timeSlotsList));
        DealsTest.save("restaurant-top", main.getWindow().getDecorView());
        assertEquals(List.of("5.0", "4.0", "4.0"), List.of(detail.cuisineRatingText.getText().toString(),
                detail.serviceRatingText.getText().toString(), detail.atmosphereRatingText.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.runLooper(2000);
        assertEquals(View.VISIBLE, detail.benefitsLayout.getVisibility());
        assertTrue(AppStart.texts(detail.benefitsList).contains("Restaurant Week"));
        TextView dealAction = detail.getView().findViewById(R.id.deal_action_button);
        assertEquals("Get deal", AppStart.onScreen(scrolledTo(dealAction)).getText().toString());
        DealsTest.save("restaurant-deal", main.getWindow().getDecorView());

        // Scrolled down to the restaurant's info section: its profile tags, location and cuisine.
        View info = null;
        for (int k = 0; k < detail.tabRecycler.getChildCount(); k++)
            if (detail.tabRecycler.getChildViewHolder(detail.tabRecycler.getChildAt(k)) instanceof RestaurantDetailHolder) info = detail.tabRecycler.getChildAt(k);
        AppStart.runLooper(2000); // the section fills once the restaurant's tags come in
        // The strip's Restaurant tab, tapped, is picked and brings the section up to the top of the screen.
        scrolledTo(detail.tabLayout);
        View tab = (View) AppStart.withText(detail.tabLayout, "Restaurant").getParent();
        AppStart.tap(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.v_line).getVisibility());
        assertTrue(AppStart.top(AppStart.onScreen(info)) < 100); // as far up as the page's end lets it
        DealsTest.save("restaurant-info", scrolledTo(info).getRootView());
        assertTrue(AppStart.texts(detail.tabRecycler).contains("1 Review"));
        assertTrue(AppStart.texts(info).toString(), AppStart.texts(AppStart.onScreen(info)).containsAll(List.of("Terrace", "Jing'an", "Cantonese")));
        assertEquals("Cantonese dim sum and roast duck in a garden courtyard.", AppStart.onScreen(scrolledTo((TextView) info.findViewById(R.id.description_text))).getText().toString());
        assertEquals("Free cancellation up to 24 hours before your booking.", AppStart.onScreen(scrolledTo((TextView) info.findViewById(R.id.policy_text))).getText().toString());
    }

    /** The view, once the page is scrolled (as a finger does) until it shows whole on the phone's screen. */
    static <T extends View> T scrolledTo(T view) {
        AppStart.layOut(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    /** The restaurant's address opens its map page with the name and address the server holds. */
    @Test
    public void addressOpensRestaurantMap() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCRestaurantFragment detail = openDetail(main);
        detail.phoneText.performClick();
        AppStart.runLooper(3000);

        Fragment map = AppStart.shownScreen(main);
        assertTrue(map instanceof DCNormalMapFragment);
        assertTrue(AppStart.texts(map.getView()).containsAll(List.of("Jade Garden", "10 Garden Road")));

        // The marker's info window (AMap draws it natively, which the host can't) opens the directions sheet through its
        // click listener; that listener is called as the window's click does. With no map app, the sheet offers web
        // directions from the phone's position to the restaurant.
        CurrentLocation.latitude = 31.2;
        CurrentLocation.longitude = 121.5;
        DCSelectMapSheetFragment sheet = directions(map);
        sheet.baiduWebView.performClick();
        String link = AppStart.nextStart(shadowOf(main)::getNextStartedActivity).getData().toString();
        assertTrue(link, link.contains("origin=latlng:31.200000,121.500000|name:my position&destination=latlng:31.228000,121.455000|name:Jade%20Garden"));

        // The phone has Amap and Baidu maps.
        for (String app : List.of("com.autonavi.minimap", "com.baidu.BaiduMap")) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(main.getPackageManager()).installPackage(info);
        }
        // A second tap on the window lists the installed apps only, not the earlier web entry again.
        sheet.dismiss();
        sheet = directions(map);
        assertEquals(List.of("Baidu maps", "Amap"), AppStart.texts(sheet.getDialog().getWindow().getDecorView()));
        sheet.amapView.performClick();
        assertEquals("androidamap", AppStart.nextStart(shadowOf(main)::getNextStartedActivity).getData().getScheme());
    }

    /** Opens the map page's directions sheet, as a tap on the marker's info window does. */
    private static DCSelectMapSheetFragment directions(Fragment map) throws Exception {
        Constructor<?> window = Class.forName(DCNormalMapFragment.class.getPackage().getName() + ".MapAppPickerListener")
                .getDeclaredConstructor(DCNormalMapFragment.class);
        window.setAccessible(true);
        ((AMap.OnInfoWindowClickListener) window.newInstance(map)).onInfoWindowClick(null);
        AppStart.runLooper(1000);
        return ((DCNormalMapFragment) map).mapSheet;
    }

    /** The cover picture opens the gallery: the restaurant's pictures in its top row, its members' photos below; each opens in the photo browser. */
    @Test
    public void coverOpensPictureGallery() throws Exception {
        JsonObject photo = new JsonObject();
        photo.addProperty("restaurant_id", 1);
        photo.addProperty("owner_id", 1);
        photo.addProperty("image_url", "https://img.invalid/photos/amy.png");
        photo.addProperty("created_at", "2026-02-01T12:00:00+08:00");
        server.store.add("photos", photo);
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCRestaurantFragment detail = openDetail(main);
        detail.coverImage.performClick();
        AppStart.runLooper(3000);
        RecyclerView grid = ((DCGalleryFragment) AppStart.shownScreen(main)).recyclerView;
        assertEquals(Integer.valueOf(2), detail.picturesResponse.getTotal());
        assertTrue(AppStart.texts(grid.getRootView()).contains("All photos"));
        DCGalleryFragment gallery = (DCGalleryFragment) AppStart.shownScreen(main);
        assertTrue("the back arrow leads the title", AppStart.top(AppStart.onScreen(gallery.backButton)) <= AppStart.top(AppStart.onScreen(gallery.titleView)));
        AppStart.layOut(grid);
        View top = grid.getChildAt(0);
        assertEquals(View.VISIBLE, top.findViewById(R.id.second_photo).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.third_photo).getVisibility());

        assertEquals(List.of("2026/02/01", "By Mei"), browse(main, grid.getChildAt(1)));
        grid = ((DCGalleryFragment) AppStart.shownScreen(main)).recyclerView;
        AppStart.layOut(grid);
        assertEquals(List.of("2026/01/02", "Official photos"), browse(main, grid.getChildAt(0).findViewById(R.id.first_photo)));
    }

    /** The top row's "See more" opens the official pictures, all of them reached by scrolling (the server sends 20 a page). */
    @Test
    public void officialGalleryScrollsToEveryPicture() throws Exception {
        for (int k = 0; k < 23; k++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("restaurant_id", 1);
            picture.addProperty("picture_url", "https://img.invalid/more" + k + ".png");
            server.store.add("pictures", picture);
        }
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        openDetail(main).coverImage.performClick();
        AppStart.runLooper(3000);
        RecyclerView grid = ((DCGalleryFragment) AppStart.shownScreen(main)).recyclerView;
        AppStart.layOut(grid);
        grid.getChildAt(0).findViewById(R.id.photo_row).performClick();
        AppStart.runLooper(3000);
        DCGalleryFragment official = (DCGalleryFragment) AppStart.shownScreen(main);
        assertTrue(AppStart.texts(official.getView()).contains("Official photos"));
        for (int k = 0; k < 10; k++) {
            AppStart.layOut(official.recyclerView);
            official.recyclerView.scrollBy(0, 2000);
            AppStart.runLooper(500);
        }
        assertEquals(25, official.gridAdapter.getItemCount());
    }

    /** Swiped to its end after the app was left and came back, the photo browser loads the next pictures and shows the first of them. */
    @Test
    public void photoBrowserLoadsMoreAfterPause() throws Exception {
        PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(), asia.diningcity.android.rest.ApiClient.gson().fromJson(server.store.get("regions", 1), asia.diningcity.android.model.DCRegionModel.class));
        AppStart.installProviders();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.runLooper(2000);
        controller.get().bottomNavigationView.setSelectedItemId(R.id.page_browse);
        AppStart.runLooper(2000);
        DCGalleryPhotoBrowserFragment browser = openBrowser(controller.get());
        controller.pause().resume();
        AppStart.runLooper(500);
        assertEquals(View.GONE, pageAtEnd(browser).findViewById(R.id.progressLayout).getVisibility());
        assertEquals(40, browser.photos.size());
    }

    /** The restaurant with 45 official pictures, its official gallery and the browser opened on the first of the 20 loaded. */
    private DCGalleryPhotoBrowserFragment openBrowser(MainActivity main) throws Exception {
        for (int k = 0; k < 43; k++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("restaurant_id", 1);
            picture.addProperty("picture_url", "https://img.invalid/more" + k + ".png");
            server.store.add("pictures", picture);
        }
        openDetail(main).coverImage.performClick();
        AppStart.runLooper(3000);
        RecyclerView grid = ((DCGalleryFragment) AppStart.shownScreen(main)).recyclerView;
        AppStart.layOut(grid);
        grid.getChildAt(0).findViewById(R.id.photo_row).performClick();
        AppStart.runLooper(3000);
        grid = ((DCGalleryFragment) AppStart.shownScreen(main)).recyclerView;
        AppStart.layOut(grid);
        grid.getChildAt(0).findViewById(R.id.square_card_view).performClick();
        AppStart.runLooper(2000);
        return (DCGalleryPhotoBrowserFragment) AppStart.shownScreen(main);
    }

    /** Swipes the browser to its last page, where the next pictures load; the page shown there once they came. */
    private static View pageAtEnd(DCGalleryPhotoBrowserFragment browser) throws Exception {
        int end = browser.photos.size();
        browser.photoPager.setCurrentItem(end, false);
        AppStart.layOut(browser.photoPager);
        AppStart.runLooper(2000);
        AppStart.layOut(browser.photoPager);
        assertEquals(end, browser.photoPager.getCurrentItem());
        return ((RecyclerView) browser.photoPager.getChildAt(0)).getLayoutManager().findViewByPosition(end);
    }

    /** Taps a photo card of the gallery; the photo browser's date and by-line, and back to the gallery. */
    private static List<String> browse(MainActivity main, View photo) throws Exception {
        photo.findViewById(R.id.square_card_view).performClick();
        AppStart.runLooper(2000);
        DCGalleryPhotoBrowserFragment browser = (DCGalleryPhotoBrowserFragment) AppStart.shownScreen(main);
        List<String> shown = List.of(browser.dateText.getText().toString(), browser.memberText.getText().toString());
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(1500);
        return shown;
    }

    private DCRestaurantFragment openDetail(MainActivity main) throws Exception {
        list(openBrowse(main)).recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(4000);
        return (DCRestaurantFragment) AppStart.shownScreen(main);
    }

    /** Opens the filter page from the list's header, clears it, picks the option and applies; the names listed. */
    private static List<String> pick(DCBrowseListFragment browse, String option) throws Exception {
        browse.getView().findViewById(R.id.filters_button).performClick();
        AppStart.runLooper(500);
        browse.filterPage.getResetButton().performClick();
        View v = AppStart.withText(browse.filterPage, option);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        DealsTest.save("browse-filter-" + option, browse.getView().getRootView());
        browse.filterPage.applyButton.performClick();
        AppStart.runLooper(3000);
        return names(browse);
    }

    private static DCBrowseListFragment openBrowse(MainActivity main) throws Exception {
        AppStart.runLooper(2000);
        AppStart.layOut(main.getWindow().getDecorView());
        return (DCBrowseListFragment) AppStart.shownScreen(main);
    }

    private static ContentView list(DCBrowseListFragment browse) {
        return browse.listView.findViewById(R.id.viewDataContent);
    }

    /** The official pictures, after a system dialog paused the app over them and it resumed, still reach every picture by scrolling. */
    @Test
    public void officialGalleryScrollsOnAfterPause() throws Exception {
        for (int k = 0; k < 23; k++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("restaurant_id", 1);
            picture.addProperty("picture_url", "https://img.invalid/more" + k + ".png");
            server.store.add("pictures", picture);
        }
        asia.diningcity.android.utilities.PreferenceUtils.setCurrentRegion(org.robolectric.RuntimeEnvironment.getApplication(),
                asia.diningcity.android.rest.ApiClient.gson().fromJson(server.store.get("regions", 1), asia.diningcity.android.model.DCRegionModel.class));
        AppStart.installProviders();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppStart.runLooper(2000);
        main.bottomNavigationView.setSelectedItemId(R.id.page_browse);
        AppStart.runLooper(2000);
        openDetail(main).coverImage.performClick();
        AppStart.runLooper(3000);
        RecyclerView grid = ((DCGalleryFragment) AppStart.shownScreen(main)).recyclerView;
        AppStart.layOut(grid);
        AppStart.tap(AppStart.onScreen(grid.getChildAt(0).findViewById(R.id.photo_row)));
        AppStart.runLooper(3000);
        DCGalleryFragment official = (DCGalleryFragment) AppStart.shownScreen(main);
        controller.pause().resume();
        AppStart.runLooper(1000);
        for (int k = 0; k < 10; k++) {
            AppStart.layOut(official.recyclerView);
            official.recyclerView.scrollBy(0, 2000);
            AppStart.runLooper(500);
        }
        assertEquals(25, official.gridAdapter.getItemCount());
    }

    /** Read in Vietnamese (the language picker's choice), the directions still lead to the restaurant's coordinates. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void directionsInVietnameseLeadToTheRestaurant() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        try {
            PreferenceUtils.setLanguage(RuntimeEnvironment.getApplication(), AppLanguage.vietnamese);
            MainActivity main = AppStart.openTab(server, R.id.page_browse);
            DCRestaurantFragment detail = openDetail(main);
            AppStart.tap(scrolledTo(detail.phoneText));
            AppStart.runLooper(3000);
            Fragment map = AppStart.shownScreen(main);
            assertTrue(map instanceof DCNormalMapFragment);

            // The phone has Amap.
            PackageInfo info = new PackageInfo();
            info.packageName = "com.autonavi.minimap";
            shadowOf(main.getPackageManager()).installPackage(info);
            DCSelectMapSheetFragment sheet = directions(map);
            DealsTest.save("map-directions-vi", sheet.getDialog().getWindow().getDecorView());
            AppStart.tap(sheet.amapView);
            String link = AppStart.nextStart(shadowOf(main)::getNextStartedActivity).getData().toString();
            assertTrue(link, link.startsWith("androidamap://navi?lat=31.228000&lon=121.455000&"));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** In a city whose filters offer no cuisines, the filter page scrolled a little into its distances marks the location tab, not the cuisine tab. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void filterPageWithoutCuisinesMarksLocationOnScroll() throws Exception {
        server.store.all("cuisines").clear();
        DCBrowseListFragment browse = openBrowse(AppStart.openTab(server, R.id.page_browse));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        AppStart.tap(browse.getView().findViewById(R.id.filters_button));
        AppStart.runLooper(1000);
        asia.diningcity.android.ui.browse.list.BrowseFilterPageView page = browse.filterPage;
        AppStart.onScreen(page.distanceGroup);
        assertEquals(View.GONE, page.cuisineGroup.getVisibility());
        page.scrollView.scrollTo(0, 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DealsTest.save("browse-filter-no-cuisines", page.getRootView());
        assertEquals(List.of(false, true, false), List.of(page.allFiltersTab.isActivated(), page.locationTab.isActivated(), page.cuisineTab.isActivated()));
    }
}
