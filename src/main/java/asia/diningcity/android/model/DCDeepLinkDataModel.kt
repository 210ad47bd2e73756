package asia.diningcity.android.model

import S4.b
import app.enums.SearchResultType
import java.io.Serializable

/**
 * originalAttachedData is Any?, so Java serialization of this Serializable class throws unless it
 * holds a serializable value. The escaped \$ keeps the key's leading dollar sign literal instead
 * of starting a string template.
 */
data class DCDeepLinkDataModel(
    @b("\$canonical_identifier")
    var canonicalIdentifier: String? = null,
    @b("content")
    var content: String? = null,
    @b("type")
    var type: String? = null,
    @b("id")
    var id: String? = null,
    @b("sub_id")
    var subId: String? = null,
    @b("extra_info")
    var extraInfo: String? = null,
    @b("source")
    var source: String? = null,
    @b("region_key_word")
    var regionKeyWord: String? = null,
    @b("need_login")
    var needLogin: Boolean? = null,
    @b("hide_navigation_bar")
    var hideNavigationBar: Boolean? = null,
    @b("booking_type")
    var reservationType: SearchResultType? = null,
    @b("restaurant_id")
    var restaurantId: Int? = null,
    @b("deal_id")
    var dealId: Int? = null,
    @b("project")
    var project: String? = null,
    @b("access_code")
    var accessCode: String? = null,
    @b("access_password")
    var accessPassword: String? = null,
    @b("acc")
    var acc: String? = null,
    var originalLinkUrl : String? = null,
    var originalAttachedData : Any? = null,
): Serializable{

}
