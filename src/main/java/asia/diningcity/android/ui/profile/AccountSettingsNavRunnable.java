/*
 * Deferred task that gives the account settings toolbar's navigation button the pop-back listener;
 * it does nothing if the fragment's toolbar has not been set yet.
 */
package asia.diningcity.android.ui.profile;

class AccountSettingsNavRunnable implements Runnable { public final DCAccountSettingsFragment fragment; public AccountSettingsNavRunnable(DCAccountSettingsFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void run() { if (fragment.toolbar != null) fragment.toolbar.setNavigationOnClickListener(new AccountSettingsNavClickListener(this)); }
}
