/*
 * Binds the fragment_permission layout to four required views: an image view, a text view and two
 * CFTextView fields named as buttons. Its root is a RelativeLayout rather than the LinearLayout
 * used by the other bindings here. inflate builds the tree and bind looks the views up in order,
 * naming the first missing ID in a NullPointerException.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CFTextView noButton;

  @NonNull
  public final CFTextView okButton;

  @NonNull
  public final ImageView permissionImageView;

  @NonNull
  public final CFTextView permissionTextView;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private FragmentPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull CFTextView noButton, @NonNull CFTextView okButton,
      @NonNull ImageView permissionImageView, @NonNull CFTextView permissionTextView) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.okButton = okButton;
    this.permissionImageView = permissionImageView;
    this.permissionTextView = permissionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root while parent supplies layout params.
    // Attaching happens by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A missing view breaks out with id still holding its ID. For example, if noButton and
    // okButton are found but permissionImageView is not, the error names permissionImageView and
    // permissionTextView is never looked up.
    missingId: {
      id = R.id.noButton;
      CFTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      CFTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.permissionImageView;
      ImageView permissionImageView = ViewBindings.findChildViewById(rootView, id);
      if (permissionImageView == null) {
        break missingId;
      }

      id = R.id.permissionTextView;
      CFTextView permissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionTextView == null) {
        break missingId;
      }

      // getRoot() returns a RelativeLayout, so the root must be one; another root type fails this
      // cast with ClassCastException.
      return new FragmentPermissionBinding((RelativeLayout) rootView, noButton, okButton,
          permissionImageView, permissionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
