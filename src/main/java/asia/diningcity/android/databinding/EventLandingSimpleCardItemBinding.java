/*
 * Binds the simple card item layout, whose root is a rounded-rect frame layout, to references for
 * an image, two text views and a cover view. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and then call bind. bind finds the four children by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsRoundRectFrameLayout;
import asia.diningcity.android.ds.DsTextView;

public final class EventLandingSimpleCardItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type. A root of any other type therefore fails with
   * ClassCastException, but only after all four children have been found.
   */
  @NonNull
  private final DsRoundRectFrameLayout rootView;

  @NonNull
  public final DsImageView ivImage;

  @NonNull
  public final DsTextView tvContent;

  @NonNull
  public final DsTextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCover;

  private EventLandingSimpleCardItemBinding(@NonNull DsRoundRectFrameLayout rootView,
      @NonNull DsImageView ivImage, @NonNull DsTextView tvContent, @NonNull DsTextView tvTitle,
      @NonNull View vCover) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public DsRoundRectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingSimpleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingSimpleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.event_landing_simple_card_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingSimpleCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      DsImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a missing child is reported before
      // a wrong root type.
      return new EventLandingSimpleCardItemBinding((DsRoundRectFrameLayout) rootView, ivImage,
          tvContent, tvTitle, vCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
