/*
 * Clears every selected cuisine in the cuisine dialog, then updates the dialog's buttons and
 * category list to match.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;

class CuisineClearClickListener implements View.OnClickListener {
    public final DCCuisinesDialogFragment owner;

    public CuisineClearClickListener(DCCuisinesDialogFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        // The loop walks each category and each of its cuisines, casting each element to
        // DCCuisineCategoryModel.
        for (Object category : owner.categories) {
            for (DCCuisineModel cuisine : ((DCCuisineCategoryModel) category).getCuisines()) {
                cuisine.setSelected(false);
            }
        }
        // After clearing, the Apply button reads "apply" if clearing changed the selection and
        // "close" if nothing was selected before.
        owner.applyButton.setText(owner.hasChanges() ? R.string.action_apply : R.string.action_close);
        // With nothing selected there is nothing left to clear, so the Clear button is dimmed to
        // 20% opacity and disabled.
        owner.clearButton.setAlpha(0.2f);
        owner.clearButton.setEnabled(false);
        // Redraws the categories and keeps the currently highlighted index, so the view does not
        // jump to another category.
        owner.updateCategories(owner.getHighlightedIndex());
    }
}
