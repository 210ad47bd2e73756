/*
 * RecyclerView holder that keeps an EventReviewBinding and uses the binding's root as its item
 * view.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.recyclerview.widget.RecyclerView;

import databinding.EventReviewBinding;

public final class EventDetailReviewViewHolder extends RecyclerView.ViewHolder {

  public final EventReviewBinding binding;

  public EventDetailReviewViewHolder(EventReviewBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
