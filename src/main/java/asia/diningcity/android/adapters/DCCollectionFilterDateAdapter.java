/*
 * Renders filter chips that show either a seat count or a calendar day, choosing the look from the
 * runtime type of each item in an untyped list. Both kinds use one inflated layout. bindData hides
 * the date line for seats, shows the day of month plus a weekday or a today label for dates, and
 * picks a selected or bordered background from each model's selected flag. Taps hand the item at
 * the row's current position back to the listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCCollectionFilterDateListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCAvailabilityModel;
import asia.diningcity.android.model.DCCollectionModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DCCollectionFilterDateAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Mixed element type: only DCSeatModel and DCAvailabilityModel entries are drawn, and any
     * other entry leaves the recycled row as it was.
     */
    private List<?> items;
    private DCCollectionFilterDateListener listener;

    public DCCollectionFilterDateAdapter(Context context, List<?> items, DCCollectionFilterDateListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_collection_filter_date, parent, false);

        return new DCCollectionFilterDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DCCollectionFilterDateViewHolder viewHolder = (DCCollectionFilterDateViewHolder)holder;
        viewHolder.bindData(items.get(position));

        // The position is read at tap time rather than captured at bind, so after inserts or moves
        // the callback gets the item now at that row; NO_POSITION, seen while the row is being
        // removed or layout is pending, skips the callback.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.collectionFilterDateSelected(items.get(viewHolder.getBindingAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list without change notification, so rows update only when rebound.
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    class DCCollectionFilterDateViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout dateLayout;
        private CFTextView dateTextView, dayTextView;

        public DCCollectionFilterDateViewHolder(@NonNull View view) {
            super(view);

            dateLayout = view.findViewById(R.id.dateLayout);
            dateTextView = view.findViewById(R.id.dateTextView);
            dayTextView = view.findViewById(R.id.dayTextView);
        }

        public void bindData(Object model) {
            if (model instanceof DCCollectionModel.DCSeatModel) {
                DCCollectionModel.DCSeatModel seatsModel = (DCCollectionModel.DCSeatModel) model;

                dayTextView.setText(String.valueOf(seatsModel.getSeat())); // Just want to show seat number
                // The seat number alone fills the chip, centred, and the date line is hidden.
                dayTextView.setGravity(Gravity.CENTER);
                dateTextView.setVisibility(View.GONE);

                // A null selected flag counts as unselected.
                if (seatsModel.getSelected() != null && seatsModel.getSelected()) {
                    dateLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_selected));
                    dayTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    dateLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_border));
                    dayTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                }
            } else if (model instanceof DCAvailabilityModel) { // Default would be showing date or today
                DCAvailabilityModel dateModel = (DCAvailabilityModel) model;

                // The model date is read as yyyy-MM-dd text using the default locale and time
                // zone, and the same formatter is then reused with new patterns for display.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = simpleDateFormat.parse(dateModel.getDate());
                    if (date != null) {
                        // dd gives the two-digit day of month, so the ninth prints as 09.
                        simpleDateFormat.applyLocalizedPattern("dd");
                        dateTextView.setText(simpleDateFormat.format(date));

                        // Today is detected by formatting the device's current date the same way
                        // and comparing strings, so the label follows the device clock.
                        if (new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(dateModel.getDate())) {
                            dayTextView.setText(R.string.collection_today);
                        } else {
                            // EEE gives the short weekday name in the default locale, such as Mon
                            // in English.
                            simpleDateFormat.applyLocalizedPattern("EEE");
                            dayTextView.setText(simpleDateFormat.format(date));
                        }
                    }
                } catch (ParseException e) {
                    // On a parse failure both texts keep what they showed before, which in a
                    // recycled holder is another item's content.
                    e.printStackTrace();
                }

                // Gravity and visibility are reset here because the seat branch centres the day
                // text and hides the date text on these same recycled views.
                dayTextView.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                dateTextView.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
                dateTextView.setVisibility(View.VISIBLE);

                // Selected dates show both lines in white on the filled background; otherwise both
                // use the title color on a bordered one.
                if (dateModel.getSelected() != null && dateModel.getSelected()) {
                    dateLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_selected));
                    dateTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    dayTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    dateLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_border));
                    dateTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                    dayTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                }
            }
        }
    }
}
