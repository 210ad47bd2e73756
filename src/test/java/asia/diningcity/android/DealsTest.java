package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.enums.AppState;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ItemViewHolder;
import asia.diningcity.android.adapters.voucher.VoucherViewHolder;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.customs.DCLottieButton;
import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.deals.DCDealsFragment;
import asia.diningcity.android.fragments.home.DCCollectionBaseFilterSortingDialogFragment;
import asia.diningcity.android.fragments.home.DCCollectionFragment;
import asia.diningcity.android.fragments.home.DCCollectionMapFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.shared.DCPaymentStatusFragment;
import asia.diningcity.android.fragments.shared.DCPaymentMethodsFragment;
import asia.diningcity.android.fragments.vouchers.DCBuyVoucherFragment;
import asia.diningcity.android.fragments.vouchers.DCBuyVoucherProcessSheetFragment;
import asia.diningcity.android.fragments.vouchers.DCConfirmRedeemFragment;
import asia.diningcity.android.fragments.vouchers.DCRedeemConfirmationSheetFragment;
import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment;
import asia.diningcity.android.fragments.vouchers.DCRedeemSuccessfulFragment;
import asia.diningcity.android.fragments.vouchers.DCSelectVoucherFragment;
import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;
import asia.diningcity.android.fragments.vouchers.DCVouchersFragment;
import asia.diningcity.android.model.DCBuyVoucherRequestModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.order.DCOrderCardView;
import asia.diningcity.android.ui.order.DCOrderFragment;
import asia.diningcity.android.ui.order.DCOrdersFragment;
import asia.diningcity.android.ui.vouchers.DCRedeemVoucherSheetFragment;
import asia.diningcity.android.ui.vouchers.DCVoucherSelectRedeemFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The deals tab, collections, deal detail, buying, orders and vouchers, against the stand-in server. */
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

    @SuppressWarnings("unchecked")
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                T found = firstOf(group.getChildAt(k), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Saves a screen, laid out on a phone-sized screen, as a PNG under target/screens, to look at; the picture drawn. */
    static Bitmap save(String name, View screen) throws Exception {
        AppStart.layOut(screen);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        screen.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** The image view's picture once its load has come in; the clock moves on, as Picasso and Glide hand loads over on it. */
    static android.graphics.drawable.Drawable loaded(ImageView image) throws InterruptedException {
        for (int wait = 0; image.getDrawable() == null && wait < 100; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return image.getDrawable();
    }

    /** A voucher of the seeded deal bought through the server's checkout, paid by the test's own call. */
    private JsonObject paidVoucher() {
        return paidVoucher(1, 1);
    }

    /** A voucher of the batch bought through the server's checkout at the restaurant, paid by the test's own call. */
    private JsonObject paidVoucher(int restaurant, int batch) {
        DCReservationModel order = checkout(restaurant, batch);
        server.store.markPaid(order.getPayment().getUuid());
        return server.store.first("vouchers", v -> v.get("order_id").getAsInt() == order.getId());
    }

    /** An order of one voucher of the seeded deal, through the server's checkout at its restaurant. */
    private DCReservationModel checkout() {
        return checkout(1, 1);
    }

    /** An order of one voucher of the batch, through the server's checkout at the restaurant. */
    private DCReservationModel checkout(int restaurant, int batch) {
        Context app = RuntimeEnvironment.getApplication();
        return ApiClient.getInstance(app).service.voucherBatchCheckoutRx(restaurant, ApiClient.defaultHeaders(app),
                new DCBuyVoucherRequestModel("VoucherBatch", batch, 1).toRequestMap()).blockingFirst();
    }

    /** Me tab, then My vouchers. */
    private DCVouchersFragment openVouchers(MainActivity main) throws Exception {
        main.findViewById(R.id.rowVouchers).performClick();
        AppStart.runLooper(3000);
        return (DCVouchersFragment) AppStart.shownScreen(main);
    }

    /** Me tab, My vouchers, then a tap on the voucher's row. */
    private DCVoucherDetailsFragment openVoucherDetails(MainActivity main) throws Exception {
        RecyclerView list = openVouchers(main).recyclerView;
        AppStart.layOut(list);
        View row = null;
        for (int k = 0; k < list.getChildCount(); k++) if (list.getChildViewHolder(list.getChildAt(k)) instanceof VoucherViewHolder) row = list.getChildAt(k);
        assertNotNull("rows shown: " + list.getChildCount() + " of " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount()), row);
        row.performClick();
        AppStart.runLooper(3000);
        return (DCVoucherDetailsFragment) AppStart.shownScreen(main);
    }

    /** From the deals tab, a tap on the first deal card of the first collection (on its name). */
    private DCDealFragment openFirstDeal(MainActivity main) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        AppStart.layOut(deals.recyclerView);
        RecyclerView cards = deals.recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        AppStart.layOut(cards);
        AppStart.tap(cards.getChildAt(0).findViewById(R.id.name_text));
        AppStart.runLooper(3000);
        return (DCDealFragment) AppStart.shownScreen(main);
    }

    /** Deals tab, then "see all" on the first deal collection. */
    private DCCollectionFragment openCollection(MainActivity main) throws Exception {
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        AppStart.layOut(deals.recyclerView);
        deals.recyclerView.getChildAt(0).findViewById(R.id.see_all_text).performClick();
        AppStart.runLooper(3000);
        DCCollectionFragment collection = (DCCollectionFragment) AppStart.shownScreen(main);
        AppStart.layOut(collection.recyclerView);
        AppStart.runLooper(2000);
        return collection;
    }

    /** A finger's swipe up the screen by the distance (px), from the middle of the view where it lies on the laid-out screen. */
    private static void swipeUp(View view, int distance) {
        AppStart.onScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++)
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * k, MotionEvent.ACTION_MOVE, x, y - distance * k / 10f, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 550, MotionEvent.ACTION_UP, x, y - distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first child of the group whose text (or whose first text view's text) is the given one. */
    private static View childWithText(ViewGroup group, String text) {
        for (int k = 0; k < group.getChildCount(); k++) {
            TextView shown = firstOf(group.getChildAt(k), TextView.class);
            if (shown != null && text.contentEquals(shown.getText())) return group.getChildAt(k);
        }
        throw new AssertionError("not shown: " + text);
    }

    /** The deals tab lists the region's deal collections with their deals; a tap on a card opens its deal. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dealsTabListsCollections() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        assertEquals(View.INVISIBLE, deals.emptyView.getVisibility());
        AppStart.layOut(deals.recyclerView);
        TextView title = deals.recyclerView.getChildAt(0).findViewById(R.id.title_text);
        assertEquals("Seasonal deals", title.getText().toString());
        assertEquals("See all", ((TextView) deals.recyclerView.getChildAt(0).findViewById(R.id.see_all_text)).getText().toString());
        save("deals-tab", deals.getView());
        assertFalse(AppStart.texts(deals.getView()).contains("Deal action"));
        RecyclerView cards = deals.recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        assertEquals(3, cards.getAdapter().getItemCount());
        AppStart.layOut(cards);
        // The tab's card shows the price in its original-price view and the struck-through one beside it.
        assertEquals("CNY 398", ((TextView) cards.getChildAt(0).findViewById(R.id.original_price_text)).getText().toString());
        assertEquals("CNY 560", ((TextView) cards.getChildAt(0).findViewById(R.id.price_text)).getText().toString());
        View name = cards.getChildAt(0).findViewById(R.id.restaurant_name_text);
        assertEquals("Jade Garden", ((TextView) AppStart.onScreen(name)).getLayout().getText().toString());
        assertTrue("the restaurant's name is a card wide", name.getWidth() >= cards.getChildAt(0).getWidth() / 2);
        // A four-digit struck price keeps one line, whole within its card.
        TextView struck = AppStart.onScreen(cards.getChildAt(1).findViewById(R.id.price_text));
        int[] struckAt = new int[2], cardAt = new int[2];
        struck.getLocationOnScreen(struckAt);
        cards.getChildAt(1).getLocationOnScreen(cardAt);
        assertEquals("CNY 1580", struck.getText().toString());
        assertTrue(struck.getLineCount() == 1 && struck.getWidth() >= Math.ceil(struck.getPaint().measureText("CNY 1580")) && struckAt[0] + struck.getWidth() <= cardAt[0] + cards.getChildAt(1).getWidth());
        AppStart.tap(cards.getChildAt(0).findViewById(R.id.picture_view));
        AppStart.runLooper(3000);
        assertEquals("Autumn menu", ((DCDealFragment) AppStart.shownScreen(main)).dealNameText.getText().toString());
    }

    /** "see all" on a deal collection of the deals tab opens the collection with its deals; a tap on a card opens its deal. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void collectionShowsItsDeals() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        // The list's footer, once shown, asks for the first page.
        DCCollectionFragment collection = openCollection(main);
        assertEquals(3, collection.dealItemsList.size());
        // The deals stand under the collection's header: a finger swipes the page up to them.
        swipeUp(main.getWindow().getDecorView(), 1200);
        save("collection-deals", main.getWindow().getDecorView());
        // The ad the server places in the collection tops the list with its words and button; the button opens its link.
        ItemViewHolder ad = (ItemViewHolder) collection.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Lunch special: a pasta set at a lower price", AppStart.onScreen(ad.titleView).getText().toString());
        AppStart.tap(ad.subtitleView);
        AppStart.runLooper(3000);
        assertEquals("Lunch special", ((DCDealFragment) AppStart.shownScreen(main)).dealNameText.getText().toString());
        main.onBackPressed();
        AppStart.runLooper(1000);
        DCDealItemView card = firstOf(collection.recyclerView, DCDealItemView.class);
        View row = card;
        while (row.getParent() != collection.recyclerView) row = (View) row.getParent();
        assertEquals("the row is its deal card", row.getHeight(), AppStart.onScreen(card).getHeight());
        String deal = card.nameText.getText().toString();
        AppStart.tap(card.restaurantNameText);
        AppStart.runLooper(3000);
        assertEquals(deal, ((DCDealFragment) AppStart.shownScreen(main)).dealNameText.getText().toString());
    }

    /**
     * The guide's header reads its title at its top and a word on each chip; the sort and tag filter, picked by a
     * finger, go to the server, the deals it sorts and filters show in its order, and the map opens.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void collectionSortsFiltersAndOpensMap() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCCollectionFragment collection = openCollection(main);
        asia.diningcity.android.customs.DCCollectionHeaderView header = collection.headerView;
        save("collection-header", main.getWindow().getDecorView());
        assertEquals("the header is a screen wide", 1080, AppStart.onScreen(header).getWidth());
        assertEquals("Seasonal deals", AppStart.onScreen(header.titleView).getText().toString());
        assertEquals("the title tops the header", AppStart.top(header), AppStart.top(header.titleView));
        assertEquals("Deals of the season", AppStart.onScreen(header.descriptionView).getText().toString());
        List<String> chips = new ArrayList<>();
        for (TextView chip : List.of(header.option1View, header.option2View, header.option3View, header.option4View, header.option5View, header.option6View))
            chips.add(AppStart.onScreen(chip).getText().toString());
        assertEquals(List.of("Date", "Seats", "All areas", "Location", "Cuisine", "Filters"), chips);

        AppStart.tap(header.option3View);
        AppStart.runLooper(1000);
        DCCollectionBaseFilterSortingDialogFragment sort = AppStart.find(main, DCCollectionBaseFilterSortingDialogFragment.class);
        AppStart.onScreen(sort.recyclerView);
        AppStart.tap(childWithText(sort.recyclerView, "Price: high to low"));
        AppStart.tap(sort.applyButton);
        AppStart.runLooper(2000);

        filterByTag(main, collection, "Terrace");

        AppStart.layOut(collection.recyclerView);
        List<String> shown = new ArrayList<>();
        for (int k = 0; k < collection.recyclerView.getChildCount(); k++) {
            DCDealItemView card = firstOf(collection.recyclerView.getChildAt(k), DCDealItemView.class);
            if (card != null) shown.add(card.nameText.getText().toString());
        }
        assertEquals(List.of("Wine pairing night", "Autumn menu"), shown);

        AppStart.tap(collection.filterLayout);
        AppStart.runLooper(2000);
        assertTrue(AppStart.shownScreen(main) instanceof DCCollectionMapFragment);
    }

    /** A tag filter that leaves no deals shows the collection's empty row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void collectionFilterLeavingNoDealsShowsEmptyRow() throws Exception {
        server.store.get("restaurants", 1).add("tags", new JsonArray()); // the one restaurant with a private room has none now
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCCollectionFragment collection = openCollection(main);
        filterByTag(main, collection, "Private room");
        AppStart.layOut(collection.recyclerView);
        assertTrue(AppStart.texts(collection.recyclerView).contains(main.getString(R.string.txt_see_top_deals)));
    }

    /** The collection's tag filter opened, the tag picked and applied. */
    private static void filterByTag(MainActivity main, DCCollectionFragment collection, String tag) throws Exception {
        AppStart.tap(collection.headerView.option6View);
        AppStart.runLooper(1000);
        DCTagFiltersDialogFragment filter = AppStart.find(main, DCTagFiltersDialogFragment.class);
        AppStart.onScreen(filter.tagRecyclerView);
        AppStart.tap(childWithText(firstOf(filter.tagRecyclerView.getChildAt(0), CFTagViewGroup.class), tag));
        save("collection-filter", filter.getDialog().getWindow().getDecorView());
        assertEquals(main.getString(R.string.action_apply), AppStart.onScreen(filter.applyButton).getText().toString());
        AppStart.tap(filter.applyButton);
        AppStart.runLooper(2000);
    }

    /** Deal placements: the deals the server places in a collection join its list, flagged as ads. */
    @Test
    public void collectionTakesPlacedDealsAsAds() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("placement", "deals");
        ad.addProperty("collection_id", 2);
        ad.addProperty("deal_id", 3);
        server.store.add("ads", ad);
        DCCollectionFragment collection = openCollection(AppStart.openTab(server, R.id.page_deals));
        assertEquals(1, collection.advertisements.size());
        DCRestaurantModel placed = (DCRestaurantModel) collection.advertisements.get(0);
        assertEquals("Lunch special", placed.getName());
        assertTrue(placed.isRestaurantAd());
    }

    /** A deal card opens the deal's detail; the buy button opens the sheet with the deal's voucher batch. */
    @Test
    public void dealDetailShowsDealAndItsVoucherBatch() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCDealFragment deal = openFirstDeal(main);
        assertEquals("Autumn menu", deal.dealNameText.getText().toString());
        assertEquals(List.of("CNY 398", "CNY 560"), List.of(deal.priceText.getText().toString(), deal.originalPriceText.getText().toString()));
        save("deal-detail", deal.getView());
        main.findViewById(R.id.buy).performClick();
        AppStart.runLooper(2000);
        DCBuyVoucherFragment buy = AppStart.find(main, DCBuyVoucherFragment.class);
        assertEquals("Autumn menu voucher", buy.detailView.titleText.getText().toString());
    }

    /** The deal page's error path: when the server refuses the member's vouchers (a session it no longer knows), the deal page opens without a crash. */
    @Test
    public void dealOpensWhenItsVouchersAreRefused() throws Exception {
        DCMemberModel member = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        member.setPrivateToken("a-session-the-server-ended");
        PreferenceUtils.setLoggedInUser(RuntimeEnvironment.getApplication(), member);
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        // What reaches the main thread's uncaught handler ends a phone's app.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        DCDealFragment deal;
        try {
            deal = openFirstDeal(main);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
        assertEquals("Autumn menu", deal.dealNameText.getText().toString());
    }

    /** On a phone, the count set by taps on +, +, - is the one shown and charged; paying by a tapped channel makes an order for the member whose payment stays unpaid. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void buyingAVoucherMakesAnUnpaidOrder() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCDealFragment deal = openFirstDeal(main);
        swipeUp(deal.getView(), 1700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.tap(main.findViewById(R.id.buy));
        AppStart.runLooper(2000);
        // The sheet is a window of its own: the taps land on its laid-out, drawn decor view.
        View sheet = AppStart.find(main, DCBuyVoucherProcessSheetFragment.class).getDialog().getWindow().getDecorView();
        DCBuyVoucherFragment buy = AppStart.find(main, DCBuyVoucherFragment.class);
        AppStart.tap(buy.detailView.plusButton);
        AppStart.tap(buy.detailView.plusButton);
        AppStart.tap(buy.detailView.minusButton);
        assertEquals("2", buy.detailView.quantityInput.getText().toString());
        assertEquals("CNY796.00", buy.detailView.summaryText.getText().toString());
        AppStart.tap(buy.detailView.paymentMethodRow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the channels
        AppStart.tap(buy.paymentMethodsView.recyclerView.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // and back
        AppStart.tap(buy.detailView.checkboxIcon);
        save("buy-voucher", sheet);
        List<String> shown = AppStart.texts(buy.detailView);
        assertTrue(shown.toString(), shown.containsAll(List.of("−", "2", "+", "Alipay", "I have read and accept the Privacy policy", "Buy")));
        AppStart.tap(buy.detailView.primaryButton);
        AppStart.runLooper(3000);

        List<JsonObject> orders = server.store.where("orders", o -> o.get("member_id").getAsInt() == 1);
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).get("quantity").getAsInt());
        JsonObject payment = server.store.payment(orders.get(0).get("payment_uuid").getAsString());
        assertEquals(796, payment.get("price").getAsDouble(), 0.001);
        assertEquals("alipay", payment.get("channel").getAsString());
        assertEquals("unpaid", payment.get("status").getAsString());

        // The payment screen answers (the stand-in never pays); its result reaches the sheet, which shows the failure.
        Intent pay = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentActivity answered = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        shadowOf(main).receiveResult(pay, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        AppStart.runLooper(500);
        assertEquals(DCBuyVoucherFragment.PaymentStatus.failed, buy.paymentStatus);
        assertEquals(main.getString(R.string.set_button_text_4), buy.detailView.primaryButtonLabel.getText().toString());
    }

    /** My vouchers lists the member's paid voucher; a code given by someone else adds that voucher to the member. */
    @Test
    public void myVouchersListsAndAddsByCode() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        paidVoucher();
        JsonObject gift = paidVoucher();
        gift.addProperty("member_id", 2); // given to another member, who passes its code on
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        DCVouchersFragment vouchers = openVouchers(main);
        assertEquals(1, vouchers.availableVouchers.size());

        main.findViewById(R.id.viewVoucherButton).performClick();
        AppStart.runLooper(1000);
        DCRedeemVoucherSheetFragment sheet = AppStart.find(main, DCRedeemVoucherSheetFragment.class);
        save("voucher-by-code", sheet.getView());
        assertEquals("Voucher code", sheet.voucherView.codeEditText.getHint().toString());
        assertEquals(List.of("Submit"), AppStart.texts(sheet.voucherView.submitButton));
        assertTrue("Submit is a finger high", sheet.voucherView.submitButton.getHeight() >= 48);
        sheet.voucherView.codeEditText.setText(gift.get("code").getAsString());
        sheet.voucherView.submitButton.performClick();
        AppStart.runLooper(3000);
        assertEquals(1, gift.get("member_id").getAsInt());
        assertEquals(2, vouchers.availableVouchers.size());
    }

    /** A voucher code's rule: a code of no voucher, or of a voucher not paid for, shows the server's reason and adds nothing. */
    @Test
    public void voucherCodesNotValidShowWhy() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        DCReservationModel unpaid = checkout();
        String unpaidCode = server.store.first("vouchers", v -> v.get("order_id").getAsInt() == unpaid.getId()).get("code").getAsString();
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        DCVouchersFragment vouchers = openVouchers(main);
        main.findViewById(R.id.viewVoucherButton).performClick();
        AppStart.runLooper(1000);
        DCRedeemVoucherSheetFragment sheet = AppStart.find(main, DCRedeemVoucherSheetFragment.class);
        for (String code : new String[] {"NOSUCHCODE", unpaidCode}) {
            sheet.voucherView.errorText.setText("");
            sheet.voucherView.codeEditText.setText(code);
            sheet.voucherView.submitButton.performClick();
            AppStart.runLooper(2000);
            assertEquals(code, "The code is not valid", sheet.voucherView.errorText.getText().toString());
        }
        assertEquals(0, vouchers.availableVouchers.size());
    }

    /** Back from My vouchers before its lists come: the lists coming after the screen has gone end no app. */
    @Test
    public void myVouchersLeftBeforeTheyComeEndsNoApp() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        paidVoucher();
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        // What reaches the main thread's uncaught handler ends a phone's app.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The server answers nothing while the test holds its store, so back comes before the lists.
            synchronized (server.store) {
                main.findViewById(R.id.rowVouchers).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertTrue(AppStart.shownScreen(main) instanceof DCVouchersFragment);
                main.getOnBackPressedDispatcher().onBackPressed();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertFalse(AppStart.shownScreen(main) instanceof DCVouchersFragment);
            }
            AppStart.runLooper(3000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }

    /**
     * A finger on a voucher's QR code in its details opens the redeem sheet on the code the restaurant scans;
     * the sheet asks for the redemption and, once scanned, shows it redeemed; the server marks it used.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void redeemingAVoucherMarksItUsed() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject voucher = paidVoucher();
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        DCVoucherDetailsFragment details = openVoucherDetails(main);
        AppStart.tap(details.recyclerView.findViewById(R.id.qrCodeImageView));
        AppStart.runLooper(2000);
        DCConfirmRedeemFragment confirm = AppStart.find(main, DCConfirmRedeemFragment.class);
        save("redeem-qr-code", AppStart.find(main, DCRedeemProcessSheetFragment.class).getDialog().getWindow().getDecorView());
        assertEquals(List.of("Redeem code"), AppStart.texts(AppStart.onScreen(confirm.titleText)));
        assertNotNull("the code to scan", loaded(AppStart.onScreen(confirm.qrCodeView.qrImage)));
        // The pager is as tall as the QR code's page it shows, not as another page.
        assertEquals(confirm.qrCodeView.getChildAt(0).getHeight(), confirm.viewPager.getHeight());
        // The sheet asks for the redemption 2 s after showing its QR code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        AppStart.runLooper(2000);

        assertTrue(voucher.get("used").getAsBoolean());
        assertEquals(1, server.store.where("redeems", r -> r.get("voucher_id").getAsInt() == voucher.get("id").getAsInt()).size());
        AppStart.find(main, DCRedeemSuccessfulFragment.class);
        // Back closes the sheet: the voucher's detail lists its redemption, whose details a tap opens.
        AppStart.find(main, DCRedeemProcessSheetFragment.class).getDialog().onBackPressed();
        AppStart.runLooper(1000);
        save("used-voucher-detail", main.getWindow().getDecorView());
        assertTrue(details.recyclerView.findContainingItemView(details.recyclerView.findViewById(R.id.header)).getHeight() < 300);
        swipeUp(details.recyclerView, 1200);
        AppStart.runLooper(500);
        assertTrue(AppStart.texts(details.recyclerView).toString(), AppStart.texts(details.recyclerView).contains("Jade Garden"));
        AppStart.tap(details.recyclerView.getChildAt(details.recyclerView.getChildCount() - 1).findViewById(R.id.btnDetails));
        AppStart.runLooper(1000);
        View redemption = AppStart.find(main, DCRedeemConfirmationSheetFragment.class).getDialog().getWindow().getDecorView();
        save("redemption-details", redemption);
        assertTrue(AppStart.texts(redemption).toString(), AppStart.texts(redemption).contains("Jade Garden"));
    }

    /** The copy icon by a voucher's code in its details puts the code on the clipboard and says the code is copied. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void copyingAVoucherCodeSaysItIsCopied() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject voucher = paidVoucher();
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        DCVoucherDetailsFragment details = openVoucherDetails(main);
        AppStart.tap(details.recyclerView.findViewById(R.id.codeCopyImageView));
        AppStart.runLooper(500);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(voucher.get("code").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(AppStart.texts(AppState.coordinatorLayout).toString(), AppStart.texts(AppState.coordinatorLayout).contains("Voucher code copied"));
    }

    /**
     * At a restaurant that takes vouchers: from the member's voucher, its deal and the deal's restaurant, the
     * restaurant's voucher button opens the redeem sheet; a finger picks the voucher, and Confirm redeems it once the
     * terms are ticked.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void redeemingAtAVoucherRestaurantTicksItsTerms() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject voucher = paidVoucher(6, 2);
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        AppStart.tap(openVouchers(main).recyclerView.findViewById(R.id.dealLayout));
        AppStart.runLooper(3000);
        // The deal's restaurant stands under its slots, the restaurant's button under its hours: a finger swipes to each.
        swipeUp(main.getWindow().getDecorView(), 2900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.tap(((DCDealFragment) AppStart.shownScreen(main)).restaurantLayout);
        AppStart.runLooper(3000);
        DCRestaurantFragment restaurant = (DCRestaurantFragment) AppStart.shownScreen(main);
        swipeUp(main.getWindow().getDecorView(), 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.tap(restaurant.bookButton);
        AppStart.runLooper(2000);
        View sheet = AppStart.find(main, DCRedeemProcessSheetFragment.class).getDialog().getWindow().getDecorView();
        save("redeem-select-voucher", sheet);
        AppStart.tap(AppStart.find(main, DCSelectVoucherFragment.class).recyclerView.findViewById(R.id.voucherTitleTextView));
        AppStart.runLooper(1000);
        DCConfirmRedeemFragment.VoucherDetailView confirm = AppStart.find(main, DCConfirmRedeemFragment.class).voucherDetailView;
        save("redeem-confirm-terms", sheet);
        assertEquals(List.of("Confirm"), AppStart.texts(confirm.confirmCard));
        AppStart.tap(confirm.confirmCard);
        AppStart.runLooper(500);
        assertFalse("not redeemed before the terms are ticked", voucher.get("used").getAsBoolean());
        AppStart.tap(confirm.termsIcon);
        AppStart.tap(confirm.confirmCard);
        AppStart.runLooper(2000);
        assertTrue(voucher.get("used").getAsBoolean());
        AppStart.find(main, DCRedeemSuccessfulFragment.class);
    }

    /** My orders lists the member's orders of a voucher with their deal; a tap shows an order with the status the server gives it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void myOrdersListsTheMembersOrder() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        paidVoucher();
        // A second order, left unpaid; its payment's id is not its deal's.
        checkout();
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        main.findViewById(R.id.rowOrders).performClick();
        AppStart.runLooper(3000);
        DCOrdersFragment orders = (DCOrdersFragment) AppStart.shownScreen(main);
        assertEquals(View.GONE, orders.emptyView.getVisibility());
        assertEquals(2, orders.adapter.items.size());

        AppStart.layOut(main.getWindow().getDecorView());
        DCOrderCardView card = firstOf(orders.recyclerView, DCOrderCardView.class);
        assertEquals(List.of("Autumn menu", "CNY 398"), List.of(card.dealItemView.nameText.getText().toString(), card.dealItemView.priceText.getText().toString()));
        save("orders", orders.getView());
        // The newest, unpaid order's detail prices its own deal.
        tap(main, AppStart.onScreen(card));
        AppStart.runLooper(3000);
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        assertEquals("CNY398.00 * 1", AppStart.onScreen(order.priceDetailText).getText().toString());
        save("order-detail-unpaid", main.getWindow().getDecorView());
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(1500);

        AppStart.layOut(main.getWindow().getDecorView());
        tap(main, AppStart.onScreen(orders.recyclerView.getChildAt(1).findViewById(R.id.order_card_view)));
        AppStart.runLooper(3000);
        order = (DCOrderFragment) AppStart.shownScreen(main);
        assertEquals("Successful", order.statusText.getText().toString());
        AppStart.layOut(order.getView());
        List<String> shown = AppStart.texts(order.getView());
        assertTrue("order: " + shown, shown.containsAll(List.of("Jade Garden", "Autumn menu voucher")));
        save("order-detail", order.getView());

        // Back on the list, the tab tapped is the one marked.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(1500);
        View unpaid = orders.tabLayout.getTabAt(2);
        AppStart.tap(unpaid);
        AppStart.runLooper(2000);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.order_tab_more).getVisibility());
        assertEquals(View.INVISIBLE, orders.tabLayout.getTabAt(0).findViewById(R.id.order_tab_more).getVisibility());
        // The tab's orders load again after an order was opened (the stand-in filters none out).
        assertEquals(2, orders.viewModel.orders.size());
        AppStart.layOut(main.getWindow().getDecorView());
        assertNotNull(firstOf(orders.recyclerView, DCOrderCardView.class));

        // My orders opened again loads the orders again.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(1500);
        View row = main.findViewById(R.id.rowOrders);
        // Scrolled up from under the bottom bar, as a finger does.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        AppStart.tap(row);
        AppStart.runLooper(3000);
        orders = (DCOrdersFragment) AppStart.shownScreen(main);
        assertEquals(2, orders.adapter.items.size());
        AppStart.layOut(main.getWindow().getDecorView());
        assertNotNull(firstOf(orders.recyclerView, DCOrderCardView.class));
        save("orders-again", main.getWindow().getDecorView());
    }

    /** A finger's tap (down, then up) at the middle of the view on the laid-out screen. */
    static void tap(MainActivity main, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Refunding a paid voucher from its detail, once confirmed, has the server refund it; the refund's detail then tells of it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void refundingAVoucherRefundsIt() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject voucher = paidVoucher();
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        DCVoucherDetailsFragment details = openVoucherDetails(main);
        assertEquals(View.VISIBLE, details.refundButton.getVisibility());
        details.refundButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_view).performClick();
        AppStart.runLooper(3000);
        assertEquals("refunded", voucher.get("payment_status").getAsString());
        assertEquals("Refunded", details.refundText.getText().toString());
        save("voucher-refunded", details.getView());

        details.refundButton.performClick();
        AppStart.runLooper(2000);
        DCPaymentStatusFragment status = (DCPaymentStatusFragment) AppStart.shownScreen(main);
        assertEquals("Refunded", status.statusText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.PaymentRefundCompleteLabel), status.refundStatusText.getText().toString());
        assertEquals(View.VISIBLE, ((View) status.refundDateText.getParent()).getVisibility());
        assertEquals("CNY 398.00", status.refundAmountText.getText().toString());
        assertTrue("a 12-hour time: " + status.refundTimeText.getText(), status.refundTimeText.getText().toString().matches("(0[1-9]|1[0-2]):[0-5]\\d (AM|PM)"));
        save("refund-status", status.getView());
    }

    /** Walk-in deal: the deal's book button opens the order screen; paying by a chosen channel makes an unpaid order. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void walkInDealOrderStaysUnpaid() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // A walk-in deal of the collection, which sells no voucher batch.
        JsonObject walkIn = addDeal(1, "Harvest walk-in lunch", 88, "walk_in");
        walkIn.addProperty("inventory", 5);
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCDealFragment deal = openDeal(main, "Harvest walk-in lunch");
        assertFalse("a walk-in deal has no Buy line", deal.buyVoucherButton.isShown());
        deal.actionButton.performClick();
        // The order screen opens 500 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppStart.runLooper(3000);
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        order.paymentMethodRow.performClick();
        AppStart.runLooper(2000);
        DCPaymentMethodsFragment methods = AppStart.find(main, DCPaymentMethodsFragment.class);
        AppStart.layOut(methods.recyclerView);
        methods.recyclerView.getChildAt(0).performClick();
        AppStart.runLooper(1000);
        AppStart.layOut(main.getWindow().getDecorView());
        int[] at = new int[2];
        order.retryText.getLocationInWindow(at);
        assertTrue("Pay now is on screen: " + at[1], order.retryText.isShown() && order.retryText.getHeight() > 0 && at[1] < 1920);
        assertEquals(main.getString(R.string.reservation_pay_now), order.retryText.getText().toString());
        save("walk-in-order", main.getWindow().getDecorView());
        order.retryText.performClick();
        AppStart.runLooper(3000);

        List<JsonObject> orders = server.store.where("orders", o -> o.get("member_id").getAsInt() == 1);
        assertEquals(1, orders.size());
        assertEquals(walkIn.get("id").getAsInt(), orders.get(0).get("deal_id").getAsInt());
        JsonObject payment = server.store.payment(orders.get(0).get("payment_uuid").getAsString());
        assertEquals(88.0 * orders.get(0).get("quantity").getAsInt(), payment.get("price").getAsDouble(), 0.001);
        assertEquals("unpaid", payment.get("status").getAsString());
    }

    /** A restaurant with two voucher deals: buying the second deal's voucher orders its own batch at its price. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void voucherOfTheSecondDealIsTheOneBought() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject lantern = addDeal(1, "Lantern tasting", 152, "book");
        JsonObject batch = addBatch(lantern, "Lantern tasting voucher", 152);
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        openDeal(main, "Lantern tasting");
        View buyLine = main.findViewById(R.id.buy);
        buyLine.requestRectangleOnScreen(new android.graphics.Rect(0, 0, buyLine.getWidth(), buyLine.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.tap(buyLine);
        AppStart.runLooper(2000);
        View sheet = AppStart.find(main, DCBuyVoucherProcessSheetFragment.class).getDialog().getWindow().getDecorView();
        DCBuyVoucherFragment buy = AppStart.find(main, DCBuyVoucherFragment.class);
        assertEquals("Lantern tasting voucher", buy.detailView.titleText.getText().toString());
        AppStart.tap(buy.detailView.paymentMethodRow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the channels
        AppStart.tap(buy.paymentMethodsView.recyclerView.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // and back
        AppStart.tap(buy.detailView.checkboxIcon);
        assertEquals("CNY152.00", buy.detailView.summaryText.getText().toString());
        save("buy-voucher-second-deal", sheet);
        AppStart.tap(buy.detailView.primaryButton);
        AppStart.runLooper(3000);

        List<JsonObject> orders = server.store.where("orders", o -> o.get("member_id").getAsInt() == 1);
        assertEquals(1, orders.size());
        assertEquals(batch.get("id").getAsInt(), orders.get(0).get("batch_id").getAsInt());
        assertEquals(lantern.get("id").getAsInt(), orders.get(0).get("deal_id").getAsInt());
        assertEquals(152, server.store.payment(orders.get(0).get("payment_uuid").getAsString()).get("price").getAsDouble(), 0.001);
    }

    /** A deal with ratings: the header over its reviews reads each score after its own word. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dealReviewsHeaderNamesEachScore() throws Exception {
        JsonObject ratings = new JsonObject();
        ratings.addProperty("ratings_avg", 8.5);
        ratings.addProperty("cuisine_avg", 9.0);
        ratings.addProperty("service_avg", 8.0);
        ratings.addProperty("atmosphere_avg", 8.5);
        server.store.get("deals", 1).add("reviews_ratings", ratings);
        server.store.get("reviews", 1).addProperty("deal_id", 1); // the seeded review is of this deal
        JsonArray shown = server.store.get("guides", 2).getAsJsonArray("deal_ids");
        shown.add(shown.remove(0)); // the collection's last card, where openDeal looks
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCDealFragment deal = openDeal(main, "Autumn menu");
        RecyclerView reviews = deal.reviewsFragment.recyclerView;
        reviews.requestRectangleOnScreen(new android.graphics.Rect(0, 0, reviews.getWidth(), reviews.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> header = AppStart.texts(AppStart.onScreen(reviews).getChildAt(0));
        save("deal-reviews-header", main.getWindow().getDecorView());
        assertEquals(List.of("Cuisine: ", "9.0", "Service: ", "8.0", "Ambience: ", "8.5"), header.subList(header.size() - 6, header.size()));
    }

    /** A deal at the restaurant, like the seeded Autumn menu with its own name, price and use, added to the deals tab's collection. */
    private JsonObject addDeal(int restaurant, String name, int price, String useType) {
        JsonObject deal = server.store.get("deals", 1).deepCopy();
        deal.remove("id");
        deal.addProperty("restaurant_id", restaurant);
        deal.addProperty("name", name);
        deal.addProperty("deal_price", price);
        deal.addProperty("use_type", useType);
        deal.addProperty("can_buy_voucher", !"walk_in".equals(useType));
        server.store.add("deals", deal);
        server.store.get("guides", 2).getAsJsonArray("deal_ids").add(deal.get("id").getAsInt());
        return deal;
    }

    /** From the deals tab, the first collection's cards swiped along to the named deal, and a tap on its name. */
    private DCDealFragment openDeal(MainActivity main, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        AppStart.layOut(deals.recyclerView);
        RecyclerView cards = deals.recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        AppStart.layOut(main.getWindow().getDecorView());
        View card = null;
        for (int k = 0; k < cards.getChildCount(); k++)
            if (name.contentEquals(((TextView) cards.getChildAt(k).findViewById(R.id.name_text)).getText())) card = cards.getChildAt(k);
        assertNotNull("card of " + name, card);
        AppStart.tap(card.findViewById(R.id.name_text));
        AppStart.runLooper(3000);
        return AppStart.find(main, DCDealFragment.class); // the shown screen may be its reviews list, a child of the deal
    }

    /**
     * On a phone: a deal's page opens on its picture, name and price, then reads its timetable (a walk-in deal's:
     * its dates), then Buy, a finger-high button whose tap opens the deal's voucher sheet; a walk-in deal shows no Buy.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dealPageReadsPictureNamePriceTimetableThenBuy() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        server.store.get("deals", 2).addProperty("use_type", "walk_in"); // a deal with no voucher batch
        server.store.get("deals", 2).addProperty("inventory", 5);
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        RecyclerView cards = ((DCDealsFragment) AppStart.shownScreen(main)).recyclerView.getChildAt(0).findViewById(R.id.collection_items_view);
        AppStart.layOut(cards);
        AppStart.tap(AppStart.withText(cards, "Wine pairing night"));
        AppStart.runLooper(3000);
        DCDealFragment walkIn = (DCDealFragment) AppStart.shownScreen(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        readsInOrder(walkIn.bannerSlider, walkIn.dealNameText, walkIn.priceText, walkIn.dateRangeText, walkIn.actionButton);
        assertFalse("a walk-in deal has no Buy", walkIn.buyVoucherButton.isShown());
        assertTrue("its own button is a finger high", walkIn.actionButton.getHeight() >= 144);
        saveScrolled("deal-page-walk-in", walkIn);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(1000);

        DCDealFragment deal = openFirstDeal(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        readsInOrder(deal.bannerSlider, deal.dealNameText, deal.priceText, deal.timeTableContainer, deal.buyVoucherButton);
        saveScrolled("deal-page-voucher", deal);
        swipeUp(main.getWindow().getDecorView(), AppStart.top(deal.buyVoucherButton) - 1200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Buy"), AppStart.texts(AppStart.onScreen(deal.buyVoucherButton)));
        assertTrue("Buy is a finger high", deal.buyVoucherButton.getHeight() >= 144);
        AppStart.tap(deal.buyVoucherButton);
        AppStart.runLooper(2000);
        assertEquals("Autumn menu voucher", AppStart.find(main, DCBuyVoucherFragment.class).detailView.titleText.getText().toString());
    }

    /** The views stand one under the other on the laid-out page; the first three on the screen it opens on. */
    private static void readsInOrder(View... views) {
        for (int k = 0; k < 3; k++) AppStart.onScreen(views[k]);
        for (int k = 1; k < views.length; k++)
            assertTrue("view " + k + " reads after the one before", AppStart.top(views[k - 1]) + views[k - 1].getHeight() <= AppStart.top(views[k]));
    }

    /** Saves the deal's page, from its top to its end, a screen at a time, then scrolls it back to its top. */
    private static void saveScrolled(String name, DCDealFragment deal) throws Exception {
        View screen = deal.getActivity().getWindow().getDecorView();
        androidx.core.widget.NestedScrollView scroll = firstOf(deal.getView(), androidx.core.widget.NestedScrollView.class);
        for (int k = 0; k == 0 || k * 1600 < scroll.getChildAt(0).getHeight() - scroll.getHeight() + 1600; k++) {
            AppStart.layOut(screen);
            scroll.scrollTo(0, k * 1600);
            save(name + "-" + k, screen);
        }
        scroll.scrollTo(0, 0);
    }

    /**
     * On a phone, below Buy: the deal's page reads its description, then its restaurant (picture, name, address),
     * then similar deals; the photo counter lies on the picture, and the snapshot card the share draws stays off the page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dealPageReadsOnBelowBuy() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCDealFragment deal = openFirstDeal(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.onScreen(deal.pageIndicator);
        assertEquals("1/1", deal.pageIndicator.getText().toString());
        assertTrue("the counter is on the picture", AppStart.top(deal.pageIndicator) > AppStart.top(deal.bannerSlider)
                && AppStart.top(deal.pageIndicator) + deal.pageIndicator.getHeight() <= AppStart.top(deal.bannerSlider) + deal.bannerSlider.getHeight());
        View[] page = {deal.buyVoucherButton, deal.descriptionText, deal.restaurantCoverImage, deal.restaurantNameText, deal.addressText, deal.relatedDealsContainer};
        for (int k = 1; k < page.length; k++)
            assertTrue("view " + k + " is shown after the one before", page[k].isShown() && AppStart.top(page[k - 1]) + page[k - 1].getHeight() <= AppStart.top(page[k]));
        assertEquals("Four courses for two", deal.descriptionText.getText().toString());
        assertEquals("10 Garden Road", deal.addressText.getText().toString());
        View card = deal.getView().findViewById(R.id.file);
        assertEquals("the snapshot card is not in the page", null, firstOf(deal.getView(), androidx.core.widget.NestedScrollView.class).findViewById(R.id.file));
        assertTrue("but laid out, to be drawn", card.getWidth() > 0 && card.getHeight() > 0);
    }

    /** On a phone: a finger scrolls the deal's page; its header, back arrow and share icon stay at the top, solid, with the deal's name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dealPageHeaderStaysOnScrolling() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCDealFragment deal = openFirstDeal(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save("deal-page-header-top", main.getWindow().getDecorView());
        swipeUp(deal.getView(), 900);
        save("deal-page-header-scrolled", main.getWindow().getDecorView());
        assertTrue("the page scrolled", deal.scrollView.getScrollY() > 0);
        assertEquals("Autumn menu", String.valueOf(deal.toolbar.getTitle()));
        AppStart.onScreen(firstOf(deal.toolbar, android.widget.ImageButton.class));
        AppStart.onScreen(deal.fullscreenIcon);
        assertEquals(AppStart.top(deal.scrollView), AppStart.top(AppStart.onScreen(deal.headerOverlay)));
        assertEquals(0xFF, android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) deal.headerOverlay.getBackground()).getColor()));
    }

    /** Walk-in deal without pre-payment: "Submit booking" books it with nothing to pay, no error, and shows the order. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void walkInDealWithoutPrePayBooksWithoutError() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject walkIn = addDeal(1, "Harvest walk-in lunch", 88, "walk_in");
        walkIn.addProperty("inventory", 5);
        walkIn.addProperty("enable_pre_pay", false);
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        AppStart.tap(openDeal(main, "Harvest walk-in lunch").actionButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the order screen opens 500 ms after the tap
        AppStart.runLooper(3000);
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        String submit = main.getString(R.string.submit_booking);
        for (int k = 0; k < 20 && !submit.contentEquals(order.retryText.getText()); k++) AppStart.runLooper(500); // the deal comes in late on a busy machine
        assertEquals(submit, order.retryText.getText().toString());
        AppStart.tap(order.retryText);
        for (int k = 0; k < 20 && !order.statusBanner.isShown(); k++) AppStart.runLooper(500); // the order comes back
        AppStart.runLooper(2000); // and what the app asks after it
        assertEquals("no error shown", null, ShadowToast.getTextOfLatestToast());
        assertEquals(order, AppStart.shownScreen(main));
        assertEquals("Successful", AppStart.onScreen(order.statusText).getText().toString());
        save("walk-in-booked", main.getWindow().getDecorView());
    }

    /** On the walk-in order screen the deal card's price line shows each text whole or leaves it out. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dealCardPriceLineShowsWholeWords() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        addDeal(1, "Harvest walk-in lunch", 88, "walk_in").addProperty("inventory", 5);
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        AppStart.tap(openDeal(main, "Harvest walk-in lunch").actionButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the order screen opens 500 ms after the tap
        AppStart.runLooper(3000);
        DCDealItemView card = ((DCOrderFragment) AppStart.shownScreen(main)).dealCard.itemView;
        for (int k = 0; k < 20 && !card.priceText.isShown(); k++) AppStart.runLooper(500); // the deal comes in late on a busy machine
        save("walk-in-deal-card", main.getWindow().getDecorView());
        ViewGroup line = (ViewGroup) card.priceText.getParent();
        for (int k = 0; k < line.getChildCount(); k++) {
            TextView text = (TextView) line.getChildAt(k);
            if (text.isShown()) assertTrue(text.getText() + " whole", text.getRight() <= line.getWidth()
                    && text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight() >= Math.ceil(text.getPaint().measureText(text.getText().toString())));
        }
    }

    /** An unpaid order's Cancel on my orders asks "Cancel this order?": the dialog's Cancel keeps the order on the server, its Yes cancels it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void orderCancelDialogCancelKeepsIt() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        checkout();
        MainActivity main = myOrders();
        DCOrdersFragment orders = (DCOrdersFragment) AppStart.shownScreen(main);
        JsonObject order = server.store.all("orders").get(0);
        for (String word : new String[] {"Cancel", "Yes"}) {
            AppStart.layOut(main.getWindow().getDecorView());
            AppStart.tap(firstOf(orders.recyclerView, DCOrderCardView.class).secondActionCard);
            AppStart.runLooper(500);
            SocialTest.answerDialog("order-cancel-dialog", List.of("Cancel this order?", "Yes", "Cancel"), word, 2000);
            assertEquals(word, word.equals("Cancel") ? "unpaid" : "cancelled", order.get("status").getAsString());
        }
    }

    /** A paid order on my orders offers its redeem code, Refund and Cancel; Refund asks first: the dialog's Cancel keeps it paid, its Yes refunds it, and the list reads it refunded. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void paidOrderRefundOnMyOrdersRefundsIt() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject voucher = paidVoucher();
        MainActivity main = myOrders();
        DCOrdersFragment orders = (DCOrdersFragment) AppStart.shownScreen(main);
        DCOrderCardView card = firstOf(orders.recyclerView, DCOrderCardView.class);
        assertEquals(List.of(false, true, true, true), List.of(card.firstActionCard.isShown(), card.secondActionCard.isShown(), card.thirdActionCard.isShown(), card.fourthActionCard.isShown()));
        save("orders-paid-actions", main.getWindow().getDecorView());
        for (String word : new String[] {"Cancel", "Yes"}) {
            AppStart.layOut(main.getWindow().getDecorView());
            AppStart.tap(AppStart.onScreen(firstOf(orders.recyclerView, DCOrderCardView.class).fourthActionCard));
            AppStart.runLooper(500);
            SocialTest.answerDialog("order-refund-dialog", List.of("Ask for a refund of this order?", "Yes", "Cancel"), word, 2000);
            assertEquals(word, word.equals("Cancel") ? "paid" : "refunded", voucher.get("payment_status").getAsString());
        }
        // The refunded order opens; back on the list its card reads Refunded and offers nothing more.
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        assertEquals("Refunded", order.statusText.getText().toString());
        save("order-refunded", main.getWindow().getDecorView());
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(1500);
        AppStart.layOut(main.getWindow().getDecorView());
        card = firstOf(orders.recyclerView, DCOrderCardView.class);
        assertEquals("Refunded", card.statusText.getText().toString());
        assertFalse(card.secondActionCard.isShown() || card.thirdActionCard.isShown() || card.fourthActionCard.isShown());
        save("orders-refunded", main.getWindow().getDecorView());
    }

    /** A paid order's page shows its two buttons with words, 48dp high (Cancel order, Payment methods); Cancel order asks "Cancel this order?". */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void paidOrderPageButtonsReadTheirActions() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        paidVoucher();
        MainActivity main = myOrders();
        DCOrdersFragment orders = (DCOrdersFragment) AppStart.shownScreen(main);
        AppStart.tap(firstOf(orders.recyclerView, DCOrderCardView.class).rootView, 60, 60);
        AppStart.runLooper(3000);
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        ((View) order.secondaryButton.getParent().getParent()).scrollTo(0, order.secondaryButton.getBottom());
        for (DCLottieButton button : List.of(order.primaryButton, order.secondaryButton)) {
            assertTrue(AppStart.onScreen(button).getHeight() >= 144);
        }
        assertEquals(List.of("Cancel order", "Payment methods"), List.of(order.primaryButton.titleText.getText().toString(), order.secondaryButton.titleText.getText().toString()));
        save("order-paid-buttons", main.getWindow().getDecorView());
        AppStart.tap(order.primaryButton);
        AppStart.runLooper(500);
        SocialTest.answerDialog("order-page-cancel-dialog", List.of("Cancel this order?", "Yes", "Cancel"), "Cancel", 1000);
    }

    /** On a paid order's page the phone icon of its restaurant puts the phone number on the clipboard and says it is copied. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void copyingAnOrdersRestaurantPhoneSaysItIsCopied() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        paidVoucher();
        MainActivity main = myOrders();
        DCOrdersFragment orders = (DCOrdersFragment) AppStart.shownScreen(main);
        AppStart.tap(firstOf(orders.recyclerView, DCOrderCardView.class).rootView, 60, 60);
        AppStart.runLooper(3000);
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        View phone = order.itemsRecyclerView.findViewById(R.id.layout_phone_icon);
        View page = (View) order.secondaryButton.getParent().getParent();
        page.scrollBy(0, AppStart.top(phone) - AppStart.top(page) - page.getHeight() / 2);
        AppStart.tap(phone);
        AppStart.runLooper(500);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.store.get("restaurants", 1).get("phone").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(AppStart.texts(AppState.coordinatorLayout).toString(), AppStart.texts(AppState.coordinatorLayout).contains("Phone number copied"));
    }

    /** Me → My orders, as a finger opens it, laid out. */
    private MainActivity myOrders() throws Exception {
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab pager scrolls to Me
        AppStart.tap(AppStart.shownScreen(main).getView().findViewById(R.id.rowOrders));
        AppStart.runLooper(3000);
        AppStart.layOut(main.getWindow().getDecorView());
        return main;
    }

    /**
     * The deals tab drawn (its footer row laid out) before its collections come, as a phone draws its first
     * frame before the network answers; once they come the tab shows them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dealsTabDrawnBeforeItsAnswerListsCollections() throws Exception {
        // The collections' answer, read first, is held back until the tab is drawn: a route of fewer path variables goes
        // before the server's own, and its wait lets go of the store's lock, so the other answers come meanwhile.
        String groups;
        try (java.io.InputStream in = new java.net.URL(server.url() + "api/v1/public/regions/shanghai/groups/android_deals?page=1&per_page=8").openStream()) {
            groups = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        boolean[] held = {true};
        server.on("GET", "public/regions/shanghai/groups/{keyword}", req -> {
            try {
                while (held[0]) server.store.wait();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return com.google.gson.JsonParser.parseString(groups);
        });
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        assertEquals("the tab drawn with its footer row only", 1, deals.recyclerView.getChildCount());
        synchronized (server.store) {
            held[0] = false;
            server.store.notifyAll();
        }
        AppStart.runLooper(2000);
        save("deals-tab-drawn-early", main.getWindow().getDecorView());
        List<String> shown = AppStart.texts(deals.recyclerView);
        assertTrue(deals.deals.size() + " collection(s) come; the tab reads: " + shown, shown.containsAll(List.of("Seasonal deals", "See all", "Autumn menu")));
        AppStart.onScreen(AppStart.withText(deals.recyclerView, "Autumn menu"));
    }

    /**
     * The deals tab with 17 collections (two pages of 8 and a last of one) is read to its end by
     * finger: every collection shows and the footer row goes; a pull to refresh then lists from the first one again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dealsTabReadToItsEndThenPulledListsFromTheFirst() throws Exception {
        for (int k = 2; k <= 17; k++) {
            JsonObject guide = server.store.get("guides", 2).deepCopy();
            guide.remove("id");
            guide.addProperty("name", "Deals " + k);
            server.store.add("guides", guide);
        }
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        DCDealsFragment deals = (DCDealsFragment) AppStart.shownScreen(main);
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (int k = 0; k < 60; k++) {
            for (int c = 0; c < AppStart.onScreen(deals.recyclerView).getChildCount(); c++) {
                TextView title = deals.recyclerView.getChildAt(c).findViewById(R.id.title_text);
                if (title != null) seen.add(title.getText().toString());
            }
            if (!deals.recyclerView.canScrollVertically(1) && !deals.hasMore) break;
            swipeUp(deals.recyclerView, 1000);
            AppStart.runLooper(300);
        }
        save("deals-tab-end", main.getWindow().getDecorView());
        assertEquals("read: " + seen, 17, seen.size());
        assertEquals("no footer row", 17, deals.recyclerView.getAdapter().getItemCount());
        View last = deals.recyclerView.getChildAt(deals.recyclerView.getChildCount() - 1);
        assertEquals("Deals 17", ((TextView) last.findViewById(R.id.title_text)).getText().toString());
        for (int k = 0; k < 60 && deals.recyclerView.canScrollVertically(-1); k++) swipeUp(deals.recyclerView, -1000);
        swipeUp(deals.recyclerView, -600);
        assertTrue("the pull is recognised", deals.swipeRefresh.isRefreshing());
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(deals.swipeRefresh)).onRefresh();
        AppStart.runLooper(2000);
        save("deals-tab-pulled", main.getWindow().getDecorView());
        assertEquals(8, deals.deals.size());
        assertEquals("Seasonal deals", ((TextView) AppStart.onScreen(deals.recyclerView.getChildAt(0)).findViewById(R.id.title_text)).getText().toString());
    }

    /**
     * With a voucher, at a restaurant other than the first: the order screen (the deal → Buy voucher) opens the
     * voucher picker on "Choose a voucher", which lists the member's voucher of this deal and not another deal's; the
     * picked voucher is named on the row and lowers the total by its price, and the order placed pays that and uses it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void orderWithAVoucherAtAnotherRestaurantPaysLessAndUsesIt() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject walkIn = addDeal(2, "Lune walk-in lunch", 77, "walk_in");
        walkIn.addProperty("inventory", 5);
        JsonObject lunch = paidVoucher(2, addBatch(walkIn, "Lune lunch voucher", 20).get("id").getAsInt());
        paidVoucher(2, addBatch(addDeal(2, "Lune tasting", 152, "book"), "Lune tasting voucher", 152).get("id").getAsInt());
        MainActivity main = AppStart.openTab(server, R.id.page_deals);
        DCDealFragment deal = openDeal(main, "Lune walk-in lunch");
        AppStart.tap(deal.actionButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the order screen opens 500 ms after the tap
        AppStart.runLooper(3000);
        DCOrderFragment order = (DCOrderFragment) AppStart.shownScreen(main);
        assertEquals("Choose a voucher", order.voucherText.getText().toString());
        AppStart.tap(order.voucherRow);
        AppStart.runLooper(3000);
        DCVoucherSelectRedeemFragment picker = (DCVoucherSelectRedeemFragment) AppStart.shownScreen(main);
        save("order-voucher-picker", main.getWindow().getDecorView());
        List<String> shown = AppStart.texts(picker.vouchersView);
        assertTrue("the picker reads: " + shown, shown.contains("Lune lunch voucher"));
        assertFalse("the picker reads: " + shown, shown.contains("Lune tasting voucher"));
        // A pick names the voucher on the order row and takes its price off the total; the order placed uses it.
        AppStart.tap(picker.vouchersView.voucherList.getChildAt(0));
        AppStart.tap(picker.vouchersView.confirmCard);
        AppStart.runLooper(3000);
        assertEquals("-CNY20.00", order.voucherText.getText().toString());
        assertTrue("the total reads " + order.totalText.getText(), order.totalText.getText().toString().startsWith("CNY57.00"));
        save("order-voucher-picked", main.getWindow().getDecorView());
        AppStart.tap(order.paymentMethodRow);
        AppStart.runLooper(2000);
        DCPaymentMethodsFragment methods = AppStart.find(main, DCPaymentMethodsFragment.class);
        AppStart.layOut(methods.recyclerView);
        AppStart.tap(methods.recyclerView.getChildAt(0));
        AppStart.runLooper(1000);
        AppStart.tap(order.retryText);
        AppStart.runLooper(3000);
        List<JsonObject> orders = server.store.where("orders", o -> o.get("member_id").getAsInt() == 1);
        JsonObject placed = orders.get(orders.size() - 1);
        assertEquals(57, server.store.payment(placed.get("payment_uuid").getAsString()).get("price").getAsDouble(), 0.001);
        assertTrue("the voucher is used", lunch.get("used").getAsBoolean());
    }

    /** A voucher batch of the deal, like the seeded one with its own title and price. */
    private JsonObject addBatch(JsonObject deal, String title, int price) {
        JsonObject batch = server.store.get("voucher_batches", 1).deepCopy();
        batch.remove("id");
        batch.addProperty("deal_id", deal.get("id").getAsInt());
        batch.addProperty("title", title);
        batch.addProperty("name", title);
        batch.addProperty("price", price);
        batch.addProperty("price_humanize", String.valueOf(price));
        server.store.add("voucher_batches", batch);
        return batch;
    }

    /** A code typed into the sheet and sent with the keyboard's Done (an editor action, no key event) adds its voucher. */
    @Test
    public void voucherCodeSentWithTheKeyboardsDoneAddsIt() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject gift = paidVoucher();
        gift.addProperty("member_id", 2);
        MainActivity main = AppStart.openTab(server, R.id.page_account);
        DCVouchersFragment vouchers = openVouchers(main);
        main.findViewById(R.id.viewVoucherButton).performClick();
        AppStart.runLooper(1000);
        DCRedeemVoucherSheetFragment sheet = AppStart.find(main, DCRedeemVoucherSheetFragment.class);
        sheet.voucherView.codeEditText.setText(gift.get("code").getAsString());
        sheet.voucherView.codeEditText.onCreateInputConnection(new android.view.inputmethod.EditorInfo())
                .performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppStart.runLooper(3000);
        assertEquals(1, gift.get("member_id").getAsInt());
        assertEquals(1, vouchers.availableVouchers.size());
    }
}
