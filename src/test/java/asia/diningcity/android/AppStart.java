package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import asia.diningcity.android.activities.DCSplashActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.deals.DCDealsFragment;
import asia.diningcity.android.fragments.me.DCMeFragment;
import asia.diningcity.android.fragments.events.DCEventBaseFragment;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.rest.EventApiClient;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.EventBookingManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.enums.AppState;
import app.enums.TabType;
import retrofit2.Retrofit;
import server.StandInServer;
import state.AppGlobals;

/**
 * The start, as a phone does it: the application from the manifest, the launcher activity, the user agreement
 * accepted by a click, the splash going on to MainActivity and the home tab loading from the stand-in server.
 * Each screen reached is saved as a PNG under target/screens/ and printed. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private StandInServer server;
    private final List<String> reached = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = serveApp();
    }

    /**
     * Starts the stand-in server on a free port and points the app at it, with the app-wide statics cleared that an
     * earlier test in this JVM left bound to its activity and server, as a new process starts without them.
     */
    static StandInServer serveApp() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        AppGlobals.fragmentManager = null;
        AppGlobals.member = null;
        AppGlobals.region = null;
        AppGlobals.deepLink = null;
        AppGlobals.pendingDeepLink = null;
        AppState.member = null;
        CurrentLocation.latitude = null;
        CurrentLocation.longitude = null;
        PushHelper.reportState = null;
        PushHelper.deviceToken = null;
        DiningCityRestClient.instance = null;
        ApiClient.instance = null;
        ApiClient.retrofit = null;
        // The other REST clients, each kept in a static of its own class or a Retrofit beside it.
        for (String name : new String[] {"ApiClient2", "ApiClient3", "ApiClientBranchIoRx", "ApiClientLegacy", "ApiClientLegacyV2",
                "ApiClientRx", "ApiClientSpecial", "ApiClientSpecialRx", "ApiClientWeiXin", "DiningCityApiClient", "EventApiClient",
                "RestClient", "RestaurantRestClient", "SessionApiClient", "RetrofitClient"}) {
            Class<?> c;
            try {
                c = Class.forName("asia.diningcity.android.rest." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : c.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive() && !Modifier.isFinal(f.getModifiers())
                        && (f.getType() == c || f.getType() == Retrofit.class)) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
        }
        // The event screens' shared clients.
        EventApiClient.instances.clear();
        DCEventBaseFragment.menuClient = null;
        EventBookingManager.INSTANCE.apiClient = null;
        EventBookingManager.INSTANCE.projectService = null;
        EventBookingManager.INSTANCE.userService = null;
        // Picasso keeps its one instance, with the first test's cache folder, in a static.
        Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // So does the snack bar manager, whose current bar of an earlier test would hold back the next one.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        return server;
    }

    /** Signs in through the server's sign-in route and keeps the member where the app's sign-in keeps it. */
    static DCMemberModel signIn(String account, String password) {
        JsonObject answer = ApiClient.getInstance(RuntimeEnvironment.getApplication()).signIn(account, password).blockingFirst();
        DCMemberModel member = ApiClient.gson().fromJson(answer, DCMemberModel.class);
        PreferenceUtils.setLoggedInUser(RuntimeEnvironment.getApplication(), member);
        return member;
    }

    /** Starts the app with the region picked on first run (the server's first, Shanghai) and opens a tab of the bottom bar. */
    static MainActivity openTab(StandInServer server, int item) throws Exception {
        PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(), ApiClient.gson().fromJson(server.store.get("regions", 1), DCRegionModel.class));
        installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runLooper(2000);
        main.bottomNavigationView.setSelectedItemId(item);
        runLooper(2000);
        return main;
    }

    /** Lays a view out on a phone-sized screen, as the window does once it is shown. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The view as a user finds it once its window is laid out on the phone-sized screen and a frame drawn (which moves
     * a pager's scroll to the picked page on): shown, partly inside the screen and each of its parents.
     */
    static <T extends View> T onScreen(T view) {
        View root = view.getRootView();
        layOut(root);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        boolean inside = view.isShown() && !seen.isEmpty();
        for (View v = view; inside && v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            seen.offset((int) v.getX() - parent.getScrollX(), (int) v.getY() - parent.getScrollY());
            inside = seen.intersect(0, 0, parent.getWidth(), parent.getHeight());
        }
        assertTrue("on screen: " + view + " " + seen, inside);
        return view;
    }

    /** A finger's tap on the middle of a view where it lies on the laid-out screen: down and up sent to its window's root. */
    static void tap(View view) {
        onScreen(view);
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap at a place (x, y) inside a view on the laid-out screen. */
    static void tap(View view, float x, float y) {
        View root = view.getRootView();
        for (View v = view; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getX() - parent.getScrollX();
            y += v.getY() - parent.getScrollY();
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How far down the screen a view's top lies. */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The texts of the shown views under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
    }

    /** The first fragment of the type anywhere in the activity, child fragments included. */
    @SuppressWarnings("unchecked")
    static <T> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : allFragments(activity.getSupportFragmentManager(), new ArrayList<>())) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    private static List<Fragment> allFragments(FragmentManager manager, List<Fragment> into) {
        for (Fragment f : manager.getFragments()) {
            into.add(f);
            if (f.isAdded()) allFragments(f.getChildFragmentManager(), into);
        }
        return into;
    }

    @After
    public void stopServer() {
        server.stop();
        System.out.println("Screens reached: " + reached);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void startsFromSplashToHome() throws Exception {
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        installProviders();

        ActivityController<DCSplashActivity> splashController = Robolectric.buildActivity(DCSplashActivity.class).setup();
        DCSplashActivity splash = splashController.get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the user agreement is asked on first run", agreement);
        save("splash-agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.policy_accept).performClick();
        runLooper(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        runLooper(2000);
        // Time passes: 300 ms after the home resumes with no region it asks for location (the phone shows this
        // first request over the notification request posted beside it).
        while (shadowOf(main).getLastRequestedPermission() == null) shadowOf(Looper.getMainLooper()).runOneTask();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue("the home asks for location", java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        // The user allows it; the system's dialog pauses the app and resumes it, and a fix in Shanghai arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        mainController.pause().resume();
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        runLooper(5000);
        layOut(main.getWindow().getDecorView());
        save("main-home", main.getWindow().getDecorView());
        Fragment home = visibleFragment(main);
        assertTrue("the home tab is shown", home instanceof DCHomeFragment);
        reached.add(home.getClass().getSimpleName());

        assertEquals("Shanghai", PreferenceUtils.getCurrentRegion(main).getName());
        List<String> shown = texts(((DCHomeFragment) home).recyclerView);
        assertTrue("shortcuts, collections and their restaurants: " + shown,
                shown.containsAll(java.util.Arrays.asList("Deals", "Nearby", "Date night", "Jade Garden")));
        for (String shortcut : java.util.Arrays.asList("Deals", "Nearby")) assertEquals("once: " + shown, 1, java.util.Collections.frequency(shown, shortcut));
    }

    /** The main shell: a tap on a tab of the bottom bar shows that tab's page. */
    @Test
    public void bottomBarSwitchesTabs() throws Exception {
        installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runLooper(2000);
        main.bottomNavigationView.setSelectedItemId(R.id.page_deals);
        runLooper(2000);
        assertEquals(TabType.deals.id(), main.viewPager.getCurrentItem());
        assertTrue(shownScreen(main) instanceof DCDealsFragment);
        settle(main);
        save("main-deals", main.getWindow().getDecorView());
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        runLooper(2000);
        assertEquals(TabType.me.id(), main.viewPager.getCurrentItem());
        assertTrue(shownScreen(main) instanceof DCMeFragment);
        settle(main);
        save("main-me", main.getWindow().getDecorView());
    }

    /** Lets the pager's scroll to the picked tab run its course, and lays the screen out at phone size. */
    private static void settle(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        layOut(main.getWindow().getDecorView());
    }

    /** A signed-in member with a booking for today sees it on the home tab; its shortcuts open the deals tab and the browse list, its first banner its restaurant. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void memberSeesTodaysBookingOnHome() throws Exception {
        signIn("chef.lee@example.com", "Dinner2026");
        JsonObject booking = new JsonObject();
        booking.addProperty("member_id", 1);
        booking.addProperty("restaurant_id", 2);
        booking.addProperty("date", java.time.LocalDate.now().toString());
        booking.addProperty("time", "19:00");
        booking.addProperty("seats", 2);
        booking.addProperty("status", "confirmed");
        server.store.add("bookings", booking);
        JsonObject picks = new JsonObject();
        picks.addProperty("region_id", 1);
        picks.addProperty("title", "Lantern picks");
        server.store.add("shortcuts", picks);

        MainActivity main = openTab(server, R.id.page_home);
        DCHomeFragment home = (DCHomeFragment) shownScreen(main);
        layOut(main.getWindow().getDecorView());
        save("home-booking-today", main.getWindow().getDecorView());
        List<String> shown = texts(home.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Maison Lune", "Deals")));
        // A two-word shortcut wraps under its icon and is read whole: its lines fit in the shortcut row.
        TextView title = withText(home.recyclerView, "Lantern picks");
        View row = home.recyclerView.findViewById(R.id.home_shortcuts_pager);
        int[] titleAt = new int[2], rowAt = new int[2];
        title.getLocationOnScreen(titleAt);
        row.getLocationOnScreen(rowAt);
        assertTrue("lines " + title.getLineCount() + " in " + title.getHeight() + ", row bottom " + (rowAt[1] + row.getHeight()) + ", title bottom " + (titleAt[1] + title.getHeight()),
                title.getLineCount() * title.getLineHeight() <= title.getHeight() && titleAt[1] + title.getHeight() <= rowAt[1] + row.getHeight());

        tap(withText(home.recyclerView, "Deals"));
        runLooper(2000);
        assertEquals(TabType.deals.id(), main.viewPager.getCurrentItem());
        tap(main.findViewById(R.id.page_home));
        settle(main);
        tap(withText(home.recyclerView, "Nearby"));
        runLooper(2000);
        assertEquals(TabType.browse.id(), main.viewPager.getCurrentItem());
        assertTrue("browse list: " + shownScreen(main), shownScreen(main) instanceof asia.diningcity.android.ui.browse.DCBrowseListFragment);

        tap(main.findViewById(R.id.page_home));
        settle(main);
        // A finger on the first banner (the pager turns on its own; back at the first) opens its restaurant.
        androidx.viewpager.widget.ViewPager banners = home.recyclerView.findViewById(R.id.view_pager);
        banners.setCurrentItem(0, false);
        tap(banners);
        runLooper(2000);
        Fragment opened = shownScreen(main);
        assertTrue("banner: " + opened, opened instanceof asia.diningcity.android.fragments.home.DCRestaurantFragment
                && ((asia.diningcity.android.fragments.home.DCRestaurantFragment) opened).restaurantId == 1);
    }

    /** The shown text view under a view whose text is the given one. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
            TextView found = withText(((ViewGroup) view).getChildAt(k), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen inside the root fragment of the pager's current page. */
    static Fragment shownScreen(MainActivity main) {
        Fragment root = (Fragment) AppGlobals.recentItems.get(main.viewPager.getCurrentItem());
        List<Fragment> children = root.getChildFragmentManager().getFragments();
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    /** The manifest's content providers, which a phone creates when the app's process starts. */
    @SuppressWarnings("unchecked")
    static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Runs the main looper while the clients' background threads answer. */
    static void runLooper(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The latest start a shadow's read (getNextStartedActivity or getNextStartedActivityForResult) gives, passing over
     * permission requests: the home asks 300 ms after it resumes, which on a busy machine is after the start a test
     * reads. Null when nothing else was started.
     */
    static <T> T nextStart(java.util.function.Supplier<T> read) {
        T next = read.get();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals((next instanceof Intent ? (Intent) next : ((ShadowActivity.IntentForResult) next).intent).getAction())) next = read.get();
        return next;
    }

    private static Fragment visibleFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child.isVisible()) {
                        return child;
                    }
                }
                return fragment;
            }
        }
        return null;
    }

    private void save(String name, View view) throws Exception {
        reached.add(name);
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The home's "Date night" row lists twelve restaurants, the last with no district; scrolled to it, its card names no district. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void homeCardOfRestaurantWithoutDistrictNamesNone() throws Exception {
        for (int k = 0; k < 10; k++) {
            JsonObject r = server.store.get("restaurants", 1).deepCopy();
            r.addProperty("id", 100 + k);
            r.addProperty("name", "Garden " + k);
            if (k == 9) {
                r.remove("location");
                r.remove("location_id");
            }
            server.store.add("restaurants", r);
            server.store.get("guides", 1).getAsJsonArray("restaurant_ids").add(100 + k);
        }
        MainActivity main = openTab(server, R.id.page_home);
        DCHomeFragment home = (DCHomeFragment) shownScreen(main);
        layOut(main.getWindow().getDecorView());
        View row = withText(home.recyclerView, "Date night");
        while (row.findViewById(R.id.items_list) == null) row = (View) row.getParent();
        androidx.recyclerview.widget.RecyclerView cards = row.findViewById(R.id.items_list);
        for (int k = 0; k < 20 && cards.canScrollHorizontally(1); k++) {
            cards.scrollBy(300, 0);
            layOut(main.getWindow().getDecorView());
        }
        save("home-card-no-district", main.getWindow().getDecorView());
        View card = withText(cards, "Garden 9");
        while (card.getParent() != cards) card = (View) card.getParent();
        assertEquals("", ((TextView) card.findViewById(R.id.location_text)).getText().toString());
    }
}
