/*
 * Maps each tracked analytics event to the string id stored with it, grouped by screen in the
 * comments below. `fromId` turns an incoming string back into a constant by scanning all constants
 * in declaration order and comparing ids without regard to letter case. `id` hands the stored
 * string out unchanged. No match, including a null or unrecognised string, yields
 * `openDealScreen`, so a caller cannot tell a real `openDealScreen` from a failed lookup.
 */
package app.enums;

public enum AnalyticsEvent {
    //Home
    tapBackButton("Tap Back button"),
    /**
     * Ids come in two styles: readable phrases such as "Tap Back button" and snake_case such as
     * this one. Lookup compares the whole string, so a caller must use the exact style of each
     * constant, differing at most in letter case.
     */
    tapRestaurantCard("tap_restaurant_card"),
    tapReview("tap_review"),
    openCityPicker("Open City Picker"),
    tapSearchBar("tap_search_bar"),
    tapSeeAll("tap_see_all_button"),
    swipeToOpen("Swipe to open collection"),
    openQuickMenu("Open Quick Menu"),
    openDealScreen("Open Deal Screen"),
    screenDealDetailsPage("Deal details page"),
    openShareSelectionScreen("Open Share Pop-up"),
    openWeChatSharing("Open WeChat Conversation Sharing"),
    openMomentsSharing("Open WeChat Moments Sharing"),
    openOtherSharing("Open Other sharing options"),
    closeShareSelectionScreen("Close Share Selection Screen"),
    tapCancel("tap_cancel"),
    tapHistory("Tap History suggestion"),
    tapPopularSearch("Tap Popular Searches suggestion"),
    tapDeleteSearchHistory("Tap delete search history button"),
    triggerSearch("Trigger search"),
    tapSearchSuggestion("tap_search_suggestion"),
    //Deal Screen
    swipeToTab("swipe_to_tab"),
    tapToTab("Tap to Deals tab"),
    tapOfficialPhotos("Tap official photos"),
    openCalendarPicker("Open the booking calendar picker"),
    tapNextDayButton("Forwarded to view next day time slots"),
    tapPreviousDayButton("Go Backwards to view previous day time slots"),
    tapTimeSlot("Tap time slot to book"),
    tapToRevealNumber("Tap to reveal phone number"),
    tapAddress("Tap to view restaurant address"),
    tapProfileTagTerms("Tap to view tag Terms"),
    //Restaurant
    tapDetail("Open Detail tab"),
    tapReviews("Open Reviews tab"),
    /**
     * `tapPhotosOld` and `tapPhotos` further down carry different ids, "Open Photos tab" and
     * "tap_photos", so they resolve to separate constants.
     */
    tapPhotosOld("Open Photos tab"),
    tapMenu("Open Menu tab"),
    TapDeals("Open Deals tab"),
    //Deals and Special Event
    screenVenueDetails("Venue details"),
    tapSpecialEventMenu("tap_special_event_menu"),
    tapBookNowTimeSlot("tap_book_now_time_slot"),
    tapVipBenefitList("tap_vip_benefits_list"),
    tapDealCard("tap_deal_card"),
    tapBookNow("tap_book_now"),
    tapCallToBook("tap_call_to_book"),
    screenVenueReviewsList("Venue reviews list"),
    tapGetOffer("tap_get_offer"),
    screenEventVenueDetails("Event venue details"),
    tapPhotos("tap_photos"),
    tapMenuTab("tap_menu_tab"),
    tapReviewsTab("tap_reviews_tab"),
    tapDetailsTab("tap_details_tab"),
    tapMealTab("tap_meal_tab"),
    //Special Event Restaurants List
    tapDishDetails("tap_dish_details"),
    tapAddToCollection("tap_add_to_collection"),
    tapAddReview("tap_add_review"),
    selectVoucher("select_voucher"),
    showTerms("show_terms"),
    acceptTerms("accept_terms"),
    showVenueTerms("show_venue_terms"),
    cancelConfirmRedeemStep("cancel_confirm_redeem_step"),
    confirmRedeem("confirm_redeem"),
    tapRedeemAgain("tap_redeem_again"),
    tapViewRedeemDetails("tap_view_redeem_details"),
    tapGroupBooking("tap_group_booking"),
    tapGroupRequest("tap_group_request"),
    whereToCrash("where_to_crash"),
    screenEventRestaurantsList("Event restaurants list"),
    //Special Event Open From Deep Link
    openEventCollection("open_event_collection"),
    //Home GPS select region
    screenSelectRegionPrompt("Select region prompt"),
    tapEnableLocation("tap_enable_location"),
    closeCityPicker("close_city_picker"),
    searchCity("search_city"),
    enableGPS("enable_GPS"),
    tapGPSCity("tap_GPS_city"),
    tapRecommendedCity("tap_recommended_city"),
    screenRegionsList("Regions list"),
    screenRegionsSearch("Regions search"),
    screenHome("Home"),
    //Special event Home Page
    addRestaurant("add_restaurant"),
    tapCitySwitch("tap_city_switch"),
    tapAddCollection("tap_add_collection"),
    //Account screen
    screenLoginOrSignUp("Log in or Sign up"),
    signUp("sign_up"),
    socialLogin("social_log_in"),
    login("log_in"),
    screenConfirmAccountDetails("Confirm account details"),
    skipUpdateAccount("skip_update_account"),
    editPhoneNumber("edit_phone_number"),
    editEmail("edit_email"),
    setLanguage("set_language"),
    confirmUpdateAccount("confirm_update_account"),
    //Special event Detail Page
    screenEventDetail("Event detail"),
    tapMainContentBlock("tap_main_content_block"),
    tapContentBlock("tap_content_block"),
    tapListing("tap_listing"),
    tapRanking("tap_ranking"),
    tapMapListing("tap_map_listing"),
    tapEventBookings("tap_event_bookings"),
    tapEventVouchers("tap_event_vouchers"),
    tapEventPartners("tap_event_partners"),
    tapEventShortcut("tap_event_shortcut"),
    //Special event Listing Page
    screenEventListing("Event listing"),
    tapCollectionThumbnail("tap_collection_thumbnail"),
    //More Special event Listing Page
    tapVenueCard("tap_venue_card"),
    //Booking
    screenBookingForm("Booking form"),
    screenBookingQRCode("Booking QR Code"),
    //Feed
    screenFeed("Feed"),
    screenCollection("Collection"),
    screenCollectionMapView("Collection map view"),
    screenBrowse("Browse"),
    screenBrowseMap("Browse Map view"),
    keywordSearch("Keyword search"),
    screenReviewDetails("Review details"),
    screenReviewPhoto("Review photo"),
    screenEventSponsorsList("Event sponsors list"),
    screenEventAccessCodesList("Event access codes list"), //Access Code list page
    screenEventAccessCode("Event access code"), //Enter access code page
    tapSubmitAccessCode("tap_submit_access_code_button"),
    screenEventMap("Event map"),
    screenEventRanking("Event ranking"),
    screenEventKeywordSearch("Event keyword search"),
    screenDishDetailPage("Dish detail page"),
    screenMenuDetails("Menu details"),
    screenCreateReview("Create review"),
    screenManageReviewPhotos("Manage review photos"),
    screenTagDishToPhoto("Tag dish to photo"),
    screenSplashAds("Splash Ads"),
    //Me
    screenMe("Me"),
    screenMyBookings("My bookings"),
    screenBookingDetails("Booking details"),
    screenMyCollections("My collections"),
    screenUserCollection("User collection"),
    screenMyReviews("My reviews"),
    screenPoints("Points"),
    screenSponsorUpgradePoints("Sponsor upgrade points"),
    screenAccountSettings("Account settings"),
    screenSetNickname("Set nickname"),
    screenSetFirstAndLastName("Set First and Last name"),
    screenGender("Gender"),
    screenSetupEmail("Setup email"),
    screenVerifyPhoneNumber("Verify phone number"),
    screenDeleteAccount("Delete account"),
    screenDeals("Deals"), //Deal Listing page
    /**
     * The one screen-group id written in snake_case; the constants around it use readable titles
     * such as "Booking details".
     */
    screenView("screen_view"),
    screenVoucherDetails("Screen voucher details");

    /**
     * The id string for this constant, assigned only in the constructor and compared by `fromId`.
     */
    private String mValue;

    AnalyticsEvent(String mValue) {
        this.mValue = mValue;
    }

    /**
     * Linear scan over `values()`, where the first constant whose id equals the argument ignoring
     * case wins. Example: `fromId("TAP_REVIEW")` returns `tapReview`, while `fromId("tap review")`
     * matches nothing because the underscore is missing.
     */
    public static AnalyticsEvent fromId(String id) {
        for (AnalyticsEvent value : AnalyticsEvent.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Fallback for no match; a null argument lands here too, since `equalsIgnoreCase(null)` is
        // false.
        return openDealScreen;
    }

    /**
     * Returns the id with its declared capitalisation; for example, `openCityPicker.id()` gives
     * "Open City Picker".
     */
    public String id() {
        return mValue;
    }
}
