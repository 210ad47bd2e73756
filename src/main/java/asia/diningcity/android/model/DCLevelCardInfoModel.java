package asia.diningcity.android.model;

import S4.b;

public class DCLevelCardInfoModel {
    @b("current_level")
    private String currentLevel;
    @b("current_points")
    private Integer currentPoints;
    @b("level_info")
    private DCMemberLevelModel.DCLevelModel.DCLevelInfoModel levelInfo;
    @b("activated")
    private Boolean activated = false;
    @b("diamond_level")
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
