/*
 * Runs on the UI thread after a page is selected and marks only the indicator at position as
 * selected. With no indicators the loop does nothing.
 */
package asia.diningcity.android.adapters.home;

final class IndicatorSelectPageRunnable implements Runnable {
    public final HomePageChangeListener owner;
    public final int position;
    public IndicatorSelectPageRunnable(HomePageChangeListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void run() {
        for (int i = 0; i < owner.holder.indicators.size(); i++) {
            owner.holder.indicators.get(i).setSelected(i == position);
        }
    }
}
