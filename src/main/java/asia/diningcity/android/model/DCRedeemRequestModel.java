/*
 * Collects the fields of a redeem request and turns them into a key-value map through toMap, which
 * leaves out null or empty values and adds a fixed platform entry. Setters fill the fields first,
 * and toMap reads them at call time, so it has to be called after they are set.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class DCRedeemRequestModel {

    @SerializedName("acc_code")
    private String accCode;
    @SerializedName("acc_pwd")
    private String accPwd;

    private String code;
    private String project;
    /**
     * Starts at 1, so toMap sends points unless a caller sets it to null.
     */
    private Integer points = 1;
    private String source;

    public DCRedeemRequestModel() {
    }

    public String getAccCode() {
        return accCode;
    }

    public void setAccCode(String accCode) {
        this.accCode = accCode;
    }

    public String getAccPwd() {
        return accPwd;
    }

    public void setAccPwd(String accPwd) {
        this.accPwd = accPwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Builds a new HashMap on each call. For example, with only code set to A1 the result holds
     * code A1, points 1 and platform android. Empty strings count as absent, but a points value of
     * 0 is kept.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (code != null && !code.isEmpty()) {
            map.put("code", code);
        }
        if (project != null && !project.isEmpty()) {
            map.put("project", project);
        }
        if (points != null) {
            map.put("points", points);
        }
        if (accCode != null && !accCode.isEmpty()) {
            map.put("acc_code", accCode);
        }
        if (accPwd != null && !accPwd.isEmpty()) {
            map.put("acc_pwd", accPwd);
        }
        if (source != null && !source.isEmpty()) {
            map.put("source", source);
        }
        // Added after all the checks and on every call, whatever the other fields hold.
        map.put("platform", "android");
        return map;
    }
}
