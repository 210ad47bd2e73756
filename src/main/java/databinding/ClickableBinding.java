package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references into the event landing header layout: the banner, the overlay view and
 * the view whose click scrolls the page down.
 */
public final class ClickableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View banner;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View clickTarget;

  public ClickableBinding(@NonNull FrameLayout rootLayout, @NonNull View banner,
      @NonNull View overlayView, @NonNull View clickTarget) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.overlayView = overlayView;
    this.clickTarget = clickTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
