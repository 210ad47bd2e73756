/*
 * Shows strings as a single-choice list and reports taps with the tapped string. The row equal to
 * selected gets a check icon, the primary_active color and a medium font. StringViewHolder finds
 * its text and check views in its constructor. onBindViewHolder styles the row and attaches a
 * StringClickListener that reaches this adapter's listener through the holder. items, inflater,
 * selected and listener are public fields set by the caller.
 */
package asia.diningcity.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import java.util.ArrayList;

public class StringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public LayoutInflater inflater;
    /**
     * Every item equal to this value is marked, so duplicates are all checked, and null marks
     * none.
     */
    public String selected;
    public OnStringSelectedListener listener;

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder untypedHolder, int position) {
        StringViewHolder holder = (StringViewHolder) untypedHolder;
        String title = (String) items.get(position);
        // Each item must be non-null, because equals is called on it here.
        boolean isSelected = ((String) items.get(position)).equals(selected);

        if (title != null) {
            holder.text.setText(title);
        }

        // Both branches set the icon, color and font, because a recycled holder keeps the style of
        // the row it last showed.
        if (isSelected) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.text.setTextColor(holder.itemView.getResources().getColor(R.color.primary_active));
            holder.text.setFontById(R.font.montserrat_medium, holder.itemView.getContext());
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.text.setTextColor(holder.itemView.getResources().getColor(R.color.text_primary));
            holder.text.setFontById(R.font.montserrat_regular, holder.itemView.getContext());
        }

        // The listener captures the string rather than the position, so a tap reports the value
        // bound to this row.
        View.OnClickListener itemListener = new StringClickListener(holder, title);
        holder.itemView.setOnClickListener(itemListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_string, parent, false);
        return new StringViewHolder(itemView);
    }

    public interface OnStringSelectedListener {
        void onStringSelected(String value);
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        public final CFTextView text;
        public final ImageView checkIcon;

        public StringViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
            checkIcon = itemView.findViewById(R.id.check_icon);
        }

        // The adapter that created this holder.
        StringAdapter getAdapter() {
            return StringAdapter.this;
        }
    }
}
