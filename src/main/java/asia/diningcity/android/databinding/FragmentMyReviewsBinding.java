/*
 * Inflates or wraps the fragment_my_reviews layout and exposes its LinearLayout root, five child
 * views and a public second reference to the root as final fields. bind looks up the children in
 * order and throws on the first missing one. rootViewLayout is not looked up but is the root
 * itself, so it and getRoot return the same object.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentMyReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentIconLayout;

  @NonNull
  public final LinearLayout draftsLayout;

  @NonNull
  public final CFTextView draftsTextView;

  @NonNull
  public final RecyclerView myReviewsRecyclerView;

  /**
   * Same object as the private rootView, filled from a cast of the root in bind.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final ImageView writeReviewButton;

  private FragmentMyReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentIconLayout, @NonNull LinearLayout draftsLayout,
      @NonNull CFTextView draftsTextView, @NonNull RecyclerView myReviewsRecyclerView,
      @NonNull LinearLayout rootViewLayout, @NonNull ImageView writeReviewButton) {
    this.rootView = rootView;
    this.commentIconLayout = commentIconLayout;
    this.draftsLayout = draftsLayout;
    this.draftsTextView = draftsTextView;
    this.myReviewsRecyclerView = myReviewsRecyclerView;
    this.rootViewLayout = rootViewLayout;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back. A requested attach is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if commentIconLayout, draftsLayout and draftsTextView are found but
    // myReviewsRecyclerView is not, id is R.id.myReviewsRecyclerView, and writeReviewButton is
    // never searched.
    missingId: {
      id = R.id.commentIconLayout;
      LinearLayout commentIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentIconLayout == null) {
        break missingId;
      }

      id = R.id.draftsLayout;
      LinearLayout draftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftsLayout == null) {
        break missingId;
      }

      id = R.id.draftsTextView;
      CFTextView draftsTextView = ViewBindings.findChildViewById(rootView, id);
      if (draftsTextView == null) {
        break missingId;
      }

      id = R.id.myReviewsRecyclerView;
      RecyclerView myReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myReviewsRecyclerView == null) {
        break missingId;
      }

      // Taken by casting with no lookup, and without changing id. The cast runs before the
      // writeReviewButton lookup, so a root that is not a LinearLayout throws ClassCastException
      // before that view is checked.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.writeReviewButton;
      ImageView writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      // The second cast yields the same object as rootViewLayout, so the constructor receives one
      // root under two names.
      return new FragmentMyReviewsBinding((LinearLayout) rootView, commentIconLayout, draftsLayout,
          draftsTextView, myReviewsRecyclerView, rootViewLayout, writeReviewButton);
    }
    // Reports the resource name of the first missing id rather than its number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
