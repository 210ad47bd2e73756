/*
 * Holds one comment as Gson reads it: its content, its creation time kept as a string, its id, the
 * member who wrote it and an owner type enum.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import asia.diningcity.android.global.DCOwnerType;

public class DCCommentModel {
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("owner")
    private DCMemberModel owner;
    /**
     * Parsed into DCOwnerType by constant name; a value with no matching constant leaves this
     * null.
     */
    @SerializedName("owner_type")
    private DCOwnerType ownerType;

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public DCMemberModel getOwner() {
        return owner;
    }

    public DCOwnerType getOwnerType() {
        return ownerType;
    }
}
