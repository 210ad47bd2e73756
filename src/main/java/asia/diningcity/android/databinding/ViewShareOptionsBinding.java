/*
 * Binds the view_share_options layout, a LinearLayout root with a close button and several
 * icon-and-layout pairs, to typed fields. Each inflate overload inflates the layout, optionally
 * attaches it, and passes the tree to bind. bind looks up all nine required children in
 * declaration order and fails fast on the first missing one. Instances are immutable once built:
 * every field is final and set once by the private constructor.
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

public final class ViewShareOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type the cast in bind demands.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ImageView momentImageView;

  @NonNull
  public final LinearLayout momentLayout;

  @NonNull
  public final ImageView otherImageView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout weChatLayout;

  @NonNull
  public final ImageView wechatImageView;

  /**
   * Called only from bind, after each of the nine views has been found non-null.
   */
  private ViewShareOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView downloadImageView, @NonNull ImageView momentImageView,
      @NonNull LinearLayout momentLayout, @NonNull ImageView otherImageView,
      @NonNull LinearLayout otherLayout, @NonNull LinearLayout saveLayout,
      @NonNull LinearLayout weChatLayout, @NonNull ImageView wechatImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.downloadImageView = downloadImageView;
    this.momentImageView = momentImageView;
    this.momentLayout = momentLayout;
    this.otherImageView = otherImageView;
    this.otherLayout = otherLayout;
    this.saveLayout = saveLayout;
    this.weChatLayout = weChatLayout;
    this.wechatImageView = wechatImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the explicit addView below does
    // the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_share_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      // Only descendants of rootView are searched; rootView itself is never matched.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.momentImageView;
      ImageView momentImageView = ViewBindings.findChildViewById(rootView, id);
      if (momentImageView == null) {
        break missingId;
      }

      id = R.id.momentLayout;
      LinearLayout momentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentLayout == null) {
        break missingId;
      }

      id = R.id.otherImageView;
      ImageView otherImageView = ViewBindings.findChildViewById(rootView, id);
      if (otherImageView == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      // Example: if closeButton through otherLayout are all found but saveLayout is null, the
      // block breaks with id equal to R.id.saveLayout. The weChatLayout and wechatImageView
      // lookups never run, and the message names saveLayout.
      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.weChatLayout;
      LinearLayout weChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (weChatLayout == null) {
        break missingId;
      }

      id = R.id.wechatImageView;
      ImageView wechatImageView = ViewBindings.findChildViewById(rootView, id);
      if (wechatImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewShareOptionsBinding((LinearLayout) rootView, closeButton, downloadImageView,
          momentImageView, momentLayout, otherImageView, otherLayout, saveLayout, weChatLayout,
          wechatImageView);
    }
    // getResourceName gives a form like package:id/saveLayout, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
