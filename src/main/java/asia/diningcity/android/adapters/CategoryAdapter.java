/*
 * Shows sponsor categories as rows, each with a name label and its own nested vertical list of
 * sponsors. Every bind builds a new DCLinearLayoutManager and a new SponsorAdapter for the row,
 * handing down context, an inflater and the shared DCSponsorListener. Because of that, sponsor
 * taps in every category reach the one listener. The inflater field must be set before rows are
 * created, and the category list before binding.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCSponsorCategoryModel;
import asia.diningcity.android.model.DCSponsorModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import asia.diningcity.android.callbacks.DCSponsorListener;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<DCSponsorCategoryModel> categories;
    public DCSponsorListener listener;

    public LayoutInflater inflater;

    /**
     * Views are looked up in onCreateViewHolder and stored here, not in the constructor.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RecyclerView sponsorList;

        public CategoryHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_sponsor_category, parent, false);
        CategoryHolder holder = new CategoryHolder(view);
        holder.nameView = view.findViewById(R.id.sponsorCategoryTextView);
        holder.sponsorList = view.findViewById(R.id.recyclerView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        CategoryHolder holder = (CategoryHolder) viewholder;

        DCSponsorCategoryModel model = categories.get(position);

        // A null name hides the label with GONE so it takes no space; an empty string still shows
        // it.
        if (model.getName() != null) {
            holder.nameView.setText(model.getName());
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        // A layout manager can belong to only one RecyclerView, so each bind creates a new one for
        // this row's list.
        LinearLayoutManager itemLayoutManager = new DCLinearLayoutManager();
        itemLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.sponsorList.setLayoutManager(itemLayoutManager);

        // A null sponsor list is allowed here: SponsorAdapter reports zero items for it.
        List<DCSponsorModel> sponsors = model.getSponsors();

        SponsorAdapter itemAdapter = new SponsorAdapter();
        itemAdapter.context = context;
        itemAdapter.sponsors = sponsors;
        itemAdapter.listener = listener;
        // The inner adapter's inflater is built from context here rather than copied from this
        // adapter's inflater field.
        itemAdapter.inflater = LayoutInflater.from(context);
        holder.sponsorList.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

}
