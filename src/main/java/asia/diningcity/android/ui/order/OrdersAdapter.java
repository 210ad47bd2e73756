/*
 * Recycler adapter with at most two rows: a vouchers section and a restaurant card. The row count
 * comes from which of restaurant and vouchers are present, and getItemViewType maps each position
 * to a row type. Binding routes voucher events through VoucherEventRelay and restaurant events
 * through VoucherEventRelayAlt, both built from this adapter.
 */
package asia.diningcity.android.ui.order;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.RestaurantViewHolder2;
import asia.diningcity.android.adapters.SectionContainerHolder;
import asia.diningcity.android.model.DCRestaurantModel;

import java.util.List;

public class OrdersAdapter extends RecyclerAdapterBase {

    /**
     * These fields must be set before the list lays out. The inflater is used for every row, and
     * the context and savedState go to the view holders.
     */
    public OrderEventListener callbacks;
    public LayoutInflater inflater;
    public Context context;
    public Bundle savedState;

    /**
     * Holds the most recently created restaurant holder, which onCreateViewHolder overwrites each
     * time it builds one.
     */
    public RestaurantViewHolder2 restaurantViewHolder;
    public DCRestaurantModel restaurant;

    /**
     * Raw list handed unchanged to SectionContainerHolder.setupList.
     */
    public List vouchers;

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the vouchers section when vouchers exist, and otherwise the restaurant.
        // Position 1 is the restaurant. With vouchers and a restaurant present, row 0 is vouchers
        // and row 1 is the restaurant. With an empty voucher list, row 0 is the restaurant.
        switch (position) {
            case 0:
                if (vouchers == null || vouchers.isEmpty())
                    return ItemType.restaurant.id();
                return ItemType.vouchers.id();
            case 1:
                return ItemType.restaurant.id();
        }

        return ItemType.vouchers.id();
    }

    @Override
    public final int getItemCount() {
        // One row for a non-null restaurant and one for a non-empty voucher list, giving 0 to 2
        // rows. A null restaurant with vouchers present gives one vouchers row.
        int count = 0;

        if (restaurant != null)
            count++;
        if (vouchers != null && !vouchers.isEmpty())
            count++;

        return count;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, final int position) {
        int itemType = getItemViewType(position);
        // The type is recomputed from the position here, not taken from the holder, so it must
        // agree with the type the holder was created for.
        ItemType type = ItemType.fromId(itemType);

        switch (type) {
            case vouchers:
                SectionContainerHolder vh = (SectionContainerHolder) holder;
                vh.setupList(context, vouchers, new VoucherEventRelay(this));
                break;
            case restaurant:
                RestaurantViewHolder2 rvh = (RestaurantViewHolder2) holder;
                rvh.bind(new VoucherEventRelayAlt(this), restaurant);
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.vouchers.id()) {
            return new SectionContainerHolder(inflater.inflate(R.layout.section_header_container, parent, false));
        } else {
            // Any view type other than vouchers builds a restaurant holder, and that holder is
            // also kept in restaurantViewHolder.
            restaurantViewHolder = new RestaurantViewHolder2(inflater.inflate(R.layout.holder_order_restaurant, parent, false), context, savedState);
            return restaurantViewHolder;
        }
    }

    /**
     * Row types with the numeric ids used as recycler view types: vouchers is 0 and restaurant is
     * 1.
     */
    public enum ItemType {
        vouchers(0),
        restaurant(1);

        int mValue = 0;

        ItemType(int value) {
            mValue = value;
        }

        /**
         * Only 0 maps to vouchers. Any other id, including an unknown one, maps to restaurant.
         */
        public static ItemType fromId(int value) {
            switch (value) {
                case 0:
                    return vouchers;
                default:
                    return restaurant;
            }
        }

        public int id() {
            return mValue;
        }
    }
}
