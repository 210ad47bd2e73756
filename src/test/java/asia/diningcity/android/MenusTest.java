package asia.diningcity.android;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.ui.menu.details.DCMenuDetailsFragment;
import asia.diningcity.android.ui.menu.list.DCMenusFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** Job 16: a restaurant's menus and a menu's details, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Job 16: the detail's menus row lists the restaurant's menus; a menu opens its details with its price. */
    @Test
    public void menusRowListsMenusAndOpensMenuDetails() throws Exception {
        MainActivity main = startMain();
        DCRestaurantFragment detail = openDetail(main);
        detail.getView().findViewById(R.id.llNavigator).performClick();
        AppStart.runLooper(3000);

        Fragment shown = AppStart.shownScreen(main);
        assertTrue(String.valueOf(shown), shown instanceof DCMenusFragment);
        DCMenusFragment menus = (DCMenusFragment) shown;
        List<String> listed = texts(menus.recyclerView);
        assertTrue(listed.toString(), listed.containsAll(List.of("Dim sum set", "Roast goose")));

        menuRow(menus.recyclerView, "Dim sum set").performClick();
        AppStart.runLooper(3000);
        shown = AppStart.shownScreen(main);
        assertTrue(String.valueOf(shown), shown instanceof DCMenuDetailsFragment);
        List<String> details = texts(shown.getView());
        assertTrue(details.toString(), details.contains("Dim sum set"));
        assertTrue(details.toString(), details.stream().anyMatch(t -> t.contains("188")));
    }

    /** The innermost clickable view showing the name. */
    private static View menuRow(View v, String name) {
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View row = menuRow(((ViewGroup) v).getChildAt(k), name);
                if (row != null) return row;
            }
        }
        return v.hasOnClickListeners() && texts(v).contains(name) ? v : null;
    }

    private DCRestaurantFragment openDetail(MainActivity main) throws Exception {
        main.bottomNavigationView.setSelectedItemId(R.id.page_browse);
        AppStart.runLooper(4000);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        ((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(4000);
        return (DCRestaurantFragment) AppStart.shownScreen(main);
    }

    private MainActivity startMain() throws Exception {
        AppStart.installProviders();
        DCRegionModel shanghai = new JsonSerializer().fromJson(DCRegionModel.class, server.store.get("regions", 1).toString());
        PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(), shanghai);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        return main;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
    }
}
