/*
 * Holds typed references to the views of the item_follower layout, so callers do not have to look
 * views up by ID each time. Both inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind finds nine required child views in a fixed order and builds the binding only
 * when all of them are present. The first missing view stops the search and raises a
 * NullPointerException that names its ID. All fields are final and set once by the private
 * constructor, so a binding always refers to the tree it was bound to.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFollowerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LottieAnimationView followAnimationView;

  @NonNull
  public final CFTextView followButtonTextView;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final CFTextView nameTextView;

  @NonNull
  public final ImageView plusImageView;

  @NonNull
  public final ImageView userLevelImageView;

  @NonNull
  public final CFTextView userLevelTextView;

  /**
   * Private, so instances come only from bind, which passes only non-null views found under the
   * same root.
   */
  private ItemFollowerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull LinearLayout contentLayout,
      @NonNull LottieAnimationView followAnimationView,
      @NonNull CFTextView followButtonTextView, @NonNull RelativeLayout followLayout,
      @NonNull CFTextView nameTextView, @NonNull ImageView plusImageView,
      @NonNull ImageView userLevelImageView, @NonNull CFTextView userLevelTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.contentLayout = contentLayout;
    this.followAnimationView = followAnimationView;
    this.followButtonTextView = followButtonTextView;
    this.followLayout = followLayout;
    this.nameTextView = nameTextView;
    this.plusImageView = plusImageView;
    this.userLevelImageView = userLevelImageView;
    this.userLevelTextView = userLevelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated view gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_follower, parent, false);
    // When attachToParent is true, parent must be non-null, and the view is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so the same checks apply whether the tree was inflated
    // here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemFollowerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the throw below, with id holding the ID that failed; the
    // return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.followAnimationView;
      LottieAnimationView followAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (followAnimationView == null) {
        break missingId;
      }

      id = R.id.followButtonTextView;
      CFTextView followButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (followButtonTextView == null) {
        break missingId;
      }

      id = R.id.followLayout;
      RelativeLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CFTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.plusImageView;
      ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
      if (plusImageView == null) {
        break missingId;
      }

      id = R.id.userLevelImageView;
      ImageView userLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImageView == null) {
        break missingId;
      }

      id = R.id.userLevelTextView;
      CFTextView userLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ItemFollowerBinding((LinearLayout) rootView, avatarImageView, contentLayout,
          followAnimationView, followButtonTextView, followLayout, nameTextView, plusImageView,
          userLevelImageView, userLevelTextView);
    }
    // Turns the numeric ID into its resource name for the message; for example, if plusImageView
    // is absent, the six lookups before it have passed and the message names plusImageView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
