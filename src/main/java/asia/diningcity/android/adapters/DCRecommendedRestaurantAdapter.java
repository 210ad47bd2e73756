/*
 * Shows restaurant models as RecyclerView rows, each with a rounded cover image, name, rating,
 * average price, first cuisine, first location, distance and a Michelin label. The adapter keeps
 * the context, list and listener. onCreateViewHolder inflates a row and caches its child views in
 * the inner holder, and onBindViewHolder fills them from the model at that position. Rows are
 * reused, so every field is set on both the present and the absent branch, and a recycled row
 * keeps none of its last restaurant's data. Tapping a row passes the restaurant id to the
 * listener.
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
import asia.diningcity.android.model.DCRestaurantV1Model;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCRecommendedRestaurantAdapter extends RecyclerView.Adapter {

    Context context;

    LayoutInflater inflater;

    List<DCRestaurantV1Model> restaurants;

    /**
     * May be null; the click handler checks it before each call.
     */
    DCRecommendedRestaurantListenter listenter;

    public DCRecommendedRestaurantAdapter(Context context,
                                          List<DCRestaurantV1Model> restaurants,
                                          DCRecommendedRestaurantListenter listener) {

        this.context = context;

        this.restaurants = restaurants;

        // Built once from the constructor context and reused for every row inflated.
        inflater = LayoutInflater.from(context);

        this.listenter = listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_recommended_restaurant, parent, false);

        return new DCRecommendedRestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns this holder type.
        DCRecommendedRestaurantViewHolder restaurantHolder = (DCRecommendedRestaurantViewHolder) holder;

        DCRestaurantV1Model restaurant = restaurants.get(position);

        if(restaurant.getCover() != null) {

            // One pixel size serves as both width and height, so the cover is square; it sizes
            // both the URL request and Picasso's resize.
            int dimension = context.getResources().getDimensionPixelSize(R.dimen.size_80);

            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(5)
                    .oval(false)
                    .build();

            // The image is resized and center-cropped to the square, then given 5dp rounded
            // corners, not an oval.
            Picasso.get()
                    .load(DCUtils.getResizedImageUrl(restaurant.getCover(), dimension, dimension, 100))
                    .resize(dimension, dimension)
                        .centerCrop()
                    .transform(transformation)
                    .into(restaurantHolder.restaurantLogoImageView);
        }
        else {

            // Cancels any load still pending from this view's previous binding, so a late result
            // cannot draw another restaurant's cover here; the image is then cleared.
            Picasso.get().cancelRequest(restaurantHolder.restaurantLogoImageView);
            restaurantHolder.restaurantLogoImageView.setImageDrawable(null);
        }

        if(restaurant.getName() != null) {

            restaurantHolder.restaurantNameTextView.setText(restaurant.getName());
        }
        else {

            restaurantHolder.restaurantNameTextView.setText("");
        }

        // A null or zero average hides both the number and its label; only a positive average is
        // shown.
        if(restaurant.getRatingsAvg() != null && restaurant.getRatingsAvg() > 0.0) {

            // Rounds to one decimal in the default locale, so 4.36 shows as "4.4".
            restaurantHolder.ratingNumberTextView.setText(String.format("%.01f", restaurant.getRatingsAvg()));
            restaurantHolder.ratingNumberTextView.setVisibility(View.VISIBLE);
            restaurantHolder.ratingLabelTextView.setVisibility(View.VISIBLE);
        }
        else {

            restaurantHolder.ratingNumberTextView.setVisibility(View.GONE);
            restaurantHolder.ratingLabelTextView.setVisibility(View.GONE);
        }

        if(restaurant.getAvgPrice() != null) {

            restaurantHolder.priceTextView.setText(DCUtils.getCurrencySymbol(context) + restaurant.getAvgPrice());
        }
        else {

            // A missing price still shows the currency symbol, followed by "0.0".
            restaurantHolder.priceTextView.setText(DCUtils.getCurrencySymbol(context) + "0.0");
        }

        if(restaurant.getCuisines() != null && restaurant.getCuisines().size() > 0) {

            // Shows the first element of the first cuisine entry, then tints the icon dark red.
            restaurantHolder.cuisineTextView.setText(restaurant.getCuisines().get(0).get(0));
            restaurantHolder.cuisineIconImageView.setVisibility(View.VISIBLE);
            restaurantHolder.cuisineIconImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorRedDark), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        else {

            // INVISIBLE rather than GONE, so the icon's space stays and the row layout does not
            // shift.
            restaurantHolder.cuisineIconImageView.setVisibility(View.INVISIBLE);
            restaurantHolder.cuisineTextView.setText("");
        }

        if(restaurant.getLocations() != null && restaurant.getLocations().size() > 0) {

            // Shows the first element of the first location entry, tinted the same way as the
            // cuisine icon.
            restaurantHolder.locationTextView.setText(restaurant.getLocations().get(0).get(0));
            restaurantHolder.locationIconImageView.setVisibility(View.VISIBLE);
            restaurantHolder.locationIconImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorRedDark), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        else {

            restaurantHolder.locationTextView.setText("");
            restaurantHolder.locationIconImageView.setVisibility(View.INVISIBLE);
        }

        if (restaurant.getLat() != null && restaurant.getLng() != null) {

            // Only computed when both coordinates exist; a missing one leaves the distance text
            // empty.
            Double distance = DCUtils.getDistance(restaurant.getLat(), restaurant.getLng());

            // Values above 999 are capped, so 1234.5 shows "999+km", while 12.34 shows "12.3km".
            if (distance > 999.0) {

                restaurantHolder.distanceTextView.setText("999+km");
            }
            else {

                restaurantHolder.distanceTextView.setText(String.format("%.1fkm", distance));
            }
        }
        else {

            restaurantHolder.distanceTextView.setText("");
        }

        // All three star icons are hidden on every bind, and nothing below shows them again; the
        // rank is shown only as text.
        restaurantHolder.michelinIcon1ImageView.setVisibility(View.GONE);
        restaurantHolder.michelinIcon2ImageView.setVisibility(View.GONE);
        restaurantHolder.michelinIcon3ImageView.setVisibility(View.GONE);

        if(restaurant.getMichelin() != null) {

            restaurantHolder.michelinTextView.setVisibility(View.VISIBLE);

            // "0" maps to the Bib label and "1" to "3" map to star labels. Any other non-null
            // value gets the generic "selected" label.
            switch (restaurant.getMichelin()) {

                case "0":
                    restaurantHolder.michelinTextView.setText(context.getString(R.string.restaurant_michelin_bib));
                    break;

                case "1":
                    restaurantHolder.michelinTextView.setText(context.getString(R.string.restaurant_michelin_1_stars));
                    break;

                case "2":
                    restaurantHolder.michelinTextView.setText(context.getString(R.string.restaurant_michelin_2_stars));
                    break;

                case "3":
                    restaurantHolder.michelinTextView.setText(context.getString(R.string.restaurant_michelin_3_stars));
                    break;

                default:
                    restaurantHolder.michelinTextView.setText(context.getString(R.string.restaurant_michelin_selected));
                    break;
            }

        }else{
            restaurantHolder.michelinTextView.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the old one. It captures this
        // restaurant, so a recycled row reports its current id.
        restaurantHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listenter != null) {

                    listenter.onRestaurantSelected(restaurant.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // No null check, so the list must be non-null whenever the RecyclerView asks for the
        // count.
        return restaurants.size();
    }

    /**
     * A non-static inner class that looks up each child view once per inflated row, so binding
     * avoids repeated findViewById calls.
     */
    class DCRecommendedRestaurantViewHolder extends RecyclerView.ViewHolder {

        ImageView restaurantLogoImageView;

        ImageView michelinIcon1ImageView;
        ImageView michelinIcon2ImageView;
        ImageView michelinIcon3ImageView;
        TextView michelinTextView;

        TextView restaurantNameTextView;

        TextView ratingNumberTextView;
        TextView ratingLabelTextView;

        TextView priceTextView;

        ImageView cuisineIconImageView;
        TextView cuisineTextView;

        ImageView locationIconImageView;
        TextView locationTextView;

        TextView distanceTextView;

        LinearLayout containerLayout;

        public DCRecommendedRestaurantViewHolder(View view) {

            super(view);

            restaurantLogoImageView = view.findViewById(R.id.restaurantLogoImageView);

            michelinIcon1ImageView = view.findViewById(R.id.michelinIcon1ImageView);
            michelinIcon2ImageView = view.findViewById(R.id.michelinIcon2ImageView);
            michelinIcon3ImageView = view.findViewById(R.id.michelinIcon3ImageView);
            michelinTextView = view.findViewById(R.id.michelinTextView);

            restaurantNameTextView = view.findViewById(R.id.restaurantNameTextView);

            ratingNumberTextView = view.findViewById(R.id.ratingNumberTextView);
            ratingLabelTextView = view.findViewById(R.id.ratingLabelTextView);

            priceTextView = view.findViewById(R.id.priceTextView);

            cuisineIconImageView = view.findViewById(R.id.cuisineIconImageView);
            cuisineTextView = view.findViewById(R.id.cuisineTextView);

            locationIconImageView = view.findViewById(R.id.locationIconImageView);
            locationTextView = view.findViewById(R.id.locationTextView);

            distanceTextView = view.findViewById(R.id.distanceTextView);

            containerLayout = view.findViewById(R.id.containerLayout);
        }
    }

    /**
     * Callback for row taps; it receives the restaurant's id, which may be null.
     */
    public interface DCRecommendedRestaurantListenter {

        void onRestaurantSelected(Integer restaurantId);

    }

    /**
     * Only replaces the list reference without notifying, so shown rows change only after the
     * caller triggers a notify call.
     */
    public void setItems(List<DCRestaurantV1Model> restaurants) {

        this.restaurants = restaurants;

    }

}
