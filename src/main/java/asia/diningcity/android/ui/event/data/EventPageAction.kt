/*
 * String keys that name UI actions on the event pages, such as refresh, collection popup,
 * collection clicks for list or map, and filter and search clicks. Each value is its constant name
 * in lowercase snake_case.
 */
package asia.diningcity.android.ui.event.data

object EventPageAction {
    const val REFRESH_DATA = "refresh_data"
    const val OPEN_COLLECTION_POPUP = "open_collection_popup"
    const val CLICK_COLLECTION_FOR_LIST = "click_collection_for_list"
    const val CLICK_COLLECTION_FOR_MAP = "click_collection_for_map"
    const val CLOSE_COLLECTION_FOR_MAP = "close_collection_for_map"
    const val MAP_CLICK = "map_click"
    const val HOME_CLICK = "home_click"
    const val SEARCH_CLICK = "search_click"
    const val FILTER_ICON_CLICK = "filter_icon_click"
    const val FILTER_PAGE_CLOSE = "filter_page_close"
    const val HIDE_SORTING_CONTENT = "hide_sorting_content"
}
