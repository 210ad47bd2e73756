package asia.diningcity.android.ui.event.detail;

import K1.l0_2;

import android.view.View;

public final class EventDetailPlaceholderViewHolder extends l0_2 {

  /**
   * Wraps a plain view; it has no binding or state of its own.
   */
  public EventDetailPlaceholderViewHolder(View view) {
    super(view);
  }

}
