/*
 * Toggles one cuisine's selection when its row is clicked, then refreshes the dialog held by the
 * owning adapter. The dialog redraws the category, labels the apply button refine when it reports
 * changes and select when not, and enables the clear button at full opacity only while some
 * cuisine is selected, dimming it to 0.2 otherwise.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;

class CuisineItemClickListener implements View.OnClickListener {
  public final CuisineAdapter owner;
  public final DCCuisineModel cuisine;

  public CuisineItemClickListener(final CuisineAdapter _outer, DCCuisineModel _cuisine) {
    owner = _outer;
    cuisine = _cuisine;
  }

  @Override
  public void onClick(View view) {
    DCCuisinesDialogFragment dialogFragment = owner.dialogFragment;
    DCCuisineCategoryModel category = owner.category;
    DCCuisineModel selectedChild = cuisine;
    // The model is flipped before updateCuisines and the button checks, so the dialog redraws and
    // computes hasChanges from the new state.
    selectedChild.setSelected(!selectedChild.getSelected());
    dialogFragment.updateCuisines(category);
    dialogFragment.applyButton.setText(dialogFragment.hasChanges().booleanValue() ? R.string.refine : R.string.select);
    if (dialogFragment.hasSelectedCuisine()) {
      dialogFragment.clearButton.setAlpha(1);
      dialogFragment.clearButton.setEnabled(true);
    } else {
      dialogFragment.clearButton.setAlpha((float) 0.2);
      dialogFragment.clearButton.setEnabled(false);
    }
  }
}
