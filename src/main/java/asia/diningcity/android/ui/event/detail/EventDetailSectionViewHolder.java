/*
 * RecyclerView holder that keeps an EventSectionBinding and uses the binding's root as its item
 * view.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.recyclerview.widget.RecyclerView;

import databinding.EventSectionBinding;

public final class EventDetailSectionViewHolder extends RecyclerView.ViewHolder {

  public final EventSectionBinding binding;

  public EventDetailSectionViewHolder(EventSectionBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
