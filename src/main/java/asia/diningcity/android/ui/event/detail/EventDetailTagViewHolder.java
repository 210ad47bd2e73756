/*
 * RecyclerView holder that keeps its binding and two text fields, title and subtitle, which the
 * constructor leaves null.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.databinding.ViewEventDetailReviewItemBinding;

public final class EventDetailTagViewHolder extends RecyclerView.ViewHolder {

  public String subtitle;

  public String title;

  public final ViewEventDetailReviewItemBinding binding;

  public EventDetailTagViewHolder(ViewEventDetailReviewItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

}
