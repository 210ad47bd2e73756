package asia.diningcity.android.ui.event.detail;

import K1.l0_2;

import databinding.EventReviewBinding;

public final class EventDetailReviewViewHolder extends l0_2 {

  public final EventReviewBinding binding;

  /**
   * Keeps the review binding and passes its root to the base constructor.
   */
  public EventDetailReviewViewHolder(EventReviewBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
