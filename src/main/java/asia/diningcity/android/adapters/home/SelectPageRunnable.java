/*
 * Moves the banner page indicator to the position captured at construction; it is posted to the UI
 * thread when the pager selects a page.
 */
package asia.diningcity.android.adapters.home;

class SelectPageRunnable implements Runnable{

    public final int position;
    public final PageChangeListener parent;

    public SelectPageRunnable(PageChangeListener parent, int position)
    {
        super();
        this.parent = parent;
        this.position = position;
    }
    @Override
    public final void run() {
        this.parent.bannerHolder.pageIndicator.setSelected(this.position);
    }
}
