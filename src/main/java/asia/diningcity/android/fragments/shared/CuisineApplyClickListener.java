/*
 * Handles the Apply button of the cuisine dialog by reporting the selection, then closing.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class CuisineApplyClickListener implements View.OnClickListener {
    public final DCCuisinesDialogFragment owner;
    public CuisineApplyClickListener(DCCuisinesDialogFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        // The listener gets the full category list only when the selection differs; the dialog is
        // dismissed either way.
        if (owner.hasChanges()) {
            owner.selectionListener.onCuisinesSelected(owner.categories);
        }
        owner.dismiss();
    }
}
