/*
 * Shows one sponsor's logo in a list row. When the sponsor has an image URL, it asks DCUtils for a
 * resized URL and loads it with Picasso, scaled to fit inside a fixed box. Otherwise it cancels
 * any pending Picasso load on the view and clears the image, so a recycled row shows no earlier
 * logo.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeEventActionListener;
import asia.diningcity.android.model.DCSponsorModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

public class DCHomeEventSponsorViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView imageView;

    public DCHomeEventSponsorViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        imageView = itemView.findViewById(R.id.imageView);
    }

    /**
     * Clears the logo when the sponsor has no image or no image URL.
     */
    public void bind(DCSponsorModel item, DCHomeEventActionListener eventActionListener) {
        if (item.getImage() != null && item.getImage().getUrl() != null) {
            // The box is size_88 wide by size_36 tall, in pixels. The same two numbers go both
            // into the requested URL and into Picasso's resize, so the fetched size and the
            // on-device scaling agree.
            int width = context.getResources().getDimensionPixelSize(R.dimen.size_88);
            int height = context.getResources().getDimensionPixelSize(R.dimen.size_36);

            Log.d("DCHomeEventSponsor", DCUtils.getResizedImageUrl(item.getImage().getUrl(), width, height, 100));

            Picasso.get()
                    .load(DCUtils.getResizedImageUrl(item.getImage().getUrl(), width, height, 100))
                    .resize(width, height)
                    .centerInside()
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // Cancelling first matters for recycled holders: a load started for an earlier sponsor
            // could otherwise finish later and put that sponsor's logo back into this view.
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
