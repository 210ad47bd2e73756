/*
 * Deferred task that gives the delete-account toolbar's navigation button its pop-back listener,
 * skipping the step when the toolbar is null.
 */
package asia.diningcity.android.ui.profile;

class DeleteAccountNavRunnable implements Runnable { public final DCDeleteAccountFragment fragment; public DeleteAccountNavRunnable(DCDeleteAccountFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void run() { if (fragment.toolbar != null) fragment.toolbar.setNavigationOnClickListener(new DeleteAccountNavClickListener(this)); }
}
