package asia.diningcity.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public class PlaceholderAdapter extends RecyclerView.Adapter<K1.l0_2> {

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(K1.l0_2 untypedHolder, int position) {
        PlaceholderViewHolder holder = (PlaceholderViewHolder) untypedHolder;
        throw null;
    }

    @Override
    public final K1.l0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_placeholder, parent, false);
        PlaceholderViewHolder holder = new PlaceholderViewHolder(itemView);
        LinearLayout layout = itemView.findViewById(R.id.placeholder_layout);
        CFTextView title = itemView.findViewById(R.id.placeholder_title);
        CFTextView subtitle = itemView.findViewById(R.id.placeholder_subtitle);
        return holder;
    }

    public class PlaceholderViewHolder extends K1.l0_2 {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
