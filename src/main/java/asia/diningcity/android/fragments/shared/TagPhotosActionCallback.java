/*
 * Pops the picture tag fragment when the dialog is confirmed and does nothing on cancel.
 */
package asia.diningcity.android.fragments.shared;

import callbacks.ActionCallback2;

/**
 * Leaves the picture tag screen on confirm.
 */

class TagPhotosActionCallback implements ActionCallback2 {
    public final DCTagPhotosFragment fragment;

    public TagPhotosActionCallback(final DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        fragment.popFragment();
    }

    @Override
    public final void onCancel() {}
}
