/*
 * Gson-mapped holder for an event's booking call-to-action, where the snake_case keys bind to
 * fields through @SerializedName and every value is passed through unparsed.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import app.enums.CampaignStatus;

public class DCEventBookingInfoModel {

    @SerializedName("action_text")
    private String actionText;

    /**
     * Gson maps this to a CampaignStatus constant by its serialized name; a JSON value matching no
     * constant leaves the field null, so callers switching on getAction() must handle null.
     */
    @SerializedName("action")
    private CampaignStatus action;

    @SerializedName("countdown_text")
    private String countdownText;

    /**
     * Kept as raw text; nothing here interprets its format, so any countdown arithmetic must parse
     * it first.
     */
    @SerializedName("countdown_time")
    private String countdownTime;

    @SerializedName("start_end_desc")
    private String startEndDesc;

    @SerializedName("welcome_text")
    private String welcomeText;

    public CampaignStatus getAction() {
        return action;
    }

    public String getActionText() {
        return actionText;
    }

    public String getCountdownText() {
        return countdownText;
    }

    public String getCountdownTime() {
        return countdownTime;
    }

    public String getStartEndDesc() {
        return startEndDesc;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setAction(CampaignStatus action) {
        this.action = action;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setCountdownText(String countdownText) {
        this.countdownText = countdownText;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setStartEndDesc(String startEndDesc) {
        this.startEndDesc = startEndDesc;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }
}
