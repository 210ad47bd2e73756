/*
 * Builds analytics events for event landing, list, map, collection, menu-detail and homepage
 * screens, and hands each one to DCMatomoRepository under one fixed category. Every public track
 * method follows the same path. It takes the shared parameters from makeCommonParameters, copies
 * them into a mutable map and adds its own optional fields through putIfNotEmpty or putIfNotNull.
 * It then passes the event name and map to track. track turns the map into a sorted "key:value"
 * string, logs it with Timber and sends that string as the event label. The object keeps no
 * mutable state of its own, but makeCommonParameters reads the current region and user from
 * DCShared each time an event is built. computeLandingEventStatus is separate from the sending
 * path: it reduces a landing info model to one of three status labels.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.viewmodels.DCMatomoRepository
import kotlin.jvm.JvmStatic
import timber.log.Timber

object EventAnalytics {

    /**
     * Every event is sent with this category, because track is the only method that calls
     * trackEvent and it always passes CATEGORY.
     */
    private const val CATEGORY = "Restaurant Week"

    /**
     * Event names for the landing screen. Each constant is used by exactly one track method, and
     * the wire name is this string, not the constant's identifier.
     */
    private const val EVENT_LANDING_PAGE_VIEW = "rw_landing_page_view"
    private const val EVENT_LANDING_BANNER_BUTTON_CLICK = "rw_landing_banner_button_click"
    private const val EVENT_LANDING_QUICK_ACCESS_CARD_EXPOSURE = "rw_landing_quick_access_card_exposure"
    private const val EVENT_LANDING_QUICK_ACCESS_CARD_CLICK = "rw_landing_quick_access_card_click"
    private const val EVENT_LANDING_QUICK_ACCESS_BUTTON_EXPOSURE = "rw_landing_quick_access_button_exposure"
    private const val EVENT_LANDING_QUICK_ACCESS_BUTTON_CLICK = "rw_landing_quick_access_button_click"
    private const val EVENT_LANDING_CARD_EXPOSURE = "rw_landing_card_exposure"
    private const val EVENT_LANDING_CARD_CLICK = "rw_landing_card_click"

    /**
     * List and map screen event names. List and map actions on the same control, such as date or
     * seats, use separate names so the two screens can be told apart.
     */
    private const val EVENT_LIST_PAGE_VIEW = "rw_list_page_view"
    private const val EVENT_LIST_SEARCH_BOX_CLICK = "rw_list_search_box_click"
    private const val EVENT_LIST_MAP_BUTTON_CLICK = "rw_list_map_button_click"
    private const val EVENT_MAP_LIST_ICON_CLICK = "rw_map_list_icon_click"
    private const val EVENT_MAP_SEARCH_BOX_CLICK = "rw_map_search_box_click"
    private const val EVENT_MAP_COLLECTION_ENTRY_CLICK = "rw_map_collection_entry_click"
    private const val EVENT_MAP_FILTERS_CLICK = "rw_map_filters_click"
    private const val EVENT_MAP_DATE_CLICK = "rw_map_date_click"
    private const val EVENT_MAP_SEATS_CLICK = "rw_map_seats_click"
    private const val EVENT_MAP_RESTAURANT_CARD_EXPOSURE = "rw_map_restaurant_card_exposure"
    private const val EVENT_MAP_RESTAURANT_CARD_CLICK = "rw_map_restaurant_card_click"
    private const val EVENT_MAP_COLLECTION_POPUP_EXPOSURE = "rw_map_collection_popup_exposure"
    private const val EVENT_MAP_COLLECTION_POPUP_CARD_EXPOSURE = "rw_map_collection_popup_card_exposure"
    private const val EVENT_MAP_COLLECTION_POPUP_CARD_CLICK = "rw_map_collection_popup_card_click"
    private const val EVENT_LIST_SORT_CLICK = "rw_list_sort_click"
    private const val EVENT_LIST_FILTER_CLICK = "rw_list_filter_click"
    private const val EVENT_LIST_DATE_CLICK = "rw_list_date_click"
    private const val EVENT_LIST_SEATS_CLICK = "rw_list_seats_click"
    private const val EVENT_LIST_COLLECTION_AREA_CLICK = "rw_list_collection_area_click"
    private const val EVENT_LIST_COLLECTION_CARD_EXPOSURE = "rw_list_collection_card_exposure"
    private const val EVENT_LIST_COLLECTION_CARD_CLICK = "rw_list_collection_card_click"
    private const val EVENT_LIST_RESTAURANT_CARD_EXPOSURE = "rw_list_restaurant_card_exposure"
    private const val EVENT_LIST_RESTAURANT_CARD_CLICK = "rw_list_restaurant_card_click"
    private const val EVENT_LIST_AD_CARD_EXPOSURE = "rw_list_ad_card_exposure"
    private const val EVENT_LIST_AD_CARD_CLICK = "rw_list_ad_card_click"

    /**
     * Collection screens have their own names for page view, card and control events, separate
     * from the plain list and map names above.
     */
    private const val EVENT_COLLECTION_LIST_PAGE_VIEW = "rw_collection_list_page_view"
    private const val EVENT_COLLECTION_LIST_CARD_EXPOSURE = "rw_collection_list_card_exposure"
    private const val EVENT_COLLECTION_LIST_CARD_CLICK = "rw_collection_list_card_click"
    private const val EVENT_MAP_PAGE_VIEW = "rw_map_page_view"
    private const val EVENT_COLLECTION_MAP_PAGE_VIEW = "rw_collection_map_page_view"
    private const val EVENT_COLLECTION_DETAIL_PAGE_VIEW = "rw_collection_detail_page_view"
    private const val EVENT_COLLECTION_DETAIL_RESTAURANT_CARD_EXPOSURE = "rw_collection_detail_restaurant_card_exposure"
    private const val EVENT_COLLECTION_DETAIL_RESTAURANT_CARD_CLICK = "rw_collection_detail_restaurant_card_click"
    private const val EVENT_COLLECTION_DETAIL_SEARCH_BOX_CLICK = "rw_collection_detail_search_box_click"
    private const val EVENT_COLLECTION_DETAIL_MAP_BUTTON_CLICK = "rw_collection_detail_map_button_click"
    private const val EVENT_COLLECTION_MAP_LIST_ICON_CLICK = "rw_collection_map_list_icon_click"
    private const val EVENT_COLLECTION_DETAIL_SORT_CLICK = "rw_collection_detail_sort_click"
    private const val EVENT_COLLECTION_DETAIL_FILTERS_CLICK = "rw_collection_detail_filters_click"
    private const val EVENT_COLLECTION_DETAIL_DATE_CLICK = "rw_collection_detail_date_click"
    private const val EVENT_COLLECTION_DETAIL_SEATS_CLICK = "rw_collection_detail_seats_click"
    private const val EVENT_COLLECTION_MAP_FILTERS_CLICK = "rw_collection_map_filters_click"
    private const val EVENT_COLLECTION_MAP_DATE_CLICK = "rw_collection_map_date_click"
    private const val EVENT_COLLECTION_MAP_SEATS_CLICK = "rw_collection_map_seats_click"
    private const val EVENT_COLLECTION_MAP_SEARCH_BOX_CLICK = "rw_collection_map_search_box_click"
    private const val EVENT_COLLECTION_MAP_RESTAURANT_CARD_EXPOSURE = "rw_collection_map_restaurant_card_exposure"
    private const val EVENT_COLLECTION_MAP_RESTAURANT_CARD_CLICK = "rw_collection_map_restaurant_card_click"
    /**
     * Menu detail names. Every matching method sends restaurant id and name, and the review card
     * events also send the card position.
     */
    private const val EVENT_MENU_DETAIL_PAGE_VIEW = "rw_menu_detail_page_view"
    private const val EVENT_MENU_DETAIL_SHARE_CLICK = "rw_menu_detail_share_click"
    private const val EVENT_MENU_DETAIL_IMAGE_CLICK = "rw_menu_detail_image_click"
    private const val EVENT_MENU_DETAIL_DISH_MORE_ICON_EXPOSURE = "rw_menu_detail_dish_more_icon_exposure"
    private const val EVENT_MENU_DETAIL_DISH_MORE_ICON_CLICK = "rw_menu_detail_dish_more_icon_click"
    private const val EVENT_MENU_DETAIL_REVIEW_CARD_EXPOSURE = "rw_menu_detail_review_card_exposure"
    private const val EVENT_MENU_DETAIL_REVIEW_CARD_CLICK = "rw_menu_detail_review_card_click"
    private const val EVENT_MENU_DETAIL_FAVORITE_CLICK = "rw_menu_detail_favorite_click"
    private const val EVENT_MENU_DETAIL_REVIEW_BUTTON_CLICK = "rw_menu_detail_review_button_click"
    private const val EVENT_MENU_DETAIL_BOOK_NOW_CLICK = "rw_menu_detail_book_now_click"

    /**
     * Homepage event names have no "rw_" prefix, and their methods take no source argument, so a
     * source key never appears on these events.
     */
    private const val EVENT_HOMEPAGE_EXPOSURE = "homepage_exposure"
    private const val EVENT_HOMEPAGE_EVENT_BANNER_EXPOSURE = "homepage_event_banner_exposure"
    private const val EVENT_HOMEPAGE_EVENT_BANNER_CLICK = "homepage_event_banner_click"
    private const val EVENT_HOMEPAGE_EVENT_SHORTCUT_EXPOSURE = "homepage_event_shortcut_exposure"
    private const val EVENT_HOMEPAGE_EVENT_SHORTCUT_CLICK = "homepage_event_shortcut_click"
    private const val EVENT_HOMEPAGE_EVENT_CONTENT_BLOCK_EXPOSURE = "homepage_event_content_block_exposure"
    private const val EVENT_HOMEPAGE_EVENT_CONTENT_BLOCK_CLICK = "homepage_event_content_block_click"

    /**
     * Keys that makeCommonParameters may add to every event. Platform is always present; the other
     * three appear only when a value exists.
     */
    private const val PARAM_PROJECT = "project"
    private const val PARAM_CITY = "city"
    private const val PARAM_PLATFORM = "platform"
    private const val PARAM_USER_ID = "user_id"

    /**
     * Keys for per-event fields. Position-like fields come from Int values and are sent as their
     * decimal text.
     */
    private const val PARAM_CARD_TITLE = "card_title"
    private const val PARAM_CARD_POSITION = "card_position"
    private const val PARAM_BUTTON_TEXT = "button_text"
    private const val PARAM_RESTAURANT_ID = "restaurant_id"
    private const val PARAM_RESTAURANT_NAME = "restaurant_name"
    private const val PARAM_COLLECTION_ID = "collection_id"
    private const val PARAM_COLLECTION_NAME = "collection_name"
    private const val PARAM_AD_TITLE = "ad_title"
    private const val PARAM_AD_POSITION = "ad_position"
    private const val PARAM_IMAGE_NAME = "image_name"
    private const val PARAM_POSITION = "position"
    private const val PARAM_SHORTCUT_ID = "shortcut_id"
    private const val PARAM_CONTENT_BLOCK_NAME = "content_block_name"
    /**
     * Only trackLandingBannerButtonClick writes event_status, and it writes it without the empty
     * check the other fields get.
     */
    private const val PARAM_EVENT_STATUS = "event_status"
    private const val PARAM_SOURCE = "source"

    /**
     * These three labels are the only values computeLandingEventStatus can return.
     */
    private const val EVENT_STATUS_ENDED = "Ended"
    private const val EVENT_STATUS_ONGOING = "Ongoing"
    private const val EVENT_STATUS_COMING_SOON = "Coming soon"

    /**
     * Written into every parameter map by makeCommonParameters, whatever the other inputs are.
     */
    private const val PLATFORM_ANDROID = "Android"

    /**
     * Compared case-sensitively with info.action before any trimming or lowercasing takes place.
     */
    private const val ACTION_ENDED = "ended"

    /**
     * A null or empty source leaves the key out entirely. For example, with project "p", no
     * region, no user and source "home", the label becomes "platform:Android, project:p,
     * source:home".
     */
    @JvmStatic
    fun trackLandingPageView(project: String?, source: String?) {
        // makeCommonParameters returns a read-only Map, so toMutableMap makes a mutable copy that
        // the apply block can add the event-specific keys to.
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        // Parameters are only collected up to here; nothing is sent until track serializes the map
        // and forwards it.
        track(EVENT_LANDING_PAGE_VIEW, params)
    }

    /**
     * eventStatus is non-null and assigned directly. An empty string is still stored in the map,
     * but serialize drops it, so the label then has no event_status entry.
     */
    @JvmStatic
    fun trackLandingBannerButtonClick(project: String?, actionText: String?, eventStatus: String, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_BUTTON_TEXT, actionText)
            // Plain assignment overwrites any earlier value for the key; no other step in this
            // method writes event_status.
            this[PARAM_EVENT_STATUS] = eventStatus
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LANDING_BANNER_BUTTON_CLICK, params)
    }

    /**
     * cardPosition goes through putIfNotNull, so 0 is kept and sent as "card_position:0", while
     * null leaves the key out.
     */
    @JvmStatic
    fun trackLandingQuickAccessCardExposure(project: String?, cardTitle: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_CARD_TITLE, cardTitle)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LANDING_QUICK_ACCESS_CARD_EXPOSURE, params)
    }

    /**
     * Sends the same parameters as the exposure event above; only the event name differs, so the
     * click and exposure counts for one card can be matched by title and position.
     */
    @JvmStatic
    fun trackLandingQuickAccessCardClick(project: String?, cardTitle: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_CARD_TITLE, cardTitle)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LANDING_QUICK_ACCESS_CARD_CLICK, params)
    }

    /**
     * Sends only the button text and source on top of the common parameters, with no position,
     * unlike the quick access card events.
     */
    @JvmStatic
    fun trackLandingQuickAccessButtonExposure(project: String?, buttonText: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_BUTTON_TEXT, buttonText)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LANDING_QUICK_ACCESS_BUTTON_EXPOSURE, params)
    }

    /**
     * Pairs with the button exposure method above, using the same parameter set and a click event
     * name.
     */
    @JvmStatic
    fun trackLandingQuickAccessButtonClick(project: String?, buttonText: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_BUTTON_TEXT, buttonText)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LANDING_QUICK_ACCESS_BUTTON_CLICK, params)
    }

    /**
     * Landing content cards send the same fields as the quick access cards but under their own
     * event names.
     */
    @JvmStatic
    fun trackLandingCardExposure(project: String?, cardTitle: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_CARD_TITLE, cardTitle)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LANDING_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackLandingCardExposure, with identical parameters.
     */
    @JvmStatic
    fun trackLandingCardClick(project: String?, cardTitle: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_CARD_TITLE, cardTitle)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LANDING_CARD_CLICK, params)
    }

    /**
     * List page view carries only the common parameters plus an optional source.
     */
    @JvmStatic
    fun trackListPageView(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_PAGE_VIEW, params)
    }

    /**
     * The list toolbar methods from here on (search, map button and others) each add nothing
     * beyond source, so they differ only in event name.
     */
    @JvmStatic
    fun trackListSearchBoxClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_SEARCH_BOX_CLICK, params)
    }

    @JvmStatic
    fun trackListMapButtonClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_MAP_BUTTON_CLICK, params)
    }

    /**
     * Fires under a map-prefixed name even though the tapped control switches to the list.
     */
    @JvmStatic
    fun trackMapListIconClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_LIST_ICON_CLICK, params)
    }

    @JvmStatic
    fun trackMapSearchBoxClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_SEARCH_BOX_CLICK, params)
    }

    /**
     * Only the source is sent; the collection that is opened is not recorded here.
     */
    @JvmStatic
    fun trackMapCollectionEntryClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_COLLECTION_ENTRY_CLICK, params)
    }

    /**
     * Map filter, date and seat clicks below follow the same source-only pattern as the list
     * toolbar methods.
     */
    @JvmStatic
    fun trackMapFiltersClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_FILTERS_CLICK, params)
    }

    @JvmStatic
    fun trackMapDateClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_DATE_CLICK, params)
    }

    @JvmStatic
    fun trackMapSeatsClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_SEATS_CLICK, params)
    }

    /**
     * restaurantId is an Int? and is stored with toString, so 1234 becomes "restaurant_id:1234". A
     * null id or empty name is left out rather than sent blank.
     */
    @JvmStatic
    fun trackMapRestaurantCardExposure(project: String?, restaurantId: Int?, restaurantName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            // Ids use putIfNotNull rather than putIfNotEmpty because they are numbers, which have
            // no empty state.
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_RESTAURANT_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of the map restaurant card exposure, with the same five optional fields.
     */
    @JvmStatic
    fun trackMapRestaurantCardClick(project: String?, restaurantId: Int?, restaurantName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_RESTAURANT_CARD_CLICK, params)
    }

    /**
     * Records the popup itself; each card shown inside it is reported separately by the card
     * exposure method below.
     */
    @JvmStatic
    fun trackMapCollectionPopupExposure(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_COLLECTION_POPUP_EXPOSURE, params)
    }

    /**
     * Collection cards send collection id, name and position. Any of them may be missing from the
     * label when null or empty.
     */
    @JvmStatic
    fun trackMapCollectionPopupCardExposure(project: String?, collectionId: Int?, collectionName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_COLLECTION_POPUP_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of the popup card exposure, with identical parameters.
     */
    @JvmStatic
    fun trackMapCollectionPopupCardClick(project: String?, collectionId: Int?, collectionName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_COLLECTION_POPUP_CARD_CLICK, params)
    }

    /**
     * List sort, filter, date, seats and collection area clicks below send only the common
     * parameters and source.
     */
    @JvmStatic
    fun trackListSortClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_SORT_CLICK, params)
    }

    @JvmStatic
    fun trackListFilterClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_FILTER_CLICK, params)
    }

    @JvmStatic
    fun trackListDateClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_DATE_CLICK, params)
    }

    @JvmStatic
    fun trackListSeatsClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_SEATS_CLICK, params)
    }

    /**
     * Records a tap on the collection area of the list screen without saying which collection; the
     * per-card methods below carry the id.
     */
    @JvmStatic
    fun trackListCollectionAreaClick(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_COLLECTION_AREA_CLICK, params)
    }

    /**
     * Same fields as the map popup card events, but under list-specific names.
     */
    @JvmStatic
    fun trackListCollectionCardExposure(project: String?, collectionId: Int?, collectionName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_COLLECTION_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackListCollectionCardExposure.
     */
    @JvmStatic
    fun trackListCollectionCardClick(project: String?, collectionId: Int?, collectionName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_COLLECTION_CARD_CLICK, params)
    }

    /**
     * List restaurant cards send the same fields as the map restaurant cards, under list event
     * names.
     */
    @JvmStatic
    fun trackListRestaurantCardExposure(project: String?, restaurantId: Int?, restaurantName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_RESTAURANT_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackListRestaurantCardExposure.
     */
    @JvmStatic
    fun trackListRestaurantCardClick(project: String?, restaurantId: Int?, restaurantName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_RESTAURANT_CARD_CLICK, params)
    }

    /**
     * Ad cards use ad_title and ad_position instead of card_title and card_position, so ad
     * positions are kept apart from restaurant card positions in the label.
     */
    @JvmStatic
    fun trackListAdCardExposure(project: String?, adTitle: String?, adPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            // An empty ad title is skipped, so an untitled ad is reported by position alone.
            putIfNotEmpty(PARAM_AD_TITLE, adTitle)
            putIfNotNull(PARAM_AD_POSITION, adPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_AD_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackListAdCardExposure.
     */
    @JvmStatic
    fun trackListAdCardClick(project: String?, adTitle: String?, adPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_AD_TITLE, adTitle)
            putIfNotNull(PARAM_AD_POSITION, adPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_LIST_AD_CARD_CLICK, params)
    }
    /**
     * Collection list page view carries only the common parameters and source.
     */
    @JvmStatic
    fun trackCollectionListPageView(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_LIST_PAGE_VIEW, params)
    }

    /**
     * Cards on the collection list screen send the same three card fields as the other collection
     * card events.
     */
    @JvmStatic
    fun trackCollectionListCardExposure(project: String?, collectionId: Int?, collectionName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_LIST_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackCollectionListCardExposure.
     */
    @JvmStatic
    fun trackCollectionListCardClick(project: String?, collectionId: Int?, collectionName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_LIST_CARD_CLICK, params)
    }

    /**
     * Unlike trackCollectionMapPageView, this method records no collection, only the source.
     */
    @JvmStatic
    fun trackMapPageView(project: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MAP_PAGE_VIEW, params)
    }

    /**
     * Adds the collection id and name so a map view opened from a collection can be linked to that
     * collection.
     */
    @JvmStatic
    fun trackCollectionMapPageView(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_PAGE_VIEW, params)
    }

    /**
     * From here, each collection detail and collection map method sends the collection id and name
     * along with its own fields.
     */
    @JvmStatic
    fun trackCollectionDetailPageView(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_PAGE_VIEW, params)
    }

    /**
     * Sends the most fields of any method here, six on top of the common ones.
     */
    @JvmStatic
    fun trackCollectionDetailRestaurantCardExposure(
        project: String?,
        collectionId: Int?,
        collectionName: String?,
        restaurantId: Int?,
        restaurantName: String?,
        cardPosition: Int?,
        source: String?
    ) {
        // The order of the puts does not matter: serialize sorts by key, so this label always
        // reads card_position, city, collection_id, collection_name, platform, project,
        // restaurant_id, restaurant_name, source, user_id, skipping any key that is absent.
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        // The collection id and restaurant id travel in the same label, so one event ties the
        // restaurant to the collection it was shown in.
        track(EVENT_COLLECTION_DETAIL_RESTAURANT_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackCollectionDetailRestaurantCardExposure, with the same seven
     * inputs.
     */
    @JvmStatic
    fun trackCollectionDetailRestaurantCardClick(
        project: String?,
        collectionId: Int?,
        collectionName: String?,
        restaurantId: Int?,
        restaurantName: String?,
        cardPosition: Int?,
        source: String?
    ) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_RESTAURANT_CARD_CLICK, params)
    }

    /**
     * This and the control clicks below (map button, sort, filters, date, seats) share one
     * parameter set: common fields, collection id and name, and source.
     */
    @JvmStatic
    fun trackCollectionDetailSearchBoxClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_SEARCH_BOX_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionDetailMapButtonClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_MAP_BUTTON_CLICK, params)
    }

    /**
     * Sent from the collection map when switching back to its list; the collection fields allow it
     * to be joined with trackCollectionMapPageView.
     */
    @JvmStatic
    fun trackCollectionMapListIconClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_LIST_ICON_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionDetailSortClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_SORT_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionDetailFiltersClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_FILTERS_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionDetailDateClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_DATE_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionDetailSeatsClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_DETAIL_SEATS_CLICK, params)
    }

    /**
     * The collection map filter, date, seat and search clicks below mirror the collection detail
     * ones, but under map-specific names.
     */
    @JvmStatic
    fun trackCollectionMapFiltersClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_FILTERS_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionMapDateClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_DATE_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionMapSeatsClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_SEATS_CLICK, params)
    }

    @JvmStatic
    fun trackCollectionMapSearchBoxClick(project: String?, collectionId: Int?, collectionName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_SEARCH_BOX_CLICK, params)
    }

    /**
     * Collection map restaurant cards send the same six fields as the collection detail restaurant
     * cards, under map names.
     */
    @JvmStatic
    fun trackCollectionMapRestaurantCardExposure(
        project: String?,
        collectionId: Int?,
        collectionName: String?,
        restaurantId: Int?,
        restaurantName: String?,
        cardPosition: Int?,
        source: String?
    ) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_RESTAURANT_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackCollectionMapRestaurantCardExposure.
     */
    @JvmStatic
    fun trackCollectionMapRestaurantCardClick(
        project: String?,
        collectionId: Int?,
        collectionName: String?,
        restaurantId: Int?,
        restaurantName: String?,
        cardPosition: Int?,
        source: String?
    ) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_COLLECTION_ID, collectionId)
            putIfNotEmpty(PARAM_COLLECTION_NAME, collectionName)
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_COLLECTION_MAP_RESTAURANT_CARD_CLICK, params)
    }

    /**
     * Menu detail events carry the restaurant id and name. They add no collection fields, even
     * when the page is reached from a collection.
     */
    @JvmStatic
    fun trackMenuDetailPageView(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_PAGE_VIEW, params)
    }

    /**
     * Share, image, dish-more, favorite, review button and book now below all send the same four
     * inputs as the page view.
     */
    @JvmStatic
    fun trackMenuDetailShareClick(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_SHARE_CLICK, params)
    }

    @JvmStatic
    fun trackMenuDetailImageClick(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_IMAGE_CLICK, params)
    }

    /**
     * An exposure event for the dish-more icon, paired with the click method that follows.
     */
    @JvmStatic
    fun trackMenuDetailDishMoreIconExposure(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_DISH_MORE_ICON_EXPOSURE, params)
    }

    @JvmStatic
    fun trackMenuDetailDishMoreIconClick(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_DISH_MORE_ICON_CLICK, params)
    }

    /**
     * Review cards add a card position to the restaurant fields, recording which review in the
     * list was seen.
     */
    @JvmStatic
    fun trackMenuDetailReviewCardExposure(project: String?, restaurantId: Int?, restaurantName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_REVIEW_CARD_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackMenuDetailReviewCardExposure.
     */
    @JvmStatic
    fun trackMenuDetailReviewCardClick(project: String?, restaurantId: Int?, restaurantName: String?, cardPosition: Int?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotNull(PARAM_CARD_POSITION, cardPosition)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_REVIEW_CARD_CLICK, params)
    }

    /**
     * Only the tap is recorded; the resulting favorite state is not part of the parameters.
     */
    @JvmStatic
    fun trackMenuDetailFavoriteClick(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_FAVORITE_CLICK, params)
    }

    @JvmStatic
    fun trackMenuDetailReviewButtonClick(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_REVIEW_BUTTON_CLICK, params)
    }

    /**
     * Records the booking button tap with restaurant id, name and source.
     */
    @JvmStatic
    fun trackMenuDetailBookNowClick(project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_RESTAURANT_ID, restaurantId)
            putIfNotEmpty(PARAM_RESTAURANT_NAME, restaurantName)
            putIfNotEmpty(PARAM_SOURCE, source)
        }
        track(EVENT_MENU_DETAIL_BOOK_NOW_CLICK, params)
    }

    /**
     * Sends only the common parameters: project, city, platform and user id.
     */
    @JvmStatic
    fun trackHomepageExposure(project: String?) {
        // Nothing is added to the copy, so the label matches makeCommonParameters exactly.
        val params = makeCommonParameters(project).toMutableMap()
        track(EVENT_HOMEPAGE_EXPOSURE, params)
    }

    /**
     * position is a non-null Int, so putIfNotNull always adds it. For example, position 2 gives
     * "position:2", and image_name is dropped only when the name is null or empty.
     */
    @JvmStatic
    fun trackHomepageEventBannerExposure(project: String?, imageName: String?, position: Int) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_IMAGE_NAME, imageName)
            // Homepage methods use the generic position key instead of card_position.
            putIfNotNull(PARAM_POSITION, position)
        }
        track(EVENT_HOMEPAGE_EVENT_BANNER_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackHomepageEventBannerExposure.
     */
    @JvmStatic
    fun trackHomepageEventBannerClick(project: String?, imageName: String?, position: Int) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_IMAGE_NAME, imageName)
            putIfNotNull(PARAM_POSITION, position)
        }
        track(EVENT_HOMEPAGE_EVENT_BANNER_CLICK, params)
    }

    /**
     * shortcutId may be null and is then left out, while position is always sent.
     */
    @JvmStatic
    fun trackHomepageEventShortcutExposure(project: String?, shortcutId: Int?, position: Int) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            // A null shortcut id is left out, so the entry can still be counted by its position.
            putIfNotNull(PARAM_SHORTCUT_ID, shortcutId)
            putIfNotNull(PARAM_POSITION, position)
        }
        track(EVENT_HOMEPAGE_EVENT_SHORTCUT_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackHomepageEventShortcutExposure.
     */
    @JvmStatic
    fun trackHomepageEventShortcutClick(project: String?, shortcutId: Int?, position: Int) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotNull(PARAM_SHORTCUT_ID, shortcutId)
            putIfNotNull(PARAM_POSITION, position)
        }
        track(EVENT_HOMEPAGE_EVENT_SHORTCUT_CLICK, params)
    }

    /**
     * Content blocks are identified by name and position; an empty name is left out.
     */
    @JvmStatic
    fun trackHomepageEventContentBlockExposure(project: String?, contentBlockName: String?, position: Int) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_CONTENT_BLOCK_NAME, contentBlockName)
            putIfNotNull(PARAM_POSITION, position)
        }
        track(EVENT_HOMEPAGE_EVENT_CONTENT_BLOCK_EXPOSURE, params)
    }

    /**
     * Click counterpart of trackHomepageEventContentBlockExposure.
     */
    @JvmStatic
    fun trackHomepageEventContentBlockClick(project: String?, contentBlockName: String?, position: Int) {
        val params = makeCommonParameters(project).toMutableMap().apply {
            putIfNotEmpty(PARAM_CONTENT_BLOCK_NAME, contentBlockName)
            putIfNotNull(PARAM_POSITION, position)
        }
        track(EVENT_HOMEPAGE_EVENT_CONTENT_BLOCK_CLICK, params)
    }

    /**
     * Checks run in a fixed order: null info, an exact "ended" action, a token match on action or
     * countdown style, then countdown text plus time. The first check that matches decides the
     * result, so an ended action wins even if a countdown is present.
     */
    @JvmStatic
    fun computeLandingEventStatus(info: EventLandingInfoModel?): String {
        // With no info there is nothing to classify, so the event counts as ongoing instead of
        // ended or coming soon.
        if (info == null) return EVENT_STATUS_ONGOING
        // This check is exact and case-sensitive on the raw action, so "Ended" or " ended" fail
        // here. They also fail the token step below, because "ended" is not a token, and end up as
        // ongoing unless the countdown check matches.
        if (info.action == ACTION_ENDED) return EVENT_STATUS_ENDED
        // A candidate must equal one of these tokens in full after trimming and lowercasing. Set
        // membership is exact, so "coming soon" with a space or "coming-soon" does not match.
        val comingSoonTokens = setOf(
            "coming_soon",
            "pre_booking",
            "coming",
            "soon",
            "unlock",
            "prebooking",
            "pre_booking"
        )
        // listOfNotNull skips a null action or countdown style, so either field alone can trigger
        // coming soon. For example, landingCountdownStyle " Pre_Booking " becomes "pre_booking"
        // and matches.
        val candidates = listOfNotNull(info.action, info.landingCountdownStyle)
            .map { it.trim().lowercase() }
        // any stops at the first candidate that matches; it does not matter which of the two
        // fields produced it.
        if (candidates.any { comingSoonTokens.contains(it) }) return EVENT_STATUS_COMING_SOON
        // A countdown whose text mentions starting or coming also means the event has not begun yet
        val normalizedText = info.countdownText?.trim()?.lowercase().orEmpty()
        // Both null and empty count as no countdown time, so text alone is never enough.
        val hasCountdownTime = !info.countdownTime.isNullOrEmpty()
        // The match is a substring test. For example, text "Starts in 2 days" lowercases to
        // "starts in 2 days" and contains "start", so it returns coming soon when a countdown time
        // is set. Text like "Ends soon" matches neither word.
        if (hasCountdownTime && (normalizedText.contains("start") || normalizedText.contains("coming"))) {
            return EVENT_STATUS_COMING_SOON
        }
        // Anything not caught above, including an action that matches no token, is reported as
        // ongoing.
        return EVENT_STATUS_ONGOING
    }

    /**
     * The only method that sends events. Every public track method reaches the repository through
     * here, with its parameter map flattened into one label string.
     */
    private fun track(eventName: String, parameters: Map<String, String>) {
        // The repository receives a single string, not a map, so the structure of the label is
        // whatever serialize produces.
        val label = serialize(parameters)
        // Logs the same serialized label that is sent, so debug output matches what the repository
        // receives.
        Timber.d("rw track event: %s, parameters: %s", eventName, label)
        // The repository is fetched on every call instead of being held in a field of this object.
        DCMatomoRepository.getRepository().trackEvent(CATEGORY, eventName, label)
    }

    /**
     * Reads DCShared at call time, so the city and user id reflect the region and user that are
     * current when the event fires.
     */
    private fun makeCommonParameters(project: String?): Map<String, String> {
        // A new map is built on each call, so adding keys in one track method never leaks into
        // another event.
        val params = mutableMapOf<String, String>()
        // The project argument from the caller is dropped when null or empty, so the label then
        // has no project entry.
        params.putIfNotEmpty(PARAM_PROJECT, project)
        // The city key is left out when either currentRegion or its keyword is null. An empty
        // keyword is stored here, but serialize later drops it.
        params.putIfNotNull(PARAM_CITY, DCShared.currentRegion?.keyword)
        // Platform is the only common field written unconditionally.
        params[PARAM_PLATFORM] = PLATFORM_ANDROID
        // The user id is sent through toString and left out when no user is current.
        params.putIfNotNull(PARAM_USER_ID, DCShared.currentUser?.id)
        // Returned as the read-only Map type, which is why callers call toMutableMap before adding
        // their own keys.
        return params
    }

    /**
     * Skips null and "" but keeps whitespace-only strings such as " ", which then appear in the
     * label as they are.
     */
    private fun MutableMap<String, String>.putIfNotEmpty(key: String, value: String?) {
        // After the isNullOrEmpty check, Kotlin smart-casts value to a non-null String, so it can
        // be stored directly.
        if (!value.isNullOrEmpty()) this[key] = value
    }

    /**
     * Accepts Any? so the Int ids and positions can share one helper, each stored in decimal form
     * via toString.
     */
    private fun MutableMap<String, String>.putIfNotNull(key: String, value: Any?) {
        // Only null is filtered here. A value whose toString is empty would still be stored, and
        // serialize would then drop it.
        if (value != null) this[key] = value.toString()
    }

    /**
     * Produces a stable label: keys are sorted in natural String order, empty values are removed,
     * and entries are joined as "key:value" with ", ". For example, {project:p, platform:Android,
     * source:""} becomes "platform:Android, project:p".
     */
    private fun serialize(params: Map<String, String>): String {
        // Sorting makes the label independent of the order in which the keys were inserted.
        // Filtering here also removes empties that bypassed the helpers, such as an empty
        // eventStatus.
        return params.toSortedMap().filterValues { it.isNotEmpty() }.entries.joinToString(separator = ", ") { "${it.key}:${it.value}" }
    }
}
