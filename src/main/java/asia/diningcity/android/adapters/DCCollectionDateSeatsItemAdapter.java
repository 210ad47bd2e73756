/*
 * Shows a list of strings as tappable rows, marking the row whose string equals the selected value
 * with a visible image and dark red bold text, and passing taps to a listener. A row layout is
 * inflated for each holder, and each bind compares the row's string with the selected value to
 * pick its style. setItems can swap both the list and the selected value.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import java.util.ArrayList;
import java.util.List;

public class DCCollectionDateSeatsItemAdapter extends RecyclerView.Adapter {

    /**
     * Receives the string of the tapped row, not its position.
     */
    public interface DCCollectionDateSeatsItemActionListener {
        void onCollectionDateSeatsItemClicked(String data);
    }

    private List<String> items = new ArrayList<>();
    private String selectedData;
    private LayoutInflater inflater;
    private DCCollectionDateSeatsItemActionListener listener;

    /**
     * Keeps the given list reference itself, and builds the inflater once from the context for
     * reuse on every row.
     */
    public DCCollectionDateSeatsItemAdapter(Context context, List<String> items, String selectedData, DCCollectionDateSeatsItemActionListener listener) {
        this.items = items;
        this.selectedData = selectedData;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_collection_date_seats, parent, false);
        return new DCCollectionDateSeatsItemViewHolder(view);
    }

    /**
     * Selection is decided by equals against selectedData, so duplicate strings in the list all
     * show as selected.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DCCollectionDateSeatsItemViewHolder)holder).bindData(items.get(position), items.get(position).equals(selectedData));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list and the selected value only; nothing here tells RecyclerView the data
     * changed, so visible rows keep their old look until they are rebound.
     */
    public void setItems(List<String> items, String selectedData) {
        this.items = items;
        this.selectedData = selectedData;
    }

    private class DCCollectionDateSeatsItemViewHolder extends RecyclerView.ViewHolder {

        CFTextView textView;
        ImageView imageView;

        public DCCollectionDateSeatsItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }

        public void bindData(final String data, Boolean selected) {
            if (data != null) {
                textView.setText(data);
            }

            // Both branches set image visibility, color and font, because a recycled holder may
            // still carry the other state.
            if (selected) {
                imageView.setVisibility(View.VISIBLE);
                textView.setTextColor(itemView.getResources().getColor(R.color.colorRedDark));
                textView.setFontById(R.font.notosans_bold, itemView.getContext());
            } else {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(itemView.getResources().getColor(R.color.colorTitle));
                textView.setFontById(R.font.notosans_regular, itemView.getContext());
            }

            // A new listener is set on every bind so it captures this row's current string; with a
            // null listener, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCollectionDateSeatsItemClicked(data);
                    }
                }
            });
        }

    }

}
