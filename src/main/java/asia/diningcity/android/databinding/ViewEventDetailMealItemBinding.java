/*
 * Holds typed references to the views of the view_event_detail_meal_item layout, so callers reach
 * each child through a field instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind finds all eighteen children under the root and hands them, with
 * the FrameLayout root, to the constructor. getRoot returns that root for adding to a parent or
 * setting as content. The instance holds no other state, and bind either returns a complete
 * binding or throws naming the first id it could not find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailMealItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts it to FrameLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set once in the constructor; bind only builds an instance
   * after every one of them was found, so none is null in a binding it returns.
   */
  @NonNull
  public final DsIconView icMinimumSeats;

  @NonNull
  public final DsIconView icSeatsMultiplier;

  @NonNull
  public final DsIconView icShowMore;

  @NonNull
  public final LinearLayout lyCourseGroupContainer;

  @NonNull
  public final LinearLayout lyDesc;

  @NonNull
  public final LinearLayout lyDescTips;

  @NonNull
  public final LinearLayout lyMinimumSeatsContainer;

  @NonNull
  public final LinearLayout lySeatsMultiplierContainer;

  @NonNull
  public final LinearLayout lyServiceFeeVat;

  @NonNull
  public final LinearLayout lyShowMore;

  @NonNull
  public final DsTextView tvMealPrice;

  @NonNull
  public final DsTextView tvMealTitle;

  @NonNull
  public final DsTextView tvMenuDesc;

  @NonNull
  public final DsTextView tvMinimumSeats;

  @NonNull
  public final DsTextView tvSeatsMultiplier;

  @NonNull
  public final DsTextView tvServiceFee;

  @NonNull
  public final DsTextView tvShowMore;

  @NonNull
  public final DsTextView tvVat;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument was found under rootView.
   */
  public ViewEventDetailMealItemBinding(@NonNull FrameLayout rootView,
      @NonNull DsIconView icMinimumSeats, @NonNull DsIconView icSeatsMultiplier,
      @NonNull DsIconView icShowMore, @NonNull LinearLayout lyCourseGroupContainer,
      @NonNull LinearLayout lyDesc, @NonNull LinearLayout lyDescTips,
      @NonNull LinearLayout lyMinimumSeatsContainer, @NonNull LinearLayout lySeatsMultiplierContainer,
      @NonNull LinearLayout lyServiceFeeVat, @NonNull LinearLayout lyShowMore, @NonNull DsTextView tvMealPrice,
      @NonNull DsTextView tvMealTitle, @NonNull DsTextView tvMenuDesc,
      @NonNull DsTextView tvMinimumSeats, @NonNull DsTextView tvSeatsMultiplier,
      @NonNull DsTextView tvServiceFee, @NonNull DsTextView tvShowMore, @NonNull DsTextView tvVat) {
    this.rootView = rootView;
    this.icMinimumSeats = icMinimumSeats;
    this.icSeatsMultiplier = icSeatsMultiplier;
    this.icShowMore = icShowMore;
    this.lyCourseGroupContainer = lyCourseGroupContainer;
    this.lyDesc = lyDesc;
    this.lyDescTips = lyDescTips;
    this.lyMinimumSeatsContainer = lyMinimumSeatsContainer;
    this.lySeatsMultiplierContainer = lySeatsMultiplierContainer;
    this.lyServiceFeeVat = lyServiceFeeVat;
    this.lyShowMore = lyShowMore;
    this.tvMealPrice = tvMealPrice;
    this.tvMealTitle = tvMealTitle;
    this.tvMenuDesc = tvMenuDesc;
    this.tvMinimumSeats = tvMinimumSeats;
    this.tvSeatsMultiplier = tvSeatsMultiplier;
    this.tvServiceFee = tvServiceFee;
    this.tvShowMore = tvShowMore;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so layout attributes that depend on a
   * parent are not applied until the root is added somewhere.
   */
  @NonNull
  public static ViewEventDetailMealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always false here and done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_event_detail_meal_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailMealItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in a fixed order and each one that returns null breaks out at once, so later ids
    // are never searched and id keeps the failing one.
    missingId: {
      id = R.id.ic_minimum_seats;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result is
      // cast to the declared type, so a view found with this id but of another class throws
      // ClassCastException rather than being reported missing.
      DsIconView icMinimumSeats = ViewBindings.findChildViewById(rootView, id);
      if (icMinimumSeats == null) {
        break missingId;
      }

      id = R.id.ic_seats_multiplier;
      DsIconView icSeatsMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (icSeatsMultiplier == null) {
        break missingId;
      }

      id = R.id.ic_show_more;
      DsIconView icShowMore = ViewBindings.findChildViewById(rootView, id);
      if (icShowMore == null) {
        break missingId;
      }

      id = R.id.ly_course_group_container;
      LinearLayout lyCourseGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseGroupContainer == null) {
        break missingId;
      }

      id = R.id.ly_desc;
      LinearLayout lyDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyDesc == null) {
        break missingId;
      }

      id = R.id.ly_desc_tips;
      LinearLayout lyDescTips = ViewBindings.findChildViewById(rootView, id);
      if (lyDescTips == null) {
        break missingId;
      }

      id = R.id.ly_minimum_seats_container;
      LinearLayout lyMinimumSeatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyMinimumSeatsContainer == null) {
        break missingId;
      }

      id = R.id.ly_seats_multiplier_container;
      LinearLayout lySeatsMultiplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (lySeatsMultiplierContainer == null) {
        break missingId;
      }

      id = R.id.ly_service_fee_vat;
      LinearLayout lyServiceFeeVat = ViewBindings.findChildViewById(rootView, id);
      if (lyServiceFeeVat == null) {
        break missingId;
      }

      id = R.id.ly_show_more;
      LinearLayout lyShowMore = ViewBindings.findChildViewById(rootView, id);
      if (lyShowMore == null) {
        break missingId;
      }

      // Example: if the first ten views exist but tv_meal_price does not, the block breaks here
      // with id set to R.id.tv_meal_price, and the exception names that resource.
      id = R.id.tv_meal_price;
      DsTextView tvMealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMealPrice == null) {
        break missingId;
      }

      id = R.id.tv_meal_title;
      DsTextView tvMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_desc;
      DsTextView tvMenuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDesc == null) {
        break missingId;
      }

      id = R.id.tv_minimum_seats;
      DsTextView tvMinimumSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumSeats == null) {
        break missingId;
      }

      id = R.id.tv_seats_multiplier;
      DsTextView tvSeatsMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsMultiplier == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      DsTextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      DsTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      DsTextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // All eighteen lookups succeeded; the cast throws ClassCastException if rootView is not a
      // FrameLayout.
      return new ViewEventDetailMealItemBinding((FrameLayout) rootView, icMinimumSeats,
          icSeatsMultiplier, icShowMore, lyCourseGroupContainer, lyDesc, lyDescTips,
          lyMinimumSeatsContainer, lySeatsMultiplierContainer, lyServiceFeeVat, lyShowMore, tvMealPrice,
          tvMealTitle, tvMenuDesc, tvMinimumSeats, tvSeatsMultiplier, tvServiceFee, tvShowMore, tvVat);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
