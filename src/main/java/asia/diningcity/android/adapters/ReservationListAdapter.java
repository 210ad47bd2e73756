/*
 * Shows a user's reservations in a RecyclerView as reservation cards, text section headers and a
 * shimmer footer. onCreateViewHolder() inflates and caches the views for each kind.
 * onBindViewHolder() fills a card from a DCReservationModel and attaches per-row listeners that
 * carry the adapter and the reservation, so clicks later reach the adapter's fragment.
 * updateReservations() rebuilds items, and binding the footer while showLoading is set calls
 * loadMoreFragment.onActionClicked(). The class has no constructor of its own, so inflater,
 * context, items and otherItems must be assigned before use.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.me.DCReservationsFragment;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.adapters.voucher.FooterViewHolder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Entries are reservations, String section headers, or the trailing loading marker appended by
 * updateReservations. getItemViewType() tells them apart by each entry's runtime type.
 */
public class ReservationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each child view is looked up once here and kept on the holder, so onBindViewHolder() only
     * sets values. The footer reuses FooterViewHolder with the item_shimmer_list layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type numbers follow getItemViewType(): 1 is a reservation, 2 a header, and anything
        // else the loading placeholder.
        switch (viewType) {
            case 1:
                View view = this.inflater.inflate(R.layout.reservation_row, parent, false);
                ReservationViewHolder reservationHolder = new ReservationViewHolder(view);
                reservationHolder.statusCard = view.findViewById(R.id.reservation_status_card);
                reservationHolder.content = view.findViewById(R.id.reservation_content);
                reservationHolder.coverImage = view.findViewById(R.id.reservation_cover);
                reservationHolder.nameText = view.findViewById(R.id.reservation_name);
                reservationHolder.dateText = view.findViewById(R.id.date_text);
                reservationHolder.timeText = view.findViewById(R.id.time_text);
                reservationHolder.seatsText = view.findViewById(R.id.seats_text);
                reservationHolder.pointsLayout = view.findViewById(R.id.points_layout);
                reservationHolder.pointsText = view.findViewById(R.id.points_text);
                reservationHolder.statusText = view.findViewById(R.id.reservation_status);
                reservationHolder.actionCard = view.findViewById(R.id.reservation_action_card);
                reservationHolder.actionText = view.findViewById(R.id.action_text);
                reservationHolder.reviewedLayout = view.findViewById(R.id.reviewed_layout);
                reservationHolder.statusIcon = view.findViewById(R.id.status_icon);
                viewHolder = reservationHolder;
                break;

            case 2:
                View view2 = this.inflater.inflate(R.layout.section_header, parent, false);
                HeaderViewHolder headerHolder = new HeaderViewHolder(view2);
                headerHolder.headerText = view2.findViewById(R.id.section_header_text);
                viewHolder = headerHolder;
                break;

            default:
                View view3 = this.inflater.inflate(R.layout.item_shimmer_list, parent, false);
                viewHolder = new FooterViewHolder(view3);
                break;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        int viewType = this.getItemViewType(position);
        // The entry is read before the switch. Types 1 and 2 cast it, so items must agree with
        // what getItemViewType() reported for this position.
        Object model = this.items.get(position);
        switch (viewType) {
            case 1:
                ReservationViewHolder holder = (ReservationViewHolder) baseHolder;
                final DCReservationModel reservation = (DCReservationModel) model;
                if (reservation == null) return;

                // Holders are reused, so the content listener is cleared first. It is set again
                // only when the restaurant has an id; otherwise it stays null instead of keeping a
                // previous row's listener.
                holder.content.setOnClickListener(null);
                final DCRestaurantModel restaurant = reservation.getRestaurant();
                if (restaurant != null) {
                    // The cover is requested from the image URL helper at the pixel size read from
                    // resources, then resized and center-cropped into the rounded image.
                    int coverWidth = this.context.getResources().getDimensionPixelSize(R.dimen.reservation_cover_width);
                    int coverHeight = this.context.getResources().getDimensionPixelSize(R.dimen.reservation_cover_width);
                    if (restaurant.getCover() != null) {
                        RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(coverWidth, coverHeight, restaurant.getCover()));
                        request.resize(coverWidth, coverHeight);
                        request.centerCrop();
                        request.into(holder.coverImage, null);
                    } else {
                        // Without a cover, any pending load is cancelled so an image meant for an
                        // earlier row cannot land in this recycled view, and then the image is
                        // cleared.
                        Picasso.get().cancelRequest(holder.coverImage);
                        holder.coverImage.setImageDrawable(null);
                    }
                    if (restaurant.getName() != null) {
                        holder.nameText.setText(restaurant.getName());
                    }
                    if (restaurant.getId() != null) {
                        holder.content.setOnClickListener(new ReservationClickListener(this, reservation));
                    }
                }
                holder.dateText.setText(reservation.getFormattedDate());
                holder.timeText.setText(reservation.getFormattedTime());
                // reservationSeats takes priority over persons when both are present; the chosen
                // count is formatted into the seats_count string.
                if (reservation.getReservationSeats() != null) {
                    holder.seatsText.setText(String.format(this.context.getString(R.string.seats_count), reservation.getReservationSeats()));
                } else if (reservation.getPersons() != null) {
                    holder.seatsText.setText(String.format(this.context.getString(R.string.seats_count), reservation.getPersons()));
                }
                DCReservationModel.DCPointModel point = reservation.getPoint();
                // point is null-checked first, so the chained getPoint() calls after it cannot
                // throw. Only a debit above zero shows the row; for example, a debit of 50 gives
                // "+50 " followed by the points string.
                if (point != null && reservation.getPoint().getDebit() != null && reservation.getPoint().getDebit() > 0) {
                    holder.pointsLayout.setVisibility(View.VISIBLE);
                    String pointString = String.format("+%d %s", reservation.getPoint().getDebit(), this.context.getString(R.string.points));
                    holder.pointsText.setText(pointString);
                } else {
                    holder.pointsLayout.setVisibility(View.GONE);
                }
                // A status label needs both the raw status and its humanized text. The raw value
                // is lower-cased before the string switch, so "Confirmed" matches the "confirmed"
                // case.
                if (reservation.getStatus() != null && reservation.getStatusHumanize() != null) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(reservation.getStatusHumanize());
                    String status = reservation.getStatus().toLowerCase();
                    // Each case sets the label and card colour, the status icon, and the action
                    // card's text, colour and outline drawable.
                    switch (status) {
                        case "confirmed":
                            holder.statusText.setTextColor(this.context.getColor(R.color.info));
                            holder.statusCard.setCardBackgroundColor(this.context.getColor(R.color.info));
                            holder.statusIcon.setImageResource(R.drawable.reservation_status_confirmed);
                            holder.actionText.setText(R.string.action_cancel_reservation);
                            holder.actionText.setTextColor(this.context.getColor(R.color.menu_link));
                            holder.actionText.setBackgroundResource(R.drawable.button_line_drawable);
                            break;

                        // partial_no_show shares the warning colour and the no-show icon with
                        // no_show, but keeps the cancel action.
                        case "partial_no_show":
                            holder.statusText.setTextColor(this.context.getColor(R.color.warning));
                            holder.statusCard.setCardBackgroundColor(this.context.getColor(R.color.warning));
                            holder.statusIcon.setImageResource(R.drawable.reservation_status_no_show);
                            holder.actionText.setText(R.string.action_cancel_reservation);
                            holder.actionText.setTextColor(this.context.getColor(R.color.menu_link));
                            holder.actionText.setBackgroundResource(R.drawable.button_line_drawable);
                            break;

                        case "cancelled":
                            holder.statusText.setTextColor(this.context.getColor(R.color.error));
                            holder.statusCard.setCardBackgroundColor(this.context.getColor(R.color.error));
                            holder.statusIcon.setImageResource(R.drawable.reservation_status_cancelled);
                            holder.actionText.setText(R.string.action_show_restaurant);
                            holder.actionText.setTextColor(this.context.getColor(R.color.darkGrey));
                            holder.actionText.setBackgroundResource(R.drawable.button_line_dark_drawable);
                            break;

                        case "need_pay":
                            holder.statusText.setTextColor(this.context.getColor(R.color.pending));
                            holder.statusCard.setCardBackgroundColor(this.context.getColor(R.color.pending));
                            holder.statusIcon.setImageResource(R.drawable.reservation_status_need_pay);
                            holder.actionText.setText(R.string.reservation_pay);
                            holder.actionText.setTextColor(this.context.getColor(R.color.menu_link));
                            holder.actionText.setBackgroundResource(R.drawable.button_line_drawable);
                            break;

                        case "no_show":
                            holder.statusText.setTextColor(this.context.getColor(R.color.warning));
                            holder.statusCard.setCardBackgroundColor(this.context.getColor(R.color.warning));
                            holder.statusIcon.setImageResource(R.drawable.reservation_status_no_show);
                            holder.actionText.setText(R.string.reservation_appeal);
                            holder.actionText.setTextColor(this.context.getColor(R.color.darkGrey));
                            holder.actionText.setBackgroundResource(R.drawable.button_line_dark_drawable);
                            break;

                        // Unrecognised statuses get the card background colour, no icon and the
                        // cancel action.
                        default:
                            holder.statusText.setTextColor(this.context.getColor(R.color.color_set_card_background_color));
                            holder.statusCard.setCardBackgroundColor(this.context.getColor(R.color.color_set_card_background_color));
                            holder.statusIcon.setImageDrawable(null);
                            holder.actionText.setText(R.string.action_cancel_reservation);
                            holder.actionText.setTextColor(this.context.getColor(R.color.menu_link));
                            holder.actionText.setBackgroundResource(R.drawable.button_line_drawable);
                            break;
                    }
                } else {
                    holder.statusText.setVisibility(View.GONE);
                }
                // Visibility is reset to the no-review state before the checks below, because a
                // recycled holder may still show the reviewed layout; the listener is cleared for
                // the same reason.
                holder.reviewedLayout.setVisibility(View.GONE);
                holder.actionCard.setVisibility(View.VISIBLE);
                holder.actionCard.setOnClickListener(null);
                // An existing review wins over everything else: the action card is hidden and no
                // listener is attached to it.
                if (reservation.getReview() != null) {
                    holder.reviewedLayout.setVisibility(View.VISIBLE);
                    holder.actionCard.setVisibility(View.GONE);

                } else if (reservation.getCanReview() != null && reservation.getCanReview()) {
                    // canReview is a nullable Boolean, so it is null-checked before unboxing. When
                    // it is true, the write-review label replaces whatever action text the status
                    // switch set.
                    holder.actionText.setText(R.string.reservation_write_review);
                    holder.actionText.setTextColor(this.context.getColor(R.color.menu_link));
                    holder.actionText.setBackgroundResource(R.drawable.button_line_drawable);
                    holder.actionCard.setClickable(true);
                    holder.actionCard.setOnClickListener(new ReservationReviewClickListener(this, reservation));

                } else {
                    // Otherwise the action text stays as the status switch set it, and
                    // ReservationStatusClickListener chooses what the tap does from the status at
                    // click time.
                    holder.actionCard.setClickable(true);
                    holder.actionCard.setOnClickListener(new ReservationStatusClickListener(this, reservation, restaurant));
                }
                // The whole row forwards taps to fragment.onReservationClick() through
                // ReservationDetailClickListener, separately from the content and action card
                // listeners.
                ReservationDetailClickListener detailClickListener = new ReservationDetailClickListener(this, reservation);
                holder.itemView.setOnClickListener(detailClickListener);
                break;

            case 2:
                HeaderViewHolder headerHolder = (HeaderViewHolder) baseHolder;
                // A header entry is the String itself, shown as the header text.
                headerHolder.headerText.setText((String)model);
                break;

            default:
                // Binding the footer is what calls loadMoreFragment.onActionClicked(). With
                // showLoading false or no loadMoreFragment, the shimmer row is shown without any
                // call.
                if (this.showLoading && this.loadMoreFragment != null) {
                    this.loadMoreFragment.onActionClicked();
                }
                break;
        }
    }

    /**
     * items must be non-null; it holds every entry, including headers and the loading marker.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Classifies each entry by runtime type: a DCReservationModel is 1, a String is 2, and
     * anything else is 3, including the Boolean marker and a null entry. For items [reservation,
     * reservation, true] the types are 1, 1, 3.
     */
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        Object model = this.items.get(position);
        if (model instanceof DCReservationModel) {
            viewType = 1;
        } else if (model instanceof String) {
            viewType = 2;
        } else {
            viewType = 3;
        }
        return viewType;
    }

    /**
     * Static holder whose fields are filled in onCreateViewHolder() and remain null until then.
     */
    public static class ReservationViewHolder extends RecyclerView.ViewHolder {
        public CFTextView actionText;
        public CardView actionCard;
        public LinearLayout content;
        public RoundedImageView coverImage;
        public LinearLayout reviewedLayout;
        public CFTextView nameText;
        public CFTextView dateText;
        public CFTextView timeText;
        public CFTextView seatsText;
        public LinearLayout pointsLayout;
        public CFTextView pointsText;
        public CFTextView statusText;
        public ImageView statusIcon;
        public CardView statusCard;

        public ReservationViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the single header text view assigned in onCreateViewHolder().
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public CFTextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ReservationRow {
    }

    public LayoutInflater inflater;
    public Context context;
    /**
     * Written by updateReservations() and read when the footer is bound.
     */
    public boolean showLoading;
    /**
     * Receives onActionClicked() when the footer is bound while showLoading is true.
     */
    public DCReservationsFragment loadMoreFragment;
    /**
     * ReservationDetailClickListener, ReservationReviewClickListener and
     * ReservationStatusClickListener read this at click time and ignore the tap when it is null.
     */
    public DCReservationsFragment fragment;

    /**
     * Raw list shared by getItemCount(), getItemViewType() and onBindViewHolder().
     */
    public ArrayList items;
    public ArrayList otherItems;

    /**
     * Replaces the entries with the given reservations and an optional loading marker, and also
     * empties otherItems. It does not notify observers, so the caller must refresh the
     * RecyclerView afterwards.
     */
    public final void updateReservations(List reservations, boolean showLoading) {
        this.showLoading = showLoading;
        this.items.clear();
        this.otherItems.clear();
        // A null list leaves items empty even when showLoading is true, so no footer appears,
        // while showLoading itself is still stored.
        if (reservations == null) return;

        // The argument is cast to ArrayList and each element to DCReservationModel, so any other
        // list type or element type throws ClassCastException.
        Iterator reservationsIterator = ((ArrayList) reservations).iterator();
        while (reservationsIterator.hasNext()) {
            DCReservationModel reservation = (DCReservationModel) reservationsIterator.next();
            items.add(reservation);
        }
        if (showLoading) {
            // The Boolean true is the loading marker: it is neither a reservation nor a String, so
            // getItemViewType() maps it to 3. Two reservations with showLoading give three
            // entries, the last being the footer.
            items.add(true);
        }
    }
}
