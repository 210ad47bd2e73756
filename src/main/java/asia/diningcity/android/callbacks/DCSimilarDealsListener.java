/*
 * Single callback that passes the Integer id of the tapped similar deal.
 */
package asia.diningcity.android.callbacks;

public interface DCSimilarDealsListener {
    void onSimilarDealClicked(Integer dealId);
}
