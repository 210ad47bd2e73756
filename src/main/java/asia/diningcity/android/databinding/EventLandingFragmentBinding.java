/*
 * Binds the event_landing_fragment layout to typed fields under a FrameLayout root: a blur target
 * and blur view, an EventLandingMainView, back-button containers, a loading overlay and a
 * RecyclerView. inflate loads the layout and passes its root to bind. bind resolves seven children
 * in a fixed order and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find. Each field is final and assigned once.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.event.landing.EventLandingMainView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class EventLandingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final EventLandingMainView eventLandingMainView;

  @NonNull
  public final FrameLayout lyBackButton;

  @NonNull
  public final FrameLayout lyBackButtonContainer;

  @NonNull
  public final FrameLayout lyLoading;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Unlike bind, this constructor checks nothing, so callers must pass the non-null views the
   * annotations ask for.
   */
  public EventLandingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BlurTarget blurTarget, @NonNull BlurView blurView,
      @NonNull EventLandingMainView eventLandingMainView, @NonNull FrameLayout lyBackButton,
      @NonNull FrameLayout lyBackButtonContainer, @NonNull FrameLayout lyLoading,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.eventLandingMainView = eventLandingMainView;
    this.lyBackButton = lyBackButton;
    this.lyBackButtonContainer = lyBackButtonContainer;
    this.lyLoading = lyLoading;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.event_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Seven lookups run in this order, each setting id first. For example, if ly_loading is
    // absent, the first five succeed, id becomes R.id.ly_loading, break skips the rv_content
    // lookup, and the error names ly_loading.
    missingId: {
      id = R.id.blur_target;
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.event_landing_main_view;
      // A view with this id but of another class causes a ClassCastException at this assignment
      // instead of the missing-view error.
      EventLandingMainView eventLandingMainView = ViewBindings.findChildViewById(rootView, id);
      if (eventLandingMainView == null) {
        break missingId;
      }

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

      id = R.id.ly_loading;
      FrameLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all seven children are found.
      return new EventLandingFragmentBinding((FrameLayout) rootView, blurTarget, blurView,
          eventLandingMainView, lyBackButton, lyBackButtonContainer, lyLoading, rvContent);
    }
    // Reached only through break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
