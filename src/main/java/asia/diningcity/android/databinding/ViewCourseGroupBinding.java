/*
 * Binds a layout whose views are inflated straight into a caller-given parent. There is no
 * separate root: the parent itself becomes the binding's root. The one DsTextView is then found
 * beneath it. The only inflate overload therefore needs a parent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewCourseGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsTextView tvContent;

  private ViewCourseGroupBinding(@NonNull View rootView, @NonNull DsTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at run time what the annotation only declares, failing with a message naming the
    // parent argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is unused
    // because bind is handed parent directly.
    inflater.inflate(R.layout.view_course_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCourseGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      DsTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_content);
        break missingId;
      }
      // The root is kept as a plain View with no cast, so any parent type is accepted.
      return new ViewCourseGroupBinding(rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
