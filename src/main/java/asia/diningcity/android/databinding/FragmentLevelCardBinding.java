/*
 * Binds the level-card layout, a LinearLayout root, to a CardView, two ImageViews, a
 * RelativeLayout, a plain View and six CFTextViews whose names cover points, the user level and
 * the next level. Callers get all eleven children as final fields once bind has found each of
 * them; a missing one stops binding with an exception that names it. Both inflate overloads
 * inflate R.layout.fragment_level_card and finish in bind, so there is no other way to obtain an
 * instance.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentLevelCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CFTextView nextLevelTextView;

  @NonNull
  public final CFTextView pointsEarnedTextView;

  @NonNull
  public final CFTextView pointsTextView;

  @NonNull
  public final CFTextView pointsToNextLevelTextView;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * Typed as plain View, so binding accepts whatever widget the layout uses for this id; callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final ImageView starImageView;

  @NonNull
  public final ImageView userLevelImageView;

  @NonNull
  public final CFTextView userLevelTextView;

  @NonNull
  public final CFTextView yourPointsTextView;

  /**
   * Private; bind passes the eleven views positionally, and neighbouring CFTextView parameters
   * could be swapped without a compile error, so the argument list there must follow this order.
   */
  private FragmentLevelCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CFTextView nextLevelTextView, @NonNull CFTextView pointsEarnedTextView,
      @NonNull CFTextView pointsTextView, @NonNull CFTextView pointsToNextLevelTextView,
      @NonNull RelativeLayout progressLayout, @NonNull View progressView,
      @NonNull ImageView starImageView, @NonNull ImageView userLevelImageView,
      @NonNull CFTextView userLevelTextView, @NonNull CFTextView yourPointsTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nextLevelTextView = nextLevelTextView;
    this.pointsEarnedTextView = pointsEarnedTextView;
    this.pointsTextView = pointsTextView;
    this.pointsToNextLevelTextView = pointsToNextLevelTextView;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.starImageView = starImageView;
    this.userLevelImageView = userLevelImageView;
    this.userLevelTextView = userLevelTextView;
    this.yourPointsTextView = yourPointsTextView;
  }

  /**
   * Returns the same root passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller gets a detached root to add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the inflated root's layout params here; attaching
    // happens below so the returned view is the root itself.
    View root = inflater.inflate(R.layout.fragment_level_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelCardBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // Every lookup updates id before searching, so whichever break fires leaves id at the failed
    // id. For example, with the first six views present but progressView absent, six lookups pass,
    // the seventh breaks, and the error names progressView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.nextLevelTextView;
      CFTextView nextLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelTextView == null) {
        break missingId;
      }

      id = R.id.pointsEarnedTextView;
      CFTextView pointsEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTextView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      CFTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.pointsToNextLevelTextView;
      CFTextView pointsToNextLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsToNextLevelTextView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.starImageView;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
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

      id = R.id.yourPointsTextView;
      CFTextView yourPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourPointsTextView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentLevelCardBinding((LinearLayout) rootView, cardView, nextLevelTextView,
          pointsEarnedTextView, pointsTextView, pointsToNextLevelTextView, progressLayout,
          progressView, starImageView, userLevelImageView, userLevelTextView, yourPointsTextView);
    }
    // Resolving the name needs rootView's resources, so the message reads as the entry name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
