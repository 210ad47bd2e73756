/*
 * Holds one ranking row parsed by Gson: a member's avatar and nickname, with their points and
 * place.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventRankingModel {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Both numbers are boxed and stay null when the key is absent.
     */
    @SerializedName("point")
    private Integer point;
    @SerializedName("ranking")
    private Integer ranking;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getRanking() {
        return ranking;
    }
}
