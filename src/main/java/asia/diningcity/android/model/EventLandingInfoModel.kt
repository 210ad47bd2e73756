package asia.diningcity.android.model

import S4.b

data class EventLandingInfoModel(
    @b("countdown_time") val countdownTime: String?,
    @b("countdown_text") val countdownText: String?,
    @b("welcome_text") val welcomeText: String?,

    @b("start_end_desc") val startEndDesc: String?,

    @b("action") val action: String?,
    @b("action_text") val actionText: String?,
    @b("landing_title_color") val landingTitleColor: String?,
    @b("landing_bg_color") val landingBgColor: String?,
    @b("landing_btn_color") val landingBtnColor: String?,
    @b("landing_countdown_style") val landingCountdownStyle: String?,
    @b("landing_font_style") val landingFontStyle: String?,

    @b("landing_title_first") val landingTitleFirst: String?,
    @b("landing_title_second") val landingTitleSecond: String?,
    @b("landing_title_third") val landingTitleThird: String?,

    @b("landing_bg_web") val landingBgWeb: String?,
    @b("landing_bg_mobile") val landingBgMobile: String?,

    @b("current_time") val currentTime: String?,
    @b("start_at") val startAt: String?,
    @b("end_at") val endAt: String?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore createdAt and unlocked;
     * instances differing only here compare equal, and copy() resets them to 0 and false.
     */
    var createdAt: Long = 0
    var unlocked: Boolean = false
}
