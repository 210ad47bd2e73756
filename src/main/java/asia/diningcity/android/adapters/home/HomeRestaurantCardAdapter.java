/*
 * Binds restaurant cards for a RecyclerView. onCreateViewHolder inflates home_restaurant_card_item
 * into a RestaurantViewHolder. onBindViewHolder converts each list item to a DCRestaurantItemModel
 * and fills in the picture, name, cuisines, location, average price, rating and distance from the
 * user. The card size is derived from the screen width once in the constructor. A tap on the card
 * passes the bound model to the callback through RestaurantClickListener.
 */
package asia.diningcity.android.adapters.home;

import json.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import imaging.ImageOptions;
import transforms.ImageTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;
import callbacks.ItemClickCallback2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.utilities.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

public class HomeRestaurantCardAdapter extends RecyclerAdapterBase {

    /**
     * The constructor always overwrites these two fields. They hold the picture size in pixels at
     * a 158:108 ratio.
     */
    public int cardHeight = 0;
    public int cardWidth = 0;

    public final Context context;
    /**
     * Raw list of DCRestaurantItemModel instances or objects that serialize to a JSON object with
     * matching field names.
     */
    public final List items;
    public final LayoutInflater inflater;
    public final ItemClickCallback2 callback;

    public class RestaurantViewHolder extends BaseViewHolder {
        public ImageView pictureView;
        public CFTextView cuisinesText;
        public CFTextView nameText;
        public CFTextView priceLabel;
        public CFTextView priceText;
        public CFTextView locationText;
        public CFTextView distanceText;
        public CFTextView ratingLabel;
        public CFTextView ratingText;

        public RestaurantViewHolder(View itemView) {
            super(itemView);
        }
    }

    public HomeRestaurantCardAdapter(Context context, List items, ItemClickCallback2 callback) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        // Forty percent of the screen width minus space_16. For example, 1080 px and 48 px give
        // 384 wide and 384 * 108 / 158 = 262 tall.
        cardWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4f) - context.getResources().getDimensionPixelSize(R.dimen.space_16);
        cardHeight = cardWidth * 108 / 158;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_restaurant_card_item, parent, false);
        RestaurantViewHolder holder = new RestaurantViewHolder(view);
        holder.pictureView = view.findViewById(R.id.picture_view);
        // Holder fields map to layout ids with different names: cuisinesText uses name_text,
        // nameText uses restaurant_name_text, priceText uses original_price_text, and priceLabel
        // uses price_text.
        holder.cuisinesText = view.findViewById(R.id.name_text);
        holder.nameText = view.findViewById(R.id.restaurant_name_text);
        holder.priceText = view.findViewById(R.id.original_price_text);
        holder.locationText = view.findViewById(R.id.location_text);
        holder.distanceText = view.findViewById(R.id.distance_text);
        holder.priceLabel = view.findViewById(R.id.price_text);
        holder.ratingLabel = view.findViewById(R.id.rating_label);
        holder.ratingText = view.findViewById(R.id.rating_text);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Failures are printed and swallowed, so a bad item leaves a partly bound card instead of
        // crashing the list.
        try {
            RestaurantViewHolder vh = (RestaurantViewHolder) holder;
            DCRestaurantItemModel model;

            if (items.get(position) instanceof DCRestaurantItemModel) {
                model = (DCRestaurantItemModel) items.get(position);
            } else {
                // Items that are not models yet are converted through their JSON form
                JsonSerializer gson = new JsonSerializer();
                Type type = new TypeToken<DCRestaurantItemModel>() {}.getType();
                // Non-model items go through a JSON round trip. Only fields whose names match the
                // model are kept, and an item that is not a JSON object fails into the outer
                // catch.
                model = (DCRestaurantItemModel) gson.fromJson(gson.toJsonTree(items.get(position)).getAsJsonObject(), type);
            }

            // Falls back to the cover URL only when the picture URL is null. If both are null, the
            // image is cleared below.
            String pictureUrl = model.getPictureUrl() == null ? model.getCoverUrl() : model.getPictureUrl();

            int cardWidth = this.cardWidth;
            int cardHeight = this.cardHeight;

            try {
                if (pictureUrl != null) {
                    ImageOptions options = new ImageOptions();
                    options.setCornerRadius(5f);
                    options.oval = false;
                    ImageTransformation aesthetic = new ImageTransformation(options);
                    // Asks the server for a card-sized image, then resizes, center-crops and
                    // rounds the corners (radius 5) on the device.
                    String resizedUrl = AppUtils.buildResizedImageUrl(cardWidth, cardHeight, pictureUrl);
                    RequestCreator pr = Picasso.get().load(resizedUrl);
                    pr.resize(cardWidth, cardHeight);
                    pr.centerCrop();
                    pr.transform(aesthetic);
                    pr.into(vh.pictureView, null);
                } else {
                    // Cancelling stops a pending load for the previous item from filling the
                    // recycled view.
                    Picasso.get().cancelRequest(vh.pictureView);
                    vh.pictureView.setImageDrawable(null);
                }
                vh.pictureView.getLayoutParams().width = cardWidth;
                vh.pictureView.getLayoutParams().height = cardHeight;
                vh.itemView.getLayoutParams().width = cardWidth + context.getResources().getDimensionPixelSize(R.dimen.space_16);
                // Null fields clear the text, so a recycled holder does not keep the previous item's text.
                if (model.getName() != null) {
                    vh.nameText.setText(model.getName());
                } else {
                    vh.nameText.setText("");
                }
                if (model.getCuisinesString() != null) {
                    vh.cuisinesText.setText(model.getCuisinesString());
                } else {
                    vh.cuisinesText.setText("");
                }

                // A missing location or location name clears the text rather than leaving the
                // previous item's text.
                if (model.getLocation() != null && model.getLocation().getName() != null) {
                    vh.locationText.setText(model.getLocation().getName());
                } else {
                    vh.locationText.setText("");
                }

                String formatAvgPrice = model.getFormatAvgPrice();

                CFTextView textContent = vh.priceText;
                View priceLabel = vh.priceLabel;

                // The formatted price wins if it is non-empty. Otherwise a positive average price
                // is shown as the currency symbol, a space and the value. If neither applies, both
                // the price text and its label are GONE.
                if (formatAvgPrice != null && !model.getFormatAvgPrice().isEmpty()) {
                    textContent.setText(model.getFormatAvgPrice());
                    textContent.setVisibility(View.VISIBLE);
                    priceLabel.setVisibility(View.VISIBLE);
                } else if (model.getAvgPrice() != null && model.getAvgPrice() > 0) {
                    textContent.setText(AppUtils.getCurrencySymbol(context) + " " + (model.getAvgPrice()));
                    textContent.setVisibility(View.VISIBLE);
                    priceLabel.setVisibility(View.VISIBLE);
                } else {
                    textContent.setVisibility(View.GONE);
                    priceLabel.setVisibility(View.GONE);
                }

                textContent = vh.ratingText;
                Double ratingsAvg = model.getRatingsAvg();
                View ratingLabel = vh.ratingLabel;

                // A positive average rating is shown to one decimal in the default locale, e.g.
                // 4.26 becomes "4.3", with the rating label. A null or zero rating hides the
                // number and the label reads as new.
                if (ratingsAvg != null && model.getRatingsAvg() > 0) {
                    textContent.setText(String.format("%.1f", model.getRatingsAvg()));
                    textContent.setVisibility(View.VISIBLE);
                    ((TextView)ratingLabel).setText(R.string.common_rating);
                } else {
                    textContent.setVisibility(View.GONE);
                    ((TextView)ratingLabel).setText(R.string.common_new);
                }

                Double lng = model.getLng();

                textContent = vh.distanceText;

                // The distance needs both coordinates. Values over 999 km show as "999+km", and
                // others show to one decimal, e.g. 12.34 becomes "12.3km". Without coordinates the
                // view is INVISIBLE, so the layout keeps its space.
                if (lng != null && model.getLat() != null) {
                    textContent.setVisibility(View.VISIBLE);
                    Double distance = AppUtils.distanceToUserKm(model.getLat(), model.getLng());
                    if (distance > 999.0) {
                        textContent.setText("999+km");
                    } else {
                        textContent.setText(String.format("%.1fkm", distance));
                    }
                } else {
                    textContent.setVisibility(View.INVISIBLE);
                }

                // Each bind sets a fresh listener on the whole item, so a recycled view reports
                // its current model.
                vh.itemView.setOnClickListener(new RestaurantClickListener(this, model));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
