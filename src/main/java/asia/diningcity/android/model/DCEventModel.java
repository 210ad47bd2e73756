/*
 * Gson-mapped description of a campaign event: identity and links, booking and dining windows,
 * display switches, required-step flags, languages and a theme. Each field binds to a snake_case
 * JSON key through @SerializedName, and the accessors only read or write the field, so any parsing
 * of dates and time zone is left to callers. Primitive boolean flags read false when their key is
 * missing, while needVoucher and needBooking are boxed and read null, giving them a third, unset
 * state.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCEventModel {

    @SerializedName("project")
    private String project;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    /**
     * Primitive, so an absent open key is indistinguishable from an explicit false.
     */
    @SerializedName("open")
    private boolean open;

    /**
     * Booking and dining bounds are raw strings, kept apart from time_zone below; comparing them
     * needs parsing with that zone, which this class does not do.
     */
    @SerializedName("booking_start")
    private String bookingStart;

    @SerializedName("booking_end")
    private String bookingEnd;

    @SerializedName("dining_start")
    private String diningStart;

    @SerializedName("dining_end")
    private String diningEnd;

    @SerializedName("banner")
    private String banner;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("time_zone")
    private String timeZone;

    @SerializedName("about_url")
    private String aboutUrl;

    @SerializedName("promote_on_app")
    private boolean promoteOnApp;

    /**
     * The JSON key is show_michelinstar, with lowercase star, mapped onto the camel-case field
     * name.
     */
    @SerializedName("show_michelinstar")
    private boolean showMichelinStar;

    @SerializedName("show_chef")
    private boolean showChef;

    @SerializedName("need_wine_pairing")
    private boolean needWinePairing;

    /**
     * Boxed Boolean: getNeedVoucher() and getNeedBooking() can return null, so a condition like if
     * (event.getNeedVoucher()) throws NullPointerException when the key was absent.
     */
    @SerializedName("need_voucher")
    private Boolean needVoucher;

    @SerializedName("need_booking")
    private Boolean needBooking;

    @SerializedName("need_print_menu")
    private boolean needPrintMenu;

    /**
     * Entries are passed through as sent; a missing key leaves null rather than an empty list.
     */
    @SerializedName("languages")
    private List<String> languages;

    /**
     * Nested theme object; null when the theme key is absent.
     */
    @SerializedName("theme")
    private DCThemeModel theme;

    /**
     * Named isAlive with getter isAlive() and setter setAlive(); Gson binds by field, so the key
     * is_alive comes from the annotation, not from the accessor names.
     */
    @SerializedName("is_alive")
    private boolean isAlive;

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getBanner() {
        return banner;
    }

    public String getBookingEnd() {
        return bookingEnd;
    }

    public String getBookingStart() {
        return bookingStart;
    }

    public String getDiningEnd() {
        return diningEnd;
    }

    public String getDiningStart() {
        return diningStart;
    }

    public String getEventType() {
        return eventType;
    }

    public List<String> getLanguages() {
        return languages;
    }

    /**
     * Returns the boxed value as is, so null passes straight through to the caller.
     */
    public Boolean getNeedBooking() {
        return needBooking;
    }

    public Boolean getNeedVoucher() {
        return needVoucher;
    }

    public String getProject() {
        return project;
    }

    public DCThemeModel getTheme() {
        return theme;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public boolean isNeedPrintMenu() {
        return needPrintMenu;
    }

    public boolean isNeedWinePairing() {
        return needWinePairing;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isPromoteOnApp() {
        return promoteOnApp;
    }

    public boolean isShowChef() {
        return showChef;
    }

    public boolean isShowMichelinStar() {
        return showMichelinStar;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    /**
     * The parameter is named alive, so the assignment reaches the isAlive field without a this.
     * prefix.
     */
    public void setAlive(boolean alive) {
        isAlive = alive;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBookingEnd(String bookingEnd) {
        this.bookingEnd = bookingEnd;
    }

    public void setBookingStart(String bookingStart) {
        this.bookingStart = bookingStart;
    }

    public void setDiningEnd(String diningEnd) {
        this.diningEnd = diningEnd;
    }

    public void setDiningStart(String diningStart) {
        this.diningStart = diningStart;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setNeedBooking(Boolean needBooking) {
        this.needBooking = needBooking;
    }

    public void setNeedPrintMenu(boolean needPrintMenu) {
        this.needPrintMenu = needPrintMenu;
    }

    public void setNeedVoucher(Boolean needVoucher) {
        this.needVoucher = needVoucher;
    }

    public void setNeedWinePairing(boolean needWinePairing) {
        this.needWinePairing = needWinePairing;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setPromoteOnApp(boolean promoteOnApp) {
        this.promoteOnApp = promoteOnApp;
    }

    public void setShowChef(boolean showChef) {
        this.showChef = showChef;
    }

    public void setShowMichelinStar(boolean showMichelinStar) {
        this.showMichelinStar = showMichelinStar;
    }

    public void setTheme(DCThemeModel theme) {
        this.theme = theme;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
