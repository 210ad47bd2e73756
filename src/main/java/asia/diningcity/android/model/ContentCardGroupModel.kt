package asia.diningcity.android.model

import S4.b

/**
 * Both fields are nullable, so a group may lack a type or cards.
 */
data class ContentCardGroupModel (
    @b("type")
    val type: String?,
    @b("content_cards")
    val contentCards: List<ContentCardModel>?
)
