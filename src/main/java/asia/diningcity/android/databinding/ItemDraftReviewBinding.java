/*
 * Binds a single-row layout whose LinearLayout root holds one title text view. inflate creates the
 * tree from R.layout.item_draft_review and passes it to bind. bind returns a binding when the
 * title view is found and throws a NullPointerException naming its id when it is not.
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

public final class ItemDraftReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView draftReviewTitleTextView;

  private ItemDraftReviewBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView draftReviewTitleTextView) {
    this.rootView = rootView;
    this.draftReviewTitleTextView = draftReviewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. A true attachToParent calls addView
    // on it, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_draft_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftReviewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can report nothing other than draftReviewTitleTextView.
    missingId: {
      id = R.id.draftReviewTitleTextView;
      CFTextView draftReviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (draftReviewTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemDraftReviewBinding((LinearLayout) rootView, draftReviewTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
