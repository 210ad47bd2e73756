/*
 * Binds the justification layout, which has a LinearLayout root and a single required CFTextView,
 * contentTextView, so callers can set its text without an id lookup; bind throws if that view is
 * absent.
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

public final class FragmentJustificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView contentTextView;

  private FragmentJustificationBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJustificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJustificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root always comes back unattached; it is added to parent only when
    // attachToParent is true, and bind runs on it either way.
    View root = inflater.inflate(R.layout.fragment_justification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJustificationBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // With only one required view, a break here can only leave id equal to R.id.contentTextView,
    // so that is the only name the error can report.
    missingId: {
      id = R.id.contentTextView;
      CFTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The cast holds only when the layout's top view is a LinearLayout.
      return new FragmentJustificationBinding((LinearLayout) rootView, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
