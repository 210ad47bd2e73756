/*
 * Gives typed access to the home event card layout, rooted at a LinearLayout, and to ten views
 * under it. These are card containers, a contents area with its own pager and indicator holder, a
 * countdown container, two images, a shortcuts view and a sponsors list. inflate creates the
 * layout without attaching it, adds it to a parent only on request, and hands the root to bind.
 * bind checks the ten child ids in a fixed order and builds the binding only when every one is
 * present, otherwise throwing with the name of the first one missing. Every field is final and is
 * set once in the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCViewPager;
import asia.diningcity.android.customs.shortcutsview.DCEventCardShortcutsView;

public final class ViewHomeEventBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cardViewLayout;

  @NonNull
  public final ConstraintLayout contentsLayout;

  @NonNull
  public final LinearLayout contentsPageIndicatorLayout;

  @NonNull
  public final DCViewPager contentsViewPager;

  @NonNull
  public final LinearLayout countDownContainerLayout;

  @NonNull
  public final ImageView eventLogoImageView;

  @NonNull
  public final ImageView eventMainBannerImageView;

  @NonNull
  public final DCEventCardShortcutsView shortcutsView;

  @NonNull
  public final RecyclerView sponsorsRecyclerView;

  private ViewHomeEventBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout cardViewLayout, @NonNull ConstraintLayout contentsLayout,
      @NonNull LinearLayout contentsPageIndicatorLayout, @NonNull DCViewPager contentsViewPager,
      @NonNull LinearLayout countDownContainerLayout, @NonNull ImageView eventLogoImageView,
      @NonNull ImageView eventMainBannerImageView,
      @NonNull DCEventCardShortcutsView shortcutsView, @NonNull RecyclerView sponsorsRecyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.contentsLayout = contentsLayout;
    this.contentsPageIndicatorLayout = contentsPageIndicatorLayout;
    this.contentsViewPager = contentsViewPager;
    this.countDownContainerLayout = countDownContainerLayout;
    this.eventLogoImageView = eventLogoImageView;
    this.eventMainBannerImageView = eventMainBannerImageView;
    this.shortcutsView = shortcutsView;
    this.sponsorsRecyclerView = sponsorsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_home_event, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first absence. For example, a layout lacking both eventLogoImageView and
    // sponsorsRecyclerView reports only eventLogoImageView, because the break happens before
    // sponsorsRecyclerView is searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      LinearLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.contentsLayout;
      ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.contentsPageIndicatorLayout;
      LinearLayout contentsPageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsPageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.contentsViewPager;
      DCViewPager contentsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentsViewPager == null) {
        break missingId;
      }

      id = R.id.countDownContainerLayout;
      LinearLayout countDownContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainerLayout == null) {
        break missingId;
      }

      id = R.id.eventLogoImageView;
      ImageView eventLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventLogoImageView == null) {
        break missingId;
      }

      id = R.id.eventMainBannerImageView;
      ImageView eventMainBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventMainBannerImageView == null) {
        break missingId;
      }

      id = R.id.shortcutsView;
      DCEventCardShortcutsView shortcutsView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsView == null) {
        break missingId;
      }

      id = R.id.sponsorsRecyclerView;
      RecyclerView sponsorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsRecyclerView == null) {
        break missingId;
      }

      // All ten children were found by this point. The argument order must match the constructor's
      // parameter order: three arguments are LinearLayouts and two are ImageViews, so a swap among
      // them would still compile but bind the wrong view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewHomeEventBinding((LinearLayout) rootView, cardView, cardViewLayout,
          contentsLayout, contentsPageIndicatorLayout, contentsViewPager, countDownContainerLayout,
          eventLogoImageView, eventMainBannerImageView, shortcutsView, sponsorsRecyclerView);
    }
    // id still holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
