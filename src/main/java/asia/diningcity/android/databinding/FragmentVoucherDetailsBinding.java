/*
 * Gives typed access to the four child views of the fragment_voucher_details layout and to its
 * CoordinatorLayout root. inflate builds the layout and passes its root to bind. bind finds each
 * child by id and builds the object only when all four exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentVoucherDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to CoordinatorLayout, so the layout's top view
   * must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView refundButtonAnimationView;

  @NonNull
  public final CardView refundButtonCardView;

  @NonNull
  public final CFTextView refundButtonTextView;

  private FragmentVoucherDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView refundButtonAnimationView,
      @NonNull CardView refundButtonCardView, @NonNull CFTextView refundButtonTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refundButtonAnimationView = refundButtonAnimationView;
    this.refundButtonCardView = refundButtonCardView;
    this.refundButtonTextView = refundButtonTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent. When a
    // parent is given, it only shapes the root's layout parameters, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id still set to the view being sought. For example,
    // if refundButtonCardView is missing, recyclerView and refundButtonAnimationView have been
    // found, refundButtonTextView is never checked, and the message names refundButtonCardView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refundButtonAnimationView;
      LottieAnimationView refundButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (refundButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.refundButtonCardView;
      CardView refundButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (refundButtonCardView == null) {
        break missingId;
      }

      id = R.id.refundButtonTextView;
      CFTextView refundButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundButtonTextView == null) {
        break missingId;
      }

      return new FragmentVoucherDetailsBinding((CoordinatorLayout) rootView, recyclerView,
          refundButtonAnimationView, refundButtonCardView, refundButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
