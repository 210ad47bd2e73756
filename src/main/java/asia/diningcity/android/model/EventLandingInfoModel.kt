/*
 * Models an event landing payload parsed by Gson, mapping each snake_case JSON key to a nullable
 * String property, with two mutable fields kept outside the constructor.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

/**
 * All constructor values are nullable Strings, so a missing key yields null and every reader must
 * handle null.
 */
data class EventLandingInfoModel(
    @SerializedName("countdown_time") val countdownTime: String?,
    @SerializedName("countdown_text") val countdownText: String?,
    @SerializedName("welcome_text") val welcomeText: String?,

    @SerializedName("start_end_desc") val startEndDesc: String?,

    @SerializedName("action") val action: String?,
    @SerializedName("action_text") val actionText: String?,
    @SerializedName("landing_title_color") val landingTitleColor: String?,
    @SerializedName("landing_bg_color") val landingBgColor: String?,
    @SerializedName("landing_btn_color") val landingBtnColor: String?,
    @SerializedName("landing_countdown_style") val landingCountdownStyle: String?,
    @SerializedName("landing_font_style") val landingFontStyle: String?,

    @SerializedName("landing_title_first") val landingTitleFirst: String?,
    @SerializedName("landing_title_second") val landingTitleSecond: String?,
    @SerializedName("landing_title_third") val landingTitleThird: String?,

    @SerializedName("landing_bg_web") val landingBgWeb: String?,
    @SerializedName("landing_bg_mobile") val landingBgMobile: String?,

    @SerializedName("current_time") val currentTime: String?,
    @SerializedName("start_at") val startAt: String?,
    @SerializedName("end_at") val endAt: String?
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so copy resets them to
     * 0 and false.
     */
    var createdAt: Long = 0
    var unlocked: Boolean = false
}
