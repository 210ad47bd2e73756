/*
 * Holds a shared action key string for restaurant card clicks.
 */
package asia.diningcity.android.ui.common

object CommonPageAction {

    /**
     * 餐廳卡 click
     */
    const val RESTAURANT_CLICK = "common_restaurant_click"
}
