/*
 * Lists sponsor logos for one category in a RecyclerView, one image row per DCSponsorModel. Each
 * image is sized from the screen width and a fixed height dimension, then loaded with Picasso.
 * Tapping a row hands the sponsor's link to the shared DCSponsorListener, but only when the link
 * is non-empty.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCSponsorListener;
import asia.diningcity.android.model.DCSponsorModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCEventSponsorAdapter extends RecyclerView.Adapter {

    Context context;

    List<DCSponsorModel> sponsors;
    DCSponsorListener listener;

    LayoutInflater inflater;

    public DCEventSponsorAdapter(Context context, List<DCSponsorModel> sponsors, DCSponsorListener listener) {
        this.context = context;

        this.sponsors = sponsors;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_event_sponsor, parent, false);

        return new DCEventSponsorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DCEventSponsorViewHolder holder = (DCEventSponsorViewHolder) viewHolder;
        // Declared final so the click listener below can capture the sponsor for this row.
        final DCSponsorModel sponsor = sponsors.get(position);

        if (sponsor.getImage() != null && sponsor.getImage().getUrl() != null) {
            // Width is the screen width minus a fixed margin dimension, e.g. a 1080px screen with
            // a 300px margin gives 780px; the height is a fixed dimension.
            int width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_100);
            int height = context.getResources().getDimensionPixelSize(R.dimen.size_90);

            Picasso.get().load(DCUtils.getResizedImageUrl(sponsor.getImage().getUrl(), width, height, 100))
                    .resize(width, height)
                    .centerInside()
                    .into(holder.sponsorImageView);
        } else {
            // Cancels any pending load for this recycled view and clears the image, so the
            // previous sponsor's logo does not show.
            Picasso.get().cancelRequest(holder.sponsorImageView);
            holder.sponsorImageView.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a link, or with an empty one, ignore taps.
                if (sponsor.getLink() != null && !sponsor.getLink().isEmpty()) {
                    listener.onSponsorLinkClicked(sponsor.getLink());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return sponsors == null ? 0 : sponsors.size();
    }

    private class DCEventSponsorViewHolder extends RecyclerView.ViewHolder {
        ImageView sponsorImageView;

        public DCEventSponsorViewHolder(View view) {
            super(view);

            sponsorImageView = view.findViewById(R.id.sponsorImageView);
        }
    }
}
