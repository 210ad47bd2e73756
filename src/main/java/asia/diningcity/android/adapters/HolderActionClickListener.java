package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a suggestion removal with holder.getBindingAdapterPosition() read at click time, not at
 * bind time. With no listener set the click is ignored.
 */
final class HolderActionClickListener implements View.OnClickListener {
    public final asia.diningcity.android.adapters.SearchSuggestionAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HolderActionClickListener(SearchSuggestionAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SearchSuggestionAdapter.SuggestionListener listener = adapter.listener;
        if (listener == null) return;

        listener.onSuggestionRemoved(holder.getBindingAdapterPosition());
    }
}
