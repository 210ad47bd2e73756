/*
 * Feeds a RecyclerView with a reservation list, turning one flat list of mixed objects into three
 * row kinds: reservation cards, text section headers and a trailing load-more row. setItems fills
 * the shared items list, getItemViewType picks the row kind from each entry's runtime class,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Cards are styled
 * by booking status and review state, and their taps go to a DCReservationListener. Binding the
 * load-more row asks the DCLoadMoreListener for the next page.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DCReservationAdapter extends RecyclerView.Adapter {
    public final static String TAG = "DCReservationAdapter";
    /**
     * View type codes returned by getItemViewType. VIEW_LOAD_MORE is never matched by name; it
     * reaches the default branches in both create and bind.
     */
    final int VIEW_ITEM = 1;
    final int VIEW_SECTION_HEADER = 2;
    final int VIEW_LOAD_MORE = 3;

    Context context;
    /**
     * Adapter positions index straight into this list. A DCReservationModel entry is a card, a
     * String entry is a header, and any other object is the load-more row; setItems appends
     * Boolean true for that last one.
     */
    List<Object> items = new ArrayList<>();
    List<String> sections = new ArrayList<>();
    LayoutInflater inflater;
    /**
     * May be null, in which case the load-more row is still shown but binding it triggers nothing.
     */
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    DCReservationListener listener;
    /**
     * Last value given to setItems, checked again at bind time so the load-more row only fires its
     * callback while more pages are expected.
     */
    boolean shouldLoadMore;

    public DCReservationAdapter(Context context, List<DCReservationModel> items, boolean shouldLoadMore, DCReservationListener listener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        // setItems runs before the inflater is set, which works because it only touches the lists.
        // It never notifies the RecyclerView, so any later call to setItems must be followed by a
        // notify call from the caller.
        this.setItems(items, shouldLoadMore);
        this.loadMoreListener = loadMoreListener;
        this.listener = listener;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any viewType other than item or header, VIEW_LOAD_MORE included, gets the load-more
        // layout.
        switch (viewType) {
            case VIEW_ITEM:
                View reservationView = inflater.inflate(R.layout.item_reservation, parent, false);
                holder = new DCReservationViewHolder(reservationView);
                break;
            case VIEW_SECTION_HEADER:
                View sectionHeaderview = inflater.inflate(R.layout.item_reservation_header, parent, false);
                holder = new DCSectionHeaderViewHolder(sectionHeaderview);
                break;
            default:
                holder = new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind is recomputed from the entry, so the list must not change between creating
        // and binding without a notify, or the casts below fail.
        switch (getItemViewType(position)) {
            case VIEW_ITEM:
                final DCReservationViewHolder reservationViewHolder = (DCReservationViewHolder) holder;

                final DCReservationModel model = (DCReservationModel)items.get(position);
                if (model != null) {
                    final DCRestaurantModel restaurant = model.getRestaurant();
                    if (restaurant != null) {
                        // Both sides come from the same dimension, giving a square image. The same
                        // width and height are used to request a resized URL and to resize and
                        // center-crop the decoded bitmap.
                        int imageWidth = this.context.getResources().getDimensionPixelSize(R.dimen.size_110);
                        int imageHeight = this.context.getResources().getDimensionPixelSize(R.dimen.size_110);

                        String imageUrl;

                        if (restaurant.getCover() != null) {
                            imageUrl = DCUtils.getResizedImageUrl(restaurant.getCover(), imageWidth, imageHeight, 100);

                            Picasso.get()
                                    .load(imageUrl)
                                    .resize(imageWidth, imageHeight)
                                    .centerCrop()
                                    .into(reservationViewHolder.restaurantImageView);
                        } else {
                            // Holders are recycled, so a load still pending from an earlier row
                            // could otherwise land in this view. Clearing the drawable removes the
                            // previous row's image.
                            Picasso.get().cancelRequest(reservationViewHolder.restaurantImageView);
                            reservationViewHolder.restaurantImageView.setImageDrawable(null);
                        }

                        if (restaurant.getName() != null) {
                            reservationViewHolder.restaurantNameTextView.setText(restaurant.getName());
                        }

                        if (restaurant.getId() != null) {
                            // The listener is checked for null when the tap happens, not when the
                            // row is bound.
                            reservationViewHolder.restaurantInfoLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onReservationItemClicked(model);
                                    }
                                }
                            });
                        }
                    }

                    reservationViewHolder.dateTextView.setText(model.getFormattedDate());

                    reservationViewHolder.timeTextView.setText(model.getFormattedTime());

                    // Reservation seats take priority over persons when both are set; for example,
                    // seats 4 and persons 2 fill the pax string with 4.
                    if (model.getReservationSeats() != null) {
                        reservationViewHolder.seatsTextView.setText(String.format(this.context.getString(R.string.collection_x_pax), model.getReservationSeats()));
                    } else if (model.getPersons() != null) {
                        reservationViewHolder.seatsTextView.setText(String.format(this.context.getString(R.string.collection_x_pax), model.getPersons()));
                    }

                    // Points show only for a positive debit. A debit of 30 renders "+30 " followed
                    // by the points label, while null, 0 or a negative value hides the whole
                    // points row.
                    if (model.getPoint() != null && model.getPoint().getDebit() != null && model.getPoint().getDebit() > 0) {
                        reservationViewHolder.pointsLayout.setVisibility(View.VISIBLE);
                        reservationViewHolder.pointsTextView.setText(String.format("+%d %s", model.getPoint().getDebit(), this.context.getString(R.string.vouchers_points)));
                    } else {
                        reservationViewHolder.pointsLayout.setVisibility(View.GONE);
                    }

                    // Both values are required: the humanized text is what is displayed, and the
                    // raw status code picks the styling.
                    if (model.getStatus() != null && model.getStatusHumanize() != null) {
                        reservationViewHolder.bookingStatusTextView.setVisibility(View.VISIBLE);
                        reservationViewHolder.bookingStatusTextView.setText(model.getStatusHumanize());

                        // Matching is on the lowercased code, so "Confirmed" and "confirmed" reach
                        // the same case. Every branch sets the same six properties: label colour,
                        // card colour, tag icon, and the action text, its colour and its
                        // background. Whichever branch runs, all six overwrite what a recycled
                        // holder showed before. Unknown codes get the neutral colour and no icon.
                        switch (model.getStatus().toLowerCase()) {
                            case "cancelled":
                                reservationViewHolder.bookingStatusTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusCancelled));
                                reservationViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusCancelled));
                                reservationViewHolder.statusImageView.setImageResource(R.drawable.ic_tag_cancelled);
                                reservationViewHolder.actionButtonTextView.setText(R.string.reservations_book_again);
                                reservationViewHolder.actionButtonTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBlack33));
                                reservationViewHolder.actionButtonTextView.setBackgroundResource(R.drawable.shape_book_secondary_button);
                                break;
                            case "no_show":
                                reservationViewHolder.bookingStatusTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusNoShow));
                                reservationViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusNoShow));
                                reservationViewHolder.statusImageView.setImageResource(R.drawable.ic_tag_no_show);
                                reservationViewHolder.actionButtonTextView.setText(R.string.button_appeal);
                                reservationViewHolder.actionButtonTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBlack33));
                                reservationViewHolder.actionButtonTextView.setBackgroundResource(R.drawable.shape_book_secondary_button);
                                break;
                            case "partial_no_show":
                                reservationViewHolder.bookingStatusTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusNoShow));
                                reservationViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusNoShow));
                                reservationViewHolder.statusImageView.setImageResource(R.drawable.ic_tag_no_show);
                                reservationViewHolder.actionButtonTextView.setText(R.string.button_details);
                                reservationViewHolder.actionButtonTextView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                                reservationViewHolder.actionButtonTextView.setBackgroundResource(R.drawable.shape_book_now_button_background);
                                break;
                            case "confirmed":
                                reservationViewHolder.bookingStatusTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusConfirmed));
                                reservationViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusConfirmed));
                                reservationViewHolder.statusImageView.setImageResource(R.drawable.ic_tag_confirmed);
                                reservationViewHolder.actionButtonTextView.setText(R.string.button_details);
                                reservationViewHolder.actionButtonTextView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                                reservationViewHolder.actionButtonTextView.setBackgroundResource(R.drawable.shape_book_now_button_background);
                                break;
                            case "need_pay":
                                reservationViewHolder.bookingStatusTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusNeedPay));
                                reservationViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusNeedPay));
                                reservationViewHolder.statusImageView.setImageResource(R.drawable.ic_tag_payment_required);
                                reservationViewHolder.actionButtonTextView.setText(R.string.reservation_pay_now);
                                reservationViewHolder.actionButtonTextView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                                reservationViewHolder.actionButtonTextView.setBackgroundResource(R.drawable.shape_book_now_button_background);
                                break;
                            default:
                                reservationViewHolder.bookingStatusTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusOthers));
                                reservationViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorBookingStatusOthers));
                                reservationViewHolder.statusImageView.setImageDrawable(null);
                                reservationViewHolder.actionButtonTextView.setText(R.string.button_details);
                                reservationViewHolder.actionButtonTextView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                                reservationViewHolder.actionButtonTextView.setBackgroundResource(R.drawable.shape_book_now_button_background);
                                break;
                        }
                    } else {
                        reservationViewHolder.bookingStatusTextView.setVisibility(View.GONE);
                    }

                    // Resets the action area before choosing a state, because a recycled holder
                    // may still show the reviewed layout, have the button hidden or keep an old
                    // click listener.
                    reservationViewHolder.reviewedLayout.setVisibility(View.GONE);
                    reservationViewHolder.actionButtonCardView.setVisibility(View.VISIBLE);
                    reservationViewHolder.actionButtonCardView.setOnClickListener(null);

                    // An existing review takes precedence: the reviewed badge replaces the action
                    // button entirely, and the button keeps the null listener set above.
                    if (model.getReview() != null) {
                        reservationViewHolder.reviewedLayout.setVisibility(View.VISIBLE);
                        reservationViewHolder.actionButtonCardView.setVisibility(View.GONE);
                    } else if (model.getCanReview() != null && model.getCanReview()) {
                        reservationViewHolder.actionButtonTextView.setText(R.string.restaurant_review);
                        reservationViewHolder.actionButtonTextView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                        reservationViewHolder.actionButtonTextView.setBackgroundResource(R.drawable.shape_book_now_button_background);
                        reservationViewHolder.actionButtonCardView.setClickable(true);
                        reservationViewHolder.actionButtonCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onReviewButtonClicked(model);
                                }
                            }
                        });
                    } else {
                        // Otherwise the button keeps the label from the status switch, and its tap
                        // is routed by the same status codes, so the label and the action match
                        // for cancelled and no_show.
                        reservationViewHolder.actionButtonCardView.setClickable(true);
                        reservationViewHolder.actionButtonCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // A null status becomes empty and falls through to the details
                                    // callback.
                                    String status = model.getStatus() != null ? model.getStatus().toLowerCase() : "";

                                    // Only cancelled and no_show have their own callbacks.
                                    // partial_no_show, confirmed, need_pay, unknown codes and an
                                    // empty status all reach onReservationItemClicked.
                                    if (status.equalsIgnoreCase("cancelled")) {
                                        // Book Again
                                        if (restaurant != null) {
                                            // Book Again reopens the restaurant by its id. If the
                                            // reservation has no restaurant, the tap does nothing.
                                            listener.onRestaurantInfoClicked(restaurant.getId());
                                        }
                                    } else if (status.equalsIgnoreCase("no_show")) {
                                        // Appeal
                                        listener.onAppealButtonClicked(model);
                                    } else {
                                        // Details
                                        listener.onReservationItemClicked(model);
                                    }
                                }
                            }
                        });
                    }

                    // Tapping the rest of the card opens the details. The action button and the
                    // restaurant area have their own listeners, so they take taps that land on
                    // them.
                    reservationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onReservationItemClicked(model);
                            }
                        }
                    });
                }
                break;
            case VIEW_SECTION_HEADER:
                DCSectionHeaderViewHolder sectionHeaderViewHolder = (DCSectionHeaderViewHolder) holder;

                // A header row carries its title as the String entry itself.
                sectionHeaderViewHolder.sectionNameTextView.setText((String) items.get(position));
                break;

            default:
                // Binding the footer is the paging trigger. It runs whenever RecyclerView binds
                // that row, typically as the row scrolls into view.
                if (this.shouldLoadMore && this.loadMoreListener != null) {
                    this.loadMoreListener.onLoadMore();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts headers and the load-more row as well, so it is not the number of reservations.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The runtime class decides the row kind. For example, after setItems([a, b], true) the
        // list is [a, b, true], and positions 0, 1 and 2 give types 1, 1 and 3.
        Object item = this.items.get(position);

        if (item instanceof DCReservationModel) {
            return VIEW_ITEM;
        } else if (item instanceof String) {
            return VIEW_SECTION_HEADER;
        }

        return VIEW_LOAD_MORE;
    }

    public int getItemPosition(DCReservationModel 
        model) {
        // Found by equals in the adapter's own list, so the result is an adapter position usable
        // with notifyItemChanged, or -1 when the model is absent.
        return this.items.indexOf(model);
    }

    public void setItems(List<DCReservationModel> items, boolean shouldLoadMore) {
        // Stored before the null check, so a null list still updates the flag, although no footer
        // row is added in that case.
        this.shouldLoadMore = shouldLoadMore;

        // The adapter keeps its own list and copies the entries in, so later changes to the
        // caller's list do not appear until setItems runs again.
        this.items.clear();
        this.sections.clear();

        if (items == null) {
            return;
        }

        for (DCReservationModel model : items) {
            this.items.add(model);
        }

        if (shouldLoadMore) {
            // The Boolean sentinel becomes the last position and maps to VIEW_LOAD_MORE.
            this.items.add(true);
        }
    }

    /**
     * Looks up the card's child views once per inflated layout, so each bind reuses them instead
     * of calling findViewById again.
     */
    private static class DCReservationViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout restaurantInfoLayout;
        RoundedImageView restaurantImageView;
        CFTextView restaurantNameTextView;
        CFTextView dateTextView;
        CFTextView timeTextView;
        CFTextView seatsTextView;
        LinearLayout pointsLayout;
        CFTextView pointsTextView;
        CFTextView bookingStatusTextView;
        CardView actionButtonCardView;
        CFTextView actionButtonTextView;
        LinearLayout reviewedLayout;
        ImageView statusImageView;

        private DCReservationViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.cardView);
            restaurantInfoLayout = (LinearLayout) itemView.findViewById(R.id.restaurantInfoLayout);
            restaurantImageView = (RoundedImageView) itemView.findViewById(R.id.restaurantImageView);
            restaurantNameTextView = (CFTextView) itemView.findViewById(R.id.restaurantNameTextView);
            dateTextView = (CFTextView) itemView.findViewById(R.id.dateTextView);
            timeTextView = (CFTextView) itemView.findViewById(R.id.timeTextView);
            seatsTextView = (CFTextView) itemView.findViewById(R.id.seatsTextView);
            pointsLayout = (LinearLayout) itemView.findViewById(R.id.pointsLayout);
            pointsTextView = (CFTextView) itemView.findViewById(R.id.pointsTextView);
            bookingStatusTextView = (CFTextView) itemView.findViewById(R.id.bookingStatusTextView);
            actionButtonCardView = (CardView) itemView.findViewById(R.id.actionButtonCardView);
            actionButtonTextView = (CFTextView) itemView.findViewById(R.id.actionButtonTextView);
            reviewedLayout = (LinearLayout) itemView.findViewById(R.id.reviewedLayout);
            statusImageView = (ImageView) itemView.findViewById(R.id.statusImageView);
        }
    }

    private class DCSectionHeaderViewHolder extends RecyclerView.ViewHolder {
        CFTextView sectionNameTextView;

        public DCSectionHeaderViewHolder(View itemView) {
            super(itemView);

            sectionNameTextView = (CFTextView) itemView.findViewById(R.id.sectionNameTextView);
        }
    }

    /**
     * Callbacks for card taps, each invoked only while the adapter's listener is non-null.
     * onRestaurantInfoClicked receives the restaurant id for Book Again, while the others receive
     * the tapped reservation.
     */
    public interface DCReservationListener {
        void onReservationItemClicked(DCReservationModel model);
        void onReviewButtonClicked(DCReservationModel model);
        void onAppealButtonClicked(DCReservationModel model);
        void onRestaurantInfoClicked(Integer restaurantId);
    }
}
