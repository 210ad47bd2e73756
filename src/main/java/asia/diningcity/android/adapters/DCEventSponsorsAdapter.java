/*
 * Shows sponsors grouped by category: each row has an optional category title and a nested
 * vertical RecyclerView of that category's sponsors. Every bind builds a fresh layout manager and
 * DCEventSponsorAdapter for the nested list and passes down the same DCSponsorListener, so link
 * taps from any category reach one handler.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCSponsorListener;
import asia.diningcity.android.model.DCSponsorCategoryModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCEventSponsorsAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<DCSponsorCategoryModel> sponsorCategories;
    private DCSponsorListener listener;

    private LayoutInflater inflater;

    public DCEventSponsorsAdapter(Context context, List<DCSponsorCategoryModel> sponsorCategories, DCSponsorListener listener) {
        this.context = context;

        this.sponsorCategories = sponsorCategories;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_event_sponsors, parent, false);

        return new DCEventSponsorsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DCEventSponsorsViewHolder holder = (DCEventSponsorsViewHolder) viewHolder;
        DCSponsorCategoryModel category = sponsorCategories.get(position);

        // A category without a name hides its title entirely, so no empty gap is left above its
        // sponsors.
        if (category.getName() != null) {
            holder.sponsorCategoryTextView.setText(category.getName());
            holder.sponsorCategoryTextView.setVisibility(View.VISIBLE);
        }
        else {
            holder.sponsorCategoryTextView.setVisibility(View.GONE);
        }

        // A new layout manager and child adapter are built on every bind, so a recycled row always
        // shows the sponsors of the category now at this position.
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        DCEventSponsorAdapter adapter = new DCEventSponsorAdapter(context, category.getSponsors(), listener);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null category list counts as empty.
        return sponsorCategories == null ? 0 : sponsorCategories.size();
    }

    /**
     * Only replaces the list; the caller must notify the RecyclerView for the change to appear.
     */
    public void setItems(List<DCSponsorCategoryModel> sponsorCategories) {
        this.sponsorCategories = sponsorCategories;
    }

    private class DCEventSponsorsViewHolder extends RecyclerView.ViewHolder {
        TextView sponsorCategoryTextView;
        RecyclerView recyclerView;

        private DCEventSponsorsViewHolder(View view) {
            super(view);

            sponsorCategoryTextView = view.findViewById(R.id.sponsorCategoryTextView);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }
}
