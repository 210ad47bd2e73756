/*
 * Gson wrapper for a page of reservations. pages is a primitive int, so it reads 0 when the key is
 * absent, while the reservations list stays null rather than empty.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCBookingsResponse {
    @SerializedName("pages")
    int pages;
    @SerializedName("reservations")
    List<DCReservationModel> reservations = null;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DCReservationModel> getReservations() {
        return reservations;
    }

    public void setReservations(List<DCReservationModel> reservations) {
        this.reservations = reservations;
    }

}
