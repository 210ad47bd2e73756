/*
 * Shows up to two rows for an order: a vouchers row built from the order's voucher list and a
 * restaurant row built from its restaurant. The row count and the type of each position both
 * follow from whether the restaurant is set and the voucher list is non-empty, so a row appears
 * only when its data exists. Row actions from the shared booking view holders are translated into
 * the order-specific listener, and booking-only actions are dropped. The restaurant holder is
 * built with the host's saved state and gets lifecycle calls passed through, so the host must
 * forward its own lifecycle events to this adapter.
 */
package asia.diningcity.android.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCBookingRestaurantViewHolder;
import asia.diningcity.android.adapters.DCBookingVouchersViewHolder;
import asia.diningcity.android.callbacks.DCBookingContentActionListener;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.order.viewmodels.DCOrderDetailModel;

import java.util.List;

public class DCOrderVouchersRestaurantAdapter extends RecyclerView.Adapter {

    /**
     * Most recently created restaurant holder, kept only to receive the lifecycle forwarding
     * below; null until the restaurant row has been created.
     */
    @Nullable
    private DCBookingRestaurantViewHolder restaurantViewHolder = null;
    private Context context;
    /**
     * Passed unchanged into each restaurant holder when it is created.
     */
    private Bundle savedInstanceState;
    private LayoutInflater inflater;
    @Nullable
    private DCRestaurantModel restaurant;
    @Nullable
    private List<DCVoucherModel> vouchers;
    private DCOrderVouchersRestaurantActionListener listener;

    public DCOrderVouchersRestaurantAdapter(Context context,
                                            Bundle savedInstanceState,
                                            DCOrderDetailModel order,
                                            DCOrderVouchersRestaurantActionListener listener) {
        super();
        this.context = context;
        this.savedInstanceState = savedInstanceState;
        inflater = LayoutInflater.from(this.context);
        setItems(order);
        // setItems runs before the listener is assigned; this works because the listener is read
        // only when a row action fires.
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type id builds a restaurant holder, matching fromId, which maps every id but 0
        // to restaurant.
        if (viewType == DCOrderVouchersRestaurantItemType.vouchers.id()) {
            return new DCBookingVouchersViewHolder(inflater.inflate(R.layout.item_booking_vouchers, parent, false));
        }
        // Overwrites the stored holder, so only the newest restaurant holder receives lifecycle
        // calls.
        restaurantViewHolder = new DCBookingRestaurantViewHolder(inflater.inflate(R.layout.item_booking_restaurant, parent, false), context, savedInstanceState);
        return restaurantViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        DCOrderVouchersRestaurantItemType itemType = DCOrderVouchersRestaurantItemType.fromId(viewType);
        switch (itemType) {
            case vouchers:
                DCBookingVouchersViewHolder vouchersCell = (DCBookingVouchersViewHolder) holder;
                // Forwards voucher, terms, restaurant and copy events to the order listener; QR
                // code, deal and check-bill events have no counterpart here and are ignored.
                vouchersCell.bindData(context, vouchers, new DCBookingContentActionListener() {
                    @Override
                    public void onBookingDetailsQRCodeClicked() {

                    }

                    @Override
                    public void onBookingDetailsDealClicked(int dealId) {

                    }

                    @Override
                    public void onBookingDetailsVoucherClicked(DCVoucherModel voucher) {
                        // With a null listener every forwarded action does nothing.
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantVoucherClicked(voucher);
                        }
                    }

                    @Override
                    public void onBookingDetailsVoucherTermsOfServiceClicked(String termsOfService) {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantVoucherTermsOfServiceClicked(termsOfService);
                        }
                    }

                    @Override
                    public void onBookingDetailsRestaurantClicked(int restaurantId) {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantRestaurantClicked(restaurantId);
                        }
                    }

                    @Override
                    public void onBookingDetailsPhoneNumberCopied() {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantPhoneNumberCopied();
                        }
                    }

                    @Override
                    public void onBookingDetailsAddressCopied() {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantAddressCopied();
                        }
                    }

                    @Override
                    public void onBookingDetailsCheckBillClicked(String restaurant, String bookingReference) {

                    }
                });
                break;
            case restaurant:
                DCBookingRestaurantViewHolder restaurantCell = (DCBookingRestaurantViewHolder) holder;
                // Same translation as the vouchers row; this row is reached only when restaurant
                // is non-null, because getItemCount and getItemViewType together never give a
                // restaurant position otherwise.
                restaurantCell.bindData(restaurant, new DCBookingContentActionListener() {
                    @Override
                    public void onBookingDetailsQRCodeClicked() {

                    }

                    @Override
                    public void onBookingDetailsDealClicked(int dealId) {

                    }

                    @Override
                    public void onBookingDetailsVoucherClicked(DCVoucherModel voucher) {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantVoucherClicked(voucher);
                        }
                    }

                    @Override
                    public void onBookingDetailsVoucherTermsOfServiceClicked(String termsOfService) {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantVoucherTermsOfServiceClicked(termsOfService);
                        }
                    }

                    @Override
                    public void onBookingDetailsRestaurantClicked(int restaurantId) {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantRestaurantClicked(restaurantId);
                        }
                    }

                    @Override
                    public void onBookingDetailsPhoneNumberCopied() {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantPhoneNumberCopied();
                        }
                    }

                    @Override
                    public void onBookingDetailsAddressCopied() {
                        if (listener != null) {
                            listener.onOrderVouchersRestaurantAddressCopied();
                        }
                    }

                    @Override
                    public void onBookingDetailsCheckBillClicked(String restaurant, String bookingReference) {

                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One for a non-null restaurant plus one for a non-empty voucher list, so the result is 0,
        // 1 or 2.
        int itemCount = 0;
        if (restaurant != null) {
            itemCount += 1;
        }
        if (vouchers != null && !vouchers.isEmpty()) {
            itemCount += 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Vouchers come first when present. Example: restaurant set and two vouchers gives count
        // 2, with position 0 vouchers and 1 restaurant; restaurant set and no vouchers gives count
        // 1 with position 0 the restaurant; vouchers but no restaurant gives count 1 with position
        // 0 the vouchers.
        switch (position) {
            case 0:
                // if voucher is null we still support showing restaurant
                if (vouchers == null || vouchers.isEmpty()) {
                    return DCOrderVouchersRestaurantItemType.restaurant.id();
                } else {
                    return DCOrderVouchersRestaurantItemType.vouchers.id();
                }
            case 1:
                return DCOrderVouchersRestaurantItemType.restaurant.id();
            default:
                return DCOrderVouchersRestaurantItemType.vouchers.id();
        }
    }

    /**
     * A null order keeps the previous restaurant and vouchers. No change notification is sent, so
     * after a later call the caller has to refresh the list.
     */
    public void setItems(DCOrderDetailModel order) {
        if (order == null) {
            return;
        }
        this.restaurant = order.getRestaurant();
        this.vouchers = order.getVouchers();
    }

    /**
     * Lifecycle pass-throughs: each one forwards to the stored restaurant holder and does nothing
     * before that row has been created.
     */
    public void onLowMemory() {
        if (restaurantViewHolder != null) {
            restaurantViewHolder.onLowMemory();
        }
    }

    public void onResume() {
        if (restaurantViewHolder != null) {
            restaurantViewHolder.onResume();
        }
    }

    public void onStart() {
        if (restaurantViewHolder != null) {
            restaurantViewHolder.onStart();
        }
    }

    public void onPause() {
        if (restaurantViewHolder != null) {
            restaurantViewHolder.onPause();
        }
    }

    public void onStop() {
        if (restaurantViewHolder != null) {
            restaurantViewHolder.onStop();
        }
    }

    public void onDestroy() {
        if (restaurantViewHolder != null) {
            restaurantViewHolder.onDestroy();
        }
    }

    /**
     * Lets the restaurant holder write its state into the host's outgoing bundle; the same holder
     * was built with the incoming savedInstanceState.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (restaurantViewHolder != null) {
            restaurantViewHolder.onSaveInstanceState(outState);
        }
    }

    /**
     * Maps row kinds to the view type ids RecyclerView receives: vouchers is 0 and restaurant is
     * 1.
     */
    enum DCOrderVouchersRestaurantItemType {
        vouchers(0),
        restaurant(1);
        int mValue;

        public int id() {
            return mValue;
        }

        DCOrderVouchersRestaurantItemType(int i) {
            mValue = i;
        }

        /**
         * Reverse of id(); any value other than 0, not only 1, yields restaurant.
         */
        public static DCOrderVouchersRestaurantItemType fromId(int value) {
            switch (value) {
                case 0:
                    return vouchers;
                default:
                    return restaurant;
            }
        }
    }


}
