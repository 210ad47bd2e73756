package asia.diningcity.android.ui.event.detail;

import K1.l0_2;

import asia.diningcity.android.databinding.ViewEventDetailReviewItemBinding;

public final class EventDetailTagViewHolder extends l0_2 {

  public String subtitle;

  public String title;

  public final ViewEventDetailReviewItemBinding binding;

  /**
   * Keeps the tag binding; title and subtitle stay null until assigned.
   */
  public EventDetailTagViewHolder(ViewEventDetailReviewItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

}
