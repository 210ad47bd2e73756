/*
 * RecyclerView holder that wraps a given view and keeps no binding or state of its own.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class EventDetailPlaceholderViewHolder extends RecyclerView.ViewHolder {

  public EventDetailPlaceholderViewHolder(View view) {
    super(view);
  }

}
