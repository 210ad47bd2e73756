/*
 * Forwards a click to the header listener's more handler, and does nothing when no listener was
 * given.
 */
package asia.diningcity.android.customs;

import android.view.View;

import listeners.HeaderListener;

class MoreClickListener implements View.OnClickListener {
  public final HeaderListener listener;

  public MoreClickListener(HeaderListener l) {
    listener = l;
  }

  @Override
  public final void onClick(View v) {
    if (listener != null) {
      listener.onMoreClicked();
    }
  }
}
