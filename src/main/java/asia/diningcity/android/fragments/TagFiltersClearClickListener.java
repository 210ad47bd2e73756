/*
 * Clears every tag selection in the tag filter dialog, relabels the reset button, dims and
 * disables Apply, and refreshes the adapter.
 */
package asia.diningcity.android.fragments;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCFilterModel;

class TagFiltersClearClickListener implements View.OnClickListener {

    public final DCTagFiltersDialogFragment dialog;

    public TagFiltersClearClickListener(DCTagFiltersDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        for(DCFilterModel filterModel : dialog.filterModels) {
            for(CFTagViewGroup.TagModel tagModel : filterModel.getTags())
                tagModel.setSelected(false);
        }

        // The label is chosen after the tags are cleared, so hasChangedTags is judged on the
        // cleared selection.
        dialog.resetButton.setText(
                dialog.hasChangedTags() ? R.string.button_reset_all : R.string.button_reset
        );

        // Apply is dimmed to 0.2 alpha and disabled whatever hasChangedTags returns.
        dialog.applyButton.setAlpha(0.2f);
        dialog.applyButton.setEnabled(false);
        dialog.refreshAdapter(-1);

    }
}
