/*
 * Binds a list of VIP benefits, one row each, with an icon, a title and a checkbox. The icon URL
 * is the dark or light variant, picked by the isDarkMode flag set at construction. Picasso loads
 * it into a square whose side is the size_24 dimension. Only optional benefits show the checkbox
 * and accept taps, which report the row's current adapter position to the listener; isUseBenefit
 * decides whether the box is ticked. setItems swaps the list without notifying, so the caller must
 * refresh the view.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBenefitModel;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCVIPBenefitAdapter extends RecyclerView.Adapter {

    /**
     * Reports a tap on an optional benefit by its position in the list.
     */
    public interface DCVIPBenefitListener {
        void onBenefitSelected(int position);
    }

    Context context;
    List<DCBenefitModel> benefits;
    Boolean isDarkMode;
    DCVIPBenefitListener listener;
    LayoutInflater inflater;
    /**
     * Icon edge in pixels, read once from the size_24 dimension so that every icon is resized to
     * the same square.
     */
    private int iconSize = 0;

    private class DCVIPBenefitViewHolder extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;
        ImageView checkImageView, benefitIconImageView;
        TextView benefitTextView;

        public DCVIPBenefitViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            benefitIconImageView = itemView.findViewById(R.id.benefitIconImageView);
            benefitTextView = itemView.findViewById(R.id.benefitTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);
        }
    }

    public DCVIPBenefitAdapter(Context context, List<DCBenefitModel> benefits, Boolean isDarkMode, DCVIPBenefitListener listener) {
        this.context = context;
        this.benefits = benefits;
        this.isDarkMode = isDarkMode;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.size_24);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCVIPBenefitViewHolder(inflater.inflate(R.layout.item_vip_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DCVIPBenefitViewHolder viewHolder = (DCVIPBenefitViewHolder) holder;

        DCBenefitModel benefit = benefits.get(position);
        // The listener is set before clickable is decided below, since setOnClickListener would
        // otherwise make non-optional rows clickable again.
        viewHolder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at tap time, not captured at bind, so it stays right
                    // after items move; it can be NO_POSITION if the row is no longer bound.
                    listener.onBenefitSelected(holder.getBindingAdapterPosition());
                }
            }
        });

        String benefitIconUrl;
        if (isDarkMode) {
            benefitIconUrl= benefit.getDarkIcon();
        } else {
            benefitIconUrl = benefit.getLightIcon();
        }
        // Null or empty URLs skip loading and leave the image view as it was.
        if (benefitIconUrl != null && !benefitIconUrl.isEmpty()) {
            // centerInside scales the image to fit inside the square without cropping.
            Picasso.get()
                    .load(benefitIconUrl)
                    .resize(iconSize, iconSize)
                    .centerInside()
                    .into(viewHolder.benefitIconImageView);
        }
        if (benefit.getTitle() != null) {
            viewHolder.benefitTextView.setText(benefit.getTitle());
        }

        // Non-optional benefits hide the checkbox and ignore taps.
        if (benefit.isOptional()) {
            viewHolder.checkImageView.setVisibility(View.VISIBLE);
            viewHolder.itemView.setClickable(true);
        } else {
            viewHolder.checkImageView.setVisibility(View.GONE);
            viewHolder.itemView.setClickable(false);
        }

        // The tint is cleared because a recycled row may still carry the grey filter from the
        // blank state.
        if (benefit.isUseBenefit()) {
            viewHolder.checkImageView.setImageResource(R.drawable.ic_checkbox_selected);
            viewHolder.checkImageView.setColorFilter(null);
        } else {
            viewHolder.checkImageView.setImageResource(R.drawable.ic_checkbox_blank);
            viewHolder.checkImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorGrey5DWhite), PorterDuff.Mode.SRC_ATOP);
        }


    }

    @Override
    public int getItemCount() {
        // The count is the size of the current list, which setItems may replace.
        return benefits.size();
    }

    /**
     * Swaps the list used by later binds; the caller has to notify the adapter for the rows to
     * change.
     */
    public void setItems(List<DCBenefitModel> items) {
        this.benefits = items;
    }
}
