/*
 * Binds the browse restaurant item layout, whose root is a SwipeLayout, to typed fields. inflate
 * builds the tree and calls bind. bind looks up eighteen children by id in a fixed order and takes
 * the root itself as swipeLayout. If any lookup returns null, bind reports the id of the first
 * missing view instead of returning a partly filled binding. After construction, the root and each
 * field keep the views found at bind time.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.SwipeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBrowseRestaurantBinding implements ViewBinding {
  /**
   * bind casts the view it is given to SwipeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CFTextView adTextView;

  @NonNull
  public final CFTextView averagePriceTextView;

  @NonNull
  public final HorizontalScrollView bookableDaysScrollView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CFTextView cuisineTextView;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final CFTextView distanceTextView;

  @NonNull
  public final RoundedImageView itemImageView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView locationPinImageView;

  @NonNull
  public final CFTextView locationTextView;

  @NonNull
  public final CFTextView ratingLabelTextView;

  @NonNull
  public final CFTextView ratingNumberTextView;

  @NonNull
  public final CFTextView restaurantNameTextView;

  /**
   * This is the root itself, not a child; getRoot and this field return the same object.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout timeSlotsLayout;

  /**
   * The constructor is private so that only bind, after checking each view for null, can create an
   * instance.
   */
  private ItemBrowseRestaurantBinding(@NonNull SwipeLayout rootView, @NonNull CFTextView adTextView,
      @NonNull CFTextView averagePriceTextView,
      @NonNull HorizontalScrollView bookableDaysScrollView, @NonNull LinearLayout centerLayout,
      @NonNull ImageView checkImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull CFTextView cuisineTextView, @NonNull RelativeLayout deleteLayout,
      @NonNull CFTextView distanceTextView, @NonNull RoundedImageView itemImageView,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView locationPinImageView,
      @NonNull CFTextView locationTextView, @NonNull CFTextView ratingLabelTextView,
      @NonNull CFTextView ratingNumberTextView, @NonNull CFTextView restaurantNameTextView,
      @NonNull SwipeLayout swipeLayout, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout timeSlotsLayout) {
    this.rootView = rootView;
    this.adTextView = adTextView;
    this.averagePriceTextView = averagePriceTextView;
    this.bookableDaysScrollView = bookableDaysScrollView;
    this.centerLayout = centerLayout;
    this.checkImageView = checkImageView;
    this.contentLayout = contentLayout;
    this.cuisineTextView = cuisineTextView;
    this.deleteLayout = deleteLayout;
    this.distanceTextView = distanceTextView;
    this.itemImageView = itemImageView;
    this.linearLayout4 = linearLayout4;
    this.locationPinImageView = locationPinImageView;
    this.locationTextView = locationTextView;
    this.ratingLabelTextView = ratingLabelTextView;
    this.ratingNumberTextView = ratingNumberTextView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.swipeLayout = swipeLayout;
    this.tagsLayout = tagsLayout;
    this.timeSlotsLayout = timeSlotsLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that parent type, while
    // keeping the returned view the item root that bind expects.
    View root = inflater.inflate(R.layout.item_browse_restaurant, parent, false);
    // parent is used directly when attachToParent is true, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a SwipeLayout inflated by other code, as long as its children carry all eighteen
   * ids.
   */
  @NonNull
  public static ItemBrowseRestaurantBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure path knows which one was last
      // attempted.
      id = R.id.adTextView;
      CFTextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.averagePriceTextView;
      CFTextView averagePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceTextView == null) {
        break missingId;
      }

      id = R.id.bookableDaysScrollView;
      HorizontalScrollView bookableDaysScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookableDaysScrollView == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cuisineTextView;
      CFTextView cuisineTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTextView == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      CFTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.itemImageView;
      RoundedImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.locationPinImageView;
      ImageView locationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinImageView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      CFTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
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

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot reach the missing-view path. A root of
      // another class throws ClassCastException here.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The final lookup; once it succeeds, every required child is known to be non-null.
      id = R.id.timeSlotsLayout;
      LinearLayout timeSlotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as swipeLayout, so both point
      // to the same view.
      return new ItemBrowseRestaurantBinding((SwipeLayout) rootView, adTextView,
          averagePriceTextView, bookableDaysScrollView, centerLayout, checkImageView, contentLayout,
          cuisineTextView, deleteLayout, distanceTextView, itemImageView, linearLayout4,
          locationPinImageView, locationTextView, ratingLabelTextView, ratingNumberTextView,
          restaurantNameTextView, swipeLayout, tagsLayout, timeSlotsLayout);
    }
    // For example, if every view up to deleteLayout exists but distanceTextView does not, id still
    // holds R.id.distanceTextView. Its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. Callers such as adapters see it at bind time rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
