/*
 * Feeds a list of sponsors into a RecyclerView. It inflates item_home_event_sponsor rows and
 * passes each row's sponsor, with the shared action listener, to
 * DCHomeEventSponsorViewHolder.bind. The list is kept by reference. bind swaps the list and
 * listener without notifying, so rows refresh only after the caller triggers a notify.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeEventActionListener;
import asia.diningcity.android.model.DCSponsorModel;

import java.util.List;

public class DCHomeEventSponsorsAdapter extends RecyclerView.Adapter {
    private List<DCSponsorModel> sponsors;
    private DCHomeEventActionListener actionListener;
    private LayoutInflater inflater;

    public DCHomeEventSponsorsAdapter(Context context, List<DCSponsorModel> sponsors, DCHomeEventActionListener actionListener) {
        this.sponsors = sponsors;
        this.actionListener = actionListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DCHomeEventSponsorViewHolder(inflater.inflate(R.layout.item_home_event_sponsor, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DCHomeEventSponsorViewHolder) holder).bind(sponsors.get(position), actionListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any sponsors are set, and
        // onBindViewHolder is then never called.
        return sponsors == null ? 0 : sponsors.size();
    }

    public void bind(List<DCSponsorModel> sponsors, DCHomeEventActionListener actionListener) {
        this.sponsors = sponsors;
        this.actionListener = actionListener;
    }
}
