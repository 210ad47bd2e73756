/*
 * RecyclerView holder that keeps an EventCardBinding and uses the binding's root as its item view.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.recyclerview.widget.RecyclerView;

import databinding.EventCardBinding;

public final class EventDetailCardViewHolder extends RecyclerView.ViewHolder {

  public final EventCardBinding binding;

  public EventDetailCardViewHolder(EventCardBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
