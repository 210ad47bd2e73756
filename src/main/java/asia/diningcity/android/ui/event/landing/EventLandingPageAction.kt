/*
 * Shared string keys for landing page actions; SCROLL_DOWN is sent by the placeholder's page-down
 * target.
 */
package asia.diningcity.android.ui.event.landing

object EventLandingPageAction {
    const val SCROLL_DOWN = "scroll_down"
    const val URL_CLICK = "url_click"
    const val GO_TO_EVENT_LIST = "go_to_event_list"
}
