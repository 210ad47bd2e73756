/*
 * Runnable that installs LanguageNavClickListener as the language fragment's toolbar navigation
 * handler; when the toolbar is still null it does nothing.
 */
package asia.diningcity.android.fragments.me;

class LanguageToolbarSetup implements Runnable {
    public final DCLanguageFragment fragment;

    public LanguageToolbarSetup(DCLanguageFragment dCLanguageFragment) {
        this.fragment = dCLanguageFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.toolbar != null) {
            this.fragment.toolbar.setNavigationOnClickListener(new LanguageNavClickListener(this));
        }
    }
}
