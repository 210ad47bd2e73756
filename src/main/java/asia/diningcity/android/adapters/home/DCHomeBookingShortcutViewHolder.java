/*
 * Shows the upcoming-booking shortcut card on the home screen. The card switches between a "show
 * QR code" mode and a "checked in" mode based on whether the booking has a check-in timestamp.
 * bind resets visibility, texts and background on every call, because a recycled holder may still
 * show a previous booking's state. QR-icon taps and whole-card taps are forwarded separately to a
 * DCBookingShortcutActionListener.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCBookingShortcutActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCReservationModel;

/**
 * The context is cached from the item view so the drawables, colors and strings in bind resolve
 * against the same themed context.
 */
public class DCHomeBookingShortcutViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ConstraintLayout rootViewLayout;
    private CFTextView titleTextView;
    private CFTextView descriptionTextView;
    private ImageView qrCodeImageView;
    private CFTextView detailsLabelTextView;
    private ImageView detailsIconImageView;
    private CFTextView restaurantNameTextView;
    private CFTextView bookingTimeTextView;

    public DCHomeBookingShortcutViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        rootViewLayout = itemView.findViewById(R.id.rootViewLayout);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
        qrCodeImageView = itemView.findViewById(R.id.qrCodeImageView);
        detailsLabelTextView = itemView.findViewById(R.id.detailsLabelTextView);
        detailsIconImageView = itemView.findViewById(R.id.detailsIconImageView);
        restaurantNameTextView = itemView.findViewById(R.id.restaurantNameTextView);
        bookingTimeTextView = itemView.findViewById(R.id.bookingTimeTextView);

        // The details label and icon start invisible rather than gone, so they keep their layout
        // space and the card does not reflow when they appear.
        detailsLabelTextView.setVisibility(View.INVISIBLE);
        detailsIconImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * The booking must be non-null. The listener is also used without a null check, so a null
     * listener only fails when the user taps.
     */
    public void bind(DCReservationModel booking, DCBookingShortcutActionListener listener) {
        // A gradient background is fetched on each bind and cast to GradientDrawable, so the
        // drawable resource must stay a gradient shape.
        GradientDrawable drawable = (GradientDrawable) AppCompatResources.getDrawable(context,R.drawable.shape_round_4_red_gradient);

        // An absent or empty checkedAt means the guest has not checked in, so the QR code is
        // offered. Any non-empty value switches the card to the checked-in layout.
        if (booking.getCheckedAt() == null || booking.getCheckedAt().isEmpty()) {
            detailsLabelTextView.setVisibility(View.INVISIBLE);
            detailsIconImageView.setVisibility(View.INVISIBLE);
            qrCodeImageView.setVisibility(View.VISIBLE);
            titleTextView.setText(R.string.booking_shortcut_title);
            descriptionTextView.setText(R.string.booking_shortcut_description);
        } else {
            if (drawable != null) {
                // The confirmed-status color is painted over the gradient with SRC_ATOP, giving
                // checked-in cards a solid status tint while the shape's rounded outline is kept.
                drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorBookingStatusConfirmed), PorterDuff.Mode.SRC_ATOP);
            }
            detailsLabelTextView.setVisibility(View.VISIBLE);
            detailsIconImageView.setVisibility(View.VISIBLE);
            qrCodeImageView.setVisibility(View.INVISIBLE);
            titleTextView.setText(R.string.reservations_status_checked_in);
            descriptionTextView.setText(R.string.booking_shortcut_checked_in_description);
        }
        // The background is set in both branches, so a recycled card never keeps the previous
        // booking's tint.
        rootViewLayout.setBackground(drawable);

        // Set listeners
        qrCodeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBookingShortcutQRCodeClicked(booking);
            }
        });

        // Name and time are only set when present. Otherwise the views are cleared.
        if (booking.getRestaurant() != null && booking.getRestaurant().getName() != null) {
            restaurantNameTextView.setText(booking.getRestaurant().getName());
        } else {
            // Clearing with an empty string matters for recycled holders; otherwise the previous
            // booking's name would stay visible.
            restaurantNameTextView.setText("");
        }

        if (booking.getFormattedTime() != null) {
            bookingTimeTextView.setText(booking.getFormattedTime());
        } else {
            bookingTimeTextView.setText("");
        }

        // Tapping the rest of the card triggers a separate callback from the QR icon, so the two
        // actions can lead to different screens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBookingShortcutItemClicked(booking);
            }
        });
    }
}
