/*
 * Gson model of a named, prioritized group of sponsors; sponsors is null when its key is absent.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

data class EventSponsorGroupModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("sponsors")
    val sponsors: List<EventSponsorModel>?
)
