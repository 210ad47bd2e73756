/*
 * Binds the delete-account layout, with a LinearLayout root, to final fields for seven required
 * child views. inflate inflates R.layout.fragment_delete_account, attaches it on request, and
 * hands the root to bind. bind finds each child by ID in declaration order and stops at the first
 * one that is absent. All fields are set once in the private constructor, and only after every
 * lookup has succeeded, so a returned binding has no null view.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once construction finishes, because bind throws before
   * calling the constructor if any lookup fails.
   */
  @NonNull
  public final LottieAnimationView deleteButtonAnimationView;

  @NonNull
  public final CardView deleteButtonCardView;

  @NonNull
  public final CFTextView deleteButtonTextView;

  @NonNull
  public final CFTextView errorMessageTextView;

  @NonNull
  public final CFTextView phoneNumberTextView;

  @NonNull
  public final CFTextView summaryTextView;

  @NonNull
  public final CFTextView termsConditionsTextView;

  private FragmentDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView deleteButtonAnimationView,
      @NonNull CardView deleteButtonCardView, @NonNull CFTextView deleteButtonTextView,
      @NonNull CFTextView errorMessageTextView, @NonNull CFTextView phoneNumberTextView,
      @NonNull CFTextView summaryTextView, @NonNull CFTextView termsConditionsTextView) {
    this.rootView = rootView;
    this.deleteButtonAnimationView = deleteButtonAnimationView;
    this.deleteButtonCardView = deleteButtonCardView;
    this.deleteButtonTextView = deleteButtonTextView;
    this.errorMessageTextView = errorMessageTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.summaryTextView = summaryTextView;
    this.termsConditionsTextView = termsConditionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload, equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, so bind searches the right
    // tree rather than the parent's.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Seven lookups run in order; id is reassigned before each one, so at a break it still holds
    // the ID that failed. For example, if only summaryTextView is absent, the first five succeed
    // and the break reports summaryTextView.
    missingId: {
      id = R.id.deleteButtonAnimationView;
      LottieAnimationView deleteButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.deleteButtonCardView;
      CardView deleteButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonCardView == null) {
        break missingId;
      }

      id = R.id.deleteButtonTextView;
      CFTextView deleteButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      CFTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      CFTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      CFTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.termsConditionsTextView;
      CFTextView termsConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type causes a
      // ClassCastException here.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, deleteButtonAnimationView,
          deleteButtonCardView, deleteButtonTextView, errorMessageTextView, phoneNumberTextView,
          summaryTextView, termsConditionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing ID's resource name, so the failure names the view
    // rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
