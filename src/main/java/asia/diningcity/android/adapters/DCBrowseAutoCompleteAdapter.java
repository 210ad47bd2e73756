/*
 * A RecyclerView adapter that shows restaurant autocomplete results as rows with a cover image,
 * name, rating, location and distance. The constructor stores the list and the click listener.
 * onCreateViewHolder inflates a row, and its view holder looks up the child views once.
 * onBindViewHolder then fills those views from the restaurant at that position. A tap on a row
 * passes that restaurant to the listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCBrowseAutoCompleteAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DCRestaurantV2Model> restaurants;
    private LayoutInflater inflater;
    private DCBrowseAutoCompleteListener listener;

    public DCBrowseAutoCompleteAdapter(Context context,
                                       List<DCRestaurantV2Model> restaurants,
                                       DCBrowseAutoCompleteListener listener) {

        this.context = context;
        this.restaurants = restaurants;
        this.listener = listener;
        // The inflater is built once from the context and reused for every row in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params, but with attachToRoot
        // false, because RecyclerView attaches it itself.
        return new DCBrowseAutoCompleteViewHolder(
                inflater.inflate(R.layout.item_browse_auto_complete,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DCRestaurantV2Model restaurant = restaurants.get(position);
        DCBrowseAutoCompleteViewHolder viewHolder = (DCBrowseAutoCompleteViewHolder) holder;

        if (restaurant.getCover() != null) {
            // The same pixel size goes both to DCUtils.getResizedImageUrl and to Picasso's resize,
            // and the image is then center-cropped with 1dp rounded corners.
            int width = context.getResources().getDimensionPixelSize(R.dimen.size_48);
            int height = context.getResources().getDimensionPixelSize(R.dimen.size_35);
            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(1)
                    .oval(false)
                    .build();
            Picasso.get()
                    .load(DCUtils.getResizedImageUrl(restaurant.getCover(),width,height,100))
                    .resize(width,height)
                    .centerCrop()
                    .transform(transformation)
                    .into(viewHolder.logoImageView);
        } else {
            // Rows are recycled, so a load started for an earlier restaurant could still finish
            // into this view; cancelling it and clearing the drawable leaves the row blank.
            Picasso.get().cancelRequest(viewHolder.logoImageView);
            viewHolder.logoImageView.setImageDrawable(null);
        }

        if (restaurant.getName() != null) {
            viewHolder.restaurantNameTextView.setText(restaurant.getName());
        }

        // The rating is shown with one decimal in the default locale, so 3.86 shows as "3.9". A
        // zero or negative average shows "0.0".
        if (restaurants.get(position).getRatingsAvg() > 0) {
            viewHolder.ratingTextView
                    .setText(String.format("%.1f",restaurants.get(position).getRatingsAvg()));
        } else {
            viewHolder.ratingTextView.setText("0.0");
        }

        // The text and the pin are shown or hidden together, and only when both the location and
        // its name are present.
        if (restaurant.getLocation()!=null && restaurant.getLocation().getName() != null) {
            viewHolder.locationTextView.setText(restaurant.getLocation().getName());
            viewHolder.locationTextView.setVisibility(View.VISIBLE);
            viewHolder.locationPinImageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.locationTextView.setVisibility(View.GONE);
            viewHolder.locationPinImageView.setVisibility(View.GONE);
        }

        if (restaurant.getCoordinate() != null) {
            Double distance = DCUtils
                    .getDistance(restaurant.getCoordinate().getLat(), restaurant.getCoordinate().getLon());
            double int_distance = distance;
            // The double is concatenated as is, so 12.345 shows as "12.345km" and any value above
            // 999, such as 1200.5, shows as "999+km".
            String result_distance = (int_distance > 999 ? "999+" : ""+int_distance) + "km";
            viewHolder.distanceTextView.setText(result_distance);
        } else {
            viewHolder.distanceTextView.setText("0.0km");
        }

        // The listener is set again on every bind and captures this row's restaurant. Taps do
        // nothing when no listener was given.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRestaurantClicked(restaurant);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    /**
     * This only swaps the list reference. getItemCount and onBindViewHolder read the new list from
     * then on.
     */
    public void setItems(List<DCRestaurantV2Model> restaurants) {
        this.restaurants = restaurants;
    }

    /**
     * Holds the views found once per inflated row. Note that ratingTextView maps to
     * ratingNumberTextView and logoImageView maps to itemImageView.
     */
    private class DCBrowseAutoCompleteViewHolder
            extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;
        ImageView logoImageView;
        TextView restaurantNameTextView;
        TextView ratingTextView;
        TextView locationTextView;
        ImageView locationPinImageView;
        TextView distanceTextView;

        public DCBrowseAutoCompleteViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.contentLayout);
            logoImageView = itemView.findViewById(R.id.itemImageView);
            restaurantNameTextView = itemView.findViewById(R.id.restaurantNameTextView);
            ratingTextView = itemView.findViewById(R.id.ratingNumberTextView);
            locationTextView = itemView.findViewById(R.id.locationTextView);
            locationPinImageView = itemView.findViewById(R.id.locationPinImageView);
            distanceTextView = itemView.findViewById(R.id.distanceTextView);
        }
    }

    /**
     * Implemented by the screen that hosts the list to receive the restaurant whose row was
     * tapped.
     */
    public interface DCBrowseAutoCompleteListener {
        void onRestaurantClicked(DCRestaurantV2Model restaurantV2Model);
    }
}
