/*
 * Describes a region that Gson parses: ids, country and currency data, a center point, and a box
 * given by its north-east and south-west corners. Only countryName and keyword can change after
 * parsing. Because keyword drives compareTo, sorting a list of regions orders them by keyword
 * without regard to case.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRegionModel implements Comparable<DCRegionModel> {
    /**
     * The coordinates are boxed Doubles and stay null when absent, so unboxing one without a check
     * throws.
     */
    @SerializedName("center_latitude")
    private Double centerLatitude;
    @SerializedName("center_longitude")
    private Double centerLongitude;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("country_title")
    private String countryTitle;
    @SerializedName("currency")
    private String currency;
    @SerializedName("domain")
    private String domain;
    @SerializedName("id")
    private Integer id;
    @SerializedName("iso_code")
    private String isoCode;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("name")
    private String name;
    /**
     * neLat/neLng and swLat/swLng are the two opposite corners of the region's box, and each may
     * be null on its own.
     */
    @SerializedName("ne_lat")
    private Double neLat;
    @SerializedName("ne_lng")
    private Double neLng;
    @SerializedName("region_id")
    private Integer regionId;
    @SerializedName("sw_lat")
    private Double swLat;
    @SerializedName("sw_lng")
    private Double swLng;

    public Double getCenterLatitude() {
        return centerLatitude;
    }

    public Double getCenterLongitude() {
        return centerLongitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryTitle() {
        return countryTitle;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDomain() {
        return domain;
    }

    public Integer getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Changing the keyword changes where this region sorts, so a list that is already sorted has
     * to be sorted again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public Double getNeLat() {
        return neLat;
    }

    public Double getNeLng() {
        return neLng;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public Double getSwLat() {
        return swLat;
    }

    public Double getSwLng() {
        return swLng;
    }

    /** Orders regions by keyword, ignoring case; a missing keyword sorts first. */
    @Override
    public int compareTo(DCRegionModel other) {
        // A null keyword becomes the empty string, which compares below any non-empty keyword. For
        // example, null against "Beijing" gives a negative result, and two null keywords give 0.
        String mine = keyword == null ? "" : keyword;
        // A null other counts as a region with no keyword instead of throwing.
        String theirs = other == null || other.keyword == null ? "" : other.keyword;
        return mine.compareToIgnoreCase(theirs);
    }
}
