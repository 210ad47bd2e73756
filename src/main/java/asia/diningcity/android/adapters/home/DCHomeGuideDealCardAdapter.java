/*
 * Renders deal entries as fixed-size picture cards in a RecyclerView, and passes a tap on a card
 * to the DCHomeGuideListener with DCGuideType.deal. The constructor computes the card size once
 * from the screen width. Every bind reuses that size for the image request and for the views'
 * layout params. A list element may already be a DCDealItemModel or any object Gson can turn into
 * one, so binding first normalises it. Binding then sets or clears each view so that recycled
 * holders drop the previous item's content.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.utilities.DCUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.lang.reflect.Type;
import java.util.List;

public class DCHomeGuideDealCardAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Kept by reference, not copied, and element types are only checked when a position is bound.
     */
    private List<?> dealItems;

    private LayoutInflater inflater;

    private DCHomeGuideListener listener;

    /**
     * Picture size in pixels, fixed at construction and shared by every card this adapter binds.
     */
    int pxWidth;
    int pxHeight;

    public DCHomeGuideDealCardAdapter(Context ctx, List<?> rsvItems, DCHomeGuideListener listener) {
        this.context = ctx;
        this.dealItems = rsvItems;
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;

        Resources resources = context.getResources();
        // 40% of the screen width minus size_10; for a 1080 px screen and a 30 px size_10 this
        // gives 432 - 30 = 402.
        pxWidth = (int) (resources.getDisplayMetrics().widthPixels * 0.4f) - resources.getDimensionPixelSize(R.dimen.size_10);
        // Integer division keeps a 158:108 width-to-height ratio, so 402 becomes 402 * 108 / 158 =
        // 274 (truncated from about 274.8).
        pxHeight = pxWidth * 108 / 158;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_home_guide_deal_card, parent, false);
        return new HomeGuideDealCardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding is printed, and the card keeps whatever it showed before but
        // no longer responds to clicks. This covers a wrong holder type, a non-object item or a null value.
        try {
            final HomeGuideDealCardViewHolder cardHolder = (HomeGuideDealCardViewHolder) holder;
            // Cleared before any item field is read, so a recycled card never keeps a listener for
            // the item it showed before.
            cardHolder.guideDealCardContainer.setOnClickListener(null);
            final DCDealItemModel dealItem;
            if (this.dealItems.get(position) instanceof DCDealItemModel) {
                dealItem = (DCDealItemModel) this.dealItems.get(position);
            } else {
                // Non-model elements are serialised to a JSON tree and read back as
                // DCDealItemModel, so an object whose field names match the model's JSON names
                // converts; one that does not serialise to a JSON object throws into the catch
                // below.
                Gson gson = new Gson();
                Type type = new TypeToken<DCDealItemModel>() {
                }.getType();
                JsonObject json = gson.toJsonTree(this.dealItems.get(position)).getAsJsonObject();
                dealItem = gson.fromJson(json, type);
            }

            if (dealItem.getPictureUrl() != null) {
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(5)
                        .oval(false)
                        .build();
                // The URL is derived by DCUtils from the picture URL and the card size. Picasso
                // then resizes and centre-crops locally, so the bitmap is pxWidth by pxHeight
                // whatever size the server returns, and the 5 dp corner rounding is applied to
                // that bitmap.
                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(dealItem.getPictureUrl(), pxWidth, pxHeight, 100))
                        .resize(pxWidth, pxHeight)
                        .centerCrop()
                        .transform(transformation)
                        .into(cardHolder.ivPicture);
            } else {
                // Cancelling stops a load started for this view's previous item from finishing
                // later and replacing the cleared image.
                Picasso.get().cancelRequest(cardHolder.ivPicture);
                cardHolder.ivPicture.setImageDrawable(null);
            }

            // Set on every bind so recycled views always match the computed size, whatever sizes
            // the layout file declares.
            cardHolder.ivPicture.getLayoutParams().width = pxWidth;
            cardHolder.ivPicture.getLayoutParams().height = pxHeight;

            // The card is size_10 wider than its picture; with the numbers above, 402 + 30 = 432
            // px, which is 40% of the screen.
            cardHolder.itemView.getLayoutParams().width = pxWidth + context.getResources().getDimensionPixelSize(R.dimen.size_10);

            if (dealItem.getName() != null) {
                cardHolder.tvName.setText(dealItem.getName());
            } else {
                cardHolder.tvName.setText("");
            }

            if (dealItem.getRestaurantName() != null) {
                cardHolder.tvRestaurantName.setText(dealItem.getRestaurantName());
            } else {
                cardHolder.tvRestaurantName.setText("");
            }

            if (dealItem.getCategoryName() != null) {
                cardHolder.tvCategory.setText(dealItem.getCategoryName());
            } else {
                cardHolder.tvCategory.setText("");
            }

            // Only the first location is shown; a null or empty list, or a first location without
            // a name, leaves the text empty.
            if (dealItem.getLocations() != null && !dealItem.getLocations().isEmpty() && dealItem.getLocations().get(0).getName() != null) {
                cardHolder.tvLocation.setText(dealItem.getLocations().get(0).getName());
            } else {
                cardHolder.tvLocation.setText("");
            }

            //price
            if (dealItem.getPriceDesc() != null && dealItem.getPriceDesc().size() > 0) {
                // priceDesc is positional: element 0 is the deal price and element 1, when
                // present, the struck-through original price; later elements are ignored.
                cardHolder.tvDealPrice.setVisibility(View.VISIBLE);
                cardHolder.tvDealPrice.setText(dealItem.getPriceDesc().get(0));

                if (dealItem.getPriceDesc().size() > 1) {
                    cardHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
                    // The strike-through flag is OR-ed in so that the view's other paint flags are
                    // kept.
                    cardHolder.tvOriginalPrice.setPaintFlags(cardHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    cardHolder.tvOriginalPrice.setText(dealItem.getPriceDesc().get(1));
                } else {
                    cardHolder.tvOriginalPrice.setVisibility(View.GONE);
                }
            } else {
                cardHolder.tvDealPrice.setVisibility(View.GONE);
                // With no price at all, the deal price collapses, but the original-price view only
                // turns invisible and keeps its space.
                cardHolder.tvOriginalPrice.setVisibility(View.INVISIBLE);
            }

            cardHolder.guideDealCardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the normalised model captured at bind time, not the raw list element.
                    listener.onGuideItemClicked(dealItem, DCGuideType.deal);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.dealItems.size();
    }

    private class HomeGuideDealCardViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPicture;

        CFTextView tvName;

        CFTextView tvRestaurantName;

        CFTextView tvCategory;

        CFTextView tvLocation;

        CFTextView tvOriginalPrice;

        CFTextView tvDealPrice;

        ConstraintLayout guideDealCardContainer;

        public HomeGuideDealCardViewHolder(View view) {
            super(view);

            guideDealCardContainer = view.findViewById(R.id.guideDealCardContainer);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvName = view.findViewById(R.id.tv_name);
            tvRestaurantName = view.findViewById(R.id.tv_restaurant_name);
            tvCategory = view.findViewById(R.id.tv_category);
            tvLocation = view.findViewById(R.id.tv_location);
            tvOriginalPrice = view.findViewById(R.id.tv_price_label);
            tvDealPrice = view.findViewById(R.id.tv_average_price);
        }
    }
}
