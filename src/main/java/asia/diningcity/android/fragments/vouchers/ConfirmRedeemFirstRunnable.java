package asia.diningcity.android.fragments.vouchers;

/** Runs the redemption fetch for the parent subscriber's fragment */
/* package */ class ConfirmRedeemFirstRunnable implements Runnable {
    public final RedeemSubscriber parent;

    public ConfirmRedeemFirstRunnable(RedeemSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Same work as ConfirmRedeemSecondRunnable: fetches for the parent's fragment when run.
        DCConfirmRedeemFragment.fetchRedemption(this.parent.fragment);
    }
}
