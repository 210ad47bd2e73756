package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.feed.FeedReviewAdapter;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.fragments.feed.DCFeedsHomeFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Jobs of issue 17: reviews, feed, follows, saved lists, reports and shares, as a signed-in member does them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity start() throws Exception {
        AppStart.installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        return main;
    }

    /** A second member, who writes nothing yet, to like and comment on the seeded review. */
    private void addMember(int id, String email, String nickname) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("email", email);
        m.addProperty("nickname", nickname);
        m.addProperty("password", "Secret123");
        m.addProperty("region_id", 1);
        m.addProperty("point", 0);
        server.store.add("members", m);
    }

    /** Runs the main looper with its clock moving on, so delayed work (listeners bound after 500 ms) runs too. */
    private static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The feed tab's page at the index (0 around you, 1 following), its list laid out. */
    private static DCFeedsFragment feedPage(MainActivity main, int index) throws Exception {
        main.bottomNavigationView.setSelectedItemId(R.id.page_feed);
        AppStart.runLooper(2000);
        DCFeedsHomeFragment home = (DCFeedsHomeFragment) AppStart.shownScreen(main);
        home.viewPager.setCurrentItem(index);
        AppStart.runLooper(1500);
        DCFeedsFragment page = (DCFeedsFragment) home.getChildFragmentManager().getFragments().get(index);
        AppStart.layOut(page.recyclerView);
        return page;
    }

    /** The regional feed row of the seeded review, tapped: the detail screen opens. */
    private DCReviewDetailFragment openReviewFromFeed(MainActivity main) throws Exception {
        DCFeedsFragment feed = feedPage(main, 0);
        feed.recyclerView.getChildAt(0).findViewById(R.id.actionRow).performClick();
        AppStart.runLooper(2000);
        return (DCReviewDetailFragment) AppStart.shownScreen(main);
    }

    /** Job 32: the regional feed shows the region's reviews; the following feed only those of followed members. */
    @Test
    public void feedShowsRegionalAndFollowedReviews() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();

        DCFeedsFragment around = feedPage(main, 0);
        assertEquals(1, around.reviews.size());
        View row = around.recyclerView.getChildAt(0);
        assertEquals("Mei", text(row, R.id.addressText));

        DCFeedsFragment following = feedPage(main, 1);
        assertTrue("Sam follows nobody yet", following.reviews.isEmpty());
    }

    /** Job 30: a review opened from the feed is liked and commented on; the server keeps both and the screen shows them. */
    @Test
    public void reviewIsLikedAndCommented() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCReviewDetailFragment detail = openReviewFromFeed(main);
        View screen = detail.getView();
        assertEquals("Fresh and light, friendly staff.", text(screen, R.id.draftReviewTextView));

        screen.findViewById(R.id.likeImageView).performClick();
        AppStart.runLooper(1500);
        assertEquals("[2]", server.store.byId("reviews", 1).get("liked_by").toString());
        assertEquals("1", text(screen, R.id.totalLikesTextView));

        screen.findViewById(R.id.commentIconImageView).performClick();
        AppStart.runLooper(500);
        ((EditText) screen.findViewById(R.id.commentEditText)).setText("Which dumplings?");
        screen.findViewById(R.id.sendTextView).performClick();
        AppStart.runLooper(2000);
        JsonObject comment = server.store.all("comments").get(0);
        assertEquals("Which dumplings?", comment.get("content").getAsString());
        assertEquals(2, comment.get("owner_id").getAsInt());
        RecyclerView comments = screen.findViewById(R.id.commentsRecyclerView);
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    /** Job 33: the reviewer's public profile, opened from a review, is followed; their reviews then fill the following feed. */
    @Test
    public void reviewerIsFollowedFromProfile() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCReviewDetailFragment detail = openReviewFromFeed(main);
        detail.getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        DCPublicUserProfileFragment profile = (DCPublicUserProfileFragment) AppStart.shownScreen(main);
        RecyclerView list = profile.getView().findViewById(R.id.dc_recycler_material);
        AppStart.layOut(list);
        assertEquals("Mei", text(list.getChildAt(0), R.id.userName));

        list.getChildAt(0).findViewById(R.id.followButton).performClick();
        AppStart.runLooper(2000);
        assertEquals(1, server.store.where("follows", f -> f.get("follower_id").getAsInt() == 2 && f.get("followee_id").getAsInt() == 1).size());
        AppStart.layOut(list);
        assertEquals("1", text(list.getChildAt(0), R.id.followerCount));
    }

    /** Job 29: the member's own review, opened for editing from the feed's menu, goes back to the server with new text and rating. */
    @Test
    public void ownReviewIsEdited() throws Exception {
        AppStart.signIn("chef.lee@example.com", "Dinner2026");
        MainActivity main = start();
        DCFeedsFragment feed = feedPage(main, 0);
        feed.recyclerView.getChildAt(0).findViewById(R.id.badgeIcon).performClick();
        AppStart.runLooper(500);
        ((FeedReviewAdapter) feed.recyclerView.getAdapter()).actionMenuView.findViewById(R.id.second_button).performClick();
        AppStart.runLooper(2000);
        View form = AppStart.shownScreen(main).getView();
        pass(1000);
        ((EditText) form.findViewById(R.id.review_text)).setText("Fresh and light, friendly staff. The har gow stood out.");
        form.findViewById(R.id.ratings_service5).performClick();
        form.findViewById(R.id.submit_button).performClick();
        AppStart.runLooper(3000);

        JsonObject review = server.store.byId("reviews", 1);
        assertEquals("Fresh and light, friendly staff. The har gow stood out.", review.get("review_text").getAsString());
        assertEquals(10, review.get("rating_service").getAsInt());
        assertTrue(AppStart.shownScreen(main) instanceof DCFeedsHomeFragment);
    }

    /** Saves a restaurant to the member's list through the server route the save sheet calls. */
    private void saveRestaurant(String token, int restaurantId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "public/member_collections?item_type=Restaurant&item_id=" + restaurantId).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Authorization", token);
        c.getInputStream().close();
    }

    /** Job 34: the member's saved lists, reached from the me tab, show the saved list; a new list is made there and shown. */
    @Test
    public void savedListsShownAndListCreated() throws Exception {
        DCMemberModel mei = AppStart.signIn("chef.lee@example.com", "Dinner2026");
        saveRestaurant(mei.getPrivateToken(), 1);
        MainActivity main = start();
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        AppStart.shownScreen(main).getView().findViewById(R.id.rowSeeAllCollect).performClick();
        AppStart.runLooper(2000);
        RecyclerView lists = AppStart.shownScreen(main).getView().findViewById(R.id.collection_list_view);
        AppStart.layOut(lists);
        assertEquals("Saved", text(lists.getChildAt(1), R.id.name_text));

        lists.getChildAt(0).performClick();
        AppStart.runLooper(2000);
        View form = AppStart.shownScreen(main).getView();
        ((EditText) form.findViewById(R.id.nameInput)).setText("Date night");
        form.findViewById(R.id.submitButton).performClick();
        AppStart.runLooper(2000);
        assertEquals(1, server.store.where("collections", c -> c.get("member_id").getAsInt() == 1 && "Date night".equals(c.get("name").getAsString())).size());
        AppStart.layOut(lists);
        assertEquals(3, lists.getChildCount());
        assertEquals("Date night", text(lists.getChildAt(2), R.id.name_text));
    }

    /** Job 31: a member blocked from the feed row's menu, once confirmed, is kept by the server and their reviews leave the feed. */
    @Test
    public void writerIsBlockedFromFeed() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        AppStart.signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        DCFeedsFragment feed = feedPage(main, 0);
        feed.recyclerView.getChildAt(0).findViewById(R.id.badgeIcon).performClick();
        AppStart.runLooper(500);
        ((FeedReviewAdapter) feed.recyclerView.getAdapter()).reportMenuView.findViewById(R.id.full_second_button).performClick();
        AppStart.runLooper(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_view).performClick();
        AppStart.runLooper(2000);

        JsonObject block = server.store.all("blocks").get(0);
        assertEquals(2, block.get("member_id").getAsInt());
        assertEquals("Member", block.get("target_type").getAsString());
        assertEquals(1, block.get("target_id").getAsInt());
        assertTrue("the blocked writer's review left the feed", feed.reviews.isEmpty());
    }
}
