package callbacks;

/** The id that a booking step hands back, such as the voucher to open. */
public interface EventDetailBookingCallback {
    void onResult(Integer id);
}
