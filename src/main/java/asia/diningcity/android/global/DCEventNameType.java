/*
 * Pairs each event constant with a fixed string that id() returns, and turns a string back into
 * its constant through fromId(). The strings come in two styles: sentence-case phrases such as
 * "Open Quick Menu" and snake_case ids such as "tap_review". A caller must pass the exact text,
 * although letter case does not matter. fromId scans values() in declaration order. Any text that
 * matches nothing falls back to openDealScreen, never to null.
 */
package asia.diningcity.android.global;

public enum DCEventNameType {
    /**
     * The string given here is what id() returns and what fromId() compares against; the constant
     * name plays no part, so renaming a constant keeps its id, while editing the string changes
     * both.
     */
    tapBackButton("Tap Back button"),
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

    swipeToTab("swipe_to_tab"),
    /**
     * tapToTab carries "Tap to Deals tab" while TapDeals below carries "Open Deals tab"; fromId
     * tells them apart only by that text.
     */
    tapToTab("Tap to Deals tab"),
    tapOfficialPhotos("Tap official photos"),
    openCalendarPicker("Open the booking calendar picker"),
    tapNextDayButton("Forwarded to view next day time slots"),
    tapPreviousDayButton("Go Backwards to view previous day time slots"),
    tapTimeSlot("Tap time slot to book"),
    tapToRevealNumber("Tap to reveal phone number"),
    tapAddress("Tap to view restaurant address"),
    tapProfileTagTerms("Tap to view tag Terms"),
    tapDetail("Open Detail tab"),
    tapReviews("Open Reviews tab"),
    /**
     * tapPhotosOld ("Open Photos tab") and tapPhotos ("tap_photos") are separate constants with
     * unrelated strings, so each must be looked up by its own text.
     */
    tapPhotosOld("Open Photos tab"),
    tapMenu("Open Menu tab"),
    /**
     * The constant name starts with a capital letter, unlike its neighbours; code refers to it as
     * TapDeals, while fromId still matches on "Open Deals tab".
     */
    TapDeals("Open Deals tab"),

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

    openEventCollection("open_event_collection"),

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

    addRestaurant("add_restaurant"),
    tapCitySwitch("tap_city_switch"),
    tapAddCollection("tap_add_collection"),

    screenLoginOrSignUp("Log in or Sign up"),
    screenLogin("Log in"),

    signUp("sign_up"),
    socialLogin("social_log_in"),
    login("log_in"),

    screenConfirmAccountDetails("Confirm account details"),
    skipUpdateAccount("skip_update_account"),
    editPhoneNumber("edit_phone_number"),
    editEmail("edit_email"),
    setLanguage("set_language"),
    confirmUpdateAccount("confirm_update_account"),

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

    screenEventListing("Event listing"),
    tapCollectionThumbnail("tap_collection_thumbnail"),
    tapVenueCard("tap_venue_card"),
    screenBookingForm("Booking form"),
    screenBookingQRCode("Booking QR Code"),

    screenFeed("Feed"),

    screenCollection("Collection"),
    screenCollectionMapView("Collection map view"),

    screenBrowse("Browse"),
    screenBrowseMap("Browse Map view"),
    keywordSearch("Keyword search"),

    screenReviewDetails("Review details"),
    screenReviewPhoto("Review photo"),
    screenEventSponsorsList("Event sponsors list"),
    screenEventAccessCodesList("Event access codes list"),
    screenEventAccessCode("Event access code"),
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
    screenDeals("Deals"),
    screenView("screen_view"),
    /**
     * The comma before the semicolon is legal Java, so a new constant can be appended after this
     * one without editing this line.
     */
    screenVoucherDetails("Screen voucher details"),;

    /**
     * Set once by the constructor; no method in this enum changes it afterwards.
     */
    private String mValue;

    DCEventNameType(String value) {
        this.mValue = value;
    }

    /**
     * Returns the stored string, so tapSeeAll.id() gives "tap_see_all_button", not the constant
     * name that name() or toString() would give.
     */
    public String id() {
        return mValue;
    }

    /**
     * Compares case-insensitively against each constant's string in declaration order and returns
     * the first match; for example "TAP_REVIEW" yields tapReview. A null argument matches nothing,
     * because equalsIgnoreCase(null) returns false, so it reaches the default below.
     */
    public static DCEventNameType fromId(String value) {
        for (DCEventNameType eventName : values()) {
            if (eventName.mValue.equalsIgnoreCase(value))
                return eventName;
        }

        // Unknown or null text resolves to openDealScreen, so a caller cannot tell a real match
        // for "Open Deal Screen" from a miss by the result alone.
        return openDealScreen;
    }
}
