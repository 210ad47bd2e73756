/*
 * Binds deal cards for a RecyclerView. onCreateViewHolder inflates item_deal_card and caches its
 * child views in a DealViewHolder. onBindViewHolder turns each list item into a DCDealItemModel
 * and fills the card with its picture, texts and prices. The card size is computed once in the
 * constructor from the screen width and reused on every bind. Each bind attaches a new
 * DealClickListener for the bound model, so a recycled holder always reports its current item.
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
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCLocationModel;
import asia.diningcity.android.utilities.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

public class HomeDealCardAdapter extends RecyclerAdapterBase {

    /**
     * Picture height in pixels, kept at a 158:108 width-to-height ratio to cardWidth.
     */
    public final int cardHeight;
    /**
     * Picture width in pixels. The whole item is this plus space_16.
     */
    public final int cardWidth;

    public final Context context;
    /**
     * Raw list whose elements may be DCDealItemModel instances or objects that serialize to a JSON
     * object with the model's field names.
     */
    public final List items;
    public final LayoutInflater inflater;
    public final ItemClickCallback2 callback;

    public class DealViewHolder extends BaseViewHolder {

        public ConstraintLayout cardContainer;
        public ImageView pictureView;
        public CFTextView nameText;
        public CFTextView restaurantNameText;
        public CFTextView categoryText;
        public CFTextView locationText;
        public CFTextView priceText;
        public CFTextView originalPriceText;

        public DealViewHolder(View itemView) {
            super(itemView);
        }
    }

    public HomeDealCardAdapter(Context context, List items, ItemClickCallback2 callback) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Forty percent of the screen width minus space_16. For example, with a 1080 px screen and
        // a 48 px space_16: 432 - 48 = 384 wide, and 384 * 108 / 158 = 262 tall in integer math.
        cardWidth = (int) (metrics.widthPixels * 0.4f) - resources.getDimensionPixelSize(R.dimen.space_16);
        // Multiplying before dividing keeps the integer result close to the exact ratio.
        cardHeight = cardWidth * 108 / 158;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_deal_card, parent, false);
        DealViewHolder holder = new DealViewHolder(view);
        // The casts require these ids to exist in item_deal_card with these view types. A missing
        // id leaves the field null, and binding then fails inside the catch blocks.
        holder.cardContainer = (ConstraintLayout) view.findViewById(R.id.card_container);
        holder.pictureView = (ImageView) view.findViewById(R.id.picture_view);
        holder.nameText = (CFTextView) view.findViewById(R.id.name_text);
        holder.restaurantNameText = (CFTextView) view.findViewById(R.id.restaurant_name_text);
        holder.categoryText = (CFTextView) view.findViewById(R.id.category_text);
        holder.locationText = (CFTextView) view.findViewById(R.id.location_text);
        holder.priceText = (CFTextView) view.findViewById(R.id.price_text);
        holder.originalPriceText = (CFTextView) view.findViewById(R.id.original_price_text);
        return holder;
    }
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Any failure while binding is printed and swallowed. The card then stays partly bound,
        // possibly showing the previous item's data, instead of crashing the list.
        try {
            DealViewHolder vh = (DealViewHolder) holder;
            DCDealItemModel model;

            // Items that are already models are used as they are, with no conversion.
            if (items.get(position) instanceof DCDealItemModel) {
                model = (DCDealItemModel) items.get(position);
            } else {
                // Items that are not models yet are converted through their JSON form
                JsonSerializer gson = new JsonSerializer();
                Type type = new TypeToken<DCDealItemModel>() {}.getType();
                // The item is written to a JSON tree and read back as a DCDealItemModel, so only
                // fields whose JSON names match the model's survive. An item whose tree is not a
                // JSON object fails here and is caught by the outer handler.
                model = (DCDealItemModel) gson.fromJson(gson.toJsonTree(items.get(position)).getAsJsonObject(), type);
            }

            String dealPictureUrl = model.getPictureUrl();

            int cardWidth = this.cardWidth;
            int cardHeight = this.cardHeight;

            try {
                // With no URL nothing is loaded, and pictureView is cleared.
                if (dealPictureUrl != null) {
                    ImageOptions options = new ImageOptions();
                    options.setCornerRadius(5f);
                    options.oval = false;
                    ImageTransformation aesthetic = new ImageTransformation(options);
                    // The URL is rewritten to ask for an image at card size. Picasso then also
                    // resizes it, centerCrop fills the box by cropping the overflow, and the
                    // transformation rounds the corners with a radius of 5.
                    String resizedUrl = AppUtils.buildResizedImageUrl(cardWidth, cardHeight, model.getPictureUrl());
                    RequestCreator pr = Picasso.get().load(resizedUrl);
                    pr.resize(cardWidth, cardHeight);
                    pr.centerCrop();
                    pr.transform(aesthetic);
                    pr.into(vh.pictureView, null);
                } else {
                    // Cancelling the request stops a load still running for this holder's previous
                    // item from landing in the view after it is cleared.
                    Picasso.get().cancelRequest(vh.pictureView);
                    vh.pictureView.setImageDrawable(null);
                }
                vh.pictureView.getLayoutParams().width = cardWidth;
                vh.pictureView.getLayoutParams().height = cardHeight;
                // The item is wider than the picture by space_16. With the example numbers that is
                // 384 + 48 = 432 px, the full 40% of the screen.
                vh.itemView.getLayoutParams().width = cardWidth + context.getResources().getDimensionPixelSize(R.dimen.space_16);

                // Null fields clear the text, so a recycled holder does not keep the text of its
                // previous item.
                if (model.getName() != null) {
                    vh.nameText.setText(model.getName());
                } else {
                    vh.nameText.setText("");
                }

                if (model.getRestaurantName() != null) {
                    vh.restaurantNameText.setText(model.getRestaurantName());
                } else {
                    vh.restaurantNameText.setText("");
                }

                if (model.getCategoryName() != null) {
                    vh.categoryText.setText(model.getCategoryName());
                } else {
                    vh.categoryText.setText("");
                }

                // Only the first location is shown. A null or empty list, or a first location
                // without a name, clears the text.
                if (model.getLocations() != null && !model.getLocations().isEmpty() && ((DCLocationModel) model.getLocations().get(0)).getName() != null) {
                    vh.locationText.setText(((DCLocationModel) model.getLocations().get(0)).getName());
                } else {
                    vh.locationText.setText("");
                }

                List<String> descPairs = model.getPriceDesc();

                CFTextView originPriceText = vh.originalPriceText;
                CFTextView priceText = vh.priceText;

                // The first price entry goes to originalPriceText. A second entry goes to
                // priceText, shown with strike-through. With one entry priceText is GONE. With
                // none, originalPriceText is GONE and priceText is INVISIBLE, so it keeps its
                // space.
                if (descPairs != null && model.getPriceDesc().size() > 0) {
                    originPriceText.setVisibility(View.VISIBLE);

                    originPriceText.setText(model.getPriceDesc().get(0));
                    if (model.getPriceDesc().size() > 1) {
                        priceText.setVisibility(View.VISIBLE);
                        // The strike-through flag is added with OR and is not removed anywhere in
                        // this method, so it stays on this view for later binds.
                        priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        priceText.setText(model.getPriceDesc().get(1));
                    } else {
                        priceText.setVisibility(View.GONE);
                    }
                } else {
                    originPriceText.setVisibility(View.GONE);
                    priceText.setVisibility(View.INVISIBLE);
                }

                // The listener is on cardContainer, not on itemView, so only taps inside the
                // container reach DealClickListener.
                vh.cardContainer.setOnClickListener(new DealClickListener(this, model));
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
