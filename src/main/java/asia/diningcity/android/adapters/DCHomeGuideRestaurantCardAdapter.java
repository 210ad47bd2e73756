/*
 * RecyclerView adapter that shows restaurants as cards with a rounded picture, name, cuisines,
 * location, average price and rating. Each bind turns the list element into a
 * DCRestaurantItemModel, either directly or through a Gson round trip. It picks the resized
 * picture URL, falling back to the resized cover URL, and forwards clicks to the listener with
 * DCGuideType.restaurant. Unlike the deal card adapter, the card size is recomputed on every bind
 * from the current resources. Any exception during binding clears the row's image and texts and
 * removes its click listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.utilities.DCUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.lang.reflect.Type;
import java.util.List;

public class DCHomeGuideRestaurantCardAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the item count follows its current size. Elements are either models or
     * objects Gson can serialize into a JSON object with the model's shape.
     */
    private List<?> restaurantItems;
    private LayoutInflater inflater;
    private Context context;
    private DCHomeGuideListener listener;


    public DCHomeGuideRestaurantCardAdapter(Context context, List<?> restaurantItems, DCHomeGuideListener listener) {
        this.context = context;
        this.restaurantItems = restaurantItems;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCHomeGuideRestaurantCardViewHolder(inflater.inflate(R.layout.item_home_guide_restaurant_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            DCHomeGuideRestaurantCardViewHolder viewHolder = (DCHomeGuideRestaurantCardViewHolder) holder;
            DCRestaurantItemModel restaurant;

            if (restaurantItems.get(position) instanceof DCRestaurantItemModel) {
                restaurant = (DCRestaurantItemModel) restaurantItems.get(position);
            } else {
                // Items may arrive as generic maps; convert them through Gson
                Gson gson = new Gson();
                Type type = new TypeToken<DCRestaurantItemModel>(){}.getType();
                // Serializes the element to a JSON tree and reads it back as the model. A
                // non-object element throws from getAsJsonObject and lands in the catch block.
                restaurant = gson.fromJson(gson.toJsonTree(restaurantItems.get(position)).getAsJsonObject(), type);
            }

            // Forty percent of the screen width minus size_10, kept at a 158:108 ratio. For a 1080
            // px screen and a 30 px size_10, the width is 402 and the height is 402 * 108 / 158 =
            // 274.
            int pxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4f) - context.getResources().getDimensionPixelSize(R.dimen.size_10);
            int pxHeight = pxWidth * 108 / 158;
            // The resized picture URL wins when it is non-null; otherwise the resized cover image
            // at the same size is used.
            String imageUrl = restaurant.getResizedPictureUrl(pxWidth, pxHeight) != null ? restaurant.getResizedPictureUrl(pxWidth, pxHeight) : restaurant.getResizedCoverUrl(pxWidth, pxHeight);
            Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(5).oval(false).build();

            Picasso.get().load(imageUrl).resize(pxWidth, pxHeight).centerCrop().transform(transformation).into(viewHolder.ivPicture);
            viewHolder.ivPicture.getLayoutParams().width = pxWidth;
            viewHolder.ivPicture.getLayoutParams().height = pxHeight;
            // The card is wider than its picture by size_10, which restores the gap subtracted
            // from the width above.
            viewHolder.itemView.getLayoutParams().width = pxWidth + context.getResources().getDimensionPixelSize(R.dimen.size_10);

            if (restaurant.getName() != null) {
                viewHolder.tvName.setText(restaurant.getName());
            }

            if (restaurant.getCuisinesString() != null) {
                viewHolder.tvCuisines.setText(restaurant.getCuisinesString());
            }

            // The location is blanked explicitly when the location or its name is missing.
            if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null) {
                viewHolder.tvLocation.setText(restaurant.getLocation().getName());
            } else {
                viewHolder.tvLocation.setText("");
            }

            // A null or non-positive average hides both the price and its label. Otherwise the
            // text is the currency symbol, a space and the number, for example the symbol followed
            // by " 150".
            if (restaurant.getAvgPrice() != null && restaurant.getAvgPrice() > 0) {
                viewHolder.tvAveragePrice.setText(DCUtils.getCurrencySymbol(context) + " " + restaurant.getAvgPrice());
                viewHolder.tvAveragePrice.setVisibility(View.VISIBLE);
                viewHolder.tvPriceLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAveragePrice.setVisibility(View.GONE);
                viewHolder.tvPriceLabel.setVisibility(View.GONE);
            }

            // Rounds the rating to one decimal using the default locale's number format, so 4.36
            // shows as "4.4".
            viewHolder.tvRating.setText(String.format("%.1f", restaurant.getRatingsAvg()));

            // The whole card is clickable here, unlike the deal card, which uses an inner
            // container. The listener must be non-null at click time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onGuideItemClicked(restaurant, DCGuideType.restaurant);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            DCHomeGuideRestaurantCardViewHolder viewHolder = (DCHomeGuideRestaurantCardViewHolder) holder;
            // Cancels any pending image load first, so that it cannot fill the cleared picture
            // later.
            Picasso.get().cancelRequest(viewHolder.ivPicture);
            viewHolder.ivPicture.setImageDrawable(null);
            viewHolder.tvName.setText("");
            viewHolder.tvCuisines.setText("");
            viewHolder.tvLocation.setText("");
            viewHolder.tvRating.setText("");
            viewHolder.tvAveragePrice.setVisibility(View.GONE);
            viewHolder.tvPriceLabel.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return restaurantItems.size();
    }

    private class DCHomeGuideRestaurantCardViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPicture;
        CFTextView tvCuisines;
        CFTextView tvName;
        CFTextView tvAveragePrice;
        CFTextView tvLocation;
        CFTextView tvPriceLabel;
        CFTextView tvRating;

        public DCHomeGuideRestaurantCardViewHolder(View view) {
            super(view);

            ivPicture = view.findViewById(R.id.iv_picture);
            // The ids decide the content: tvCuisines is the tv_name view and tvName is the
            // tv_restaurant_name view.
            tvCuisines = view.findViewById(R.id.tv_name);
            tvName = view.findViewById(R.id.tv_restaurant_name);
            tvAveragePrice = view.findViewById(R.id.tv_average_price);
            tvLocation = view.findViewById(R.id.tv_location);
            tvPriceLabel = view.findViewById(R.id.tv_price_label);
            tvRating = view.findViewById(R.id.tv_rating);
        }
    }
}
