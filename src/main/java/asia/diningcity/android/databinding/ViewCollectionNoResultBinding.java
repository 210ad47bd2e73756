/*
 * Binds the view_collection_no_result layout, whose LinearLayout root doubles as the
 * noResultsLayout field and must contain a showAllDealsTextView. inflate creates the layout and
 * passes it to bind, which fails if that text view is missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewCollectionNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final CFTextView showAllDealsTextView;

  private ViewCollectionNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noResultsLayout, @NonNull CFTextView showAllDealsTextView) {
    this.rootView = rootView;
    this.noResultsLayout = noResultsLayout;
    this.showAllDealsTextView = showAllDealsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collection_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionNoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noResultsLayout is the root itself, not a child found by id, so it needs no lookup and
      // cannot be missing; rootView and noResultsLayout refer to the same object.
      LinearLayout noResultsLayout = (LinearLayout) rootView;

      id = R.id.showAllDealsTextView;
      CFTextView showAllDealsTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllDealsTextView == null) {
        break missingId;
      }

      // Both the root and noResultsLayout arguments come from casting the same view, so a root of
      // any other type has already failed at the earlier cast.
      return new ViewCollectionNoResultBinding((LinearLayout) rootView, noResultsLayout,
          showAllDealsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
