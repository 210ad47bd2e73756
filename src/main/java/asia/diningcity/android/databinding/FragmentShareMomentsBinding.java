/*
 * Wraps the views of the fragment_share_moments layout so callers reach each one through a typed
 * field instead of repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind, which looks up every required child by id in a fixed order. bind either returns a
 * binding holding all the views or throws naming the first id it could not find. A binding never
 * holds a null view, so callers can use its fields without checks.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSquareImageView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Immutable holder: every view is fixed at construction and the class keeps no other state, so one
 * instance stays valid for as long as its view tree lives.
 */
public final class FragmentShareMomentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFTextView CFTextView2;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout shareAddressLayout;

  @NonNull
  public final CFTextView shareButton;

  @NonNull
  public final LinearLayout shareCardLayout;

  @NonNull
  public final CFTextView shareCategoryTextView;

  @NonNull
  public final CFTextView shareCuisineTextView;

  @NonNull
  public final ImageView shareDealImageMask;

  @NonNull
  public final ImageView shareDealImageView;

  @NonNull
  public final CFTextView shareDealNameTextView;

  @NonNull
  public final CFTextView shareDealPriceTextView;

  @NonNull
  public final CFTextView shareLocationTextView;

  @NonNull
  public final CFTextView shareOriginalPriceTextView;

  @NonNull
  public final LinearLayout sharePriceLayout;

  @NonNull
  public final DCSquareImageView shareQRCodeImageView;

  @NonNull
  public final CFTextView shareRatingCaptionTextView;

  @NonNull
  public final CFTextView shareRatingValueTextView;

  @NonNull
  public final CFTextView shareRestaurantNameTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way in, which guarantees each argument was found and non-null
   * before the object exists.
   */
  private FragmentShareMomentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFTextView CFTextView2, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout shareAddressLayout, @NonNull CFTextView shareButton,
      @NonNull LinearLayout shareCardLayout, @NonNull CFTextView shareCategoryTextView,
      @NonNull CFTextView shareCuisineTextView, @NonNull ImageView shareDealImageMask,
      @NonNull ImageView shareDealImageView, @NonNull CFTextView shareDealNameTextView,
      @NonNull CFTextView shareDealPriceTextView, @NonNull CFTextView shareLocationTextView,
      @NonNull CFTextView shareOriginalPriceTextView, @NonNull LinearLayout sharePriceLayout,
      @NonNull DCSquareImageView shareQRCodeImageView,
      @NonNull CFTextView shareRatingCaptionTextView, @NonNull CFTextView shareRatingValueTextView,
      @NonNull CFTextView shareRestaurantNameTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CFTextView2 = CFTextView2;
    this.appBarLayout = appBarLayout;
    this.shareAddressLayout = shareAddressLayout;
    this.shareButton = shareButton;
    this.shareCardLayout = shareCardLayout;
    this.shareCategoryTextView = shareCategoryTextView;
    this.shareCuisineTextView = shareCuisineTextView;
    this.shareDealImageMask = shareDealImageMask;
    this.shareDealImageView = shareDealImageView;
    this.shareDealNameTextView = shareDealNameTextView;
    this.shareDealPriceTextView = shareDealPriceTextView;
    this.shareLocationTextView = shareLocationTextView;
    this.shareOriginalPriceTextView = shareOriginalPriceTextView;
    this.sharePriceLayout = sharePriceLayout;
    this.shareQRCodeImageView = shareQRCodeImageView;
    this.shareRatingCaptionTextView = shareRatingCaptionTextView;
    this.shareRatingValueTextView = shareRatingValueTextView;
    this.shareRestaurantNameTextView = shareRestaurantNameTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing gets attached, and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left false here and done by hand below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_share_moments, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; the view is added before bind, so a failed lookup
      // in bind throws after the view is already in the parent.
      parent.addView(root);
    }
    // Returns whatever bind returns, so a layout missing a required id surfaces here as the same
    // exception.
    return bind(root);
  }

  @NonNull
  public static FragmentShareMomentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break jumps past the return to the throw
    // below, id still holds the lookup that failed.
    missingId: {
      id = R.id.CFTextView2;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the result is then checked before going on.
      CFTextView CFTextView2 = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so if toolbar alone were missing, the eighteen earlier
      // lookups succeed, id is left as R.id.toolbar, and the error names only that id.
      if (CFTextView2 == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.shareAddressLayout;
      LinearLayout shareAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAddressLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      CFTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareCardLayout;
      LinearLayout shareCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCardLayout == null) {
        break missingId;
      }

      id = R.id.shareCategoryTextView;
      CFTextView shareCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareCategoryTextView == null) {
        break missingId;
      }

      id = R.id.shareCuisineTextView;
      CFTextView shareCuisineTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareCuisineTextView == null) {
        break missingId;
      }

      id = R.id.shareDealImageMask;
      ImageView shareDealImageMask = ViewBindings.findChildViewById(rootView, id);
      if (shareDealImageMask == null) {
        break missingId;
      }

      id = R.id.shareDealImageView;
      ImageView shareDealImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareDealImageView == null) {
        break missingId;
      }

      id = R.id.shareDealNameTextView;
      CFTextView shareDealNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareDealNameTextView == null) {
        break missingId;
      }

      id = R.id.shareDealPriceTextView;
      CFTextView shareDealPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareDealPriceTextView == null) {
        break missingId;
      }

      id = R.id.shareLocationTextView;
      CFTextView shareLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationTextView == null) {
        break missingId;
      }

      id = R.id.shareOriginalPriceTextView;
      CFTextView shareOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.sharePriceLayout;
      LinearLayout sharePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePriceLayout == null) {
        break missingId;
      }

      id = R.id.shareQRCodeImageView;
      DCSquareImageView shareQRCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareQRCodeImageView == null) {
        break missingId;
      }

      id = R.id.shareRatingCaptionTextView;
      CFTextView shareRatingCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareRatingCaptionTextView == null) {
        break missingId;
      }

      id = R.id.shareRatingValueTextView;
      CFTextView shareRatingValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareRatingValueTextView == null) {
        break missingId;
      }

      id = R.id.shareRestaurantNameTextView;
      CFTextView shareRestaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareRestaurantNameTextView == null) {
        break missingId;
      }

      // Toolbar is the last lookup, so reaching the return below means every required view was
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no break fired; a root that is not a ConstraintLayout makes this cast
      // throw ClassCastException instead of the missing-view error.
      return new FragmentShareMomentsBinding((ConstraintLayout) rootView, CFTextView2, appBarLayout,
          shareAddressLayout, shareButton, shareCardLayout, shareCategoryTextView,
          shareCuisineTextView, shareDealImageMask, shareDealImageView, shareDealNameTextView,
          shareDealPriceTextView, shareLocationTextView, shareOriginalPriceTextView,
          sharePriceLayout, shareQRCodeImageView, shareRatingCaptionTextView,
          shareRatingValueTextView, shareRestaurantNameTextView, toolbar);
    }
    // Turns the numeric id into its resource name, in Android's package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
