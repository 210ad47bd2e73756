/*
 * Runs on the UI thread for each scroll callback, selecting the indicator at the first displayed
 * page and clearing all the others.
 */
package asia.diningcity.android.adapters.home;

final class IndicatorSelectRunnable implements Runnable {
    public final HomePageChangeListener owner;
    public final int position;
    public IndicatorSelectRunnable(HomePageChangeListener owner, int position) {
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
