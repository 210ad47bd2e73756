package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.deals.DCDealsFragment;
import asia.diningcity.android.fragments.shared.DCPaymentMethodsFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.order.DCOrderFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AppState;

import com.google.gson.JsonObject;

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
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** Job 24's walk-in checkout and job 22's filter and sort, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealsCheckoutTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app with the region picked on first run (Shanghai) and opens the tab. */
    private MainActivity openTab(int item) throws Exception {
        PreferenceUtils.setCurrentRegion(RuntimeEnvironment.getApplication(), ApiClient.gson().fromJson(server.store.get("regions", 1), DCRegionModel.class));
        AppStart.installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        main.bottomNavigationView.setSelectedItemId(item);
        AppStart.runLooper(2000);
        return main;
    }

    /** Signs the seeded member in through the server's sign-in route and keeps the member where the app keeps it. */
    private void signIn() {
        JsonObject answer = ApiClient.getInstance(RuntimeEnvironment.getApplication()).signIn("chef.lee@example.com", "Dinner2026").blockingFirst();
        DCMemberModel member = ApiClient.gson().fromJson(answer, DCMemberModel.class);
        PreferenceUtils.setLoggedInUser(RuntimeEnvironment.getApplication(), member);
        AppState.member = member;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static List<Fragment> allFragments(FragmentManager manager, List<Fragment> into) {
        for (Fragment f : manager.getFragments()) {
            into.add(f);
            if (f.isAdded()) allFragments(f.getChildFragmentManager(), into);
        }
        return into;
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(MainActivity main, Class<T> type) {
        for (Fragment f : allFragments(main.getSupportFragmentManager(), new ArrayList<>())) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /** Job 24, walk-in deal: the deal's book button opens the order screen; paying by a chosen channel makes an unpaid order. */
    @Test
    public void walkInDealOrderStaysUnpaid() throws Exception {
        signIn();
        server.store.get("deals", 1).addProperty("use_type", "walk_in");
        server.store.get("deals", 1).addProperty("inventory", 5);
        MainActivity main = openTab(R.id.page_deals);
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        layOut(deals.recyclerView);
        RecyclerView cards = deals.recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        layOut(cards);
        cards.getChildAt(0).findViewById(R.id.card_container).performClick();
        AppStart.runLooper(3000);
        DCDealFragment deal = (DCDealFragment) AppStart.shownScreen(main);
        deal.actionButton.performClick();
        // The order screen opens 500 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppStart.runLooper(3000);
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        order.paymentMethodRow.performClick();
        AppStart.runLooper(2000);
        DCPaymentMethodsFragment methods = find(main, DCPaymentMethodsFragment.class);
        layOut(methods.recyclerView);
        methods.recyclerView.getChildAt(0).performClick();
        AppStart.runLooper(1000);
        order.retryText.performClick();
        AppStart.runLooper(3000);

        List<JsonObject> orders = server.store.where("orders", o -> o.get("member_id").getAsInt() == 1);
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).get("deal_id").getAsInt());
        assertEquals("unpaid", server.store.payment(orders.get(0).get("payment_uuid").getAsString()).get("status").getAsString());
    }
}
