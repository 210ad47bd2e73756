/*
 * Holds the views of an inflated item_recommended_restaurant layout, whose root must be a
 * LinearLayout, in final fields for direct use. Both inflate overloads route through bind, which
 * treats the root itself as containerLayout and then looks up fourteen children by id in a fixed
 * order. A NullPointerException is raised at the first absent child, naming its resource. Because
 * the constructor is private, every instance comes from a successful bind, and all of its fields
 * are non-null.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemRecommendedRestaurantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, not a separate child: bind casts the root into this field
     * instead of searching for it. Changing one of the two therefore changes the other.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView cuisineIconImageView;

    @NonNull
    public final CFTextView cuisineTextView;

    @NonNull
    public final CFTextView distanceTextView;

    @NonNull
    public final ImageView locationIconImageView;

    @NonNull
    public final CFTextView locationTextView;

    @NonNull
    public final ImageView michelinIcon1ImageView;

    @NonNull
    public final ImageView michelinIcon2ImageView;

    @NonNull
    public final ImageView michelinIcon3ImageView;

    @NonNull
    public final CFTextView michelinTextView;

    @NonNull
    public final CFTextView priceTextView;

    @NonNull
    public final CFTextView ratingLabelTextView;

    @NonNull
    public final CFTextView ratingNumberTextView;

    @NonNull
    public final ImageView restaurantLogoImageView;

    @NonNull
    public final CFTextView restaurantNameTextView;

    /**
     * Assumes every argument was already checked by bind; it performs no validation of its own.
     */
    private ItemRecommendedRestaurantBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLayout, @NonNull ImageView cuisineIconImageView,
            @NonNull CFTextView cuisineTextView, @NonNull CFTextView distanceTextView,
            @NonNull ImageView locationIconImageView, @NonNull CFTextView locationTextView,
            @NonNull ImageView michelinIcon1ImageView, @NonNull ImageView michelinIcon2ImageView,
            @NonNull ImageView michelinIcon3ImageView, @NonNull CFTextView michelinTextView,
            @NonNull CFTextView priceTextView, @NonNull CFTextView ratingLabelTextView,
            @NonNull CFTextView ratingNumberTextView, @NonNull ImageView restaurantLogoImageView,
            @NonNull CFTextView restaurantNameTextView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.cuisineIconImageView = cuisineIconImageView;
        this.cuisineTextView = cuisineTextView;
        this.distanceTextView = distanceTextView;
        this.locationIconImageView = locationIconImageView;
        this.locationTextView = locationTextView;
        this.michelinIcon1ImageView = michelinIcon1ImageView;
        this.michelinIcon2ImageView = michelinIcon2ImageView;
        this.michelinIcon3ImageView = michelinIcon3ImageView;
        this.michelinTextView = michelinTextView;
        this.priceTextView = priceTextView;
        this.ratingLabelTextView = ratingLabelTextView;
        this.ratingNumberTextView = ratingNumberTextView;
        this.restaurantLogoImageView = restaurantLogoImageView;
        this.restaurantNameTextView = restaurantNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout params from the layout file are
     * not applied to any parent.
     */
    @NonNull
    public static ItemRecommendedRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails when addView is called; with false, the parent
     * only supplies the layout params.
     */
    @NonNull
    public static ItemRecommendedRestaurantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout's root, which bind needs; attaching
        // through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.item_recommended_restaurant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap any already-inflated root. A root that is not a LinearLayout fails with
     * ClassCastException before any child lookup is made.
     */
    @NonNull
    public static ItemRecommendedRestaurantBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing lookup's id survives the break.
        int id;
        missingId: {
            // Needs no null check and no id: the root cannot be null here, so this cast is the
            // only way the containerLayout step can fail.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // From here on, each lookup records its id before searching and leaves the block on
            // null, so the first missing view in this order is the one reported.
            id = R.id.cuisineIconImageView;
            ImageView cuisineIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (cuisineIconImageView == null) {
                break missingId;
            }

            id = R.id.cuisineTextView;
            CFTextView cuisineTextView = ViewBindings.findChildViewById(rootView, id);
            if (cuisineTextView == null) {
                break missingId;
            }

            id = R.id.distanceTextView;
            CFTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }

            id = R.id.locationIconImageView;
            ImageView locationIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (locationIconImageView == null) {
                break missingId;
            }

            id = R.id.locationTextView;
            CFTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.michelinIcon1ImageView;
            ImageView michelinIcon1ImageView = ViewBindings.findChildViewById(rootView, id);
            if (michelinIcon1ImageView == null) {
                break missingId;
            }

            id = R.id.michelinIcon2ImageView;
            ImageView michelinIcon2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (michelinIcon2ImageView == null) {
                break missingId;
            }

            id = R.id.michelinIcon3ImageView;
            ImageView michelinIcon3ImageView = ViewBindings.findChildViewById(rootView, id);
            if (michelinIcon3ImageView == null) {
                break missingId;
            }

            id = R.id.michelinTextView;
            CFTextView michelinTextView = ViewBindings.findChildViewById(rootView, id);
            if (michelinTextView == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            CFTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.ratingLabelTextView;
            CFTextView ratingLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (ratingLabelTextView == null) {
                break missingId;
            }

            id = R.id.ratingNumberTextView;
            CFTextView ratingNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (ratingNumberTextView == null) {
                break missingId;
            }

            id = R.id.restaurantLogoImageView;
            ImageView restaurantLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantLogoImageView == null) {
                break missingId;
            }

            id = R.id.restaurantNameTextView;
            CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantNameTextView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. containerLayout and the cast
            // rootView both refer to the same object.
            return new ItemRecommendedRestaurantBinding((LinearLayout) rootView, containerLayout,
                    cuisineIconImageView, cuisineTextView, distanceTextView, locationIconImageView,
                    locationTextView, michelinIcon1ImageView, michelinIcon2ImageView,
                    michelinIcon3ImageView, michelinTextView, priceTextView, ratingLabelTextView,
                    ratingNumberTextView, restaurantLogoImageView, restaurantNameTextView);
        }
        // For example, if restaurantLogoImageView is absent but all earlier lookups succeeded, id
        // is R.id.restaurantLogoImageView and the resolved name ends in
        // id/restaurantLogoImageView.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
