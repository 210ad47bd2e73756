/*
 * Adapter whose rows are inflated from item_placeholder and held by a PlaceholderViewHolder with
 * no fields of its own. onCreateViewHolder takes its inflater from the parent's context, so no
 * adapter field has to be set before rows are created.
 */
package asia.diningcity.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder untypedHolder, int position) {
        PlaceholderViewHolder holder = (PlaceholderViewHolder) untypedHolder;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets that parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_placeholder, parent, false);
        PlaceholderViewHolder holder = new PlaceholderViewHolder(itemView);
        LinearLayout layout = itemView.findViewById(R.id.placeholder_layout);
        CFTextView title = itemView.findViewById(R.id.placeholder_title);
        CFTextView subtitle = itemView.findViewById(R.id.placeholder_subtitle);
        return holder;
    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
