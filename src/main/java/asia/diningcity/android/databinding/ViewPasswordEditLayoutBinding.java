/*
 * Gives typed access to a password row's edit text, eye icon and lock icon. inflate places the
 * layout's views directly into a parent and binds against that parent, so the parent becomes the
 * root. bind looks up the three ids in order and throws on the first one that is absent, so a
 * binding exists only when all three views were found.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsEditTextView;
import asia.diningcity.android.ds.DsImageView;

public final class ViewPasswordEditLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsEditTextView editText;

  @NonNull
  public final DsImageView eyeIcon;

  @NonNull
  public final DsImageView lockIcon;

  private ViewPasswordEditLayoutBinding(@NonNull View rootView,
      @NonNull DsEditTextView editText, @NonNull DsImageView eyeIcon,
      @NonNull DsImageView lockIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.eyeIcon = eyeIcon;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check fails fast because the views can only be placed into an existing
   * parent.
   */
  @NonNull
  public static ViewPasswordEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_password_edit_layout, parent);
    // Binding against parent makes getRoot return the caller's own container, not a newly created
    // view.
    return bind(parent);
  }

  @NonNull
  public static ViewPasswordEditLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.editText;
      DsEditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.eyeIcon;
      DsImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      DsImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      return new ViewPasswordEditLayoutBinding(rootView, editText, eyeIcon, lockIcon);
    }
    // This line is reached only through a break, so id names the first view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
