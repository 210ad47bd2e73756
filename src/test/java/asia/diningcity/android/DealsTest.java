package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.deals.DCDealsFragment;
import asia.diningcity.android.fragments.vouchers.DCBuyVoucherFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import app.enums.AppState;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** Jobs 21 to 28: the deals tab, collections, deal detail, buying, orders and vouchers, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity openTab(int item) throws Exception {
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
        DCPreferencesUtils.setMember(RuntimeEnvironment.getApplication(), member);
        DCPreferencesUtils.setLoggedIn(RuntimeEnvironment.getApplication(), true);
        AppState.member = member;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Every fragment of the activity, child fragments included. */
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

    /** From the deals tab, a tap on the first deal card of the first collection. */
    private DCDealFragment openFirstDeal(MainActivity main) throws Exception {
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        layOut(deals.recyclerView);
        RecyclerView cards = deals.recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        layOut(cards);
        cards.getChildAt(0).performClick();
        AppStart.runLooper(3000);
        return (DCDealFragment) AppStart.shownScreen(main);
    }

    /** Job 21: the deals tab lists the region's deal collections with their deals. */
    @Test
    public void dealsTabListsCollections() throws Exception {
        MainActivity main = openTab(R.id.page_deals);
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        assertEquals(View.INVISIBLE, deals.emptyView.getVisibility());
        layOut(deals.recyclerView);
        TextView title = deals.recyclerView.getChildAt(0).findViewById(R.id.title_text);
        assertEquals("Seasonal deals", title.getText().toString());
        RecyclerView cards = deals.recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        assertEquals(3, cards.getAdapter().getItemCount());
    }

    /** Job 23: a deal card opens the deal's detail; the buy button opens the sheet with the deal's voucher batch. */
    @Test
    public void dealDetailShowsDealAndItsVoucherBatch() throws Exception {
        signIn();
        MainActivity main = openTab(R.id.page_deals);
        DCDealFragment deal = openFirstDeal(main);
        assertEquals("Autumn menu", deal.dealNameText.getText().toString());
        main.findViewById(R.id.buy).performClick();
        AppStart.runLooper(2000);
        DCBuyVoucherFragment buy = find(main, DCBuyVoucherFragment.class);
        assertEquals("Autumn menu voucher", buy.detailView.titleText.getText().toString());
    }

    /** Job 24: paying for a voucher by a chosen channel makes an order for the member whose payment stays unpaid. */
    @Test
    public void buyingAVoucherMakesAnUnpaidOrder() throws Exception {
        signIn();
        MainActivity main = openTab(R.id.page_deals);
        openFirstDeal(main);
        main.findViewById(R.id.buy).performClick();
        AppStart.runLooper(2000);
        DCBuyVoucherFragment buy = find(main, DCBuyVoucherFragment.class);
        buy.detailView.paymentMethodRow.performClick();
        AppStart.runLooper(500);
        layOut(buy.paymentMethodsView.recyclerView);
        buy.paymentMethodsView.recyclerView.getChildAt(0).performClick();
        buy.detailView.checkboxIcon.performClick();
        buy.detailView.primaryButton.performClick();
        AppStart.runLooper(3000);

        List<JsonObject> orders = server.store.where("orders", o -> o.get("member_id").getAsInt() == 1);
        assertEquals(1, orders.size());
        JsonObject payment = server.store.payment(orders.get(0).get("payment_uuid").getAsString());
        assertEquals("alipay", payment.get("channel").getAsString());
        assertTrue(!"paid".equals(payment.get("status").getAsString()));
    }
}
