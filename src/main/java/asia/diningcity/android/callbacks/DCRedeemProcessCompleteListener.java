/*
 * Single callback that passes the restaurant Integer id once redemption completes.
 */
package asia.diningcity.android.callbacks;

public interface DCRedeemProcessCompleteListener {
    void onRedeemProcessCompleted(Integer restaurantId);
}
