/*
 * Holds the data an incoming deep link carries, read by Gson from JSON into mutable properties
 * that default to null, so absent keys stay null. Implementing Serializable lets the whole object
 * go through Java serialization.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName
import app.enums.SearchResultType
import java.io.Serializable

/**
 * The canonicalIdentifier key starts with a literal dollar sign, escaped in the Kotlin string;
 * booking_type fills reservationType as a SearchResultType; originalLinkUrl and
 * originalAttachedData have no annotation, so Gson matches them by property name.
 */
data class DCDeepLinkDataModel(
    @SerializedName("\$canonical_identifier")
    var canonicalIdentifier: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("sub_id")
    var subId: String? = null,
    @SerializedName("extra_info")
    var extraInfo: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("region_key_word")
    var regionKeyWord: String? = null,
    @SerializedName("need_login")
    var needLogin: Boolean? = null,
    @SerializedName("hide_navigation_bar")
    var hideNavigationBar: Boolean? = null,
    @SerializedName("booking_type")
    var reservationType: SearchResultType? = null,
    @SerializedName("restaurant_id")
    var restaurantId: Int? = null,
    @SerializedName("deal_id")
    var dealId: Int? = null,
    @SerializedName("project")
    var project: String? = null,
    @SerializedName("access_code")
    var accessCode: String? = null,
    @SerializedName("access_password")
    var accessPassword: String? = null,
    @SerializedName("acc")
    var acc: String? = null,
    var originalLinkUrl : String? = null,
    var originalAttachedData : Any? = null,
): Serializable{

}
