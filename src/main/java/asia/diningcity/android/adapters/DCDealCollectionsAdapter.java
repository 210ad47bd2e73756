/*
 * RecyclerView adapter for deal-category cards. The constructor fixes one card size from the
 * screen width, and each bind turns the list entry into a DCDealCategoryModel, loads its cover at
 * that size and writes its name and a count label. List entries may already be models or may be
 * other objects that are converted on every bind. Clicks on a card go to a
 * DealCategoryClickListener built with the resolved model.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCDealCategoryModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import json.JsonConverter;
import com.google.gson.reflect.TypeToken;
import listeners.DealCategoryListener;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import java.lang.reflect.Type;
import java.util.List;

public class DCDealCollectionsAdapter extends RecyclerAdapterBase {

    public final List items;
    public final Context context;
    public final LayoutInflater inflater;
    public final DCBaseFragment fragment;
    public final int itemWidth;
    public final int itemHeight;

    /**
     * Holder whose views are looked up and assigned in onCreateViewHolder, not in its constructor.
     */
    public static class DealCategoryHolder extends BaseViewHolder {

        public CardView cardView;
        public ImageView imageView;
        public TextView nameView;
        public TextView countView;

        public DealCategoryHolder(View view) {
            super(view);
        }
    }

    public DCDealCollectionsAdapter(Context context, List items, DealCategoryListener fragment) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // The listener must be a DCBaseFragment; anything else makes this cast throw.
        this.fragment = (DCBaseFragment) fragment;
        // Half of the screen width left after subtracting 14 dp and 10 dp. For example, if those
        // convert to 42 px and 30 px on a 1080 px screen, the width is (1080 − 42 − 30) / 2 = 504
        // px.
        this.itemWidth = (context.getResources().getDisplayMetrics().widthPixels
                - AppUtils.dpToPx(14, context) - AppUtils.dpToPx(10, context)) / 2;
        // The height keeps a 166:107 ratio. Multiplying before dividing truncates only once at the
        // end, so 504 gives 53928 / 166 = 324.
        this.itemHeight = itemWidth * 107 / 166;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        DealCategoryHolder dealCategoryHolder = (DealCategoryHolder)viewHolder;
        DCDealCategoryModel dealCategoryObject;
        if (this.items.get(position) instanceof DCDealCategoryModel) {
            dealCategoryObject = (DCDealCategoryModel) this.items.get(position);
        } else {
            // Items that are not yet models are converted through their JSON tree
            JsonConverter converter = new JsonConverter();
            Type type = new TypeToken<DCDealCategoryModel>() {}.getType();
            dealCategoryObject = (DCDealCategoryModel) converter.fromTree(converter.toTree(this.items.get(position)).asObject(), type);
        }
        // A new listener is set on every bind, so a recycled card always reports the model it now
        // shows.
        dealCategoryHolder.cardView.setOnClickListener(new DealCategoryClickListener(this, dealCategoryObject));
        if(dealCategoryObject.getAppCoverUrl() != null) {
            // The image is requested at the card size, and the view's layout params are set to the
            // same size so the view matches the cropped bitmap.
            RequestCreator r = Picasso.get().load(AppUtils.buildResizedImageUrl(this.itemWidth, this.itemHeight, dealCategoryObject.getAppCoverUrl()));
            r.resize(this.itemWidth, this.itemHeight);
            r.centerCrop();
            r.into(dealCategoryHolder.imageView, null);
            android.view.ViewGroup.LayoutParams ls = dealCategoryHolder.imageView.getLayoutParams();
            ls.width = itemWidth;
            ls.height = itemHeight;
            dealCategoryHolder.imageView.setLayoutParams(ls);
        } else {
            // Without a cover, any pending load is cancelled and the drawable is cleared. This
            // stops a recycled holder from keeping a previous category's image or receiving it
            // late.
            Picasso.get().cancelRequest(dealCategoryHolder.imageView);
            dealCategoryHolder.imageView.setImageDrawable(null);
        }

        dealCategoryHolder.nameView.setText(dealCategoryObject.getName());
        int i;
        String str;
        // The items count is used only when the deals count is null. Its label takes the first
        // string for exactly 1 and the second string otherwise, so 0 items reads as 0 followed by
        // the second string.
        if(dealCategoryObject.getDealsCount() == null && dealCategoryObject.getItemsCount() != null) {
            i = dealCategoryObject.getItemsCount();
            str = i == 1? this.context.getString(R.string.dcdeal_collections_adapter):this.context.getString(R.string.dcdeal_collections_adapter_2);
            dealCategoryHolder.countView.setText(dealCategoryObject.getItemsCount() + str);
        } else {
            // Otherwise a null deals count counts as 0, and both 0 and 1 take the first string; 3
            // deals gives "3" followed by the second string. The number and the string are joined
            // with no separator.
            i = 0;
            if(dealCategoryObject.getDealsCount() != null) {
                i = dealCategoryObject.getDealsCount();
            }

            str = i != 1 && i != 0? this.context.getString(R.string.dcdeal_collections_adapter_2):this.context.getString(R.string.dcdeal_collections_adapter);
            dealCategoryHolder.countView.setText(String.valueOf(i) + str);
        }

    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are found by id here once per holder, and binding relies on cardView, imageView,
        // nameView and countView being non-null.
        DealCategoryHolder dealCategoryHolder = new DealCategoryHolder(this.inflater.inflate(R.layout.layout_dcdeal_collections_adapter, parent, false));
        LinearLayout layoutHolder = (LinearLayout)dealCategoryHolder.itemView.findViewById(R.id.layout_holder);
        dealCategoryHolder.cardView = (CardView)dealCategoryHolder.itemView.findViewById(R.id.card_view_2);
        LinearLayout layoutContent = (LinearLayout)dealCategoryHolder.itemView.findViewById(R.id.layout_content_2);
        dealCategoryHolder.imageView = (ImageView)dealCategoryHolder.itemView.findViewById(R.id.image_view_2);
        dealCategoryHolder.nameView = (TextView)dealCategoryHolder.itemView.findViewById(R.id.name_view);
        dealCategoryHolder.countView = (TextView)dealCategoryHolder.itemView.findViewById(R.id.count_view);
        return dealCategoryHolder;
    }
}
