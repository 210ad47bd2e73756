/*
 * Renders restaurant entries as fixed-size cards with a picture, name, cuisines, location, average
 * price, rating and distance. A tap on a card goes to the DCHomeGuideListener with
 * DCGuideType.restaurant. The constructor computes the card size once from the screen width, and
 * every bind reuses it. Each bind turns the list element into a DCRestaurantItemModel through Gson
 * when needed, then sets or hides every view, so a recycled holder keeps no state from an earlier
 * item. Distance is computed at bind time by DCUtils from the item's coordinates.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.utilities.DCUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.lang.reflect.Type;
import java.util.List;

public class DCHomeGuideRestaurantCardAdapter extends RecyclerView.Adapter {

    /**
     * Zero only until the constructor replaces it with the computed card size.
     */
    private int pxWidth = 0;
    private int pxHeight = 0;

    private Context context;

    private List<?> restaurantItems;

    private LayoutInflater inflater;

    private DCHomeGuideListener listener;

    public DCHomeGuideRestaurantCardAdapter(Context ctx, List<?> rsvItems, DCHomeGuideListener listener) {
        this.context = ctx;
        this.restaurantItems = rsvItems;
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;

        // 40% of the screen width minus size_10; a 1080 px screen with a 30 px size_10 gives 432 -
        // 30 = 402.
        pxWidth = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.4f) - context.getResources().getDimensionPixelSize(R.dimen.size_10);
        // Integer division keeps a 158:108 ratio: 402 * 108 / 158 = 274.
        pxHeight = pxWidth * 108 / 158;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_home_guide_restaurant_card, parent, false);
        return new DCHomeGuideRestaurantCardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions during binding are printed, and the holder's click listener is cleared.
        try {
            final DCHomeGuideRestaurantCardViewHolder cardHolder = (DCHomeGuideRestaurantCardViewHolder) holder;
            final DCRestaurantItemModel restaurantItem;

            if (this.restaurantItems.get(position) instanceof DCRestaurantItemModel) {
                restaurantItem = (DCRestaurantItemModel) this.restaurantItems.get(position);
            } else {
                // Other element types are serialised to a JSON tree and read back as
                // DCRestaurantItemModel; a value that does not serialise to a JSON object throws
                // and lands in the catch.
                Gson gson = new Gson();
                Type type = new TypeToken<DCRestaurantItemModel>() {}.getType();
                JsonObject json = gson.toJsonTree(this.restaurantItems.get(position)).getAsJsonObject();
                restaurantItem = gson.fromJson(json, type);
            }

            // The cover URL is used only when the picture URL is null; an empty picture URL is
            // still used as it is.
            String pictureUrl = (restaurantItem.getPictureUrl() == null) ? restaurantItem.getCoverUrl() : restaurantItem.getPictureUrl();

            if (pictureUrl != null) {
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(5)
                        .oval(false)
                        .build();
                // Picasso resizes and centre-crops to the card size before rounding the corners by
                // 5 dp, so the shown bitmap matches pxWidth by pxHeight whatever the server
                // returns.
                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(pictureUrl, pxWidth, pxHeight, 100))
                        .resize(pxWidth, pxHeight)
                        .centerCrop()
                        .transform(transformation)
                        .into(cardHolder.ivPicture);
            } else {
                // Cancelling keeps a load started for this view's previous item from finishing
                // later and replacing the cleared image.
                Picasso.get().cancelRequest(cardHolder.ivPicture);
                cardHolder.ivPicture.setImageDrawable(null);
            }

            cardHolder.ivPicture.getLayoutParams().width = pxWidth;
            cardHolder.ivPicture.getLayoutParams().height = pxHeight;

            // Card width is the picture width plus size_10, for example 402 + 30 = 432 px.
            cardHolder.itemView.getLayoutParams().width = pxWidth + context.getResources().getDimensionPixelSize(R.dimen.size_10);

            if (restaurantItem.getName() != null) {
                cardHolder.tvName.setText(restaurantItem.getName());
            } else {
                cardHolder.tvName.setText("");
            }
            if (restaurantItem.getCuisinesString() != null) {
                cardHolder.tvCuisines.setText(restaurantItem.getCuisinesString());
            } else {
                cardHolder.tvCuisines.setText("");
            }
            // Needs both a location and its name; if either is missing, the text is cleared.
            if (restaurantItem.getLocation() != null && restaurantItem.getLocation().getName() != null) {
                cardHolder.tvLocation.setText(restaurantItem.getLocation().getName());
            } else {
                cardHolder.tvLocation.setText("");
            }

            // Set average price
            if (restaurantItem.getFormatAvgPrice() != null && !restaurantItem.getFormatAvgPrice().isEmpty()) {
                // A non-empty pre-formatted price takes precedence over the numeric average price.
                String formatAvgPrice = restaurantItem.getFormatAvgPrice();
                cardHolder.tvAveragePrice.setText(formatAvgPrice);
                cardHolder.tvAveragePrice.setVisibility(View.VISIBLE);
                cardHolder.tvPriceLabel.setVisibility(View.VISIBLE);
            } else if (restaurantItem.getAvgPrice() != null && restaurantItem.getAvgPrice() > 0) {
                // The fallback shows the currency symbol, a space and the number, so an average
                // price of 150 is shown as the symbol followed by " 150".
                String formatAvgPrice = DCUtils.getCurrencySymbol(context) + " " + restaurantItem.getAvgPrice();
                cardHolder.tvAveragePrice.setText(formatAvgPrice);
                cardHolder.tvAveragePrice.setVisibility(View.VISIBLE);
                cardHolder.tvPriceLabel.setVisibility(View.VISIBLE);
            } else {
                // A null, zero or negative price with no formatted text hides both the price and
                // its label.
                cardHolder.tvAveragePrice.setVisibility(View.GONE);
                cardHolder.tvPriceLabel.setVisibility(View.GONE);
            }

            //rating
            if (restaurantItem.getRatingsAvg() != null && restaurantItem.getRatingsAvg() > 0) {
                // Uses the default locale with one decimal, so 4.26 shows as "4.3"; a null or
                // non-positive rating hides the number and switches the label to the no-rating
                // text.
                cardHolder.tvRating.setText(String.format("%.1f", restaurantItem.getRatingsAvg()));
                cardHolder.tvRating.setVisibility(View.VISIBLE);
                cardHolder.tvRatingLabel.setText(R.string.rating);
            } else {
                cardHolder.tvRating.setVisibility(View.GONE);
                cardHolder.tvRatingLabel.setText(R.string.no_rating);
            }
            // Distance
            if (restaurantItem.getLng() != null && restaurantItem.getLat() != null) {
                // Distance needs both coordinates. A null result from getDistance hides the
                // distance view.
                cardHolder.tvDistance.setVisibility(View.VISIBLE);
                // The view was made visible just above because a recycled holder may still be
                // invisible from an earlier item.
                Double distance = DCUtils.getDistance(restaurantItem.getLat(), restaurantItem.getLng());
                if (distance == null) {
                    cardHolder.tvDistance.setVisibility(View.INVISIBLE);
                } else if (distance > 999) {
                    // Distances over 999 are capped, so 1200.0 shows "999+km" while 12.34 shows
                    // "12.3km".
                    cardHolder.tvDistance.setText("999+km");
                } else {
                    cardHolder.tvDistance.setText(String.format("%.1fkm", distance));
                }
            } else {
                // INVISIBLE rather than GONE keeps the distance view's space in the layout.
                cardHolder.tvDistance.setVisibility(View.INVISIBLE);
            }

            // Set on the whole item view, and passes the normalised model captured for this bind.
            cardHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGuideItemClicked(restaurantItem, DCGuideType.restaurant);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return this.restaurantItems.size();
    }

    /**
     * Child views are looked up once for each inflated card and reused on every bind.
     */
    private class DCHomeGuideRestaurantCardViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPicture;

        CFTextView tvName;

        CFTextView tvCuisines;

        CFTextView tvAveragePrice;

        CFTextView tvLocation;

        CFTextView tvDistance;

        CFTextView tvPriceLabel;

        CFTextView tvRatingLabel;

        CFTextView tvRating;

        public DCHomeGuideRestaurantCardViewHolder(View view) {
            super(view);

            ivPicture = view.findViewById(R.id.iv_picture);
            tvCuisines = view.findViewById(R.id.tv_name);
            tvName = view.findViewById(R.id.tv_restaurant_name);
            tvAveragePrice = view.findViewById(R.id.tv_average_price);
            tvLocation = view.findViewById(R.id.tv_location);
            tvDistance = view.findViewById(R.id.tv_distance);
            tvPriceLabel = view.findViewById(R.id.tv_price_label);
            tvRatingLabel = view.findViewById(R.id.tv_rating_label);
            tvRating = view.findViewById(R.id.tv_rating);
        }
    }
}
