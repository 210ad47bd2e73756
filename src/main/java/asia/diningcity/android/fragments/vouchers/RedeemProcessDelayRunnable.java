/*
 * Runnable that RedeemQrSubscriber posts with a 2000 ms delay; when it runs, it starts the
 * redemption fetch for the subscriber's confirm-redeem fragment.
 */
package asia.diningcity.android.fragments.vouchers;

/** Runs the redemption fetch after the delay */
/* package */ class RedeemProcessDelayRunnable implements Runnable {
    public final RedeemQrSubscriber subscriber;

    public RedeemProcessDelayRunnable(RedeemQrSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        DCConfirmRedeemFragment.fetchRedemption(this.subscriber.fragment);
    }
}
