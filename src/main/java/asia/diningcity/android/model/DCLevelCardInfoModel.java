/*
 * Holds a member's level card: current level name, points, whether the card is activated, whether
 * it is at diamond level, and the level details typed as the info model nested in
 * DCMemberLevelModel. Every field has a setter, so code can fill or adjust a card after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCLevelCardInfoModel {
    @SerializedName("current_level")
    private String currentLevel;
    @SerializedName("current_points")
    private Integer currentPoints;
    @SerializedName("level_info")
    private DCMemberLevelModel.DCLevelModel.DCLevelInfoModel levelInfo;
    /**
     * Both flags start as false; Gson runs the no-argument constructor, so a key missing from the
     * JSON leaves false. An explicit JSON null or a setter call can still make them null.
     */
    @SerializedName("activated")
    private Boolean activated = false;
    @SerializedName("diamond_level")
    private Boolean diamondLevel = false;

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public Integer getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(Integer currentPoints) {
        this.currentPoints = currentPoints;
    }

    public DCMemberLevelModel.DCLevelModel.DCLevelInfoModel getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(DCMemberLevelModel.DCLevelModel.DCLevelInfoModel levelInfo) {
        this.levelInfo = levelInfo;
    }

    public Boolean isActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public Boolean isDiamondLevel() {
        return diamondLevel;
    }

    public void setDiamondLevel(Boolean diamondLevel) {
        this.diamondLevel = diamondLevel;
    }
}
