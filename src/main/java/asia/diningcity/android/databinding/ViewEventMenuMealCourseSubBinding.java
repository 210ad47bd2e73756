/*
 * Binds one sub-entry of a meal course: a food image with a separate placeholder image, a flex
 * layout for tags, and title, separator and description texts. bind checks six child ids one after
 * another and throws on the first that cannot be found, so a binding returned by bind has every
 * field set. inflate puts the layout into a required parent and binds against the parent, which
 * becomes the root. The public constructor lets callers assemble a binding from existing views,
 * skipping those checks.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventMenuMealCourseSubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsImageView ivMealFood;

  @NonNull
  public final DsImageView ivMealFoodPlaceholder;

  @NonNull
  public final DsFlexLayout lyTags;

  @NonNull
  public final DsTextView tvDescription;

  @NonNull
  public final DsTextView tvSeparator;

  @NonNull
  public final DsTextView tvTitle;

  /**
   * Assigns fields only; nothing here checks the views against the layout.
   */
  public ViewEventMenuMealCourseSubBinding(@NonNull View rootView,
      @NonNull DsImageView ivMealFood, @NonNull DsImageView ivMealFoodPlaceholder,
      @NonNull DsFlexLayout lyTags, @NonNull DsTextView tvDescription,
      @NonNull DsTextView tvSeparator, @NonNull DsTextView tvTitle) {
    this.rootView = rootView;
    this.ivMealFood = ivMealFood;
    this.ivMealFoodPlaceholder = ivMealFoodPlaceholder;
    this.lyTags = lyTags;
    this.tvDescription = tvDescription;
    this.tvSeparator = tvSeparator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventMenuMealCourseSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the inflate call below needs a container
    // to receive the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_menu_meal_course_sub, parent);
    // bind searches the descendants of parent as a whole, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewEventMenuMealCourseSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Six lookups run in field order. For example, if only tv_separator is absent, the first four
    // succeed and the exception names tv_separator.
    missingId: {
      id = R.id.iv_meal_food;
      DsImageView ivMealFood = ViewBindings.findChildViewById(rootView, id);
      if (ivMealFood == null) {
        break missingId;
      }

      id = R.id.iv_meal_food_placeholder;
      DsImageView ivMealFoodPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivMealFoodPlaceholder == null) {
        break missingId;
      }

      id = R.id.ly_tags;
      DsFlexLayout lyTags = ViewBindings.findChildViewById(rootView, id);
      if (lyTags == null) {
        break missingId;
      }

      id = R.id.tv_description;
      DsTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      DsTextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewEventMenuMealCourseSubBinding(rootView, ivMealFood, ivMealFoodPlaceholder,
          lyTags, tvDescription, tvSeparator, tvTitle);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
