/*
 * Binds a comment row of seven views under a LinearLayout: date and body labels, a separator, a
 * RoundedImageView avatar, a level icon, a level label and a user name label. Both inflate
 * overloads create R.layout.item_comment and route its root through bind. bind finds the seven
 * children in a fixed order and throws a NullPointerException naming the first one absent. A
 * binding is returned only when all seven fields refer to existing views.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView commentDateTextView;

  @NonNull
  public final CFTextView commentTextView;

  @NonNull
  public final View separatorView;

  /**
   * RoundedImageView comes from the makeramen library. The element with this ID must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView userAvatarImageView;

  @NonNull
  public final ImageView userLevelImageView;

  @NonNull
  public final CFTextView userLevelTextView;

  @NonNull
  public final CFTextView userNameTextView;

  /**
   * The seven child views arrive in the same order bind finds them; only bind calls this.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView commentDateTextView, @NonNull CFTextView commentTextView,
      @NonNull View separatorView, @NonNull RoundedImageView userAvatarImageView,
      @NonNull ImageView userLevelImageView, @NonNull CFTextView userLevelTextView,
      @NonNull CFTextView userNameTextView) {
    this.rootView = rootView;
    this.commentDateTextView = commentDateTextView;
    this.commentTextView = commentTextView;
    this.separatorView = separatorView;
    this.userAvatarImageView = userAvatarImageView;
    this.userLevelImageView = userLevelImageView;
    this.userLevelTextView = userLevelTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root comes back even when a parent is given. The addView below
    // attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.commentDateTextView;
      CFTextView commentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentDateTextView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      CFTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // The separator is typed as a plain View, so whatever element carries this ID passes.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      RoundedImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImageView == null) {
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

      // This is the last lookup, so reaching the constructor means the six earlier ones all
      // succeeded.
      id = R.id.userNameTextView;
      CFTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new ItemCommentBinding((LinearLayout) rootView, commentDateTextView, commentTextView,
          separatorView, userAvatarImageView, userLevelImageView, userLevelTextView,
          userNameTextView);
    }
    // Gives the resource name of the first missing ID. For example, it names
    // R.id.userAvatarImageView when the first three views were found but the avatar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
