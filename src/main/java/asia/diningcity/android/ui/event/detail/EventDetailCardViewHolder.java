package asia.diningcity.android.ui.event.detail;

import K1.l0_2;

import databinding.EventCardBinding;

public final class EventDetailCardViewHolder extends l0_2 {

  public final EventCardBinding binding;

  /**
   * Keeps the card binding and passes its root to the base constructor.
   */
  public EventDetailCardViewHolder(EventCardBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
