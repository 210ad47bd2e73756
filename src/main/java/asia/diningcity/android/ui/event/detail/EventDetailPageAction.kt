/*
 * String keys naming user actions on the event detail page, sent as page events, such as the
 * meal-switch tap.
 */
package asia.diningcity.android.ui.event.detail

object EventDetailPageAction {
    const val USER_AVATAR_CLICK = "user_avatar_click"
    const val FAVORITE_CLICK = "favorite_click"
    const val PHONE_CLICK = "phone_click"
    const val ADDRESS_CLICK = "address_click"
    const val CREATE_REVIEW_CLICK = "create_review_click"
    const val SEE_ALL_REVIEW_CLICK = "see_all_review_click"
    const val SHARE_CLICK = "share_click"
    const val REVIEW_CLICK = "review_click"
    const val BANNER_CLICK = "banner_click"

    const val MEAL_MENU_CLICK = "meal_menu_click"
    /**
     * Sent by the meal switch tab with the tapped position as its payload.
     */
    const val MEAL_MENU_SWITCH_CLICK = "meal_menu_switch_click"

    const val BOOK_NOW_CLICK = "book_now_click"
}
