/*
 * Describes one shortcut entry with an id, a title, an icon link and a nested links object. All
 * are read-only after Gson parses them, and any of them may be null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCShortcutModel {
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("id")
    private Integer id;
    @SerializedName("links")
    private DCLinksModel links;
    @SerializedName("title")
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public DCLinksModel getLinks() {
        return links;
    }

    public String getTitle() {
        return title;
    }
}
