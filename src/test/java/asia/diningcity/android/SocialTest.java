package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.fragments.feed.DCFeedsHomeFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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

    /** Signs in through the server's sign-in route and keeps the member where the app's sign-in keeps it. */
    private void signIn(String account, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "member/auth/sign_in").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("account=" + URLEncoder.encode(account, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        DCMemberModel member = ApiClient.gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), DCMemberModel.class);
        PreferenceUtils.setLoggedInUser(RuntimeEnvironment.getApplication(), member);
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

    @Test
    public void probeFeed() throws Exception {
        addMember(2, "sam@example.com", "Sam");
        signIn("sam@example.com", "Secret123");
        MainActivity main = start();
        main.bottomNavigationView.setSelectedItemId(R.id.page_feed);
        AppStart.runLooper(3000);
        DCFeedsHomeFragment home = (DCFeedsHomeFragment) AppStart.shownScreen(main);
        System.out.println("PAGES " + home.getChildFragmentManager().getFragments());
        DCFeedsFragment feed = (DCFeedsFragment) home.getChildFragmentManager().getFragments().get(0);
        System.out.println("FEED " + feed.feedType + " " + feed.reviews.size() + " rv children " + feed.recyclerView.getChildCount());
        feed.recyclerView.measure(1080, 1920);
        feed.recyclerView.layout(0, 0, 1080, 1920);
        AppStart.runLooper(500);
        feed.recyclerView.getChildAt(0).findViewById(R.id.actionRow).performClick();
        AppStart.runLooper(2000);
        Fragment shown = AppStart.shownScreen(main);
        System.out.println("SHOWN " + shown);
        DCReviewDetailFragment detail = (DCReviewDetailFragment) shown;
        detail.getView().findViewById(R.id.likeImageView).performClick();
        AppStart.runLooper(1500);
        System.out.println("LIKES " + server.store.byId("reviews", 1));
        System.out.println("LIKETEXT " + ((TextView) detail.getView().findViewById(R.id.totalLikesTextView)).getText());
        detail.getView().findViewById(R.id.commentIconImageView).performClick();
        AppStart.runLooper(500);
        ((EditText) detail.getView().findViewById(R.id.commentEditText)).setText("Which dumplings?");
        detail.getView().findViewById(R.id.sendTextView).performClick();
        AppStart.runLooper(2000);
        System.out.println("COMMENTS " + server.store.all("comments"));
        RecyclerView comments = detail.getView().findViewById(R.id.commentsRecyclerView);
        System.out.println("COMMENTROWS " + comments.getAdapter().getItemCount() + " count " + ((TextView) detail.getView().findViewById(R.id.commentsCountTextView)).getText());
        detail.getView().findViewById(R.id.userAvatarImageView).performClick();
        AppStart.runLooper(2000);
        Fragment profile = AppStart.shownScreen(main);
        System.out.println("PROFILE " + profile);
        RecyclerView list = profile.getView().findViewById(R.id.dc_recycler_material);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        System.out.println("PROFILEROWS " + list.getChildCount());
        list.getChildAt(0).findViewById(R.id.followButton).performClick();
        AppStart.runLooper(2000);
        System.out.println("FOLLOWS " + server.store.all("follows"));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        System.out.println("FOLLOWERS " + ((TextView) list.getChildAt(0).findViewById(R.id.followerCount)).getText());
    }
}
