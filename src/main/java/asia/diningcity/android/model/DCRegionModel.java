package asia.diningcity.android.model;

import S4.b;

public class DCRegionModel implements Comparable<DCRegionModel> {
    @b("center_latitude")
    private Double centerLatitude;
    @b("center_longitude")
    private Double centerLongitude;
    @b("country_code")
    private String countryCode;
    @b("country_name")
    private String countryName;
    @b("country_title")
    private String countryTitle;
    @b("currency")
    private String currency;
    @b("domain")
    private String domain;
    @b("id")
    private Integer id;
    @b("iso_code")
    private String isoCode;
    @b("keyword")
    private String keyword;
    @b("name")
    private String name;
    @b("ne_lat")
    private Double neLat;
    @b("ne_lng")
    private Double neLng;
    @b("region_id")
    private Integer regionId;
    @b("sw_lat")
    private Double swLat;
    @b("sw_lng")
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
        String mine = keyword == null ? "" : keyword;
        String theirs = other == null || other.keyword == null ? "" : other.keyword;
        return mine.compareToIgnoreCase(theirs);
    }
}
