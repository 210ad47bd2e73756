/*
 * Gson-mapped meal group of an event, where id and name use their field names as JSON keys, the
 * rest use snake_case keys via @SerializedName, and the accessors only read and write the fields.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventMealGroupModel {

    /**
     * Primitive int, so a missing id key leaves 0, which cannot be told apart from a real id of 0.
     */
    private int id;
    private String name;

    @SerializedName("short_detail")
    private String shortDetail;

    /**
     * Held as one string; nothing here parses or formats the terms text.
     */
    @SerializedName("menu_tc")
    private String menuTc;

    @SerializedName("price_level")
    private String priceLevel;

    /**
     * Primitive like id, so min_seats and booking_step absent from the JSON both read as 0 rather
     * than null.
     */
    @SerializedName("min_seats")
    private int minSeats;

    @SerializedName("booking_step")
    private int bookingStep;

    @SerializedName("name_with_detail")
    private String nameWithDetail;

    public int getBookingStep() {
        return bookingStep;
    }

    public int getId() {
        return id;
    }

    public String getMenuTc() {
        return menuTc;
    }

    public int getMinSeats() {
        return minSeats;
    }

    public String getName() {
        return name;
    }

    public String getNameWithDetail() {
        return nameWithDetail;
    }

    public String getPriceLevel() {
        return priceLevel;
    }

    public String getShortDetail() {
        return shortDetail;
    }

    public void setBookingStep(int bookingStep) {
        this.bookingStep = bookingStep;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenuTc(String menuTc) {
        this.menuTc = menuTc;
    }

    public void setMinSeats(int minSeats) {
        this.minSeats = minSeats;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameWithDetail(String nameWithDetail) {
        this.nameWithDetail = nameWithDetail;
    }

    public void setPriceLevel(String priceLevel) {
        this.priceLevel = priceLevel;
    }

    public void setShortDetail(String shortDetail) {
        this.shortDetail = shortDetail;
    }
}
