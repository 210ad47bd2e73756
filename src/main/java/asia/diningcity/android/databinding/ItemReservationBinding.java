/*
 * Binds an inflated item_reservation layout, with a LinearLayout root, to fourteen child views
 * held in final fields. The inflate overloads load the layout and hand its root to bind. bind
 * looks up every child by id, in declaration order, before calling the private constructor. A
 * missing child aborts binding with a NullPointerException naming its id, so a binding never holds
 * a null view.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemReservationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView actionButtonCardView;

    @NonNull
    public final CFTextView actionButtonTextView;

    @NonNull
    public final CFTextView bookingStatusTextView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CFTextView dateTextView;

    @NonNull
    public final LinearLayout pointsLayout;

    @NonNull
    public final CFTextView pointsTextView;

    @NonNull
    public final RoundedImageView restaurantImageView;

    @NonNull
    public final LinearLayout restaurantInfoLayout;

    @NonNull
    public final CFTextView restaurantNameTextView;

    @NonNull
    public final LinearLayout reviewedLayout;

    @NonNull
    public final CFTextView seatsTextView;

    @NonNull
    public final ImageView statusImageView;

    @NonNull
    public final CFTextView timeTextView;

    /**
     * Performs no checks; the root cast and every null test have already been done in bind.
     */
    private ItemReservationBinding(@NonNull LinearLayout rootView,
            @NonNull CardView actionButtonCardView, @NonNull CFTextView actionButtonTextView,
            @NonNull CFTextView bookingStatusTextView, @NonNull CardView cardView,
            @NonNull CFTextView dateTextView, @NonNull LinearLayout pointsLayout,
            @NonNull CFTextView pointsTextView, @NonNull RoundedImageView restaurantImageView,
            @NonNull LinearLayout restaurantInfoLayout,
            @NonNull CFTextView restaurantNameTextView, @NonNull LinearLayout reviewedLayout,
            @NonNull CFTextView seatsTextView, @NonNull ImageView statusImageView,
            @NonNull CFTextView timeTextView) {
        this.rootView = rootView;
        this.actionButtonCardView = actionButtonCardView;
        this.actionButtonTextView = actionButtonTextView;
        this.bookingStatusTextView = bookingStatusTextView;
        this.cardView = cardView;
        this.dateTextView = dateTextView;
        this.pointsLayout = pointsLayout;
        this.pointsTextView = pointsTextView;
        this.restaurantImageView = restaurantImageView;
        this.restaurantInfoLayout = restaurantInfoLayout;
        this.restaurantNameTextView = restaurantNameTextView;
        this.reviewedLayout = reviewedLayout;
        this.seatsTextView = seatsTextView;
        this.statusImageView = statusImageView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Layout params declared on the root element are therefore not
     * applied until the view is added somewhere.
     */
    @NonNull
    public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method itself calls
     * addView on it.
     */
    @NonNull
    public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the reservation layout's root, which
        // bind requires; attachment is done separately below.
        View root = inflater.inflate(R.layout.item_reservation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated root. A root that is not a LinearLayout throws ClassCastException, but
     * only after all the child lookups have succeeded.
     */
    @NonNull
    public static ItemReservationBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the id of the failing lookup is still available
        // after a break.
        int id;
        // The block is exited by return on full success or by break at the first missing view;
        // only a break reaches the throw below.
        missingId: {
            // The two CardView lookups are separate ids, so both must be present in the layout
            // even though they share a type.
            id = R.id.actionButtonCardView;
            CardView actionButtonCardView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonCardView == null) {
                break missingId;
            }

            id = R.id.actionButtonTextView;
            CFTextView actionButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonTextView == null) {
                break missingId;
            }

            id = R.id.bookingStatusTextView;
            CFTextView bookingStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bookingStatusTextView == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            CFTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.pointsLayout;
            LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointsLayout == null) {
                break missingId;
            }

            id = R.id.pointsTextView;
            CFTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
            if (pointsTextView == null) {
                break missingId;
            }

            id = R.id.restaurantImageView;
            RoundedImageView restaurantImageView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantImageView == null) {
                break missingId;
            }

            id = R.id.restaurantInfoLayout;
            LinearLayout restaurantInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (restaurantInfoLayout == null) {
                break missingId;
            }

            id = R.id.restaurantNameTextView;
            CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantNameTextView == null) {
                break missingId;
            }

            id = R.id.reviewedLayout;
            LinearLayout reviewedLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewedLayout == null) {
                break missingId;
            }

            id = R.id.seatsTextView;
            CFTextView seatsTextView = ViewBindings.findChildViewById(rootView, id);
            if (seatsTextView == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            CFTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded.
            return new ItemReservationBinding((LinearLayout) rootView, actionButtonCardView,
                    actionButtonTextView, bookingStatusTextView, cardView, dateTextView,
                    pointsLayout, pointsTextView, restaurantImageView, restaurantInfoLayout,
                    restaurantNameTextView, reviewedLayout, seatsTextView, statusImageView,
                    timeTextView);
        }
        // Example: if actionButtonCardView and actionButtonTextView are found but
        // bookingStatusTextView is not, id holds R.id.bookingStatusTextView and its resolved name
        // ends in id/bookingStatusTextView.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries that name after the fixed prefix; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
