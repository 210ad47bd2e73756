/*
 * Drives the app's reviews, feed, follows, saved lists, blocks and reports under Robolectric,
 * against an HTTP server started fresh for each test. Tests seed the server's store with members,
 * follows, lists or extra reviews, sign in where needed, start MainActivity, then walk to a screen
 * by clicks, taps or hand-built touch streams. After each step they advance the main looper,
 * because screens load over the network and some bind listeners after a delay. They then assert on
 * the screen's texts and on the store's rows the app wrote. Many steps also save the screen as a
 * picture through DealsTest.save.
 */
package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.feed.FeedReviewAdapter;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.home.DCAddToCollectionSheetFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.me.DCDraftsFragment;
import asia.diningcity.android.fragments.me.DCFollowersFragment;
import asia.diningcity.android.fragments.me.DCUserConnectionFragment;
import app.enums.FollowRelation;
import androidx.fragment.app.Fragment;
import java.util.List;
import asia.diningcity.android.fragments.me.DCMyCollectionFragment;
import asia.diningcity.android.fragments.me.DCMyReviewsFragment;
import asia.diningcity.android.fragments.shared.DCTagDishFragment;
import asia.diningcity.android.fragments.shared.DCTagPhotosFragment;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.fragments.feed.DCFeedsHomeFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.ui.review.report.DCReportProcessSheetFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Reviews, feed, follows, saved lists, reports and shares, as a signed-in member does them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest {

    /**
     * Replaced before each test and stopped after it; tests and helpers read and write its store
     * directly, so seeding must happen before the activity starts loading screens.
     */
    private StandInServer server;

    /**
     * A new server per test keeps rows written by one test, such as likes, follows or deleted
     * reviews, from reaching the next.
     */
    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    /**
     * JUnit runs this after every test, failed ones included, so the port and threads are released
     * each time.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Providers are installed before the activity is built, in the order shown here; setup()
     * drives create, start and resume, and the 2000 ms run lets the first screen finish loading.
     */
    private MainActivity start() throws Exception {
        AppStart.installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        return main;
    }

    /** A second member, who writes nothing yet, to like and comment on the seeded review. */
    private void addMember(int id, String email, String nickname) {
        // Callers sign in with the same email and with "Secret123", so the password here must
        // match theirs. Ids 2 and 3 are used because id 1 is the seeded member who wrote review 1.
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("email", email);
        m.addProperty("nickname", nickname);
        m.addProperty("password", "Secret123");
        m.addProperty("region_id", 1);
        m.addProperty("point", 0);
        // The explicit id is what later asserts match on, for example owner_id 2 on a comment or
        // member_id 2 on a block.
        server.store.add("members", m);
    }

    /** Runs the main looper with its clock moving on, so delayed work (listeners bound after 500 ms) runs too. */
    private static void pass(long millis) throws InterruptedException {
        // Each 50 ms slice advances the paused main looper's clock and also sleeps in real time,
        // so network threads progress alongside. For example, pass(1000) runs 20 slices. A millis
        // of zero or less runs none.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Fails the test with a ClassCastException if the id is not a TextView, or with a
     * NullPointerException if the view has no such id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The feed tab's page at the index (0 around you, 1 following), its list laid out. */
    private static DCFeedsFragment feedPage(MainActivity main, int index) throws Exception {
        // Selecting the bottom navigation item switches tabs just as a tap on it would, and the
        // 2000 ms run lets the feed home screen attach.
        main.bottomNavigationView.setSelectedItemId(R.id.page_feed);
        AppStart.runLooper(2000);
        DCFeedsHomeFragment home = (DCFeedsHomeFragment) AppStart.shownScreen(main);
        home.viewPager.setCurrentItem(index);
        AppStart.runLooper(1500);
        // Takes the page from the child fragment manager by the same index as the pager. This
        // relies on the pages having been added in pager order.
        DCFeedsFragment page = (DCFeedsFragment) home.getChildFragmentManager().getFragments().get(index);
        // Without a layout pass the recycler has no child views, and getChildAt(0) in callers
        // would return null.
        AppStart.layOut(page.recyclerView);
        return page;
    }

    /** The regional feed row of the seeded review, tapped: the detail screen opens. */
    /** The confirm dialog shown, saved as a picture: its words (title, confirm, cancel) read as given and a finger taps confirm. */
    private static void confirm(String picture, String... words) throws Exception {
        // The 500 ms run lets the dialog show. The words are compared in the order the dialog's
        // texts are read, and the 2000 ms after the tap lets the confirmed request reach the
        // server.
        AppStart.runLooper(500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        DealsTest.save(picture, dialog.getWindow().getDecorView());
        assertEquals(List.of(words), AppStart.texts(dialog.getWindow().getDecorView()));
        AppStart.tap(dialog.findViewById(R.id.positive_view));
        AppStart.runLooper(2000);
    }

    /**
     * Opens the first row of the regional page. With only the seeded review in the store, that row
     * is review 1.
     */
    private DCReviewDetailFragment openReviewFromFeed(MainActivity main) throws Exception {
        DCFeedsFragment feed = feedPage(main, 0);
        feed.recyclerView.getChildAt(0).findViewById(R.id.actionRow).performClick();
        AppStart.runLooper(2000);
        return (DCReviewDetailFragment) AppStart.shownScreen(main);
    }

    /** The regional feed shows the region's reviews; the following feed only those of followed members. */
    @Test
    public void feedShowsRegionalAndFollowedReviews() throws Exception {
        // Member 2 is the viewer; the one seeded review belongs to member 1, so the following page
        // has nothing to show.
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();

        DCFeedsFragment around = feedPage(main, 0);
        assertEquals(1, around.reviews.size());
        View row = around.recyclerView.getChildAt(0);
        // The row's addressText view holds the writer's name, so this checks that the row shows
        // who wrote the review.
        assertEquals("Mei", text(row, R.id.addressText));

        DCFeedsFragment following = feedPage(main, 1);
        assertTrue("Sam follows nobody yet", following.reviews.isEmpty());
        DealsTest.save("feed-following-empty", following.getView());
        // The empty view holds exactly one text, the following-page empty string, and nothing
        // more.
        assertEquals(List.of(main.getString(R.string.feeds_following_empty)), AppStart.texts(following.emptyView));
    }

    /** A review opened from the feed is liked and commented on; the server keeps both and the screen shows them. */
    @Test
    public void reviewIsLikedAndCommented() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCReviewDetailFragment detail = openReviewFromFeed(main);
        View screen = detail.getView();
        assertEquals("Fresh and light, friendly staff.", text(screen, R.id.draftReviewTextView));

        // A plain performClick, then a 1500 ms run for the like request and the refreshed count.
        screen.findViewById(R.id.likeImageView).performClick();
        AppStart.runLooper(1500);
        // liked_by is a JSON array holding the viewer's id, so a single like by member 2 prints as
        // "[2]". A second like by the same member would show as a different string.
        assertEquals("[2]", server.store.byId("reviews", 1).get("liked_by").toString());
        assertEquals("1", text(screen, R.id.totalLikesTextView));

        // The comment icon reveals the input; 500 ms lets it show before text is set.
        screen.findViewById(R.id.commentIconImageView).performClick();
        AppStart.runLooper(500);
        ((EditText) screen.findViewById(R.id.commentEditText)).setText("Which dumplings?");
        screen.findViewById(R.id.sendTextView).performClick();
        AppStart.runLooper(2000);
        // The comments table starts empty in this test, so index 0 is the comment just sent.
        JsonObject comment = server.store.all("comments").get(0);
        assertEquals("Which dumplings?", comment.get("content").getAsString());
        // The owner comes from the signed-in member, not from anything typed on the form.
        assertEquals(2, comment.get("owner_id").getAsInt());
        RecyclerView comments = screen.findViewById(R.id.commentsRecyclerView);
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    /** The restaurant's reviews list, opened from its page's review row, shows the server's reviews; a row opens its detail. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void restaurantReviewsListOpensDetail() throws Exception {
        // No sign-in here: openTab starts the app on the browse tab, and the reviews list is read
        // without a member.
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        AppStart.runLooper(2000);
        // pass() advances the clock past the delay after which list rows get their click
        // listeners; a tap before that would do nothing.
        pass(1000);
        // Taps the row at index 1 of the browse content list; later asserts expect the seeded
        // review on that restaurant's page.
        AppStart.tap(((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1));
        AppStart.runLooper(3000);
        // scrolledTo brings the tab recycler's footer into view so it can be pictured and tapped
        // like a finger would.
        View footer = BrowseTest.scrolledTo(((DCRestaurantFragment) AppStart.shownScreen(main)).tabRecycler.findViewById(R.id.footer_container));
        DealsTest.save("restaurant-review-row", main.getWindow().getDecorView());
        assertEquals(List.of(main.getString(R.string.see_all_reviews)), AppStart.texts(footer));
        AppStart.tap(footer);
        AppStart.runLooper(2000);
        DCMyReviewsFragment list = (DCMyReviewsFragment) AppStart.shownScreen(main);
        AppStart.layOut(list.recyclerView); // on a phone-sized screen the load-more row shows and asks for the first page
        AppStart.runLooper(2000);
        // The second layout shows the rows that arrived while the looper ran.
        AppStart.layOut(list.recyclerView);
        assertEquals("header and the one review", 2, list.recyclerView.getAdapter().getItemCount());
        assertTrue("the header shows the count", AppStart.texts(list.recyclerView.getChildAt(0)).contains("1 Review"));
        View row = list.recyclerView.getChildAt(1);
        assertEquals("Fresh and light, friendly staff.", text(row, R.id.text_review));
        // ratings 5 + 4 + 4 make 13, over 6 two stars
        ImageView second = row.findViewById(R.id.image_rating2), third = row.findViewById(R.id.image_rating3);
        // getCreatedFromResId tells which drawable resource the star image was set from.
        assertEquals(R.drawable._icon_light_star_fill, shadowOf(second.getDrawable()).getCreatedFromResId());
        // Checking star 2 filled and star 3 not puts the boundary where 13 / 6 ≈ 2.17 lands, so a
        // value rounded up to three stars would fail here.
        assertNotEquals(R.drawable._icon_light_star_fill, shadowOf(third.getDrawable()).getCreatedFromResId());

        // The review row opens the same detail screen the feed opens.
        row.performClick();
        AppStart.runLooper(2000);
        DCReviewDetailFragment detail = (DCReviewDetailFragment) AppStart.shownScreen(main);
        assertEquals("Fresh and light, friendly staff.", text(detail.getView(), R.id.draftReviewTextView));
    }

    /** The reviewer's public profile, opened from a review, is followed; their reviews then fill the following feed. */
    @Test
    public void reviewerIsFollowedFromProfile() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCReviewDetailFragment detail = openReviewFromFeed(main);
        // The writer's avatar on the detail screen leads to the writer's public profile.
        detail.getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        DCPublicUserProfileFragment profile = (DCPublicUserProfileFragment) AppStart.shownScreen(main);
        RecyclerView list = profile.getView().findViewById(R.id.dc_recycler_material);
        AppStart.layOut(list);
        // Child 0 of the profile list is the header carrying the name, follow button and follower
        // count.
        assertEquals("Mei", text(list.getChildAt(0), R.id.userName));

        list.getChildAt(0).findViewById(R.id.followButton).performClick();
        AppStart.runLooper(2000);
        // Exactly one follow row from member 2 to member 1. A second request creating a duplicate
        // row would make this 2.
        assertEquals(1, server.store.where("follows", f -> f.get("follower_id").getAsInt() == 2 && f.get("followee_id").getAsInt() == 1).size());
        // Laid out again so the header is rebound with the count after the follow.
        AppStart.layOut(list);
        // The writer had no followers before, so one follow makes the count read 1.
        assertEquals("1", text(list.getChildAt(0), R.id.followerCount));
    }

    /** Me → following lists the members Mei follows; the followers tab those who follow her. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void followingAndFollowersListed() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        addMember(3, "ana@example.com", "Ana");
        // Two follows: member 1 follows member 2, and member 3 follows member 1. Signed in as
        // member 1, the following page should list member 2 and the followers page member 3.
        for (int[] f : new int[][] {{1, 2}, {3, 1}}) {
            JsonObject follow = new JsonObject();
            follow.addProperty("follower_id", f[0]);
            follow.addProperty("followee_id", f[1]);
            server.store.add("follows", follow);
        }
        // Signs in as member 1, the seeded member who wrote review 1.
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Providers are installed here by hand because openMe builds the activity itself rather
        // than going through start().
        AppStart.installProviders();
        MainActivity main = MeTabTest.openMe();
        // rowFollowe on the me screen opens the connections screen with its two tabs.
        AppStart.shownScreen(main).getView().findViewById(R.id.rowFollowe).performClick();
        // pass() rather than runLooper, so that work the screen delays also runs.
        pass(1500);
        DCUserConnectionFragment connections = (DCUserConnectionFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        List<Fragment> pages = connections.getChildFragmentManager().getFragments();
        // Page 0 carries the following relation, so its list is of members that member 1 follows.
        assertEquals(FollowRelation.following, ((DCFollowersFragment) pages.get(0)).followType);
        assertTrue(AppStart.texts(pages.get(0).getView()).contains("Sam"));
        // A click on the second tab moves the pager to page 1, as the next assert checks.
        connections.tabLayout.getTabAt(1).performClick();
        pass(1000);
        assertEquals(1, connections.viewPager.getCurrentItem());
        assertTrue(AppStart.texts(pages.get(1).getView()).contains("Ana"));
        assertTrue(AppStart.texts(pages.get(1).getView()).contains("Followers 1"));
    }

    /** The member's own review, deleted from its detail's menu once the dialog's Delete confirms, leaves the server and the feed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ownReviewIsDeletedFromDetail() throws Exception {
        // Member 1 owns review 1, so the detail screen offers the owner's menu (ownMenuView)
        // rather than the report menu.
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = start();
        DCReviewDetailFragment detail = openReviewFromFeed(main);
        AppStart.tap(detail.menuIcon);
        // first_button on the owner's menu is delete; confirm() then checks the dialog's words and
        // taps its positive button.
        detail.ownMenuView.findViewById(R.id.first_button).performClick();
        confirm("review-delete-dialog", "Delete this review?", "Delete", "Cancel");
        // byId gives null once the row is gone from the store.
        assertEquals(null, server.store.byId("reviews", 1));
        // After the delete, the app leaves the detail screen and shows the feed home again.
        assertTrue(AppStart.shownScreen(main) instanceof DCFeedsHomeFragment);
        // feedPage reloads the regional page, which now has no reviews since the only seeded one
        // was deleted.
        assertTrue("the feed no longer lists it", feedPage(main, 0).reviews.isEmpty());
    }

    /** A member blocked from their public profile's menu, once the dialog's Block confirms, is kept by the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void memberIsBlockedFromProfile() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        openReviewFromFeed(main).getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        RecyclerView list = AppStart.shownScreen(main).getView().findViewById(R.id.dc_recycler_material);
        // Child 0 is the profile header; its more icon opens the adapter's menu.
        AppStart.tap(list.getChildAt(0).findViewById(R.id.moreIcon));
        ((asia.diningcity.android.adapters.ReviewListAdapter) list.getAdapter()).menuView.findViewById(R.id.full_second_button).performClick();
        confirm("profile-block-dialog", "Block this user?", "Block", "Cancel");
        JsonObject block = server.store.all("blocks").get(0);
        // The block targets a member, and target id 1 is the profile's owner, the review's writer.
        assertEquals("Member", block.get("target_type").getAsString());
        assertEquals(1, block.get("target_id").getAsInt());
    }

    /** The member's own review, opened for editing from the feed's menu, goes back to the server with new text and rating. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ownReviewIsEdited() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = start();
        DCFeedsFragment feed = feedPage(main, 0);
        // pass() lets the rows' delayed listeners bind before the badge is tapped.
        pass(1000);
        // On the member's own review, the row's badge icon opens the action menu with Delete and
        // Edit.
        AppStart.tap(feed.recyclerView.getChildAt(0).findViewById(R.id.badgeIcon));
        AppStart.runLooper(500);
        View menu = ((FeedReviewAdapter) feed.recyclerView.getAdapter()).actionMenuView;
        assertEquals(List.of("Delete", "Edit"), AppStart.texts(menu));
        // The menu's window, as the system lays it out, holds both rows a finger high with their words.
        for (int id : new int[] {R.id.first_button, R.id.second_button}) {
            ViewGroup row = menu.findViewById(id);
            View word = row.getChildAt(1);
            int[] at = new int[2];
            word.getLocationInWindow(at);
            // 144 px is a 48dp touch height at xxhdpi's 3x density; the word must also end inside
            // the popup window's root bounds on both axes.
            assertTrue("inside the menu: " + word, row.getHeight() >= 144 && at[0] + word.getWidth() <= menu.getRootView().getWidth()
                    && at[1] + word.getHeight() <= menu.getRootView().getHeight());
        }
        // A finger's tap on Edit, where it lies in the menu's window.
        View edit = menu.findViewById(R.id.second_button);
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up at the centre of Edit, 50 ms apart and in window coordinates, go to the
        // popup's root view, so the popup's own touch handling runs as it would for a finger.
        menu.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + edit.getWidth() / 2f, at[1] + edit.getHeight() / 2f, 0));
        menu.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + edit.getWidth() / 2f, at[1] + edit.getHeight() / 2f, 0));
        AppStart.runLooper(2000);
        View form = AppStart.shownScreen(main).getView();
        pass(1000);
        ((EditText) form.findViewById(R.id.review_text)).setText("Fresh and light, friendly staff. The har gow stood out.");
        // Tapping star 5 of service is stored as 10, as the assert on rating_service shows. Stars
        // map to twice their number on the server.
        form.findViewById(R.id.ratings_service5).performClick();
        form.findViewById(R.id.submit_button).performClick();
        AppStart.runLooper(3000);

        JsonObject review = server.store.byId("reviews", 1);
        assertEquals("Fresh and light, friendly staff. The har gow stood out.", review.get("review_text").getAsString());
        assertEquals(10, review.get("rating_service").getAsInt());
        // After a successful update the app returns to the feed home.
        assertTrue(AppStart.shownScreen(main) instanceof DCFeedsHomeFragment);
    }

    /** Writes small PNGs where the system picker would find them and answers the picker as the system does; returns the picker's request. */
    private static Intent pickPhotos(MainActivity main, String... names) throws Exception {
        // Takes the next activity started for a result; the assert fails the test if it is not the
        // system photo picker.
        Intent request = AppStart.nextStart(shadowOf(main)::getNextStartedActivityForResult).intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.getAction());
        Intent answer = new Intent();
        for (String name : names) {
            // Files go in the app's cache directory so the app can open them through the file URIs
            // handed back.
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // A 40 × 30 bitmap filled with one colour lets the tag screen's test match its centre
            // pixel to what was written here.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFFC0392B);
            try (OutputStream out = new FileOutputStream(picked)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The first picked file creates the ClipData and later ones are added as items, as the
            // multi-image picker returns several URIs.
            if (answer.getClipData() == null) answer.setClipData(ClipData.newRawUri(null, Uri.fromFile(picked)));
            else answer.getClipData().addItem(new ClipData.Item(Uri.fromFile(picked)));
        }
        // Delivers RESULT_OK with the answer to the activity as the system would, then runs the
        // looper so the app reacts.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
        AppStart.runLooper(1000);
        // The request is returned so callers can check its extras, such as the maximum count.
        return request;
    }

    /** Jade Garden's page, reached from the browse list, and its review form opened with the write button. */
    private static DCCreateReviewFragment openReviewForm(MainActivity main) throws Exception {
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        AppStart.runLooper(2000);
        // A full layout gives the browse list its rows before one is clicked.
        AppStart.layOut(main.getWindow().getDecorView());
        ((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(3000);
        ((DCRestaurantFragment) AppStart.shownScreen(main)).writeReviewButton.performClick();
        AppStart.runLooper(2000);
        // pass() lets the form's delayed listeners bind before callers tap its stars and cells.
        pass(1000);
        return (DCCreateReviewFragment) AppStart.shownScreen(main);
    }

    /** Taps the form's add-photo cell (the last one), which opens the photo browser and, through it, the system picker. */
    private static void addPhotos(DCCreateReviewFragment form) throws Exception {
        // The add-photo cell is always last, so with n photos the count is n + 1 and last is n.
        // For example, an empty form gives 0.
        int last = form.photoRecycler.getAdapter().getItemCount() - 1;
        form.photoRecycler.scrollToPosition(last);
        AppStart.layOut(form.photoRecycler);
        // findViewHolderForAdapterPosition returns null for positions not laid out, which is why
        // the scroll and layout come first.
        form.photoRecycler.findViewHolderForAdapterPosition(last).itemView.performClick();
        // pass() lets the photo browser open and launch the system picker, which pickPhotos then
        // answers.
        pass(1000);
    }

    /** Runs the app until the photos are uploaded and the member's review is stored (up to 20 s), then lets the reply show. */
    private void reviewStoredFor(int memberId) throws Exception {
        // Polls every 500 ms up to 40 times, 20 s in all, and stops as soon as a review by that
        // member is stored. Uploads can take longer than a single fixed wait.
        for (int t = 0; t < 40 && server.store.where("reviews", v -> v.get("member_id").getAsInt() == memberId).isEmpty(); t++) AppStart.runLooper(500);
        // Then waits a fixed 3000 ms plus pass(1000) so the result dialog and the page the app
        // returns to are shown.
        AppStart.runLooper(3000);
        pass(1000);
    }

    /** A new review written from the restaurant's page, with a picked photo tagged with a dish and uploaded, is stored with the photo. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newReviewWithPhotoIsUploaded() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCCreateReviewFragment form = openReviewForm(main);
        View screen = form.getView();
        // Cuisine star 4 is stored as 8 and service star 5 as 10, by the doubling seen in the
        // asserts below.
        screen.findViewById(R.id.ratings_cuisine4).performClick();
        screen.findViewById(R.id.ratings_service5).performClick();
        screen.findViewById(R.id.ratings_atmosphere3).performClick();
        ((EditText) screen.findViewById(R.id.review_text)).setText("Crisp roast goose and a calm room.");
        addPhotos(form);
        // One picked photo takes the app to the tag-photos screen for that photo.
        pickPhotos(main, "goose.png");

        DCTagPhotosFragment tag = (DCTagPhotosFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        // Two children are shown: the photo's thumbnail and the tile to add more.
        assertEquals("the photo's thumbnail and the add tile", 2, tag.thumbnailList.getChildCount());
        AppStart.onScreen(tag.thumbnailList.getChildAt(1));
        AppStart.onScreen(tag.backButton);
        // The saveLayout area holds exactly one text, the remove-photo string.
        assertEquals(List.of(main.getString(R.string.remove_photo)), AppStart.texts(AppStart.onScreen(tag.saveLayout)));
        // the picked photo (plain red) is drawn: Picasso reads the file and hands over its bitmap
        Bitmap drawn = ((android.graphics.drawable.BitmapDrawable) DealsTest.loaded(tag.photoView)).getBitmap();
        // The centre pixel equals the colour pickPhotos filled in, so the bitmap shown came from
        // the picked file.
        assertEquals(0xFFC0392B, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso's fade-in
        DealsTest.save("tag-photo", main.getWindow().getDecorView());
        // As the next lines show, a tap on tag.removeButton opens the dish list screen.
        AppStart.tap(tag.removeButton);
        AppStart.runLooper(2000);
        DCTagDishFragment dishes = (DCTagDishFragment) AppStart.shownScreen(main);
        AppStart.layOut(dishes.dishList);
        // Row 1 of the dish list is the dish picked below; row 0 holds something else.
        assertEquals("Roast goose", text(dishes.dishList.getChildAt(1), R.id.menu_title));
        dishes.dishList.getChildAt(1).performClick();
        AppStart.runLooper(1000);
        // Picking a dish returns to the tag screen, and its title field shows the dish's name.
        assertEquals("Roast goose", tag.menuTitleText.getText().toString());
        DealsTest.save("tag-photo-dish", main.getWindow().getDecorView());
        AppStart.onScreen(tag.clearTitleButton);
        // Clicking the review text opens the input, and its done control reads "Done" once words
        // are typed.
        tag.reviewText.performClick();
        tag.reviewInput.setText("The goose");
        assertEquals("Done", AppStart.onScreen(tag.doneText).getText().toString());
        AppStart.tap(tag.doneText);
        // actionButton closes the tag screen; the form is expected to be the shown screen again.
        tag.actionButton.performClick();
        AppStart.runLooper(1000);
        assertTrue(AppStart.shownScreen(main) == form);
        AppStart.onScreen(form.photoRecycler);
        DealsTest.loaded(form.photoRecycler.getChildAt(0).findViewById(R.id.iv_photo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DealsTest.save("review-form-photo", main.getWindow().getDecorView());
        assertEquals("the photo and the add cell", 2, form.photoRecycler.getChildCount());
        // Once the photo has been tagged, the photo cell's iv_review_icon is visible.
        assertEquals(View.VISIBLE, form.photoRecycler.getChildAt(0).findViewById(R.id.iv_review_icon).getVisibility());
        // pass() before submit so the form's delayed listeners are bound.
        pass(1000);
        form.submitButton.performClick();
        reviewStoredFor(2);

        JsonObject review = server.store.where("reviews", v -> v.get("member_id").getAsInt() == 2).get(0);
        assertEquals("Crisp roast goose and a calm room.", review.get("review_text").getAsString());
        assertEquals(8, review.get("rating_cuisine").getAsInt());
        // The photo carries the words typed on the tag screen and the picked dish's name.
        JsonObject photo = review.getAsJsonArray("photos").get(0).getAsJsonObject();
        assertEquals("The goose", photo.get("comment").getAsString());
        assertEquals("Roast goose", photo.get("menu_title").getAsString());
        // The uploaded file is found by the photo's id; a size above zero shows bytes reached the
        // server.
        JsonObject file = server.store.where("photo_files", f -> f.get("photo_id").getAsInt() == photo.get("id").getAsInt()).get(0);
        assertTrue("the uploaded bytes are kept", file.get("size").getAsInt() > 0);
        // After posting, the app returns to the restaurant's page.
        assertTrue(AppStart.shownScreen(main) instanceof DCRestaurantFragment);
        // the result dialog is the one still shown with a message; the home's ad pop-up may come up after it
        TextView result = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            // No shown dialog may offer continue-upload, since every photo was uploaded.
            assertFalse("the posted review asks nothing more", AppStart.texts(shown.getWindow().getDecorView()).contains(main.getString(R.string.caption_continue_upload)));
            // Keeps the last dialog that is still showing and has an alert message. If none
            // matches, result stays null and the final assert fails.
            if (shown.isShowing() && shown.findViewById(R.id.txtAlertMessage) != null) result = shown.findViewById(R.id.txtAlertMessage);
        }
        assertEquals("Your review is posted with 1 photo: 10 points added", result.getText().toString());
    }

    /** A review put aside as a draft shows on the restaurant's page and in the member's drafts, reopens whole from there, and is cleared once posted. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void draftIsSavedAndRestored() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCCreateReviewFragment form = openReviewForm(main);
        // Cuisine star 5 is stored as 10, which the draft keeps and the posted review carries.
        form.getView().findViewById(R.id.ratings_cuisine5).performClick();
        ((EditText) form.getView().findViewById(R.id.review_text)).setText("Dumplings worth the queue, tea refilled often.");
        addPhotos(form);
        pickPhotos(main, "dumplings.png");
        ((DCTagPhotosFragment) AppStart.shownScreen(main)).actionButton.performClick();
        AppStart.runLooper(1000);
        // nextButton sets the review aside as a draft and returns to the restaurant's page.
        form.nextButton.performClick();
        AppStart.runLooper(2000);
        DCRestaurantFragment detail = (DCRestaurantFragment) AppStart.shownScreen(main);
        assertEquals(View.VISIBLE, detail.draftReviewLayout.getVisibility());
        assertEquals("Dumplings worth the queue, tea refilled often.", detail.draftReviewText.getText().toString());

        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        // Me tab, then its reviews row, then the drafts entry: each step waits for its screen to
        // load.
        AppStart.shownScreen(main).getView().findViewById(R.id.rowReviews).performClick();
        AppStart.runLooper(2000);
        ((DCMyReviewsFragment) AppStart.shownScreen(main)).layoutDrafts.performClick();
        AppStart.runLooper(2000);
        // pass(600) runs 12 slices, 600 ms, past the delay after which the drafts rows bind their
        // listeners.
        pass(600);
        DCDraftsFragment drafts = (DCDraftsFragment) AppStart.shownScreen(main);
        AppStart.layOut(drafts.recyclerView);
        assertEquals("Dumplings worth the queue, tea refilled often.", text(drafts.recyclerView.getChildAt(0), R.id.tvReviewText));
        // tvEdit reopens the draft in the review form with its text, ratings and photo.
        drafts.recyclerView.getChildAt(0).findViewById(R.id.tvEdit).performClick();
        AppStart.runLooper(2000);
        pass(1000);
        DCCreateReviewFragment again = (DCCreateReviewFragment) AppStart.shownScreen(main);
        assertEquals("Dumplings worth the queue, tea refilled often.", again.reviewEditText.getText().toString());
        // getRatingCuisine returns an Integer, hence the boxed expected value.
        assertEquals(Integer.valueOf(10), again.reviewDraft.getRatingCuisine());
        AppStart.layOut(again.photoRecycler);
        assertEquals("the draft's photo and the add cell", 2, again.photoRecycler.getChildCount());

        // Service and atmosphere ratings are added now, so all three are set before submit.
        again.getView().findViewById(R.id.ratings_service4).performClick();
        again.getView().findViewById(R.id.ratings_atmosphere4).performClick();
        again.submitButton.performClick();
        reviewStoredFor(2);
        JsonObject review = server.store.where("reviews", v -> v.get("member_id").getAsInt() == 2).get(0);
        assertEquals(10, review.get("rating_cuisine").getAsInt());
        assertEquals(1, review.getAsJsonArray("photos").size());
        // Draft reviews are kept in preferences; posting must clear the one it came from.
        assertTrue("the posted review's draft is removed", PreferenceUtils.getDraftReviews(RuntimeEnvironment.getApplication()).isEmpty());
        // The restaurant fragment captured earlier hides its draft area once the draft is gone.
        assertEquals("the restaurant's page no longer offers the draft", View.GONE, detail.draftReviewLayout.getVisibility());
    }

    /** The photo limit: the picker asks for at most 10 photos, and with 10 on the form the add cell opens no picker. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void reviewTakesAtMostTenPhotos() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCCreateReviewFragment form = openReviewForm(main);
        addPhotos(form);
        String[] names = new String[10];
        // Ten names, p0.png to p9.png, one for each photo to pick.
        for (int k = 0; k < names.length; k++) names[k] = "p" + k + ".png";
        Intent request = pickPhotos(main, names);
        // The picker request must carry a maximum of 10; the default 0 returned for a missing
        // extra would fail.
        assertEquals(10, request.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0));
        ((DCTagPhotosFragment) AppStart.shownScreen(main)).actionButton.performClick();
        AppStart.runLooper(1000);
        // All ten picked photos reach the form.
        assertEquals(10, form.photos.size());

        // With 10 photos on the form, the add cell is tapped again.
        addPhotos(form);
        // Drains every activity started for a result until none is left; none may be the picker.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; )
            assertNotEquals(MediaStore.ACTION_PICK_IMAGES, started.intent.getAction());
        // The photo browser, given no room for more photos, closes and the form is shown again.
        assertTrue("the browser closes itself", AppStart.shownScreen(main) == form);
        assertEquals(10, form.photos.size());
    }

    /** Saves a restaurant to the member's list through the server route the save sheet calls. */
    private void saveRestaurant(String token, int restaurantId) throws Exception {
        // Posts straight to the server route, bypassing the UI, with the member's token in the
        // X-Authorization header.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "public/member_collections?item_type=Restaurant&item_id=" + restaurantId).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Authorization", token);
        // getInputStream sends the request and throws an IOException on an error status, which
        // fails the test. Closing the stream ends the exchange.
        c.getInputStream().close();
    }

    /** The member's saved lists, reached from the me tab, show the saved list; a new list is made there and shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void savedListsShownAndListCreated() throws Exception {
        // signIn returns the member, whose private token saveRestaurant needs.
        DCMemberModel mei = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Saving before start() means the lists screen loads with the restaurant already saved.
        saveRestaurant(mei.getPrivateToken(), 1);
        MainActivity main = start();
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        AppStart.shownScreen(main).getView().findViewById(R.id.rowSeeAllCollect).performClick();
        AppStart.runLooper(2000);
        RecyclerView lists = AppStart.shownScreen(main).getView().findViewById(R.id.collection_list_view);
        AppStart.layOut(lists);
        // Row 0 is the create row and row 1 the list the server made for the save, named "Saved"
        // and holding one place.
        assertEquals("Saved", text(lists.getChildAt(1), R.id.name_text));
        assertEquals("1 place", text(lists.getChildAt(1), R.id.count_text));
        assertEquals("Create a list", text(AppStart.onScreen(lists.getChildAt(0)), R.id.create_label));
        DealsTest.save("saved-lists", main.getWindow().getDecorView());

        // The create row opens the new-list form.
        lists.getChildAt(0).performClick();
        AppStart.runLooper(2000);
        View form = AppStart.shownScreen(main).getView();
        ((EditText) form.findViewById(R.id.nameInput)).setText("Date night");
        form.findViewById(R.id.submitButton).performClick();
        AppStart.runLooper(2000);
        // Exactly one list with that name for member 1; a double submit would make this 2.
        assertEquals(1, server.store.where("collections", c -> c.get("member_id").getAsInt() == 1 && "Date night".equals(c.get("name").getAsString())).size());
        AppStart.layOut(lists);
        // Three rows: the create row, Saved, and the new list at the end.
        assertEquals(3, lists.getChildCount());
        assertEquals("Date night", text(lists.getChildAt(2), R.id.name_text));
    }

    /** The save icon on a restaurant's page lists the member's lists; the list picked keeps the restaurant, and its page shows it; a finger's swipe and tap on the row's delete control removes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void restaurantSavedToChosenListAndShown() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // Two empty lists for member 1, in store order, which is the order the save sheet lists
        // them.
        for (String name : new String[] {"Saved", "Date night"}) {
            JsonObject list = new JsonObject();
            list.addProperty("member_id", 1);
            list.addProperty("name", name);
            list.add("items", new JsonArray());
            server.store.add("collections", list);
        }
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        AppStart.runLooper(2000);
        AppStart.layOut(main.getWindow().getDecorView());
        ((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(3000);
        ((DCRestaurantFragment) AppStart.shownScreen(main)).saveButton.performClick();
        AppStart.runLooper(2000);
        // The save sheet is found among the activity's fragments by its class.
        DCAddToCollectionSheetFragment sheet = AppStart.find(main, DCAddToCollectionSheetFragment.class);
        AppStart.layOut(sheet.getDialog().getWindow().getDecorView());
        AppStart.onScreen(sheet.recyclerView.getChildAt(1));
        // Row 1 is the second seeded list, still empty, so it reads zero restaurants.
        assertEquals("Date night", text(sheet.recyclerView.getChildAt(1), R.id.collection_name));
        assertEquals("0 restaurants", text(sheet.recyclerView.getChildAt(1), R.id.collection_rec_count));
        DealsTest.save("save-to-list-sheet", sheet.getDialog().getWindow().getDecorView());
        // Laid out again before the click so row 1 is bound and clickable.
        AppStart.layOut(sheet.recyclerView);
        sheet.recyclerView.getChildAt(1).performClick();
        AppStart.runLooper(2000);
        JsonObject dateNight = server.store.first("collections", c -> "Date night".equals(c.get("name").getAsString()));
        assertEquals(1, dateNight.getAsJsonArray("items").size());
        // Item id 1 is the restaurant whose page was opened.
        assertEquals(1, dateNight.getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsInt());
        JsonObject sakura = new JsonObject();
        sakura.addProperty("item_id", 3);
        sakura.addProperty("item_type", "Restaurant");
        // Gson's asList gives a view backed by the JSON array, so this puts restaurant 3 at the
        // front of the list's items. The test relies on this change reaching the list the server
        // serves.
        dateNight.getAsJsonArray("items").asList().add(0, sakura);

        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        AppStart.shownScreen(main).getView().findViewById(R.id.rowSeeAllCollect).performClick();
        AppStart.runLooper(2000);
        RecyclerView lists = AppStart.shownScreen(main).getView().findViewById(R.id.collection_list_view);
        // Row 2 is the list just filled: row 0 creates and row 1 is the first seeded list.
        AppStart.tap(lists.getChildAt(2));
        AppStart.runLooper(2000);
        DCMyCollectionFragment shown = (DCMyCollectionFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        DealsTest.save("saved-list-opened", main.getWindow().getDecorView());
        // Row 1 of the opened list shows restaurant 3, which was put at the front.
        assertTrue(AppStart.texts(shown.recyclerView.getChildAt(1)).contains("Sakura Table"));
        // A finger picks "Top rated" on the header's sort: Jade Garden (4.3) comes before Sakura Table (4.2).
        AppStart.tap(shown.recyclerView.getChildAt(0).findViewById(R.id.sort_label));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DealsTest.save("saved-list-sort-picker", picker);
        AppStart.tap(AppStart.withText(picker, "Top rated"));
        // Idles the clock 500 ms so the picker's delayed work runs before the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppStart.runLooper(2000);
        AppStart.layOut(main.getWindow().getDecorView());
        DealsTest.save("saved-list-sorted", main.getWindow().getDecorView());
        // The header's sort label now reads the choice.
        assertEquals("Top rated", text(shown.recyclerView.getChildAt(0), R.id.sort_label));
        View row = shown.recyclerView.getChildAt(1);
        assertTrue(AppStart.texts(row).toString(), AppStart.texts(AppStart.onScreen(row)).contains("Jade Garden"));
        View delete = row.findViewById(R.id.rl_delete_button);
        // Swiping left by the delete button's width uncovers the button behind the row's content.
        swipeLeft(row.findViewById(R.id.item_content), delete.getWidth());
        DealsTest.save("saved-list-row-swiped", main.getWindow().getDecorView());
        assertEquals(List.of(main.getString(R.string.delete)), AppStart.texts(delete));
        AppStart.tap(delete);
        AppStart.runLooper(2000);
        // Two items less the one deleted leaves one.
        assertEquals(1, server.store.first("collections", c -> "Date night".equals(c.get("name").getAsString())).getAsJsonArray("items").size());
        // The title bar's up arrow, set up half a second after the list opens, leads back to the member's lists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View up = null;
        // The up arrow is taken as the toolbar's ImageButton child, the last one if there are
        // several. If none exists, up stays null and the tap fails.
        for (int i = 0; i < shown.toolbar.getChildCount(); i++) {
            if (shown.toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = shown.toolbar.getChildAt(i);
        }
        AppStart.tap(up);
        AppStart.runLooper(1000);
        // Any screen other than the list counts as having left it.
        assertTrue(AppStart.shownScreen(main) != shown);
    }

    /** A finger's swipe to the left by the distance (px), from the middle of the view where it lies on the laid-out screen. */
    private static void swipeLeft(View view, int distance) {
        AppStart.onScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Starts at the view's centre in window coordinates, where a finger would land.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each a tenth further and 30 ms apart. For example, distance 300 gives x − 30,
        // x − 60, … x − 300, with the up at 330 ms on the last point.
        for (int k = 1; k <= 10; k++)
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 30 * k, MotionEvent.ACTION_MOVE, x - distance * k / 10f, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x - distance, y, 0));
        // 500 ms lets the swipe's settling animation finish before the caller checks the control.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A member blocked from the feed row's menu, once confirmed, is kept by the server and their reviews leave the feed. */
    @Test
    public void writerIsBlockedFromFeed() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCFeedsFragment feed = feedPage(main, 0);
        // On another member's review, the badge opens the report menu with Report and Block.
        feed.recyclerView.getChildAt(0).findViewById(R.id.badgeIcon).performClick();
        AppStart.runLooper(500);
        View menu = ((FeedReviewAdapter) feed.recyclerView.getAdapter()).reportMenuView;
        DealsTest.save("feed-other-review-menu", menu.getRootView());
        assertEquals(List.of("Report", "Block"), AppStart.texts(menu));
        // full_second_button is Block; the dialog's positive button then confirms it.
        menu.findViewById(R.id.full_second_button).performClick();
        AppStart.runLooper(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_view).performClick();
        AppStart.runLooper(2000);

        JsonObject block = server.store.all("blocks").get(0);
        // member_id is the blocker (member 2); target id 1 is the writer.
        assertEquals(2, block.get("member_id").getAsInt());
        assertEquals("Member", block.get("target_type").getAsString());
        assertEquals(1, block.get("target_id").getAsInt());
        // The page's reviews list drops the blocked writer's review without the page being
        // reopened.
        assertTrue("the blocked writer's review left the feed", feed.reviews.isEmpty());
    }

    /** The feed row's report sheet, opened on the seeded review, at its reason list (laid out). */
    private DCReportProcessSheetFragment reportSheet(MainActivity main) throws Exception {
        DCFeedsFragment feed = feedPage(main, 0);
        feed.recyclerView.getChildAt(0).findViewById(R.id.badgeIcon).performClick();
        AppStart.runLooper(500);
        ((FeedReviewAdapter) feed.recyclerView.getAdapter()).reportMenuView.findViewById(R.id.full_first_button).performClick();
        AppStart.runLooper(2000);
        // The report sheet is found among the activity's fragments by its class.
        DCReportProcessSheetFragment sheet = AppStart.find(main, DCReportProcessSheetFragment.class);
        // The reason list is laid out so callers can read and click its rows.
        AppStart.layOut(sheet.selectReasonFragment.reasonList);
        return sheet;
    }

    /** A review reported from the feed row's menu with a picked reason and words is kept by the server; the sheet shows the result. */
    @Test
    public void reviewIsReportedWithReason() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCReportProcessSheetFragment sheet = reportSheet(main);
        // Reason row 1 reads "Offensive or abusive" and is sent to the server as the type
        // "offensive".
        View reason = sheet.selectReasonFragment.reasonList.getChildAt(1);
        assertEquals("Offensive or abusive", text(reason, R.id.report_title_text));
        // Choosing a reason moves the sheet to the step where words are typed.
        reason.performClick();
        AppStart.runLooper(500);
        sheet.typeReasonFragment.reasonEditText.setText("Insults the staff by name.");
        sheet.typeReasonFragment.submitButton.performClick();
        AppStart.runLooper(2000);

        JsonObject report = server.store.all("complaints").get(0);
        assertEquals(2, report.get("member_id").getAsInt());
        // The report names the review by owner type and id, with the reporter as member_id.
        assertEquals("offensive", report.get("types").getAsString());
        assertEquals("Review", report.get("owner_type").getAsString());
        assertEquals(1, report.get("owner_id").getAsInt());
        assertEquals("Insults the staff by name.", report.get("content").getAsString());
        assertTrue("the result step is shown", sheet.resultFragment != null && sheet.resultFragment.isVisible());
        View result = sheet.resultFragment.getView();
        AppStart.layOut(result);
        assertTrue(AppStart.texts(result).toString(), AppStart.texts(result).contains("Thank you. Your report is sent and we will look into it."));
        // Both controls having width shows they were laid out visible, not just present.
        assertTrue(sheet.resultFragment.closeIcon.getWidth() > 0 && sheet.resultFragment.doneText.getWidth() > 0);
        sheet.resultFragment.doneText.performClick();
        AppStart.runLooper(500);
        // isAdded turns false once the done text closes the sheet.
        assertFalse("OK closes the sheet", sheet.isAdded());
    }

    /** The report sheet's rules: submit stays off until words are typed; a report the server refuses (its review gone) shows the server's message and gives submit back. */
    @Test
    public void reportNeedsWordsAndShowsRefusal() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCReportProcessSheetFragment sheet = reportSheet(main);
        // Any reason leads to the typing step; row 0 is used here.
        sheet.selectReasonFragment.reasonList.getChildAt(0).performClick();
        AppStart.runLooper(500);
        TextView submit = sheet.typeReasonFragment.submitButton;
        // Submit starts disabled with the text box empty and turns on as soon as words are set.
        assertFalse("no words, no submit", submit.isEnabled());
        sheet.typeReasonFragment.reasonEditText.setText("Advertises another shop.");
        assertTrue(submit.isEnabled());

        // With review 1 gone from the store, the server refuses the report.
        server.store.remove("reviews", server.store.byId("reviews", 1));
        submit.performClick();
        AppStart.runLooper(2000);
        // The toast carries the server's refusal message as it was sent.
        assertEquals("No such review: 1", ShadowToast.getTextOfLatestToast());
        // After the refusal, submit is enabled again, nothing is stored, and the sheet stays on
        // the typing step.
        assertTrue(submit.isEnabled());
        assertTrue(server.store.all("complaints").isEmpty());
        assertTrue(sheet.typeReasonFragment.isVisible());
    }

    /** With fewer than 15 characters typed the form's count hint says what is needed, in words that read; at 15 it goes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void reviewHintSaysWhatIsNeeded() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCCreateReviewFragment form = openReviewForm(main);
        AppStart.layOut(main.getWindow().getDecorView());
        View scroll = form.charCountText;
        while (!(scroll instanceof androidx.core.widget.NestedScrollView)) scroll = (View) scroll.getParent();
        scroll.scrollTo(0, form.charCountText.getTop() - 600); // the member scrolls down to the text box
        AppStart.tap(form.reviewEditText);
        // "Good food" is 9 characters, under the 15 needed, so the hint shows.
        form.reviewEditText.setText("Good food");
        TextView hint = AppStart.onScreen(form.charCountText);
        assertEquals("At least 15 characters", hint.getText().toString());
        Bitmap picture = DealsTest.save("review-hint", main.getWindow().getDecorView());
        // 4.5 is the WCAG minimum contrast ratio for normal-size text.
        assertTrue("the hint reads", BookingTest.textContrast(picture, hint) >= 4.5);
        // "Good food, calm room." is 21 characters, at least 15, so the hint goes.
        form.reviewEditText.setText("Good food, calm room.");
        // INVISIBLE, not GONE: the hint keeps its space and the layout does not jump.
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    /** My lists → a list's "…" → the popup's Delete, each by a finger; "Delete this list?" → Cancel keeps the list on the server, Delete removes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void listDeletedFromItsMenuOnlyByDelete() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        // One list for member 1, named so each round can find its row and its store entry.
        JsonObject list = new JsonObject();
        list.addProperty("member_id", 1);
        list.addProperty("name", "Date night");
        list.add("items", new JsonArray());
        server.store.add("collections", list);
        MainActivity main = start();
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls to the tab
        AppStart.tap(AppStart.shownScreen(main).getView().findViewById(R.id.rowSeeAllCollect));
        AppStart.runLooper(2000);
        asia.diningcity.android.fragments.me.DCMyCollectionsFragment mine = (asia.diningcity.android.fragments.me.DCMyCollectionsFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        DealsTest.save("my-lists", main.getWindow().getDecorView());
        // The "Create a list" row shows no "..." (it has no menu).
        assertFalse(mine.recyclerView.getChildAt(0).findViewById(R.id.icon_image).isShown());
        // Cancel must run first: Delete removes the list, and the next round would then find no
        // row.
        for (String word : new String[] {"Cancel", "Delete"}) {
            AppStart.layOut(main.getWindow().getDecorView());
            View row = mine.recyclerView.getChildAt(1);
            assertEquals("Date night", text(row, R.id.name_text));
            // The row reads across: the picture, the name whole beside it, the "..." a 48dp target at the row's end.
            View more = AppStart.onScreen(row.findViewById(R.id.icon_image));
            TextView name = row.findViewById(R.id.name_text);
            int[] picAt = new int[2], nameAt = new int[2], moreAt = new int[2];
            row.findViewById(R.id.banner_image).getLocationOnScreen(picAt);
            name.getLocationOnScreen(nameAt);
            more.getLocationOnScreen(moreAt);
            // At xxhdpi's 3x density, 144 px is 48dp, 1080 px is the 360dp width and 540 px its
            // middle, so the "..." sits in the right half and ends on screen.
            assertTrue("the \"...\" a 48dp target at the row's end", more.getWidth() >= 144 && more.getHeight() >= 144 && moreAt[0] + more.getWidth() <= 1080 && moreAt[0] >= 540);
            // The name starts at least 192 px (64dp) right of the picture's left edge, ends before
            // the "...", starts above the picture's bottom, fits its measured width and takes one
            // line.
            assertTrue("the name whole beside the picture", nameAt[0] >= picAt[0] + 192 && nameAt[0] + name.getWidth() <= moreAt[0] && nameAt[1] < picAt[1] + 192
                    && name.getWidth() >= Math.ceil(name.getPaint().measureText("Date night")) && name.getLineCount() == 1);
            AppStart.tap(more);
            // The adapter keeps its popup in a field, which the test reads to check showing and
            // size.
            android.widget.PopupWindow popup = mine.adapter.popup;
            assertTrue(popup.isShowing());
            // The popup's window, laid out at the size the code gives it and drawn where it lies on the list: its one row, Delete, fills it on the screen.
            View window = popup.getContentView().getRootView();
            android.view.WindowManager.LayoutParams at = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
            // The popup's window offset plus its size must stay within the 1080 × 1920 px screen
            // (360 × 640 dp at 3x).
            assertTrue(at.x >= 0 && at.y >= 0 && at.x + popup.getWidth() <= 1080 && at.y + popup.getHeight() <= 1920);
            Bitmap picture = DealsTest.save("list-menu", main.getWindow().getDecorView());
            // The popup's window is measured and laid out at exactly the width and height the code
            // gives it, then drawn into the saved screen picture offset to where it lies.
            window.measure(View.MeasureSpec.makeMeasureSpec(popup.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(popup.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(0, 0, popup.getWidth(), popup.getHeight());
            android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
            canvas.translate(at.x, at.y);
            window.draw(canvas);
            // Writes the composed picture, screen plus popup, to target/screens/list-menu.png.
            try (OutputStream out = new FileOutputStream("target/screens/list-menu.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // container_3 is the popup's Delete row; it must be 48dp high and lie within the
            // popup.
            View delete = window.findViewById(R.id.container_3);
            assertEquals(List.of("Delete"), AppStart.texts(delete));
            assertTrue(delete.getHeight() >= 144 && delete.getBottom() <= popup.getHeight() && delete.getRight() <= popup.getWidth());
            AppStart.tap(delete);
            AppStart.runLooper(500);
            // Tapping Delete closes the popup before the confirm dialog shows.
            assertFalse(popup.isShowing());
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            DealsTest.save("list-delete-dialog", dialog);
            assertEquals(List.of("Delete this list?", "Delete", "Cancel"), AppStart.texts(dialog));
            AppStart.tap(AppStart.withText(dialog, word));
            AppStart.runLooper(2000);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The word is the failure message. A count of 1 is expected after Cancel and 0 after
            // Delete.
            assertEquals(word, "Cancel".equals(word) ? 1 : 0, server.store.where("collections", c -> "Date night".equals(c.get("name").getAsString())).size());
        }
        // After the loop, the list of lists no longer shows the deleted name anywhere.
        AppStart.layOut(mine.recyclerView);
        assertFalse(AppStart.texts(mine.recyclerView).contains("Date night"));
    }

    /** My own review in the restaurant's all-reviews list, menu, Delete: the dialog's Cancel keeps it on the server, its Confirm deletes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ownReviewDeleteInListCancelKeepsIt() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        DCBrowseListFragment browse = (DCBrowseListFragment) AppStart.shownScreen(main);
        AppStart.runLooper(2000);
        pass(1000);
        AppStart.tap(((ContentView) browse.listView.findViewById(R.id.viewDataContent)).recyclerView.getChildAt(1));
        AppStart.runLooper(3000);
        AppStart.tap(BrowseTest.scrolledTo(((DCRestaurantFragment) AppStart.shownScreen(main)).tabRecycler.findViewById(R.id.footer_container)));
        AppStart.runLooper(2000);
        DCMyReviewsFragment list = (DCMyReviewsFragment) AppStart.shownScreen(main);
        AppStart.layOut(list.recyclerView);
        AppStart.runLooper(2000);
        asia.diningcity.android.adapters.ReviewsAdapter2 adapter = (asia.diningcity.android.adapters.ReviewsAdapter2) list.recyclerView.getAdapter();
        for (String word : new String[] {"Cancel", "Confirm"}) {
            // the menu button keeps a mark from its last opening, so the member's first tap after a dialog may only clear it; they tap again
            for (int k = 0; k < 2 && !adapter.popupWindow.isShowing(); k++) {
                AppStart.layOut(main.getWindow().getDecorView());
                AppStart.tap(list.recyclerView.getChildAt(1).findViewById(R.id.button_menu));
                AppStart.runLooper(500);
            }
            // first_button on the popup is delete, which opens the confirm dialog.
            AppStart.tap(adapter.popupView.findViewById(R.id.first_button));
            AppStart.runLooper(500);
            answerDialog("review-list-delete-dialog", List.of("Remove this review?", "Confirm", "Cancel"), word, 2000);
            // Review 1 remains only when the word tapped was Cancel.
            assertEquals(word, word.equals("Cancel"), server.store.byId("reviews", 1) != null);
        }
    }

    /** The tag-photos screen's back asks first: its Cancel keeps the member on the screen, its Confirm leaves it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void tagPhotosBackCancelStays() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = AppStart.openTab(server, R.id.page_browse);
        addPhotos(openReviewForm(main));
        pickPhotos(main, "goose.png");
        DCTagPhotosFragment tag = (DCTagPhotosFragment) AppStart.shownScreen(main);
        // Cancel comes first so the screen is still there for the Confirm round.
        for (String word : new String[] {"Cancel", "Confirm"}) {
            AppStart.layOut(main.getWindow().getDecorView());
            AppStart.tap(tag.backButton);
            AppStart.runLooper(500);
            answerDialog("tag-photos-back-dialog", List.of("Tag these photos to this restaurant?", "Confirm", "Cancel"), word, 1000);
            // The tag screen stays shown only after Cancel; Confirm leaves it.
            assertEquals(word, word.equals("Cancel"), AppStart.shownScreen(main) == tag);
        }
    }

    /** My own review on my public profile, its tooltip's Delete: the dialog's Cancel keeps it on the server, its Ok deletes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ownReviewDeleteOnProfileCancelKeepsIt() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = start();
        // On the member's own review the avatar opens her own public profile, with row 1 her
        // review and row 0 the header.
        openReviewFromFeed(main).getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        RecyclerView list = AppStart.shownScreen(main).getView().findViewById(R.id.dc_recycler_material);
        asia.diningcity.android.adapters.ReviewListAdapter adapter = (asia.diningcity.android.adapters.ReviewListAdapter) list.getAdapter();
        for (String word : new String[] {"Cancel", "Ok"}) {
            // the more icon keeps a mark from its last opening, so the member's first tap after a dialog may only clear it; they tap again
            for (int k = 0; k < 2 && !adapter.tooltip.isShowing(); k++) {
                AppStart.layOut(main.getWindow().getDecorView());
                AppStart.tap(list.getChildAt(1).findViewById(R.id.moreIcon));
                AppStart.runLooper(500);
            }
            AppStart.tap(adapter.tooltipView.findViewById(R.id.first_button));
            AppStart.runLooper(500);
            answerDialog("profile-review-delete-dialog", List.of("Delete review", "Ok", "Cancel"), word, 2000);
            // Review 1 remains only after Cancel; Ok deletes it.
            assertEquals(word, word.equals("Cancel"), server.store.byId("reviews", 1) != null);
        }
    }

    /** Another member's review on their profile, its menu's second item asks first: the dialog's Cancel only closes, its Ok goes on to block. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void othersReviewMenuCancelOnlyCloses() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        openReviewFromFeed(main).getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        RecyclerView list = AppStart.shownScreen(main).getView().findViewById(R.id.dc_recycler_material);
        asia.diningcity.android.adapters.ReviewListAdapter adapter = (asia.diningcity.android.adapters.ReviewListAdapter) list.getAdapter();
        for (String word : new String[] {"Cancel", "Ok"}) {
            // the more icon keeps a mark from its last opening, so the member's first tap after a dialog may only clear it; they tap again
            for (int k = 0; k < 2 && !adapter.menu.isShowing(); k++) {
                AppStart.layOut(main.getWindow().getDecorView());
                AppStart.tap(list.getChildAt(1).findViewById(R.id.moreIcon));
                AppStart.runLooper(500);
            }
            // On another member's review, full_second_button opens a confirm dialog first.
            AppStart.tap(adapter.menuView.findViewById(R.id.full_second_button));
            AppStart.runLooper(500);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            DealsTest.save("profile-review-menu-dialog", dialog.getWindow().getDecorView());
            assertEquals(List.of("Block the writer of this review?", "Ok", "Cancel"), AppStart.texts(dialog.getWindow().getDecorView()));
            AppStart.tap(AppStart.withText(dialog.getWindow().getDecorView(), word));
            AppStart.runLooper(1000);
            assertFalse(dialog.isShowing());
            // After Cancel no new dialog appears, so the latest is still the closed one. After Ok
            // a new dialog opens on top.
            assertEquals(word, word.equals("Cancel"), ShadowDialog.getLatestDialog() == dialog);
        }
        // The dialog Ok opened is the block confirmation.
        assertEquals(List.of("Block this user?", "Block", "Cancel"), AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /** The latest dialog, drawn and saved as {@code picture}, reads {@code texts}; a touch on {@code word} closes it. */
    static void answerDialog(String picture, List<String> texts, String word, long wait) throws Exception {
        // Reads the latest dialog, so callers must wait for it to show before calling.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        DealsTest.save(picture, window);
        assertEquals(texts, AppStart.texts(window));
        AppStart.tap(AppStart.withText(window, word));
        AppStart.runLooper(wait);
        // The dialog must close whichever word was tapped.
        assertFalse(dialog.isShowing());
    }

    /** My own review on my profile, its tooltip's Delete, the dialog's Ok: the review leaves the list and the count drops. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ownReviewDeletedOnProfileLeavesList() throws Exception {
        // The deep copy keeps review 1 untouched while the second review takes id 2 and its own
        // text.
        JsonObject second = server.store.get("reviews", 1).deepCopy();
        second.addProperty("id", 2);
        second.addProperty("review_text", "Crisp roast goose, worth the wait.");
        server.store.add("reviews", second);
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = start();
        openReviewFromFeed(main).getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        RecyclerView list = AppStart.shownScreen(main).getView().findViewById(R.id.dc_recycler_material);
        asia.diningcity.android.adapters.ReviewListAdapter adapter = (asia.diningcity.android.adapters.ReviewListAdapter) list.getAdapter();
        AppStart.layOut(main.getWindow().getDecorView());
        DealsTest.save("profile-two-reviews", main.getWindow().getDecorView());
        assertTrue(AppStart.texts(list).contains("2 Reviews"));
        // Row 1 shows the adapter's first review, because row 0 is the header; that review's id is
        // the one expected to be deleted.
        int gone = adapter.reviews.get(0).getId();
        AppStart.tap(list.getChildAt(1).findViewById(R.id.moreIcon));
        AppStart.runLooper(500);
        AppStart.tap(adapter.tooltipView.findViewById(R.id.first_button));
        AppStart.runLooper(500);
        answerDialog("profile-review-deleted-dialog", List.of("Delete review", "Ok", "Cancel"), "Ok", 2000);
        DealsTest.save("profile-review-deleted", main.getWindow().getDecorView());
        assertEquals(null, server.store.byId("reviews", gone));
        // One review is left, and it is not the deleted one.
        assertEquals(1, adapter.reviews.size());
        assertNotEquals(gone, (int) adapter.reviews.get(0).getId());
        assertTrue(AppStart.texts(list).contains("1 Review"));
    }

    /** Feed → a reviewer's avatar → her profile with 19 reviews (8 a page): a finger's scroll reads the later pages, each review once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void profileReadsLaterPagesOfReviews() throws Exception {
        // Copies review 1 as ids 2 to 19, 19 reviews in all. Day of month is 20 − k, so k = 2 gets
        // day 18 and k = 19 gets day 1: higher ids are older.
        for (int k = 2; k <= 19; k++) {
            JsonObject more = server.store.get("reviews", 1).deepCopy();
            more.addProperty("id", k);
            more.addProperty("review_text", "Visit " + k);
            more.addProperty("created_at", String.format("2026-01-%02dT12:00:00+08:00", 20 - k));
            server.store.add("reviews", more);
        }
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCFeedsFragment feed = feedPage(main, 0);
        View window = main.getWindow().getDecorView();
        AppStart.layOut(window);
        // photoImage on the first feed row opens the writer's profile.
        AppStart.tap(feed.recyclerView.getChildAt(0).findViewById(R.id.photoImage));
        AppStart.runLooper(2000);
        RecyclerView list = AppStart.shownScreen(main).getView().findViewById(R.id.dc_recycler_material);
        java.util.Set<String> seen = new java.util.HashSet<>();
        // At most 25 drags, and fewer if the list cannot scroll further down.
        for (int drag = 0; drag < 25 && list.canScrollVertically(1); drag++) {
            AppStart.layOut(window);
            long now = android.os.SystemClock.uptimeMillis();
            // Each drag presses at (540, 1600), moves up in 50 px steps to 400 (24 moves, at times
            // 50 to 1200 ms), and lifts at 3000 ms: a slow 1200 px drag with no fling.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 1600, 0));
            for (int y = 1550; y >= 400; y -= 50) window.dispatchTouchEvent(MotionEvent.obtain(now, now + 1600 - y, MotionEvent.ACTION_MOVE, 540, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 540, 400, 0));
            AppStart.runLooper(1000);
            AppStart.layOut(window);
            // Records each review text visible after the drag, so every page must reach the
            // screen.
            for (int k = 0; k < list.getChildCount(); k++) {
                TextView text = list.getChildAt(k).findViewById(R.id.reviewText);
                if (text != null && text.isShown()) seen.add(text.getText().toString());
            }
        }
        DealsTest.save("profile-reviews-end", window);
        asia.diningcity.android.adapters.ReviewListAdapter adapter = (asia.diningcity.android.adapters.ReviewListAdapter) list.getAdapter();
        // All 19 reviews are loaded, and no id appears twice, so no page was read twice.
        assertEquals(19, adapter.reviews.size());
        assertEquals(19, adapter.reviews.stream().map(r -> r.getId()).distinct().count());
        // Reviews 9 to 19 are 11 texts, more than one page of 8, so they must be seen as pages
        // load.
        for (int k = 9; k <= 19; k++) assertTrue("Visit " + k + " in " + seen, seen.contains("Visit " + k));
    }

    /** A comment written ten minutes ago reads "Just posted" under the review, not its full date. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void recentCommentReadsJustPosted() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        JsonObject comment = new JsonObject();
        comment.addProperty("review_id", 1);
        comment.addProperty("owner_id", 2);
        comment.addProperty("content", "Which dumplings?");
        comment.addProperty("owner_type", "member");
        // created_at is ten minutes before now, with milliseconds and a numeric zone offset, the
        // pattern the app parses.
        comment.addProperty("created_at", java.time.OffsetDateTime.now().minusMinutes(10).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
        server.store.add("comments", comment);
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCFeedsFragment feed = feedPage(main, 0);
        AppStart.layOut(main.getWindow().getDecorView());
        AppStart.tap(feed.recyclerView.getChildAt(0).findViewById(R.id.actionRow));
        AppStart.runLooper(2000);
        DCReviewDetailFragment detail = (DCReviewDetailFragment) AppStart.shownScreen(main);
        RecyclerView comments = detail.getView().findViewById(R.id.commentsRecyclerView);
        AppStart.layOut(main.getWindow().getDecorView());
        View row = comments.getChildAt(0);
        assertEquals("Which dumplings?", text(row, R.id.comment_text));
        // The screen scrolls as a user's finger does until the comment's time shows.
        TextView time = row.findViewById(R.id.comment_time_text);
        // With immediate set to true, the scrolling parents move at once so the time text lies on
        // screen.
        time.requestRectangleOnScreen(new android.graphics.Rect(0, 0, time.getWidth(), time.getHeight()), true);
        AppStart.onScreen(time);
        DealsTest.save("comment-just-posted", main.getWindow().getDecorView());
        // The time reads the app's just-posted string, not a formatted date.
        assertEquals(main.getString(R.string.review_just_post), time.getText().toString());
    }

    /** A saved list holding a deal shows the deal's row with its name and its first location's name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void savedListShowsItsDealWithLocation() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        JsonObject deal = new JsonObject();
        // The one list holds a single item, the deal with id 1.
        deal.addProperty("item_id", 1);
        deal.addProperty("item_type", "Deal");
        JsonObject list = new JsonObject();
        list.addProperty("member_id", 1);
        list.addProperty("name", "Deals to try");
        list.add("items", new JsonArray());
        list.getAsJsonArray("items").add(deal);
        server.store.add("collections", list);
        MainActivity main = start();
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        AppStart.shownScreen(main).getView().findViewById(R.id.rowSeeAllCollect).performClick();
        AppStart.runLooper(2000);
        RecyclerView lists = AppStart.shownScreen(main).getView().findViewById(R.id.collection_list_view);
        AppStart.layOut(lists);
        // Row 1 is the seeded list; row 0 is the create row.
        AppStart.tap(lists.getChildAt(1));
        AppStart.runLooper(2000);
        DCMyCollectionFragment shown = (DCMyCollectionFragment) AppStart.shownScreen(main);
        AppStart.layOut(main.getWindow().getDecorView());
        DealsTest.save("saved-list-deal", main.getWindow().getDecorView());
        View row = shown.recyclerView.getChildAt(1);
        TextView location = AppStart.onScreen((TextView) row.findViewById(R.id.deal_location));
        // startsWith, because the location text may carry more after the location's name.
        assertTrue(location.getText().toString(), location.getText().toString().startsWith("Jing'an"));
        assertTrue(AppStart.texts(row).toString(), AppStart.texts(row).contains("Autumn menu"));
    }

    /** Another member's review on their profile, its menu closed by a tap outside it, opens again at one tap on the more icon. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void othersReviewMenuOpensAgainAfterTapOutside() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        openReviewFromFeed(main).getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        RecyclerView list = AppStart.shownScreen(main).getView().findViewById(R.id.dc_recycler_material);
        asia.diningcity.android.adapters.ReviewListAdapter adapter = (asia.diningcity.android.adapters.ReviewListAdapter) list.getAdapter();
        AppStart.layOut(main.getWindow().getDecorView());
        AppStart.tap(list.getChildAt(1).findViewById(R.id.moreIcon));
        AppStart.runLooper(500);
        // Row 1's more icon opens the adapter's menu popup.
        assertTrue(adapter.menu.isShowing());
        // A finger's touch outside the menu, as the system hands it to the menu's window, closes it.
        long now = android.os.SystemClock.uptimeMillis();
        // ACTION_OUTSIDE at (−10, −10) on the menu's root is what the system hands a popup's
        // window for a touch outside it.
        adapter.menuView.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        AppStart.runLooper(500);
        assertFalse(adapter.menu.isShowing());
        AppStart.layOut(main.getWindow().getDecorView());
        AppStart.tap(list.getChildAt(1).findViewById(R.id.moreIcon));
        AppStart.runLooper(500);
        // The next single tap must show the menu again.
        assertTrue("one tap opens the menu again", adapter.menu.isShowing());
    }

    /** A member is blocked from their public profile after a system dialog paused the app over it and it resumed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void memberIsBlockedFromProfileAfterPause() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        AppStart.installProviders();
        // The controller is kept so the test can drive pause and resume itself.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.runLooper(2000);
        MainActivity main = controller.get();
        openReviewFromFeed(main).getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        // A pause and resume, as when a system dialog covers the app, with the profile still
        // shown.
        controller.pause().resume();
        AppStart.runLooper(1000);
        RecyclerView list = AppStart.shownScreen(main).getView().findViewById(R.id.dc_recycler_material);
        AppStart.layOut(main.getWindow().getDecorView());
        // Child 0 is the profile header; its more icon opens the block menu.
        AppStart.tap(list.getChildAt(0).findViewById(R.id.moreIcon));
        AppStart.runLooper(500);
        AppStart.tap(((asia.diningcity.android.adapters.ReviewListAdapter) list.getAdapter()).menuView.findViewById(R.id.full_second_button));
        confirm("profile-block-dialog-after-pause", "Block this user?", "Block", "Cancel");
        // Exactly one block row, so the pause and resume caused no duplicate request.
        assertEquals("the block reaches the server", 1, server.store.all("blocks").size());
    }
}
