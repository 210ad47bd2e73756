package asia.diningcity.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.home.DCHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String extra = v instanceof androidx.recyclerview.widget.RecyclerView ? " adapterCount=" + (((androidx.recyclerview.widget.RecyclerView) v).getAdapter() == null ? -1 : ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount()) : "";
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof asia.diningcity.android.ui.common.restaurant.ContentBinder) {
            for (Object o : ((asia.diningcity.android.ui.common.restaurant.ContentBinder) ((androidx.recyclerview.widget.RecyclerView) v).getAdapter()).getItems()) extra += " [" + o.getClass().getSimpleName() + " " + o + "]";
        }
        if (v instanceof android.widget.TextView) extra += " '" + ((android.widget.TextView) v).getText() + "'";
        System.out.println("TREE " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE && ind.length() < 24)
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) dump(((android.view.ViewGroup) v).getChildAt(k), ind + "  ");
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts shown under a view, in order. */
    static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) view).getText()));
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) out.addAll(texts(group.getChildAt(k)));
        }
        return out;
    }

    /** Taps the shown text: the nearest view around it that takes clicks. */
    static boolean click(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners()) return v.performClick();
            return false;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) if (click(group.getChildAt(k), text)) return true;
        }
        return false;
    }

    @Test
    public void landing() throws Exception {
        AppStart.installProviders();
        asia.diningcity.android.utilities.PreferenceUtils.setCurrentRegion(org.robolectric.RuntimeEnvironment.getApplication(),
                new com.google.gson.Gson().fromJson(server.store.get("regions", 1), asia.diningcity.android.model.DCRegionModel.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(3000);
        DCHomeFragment home = (DCHomeFragment) AppStart.shownScreen(main);
        System.out.println("CONFIG " + home.projectConfig + " " + app.enums.AppState.region);
        View card = main.findViewById(R.id.aec_wrapper);
        System.out.println("CARD " + card);
        card.performClick();
        AppStart.runLooper(3000);
        Fragment shown = AppStart.shownScreen(main);
        System.out.println("SHOWN " + shown);
        asia.diningcity.android.ui.event.EventLandingFragment landing = (asia.diningcity.android.ui.event.EventLandingFragment) shown;
        System.out.println("ITEMS " + landing.getAdapter().getItems() + " event=" + landing.getEvent() + " header=" + landing.getAdapter().getHeaderHolder());
        landing.getAdapter().getHeaderHolder().binding.banner.performClick();
        AppStart.runLooper(3000);
        System.out.println("SHOWN2 " + AppStart.shownScreen(main));
        View root = main.getWindow().getDecorView();
        layout(root);
        AppStart.runLooper(500);
        System.out.println("TEXTS " + texts(AppStart.shownScreen(main).getView()));
        click(AppStart.shownScreen(main).getView(), "Jade Garden");
        AppStart.runLooper(3000);
        layout(root);
        System.out.println("SHOWN3 " + AppStart.shownScreen(main));
        System.out.println("TEXTS3 " + texts(AppStart.shownScreen(main).getView()));
        dump(AppStart.shownScreen(main).getView(), "");
    }
}
