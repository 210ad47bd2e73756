/*
 * Gives typed access to three text views named left, middle and right, whose layout content is
 * added straight into a caller's ViewGroup. The binding's root is that parent rather than a new
 * view. inflate attaches the content, then bind finds the three texts under the parent and keeps
 * them.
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

public final class ViewHeaderKeywordCityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsTextView left;

  @NonNull
  public final DsTextView middle;

  @NonNull
  public final DsTextView right;

  private ViewHeaderKeywordCityBinding(@NonNull View rootView, @NonNull DsTextView left,
      @NonNull DsTextView middle, @NonNull DsTextView right) {
    this.rootView = rootView;
    this.left = left;
    this.middle = middle;
    this.right = right;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderKeywordCityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no separate root to return, so a null parent throws before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the content to it, which is why bind receives
    // parent itself.
    inflater.inflate(R.layout.view_header_keyword_city, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderKeywordCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run left, middle, right; the first null breaks out with id on it, so with middle and
    // right both missing the message names only middle.
    missingId: {
      id = R.id.left;
      DsTextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.middle;
      DsTextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.right;
      DsTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the root is kept as a plain View, so any parent
      // type is accepted.
      return new ViewHeaderKeywordCityBinding((View) rootView, left, middle, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
