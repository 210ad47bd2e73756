/*
 * Hands its fixed deal to the deal callback's selection handler when the view is clicked; with a
 * null callback the click does nothing.
 */
package asia.diningcity.android.customs;

import android.view.View;

import asia.diningcity.android.model.DCDealModel;

import callbacks.DealCallback;

class DealClickListener2 implements View.OnClickListener {
  public final DealCallback listener;
  public final DCDealModel deal;

  public DealClickListener2(DealCallback l, DCDealModel d) {
    listener = l;
    deal = d;
  }

  @Override
  public final void onClick(View v) {
    if (listener != null) {
      listener.onDealSelected(deal);
    }
  }
}
