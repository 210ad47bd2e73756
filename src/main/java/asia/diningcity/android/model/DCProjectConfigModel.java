/*
 * Holds one project's configuration as Gson builds it from a JSON object. Each annotated field
 * takes the value of the JSON key named in its @SerializedName, and the getters and setters only
 * read or replace that field. Styling strings, many nullable Boolean switches, free-form Object
 * values, a language list, a logo and a theme all come from that one object, with the theme and
 * language entries in the static ThemeDTO and LanguagesDTO classes. Nothing is computed or
 * validated here: a key missing from the JSON leaves its field null, and callers must handle that
 * case themselves. No call order is needed.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCProjectConfigModel {@SuppressWarnings("unused")


    @SerializedName("accent_color")
    private String accentColor;
    /**
     * Returns the raw string from accent_color with no format check, so whatever the server sent
     * reaches the caller, including null when the key is absent.
     */
    public String getAccentColor() {
        return accentColor;
    }@SuppressWarnings("unused")
    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value. A string stays a
     * String, a number becomes a Double (12 arrives as 12.0), an array becomes an ArrayList and an
     * object becomes a LinkedTreeMap. JSON null or a missing key gives null, so check the type
     * before casting.
     */
    @SerializedName("analytic_code")
    private Object analyticCode;
    public Object getAnalyticCode() {
        return analyticCode;
    }@SuppressWarnings("unused")
    public void setAnalyticCode(Object analyticCode) {
        this.analyticCode = analyticCode;
    }

    /**
     * Uses the same Object handling as analyticCode. The two values are read from separate keys,
     * and nothing in this class ties one to the other.
     */
    @SerializedName("analytic_type")
    private Object analyticType;
    public Object getAnalyticType() {
        return analyticType;
    }@SuppressWarnings("unused")
    public void setAnalyticType(Object analyticType) {
        this.analyticType = analyticType;
    }

    /**
     * A plain string passed through unchanged; this class does not limit it to any set of values.
     */
    @SerializedName("authentication_method")
    private String authenticationMethod;
    public String getAuthenticationMethod() {
        return authenticationMethod;
    }@SuppressWarnings("unused")
    public void setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    @SerializedName("bg_color")
    private String bgColor;
    public String getBgColor() {
        return bgColor;
    }@SuppressWarnings("unused")
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @SerializedName("booking_form_hidden_fileds")
    private Object bookingFormHiddenFileds;
    public Object getBookingFormHiddenFileds() {
        return bookingFormHiddenFileds;
    }@SuppressWarnings("unused")
    public void setBookingFormHiddenFileds(Object bookingFormHiddenFileds) {
        this.bookingFormHiddenFileds = bookingFormHiddenFileds;
    }

    /**
     * A boxed Boolean, so an absent key leaves null instead of false. Unboxing a null value, as in
     * if (getClose()), throws a NullPointerException. Boolean.TRUE.equals(getClose()) treats null
     * as false.
     */
    @SuppressWarnings("unused")
    @SerializedName("close")
    private Boolean close;
    public Boolean getClose() {
        return close;
    }@SuppressWarnings("unused")
    public void setClose(Boolean close) {
        this.close = close;
    }

    @SerializedName("dc_homepage_color")
    private String dcHomepageColor;
    public String getDcHomepageColor() {
        return dcHomepageColor;
    }@SuppressWarnings("unused")
    public void setDcHomepageColor(String dcHomepageColor) {
        this.dcHomepageColor = dcHomepageColor;
    }

    @SuppressWarnings("unused")
    @SerializedName("description")
    private String description;
    public String getDescription() {
        return description;
    }@SuppressWarnings("unused")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Free-form Object, filled by the same JSON-driven rules as analyticCode.
     */
    @SerializedName("description_layout")
    private Object descriptionLayout;
    public Object getDescriptionLayout() {
        return descriptionLayout;
    }@SuppressWarnings("unused")
    public void setDescriptionLayout(Object descriptionLayout) {
        this.descriptionLayout = descriptionLayout;
    }

    @SerializedName("footer_desc")
    private String footerDesc;
    public String getFooterDesc() {
        return footerDesc;
    }@SuppressWarnings("unused")
    public void setFooterDesc(String footerDesc) {
        this.footerDesc = footerDesc;
    }

    @SerializedName("header_bg_color")
    private String headerBgColor;
    public String getHeaderBgColor() {
        return headerBgColor;
    }@SuppressWarnings("unused")
    public void setHeaderBgColor(String headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    /**
     * Each is_need_* Boolean from here on follows the same null rule as close: it is null when its
     * key is missing. Any check whose default matters has to handle TRUE, FALSE and null.
     */
    @SerializedName("is_need_allow_vip_benefit")
    private Boolean isNeedAllowVipBenefit;
    public Boolean getIsNeedAllowVipBenefit() {
        return isNeedAllowVipBenefit;
    }@SuppressWarnings("unused")
    public void setIsNeedAllowVipBenefit(Boolean isNeedAllowVipBenefit) {
        this.isNeedAllowVipBenefit = isNeedAllowVipBenefit;
    }

    @SerializedName("is_need_bank_card_verify")
    private Boolean isNeedBankCardVerify;
    public Boolean getIsNeedBankCardVerify() {
        return isNeedBankCardVerify;
    }@SuppressWarnings("unused")
    public void setIsNeedBankCardVerify(Boolean isNeedBankCardVerify) {
        this.isNeedBankCardVerify = isNeedBankCardVerify;
    }

    @SerializedName("is_need_booking_for_others")
    private Boolean isNeedBookingForOthers;
    public Boolean getIsNeedBookingForOthers() {
        return isNeedBookingForOthers;
    }@SuppressWarnings("unused")
    public void setIsNeedBookingForOthers(Boolean isNeedBookingForOthers) {
        this.isNeedBookingForOthers = isNeedBookingForOthers;
    }

    @SerializedName("is_need_check_in")
    private Boolean isNeedCheckIn;
    public Boolean getIsNeedCheckIn() {
        return isNeedCheckIn;
    }@SuppressWarnings("unused")
    public void setIsNeedCheckIn(Boolean isNeedCheckIn) {
        this.isNeedCheckIn = isNeedCheckIn;
    }

    /**
     * Read from is_need_collapse_desc. The separate need_collapse_desc key lands in its own Object
     * field further down, and nothing here copies or merges one into the other.
     */
    @SerializedName("is_need_collapse_desc")
    private Boolean isNeedCollapseDesc;
    public Boolean getIsNeedCollapseDesc() {
        return isNeedCollapseDesc;
    }@SuppressWarnings("unused")
    public void setIsNeedCollapseDesc(Boolean isNeedCollapseDesc) {
        this.isNeedCollapseDesc = isNeedCollapseDesc;
    }

    /**
     * Read from is_need_dbs_verify, which is independent of the need_dbs_verify Object field
     * below; the two may disagree or be null separately.
     */
    @SerializedName("is_need_dbs_verify")
    private Boolean isNeedDbsVerify;
    public Boolean getIsNeedDbsVerify() {
        return isNeedDbsVerify;
    }@SuppressWarnings("unused")
    public void setIsNeedDbsVerify(Boolean isNeedDbsVerify) {
        this.isNeedDbsVerify = isNeedDbsVerify;
    }

    /**
     * The deal, group and normal booking flags are three independent keys. Any mix of true, false
     * and null can arrive, and this class enforces none of them.
     */
    @SerializedName("is_need_deal_booking")
    private Boolean isNeedDealBooking;
    public Boolean getIsNeedDealBooking() {
        return isNeedDealBooking;
    }@SuppressWarnings("unused")
    public void setIsNeedDealBooking(Boolean isNeedDealBooking) {
        this.isNeedDealBooking = isNeedDealBooking;
    }

    @SerializedName("is_need_deduct_alipay_points")
    private Boolean isNeedDeductAlipayPoints;
    public Boolean getIsNeedDeductAlipayPoints() {
        return isNeedDeductAlipayPoints;
    }@SuppressWarnings("unused")
    public void setIsNeedDeductAlipayPoints(Boolean isNeedDeductAlipayPoints) {
        this.isNeedDeductAlipayPoints = isNeedDeductAlipayPoints;
    }

    @SuppressWarnings("unused")
    @SerializedName("is_need_delivery")
    private Boolean isNeedDelivery;
    public Boolean getIsNeedDelivery() {
        return isNeedDelivery;
    }@SuppressWarnings("unused")
    public void setIsNeedDelivery(Boolean isNeedDelivery) {
        this.isNeedDelivery = isNeedDelivery;
    }

    @SerializedName("is_need_filter_hide")
    private Boolean isNeedFilterHide;
    public Boolean getIsNeedFilterHide() {
        return isNeedFilterHide;
    }@SuppressWarnings("unused")
    public void setIsNeedFilterHide(Boolean isNeedFilterHide) {
        this.isNeedFilterHide = isNeedFilterHide;
    }

    @SuppressWarnings("unused")
    @SerializedName("is_need_group_booking")
    private Boolean isNeedGroupBooking;
    public Boolean getIsNeedGroupBooking() {
        return isNeedGroupBooking;
    }@SuppressWarnings("unused")
    public void setIsNeedGroupBooking(Boolean isNeedGroupBooking) {
        this.isNeedGroupBooking = isNeedGroupBooking;
    }

    @SerializedName("is_need_header_hide")
    private Boolean isNeedHeaderHide;
    public Boolean getIsNeedHeaderHide() {
        return isNeedHeaderHide;
    }@SuppressWarnings("unused")
    public void setIsNeedHeaderHide(Boolean isNeedHeaderHide) {
        this.isNeedHeaderHide = isNeedHeaderHide;
    }

    @SerializedName("is_need_hide_app_download_in_email")
    private Boolean isNeedHideAppDownloadInEmail;
    public Boolean getIsNeedHideAppDownloadInEmail() {
        return isNeedHideAppDownloadInEmail;
    }@SuppressWarnings("unused")
    public void setIsNeedHideAppDownloadInEmail(Boolean isNeedHideAppDownloadInEmail) {
        this.isNeedHideAppDownloadInEmail = isNeedHideAppDownloadInEmail;
    }

    @SerializedName("is_need_hide_avg_price")
    private Boolean isNeedHideAvgPrice;
    public Boolean getIsNeedHideAvgPrice() {
        return isNeedHideAvgPrice;
    }@SuppressWarnings("unused")
    public void setIsNeedHideAvgPrice(Boolean isNeedHideAvgPrice) {
        this.isNeedHideAvgPrice = isNeedHideAvgPrice;
    }

    @SerializedName("is_need_hide_bookings_manage")
    private Boolean isNeedHideBookingsManage;
    public Boolean getIsNeedHideBookingsManage() {
        return isNeedHideBookingsManage;
    }@SuppressWarnings("unused")
    public void setIsNeedHideBookingsManage(Boolean isNeedHideBookingsManage) {
        this.isNeedHideBookingsManage = isNeedHideBookingsManage;
    }

    /**
     * Read from is_need_hide_ratings_avg. The need_hide_ratings_avg key feeds a different Boolean
     * field below, so a caller must pick which one it reads.
     */
    @SerializedName("is_need_hide_ratings_avg")
    private Boolean isNeedHideRatingsAvg;
    public Boolean getIsNeedHideRatingsAvg() {
        return isNeedHideRatingsAvg;
    }@SuppressWarnings("unused")
    public void setIsNeedHideRatingsAvg(Boolean isNeedHideRatingsAvg) {
        this.isNeedHideRatingsAvg = isNeedHideRatingsAvg;
    }

    @SerializedName("is_need_hide_ratings_explain")
    private Boolean isNeedHideRatingsExplain;
    public Boolean getIsNeedHideRatingsExplain() {
        return isNeedHideRatingsExplain;
    }@SuppressWarnings("unused")
    public void setIsNeedHideRatingsExplain(Boolean isNeedHideRatingsExplain) {
        this.isNeedHideRatingsExplain = isNeedHideRatingsExplain;
    }

    @SerializedName("is_need_hide_search_phone")
    private Boolean isNeedHideSearchPhone;
    public Boolean getIsNeedHideSearchPhone() {
        return isNeedHideSearchPhone;
    }@SuppressWarnings("unused")
    public void setIsNeedHideSearchPhone(Boolean isNeedHideSearchPhone) {
        this.isNeedHideSearchPhone = isNeedHideSearchPhone;
    }

    @SerializedName("is_need_hide_website_link_in_email")
    private Boolean isNeedHideWebsiteLinkInEmail;
    public Boolean getIsNeedHideWebsiteLinkInEmail() {
        return isNeedHideWebsiteLinkInEmail;
    }@SuppressWarnings("unused")
    public void setIsNeedHideWebsiteLinkInEmail(Boolean isNeedHideWebsiteLinkInEmail) {
        this.isNeedHideWebsiteLinkInEmail = isNeedHideWebsiteLinkInEmail;
    }

    /**
     * Read from is_need_logo as a Boolean, while need_logo further down is an untyped Object, so
     * the two are parsed differently.
     */
    @SerializedName("is_need_logo")
    private Boolean isNeedLogo;
    public Boolean getIsNeedLogo() {
        return isNeedLogo;
    }@SuppressWarnings("unused")
    public void setIsNeedLogo(Boolean isNeedLogo) {
        this.isNeedLogo = isNeedLogo;
    }

    @SerializedName("is_need_map_hide")
    private Boolean isNeedMapHide;
    public Boolean getIsNeedMapHide() {
        return isNeedMapHide;
    }@SuppressWarnings("unused")
    public void setIsNeedMapHide(Boolean isNeedMapHide) {
        this.isNeedMapHide = isNeedMapHide;
    }

    @SerializedName("is_need_mobile_verify")
    private Boolean isNeedMobileVerify;
    public Boolean getIsNeedMobileVerify() {
        return isNeedMobileVerify;
    }@SuppressWarnings("unused")
    public void setIsNeedMobileVerify(Boolean isNeedMobileVerify) {
        this.isNeedMobileVerify = isNeedMobileVerify;
    }

    @SuppressWarnings("unused")
    @SerializedName("is_need_normal_booking")
    private Boolean isNeedNormalBooking;
    public Boolean getIsNeedNormalBooking() {
        return isNeedNormalBooking;
    }@SuppressWarnings("unused")
    public void setIsNeedNormalBooking(Boolean isNeedNormalBooking) {
        this.isNeedNormalBooking = isNeedNormalBooking;
    }

    @SerializedName("is_need_redeem_in_deals")
    private Boolean isNeedRedeemInDeals;
    @SuppressWarnings("unused")
    public Boolean getIsNeedRedeemInDeals() {
        return isNeedRedeemInDeals;
    }@SuppressWarnings("unused")
    public void setIsNeedRedeemInDeals(Boolean isNeedRedeemInDeals) {
        this.isNeedRedeemInDeals = isNeedRedeemInDeals;
    }

    @SerializedName("is_need_redeem_in_restaurants")
    private Boolean isNeedRedeemInRestaurants;
    @SuppressWarnings("unused")
    public Boolean getIsNeedRedeemInRestaurants() {
        return isNeedRedeemInRestaurants;
    }@SuppressWarnings("unused")
    public void setIsNeedRedeemInRestaurants(Boolean isNeedRedeemInRestaurants) {
        this.isNeedRedeemInRestaurants = isNeedRedeemInRestaurants;
    }

    @SerializedName("is_need_search")
    private Boolean isNeedSearch;
    public Boolean getIsNeedSearch() {
        return isNeedSearch;
    }@SuppressWarnings("unused")
    public void setIsNeedSearch(Boolean isNeedSearch) {
        this.isNeedSearch = isNeedSearch;
    }

    @SerializedName("is_need_show_chef")
    private Boolean isNeedShowChef;
    public Boolean getIsNeedShowChef() {
        return isNeedShowChef;
    }@SuppressWarnings("unused")
    public void setIsNeedShowChef(Boolean isNeedShowChef) {
        this.isNeedShowChef = isNeedShowChef;
    }

    @SerializedName("is_need_show_event_page")
    private Boolean isNeedShowEventPage;
    public Boolean getIsNeedShowEventPage() {
        return isNeedShowEventPage;
    }@SuppressWarnings("unused")
    public void setIsNeedShowEventPage(Boolean isNeedShowEventPage) {
        this.isNeedShowEventPage = isNeedShowEventPage;
    }

    /**
     * is_need_show_phone and is_need_hide_search_phone come from different keys and are not linked
     * here.
     */
    @SerializedName("is_need_show_phone")
    private Boolean isNeedShowPhone;
    public Boolean getIsNeedShowPhone() {
        return isNeedShowPhone;
    }@SuppressWarnings("unused")
    public void setIsNeedShowPhone(Boolean isNeedShowPhone) {
        this.isNeedShowPhone = isNeedShowPhone;
    }

    /**
     * is_need_t_and_c_required, is_need_terms_condition and need_terms_condition are three
     * separate keys with three separate fields. None is derived from another.
     */
    @SerializedName("is_need_t_and_c_required")
    private Boolean isNeedTAndCRequired;
    public Boolean getIsNeedTAndCRequired() {
        return isNeedTAndCRequired;
    }@SuppressWarnings("unused")
    public void setIsNeedTAndCRequired(Boolean isNeedTAndCRequired) {
        this.isNeedTAndCRequired = isNeedTAndCRequired;
    }

    @SerializedName("is_need_terms_condition")
    private Boolean isNeedTermsCondition;
    public Boolean getIsNeedTermsCondition() {
        return isNeedTermsCondition;
    }@SuppressWarnings("unused")
    public void setIsNeedTermsCondition(Boolean isNeedTermsCondition) {
        this.isNeedTermsCondition = isNeedTermsCondition;
    }

    /**
     * Independent of the need_voucher_required field further down, which is read from its own key.
     */
    @SerializedName("is_need_voucher_required")
    private Boolean isNeedVoucherRequired;
    public Boolean getIsNeedVoucherRequired() {
        return isNeedVoucherRequired;
    }@SuppressWarnings("unused")
    public void setIsNeedVoucherRequired(Boolean isNeedVoucherRequired) {
        this.isNeedVoucherRequired = isNeedVoucherRequired;
    }

    /**
     * A single language string, separate from the languages list below; nothing here checks that
     * it appears in that list.
     */
    @SerializedName("language")
    private String language;
    public String getLanguage() {
        return language;
    }@SuppressWarnings("unused")
    public void setLanguage(String language) {
        this.language = language;
    }

    @SerializedName("languages")
    private List<LanguagesDTO> languages;
    /**
     * Gson builds this list from a JSON array, using the declared LanguagesDTO element type. An
     * empty array gives an empty list, and a missing key gives null. The getter returns the same
     * list object, so a caller's changes to it show up in this model.
     */
    public List<LanguagesDTO> getLanguages() {
        return languages;
    }@SuppressWarnings("unused")
    public void setLanguages(List<LanguagesDTO> languages) {
        this.languages = languages;
    }

    @SerializedName("logo")
    private DCLogoModel logo;
    /**
     * The nested JSON object is bound to DCLogoModel's fields by the same reflective rules; it is
     * null when the key is absent.
     */
    public DCLogoModel getLogo() {
        return logo;
    }@SuppressWarnings("unused")
    public void setLogo(DCLogoModel logo) {
        this.logo = logo;
    }

    @SuppressWarnings("unused")
    @SerializedName("menu_style")
    private String menuStyle;
    public String getMenuStyle() {
        return menuStyle;
    }@SuppressWarnings("unused")
    public void setMenuStyle(String menuStyle) {
        this.menuStyle = menuStyle;
    }

    /**
     * An Object value, unlike the Boolean from is_need_collapse_desc. A JSON true here arrives as
     * a Boolean, and a 1 arrives as the Double 1.0.
     */
    @SerializedName("need_collapse_desc")
    private Object needCollapseDesc;
    public Object getNeedCollapseDesc() {
        return needCollapseDesc;
    }@SuppressWarnings("unused")
    public void setNeedCollapseDesc(Object needCollapseDesc) {
        this.needCollapseDesc = needCollapseDesc;
    }

    /**
     * Read as an Object from need_dbs_verify, so its runtime type depends on the JSON value.
     */
    @SerializedName("need_dbs_verify")
    private Object needDbsVerify;
    public Object getNeedDbsVerify() {
        return needDbsVerify;
    }@SuppressWarnings("unused")
    public void setNeedDbsVerify(Object needDbsVerify) {
        this.needDbsVerify = needDbsVerify;
    }

    @SerializedName("need_hide_ratings_avg")
    private Boolean needHideRatingsAvg;
    public Boolean getNeedHideRatingsAvg() {
        return needHideRatingsAvg;
    }@SuppressWarnings("unused")
    public void setNeedHideRatingsAvg(Boolean needHideRatingsAvg) {
        this.needHideRatingsAvg = needHideRatingsAvg;
    }

    @SuppressWarnings("unused")
    @SerializedName("need_logo")
    private Object needLogo;
    /**
     * need_logo is an Object, so any JSON value fits. A caller expecting a Boolean must check with
     * instanceof first.
     */
    public Object getNeedLogo() {
        return needLogo;
    }@SuppressWarnings("unused")
    public void setNeedLogo(Object needLogo) {
        this.needLogo = needLogo;
    }

    @SerializedName("need_terms_condition")
    private Boolean needTermsCondition;
    public Boolean getNeedTermsCondition() {
        return needTermsCondition;
    }@SuppressWarnings("unused")
    public void setNeedTermsCondition(Boolean needTermsCondition) {
        this.needTermsCondition = needTermsCondition;
    }

    @SerializedName("need_voucher_required")
    private Boolean needVoucherRequired;
    public Boolean getNeedVoucherRequired() {
        return needVoucherRequired;
    }@SuppressWarnings("unused")
    public void setNeedVoucherRequired(Boolean needVoucherRequired) {
        this.needVoucherRequired = needVoucherRequired;
    }

    /**
     * Parsed independently of close; both may be true, both false, or either null, because nothing
     * here keeps them consistent.
     */
    @SerializedName("open")
    private Boolean open;
    public Boolean getOpen() {
        return open;
    }@SuppressWarnings("unused")
    public void setOpen(Boolean open) {
        this.open = open;
    }

    @SerializedName("pay_channels")
    private String payChannels;
    /**
     * The value stays one string, and this class does not split it into separate channels.
     */
    public String getPayChannels() {
        return payChannels;
    }@SuppressWarnings("unused")
    public void setPayChannels(String payChannels) {
        this.payChannels = payChannels;
    }

    @SuppressWarnings("unused")
    @SerializedName("project")
    private String project;
    public String getProject() {
        return project;
    }@SuppressWarnings("unused")
    public void setProject(String project) {
        this.project = project;
    }

    @SerializedName("project_type")
    private String projectType;
    /**
     * A plain string with no checked set of values.
     */
    public String getProjectType() {
        return projectType;
    }@SuppressWarnings("unused")
    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    @SerializedName("reservation_box_normal")
    private Boolean reservationBoxNormal;
    @SuppressWarnings("unused")
    public Boolean getReservationBoxNormal() {
        // Null when reservation_box_normal is absent, like the other Boolean fields.
        return reservationBoxNormal;
    }@SuppressWarnings("unused")
    public void setReservationBoxNormal(Boolean reservationBoxNormal) {
        this.reservationBoxNormal = reservationBoxNormal;
    }

    @SerializedName("restaurants_default_view")
    private String restaurantsDefaultView;
    /**
     * A raw string whose allowed values this class does not define.
     */
    public String getRestaurantsDefaultView() {
        return restaurantsDefaultView;
    }@SuppressWarnings("unused")
    public void setRestaurantsDefaultView(String restaurantsDefaultView) {
        this.restaurantsDefaultView = restaurantsDefaultView;
    }

    @SerializedName("t_and_c")
    private String tAndC;
    /**
     * The field tAndC is read from t_and_c. Gson binds the field directly, so the accessor name
     * getTAndC has no effect on parsing.
     */
    public String getTAndC() {
        return tAndC;
    }@SuppressWarnings("unused")
    public void setTAndC(String tAndC) {
        this.tAndC = tAndC;
    }

    @SerializedName("tag_name")
    private String tagName;
    public String getTagName() {
        return tagName;
    }@SuppressWarnings("unused")
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @SerializedName("tc_consent_content")
    private String tcConsentContent;
    /**
     * A string passed through as received; this class does not parse or render it.
     */
    public String getTcConsentContent() {
        return tcConsentContent;
    }@SuppressWarnings("unused")
    public void setTcConsentContent(String tcConsentContent) {
        this.tcConsentContent = tcConsentContent;
    }

    @SerializedName("theme")
    private ThemeDTO theme;
    /**
     * Its colours are read from keys inside the theme object. They are separate from the top-level
     * accent_color, so the two accent colours can differ.
     */
    public ThemeDTO getTheme() {
        return theme;
    }@SuppressWarnings("unused")
    public void setTheme(ThemeDTO theme) {
        this.theme = theme;
    }

    @SuppressWarnings("unused")
    @SerializedName("title")
    private String title;
    public String getTitle() {
        return title;
    }@SuppressWarnings("unused")
    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("website_url")
    private String websiteUrl;
    public String getWebsiteUrl() {
        return websiteUrl;
    }@SuppressWarnings("unused")
    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    @SerializedName("where_pop_up")
    private Object wherePopUp;
    /**
     * An Object, so its shape is decided by the JSON and must be checked by the caller.
     */
    public Object getWherePopUp() {
        return wherePopUp;
    }@SuppressWarnings("unused")
    public void setWherePopUp(Object wherePopUp) {
        this.wherePopUp = wherePopUp;
    }

    @SuppressWarnings("unused")
    @SerializedName("xhs_event_page_subtitle")
    private String xhsEventPageSubtitle;
    public String getXhsEventPageSubtitle() {
        return xhsEventPageSubtitle;
    }@SuppressWarnings("unused")
    public void setXhsEventPageSubtitle(String xhsEventPageSubtitle) {
        this.xhsEventPageSubtitle = xhsEventPageSubtitle;
    }

    @SerializedName("xhs_event_page_url")
    private String xhsEventPageUrl;
    public String getXhsEventPageUrl() {
        return xhsEventPageUrl;
    }@SuppressWarnings("unused")
    public void setXhsEventPageUrl(String xhsEventPageUrl) {
        this.xhsEventPageUrl = xhsEventPageUrl;
    }

    @SerializedName("xhs_poi_desc")
    private Object xhsPoiDesc;
    /**
     * Both xhs_poi_desc and xhs_poi_title are Objects and follow the same typing rules as
     * analyticCode.
     */
    public Object getXhsPoiDesc() {
        return xhsPoiDesc;
    }@SuppressWarnings("unused")
    public void setXhsPoiDesc(Object xhsPoiDesc) {
        this.xhsPoiDesc = xhsPoiDesc;
    }

    @SerializedName("xhs_poi_title")
    private Object xhsPoiTitle;
    public Object getXhsPoiTitle() {
        return xhsPoiTitle;
    }@SuppressWarnings("unused")
    public void setXhsPoiTitle(Object xhsPoiTitle) {
        this.xhsPoiTitle = xhsPoiTitle;
    }

    private DCLogoModel eventMainBanner;
    public DCLogoModel getEventMainBanner() {
        return eventMainBanner;
    }
    /**
     * The parameter mainBanner is stored as the same reference; no copy is made.
     */
    public void setEventMainBanner(DCLogoModel mainBanner) {
        this.eventMainBanner = mainBanner;
    }
    /**
     * Static, so Gson can construct it without an enclosing DCProjectConfigModel. It holds three
     * colour strings from the theme object, each null when its key is missing.
     */
    public static class ThemeDTO {
        @SerializedName("accent_color")
        private String accentColor;
        public String getAccentColor() {
            return accentColor;
        }

        public void setAccentColor(String accentColor) {
            this.accentColor = accentColor;
        }

        @SerializedName("optional_color")
        private String optionalColor;
        public String getOptionalColor() {
            return optionalColor;
        }

        public void setOptionalColor(String optionalColor) {
            this.optionalColor = optionalColor;
        }

        @SerializedName("secondary_color")
        private String secondaryColor;
        public String getSecondaryColor() {
            return secondaryColor;
        }

        public void setSecondaryColor(String secondaryColor) {
            this.secondaryColor = secondaryColor;
        }
    }

    /**
     * One element of the languages array, a name and a value string passed through unchanged. Each
     * is null when its key is absent.
     */
    public static class LanguagesDTO {
        @SerializedName("name")
        private String name;
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @SerializedName("value")
        private String value;
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
