/*
 * Applies the tag filter dialog's choice: changed tags go to the listener with the filter type,
 * otherwise the listener gets a cancel, and the dialog is dismissed either way.
 */
package asia.diningcity.android.fragments;

import android.view.View;

class TagFiltersApplyClickListener implements View.OnClickListener {

    public final DCTagFiltersDialogFragment dialog;

    public TagFiltersApplyClickListener(DCTagFiltersDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if(dialog.hasChangedTags())
            dialog.listener.onFiltersSelected(dialog.filterType, dialog.filterModels);
        else
            dialog.listener.onCancel();

        dialog.dismiss();
    }
}
