/*
 * Task that calls showHud with TRUE and then reloads the order through the fragment.
 */
package asia.diningcity.android.ui.order;

class RefreshOrderRunnable implements Runnable {
    public final DCOrderFragment fragment;

    public RefreshOrderRunnable(DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Boolean bool = Boolean.TRUE;
        this.fragment.showHud(bool);
        this.fragment.reloadOrder();
    }
}
