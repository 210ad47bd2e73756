package asia.diningcity.android.ui.event.detail;

import K1.l0_2;

import databinding.EventSectionBinding;

public final class EventDetailSectionViewHolder extends l0_2 {

  public final EventSectionBinding binding;

  /**
   * Keeps the section binding and passes its root to the base constructor.
   */
  public EventDetailSectionViewHolder(EventSectionBinding binding) {
    super(binding.root);
    this.binding = binding;
  }

}
