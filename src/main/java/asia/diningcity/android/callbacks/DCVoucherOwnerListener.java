/*
 * Same signature as the voucher details owner-brief callback, so one implementation serves both.
 */
package asia.diningcity.android.callbacks;

public interface DCVoucherOwnerListener {
    void onVoucherOwnerBriefClicked(String ownerBrief);
}
