/*
 * Binds the views of the restaurant menus layout to typed fields so callers can reach them without
 * looking each one up. The view comes from one of the two inflate methods or from an existing view
 * passed to bind. bind looks up 25 child views by id, in a fixed order. Only when every lookup
 * succeeds does it call the private constructor. The first id with no matching view ends the
 * lookups and becomes the subject of a NullPointerException. Callers then read the public fields,
 * or call getRoot to get the top view for a fragment or a parent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/** The {@link ViewBinding} for layout {@code fragment_restaurant_menus}. */
public final class FragmentRestaurantMenusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to LinearLayout, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose id has the same name, found in bind. bind returns an
   * instance only after every lookup has come back non-null, so no field is null once the binding
   * exists.
   */
  @NonNull
  public final LinearLayout diningCityLayout;

  @NonNull
  public final RadioButton diningCityRadioButton;

  @NonNull
  public final CFTextView discountTextView;

  @NonNull
  public final LinearLayout eventMenusLayout;

  @NonNull
  public final RadioButton eventMenusRadioButton;

  @NonNull
  public final SmartTabLayout eventMenusTabLayout;

  @NonNull
  public final DCViewPager eventMenusViewPager;

  @NonNull
  public final Spinner eventNamesSpinner;

  @NonNull
  public final Spinner mealTitlesSpinner;

  @NonNull
  public final CFTextView menuDescriptionTextView;

  @NonNull
  public final CFTextView menuStatusTextView;

  @NonNull
  public final SmartTabLayout menusTabLayout;

  @NonNull
  public final DCViewPager menusViewPager;

  @NonNull
  public final CFTextView noEventMenusTextView;

  @NonNull
  public final CFTextView noMenusTextView;

  @NonNull
  public final SegmentedGroup segmentGroup;

  @NonNull
  public final LinearLayout selectDiscountButton;

  @NonNull
  public final CardView selectLayout;

  @NonNull
  public final LinearLayout selectTimeButton;

  @NonNull
  public final ImageView tagIconImageView;

  @NonNull
  public final Spinner timeDiscountSpinner;

  @NonNull
  public final ImageView timeIconImageView;

  @NonNull
  public final CFTextView timeTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private so that bind is the only way to build an instance, and only after its checks.
   * Arguments must arrive in the order bind passes them. Several share a type, such as six
   * CFTextView and three Spinner parameters, so swapping two would still compile but wire a field
   * to the wrong view.
   */
  private FragmentRestaurantMenusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout diningCityLayout, @NonNull RadioButton diningCityRadioButton,
      @NonNull CFTextView discountTextView, @NonNull LinearLayout eventMenusLayout,
      @NonNull RadioButton eventMenusRadioButton, @NonNull SmartTabLayout eventMenusTabLayout,
      @NonNull DCViewPager eventMenusViewPager, @NonNull Spinner eventNamesSpinner,
      @NonNull Spinner mealTitlesSpinner, @NonNull CFTextView menuDescriptionTextView,
      @NonNull CFTextView menuStatusTextView, @NonNull SmartTabLayout menusTabLayout,
      @NonNull DCViewPager menusViewPager, @NonNull CFTextView noEventMenusTextView,
      @NonNull CFTextView noMenusTextView, @NonNull SegmentedGroup segmentGroup,
      @NonNull LinearLayout selectDiscountButton, @NonNull CardView selectLayout,
      @NonNull LinearLayout selectTimeButton, @NonNull ImageView tagIconImageView,
      @NonNull Spinner timeDiscountSpinner, @NonNull ImageView timeIconImageView,
      @NonNull CFTextView timeTextView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.diningCityLayout = diningCityLayout;
    this.diningCityRadioButton = diningCityRadioButton;
    this.discountTextView = discountTextView;
    this.eventMenusLayout = eventMenusLayout;
    this.eventMenusRadioButton = eventMenusRadioButton;
    this.eventMenusTabLayout = eventMenusTabLayout;
    this.eventMenusViewPager = eventMenusViewPager;
    this.eventNamesSpinner = eventNamesSpinner;
    this.mealTitlesSpinner = mealTitlesSpinner;
    this.menuDescriptionTextView = menuDescriptionTextView;
    this.menuStatusTextView = menuStatusTextView;
    this.menusTabLayout = menusTabLayout;
    this.menusViewPager = menusViewPager;
    this.noEventMenusTextView = noEventMenusTextView;
    this.noMenusTextView = noMenusTextView;
    this.segmentGroup = segmentGroup;
    this.selectDiscountButton = selectDiscountButton;
    this.selectLayout = selectLayout;
    this.selectTimeButton = selectTimeButton;
    this.tagIconImageView = tagIconImageView;
    this.timeDiscountSpinner = timeDiscountSpinner;
    this.timeIconImageView = timeIconImageView;
    this.timeTextView = timeTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentRestaurantMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied, but attachToRoot is always false.
    // With true, LayoutInflater would return the parent instead of the layout's root, and bind
    // would then cast and search the wrong view. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_restaurant_menus, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, such as one a fragment inflated itself. The view
   * must hold every required id somewhere below it.
   */
  @NonNull
  public static FragmentRestaurantMenusBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out of it, which skips the return and falls
    // through to the throw. Because id is set before each lookup, it still holds the id that
    // failed, so the error names the first missing view in this order, not every missing one.
    missingId: {
      id = R.id.diningCityLayout;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the local's declared type, so a view of another class under the same id fails with a
      // ClassCastException rather than null.
      LinearLayout diningCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (diningCityLayout == null) {
        break missingId;
      }

      id = R.id.diningCityRadioButton;
      RadioButton diningCityRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (diningCityRadioButton == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      CFTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.eventMenusLayout;
      LinearLayout eventMenusLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventMenusLayout == null) {
        break missingId;
      }

      id = R.id.eventMenusRadioButton;
      RadioButton eventMenusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (eventMenusRadioButton == null) {
        break missingId;
      }

      id = R.id.eventMenusTabLayout;
      SmartTabLayout eventMenusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventMenusTabLayout == null) {
        break missingId;
      }

      id = R.id.eventMenusViewPager;
      DCViewPager eventMenusViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eventMenusViewPager == null) {
        break missingId;
      }

      id = R.id.eventNamesSpinner;
      Spinner eventNamesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eventNamesSpinner == null) {
        break missingId;
      }

      id = R.id.mealTitlesSpinner;
      Spinner mealTitlesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mealTitlesSpinner == null) {
        break missingId;
      }

      id = R.id.menuDescriptionTextView;
      CFTextView menuDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.menuStatusTextView;
      CFTextView menuStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuStatusTextView == null) {
        break missingId;
      }

      id = R.id.menusTabLayout;
      SmartTabLayout menusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (menusTabLayout == null) {
        break missingId;
      }

      id = R.id.menusViewPager;
      DCViewPager menusViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menusViewPager == null) {
        break missingId;
      }

      id = R.id.noEventMenusTextView;
      CFTextView noEventMenusTextView = ViewBindings.findChildViewById(rootView, id);
      if (noEventMenusTextView == null) {
        break missingId;
      }

      id = R.id.noMenusTextView;
      CFTextView noMenusTextView = ViewBindings.findChildViewById(rootView, id);
      if (noMenusTextView == null) {
        break missingId;
      }

      id = R.id.segmentGroup;
      SegmentedGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
        break missingId;
      }

      id = R.id.selectDiscountButton;
      LinearLayout selectDiscountButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDiscountButton == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      CardView selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectTimeButton;
      LinearLayout selectTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeButton == null) {
        break missingId;
      }

      id = R.id.tagIconImageView;
      ImageView tagIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagIconImageView == null) {
        break missingId;
      }

      id = R.id.timeDiscountSpinner;
      Spinner timeDiscountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeDiscountSpinner == null) {
        break missingId;
      }

      id = R.id.timeIconImageView;
      ImageView timeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeIconImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CFTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind was given a view of
      // another type, even when all the ids were found.
      return new FragmentRestaurantMenusBinding((LinearLayout) rootView, diningCityLayout,
          diningCityRadioButton, discountTextView, eventMenusLayout, eventMenusRadioButton,
          eventMenusTabLayout, eventMenusViewPager, eventNamesSpinner, mealTitlesSpinner,
          menuDescriptionTextView, menuStatusTextView, menusTabLayout, menusViewPager,
          noEventMenusTextView, noMenusTextView, segmentGroup, selectDiscountButton, selectLayout,
          selectTimeButton, tagIconImageView, timeDiscountSpinner, timeIconImageView, timeTextView,
          toolbar, toolbarLayout);
    }
    // Example: suppose the toolbar and toolbarLayout lookups succeed but timeTextView's does not.
    // Then id is R.id.timeTextView, getResourceName gives a name of the form
    // package:id/timeTextView, and the message reads "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null. A layout that does not
    // match this class fails at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
