/*
 * Lists benefits with an icon, a title and a status icon, and reports taps by row index.
 * onCreateViewHolder inflates item_benefit and keeps the three views on a BenefitViewHolder.
 * onBindViewHolder loads the light or dark icon through Picasso, sets the title, and styles the
 * status icon from the model's optional and use-benefit flags. context, benefits, inflater,
 * iconSize, useDarkIcon and listener are public fields the caller fills before the list is shown.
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

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBenefitModel;

import java.util.List;

public class BenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List benefits;
    public LayoutInflater inflater;
    /**
     * Width and height in pixels that every loaded icon is resized to.
     */
    public int iconSize;
    /**
     * Boxed, and unboxed in onBindViewHolder, so it must be set before any row is bound.
     */
    public Boolean useDarkIcon;
    public OnBenefitSelectedListener listener;

    public interface OnBenefitSelectedListener {
        void onBenefitSelected(int index);
    }

    @Override
    public final int getItemCount() {
        // benefits must be set before the list asks for its size; there is no null check here.
        return benefits.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder untypedHolder, int position) {
        final BenefitViewHolder holder = (BenefitViewHolder) untypedHolder;
        final DCBenefitModel model = (DCBenefitModel) benefits.get(position);

        // The listener gets the holder rather than a position, so the index is read only when the
        // tap happens.
        BenefitClickListener itemListener = new BenefitClickListener(this, untypedHolder);
        View itemView = holder.itemView;
        itemView.setOnClickListener(itemListener);

        String iconUrl;
        if (useDarkIcon) {
            iconUrl = model.getDarkIcon();
        } else {
            iconUrl = model.getLightIcon();
        }

        // A null or empty URL starts no request, so the ImageView keeps the image it last had.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(iconUrl);
            // Picasso's centerInside needs the target size from resize, so it scales the image to
            // fit inside an iconSize square and keeps its aspect ratio.
            request.resize(iconSize, iconSize);
            request.centerInside();
            request.into(holder.icon, null);
        }

        if (model.getTitle() != null) {
            holder.title.setText(model.getTitle());
        }

        // setOnClickListener above makes the row clickable, so this step must come after it. Only
        // optional benefits keep taps and show the status icon.
        if (model.isOptional()) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            itemView.setClickable(true);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
            itemView.setClickable(false);
        }
        // The tint is cleared in the tick branch because a recycled holder may still carry the
        // color_icon filter from a cross.
        if (model.isUseBenefit()) {
            holder.statusIcon.setImageResource(R.drawable.filled_tick);
            holder.statusIcon.setColorFilter(null);
        } else {
            holder.statusIcon.setImageResource(R.drawable.dc_crosss);
            holder.statusIcon.setColorFilter(context.getColor(R.color.color_icon), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_benefit, parent, false);
        BenefitViewHolder holder = new BenefitViewHolder(itemView);
        LinearLayout layout = itemView.findViewById(R.id.benefit_layout);
        holder.icon = itemView.findViewById(R.id.benefit_icon);
        holder.title = itemView.findViewById(R.id.benefit_title);
        holder.statusIcon = itemView.findViewById(R.id.benefit_status_icon);
        return holder;
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView statusIcon;

        public BenefitViewHolder(View itemView) {
            super(itemView);
        }
    }
}
