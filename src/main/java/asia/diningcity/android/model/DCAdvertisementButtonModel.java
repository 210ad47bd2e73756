package asia.diningcity.android.model;

import S4.b;

public class DCAdvertisementButtonModel {
    @b("bg_color")
    private String bgColor;
    @b("color")
    private String color;
    @b("count_down")
    private Integer countDown;
    @b("skip")
    private Boolean skip;
    @b("text")
    private String text;

    public String getBgColor() {
        return bgColor;
    }

    public String getColor() {
        return color;
    }

    public Integer getCountDown() {
        return countDown;
    }

    public Boolean getSkip() {
        return skip;
    }

    public String getText() {
        return text;
    }
}
