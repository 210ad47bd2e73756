/*
 * Lays out a booking screen as up to three rows in a fixed order: booking details always, then
 * vouchers when the booking has any, then the restaurant when one is attached. setItems derives
 * the restaurant and vouchers from the booking and builds itemTitles in that same order, so
 * getTitles lines up index by index with row positions. getItemCount and getItemViewType apply the
 * same voucher and restaurant tests, which keeps positions and view types in step. The restaurant
 * row's holder is kept in a field, and the host passes lifecycle calls and saved state to it
 * through the on* methods.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCBookingContentActionListener;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantBookingConditionModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.ArrayList;
import java.util.List;

public class DCBookingContentAdapter extends RecyclerView.Adapter {

    /**
     * Booking details view types.
     */
    enum DCBookingDetailsViewType {
        details(0),
        vouchers(1),
        restaurant(2);

        /**
         * Numeric code used as the RecyclerView view type.
         */
        int mValue;

        /**
         * Constructor for view type.
         */
        DCBookingDetailsViewType(int value) {
            mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Reverse of id(); any unknown id falls back to details.
         */
        public static DCBookingDetailsViewType fromId(int id) {
            switch (id) {
                case 1:
                    return vouchers;
                case 2:
                    return restaurant;
                default:
                    return details;
            }
        }
    }

    Context context;
    LayoutInflater inflater;
    DCReservationModel booking;
    /**
     * Stays null until setItems is called with a condition, because the constructor passes null.
     */
    DCRestaurantBookingConditionModel bookingCondition;
    DCRestaurantModel restaurant;
    List<DCVoucherModel> vouchers;
    List<String> itemTitles = new ArrayList<>();
    /**
     * Handed to each restaurant holder when it is created.
     */
    Bundle savedInstanceState;
    DCBookingContentActionListener actionListener;
    /**
     * Only the most recently created restaurant holder; null until one exists.
     */
    DCBookingRestaurantViewHolder restaurantViewHolder;


    /**
     * Constructor
     */
    public DCBookingContentAdapter(Context context, DCReservationModel booking, Bundle savedInstanceState,
                                   DCBookingContentActionListener actionListener) {
        this.context = context;
        this.savedInstanceState = savedInstanceState;
        this.inflater = LayoutInflater.from(context);
        // setItems reads context to build the titles, so context must be assigned first. booking
        // must be non-null because setItems dereferences it.
        setItems(booking, null);
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == DCBookingDetailsViewType.details.id()) {
            return new DCBookingDetailsViewHolder(inflater.inflate(R.layout.item_booking_details, parent, false),
                    context);
        } else if (viewType == DCBookingDetailsViewType.vouchers.id()) {
            return new DCBookingVouchersViewHolder(inflater.inflate(R.layout.item_booking_vouchers, parent, false));
        }

        // Any view type other than details or vouchers builds a restaurant holder, replacing the
        // earlier reference.
        restaurantViewHolder = new DCBookingRestaurantViewHolder(inflater.inflate(R.layout.item_booking_restaurant, parent, false),
                context, savedInstanceState);
        return restaurantViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the position, so the cast below matches the holder
        // onCreateViewHolder built for the same view type.
        DCBookingDetailsViewType type = DCBookingDetailsViewType.fromId(this.getItemViewType(position));

        switch (type) {
            case details:
                ((DCBookingDetailsViewHolder) viewHolder).bindData(this.booking, this.bookingCondition, this.actionListener);
                break;
            case vouchers:
                ((DCBookingVouchersViewHolder) viewHolder).bindData(context, this.vouchers, this.actionListener);
                break;
            case restaurant:
                ((DCBookingRestaurantViewHolder) viewHolder).bindData(this.restaurant, this.actionListener);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // The details row is always present. Example: a booking with two vouchers and a restaurant
        // gives 3; one with no vouchers but a restaurant gives 2.
        int count = 1;

        if (this.restaurant != null)
            count += 1;

        if (this.vouchers != null && !this.vouchers.isEmpty())
            count += 1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return DCBookingDetailsViewType.details.id();
            case 1:
                // Example: empty vouchers with a restaurant give a count of 2, so position 1 is
                // the restaurant. Position 1 is never asked for when neither is present, because
                // the count is then 1.
                if (vouchers != null && !vouchers.isEmpty()) {
                    return DCBookingDetailsViewType.vouchers.id();
                }
                return DCBookingDetailsViewType.restaurant.id();
            case 2:
                // Position 2 exists only when vouchers are non-empty and a restaurant is present.
                return DCBookingDetailsViewType.restaurant.id();
            default:
                // Positions beyond 2 do not occur, since getItemCount returns at most 3.
                return DCBookingDetailsViewType.details.id();
        }
    }

    /**
     * Update data for showing.
     */
    public void setItems(DCReservationModel booking, DCRestaurantBookingConditionModel bookingCondition) {
        // Booking.
        this.booking = booking;

        // Restaurant.
        this.restaurant = booking.getRestaurant();

        // Vouchers.
        this.vouchers = booking.getVouchers();

        // BookingCondition
        this.bookingCondition = bookingCondition;

        // Titles are rebuilt from scratch in row order. This method does not notify the
        // RecyclerView, so callers refresh it themselves.
        this.itemTitles.clear();
        this.itemTitles.add(context.getString(R.string.restaurant_details));

        // This uses the same non-empty test as getItemCount, so title and row counts agree.
        if (this.vouchers != null && !this.vouchers.isEmpty()) {
            this.itemTitles.add(context.getString(R.string.booking_vouchers));
        }

        if (this.restaurant != null) {
            this.itemTitles.add(context.getString(R.string.restaurant));
        }
    }


    /**
     * Get all titles.
     */
    public String[] getTitles() {
        // Returns a new array on each call, with one title per row currently counted.
        return this.itemTitles.toArray(new String[]{});
    }

    // Lifecycle forwarding to the restaurant view holder.

    public void onLowMemory() {
        // Each forwarder below does nothing until a restaurant row has been created.
        if (this.restaurantViewHolder != null) {
            this.restaurantViewHolder.onLowMemory();
        }
    }

    public void onResume() {
        if (this.restaurantViewHolder != null) {
            this.restaurantViewHolder.onResume();
        }
    }

    public void onStart() {
        if (this.restaurantViewHolder != null) {
            this.restaurantViewHolder.onStart();
        }
    }

    public void onPause() {
        if (this.restaurantViewHolder != null) {
            this.restaurantViewHolder.onPause();
        }
    }

    public void onStop() {
        if (this.restaurantViewHolder != null) {
            this.restaurantViewHolder.onStop();
        }
    }

    public void onDestroy() {
        if (this.restaurantViewHolder != null) {
            this.restaurantViewHolder.onDestroy();
        }
    }

    /**
     * Only the restaurant holder writes to the saved state; the adapter's own data is not stored.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (this.restaurantViewHolder != null) {
            this.restaurantViewHolder.onSaveInstanceState(outState);
        }
    }
}
