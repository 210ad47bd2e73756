/*
 * Runnable that wires the invite fragment's toolbar navigation icon to a back listener; it does
 * nothing while the toolbar is unset.
 */
package asia.diningcity.android.fragments.me;

class InviteToolbarSetup implements Runnable {

    public final DCInviteFriendFragment fragment;

    public InviteToolbarSetup(DCInviteFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.toolbar == null) return;
        fragment.toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
    }
}
