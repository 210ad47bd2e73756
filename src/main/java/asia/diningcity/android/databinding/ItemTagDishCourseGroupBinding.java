/*
 * Wraps an inflated course-group row, holding typed references to its section text view and its
 * menu RecyclerView so callers need no findViewById calls of their own. A caller gets an instance
 * from either inflate overload or from bind on an existing view. Both paths end in bind, which
 * looks up each required child and builds the immutable holder, or throws if one is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemTagDishCourseGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final CFTextView sectionTextView;

  private ItemTagDishCourseGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuRecyclerView, @NonNull CFTextView sectionTextView) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagDishCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagDishCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the parent only supplies layout parameters.
    // The view is then added by hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_tag_dish_course_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagDishCourseGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      CFTextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      return new ItemTagDishCourseGroupBinding((LinearLayout) rootView, menuRecyclerView,
          sectionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
