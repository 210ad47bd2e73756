/*
 * Gson-mapped arguments for a QR code that link it to an order, a booking id and a reservation
 * code, using snake_case JSON keys.
 */
package asia.diningcity.android.ui.order.viewmodels;

import com.google.gson.annotations.SerializedName;

public class DCQRCodeArgsModel {
    @SerializedName("order_id")
    private Integer orderId;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives in its generic form; a JSON
     * number, for example, is read as a Double.
     */
    @SerializedName("book_id")
    private Object bookId;
    @SerializedName("reservation_code")
    private Object reservationCode;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Object getBookId() {
        return bookId;
    }

    public void setBookId(Object bookId) {
        this.bookId = bookId;
    }

    public Object getReservationCode() {
        return reservationCode;
    }

    public void setReservationCode(Object reservationCode) {
        this.reservationCode = reservationCode;
    }
}
