/*
 * Holds filter option groups for cuisines, extras, landmarks and locations, plus a suffix string,
 * as read by Gson. Each group is a list of string lists, matching JSON arrays of arrays. The class
 * has no logic, so the meaning of each inner list's positions is up to the code that reads it.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCOldFilterCollectionModel {

    /**
     * Each inner list is one option sent as an array of strings. Nothing here fixes its length, so
     * readers must check the size before indexing.
     */
    @SerializedName("cuisines")
    List<List<String>> cuisines;

    @SerializedName("extras")
    List<List<String>> extras;

    @SerializedName("landmarks")
    List<List<String>> landmarks;

    @SerializedName("locations")
    List<List<String>> locations;

    /**
     * A single string beside the four groups, stored as sent.
     */
    @SerializedName("suffix")
    String suffix;

    public List<List<String>> getCuisines() {
        return cuisines;
    }

    public List<List<String>> getExtras() {
        return extras;
    }

    public List<List<String>> getLandmarks() {
        return landmarks;
    }

    public List<List<String>> getLocations() {
        return locations;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setCuisines(List<List<String>> cuisines) {
        this.cuisines = cuisines;
    }

    public void setExtras(List<List<String>> extras) {
        this.extras = extras;
    }

    public void setLandmarks(List<List<String>> landmarks) {
        this.landmarks = landmarks;
    }

    public void setLocations(List<List<String>> locations) {
        this.locations = locations;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }


}
