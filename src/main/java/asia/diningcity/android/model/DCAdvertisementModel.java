/*
 * Describes one advertisement as Gson reads it from JSON, with its colours, texts, image, link,
 * nested button and client links. The class has getters and no setters, so the values stay as
 * parsed.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCAdvertisementModel {
    @SerializedName("bg_color")
    private String bgColor;
    /**
     * Null when the JSON has no button object.
     */
    @SerializedName("button")
    private DCAdvertisementButtonModel button;
    @SerializedName("client_links")
    private DCLinksModel clientLinks;
    @SerializedName("color")
    private String color;
    @SerializedName("description")
    private String description;
    @SerializedName("href")
    private String href;
    /**
     * Boxed, so an advertisement with no id key yields null here rather than 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name")
    private String name;

    public String getBgColor() {
        return bgColor;
    }

    public DCAdvertisementButtonModel getButton() {
        return button;
    }

    public DCLinksModel getClientLinks() {
        return clientLinks;
    }

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public String getHref() {
        return href;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
