/*
 * Gson model of an order reference; bookId and reservationCode are Object, so they take whatever
 * JSON type the server sends.
 */
package asia.diningcity.android.ui.order.viewmodels;

import com.google.gson.annotations.SerializedName;

public class OrderReference {
    @SerializedName("book_id")
    private Object bookId;
    @SerializedName("reservation_code")
    private Object reservationCode;
    @SerializedName("order_id")
    private Integer orderId;
}
