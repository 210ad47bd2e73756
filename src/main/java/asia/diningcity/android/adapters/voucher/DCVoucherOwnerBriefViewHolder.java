/*
 * Shows one owner brief card with a cover image, a name and a subtitle, and passes taps on the
 * whole card, together with the owner's deeplink, to the listener given at construction.
 */
package asia.diningcity.android.adapters.voucher;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCVoucherOwnerListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCOwnerBriefModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

public class DCVoucherOwnerBriefViewHolder extends RecyclerView.ViewHolder {

    private ImageView coverImageView;
    private CFTextView nameTextView;
    private CFTextView countTextView;
    private CFTextView browseTextView;
    private DCVoucherOwnerListener listener;

    public DCVoucherOwnerBriefViewHolder(View itemView, DCVoucherOwnerListener listener) {
        super(itemView);

        coverImageView = itemView.findViewById(R.id.coverImageView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        countTextView = itemView.findViewById(R.id.countTextView);
        browseTextView = itemView.findViewById(R.id.browseTextView);
        this.listener = listener;
    }

    /**
     * A null brief returns before anything is set, and a null name or subtitle leaves that text
     * view unchanged.
     */
    public void bindData(final DCOwnerBriefModel ownerBrief) {
        if (ownerBrief == null) {
            return;
        }

        // The listener is checked when the card is tapped, so a null listener makes taps do
        // nothing; the deeplink is passed as it is, including null.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVoucherOwnerBriefClicked(ownerBrief.getDeeplink());
                }
            }
        });

        // The image is requested at the card's pixel size, taken from the dimension resources, and
        // then resized and center-cropped to exactly that box, so the size asked for in the URL
        // matches the size shown.
        if (ownerBrief.getCover() != null) {
            int mImageWidth = itemView.getResources().getDimensionPixelSize(R.dimen.size_106);
            int mImageHeight = itemView.getResources().getDimensionPixelSize(R.dimen.size_80);
            Picasso.get()
                    .load(DCUtils.getResizedImageUrl(ownerBrief.getCover(), mImageWidth, mImageHeight,100))
                    .resize(mImageWidth, mImageHeight).centerCrop().into(coverImageView);
        }
        if (ownerBrief.getName() != null) {
            nameTextView.setText(ownerBrief.getName());
        }
        if (ownerBrief.getSubTitle() != null) {
            countTextView.setText(ownerBrief.getSubTitle());
        }
    }

}
