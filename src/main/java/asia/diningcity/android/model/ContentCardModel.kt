package asia.diningcity.android.model

import S4.b

/**
 * Only id is non-nullable; every other field, position included, may be null and needs a fallback.
 */
data class ContentCardModel (
    @b("id")
    val id: Int,
    @b("type")
    val type: String?,
    @b("project")
    val project: String?,
    @b("title")
    val title: String?,
    @b("content")
    val content: String?,
    @b("tips")
    val tips: String?,
    @b("link")
    val link: String?,
    @b("btn_text")
    val btnText: String?,
    @b("language")
    val language: String?,
    @b("img_url")
    val imgUrl: String?,
    @b("position")
    val position: Int?
)
