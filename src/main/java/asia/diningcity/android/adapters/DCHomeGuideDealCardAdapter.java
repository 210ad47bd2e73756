/*
 * RecyclerView adapter that shows deals as fixed-size cards, each with a rounded picture, name,
 * restaurant, category, first location and up to two price lines. The card size is worked out once
 * in the constructor from the screen width and reused by every bind. For each position,
 * onBindViewHolder turns the list element into a DCDealItemModel, either directly or through a
 * Gson round trip. It then loads the picture with Picasso at the card size, fills the texts and
 * forwards clicks to the listener with DCGuideType.deal. Any exception while binding leaves the
 * row blank with no click listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import asia.diningcity.android.utilities.AppUtils;
import android.content.res.Resources;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCLocationModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.lang.reflect.Type;
import java.util.List;

public class DCHomeGuideDealCardAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so getItemCount follows its current size. Elements are either
     * DCDealItemModel instances or objects that Gson serializes to a JSON object of the same
     * shape.
     */
    private List<?> dealItems;
    private LayoutInflater inflater;
    private Context context;
    private DCHomeGuideListener listener;

    /**
     * Picture size in pixels, shared by every bind. Both the resized image URL and the Picasso
     * resize use it, so the server image and the view agree.
     */
    int pxWidth;
    int pxHeight;


    public DCHomeGuideDealCardAdapter(Context context, List<?> dealItems, DCHomeGuideListener listener) {
        this.context = context;
        this.dealItems = dealItems;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        Resources resources = context.getResources();
        // Forty percent of the screen width minus the size_10 dimension. For example, with a 1080
        // px wide screen and size_10 at 30 px: (int) 432.0 - 30 = 402.
        this.pxWidth = (int) (resources.getDisplayMetrics().widthPixels * 0.4f) - resources.getDimensionPixelSize(R.dimen.size_10);
        // Keeps a 158:108 width-to-height ratio. Multiplying before the integer division keeps
        // precision: 402 * 108 = 43416, and 43416 / 158 = 274.
        this.pxHeight = pxWidth * 108 / 158;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeGuideDealCardViewHolder(inflater.inflate(R.layout.item_home_guide_deal_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Any failure here, such as a cast, a conversion or a missing field, is only logged. The
        // row is then cleared and loses its click listener.
        try {
            HomeGuideDealCardViewHolder viewHolder = (HomeGuideDealCardViewHolder) holder;
            DCDealItemModel dealItem;

            if (dealItems.get(position) instanceof DCDealItemModel) {
                dealItem = (DCDealItemModel) dealItems.get(position);
            } else {
                // Items may arrive as generic maps; convert them through Gson
                Gson gson = new Gson();
                Type type = new TypeToken<DCDealItemModel>(){}.getType();
                // toJsonTree serializes the element and getAsJsonObject requires a JSON object.
                // Anything else throws here, and the catch block below blanks the row.
                dealItem = gson.fromJson(gson.toJsonTree(dealItems.get(position)).getAsJsonObject(), type);
            }

            // Asks for a server image already scaled to the card. Picasso then center-crops to the
            // exact pixel size before rounding the corners with a 5dp radius.
            String imageUrl = AppUtils.buildResizedImageUrl(pxWidth, pxHeight, dealItem.getPictureUrl());
            Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(5).oval(false).build();

            Picasso.get().load(imageUrl).resize(pxWidth, pxHeight).centerCrop().transform(transformation).into(viewHolder.ivPicture);
            viewHolder.ivPicture.getLayoutParams().width = pxWidth;
            viewHolder.ivPicture.getLayoutParams().height = pxHeight;
            // Adds back the size_10 gap subtracted in the constructor, so the whole card spans
            // about 40% of the screen: 402 + 30 = 432 for the example above.
            viewHolder.itemView.getLayoutParams().width = pxWidth + context.getResources().getDimensionPixelSize(R.dimen.size_10);

            if (dealItem.getName() != null) {
                viewHolder.tvName.setText(dealItem.getName());
            }

            if (dealItem.getRestaurantName() != null) {
                viewHolder.tvRestaurantName.setText(dealItem.getRestaurantName());
            }

            if (dealItem.getCategoryName() != null) {
                viewHolder.tvCategory.setText(dealItem.getCategoryName());
            }

            // The first location is cast to DCLocationModel. An element of another type throws a
            // ClassCastException, which the catch block handles by clearing the row.
            if (dealItem.getLocations() != null && !dealItem.getLocations().isEmpty() && ((DCLocationModel) dealItem.getLocations().get(0)).getName() != null) {
                viewHolder.tvLocation.setText(((DCLocationModel) dealItem.getLocations().get(0)).getName());
            } else {
                viewHolder.tvLocation.setText("");
            }

            // The first price string is the deal price, and the second is shown struck through as
            // the original price. With no prices, the deal price is GONE and the original price is
            // INVISIBLE, so it keeps its space. With one price, the original price is GONE. With
            // two or more, both show.
            if (dealItem.getPriceDesc() != null && dealItem.getPriceDesc().size() > 0) {
                viewHolder.tvDealPrice.setVisibility(View.VISIBLE);
                viewHolder.tvDealPrice.setText((CharSequence) dealItem.getPriceDesc().get(0));

                if (dealItem.getPriceDesc().size() > 1) {
                    viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
                    // Sets the strike-through flag with OR on top of the existing flags, so
                    // binding the same view again leaves it unchanged.
                    viewHolder.tvOriginalPrice.setPaintFlags(viewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.tvOriginalPrice.setText((CharSequence) dealItem.getPriceDesc().get(1));
                } else {
                    viewHolder.tvOriginalPrice.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvDealPrice.setVisibility(View.GONE);
                viewHolder.tvOriginalPrice.setVisibility(View.INVISIBLE);
            }

            viewHolder.guideDealCardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the converted model, not the raw list element. The listener must be
                    // non-null by the time the card is clicked.
                    listener.onGuideItemClicked(dealItem, DCGuideType.deal);
                }
            });

        } catch (Exception e) {
            // The type check is needed because the failure may be the holder cast itself.
            // Cancelling the pending Picasso request stops a late image from landing on the
            // blanked row.
            if (holder instanceof HomeGuideDealCardViewHolder) {
                HomeGuideDealCardViewHolder viewHolder = (HomeGuideDealCardViewHolder) holder;
                Picasso.get().cancelRequest(viewHolder.ivPicture);
                viewHolder.ivPicture.setImageDrawable(null);
                viewHolder.tvName.setText("");
                viewHolder.tvRestaurantName.setText("");
                viewHolder.tvCategory.setText("");
                viewHolder.tvLocation.setText("");
                viewHolder.tvDealPrice.setVisibility(View.GONE);
                viewHolder.tvOriginalPrice.setVisibility(View.INVISIBLE);
                viewHolder.guideDealCardContainer.setOnClickListener(null);
            }
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return dealItems.size();
    }

    /**
     * Looks up the card's child views once per inflated row.
     */
    private class HomeGuideDealCardViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout guideDealCardContainer;
        ImageView ivPicture;
        CFTextView tvName;
        CFTextView tvRestaurantName;
        CFTextView tvCategory;
        CFTextView tvLocation;
        CFTextView tvOriginalPrice;
        CFTextView tvDealPrice;

        public HomeGuideDealCardViewHolder(View view) {
            super(view);

            guideDealCardContainer = view.findViewById(R.id.guideDealCardContainer);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvName = view.findViewById(R.id.tv_name);
            tvRestaurantName = view.findViewById(R.id.tv_restaurant_name);
            tvCategory = view.findViewById(R.id.tv_category);
            tvLocation = view.findViewById(R.id.tv_location);
            // The view ids, not the field names, decide what is shown: tvOriginalPrice uses
            // tv_price_label and tvDealPrice uses tv_average_price.
            tvOriginalPrice = view.findViewById(R.id.tv_price_label);
            tvDealPrice = view.findViewById(R.id.tv_average_price);
        }
    }
}
