package asia.diningcity.android.ui.event.detail;

import K1.l0_2;

import databinding.EventTagBinding;

public final class EventDetailTagViewHolder extends l0_2 {

  public String subtitle;

  public String title;

  public final EventTagBinding binding;

  /**
   * Keeps the tag binding; title and subtitle stay null until assigned.
   */
  public EventDetailTagViewHolder(EventTagBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
