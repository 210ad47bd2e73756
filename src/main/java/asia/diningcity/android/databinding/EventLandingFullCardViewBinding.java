/*
 * Binds the event_landing_full_card_view layout to typed fields: an image, a more-button container
 * with its label, title, content and tips text views, and a cover view, all under a FrameLayout
 * root. inflate loads the layout and hands its root to bind. bind looks up seven children in order
 * and either builds the binding or throws a NullPointerException naming the first missing id.
 * Fields are final and set once by the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class EventLandingFullCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DsImageView ivImage;

  @NonNull
  public final LinearLayout lyMoreButton;

  @NonNull
  public final DsTextView tvContent;

  @NonNull
  public final DsTextView tvMoreButton;

  @NonNull
  public final DsTextView tvTips;

  @NonNull
  public final DsTextView tvTitle;

  @NonNull
  public final View vCover;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private EventLandingFullCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull DsImageView ivImage, @NonNull LinearLayout lyMoreButton,
      @NonNull DsTextView tvContent, @NonNull DsTextView tvMoreButton, @NonNull DsTextView tvTips,
      @NonNull DsTextView tvTitle, @NonNull View vCover) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lyMoreButton = lyMoreButton;
    this.tvContent = tvContent;
    this.tvMoreButton = tvMoreButton;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingFullCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingFullCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.event_landing_full_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingFullCardViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Children are checked in the order iv_image, ly_more_button, tv_content, tv_more_button,
    // tv_tips, tv_title, v_cover. If tv_tips is missing, id is left as R.id.tv_tips and the last
    // two lookups never run.
    missingId: {
      id = R.id.iv_image;
      DsImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ly_more_button;
      LinearLayout lyMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (lyMoreButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more_button;
      DsTextView tvMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreButton == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      DsTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vCover is typed as plain View, so any view class carrying v_cover satisfies it. The typed
      // lookups above throw ClassCastException if the found view has another class.
      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found.
      return new EventLandingFullCardViewBinding((FrameLayout) rootView, ivImage, lyMoreButton,
          tvContent, tvMoreButton, tvTips, tvTitle, vCover);
    }
    // The message carries the resolved name, for example "Missing required view with ID:
    // <package>:id/v_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
