/*
 * Apply button handler for the collection filter dialog. It sends the dialog's selected value to
 * the listener method that matches the current tab, then dismisses the dialog.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class FilterSortingApplyClickListener implements View.OnClickListener {
    public final DCCollectionBaseFilterSortingDialogFragment filterDialog;

    public FilterSortingApplyClickListener(DCCollectionBaseFilterSortingDialogFragment baseFilterSortingDialog) {
        this.filterDialog = baseFilterSortingDialog;
    }

    @Override
    public final void onClick(View view) {
        // With no listener set, the tap does nothing and the dialog stays open.
        if (this.filterDialog.listener != null) {
            // Tabs are told apart by enum position: 0 sends a date, 1 sends seats, and 2 sends
            // sorting. Any other position sends nothing but still dismisses.
            switch (this.filterDialog.filterTab.ordinal()) {
                case 0:
                    filterDialog.listener.onDateSelected(filterDialog.selectedValue);
                    break;
                case 1:
                    try {
                        // A value that isn't a whole number, null included, makes parseInt throw,
                        // and it is then sent as null seats.
                        int seatCount = Integer.parseInt(filterDialog.selectedValue);
                        filterDialog.listener.onSeatsSelected(seatCount);
                    } catch (Exception e) {
                        filterDialog.listener.onSeatsSelected(null);
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    filterDialog.listener.onSortingSelected(filterDialog.selectedValue);
                    break;
            }

            filterDialog.dismiss();
        }
    }
}
