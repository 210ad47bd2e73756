/*
 * Clear button handler for the collection filter dialog. It drops the selected value, relabels the
 * reset button, dims and disables the apply button, and redraws the options.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.R;

class FilterSortingClearClickListener implements View.OnClickListener {
    public final DCCollectionBaseFilterSortingDialogFragment filterDialog;

    public FilterSortingClearClickListener(DCCollectionBaseFilterSortingDialogFragment baseFilterSortingDialog) {
        this.filterDialog = baseFilterSortingDialog;
    }

    @Override
    public final void onClick(View view) {
        filterDialog.selectedValue = null;
        // The label depends on whether the dialog opened with a value: none gives reset, and one
        // gives clear.
        if (filterDialog.initialValue == null) {
            filterDialog.resetButton.setText(R.string.reset);
        } else {
            filterDialog.resetButton.setText(R.string.clear);
        }

        filterDialog.applyButton.setAlpha(0.2f);
        filterDialog.applyButton.setEnabled(false);
        filterDialog.refreshViews();
    }
}
