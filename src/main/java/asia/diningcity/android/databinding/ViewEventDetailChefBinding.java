/*
 * Binds a FrameLayout-rooted chef section with an avatar image and name and description texts.
 * Instances come from inflate, which always ends in bind; from bind on an existing tree; or from
 * the public constructor, which takes the views as given without lookups.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailChefBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DsImageView ivChefAvatar;

  @NonNull
  public final DsTextView tvChefDescription;

  @NonNull
  public final DsTextView tvChefName;

  /**
   * No validation happens here; only bind guarantees that each field refers to a child it actually
   * found.
   */
  public ViewEventDetailChefBinding(@NonNull FrameLayout rootView,
      @NonNull DsImageView ivChefAvatar, @NonNull DsTextView tvChefDescription,
      @NonNull DsTextView tvChefName) {
    this.rootView = rootView;
    this.ivChefAvatar = ivChefAvatar;
    this.tvChefDescription = tvChefDescription;
    this.tvChefName = tvChefName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailChefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_detail_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailChefBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, description, name. If only tv_chef_name is missing, the
    // first two succeed and the message names id/tv_chef_name.
    missingId: {
      id = R.id.iv_chef_avatar;
      DsImageView ivChefAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChefAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chef_description;
      DsTextView tvChefDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChefDescription == null) {
        break missingId;
      }

      id = R.id.tv_chef_name;
      DsTextView tvChefName = ViewBindings.findChildViewById(rootView, id);
      if (tvChefName == null) {
        break missingId;
      }

      // The cast runs last, so a root of the wrong type surfaces as ClassCastException only when
      // all three ids resolve.
      return new ViewEventDetailChefBinding((FrameLayout) rootView, ivChefAvatar,
          tvChefDescription, tvChefName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
