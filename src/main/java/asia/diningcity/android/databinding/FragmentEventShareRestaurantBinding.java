/*
 * Maps the fifteen required views of fragment_event_share_restaurant onto final fields, with a
 * LinearLayout root. inflate creates the tree and calls bind. bind looks up every child id in turn
 * and, if all exist, passes them with the cast root to the private constructor. A missing child
 * stops the lookups at once and becomes a NullPointerException carrying that id's resource name.
 * The binding reads no data and sets no text, so filling the views is left to the caller.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentEventShareRestaurantBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView cuisineTextView;

  @NonNull
  public final CFTextView firstPriceTextView;

  /**
   * Named after its layout id, linearLayout2, which the lookup in bind uses as it stands.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CFTextView locationTextView;

  /**
   * logoImageView and restaurantLogoImageView come from separate ids, and each is required on its
   * own.
   */
  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final CFTextView ratingLabelTextView;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final CFTextView ratingNumberTextView;

  @NonNull
  public final ImageView restaurantLogoImageView;

  @NonNull
  public final CFTextView restaurantNameTextView;

  @NonNull
  public final CFTextView secondPriceTextView;

  @NonNull
  public final CFTextView shareButton;

  /**
   * A ConstraintLayout. A view of another class under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind with non-null views. There is no other way to build an instance.
   */
  private FragmentEventShareRestaurantBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView cuisineTextView, @NonNull CFTextView firstPriceTextView,
      @NonNull LinearLayout linearLayout2, @NonNull CFTextView locationTextView,
      @NonNull ImageView logoImageView, @NonNull ImageView qrCodeImageView,
      @NonNull CFTextView ratingLabelTextView, @NonNull LinearLayout ratingLayout,
      @NonNull CFTextView ratingNumberTextView, @NonNull ImageView restaurantLogoImageView,
      @NonNull CFTextView restaurantNameTextView, @NonNull CFTextView secondPriceTextView,
      @NonNull CFTextView shareButton, @NonNull ConstraintLayout shareLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cuisineTextView = cuisineTextView;
    this.firstPriceTextView = firstPriceTextView;
    this.linearLayout2 = linearLayout2;
    this.locationTextView = locationTextView;
    this.logoImageView = logoImageView;
    this.qrCodeImageView = qrCodeImageView;
    this.ratingLabelTextView = ratingLabelTextView;
    this.ratingLayout = ratingLayout;
    this.ratingNumberTextView = ratingNumberTextView;
    this.restaurantLogoImageView = restaurantLogoImageView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.secondPriceTextView = secondPriceTextView;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventShareRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventShareRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The flag below decides whether it is added to the parent.
    View root = inflater.inflate(R.layout.fragment_event_share_restaurant, parent, false);
    // Needs a non-null parent when true, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventShareRestaurantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. Of the fifteen lookups, a missing ratingLayout (the
    // eighth) ends the block with id equal to R.id.ratingLayout, and the last seven lookups never
    // run.
    missingId: {
      id = R.id.cuisineTextView;
      CFTextView cuisineTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTextView == null) {
        break missingId;
      }

      id = R.id.firstPriceTextView;
      CFTextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      CFTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.ratingLabelTextView;
      CFTextView ratingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelTextView == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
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

      id = R.id.secondPriceTextView;
      CFTextView secondPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      CFTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the tree has another root type.
      return new FragmentEventShareRestaurantBinding((LinearLayout) rootView, cuisineTextView,
          firstPriceTextView, linearLayout2, locationTextView, logoImageView, qrCodeImageView,
          ratingLabelTextView, ratingLayout, ratingNumberTextView, restaurantLogoImageView,
          restaurantNameTextView, secondPriceTextView, shareButton, shareLayout, toolbar);
    }
    // Turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
