/*
 * One click handler serves three kinds of view, and kind decides how it reads its untyped layout,
 * item and callback. For the two deal kinds, the layout is a deal item view and the item is a deal
 * model. The model's walk-in booking count changes first, then the count field, the count buttons
 * and the callback are updated in that order. For any other kind, the layout is a filter group and
 * the item is the tapped option view. The callback field holds the option, which is toggled in the
 * group's selected list before the group's listener is told.
 */
package asia.diningcity.android.customs;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.ds.DsSelectableLayout;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.ui.common.filter.FilterGroupView;

import java.util.ArrayList;

import callbacks.DealCallback;

// kind 0: decrement the deal booking count; kind 1: increment it up to the inventory; otherwise toggle a filter option and notify the listener
public final class DealOrFilterClickListener implements View.OnClickListener {
  public final LinearLayout layout;
  public final Object item;
  public final Object callback;
  public final int kind;

  /**
   * The casts in onClick depend on kind, so objects that don't match it fail with a
   * ClassCastException only when the view is clicked.
   */
  public DealOrFilterClickListener(LinearLayout layout, Object item, Object callback, int kind) {
    this.kind = kind;
    this.layout = layout;
    this.item = item;
    this.callback = callback;
  }

  @Override
  public final void onClick(View view) {
    Object callback = this.callback;
    Object item = this.item;
    LinearLayout layout = this.layout;

    switch (kind) {
      case 0:
        int STATE_NONE = DCDealItemView.STATE_NONE;
        DCDealItemView walkInPurchaseView = (DCDealItemView) layout;
        DCDealModel model = (DCDealModel) item;
        model.setWalkInDealBookingCount(model.getWalkInDealBookingCount() - 1);
        walkInPurchaseView.bookingCountInput.setText(String.valueOf(model.getWalkInDealBookingCount()));
        // Button state is refreshed from the new count before the increment button is forced back
        // on below.
        walkInPurchaseView.updateCountButtons(model);
        walkInPurchaseView.incrementButton.setAlpha(1.0f);
        walkInPurchaseView.incrementButton.setEnabled(true);
        DealCallback dealCallback = (DealCallback) callback;
        if (dealCallback != null) {
          dealCallback.onCountChanged(model.getWalkInDealBookingCount());
        }
        break;
      case 1:
        int STATE_NONE2 = DCDealItemView.STATE_NONE;
        DCDealItemView walkInPurchaseView3 = (DCDealItemView) layout;
        DCDealModel model3 = (DCDealModel) item;
        // A null inventory counts as zero, so with a count of zero or more only the error dialog
        // shows.
        int inventory = model3.getInventory() != null ? model3.getInventory() : 0;
        // Example: with inventory 3, a count of 3 shows the error, and a count of 2 becomes 3.
        if (model3.getWalkInDealBookingCount() >= inventory) {
          // Only an explicit FALSE for prepay picks the second message; null or TRUE picks the
          // first. Either way the raw inventory, which may be null, is formatted in.
          if (Boolean.FALSE.equals(model3.getEnablePrePay())) {
            walkInPurchaseView3.showErrorDialog(String.format(walkInPurchaseView3.getResources().getString(R.string.show_error_dialog_2), model3.getInventory()));
          } else {
            walkInPurchaseView3.showErrorDialog(String.format(walkInPurchaseView3.getResources().getString(R.string.show_error_dialog), model3.getInventory()));
          }
        } else {
          model3.setWalkInDealBookingCount(model3.getWalkInDealBookingCount() + 1);
          walkInPurchaseView3.bookingCountInput.setText(String.valueOf(model3.getWalkInDealBookingCount()));
          walkInPurchaseView3.updateCountButtons(model3);
          walkInPurchaseView3.incrementButton.setAlpha(1.0f);
          walkInPurchaseView3.incrementButton.setEnabled(true);
          DealCallback dealCallback2 = (DealCallback) callback;
          if (dealCallback2 != null) {
            dealCallback2.onCountChanged(model3.getWalkInDealBookingCount());
          }
        }
        break;
      default:
        int i = FilterGroupView.DEFAULT_ZERO;
        FilterGroupView filterGroupView = (FilterGroupView) layout;
        DsSelectableLayout ui = (DsSelectableLayout) item;
        FilterOption filterOption = (FilterOption) callback;
        // The new checked state is the opposite of the view's activated state, which stands for
        // the current selection.
        boolean binding = !ui.isActivated();
        ui.setChecked(binding);
        boolean multiple = filterGroupView.multiSelect;
        ArrayList<FilterOption> arrayList = filterGroupView.selectedOptions;
        // Multi-select adds the option only if it is absent and removes it on uncheck, so the list
        // holds no duplicates.
        if (multiple) {
          if (binding) {
            if (!arrayList.contains(filterOption)) {
              arrayList.add(filterOption);
            }
          } else {
            arrayList.remove(filterOption);
          }
        } else {
          // Single-select empties the list so at most one option stays chosen, then hands a copy
          // to setSelectedOptions.
          arrayList.clear();
          if (binding) {
            arrayList.add(filterOption);
          }
          filterGroupView.setSelectedOptions(new ArrayList<>(arrayList));
        }
        // The listener call takes no argument, so the new selection has to be read from the
        // group's selectedOptions.
        FilterGroupView.SelectionListener selectionListener = filterGroupView.selectionListener;
        if (selectionListener != null) {
          new ArrayList<>(arrayList);
          selectionListener.onSelectedOptionsChanged();
        }
        break;
    }
  }
}
