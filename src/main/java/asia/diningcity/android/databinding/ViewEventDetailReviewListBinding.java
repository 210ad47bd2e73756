/*
 * Binds the view_event_detail_review_list layout by inflating it straight into a caller's parent
 * and then binding that parent, so getRoot returns the parent itself, not a new view. There is no
 * parentless inflate overload.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;

public final class ViewEventDetailReviewListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsButtonView btSeeAllReviews;

  @NonNull
  public final RecyclerView rvReviewContent;

  private ViewEventDetailReviewListBinding(@NonNull View rootView,
      @NonNull DsButtonView btSeeAllReviews, @NonNull RecyclerView rvReviewContent) {
    this.rootView = rootView;
    this.btSeeAllReviews = btSeeAllReviews;
    this.rvReviewContent = rvReviewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailReviewListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null early with the message parent, before the inflater uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, so calling this twice on one
    // parent adds a second copy.
    inflater.inflate(R.layout.view_event_detail_review_list, parent);
    // bind runs on parent, so both views are searched among all of parent's descendants, including
    // any it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailReviewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bt_see_all_reviews;
      DsButtonView btSeeAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (btSeeAllReviews == null) {
        break missingId;
      }

      id = R.id.rv_review_content;
      RecyclerView rvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewContent == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since the root here is whatever parent was
      // passed to inflate.
      return new ViewEventDetailReviewListBinding(rootView, btSeeAllReviews, rvReviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
