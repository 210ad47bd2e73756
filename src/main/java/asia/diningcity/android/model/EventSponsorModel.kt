package asia.diningcity.android.model

import S4.b

/**
 * Equality compares every field, so sponsors sharing an id but differing in position are unequal.
 */
data class EventSponsorModel(
    @b("id")
    val id: Int,
    @b("project")
    val project: String?,
    @b("name")
    val name: String?,
    @b("language")
    val language: String?,
    @b("link")
    val link: String?,
    @b("sponsor_category_id")
    val sponsorCategoryId: Int,
    @b("sponsor_category_name")
    val sponsorCategoryName: String?,
    @b("show_in_banner")
    val showInBanner: Boolean,
    @b("position")
    val position: Int,
    @b("img_url")
    val imgUrl: String?
)
