/*
 * Binds a course-group layout made of a title text, a left divider view and a linear container for
 * sub-entries. inflate puts the layout's children into a required parent and binds against that
 * parent. bind can also be used on an existing view; it resolves the three children by id and
 * throws naming the first absent one. The constructor is public, so a caller can build an instance
 * from views it already holds without any lookup.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventMenuMealCourseGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lyCourseSubContainer;

  @NonNull
  public final DsTextView tvCourseGroupTitle;

  @NonNull
  public final View vDividerLeft;

  /**
   * Only assigns fields, with no check against the layout. Callers passing views directly must
   * keep the non-null contract the annotations state.
   */
  public ViewEventMenuMealCourseGroupBinding(@NonNull View rootView,
      @NonNull LinearLayout lyCourseSubContainer, @NonNull DsTextView tvCourseGroupTitle,
      @NonNull View vDividerLeft) {
    this.rootView = rootView;
    this.lyCourseSubContainer = lyCourseSubContainer;
    this.tvCourseGroupTitle = tvCourseGroupTitle;
    this.vDividerLeft = vDividerLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventMenuMealCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children land in parent, which becomes the binding's root and the scope of every lookup
    // in bind.
    inflater.inflate(R.layout.view_event_menu_meal_course_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventMenuMealCourseGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order: container, title, divider. A layout missing both the title and
    // the divider reports only the title.
    missingId: {
      id = R.id.ly_course_sub_container;
      LinearLayout lyCourseSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseSubContainer == null) {
        break missingId;
      }

      id = R.id.tv_course_group_title;
      DsTextView tvCourseGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGroupTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_left;
      View vDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLeft == null) {
        break missingId;
      }

      return new ViewEventMenuMealCourseGroupBinding(rootView, lyCourseSubContainer,
          tvCourseGroupTitle, vDividerLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
