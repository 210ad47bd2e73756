/*
 * Gson-mapped JSON group pairing a type string with its nullable content-card list.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

data class ContentCardGroupModel (
    @SerializedName("type")
    val type: String?,
    @SerializedName("content_cards")
    val contentCards: List<ContentCardModel>?
)
