package asia.diningcity.android.model;

import S4.b;

public class DCEventRankingModel {
    @b("avatar")
    private String avatar;
    @b("nickname")
    private String nickname;
    @b("point")
    private Integer point;
    @b("ranking")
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
