/*
 * Runnable that moves the level pager straight to selectedLevel without animation. getValue is
 * used as the page index, so it must match the basic, jade, gold, diamond order of the cards.
 */
package asia.diningcity.android.fragments.me;

class PointsSelectRunnable implements Runnable {

    public final LevelCardBinder owner;

    public PointsSelectRunnable(LevelCardBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DCPointsFragment fragment = owner.fragment;
        fragment.viewPager.setCurrentItem(fragment.selectedLevel.getValue(), false);
    }
}
