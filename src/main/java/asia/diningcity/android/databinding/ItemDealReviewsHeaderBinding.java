/*
 * Binds a review summary header: a LinearLayout root with caption and rate text views for
 * decoration, food and service, a separator, five star image views and a total-reviews text view.
 * inflate builds the tree from R.layout.item_deal_reviews_header and delegates to bind. bind looks
 * up all thirteen child ids in field order and returns a binding only when every one resolves.
 * Otherwise it throws a NullPointerException naming the first missing id. Fields are final and
 * public, so callers read the views directly, and they stay fixed for the binding's lifetime.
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
import asia.diningcity.android.customs.CFTextView;

public final class ItemDealReviewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three rated aspects has a caption view paired with a rate view; the pairs are
   * looked up and stored independently.
   */
  @NonNull
  public final CFTextView decorationCaptionTextView;

  @NonNull
  public final CFTextView decorationRateTextView;

  @NonNull
  public final CFTextView foodCaptionTextView;

  @NonNull
  public final CFTextView foodRateTextView;

  /**
   * Typed as a plain View, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final CFTextView serviceCaptionTextView;

  @NonNull
  public final CFTextView serviceRateTextView;

  /**
   * The five star views are separate fields rather than a collection, so code touching them
   * addresses each by name. There are exactly five, and all must exist for bind to succeed.
   */
  @NonNull
  public final ImageView star1ImageView;

  @NonNull
  public final ImageView star2ImageView;

  @NonNull
  public final ImageView star3ImageView;

  @NonNull
  public final ImageView star4ImageView;

  @NonNull
  public final ImageView star5ImageView;

  @NonNull
  public final CFTextView totalReviewsTextView;

  /**
   * Private so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ItemDealReviewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView decorationCaptionTextView, @NonNull CFTextView decorationRateTextView,
      @NonNull CFTextView foodCaptionTextView, @NonNull CFTextView foodRateTextView,
      @NonNull View separatorView, @NonNull CFTextView serviceCaptionTextView,
      @NonNull CFTextView serviceRateTextView, @NonNull ImageView star1ImageView,
      @NonNull ImageView star2ImageView, @NonNull ImageView star3ImageView,
      @NonNull ImageView star4ImageView, @NonNull ImageView star5ImageView,
      @NonNull CFTextView totalReviewsTextView) {
    this.rootView = rootView;
    this.decorationCaptionTextView = decorationCaptionTextView;
    this.decorationRateTextView = decorationRateTextView;
    this.foodCaptionTextView = foodCaptionTextView;
    this.foodRateTextView = foodRateTextView;
    this.separatorView = separatorView;
    this.serviceCaptionTextView = serviceCaptionTextView;
    this.serviceRateTextView = serviceRateTextView;
    this.star1ImageView = star1ImageView;
    this.star2ImageView = star2ImageView;
    this.star3ImageView = star3ImageView;
    this.star4ImageView = star4ImageView;
    this.star5ImageView = star5ImageView;
    this.totalReviewsTextView = totalReviewsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attaching happens through addView
    // below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_deal_reviews_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealReviewsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With thirteen sequential lookups, id always holds the one currently being searched for. For
    // example, if the first four caption and rate views resolve but separatorView does not, the
    // block exits with id equal to separatorView, and the message names it.
    missingId: {
      id = R.id.decorationCaptionTextView;
      CFTextView decorationCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (decorationCaptionTextView == null) {
        break missingId;
      }

      id = R.id.decorationRateTextView;
      CFTextView decorationRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (decorationRateTextView == null) {
        break missingId;
      }

      id = R.id.foodCaptionTextView;
      CFTextView foodCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodCaptionTextView == null) {
        break missingId;
      }

      id = R.id.foodRateTextView;
      CFTextView foodRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodRateTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.serviceCaptionTextView;
      CFTextView serviceCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCaptionTextView == null) {
        break missingId;
      }

      id = R.id.serviceRateTextView;
      CFTextView serviceRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRateTextView == null) {
        break missingId;
      }

      // The stars are resolved in order from 1 to 5. If several are missing, only the
      // lowest-numbered one is reported.
      id = R.id.star1ImageView;
      ImageView star1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star1ImageView == null) {
        break missingId;
      }

      id = R.id.star2ImageView;
      ImageView star2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star2ImageView == null) {
        break missingId;
      }

      id = R.id.star3ImageView;
      ImageView star3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star3ImageView == null) {
        break missingId;
      }

      id = R.id.star4ImageView;
      ImageView star4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star4ImageView == null) {
        break missingId;
      }

      id = R.id.star5ImageView;
      ImageView star5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star5ImageView == null) {
        break missingId;
      }

      id = R.id.totalReviewsTextView;
      CFTextView totalReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewsTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. The argument order must match the
      // constructor's parameter order exactly, because several neighbouring parameters share the
      // same type and a swap would still compile.
      return new ItemDealReviewsHeaderBinding((LinearLayout) rootView, decorationCaptionTextView,
          decorationRateTextView, foodCaptionTextView, foodRateTextView, separatorView,
          serviceCaptionTextView, serviceRateTextView, star1ImageView, star2ImageView,
          star3ImageView, star4ImageView, star5ImageView, totalReviewsTextView);
    }
    // getResourceName gives the readable resource name for the failing id, which is put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
