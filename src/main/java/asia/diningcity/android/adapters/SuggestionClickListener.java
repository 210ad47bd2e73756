/*
 * Reports a tap on an autocomplete row to the suggestion adapter's listener, using the holder's
 * binding position read at tap time. When no listener is set, the tap is ignored.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SuggestionClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final SearchSuggestionAdapter adapter;

    public SuggestionClickListener(SearchSuggestionAdapter a, RecyclerView.ViewHolder h) {
        adapter = a; holder = h;
    }

    @Override
    public final void onClick(View v) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
        // longer bound, and that value is passed on unchanged.
        if (adapter.listener != null) adapter.listener.onSuggestionClick(holder.getBindingAdapterPosition());
    }
}
