/*
 * Gson model of one sponsor, mapping snake_case JSON keys to properties; it is the element type of
 * a sponsor group's list.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only the strings are nullable; id, sponsorCategoryId, position and showInBanner are primitives
 * that cannot hold null.
 */
data class EventSponsorModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("project")
    val project: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("sponsor_category_id")
    val sponsorCategoryId: Int,
    @SerializedName("sponsor_category_name")
    val sponsorCategoryName: String?,
    @SerializedName("show_in_banner")
    val showInBanner: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("img_url")
    val imgUrl: String?
)
