/*
 * Binds the home banner layout, whose root is a ConstraintLayout, to typed fields for its Lottie
 * animation view, page indicator and view pager. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and either returns a complete binding or throws,
 * naming the first missing id. The one-argument inflate gives a root with no parent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.rd.PageIndicatorView;

public final class ViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final DCViewPager viewPager;

  private ViewHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull DCViewPager viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means parent is never touched and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // the view bind needs; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.view_home_banner, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order animationView, pageIndicatorView, viewPager; if the first two are
      // present but viewPager is absent, the error names viewPager.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DCViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException, but only after all three lookups succeed.
      return new ViewHomeBannerBinding((ConstraintLayout) rootView, animationView,
          pageIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
