/*
 * Parses small JSON objects with the Gson that ApiClient supplies and checks that snake_case keys
 * such as avatar_url and country_title land on the matching getters of DCMemberModel and
 * DCRegionModel. The region test also checks that regions order by keyword.
 */
package asia.diningcity.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import asia.diningcity.android.rest.ApiClient;

/** A member and a region read through the app's own Gson, as the profile and city screens show them. */
public class MemberRegionJsonTest {

    /**
     * Using the app's Gson means these tests check the app's own field naming, not Gson defaults.
     */
    private final Gson gson = ApiClient.gson();

    @Test
    public void memberReadsTheFieldsTheProfileShows() {
        DCMemberModel member = gson.fromJson("{\"id\":7,\"nickname\":\"Ann\",\"avatar_url\":\"https://img/a.jpg\","
                + "\"level_text\":\"Gold\",\"followers_count\":3,\"following\":true,\"private_token\":\"t-1\"}",
                DCMemberModel.class);

        assertEquals(Integer.valueOf(7), member.getId());
        assertEquals("Ann", member.getNickname());
        assertEquals("https://img/a.jpg", member.getAvatarUrl());
        assertEquals("Gold", member.getLevelText());
        assertEquals(Integer.valueOf(3), member.getFollowersCount());
        assertTrue(member.getFollowing());
        assertEquals("t-1", member.getPrivateToken());
    }

    @Test
    public void regionReadsTheFieldsTheCityPickerShowsAndSortsByKeyword() {
        DCRegionModel shanghai = gson.fromJson("{\"id\":31,\"name\":\"Shanghai\",\"keyword\":\"shanghai\","
                + "\"country_title\":\"China\",\"ne_lat\":31.5,\"ne_lng\":121.9,\"sw_lat\":30.9,\"sw_lng\":121.1}",
                DCRegionModel.class);
        // Only the keyword is set here; the other fields stay unset because this object is used
        // only for ordering.
        DCRegionModel beijing = gson.fromJson("{\"keyword\":\"beijing\"}", DCRegionModel.class);

        assertEquals(Integer.valueOf(31), shanghai.getId());
        assertEquals("Shanghai", shanghai.getName());
        assertEquals("China", shanghai.getCountryTitle());
        assertEquals("shanghai", shanghai.getKeyword());
        // A zero delta works because the parsed double is the same value as the literal.
        assertEquals(31.5, shanghai.getNeLat(), 0.0);
        assertEquals(121.1, shanghai.getSwLng(), 0.0);
        // "beijing" sorts before "shanghai" since b comes before s, so a keyword comparison gives
        // a negative result.
        assertTrue(beijing.compareTo(shanghai) < 0);
    }
}
