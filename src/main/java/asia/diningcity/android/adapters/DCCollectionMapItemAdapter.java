/*
 * RecyclerView adapter that shows its whole list either as restaurant rows or as deal cards. A
 * single itemType decides this for the entire adapter, not for each item. There is no constructor
 * here and the fields are public, so the caller must set inflater, items, itemType and the
 * listeners before the list is shown. At bind time each element is converted from a Gson
 * JsonElement into a restaurant or deal model and handed to the matching holder.
 */
package asia.diningcity.android.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCRestaurantItemModel;

import app.enums.ContentType2;
import callbacks.DealCallback;
import callbacks.ItemClickCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

public class DCCollectionMapItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before the first row is created, because onCreateViewHolder calls inflate on it.
     */
    public LayoutInflater inflater;
    /**
     * Raw list whose elements must be JsonElement instances. A null list counts as zero rows.
     */
    public ArrayList items;
    public ItemClickCallback restaurantListener;
    public DealCallback dealListener;
    /**
     * getItemViewType is not overridden, so every row shares one view type and this value alone
     * picks both the layout and the binding path.
     */
    public ContentType2 itemType;

    @Override
    public final int getItemCount() {
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any itemType other than restaurant, including null, gets the deal layout;
        // onBindViewHolder must keep the same test or its cast fails.
        return (itemType == ContentType2.restaurant) ?
                new RestaurantViewHolder(inflater.inflate(R.layout.layout_dccollection_map_item_adapter, parent, false)) :
                new DealCardViewHolder(inflater.inflate(R.layout.layout_dccollection_map_item_adapter_2, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (itemType == ContentType2.restaurant) {
            RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) holder;
            // Each element must be a JsonElement; it is turned into the model type through Gson
            // before binding.
            Gson s = new Gson();
            Type type = new TypeToken<DCRestaurantItemModel>() {}.getType();
            // Serializing the element to a JSON string and parsing it back with the TypeToken
            // yields a DCRestaurantItemModel. The holder also receives the position and the
            // restaurant callback.
            restaurantViewHolder.bind((DCRestaurantItemModel) s.fromJson(s.toJson((com.google.gson.JsonElement) items.get(position)), type),position,restaurantListener);
        } else {
            DealCardViewHolder dealCardViewHolder = (DealCardViewHolder) holder;
            Gson s = new Gson();
            Type type = new TypeToken<DCDealItemModel>() {}.getType();
            // Same round trip for deals, after which DCDealModel.init wraps the item model into
            // the model type the deal card binds.
            DCDealModel model = DCDealModel.init((DCDealItemModel) s.fromJson(s.toJson((com.google.gson.JsonElement) items.get(position)), type));
            dealCardViewHolder.dealCard.itemView.bindDeal(DCDealItemView.DealMode.NORMAL_GET,model,dealListener);
        }
    }
}
