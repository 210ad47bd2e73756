/*
 * Runnable that puts the back handler on the nickname fragment's toolbar and passes itself so the
 * handler can reach the fragment; without a toolbar it does nothing.
 */
package asia.diningcity.android.ui.profile;

class ToolbarSetupTask implements Runnable {

    public final DCUpdateNicknameFragment nicknameFragment;

    public ToolbarSetupTask(final DCUpdateNicknameFragment nicknameFragment) {
        this.nicknameFragment = nicknameFragment;
    }

    @Override
    public void run() {
        if ((this.nicknameFragment.toolbar == null)) {
            return;
        }

        this.nicknameFragment.toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
    }
}
