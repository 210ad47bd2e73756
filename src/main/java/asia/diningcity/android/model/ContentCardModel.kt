/*
 * Holds one content card read by Gson from JSON, each property bound to the snake_case key named
 * in its SerializedName annotation.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

/**
 * id and position are the only numeric fields; every other property is a nullable string.
 */
data class ContentCardModel (
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("project")
    val project: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("tips")
    val tips: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("btn_text")
    val btnText: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("position")
    val position: Int?
)
