package asia.diningcity.android.fragments.home;

/**
 * Runnable for setting up the toolbar navigation click listener.
 * Handles back navigation when the toolbar navigation icon is clicked.
 */
class CollectionMapToolbarSetupRunnable implements Runnable {

    public final DCCollectionMapFragment fragment;

    public CollectionMapToolbarSetupRunnable(DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Without a toolbar no listener is set, so running this before the toolbar exists has no
        // effect.
        if (fragment.toolbar != null) {
            fragment.toolbar.setNavigationOnClickListener(new ToolbarNavClickListener(this));
        }
    }
}
