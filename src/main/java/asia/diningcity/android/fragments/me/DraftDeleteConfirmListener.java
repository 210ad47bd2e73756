/*
 * Runs after the user confirms deleting a draft review. The draft is removed from preferences,
 * then from the fragment's key list, then from the adapter, in that order.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.utilities.PreferenceUtils;
import callbacks.ActionCallback2;

class DraftDeleteConfirmListener implements ActionCallback2 {
    public final DraftsAdapterCallback parent;
    public final String draftKey;
    public DraftDeleteConfirmListener(DraftsAdapterCallback parent, String draftKey) {
        this.parent = parent;
        this.draftKey = draftKey;
    }

    @Override
    public void onConfirm() {
        // confirmed to delete it
        final DCDraftsFragment fragment = parent.fragment;
        PreferenceUtils.removeDraftReview(fragment.getContext(), draftKey);

        // The index is read before the key is removed, because notifyItemRemoved needs the row's
        // old position.
        final int deleteIndex = fragment.drafts.indexOf(draftKey);
        fragment.drafts.remove(draftKey);
        fragment.adapter.keys = fragment.drafts;
        fragment.adapter.notifyItemRemoved(deleteIndex);
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
