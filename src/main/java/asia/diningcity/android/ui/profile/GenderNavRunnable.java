/*
 * Deferred task that gives the update-gender toolbar its pop-back navigation listener, or does
 * nothing when the toolbar is null.
 */
package asia.diningcity.android.ui.profile;

class GenderNavRunnable implements Runnable { public final DCUpdateGenderFragment fragment; public GenderNavRunnable(DCUpdateGenderFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void run() { if (fragment.toolbar != null) fragment.toolbar.setNavigationOnClickListener(new GenderNavClickListener(this)); }
}
