package asia.diningcity.android.ui.order.viewmodels;

/**
 * All fields are private, with no getters or setters.
 */
public class OrderReference {
    @S4.b("book_id")
    private Object bookId;
    @S4.b("reservation_code")
    private Object reservationCode;
    @S4.b("order_id")
    private Integer orderId;
}
