/*
 * Binds the fragment_tag_dish layout's views to typed final fields under a LinearLayout root:
 * three RecyclerViews, three CFTextViews and one CardView. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each view by ID in a fixed order and builds the
 * object only when all seven are found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentTagDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eventMenuRecyclerView;

  @NonNull
  public final RecyclerView fullMenuRecyclerView;

  @NonNull
  public final CFTextView fullMenuSectionTextView;

  @NonNull
  public final CFTextView noDishTextView;

  @NonNull
  public final RecyclerView popularMenuRecyclerView;

  @NonNull
  public final CFTextView popularSectionTextView;

  @NonNull
  public final CardView searchCardView;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field is null.
   */
  private FragmentTagDishBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eventMenuRecyclerView, @NonNull RecyclerView fullMenuRecyclerView,
      @NonNull CFTextView fullMenuSectionTextView, @NonNull CFTextView noDishTextView,
      @NonNull RecyclerView popularMenuRecyclerView, @NonNull CFTextView popularSectionTextView,
      @NonNull CardView searchCardView) {
    this.rootView = rootView;
    this.eventMenuRecyclerView = eventMenuRecyclerView;
    this.fullMenuRecyclerView = fullMenuRecyclerView;
    this.fullMenuSectionTextView = fullMenuSectionTextView;
    this.noDishTextView = noDishTextView;
    this.popularMenuRecyclerView = popularMenuRecyclerView;
    this.popularSectionTextView = popularSectionTextView;
    this.searchCardView = searchCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, so nothing is attached.
   */
  @NonNull
  public static FragmentTagDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must supply a parent, since it is used without a null
   * check.
   */
  @NonNull
  public static FragmentTagDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the value passed to bind is always the layout root,
    // not the parent; attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_tag_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagDishBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block falls through to the exception code; completing all seven lookups
    // returns before reaching it.
    missingId: {
      // id is set before each lookup so that, on failure, it names the missing view; if
      // eventMenuRecyclerView is present but fullMenuRecyclerView is not, the message names
      // fullMenuRecyclerView's resource.
      id = R.id.eventMenuRecyclerView;
      RecyclerView eventMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.fullMenuRecyclerView;
      RecyclerView fullMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fullMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.fullMenuSectionTextView;
      CFTextView fullMenuSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullMenuSectionTextView == null) {
        break missingId;
      }

      id = R.id.noDishTextView;
      CFTextView noDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDishTextView == null) {
        break missingId;
      }

      id = R.id.popularMenuRecyclerView;
      RecyclerView popularMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularSectionTextView;
      CFTextView popularSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (popularSectionTextView == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root element must be one, or a
      // ClassCastException is thrown here.
      return new FragmentTagDishBinding((LinearLayout) rootView, eventMenuRecyclerView,
          fullMenuRecyclerView, fullMenuSectionTextView, noDishTextView, popularMenuRecyclerView,
          popularSectionTextView, searchCardView);
    }
    // Converts the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
