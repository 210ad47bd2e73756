/*
 * Describes a tag with an id, name, type, description, icon and url, plus a nested button model as
 * its link. iconUrl, id, name and tagType are public fields, and tagType has no getter.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCTagModel {
    @SerializedName("description")
    private String description;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("id")
    public Integer id;
    @SerializedName("link")
    private DCAdvertisementButtonModel link;
    @SerializedName("name")
    public String name;
    @SerializedName("tag_type")
    public String tagType;
    @SerializedName("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public DCAdvertisementButtonModel getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
