/*
 * Holds a follower list and a total count; the total starts at 0 and the list at null, and nothing
 * ties the count to the list's size.
 */
package asia.diningcity.android.model;

import java.util.List;

public class DCFollowersResponseModel {

    private List<DCMemberModel> followers;
    private int totalFollowers = 0;

    public List<DCMemberModel> getFollowers() {
        return followers;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public void setFollowers(List<DCMemberModel> followers) {
        this.followers = followers;
    }

    public void setTotalFollowers(int totalFollowers) {
        this.totalFollowers = totalFollowers;
    }
}
