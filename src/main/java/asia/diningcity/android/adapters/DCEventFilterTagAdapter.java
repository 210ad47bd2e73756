/*
 * Shows filter options as rows with the option name. A selected model gets dark red text and a
 * visible check mark, and an unselected one gets black text and no check. Taps hand the current
 * screen type and the tapped model to the listener; the adapter only reads the selected flag and
 * never changes it. setItems swaps both the screen type and the list, then rebinds every row.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterBaseModel;

import java.util.List;

public class DCEventFilterTagAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Sent with each tap so the listener knows which filter screen the option belongs to.
     */
    private DCFilterScreenType screenType;
    private List<DCFilterBaseModel> filters;
    DCFilterTagListener listener;

    private int primaryColor;

    public DCEventFilterTagAdapter(Context context, DCFilterScreenType screenType, List<DCFilterBaseModel> filters, DCFilterTagListener listener) {
        this.context = context;
        this.screenType = screenType;
        this.filters = filters;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public class DCEventFilterViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;
        ImageView checkImageView;

        public DCEventFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DCEventFilterViewHolder holder = new DCEventFilterViewHolder(inflater.inflate(R.layout.item_cusine_category, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        DCEventFilterViewHolder holder = (DCEventFilterViewHolder) viewHolder;
        final DCFilterBaseModel filter = filters.get(position);
        if (filter.getName() != null) {
            holder.nameTextView.setText(filter.getName());
        } else {
            // Empty text clears a name left over from a recycled row.
            holder.nameTextView.setText("");
        }
        // Each branch sets both the color and the check visibility, so recycled rows never keep
        // stale state.
        if (filter.getSelected()) {
            holder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
            holder.checkImageView.setVisibility(View.VISIBLE);
        } else {
            holder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33));
            holder.checkImageView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter is fixed at bind time, while screenType is read from the field at tap
                // time.
                listener.onEventFiltersSelected(screenType, filter);
            }
        });

    }

    /**
     * notifyDataSetChanged rebinds all rows, so new names, selection states and click handlers
     * take effect.
     */
    public void setItems(DCFilterScreenType screenType, List<DCFilterBaseModel> newFilters) {
        this.screenType = screenType;
        this.filters = newFilters;
        notifyDataSetChanged();
    }

    public interface DCFilterTagListener {
        void onEventFiltersSelected(DCFilterScreenType screenType, DCFilterBaseModel filter);
    }

}
