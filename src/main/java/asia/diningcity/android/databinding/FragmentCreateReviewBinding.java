/*
 * Binds the fragment_create_review layout, whose root is a CoordinatorLayout, to 29 typed child
 * references. They include a close control, comment views, image views numbered 1 to 5 for each of
 * decoration, food and service, info and recommend groups, a photos RecyclerView, draft and submit
 * text views, and a toolbar. inflate creates the view tree and always finishes in bind. bind looks
 * up each child by ID and builds the binding only once all 29 are found. A single missing child
 * ends binding with a NullPointerException carrying that child's resource name, so callers get
 * either every reference or none.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

/**
 * Instances exist only through bind, so every public field is non-null and refers to a view below
 * rootView for the binding's whole lifetime.
 */
public final class FragmentCreateReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the CoordinatorLayout type rather than
   * a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CFEditText commentEditText;

  @NonNull
  public final CFTextView commentHintTextView;

  /**
   * The five decorationRate fields are separate references, not a list, so code that handles them
   * together must collect them into its own array. Adding a sixth would need a new field, a
   * constructor parameter and a lookup.
   */
  @NonNull
  public final ImageView decorationRate1ImageView;

  @NonNull
  public final ImageView decorationRate2ImageView;

  @NonNull
  public final ImageView decorationRate3ImageView;

  @NonNull
  public final ImageView decorationRate4ImageView;

  @NonNull
  public final ImageView decorationRate5ImageView;

  /**
   * Same five-field pattern as the decoration group, looked up in order 1 through 5 right after
   * decorationRate5ImageView.
   */
  @NonNull
  public final ImageView foodRate1ImageView;

  @NonNull
  public final ImageView foodRate2ImageView;

  @NonNull
  public final ImageView foodRate3ImageView;

  @NonNull
  public final ImageView foodRate4ImageView;

  @NonNull
  public final ImageView foodRate5ImageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CFTextView infoTextView;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set here and
   * must be attached by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final ImageView recommendImageView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final CFTextView recommendTitleLabel;

  @NonNull
  public final CFTextView saveDraftTextView;

  /**
   * Third five-field group, with the same ordering rule as the decoration and food groups.
   */
  @NonNull
  public final ImageView serviceRate1ImageView;

  @NonNull
  public final ImageView serviceRate2ImageView;

  @NonNull
  public final ImageView serviceRate3ImageView;

  @NonNull
  public final ImageView serviceRate4ImageView;

  @NonNull
  public final ImageView serviceRate5ImageView;

  /**
   * Typed as CFTextView, so click handling for submitButton is attached to a text view, not a
   * Button.
   */
  @NonNull
  public final CFTextView submitButton;

  @NonNull
  public final CFTextView titleTextView;

  /**
   * This is the androidx.appcompat Toolbar, so it works with the AppCompat APIs rather than those
   * of the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Takes every reference in field order. bind is the only caller and passes values it has already
   * null-checked, so the NonNull annotations hold.
   */
  private FragmentCreateReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeButton, @NonNull CFEditText commentEditText,
      @NonNull CFTextView commentHintTextView, @NonNull ImageView decorationRate1ImageView,
      @NonNull ImageView decorationRate2ImageView, @NonNull ImageView decorationRate3ImageView,
      @NonNull ImageView decorationRate4ImageView, @NonNull ImageView decorationRate5ImageView,
      @NonNull ImageView foodRate1ImageView, @NonNull ImageView foodRate2ImageView,
      @NonNull ImageView foodRate3ImageView, @NonNull ImageView foodRate4ImageView,
      @NonNull ImageView foodRate5ImageView, @NonNull LinearLayout infoLayout,
      @NonNull CFTextView infoTextView, @NonNull RecyclerView photosRecyclerView,
      @NonNull ImageView recommendImageView, @NonNull LinearLayout recommendLayout,
      @NonNull CFTextView recommendTitleLabel, @NonNull CFTextView saveDraftTextView,
      @NonNull ImageView serviceRate1ImageView, @NonNull ImageView serviceRate2ImageView,
      @NonNull ImageView serviceRate3ImageView, @NonNull ImageView serviceRate4ImageView,
      @NonNull ImageView serviceRate5ImageView, @NonNull CFTextView submitButton,
      @NonNull CFTextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.commentEditText = commentEditText;
    this.commentHintTextView = commentHintTextView;
    this.decorationRate1ImageView = decorationRate1ImageView;
    this.decorationRate2ImageView = decorationRate2ImageView;
    this.decorationRate3ImageView = decorationRate3ImageView;
    this.decorationRate4ImageView = decorationRate4ImageView;
    this.decorationRate5ImageView = decorationRate5ImageView;
    this.foodRate1ImageView = foodRate1ImageView;
    this.foodRate2ImageView = foodRate2ImageView;
    this.foodRate3ImageView = foodRate3ImageView;
    this.foodRate4ImageView = foodRate4ImageView;
    this.foodRate5ImageView = foodRate5ImageView;
    this.infoLayout = infoLayout;
    this.infoTextView = infoTextView;
    this.photosRecyclerView = photosRecyclerView;
    this.recommendImageView = recommendImageView;
    this.recommendLayout = recommendLayout;
    this.recommendTitleLabel = recommendTitleLabel;
    this.saveDraftTextView = saveDraftTextView;
    this.serviceRate1ImageView = serviceRate1ImageView;
    this.serviceRate2ImageView = serviceRate2ImageView;
    this.serviceRate3ImageView = serviceRate3ImageView;
    this.serviceRate4ImageView = serviceRate4ImageView;
    this.serviceRate5ImageView = serviceRate5ImageView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout_ attributes of the root are dropped and nothing is
   * attached.
   */
  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned root is always the
    // inflated CoordinatorLayout rather than parent; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_create_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and identifies
    // the missing view.
    int id;
    // Lookups run in alphabetical order of field name. Any null breaks out at once, so later
    // children are never searched and the reported ID is the first missing one in this order.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      CFEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentHintTextView;
      CFTextView commentHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentHintTextView == null) {
        break missingId;
      }

      // The groups are checked 1 to 5 in turn, so if both decorationRate2ImageView and
      // foodRate4ImageView are absent, the error names decorationRate2ImageView.
      id = R.id.decorationRate1ImageView;
      ImageView decorationRate1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (decorationRate1ImageView == null) {
        break missingId;
      }

      id = R.id.decorationRate2ImageView;
      ImageView decorationRate2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (decorationRate2ImageView == null) {
        break missingId;
      }

      id = R.id.decorationRate3ImageView;
      ImageView decorationRate3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (decorationRate3ImageView == null) {
        break missingId;
      }

      id = R.id.decorationRate4ImageView;
      ImageView decorationRate4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (decorationRate4ImageView == null) {
        break missingId;
      }

      id = R.id.decorationRate5ImageView;
      ImageView decorationRate5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (decorationRate5ImageView == null) {
        break missingId;
      }

      id = R.id.foodRate1ImageView;
      ImageView foodRate1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodRate1ImageView == null) {
        break missingId;
      }

      id = R.id.foodRate2ImageView;
      ImageView foodRate2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodRate2ImageView == null) {
        break missingId;
      }

      id = R.id.foodRate3ImageView;
      ImageView foodRate3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodRate3ImageView == null) {
        break missingId;
      }

      id = R.id.foodRate4ImageView;
      ImageView foodRate4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodRate4ImageView == null) {
        break missingId;
      }

      id = R.id.foodRate5ImageView;
      ImageView foodRate5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodRate5ImageView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a view with this ID elsewhere in the
      // window does not satisfy the check.
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      CFTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView fails here with ClassCastException, not
      // with the missing-view error.
      id = R.id.photosRecyclerView;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendImageView;
      ImageView recommendImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendImageView == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommendTitleLabel;
      CFTextView recommendTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLabel == null) {
        break missingId;
      }

      id = R.id.saveDraftTextView;
      CFTextView saveDraftTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftTextView == null) {
        break missingId;
      }

      id = R.id.serviceRate1ImageView;
      ImageView serviceRate1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRate1ImageView == null) {
        break missingId;
      }

      id = R.id.serviceRate2ImageView;
      ImageView serviceRate2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRate2ImageView == null) {
        break missingId;
      }

      id = R.id.serviceRate3ImageView;
      ImageView serviceRate3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRate3ImageView == null) {
        break missingId;
      }

      id = R.id.serviceRate4ImageView;
      ImageView serviceRate4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRate4ImageView == null) {
        break missingId;
      }

      id = R.id.serviceRate5ImageView;
      ImageView serviceRate5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRate5ImageView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CFTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // titleTextView is looked up only in this tree, so a field with the same name in another
      // binding refers to a different view object.
      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the root cast throws ClassCastException if the
      // root of the layout is not a CoordinatorLayout.
      return new FragmentCreateReviewBinding((CoordinatorLayout) rootView, closeButton,
          commentEditText, commentHintTextView, decorationRate1ImageView, decorationRate2ImageView,
          decorationRate3ImageView, decorationRate4ImageView, decorationRate5ImageView,
          foodRate1ImageView, foodRate2ImageView, foodRate3ImageView, foodRate4ImageView,
          foodRate5ImageView, infoLayout, infoTextView, photosRecyclerView, recommendImageView,
          recommendLayout, recommendTitleLabel, saveDraftTextView, serviceRate1ImageView,
          serviceRate2ImageView, serviceRate3ImageView, serviceRate4ImageView, serviceRate5ImageView,
          submitButton, titleTextView, toolbar, toolbarLayout);
    }
    // For example, if the layout lacks submitButton, this yields its full resource name, like
    // package:id/submitButton, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch missing views must catch that type;
    // getResourceName itself throws Resources.NotFoundException for an ID the resources do not
    // know.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
