/*
 * Shows benefit partners as thumbnail images. The adapter passes each partner, along with the
 * shared listener, to its view holder's bindData. bindData loads the thumbnail through Picasso and
 * reports taps on the whole row.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCMyBenefitsPartnerListener;
import asia.diningcity.android.model.DCPartnerModel;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCMyBenefitsPartnerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DCPartnerModel> partners;

    private int thumbnailWidth = 0, thumbnailHeight = 0;

    private DCMyBenefitsPartnerListener listener;

    public DCMyBenefitsPartnerAdapter(Context context, List<DCPartnerModel> partners, DCMyBenefitsPartnerListener listener) {
        this.context = context;
        thumbnailWidth = context.getResources().getDimensionPixelSize(R.dimen.size_135);
        thumbnailHeight = context.getResources().getDimensionPixelSize(R.dimen.size_60);
        this.partners = partners;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DCMyBenefitsPartnerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_my_benefits_partner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DCMyBenefitsPartnerViewHolder viewHolder = (DCMyBenefitsPartnerViewHolder) holder;
        DCPartnerModel partner = this.partners.get(position);
        // The listener is handed over on every bind rather than stored in the holder. As a result,
        // one recycled holder always reports the partner it is bound to now.
        viewHolder.bindData(partner, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.partners.size();
    }

    private class DCMyBenefitsPartnerViewHolder extends RecyclerView.ViewHolder {

        ImageView partnerImageView;

        public DCMyBenefitsPartnerViewHolder(View itemView) {
            super(itemView);

            partnerImageView = (ImageView) itemView.findViewById(R.id.partnerImageView);
        }

        public void bindData(final DCPartnerModel partner, final DCMyBenefitsPartnerListener listener) {

            // The thumbnail is loaded at its natural size, with no resize or crop.
            if (partner.getThumbnailUrl() != null) {
                Picasso.get().load(partner.getThumbnailUrl()).into(partnerImageView);
            } else {
                // Cancelling the pending load before clearing stops a recycled row from later
                // showing another partner's image.
                Picasso.get().cancelRequest(partnerImageView);
                partnerImageView.setImageDrawable(null);
            }

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps are accepted but ignored.
                    if (listener != null) {
                        listener.onMyBenefitsPartnerClicked(partner);
                    }
                }
            });
        }
    }
}
