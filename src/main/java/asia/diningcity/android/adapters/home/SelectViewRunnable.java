/*
 * Passes pagerPosition to setSelected on the owner's banner holder's page indicator, meant to be
 * posted to the UI thread.
 */
package asia.diningcity.android.adapters.home;

final class SelectViewRunnable implements Runnable {
    public final PageChangeListener owner;
    public final int pagerPosition;
    public SelectViewRunnable(PageChangeListener owner, int pagerPosition) {
        this.owner = owner;
        this.pagerPosition = pagerPosition;
    }
    @Override
    public void run() {
        owner.bannerHolder.pageIndicator.setSelected(pagerPosition);
    }
}
