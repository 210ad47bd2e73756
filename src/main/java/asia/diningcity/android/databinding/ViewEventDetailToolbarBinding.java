/*
 * Gives typed access to the four FrameLayouts of the event detail toolbar layout. inflate adds the
 * layout's views into a caller's parent and passes that parent to bind, so the parent becomes the
 * root. bind looks the ids up in a fixed order and throws on the first one that is missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ViewEventDetailToolbarBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate or the view passed to bind, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout lyBackButton;

  @NonNull
  public final FrameLayout lyBackButtonContainer;

  @NonNull
  public final FrameLayout lyShareButton;

  @NonNull
  public final FrameLayout lyShareButtonContainer;

  private ViewEventDetailToolbarBinding(@NonNull View rootView, @NonNull FrameLayout lyBackButton,
      @NonNull FrameLayout lyBackButtonContainer, @NonNull FrameLayout lyShareButton,
      @NonNull FrameLayout lyShareButtonContainer) {
    this.rootView = rootView;
    this.lyBackButton = lyBackButton;
    this.lyBackButtonContainer = lyBackButtonContainer;
    this.lyShareButton = lyShareButton;
    this.lyShareButtonContainer = lyShareButtonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the inflated views are attached to parent and parent itself
    // becomes the binding root, so nothing could be returned without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_detail_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored just before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.ly_back_button;
      FrameLayout lyBackButton = ViewBindings.findChildViewById(rootView, id);
      if (lyBackButton == null) {
        break missingId;
      }

      id = R.id.ly_back_button_container;
      FrameLayout lyBackButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyBackButtonContainer == null) {
        break missingId;
      }

      id = R.id.ly_share_button;
      FrameLayout lyShareButton = ViewBindings.findChildViewById(rootView, id);
      if (lyShareButton == null) {
        break missingId;
      }

      id = R.id.ly_share_button_container;
      FrameLayout lyShareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyShareButtonContainer == null) {
        break missingId;
      }

      return new ViewEventDetailToolbarBinding(rootView, lyBackButton, lyBackButtonContainer,
          lyShareButton, lyShareButtonContainer);
    }
    // For example, if ly_share_button is absent, id still holds R.id.ly_share_button and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
