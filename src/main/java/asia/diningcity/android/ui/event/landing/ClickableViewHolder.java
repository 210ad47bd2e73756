/*
 * Wraps a ClickableBinding as a RecyclerView row and, when built, routes clicks on its clickTarget
 * view to a ClickDispatcher.
 */
package asia.diningcity.android.ui.event.landing;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ClickableBinding;

import app.ui.handlers.ClickDispatcher;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {

    public int clickCount;
    public int lastClickTime;

    public final ClickableBinding binding;

    public ClickableViewHolder(ClickableBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;

        // The holder passes itself, so the dispatcher can reach this holder and its public
        // counters.
        ClickDispatcher dispatcher = new ClickDispatcher(15, this);
        binding.clickTarget.setOnClickListener(dispatcher);
    }
}
