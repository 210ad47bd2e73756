/*
 * Binds the fragment_cuisines layout to typed references: a root LinearLayout, eight children
 * found by ID, and rootViewLayout, which is the root itself. The children are two RecyclerViews,
 * three CFTextViews, a RelativeLayout and two plain Views. inflate always passes its result to
 * bind. bind searches in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentCuisinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView applyButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final CFTextView clearButton;

  @NonNull
  public final RecyclerView cuisinesRecyclerView;

  @NonNull
  public final CFTextView filterNameTextView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Holds the same object as rootView and getRoot; no lookup checks for it.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup, unlike the
   * typed fields, where a wrong class throws ClassCastException.
   */
  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  private FragmentCuisinesBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView applyButton, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull CFTextView clearButton, @NonNull RecyclerView cuisinesRecyclerView,
      @NonNull CFTextView filterNameTextView, @NonNull RelativeLayout relativeLayout2,
      @NonNull LinearLayout rootViewLayout, @NonNull View separatorView1,
      @NonNull View separatorView2) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.clearButton = clearButton;
    this.cuisinesRecyclerView = cuisinesRecyclerView;
    this.filterNameTextView = filterNameTextView;
    this.relativeLayout2 = relativeLayout2;
    this.rootViewLayout = rootViewLayout;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching happens on the next lines and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cuisines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuisinesBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at the failing ID. For example, if
    // categoriesRecyclerView is absent, applyButton has already passed and nothing after
    // categoriesRecyclerView is searched.
    missingId: {
      id = R.id.applyButton;
      CFTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      CFTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.cuisinesRecyclerView;
      RecyclerView cuisinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cuisinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterNameTextView;
      CFTextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Aliases the root, so a root that is not a LinearLayout fails here with ClassCastException
      // before the separator lookups run.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.separatorView1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as rootViewLayout, so both fields point
      // at one view.
      return new FragmentCuisinesBinding((LinearLayout) rootView, applyButton, categoriesRecyclerView,
          clearButton, cuisinesRecyclerView, filterNameTextView, relativeLayout2, rootViewLayout,
          separatorView1, separatorView2);
    }
    // Builds the message from the full resource name, such as package:id/separatorView2 when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
