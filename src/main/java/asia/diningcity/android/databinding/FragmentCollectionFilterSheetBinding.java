/*
 * Gives typed access to the views of the collection filter sheet layout, whose root is a
 * LinearLayout. The inflate methods create R.layout.fragment_collection_filter_sheet and route it
 * through bind. bind searches for eleven descendants one at a time in field order. On the first ID
 * with no matching view, bind throws an exception naming that ID. When all eleven are found, bind
 * casts the root and passes everything to the private constructor. Callers then read the public
 * fields directly and use getRoot as the content view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentCollectionFilterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView applyCardView;

  @NonNull
  public final CFTextView applyTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final CFTextView dateTitleTextView;

  @NonNull
  public final RecyclerView partySizeRecyclerView;

  @NonNull
  public final CFTextView partySizeTitleTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sortByRecyclerView;

  @NonNull
  public final CFTextView sortByTitleTextView;

  /**
   * Private so that an instance exists only after bind has found all eleven views; the positional
   * parameters must stay in the same order as the arguments in bind's return statement.
   */
  private FragmentCollectionFilterSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView applyCardView, @NonNull CFTextView applyTextView,
      @NonNull ImageView closeImageView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView dateRecyclerView, @NonNull CFTextView dateTitleTextView,
      @NonNull RecyclerView partySizeRecyclerView, @NonNull CFTextView partySizeTitleTextView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView sortByRecyclerView,
      @NonNull CFTextView sortByTitleTextView) {
    this.rootView = rootView;
    this.applyCardView = applyCardView;
    this.applyTextView = applyTextView;
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.dateRecyclerView = dateRecyclerView;
    this.dateTitleTextView = dateTitleTextView;
    this.partySizeRecyclerView = partySizeRecyclerView;
    this.partySizeTitleTextView = partySizeTitleTextView;
    this.scrollView = scrollView;
    this.sortByRecyclerView = sortByRecyclerView;
    this.sortByTitleTextView = sortByTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, cast once; no other field refers to the root.
    return rootView;
  }

  @NonNull
  public static FragmentCollectionFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater. With attachToParent true and a
    // null parent, addView is called on null.
    View root = inflater.inflate(R.layout.fragment_collection_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionFilterSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching and breaks out on null. For example, if
    // dateRecyclerView is absent, the four earlier views were found, and the exception names
    // dateRecyclerView's ID. Views later in the order are never searched.
    missingId: {
      id = R.id.applyCardView;
      CardView applyCardView = ViewBindings.findChildViewById(rootView, id);
      if (applyCardView == null) {
        break missingId;
      }

      id = R.id.applyTextView;
      CFTextView applyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.dateTitleTextView;
      CFTextView dateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTextView == null) {
        break missingId;
      }

      id = R.id.partySizeRecyclerView;
      RecyclerView partySizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partySizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.partySizeTitleTextView;
      CFTextView partySizeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (partySizeTitleTextView == null) {
        break missingId;
      }

      // scrollView is found like the other views, by ID among the root's descendants. It is not
      // the root, unlike the root references kept by some other layouts.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortByRecyclerView;
      RecyclerView sortByRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortByRecyclerView == null) {
        break missingId;
      }

      id = R.id.sortByTitleTextView;
      CFTextView sortByTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByTitleTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups succeed, so a root of another type
      // raises a ClassCastException here rather than the missing-view error.
      return new FragmentCollectionFilterSheetBinding((LinearLayout) rootView, applyCardView,
          applyTextView, closeImageView, contentLayout, dateRecyclerView, dateTitleTextView,
          partySizeRecyclerView, partySizeTitleTextView, scrollView, sortByRecyclerView,
          sortByTitleTextView);
    }
    // Reached only by a break; getResourceName turns id into a readable name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
