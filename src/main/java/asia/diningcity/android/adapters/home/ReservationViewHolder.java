/*
 * Holds one reservation card and fills it in bind. Whether the reservation has a check-in time
 * chooses between two states for the status views, check button and texts, then taps are wired to
 * the QR-code and details listeners. The constructor sets none of the public view fields or
 * context, so whoever creates the holder must assign all of them before bind, or bind throws a
 * NullPointerException.
 */
package asia.diningcity.android.adapters.home;

import recyclerview.BaseViewHolder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.platform.util.CompatUtils;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCReservationModel;

public class ReservationViewHolder extends BaseViewHolder {

        /**
         * Used both to load the background drawable and to resolve the checked-status color.
         */
        public Context context;
        public ConstraintLayout card;
        public ImageView checkButton;
        public CFTextView timeText;
        public CFTextView restaurantNameText;
        public ImageView statusIcon;
        public CFTextView statusContainer;
        public CFTextView actionText;
        public CFTextView statusText;

        public ReservationViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(DCHomeFragment fragment, DCReservationModel reservation) {
            Drawable colorIconSource = CompatUtils.loadDrawableById(R.drawable.circle_background, context);
            // The cast requires circle_background to load as a GradientDrawable; any other
            // drawable type throws ClassCastException here.
            GradientDrawable colorIcon = (GradientDrawable) colorIconSource;
            String checkedAt = reservation.getCheckedAt();
            View strokeView = statusContainer;
            ImageView fillView = statusIcon;
            // A non-empty check-in time shows the status views, makes the check button INVISIBLE
            // so it keeps its space but takes no taps, and tints the background. Otherwise the
            // status views are hidden, the button is shown, and the drawable keeps its own color.
            if (checkedAt != null && !reservation.getCheckedAt().isEmpty()) {
                if (colorIcon != null) {
                    colorIcon.setColorFilter(context.getColor(R.color.btn_checked_status), PorterDuff.Mode.SRC_ATOP);
                }
                strokeView.setVisibility(View.VISIBLE);
                fillView.setVisibility(View.VISIBLE);
                checkButton.setVisibility(View.INVISIBLE);
                statusText.setText(R.string.common_cancel);
                actionText.setText(R.string.common_booked);
            } else {
                strokeView.setVisibility(View.INVISIBLE);
                fillView.setVisibility(View.INVISIBLE);
                checkButton.setVisibility(View.VISIBLE);
                statusText.setText(R.string.common_check_in);
                actionText.setText(R.string.common_requested);
            }
            // The same drawable becomes the card background in both states, after any tint has
            // been applied.
            card.setBackground(colorIconSource);
            checkButton.setOnClickListener(new ReservationClickListener(fragment, reservation));
            // The restaurant name and time are set only when present. When absent, a recycled
            // holder keeps the text from its previous reservation.
            if (reservation.getRestaurant() != null && reservation.getRestaurant().getName() != null) {
                String restaurantName = reservation.getRestaurant().getName();
                restaurantNameText.setText(restaurantName);
            }
            if (reservation.getFormattedTime() != null) {
                timeText.setText(reservation.getFormattedTime());
            }
            ReservationDetailsClickListener detailsListener = new ReservationDetailsClickListener(fragment, reservation);
            // The whole card opens details, while the check button's own listener takes taps on
            // the button and shows the QR code.
            itemView.setOnClickListener(detailsListener);
        }
    }
