package asia.diningcity.android.adapters;

import android.view.View;

/**
 * Sends a suggestion tap to the adapter's listener.
 */
class SuggestionClickListener implements View.OnClickListener {

    public final K1.l0_2 holder;
    public final SearchSuggestionAdapter adapter;

    public SuggestionClickListener(SearchSuggestionAdapter a, K1.l0_2 h) {
        adapter = a; holder = h;
    }

    @Override
    public final void onClick(View v) {
        // With no listener the tap is dropped.
        if (adapter.listener != null) adapter.listener.onSuggestionClick(holder.d());
    }
}
