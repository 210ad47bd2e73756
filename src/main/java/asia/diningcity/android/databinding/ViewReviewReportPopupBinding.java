/*
 * Binds a second CardView-rooted popup, holding a block pair and a complaint pair, each an
 * ImageView with a LinearLayout. The inflate and bind flow matches the other popup binding. The
 * root is inflated detached, attached only when asked, and searched for four ids in alphabetical
 * order. A missing id throws with its resource name, and the root is cast to CardView only at the
 * end.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ViewReviewReportPopupBinding implements ViewBinding {
  /**
   * Typed as CardView, so callers need no cast to reach card-specific methods on the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView blockImageView;

  @NonNull
  public final LinearLayout blockLayout;

  @NonNull
  public final ImageView complaintImageView;

  @NonNull
  public final LinearLayout complaintLayout;

  private ViewReviewReportPopupBinding(@NonNull CardView rootView,
      @NonNull ImageView blockImageView, @NonNull LinearLayout blockLayout,
      @NonNull ImageView complaintImageView, @NonNull LinearLayout complaintLayout) {
    this.rootView = rootView;
    this.blockImageView = blockImageView;
    this.blockLayout = blockLayout;
    this.complaintImageView = complaintImageView;
    this.complaintLayout = complaintLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewReportPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching happens below, and only when a non-null
    // parent is paired with attachToParent true.
    View root = inflater.inflate(R.layout.view_review_report_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewReportPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // blockImageView is checked first. If both blockLayout and complaintLayout were absent, the
      // exception would name blockLayout, since the search stops there.
      id = R.id.blockImageView;
      ImageView blockImageView = ViewBindings.findChildViewById(rootView, id);
      if (blockImageView == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.complaintImageView;
      ImageView complaintImageView = ViewBindings.findChildViewById(rootView, id);
      if (complaintImageView == null) {
        break missingId;
      }

      id = R.id.complaintLayout;
      LinearLayout complaintLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintLayout == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new ViewReviewReportPopupBinding((CardView) rootView, blockImageView, blockLayout,
          complaintImageView, complaintLayout);
    }
    // id is left at the constant of the first view not found, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
