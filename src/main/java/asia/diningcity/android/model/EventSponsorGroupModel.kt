package asia.diningcity.android.model

import S4.b

/**
 * Data class equality covers every field, including the whole sponsors list.
 */
data class EventSponsorGroupModel(
    @b("id")
    val id: Int,
    @b("name")
    val name: String?,
    @b("language")
    val language: String?,
    @b("priority")
    val priority: Int,
    @b("sponsors")
    val sponsors: List<EventSponsorModel>?
)
