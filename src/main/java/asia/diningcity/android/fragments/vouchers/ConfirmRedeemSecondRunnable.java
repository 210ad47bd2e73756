package asia.diningcity.android.fragments.vouchers;

/** Runs the redemption fetch for the parent subscriber's fragment */
/* package */ class ConfirmRedeemSecondRunnable implements Runnable {
    public final RedeemSubscriber parent;

    public ConfirmRedeemSecondRunnable(RedeemSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Reads parent.fragment at run time, not at construction.
        DCConfirmRedeemFragment.fetchRedemption(this.parent.fragment);
    }
}
