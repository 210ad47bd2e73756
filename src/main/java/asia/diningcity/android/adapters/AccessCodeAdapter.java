/*
 * Shows access codes as RecyclerView rows and reports which row was tapped. onCreateViewHolder
 * inflates layout_access_code and keeps its title, description and description container on an
 * AccessCodeViewHolder. onBindViewHolder fills those views from the model at that position and
 * attaches an AccessCodeClickListener that carries the bound position. The caller sets models,
 * inflater and listener directly, and inflater must be set before the first row is created.
 */
package asia.diningcity.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCAccessCodeModel;

import java.util.ArrayList;

/**
 * Rows of access codes. Every element of models must be a DCAccessCodeModel, or the cast in
 * onBindViewHolder() throws ClassCastException.
 */
public class AccessCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList models;
    public LayoutInflater inflater;
    public OnAccessCodeSelectedListener listener;

    public interface OnAccessCodeSelectedListener {
        void onAccessCodeSelected(int index);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing before
        // data is assigned.
        return models == null ? 0 : models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder untypedHolder, int position) {
        final AccessCodeViewHolder holder = (AccessCodeViewHolder) untypedHolder;
        DCAccessCodeModel model = (DCAccessCodeModel) models.get(position);

        // Both branches set visibility because holders are recycled. For example, if row 0 has a
        // title and row 5 does not, row 5 reusing row 0's holder hides the title instead of
        // keeping it visible.
        if (model.getListTitle() != null) {
            holder.title.setText(model.getListTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // The whole description container is hidden, not just its text, so an empty description
        // takes no space.
        if (model.getListDesc() != null) {
            holder.desc.setText(model.getListDesc());
            holder.descLayout.setVisibility(View.VISIBLE);
        } else {
            holder.descLayout.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so that it carries the position this row was bound
        // at.
        View.OnClickListener itemListener = new AccessCodeClickListener(this, position);
        holder.itemView.setOnClickListener(itemListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.layout_access_code, parent, false);
        AccessCodeViewHolder holder = new AccessCodeViewHolder(itemView);
        holder.title = itemView.findViewById(R.id.title);
        holder.desc = itemView.findViewById(R.id.desc);
        holder.descLayout = itemView.findViewById(R.id.desc_layout);
        return holder;
    }

    public class AccessCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView desc;
        public LinearLayout descLayout;

        public AccessCodeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
