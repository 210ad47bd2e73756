/*
 * Wraps the event landing screen's views in an AndroidX ViewBinding: the constructor stores the
 * eight views, and getRoot returns the stored root.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.ui.event.landing.EventLandingMainView;
import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds typed references into the event landing fragment layout: blur target and view, the main
 * view behind the list, the back button frames, the loading frame and the list.
 */
public final class EventLandingBinding implements ViewBinding {
  /**
   * Public here, so the root is reachable both as this field and through getRoot, and both give
   * the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final EventLandingMainView mainView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public EventLandingBinding(@NonNull FrameLayout rootView, @NonNull BlurTarget blurTarget,
      @NonNull BlurView blurView, @NonNull EventLandingMainView mainView,
      @NonNull FrameLayout backButton, @NonNull FrameLayout background,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.mainView = mainView;
    this.backButton = backButton;
    this.background = background;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows the return type to FrameLayout, matching the field.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
