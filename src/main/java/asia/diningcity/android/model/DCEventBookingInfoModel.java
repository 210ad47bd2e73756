package asia.diningcity.android.model;

import S4.b;

import app.enums.CampaignStatus;

/**
 * All fields are nullable and stored as given. countdownTime stays a String, so any countdown must
 * parse it and handle null first.
 */
public class DCEventBookingInfoModel {

    @b("action_text")
    private String actionText;

    @b("action")
    private CampaignStatus action;

    @b("countdown_text")
    private String countdownText;

    @b("countdown_time")
    private String countdownTime;

    @b("start_end_desc")
    private String startEndDesc;

    @b("welcome_text")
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
