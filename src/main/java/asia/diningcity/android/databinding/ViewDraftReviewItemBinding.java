/*
 * Binds a row layout rooted in a ConstraintLayout with four CFTextViews for a draft review's date,
 * discard action, submit action and text, and exposes each as a field. The inflate overloads build
 * the tree and call bind. bind resolves the four children in field order and throws on the first
 * missing one, so a returned binding never has a null field.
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
import asia.diningcity.android.customs.CFTextView;

public final class ViewDraftReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFTextView draftReviewDateTextView;

  @NonNull
  public final CFTextView draftReviewDiscardTextView;

  @NonNull
  public final CFTextView draftReviewSubmitTextView;

  @NonNull
  public final CFTextView draftReviewTextView;

  /**
   * Only bind calls this, after null checks. All four text view arguments share one type, so their
   * order must match the call in bind exactly.
   */
  private ViewDraftReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFTextView draftReviewDateTextView,
      @NonNull CFTextView draftReviewDiscardTextView,
      @NonNull CFTextView draftReviewSubmitTextView, @NonNull CFTextView draftReviewTextView) {
    this.rootView = rootView;
    this.draftReviewDateTextView = draftReviewDateTextView;
    this.draftReviewDiscardTextView = draftReviewDiscardTextView;
    this.draftReviewSubmitTextView = draftReviewSubmitTextView;
    this.draftReviewTextView = draftReviewTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraftReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, without container layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDraftReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A null parent combined with
    // attachToParent true throws NullPointerException at addView just below.
    View root = inflater.inflate(R.layout.view_draft_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDraftReviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      // Checked first, so if this and any later view are both missing, the exception names this id
      // alone.
      CFTextView draftReviewDateTextView = ViewBindings.findChildViewById(rootView, R.id.draftReviewDateTextView);
      if (draftReviewDateTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.draftReviewDateTextView);
        break missingId;
      }
      CFTextView draftReviewDiscardTextView = ViewBindings.findChildViewById(rootView, R.id.draftReviewDiscardTextView);
      if (draftReviewDiscardTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.draftReviewDiscardTextView);
        break missingId;
      }
      CFTextView draftReviewSubmitTextView = ViewBindings.findChildViewById(rootView, R.id.draftReviewSubmitTextView);
      if (draftReviewSubmitTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.draftReviewSubmitTextView);
        break missingId;
      }
      CFTextView draftReviewTextView = ViewBindings.findChildViewById(rootView, R.id.draftReviewTextView);
      if (draftReviewTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.draftReviewTextView);
        break missingId;
      }
      // Casts the root to ConstraintLayout; other root types throw ClassCastException.
      return new ViewDraftReviewItemBinding((ConstraintLayout) rootView, draftReviewDateTextView,
          draftReviewDiscardTextView, draftReviewSubmitTextView, draftReviewTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
