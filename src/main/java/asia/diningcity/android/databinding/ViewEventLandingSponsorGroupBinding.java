/*
 * Gives typed access to a sponsor group layout whose root is a LinearLayout holding a sponsor
 * container and a title text. inflate creates the layout's own root, adds it to a parent only when
 * asked, and binds it, so getRoot returns the inflated LinearLayout. bind throws, naming the first
 * of the two child ids it cannot find.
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
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventLandingSponsorGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lySponsorContainer;

  @NonNull
  public final DsTextView tvSponsorTitle;

  private ViewEventLandingSponsorGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lySponsorContainer, @NonNull DsTextView tvSponsorTitle) {
    this.rootView = rootView;
    this.lySponsorContainer = lySponsorContainer;
    this.tvSponsorTitle = tvSponsorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLandingSponsorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the result is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLandingSponsorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from parent without
    // attaching it; attachment is done separately below. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_event_landing_sponsor_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLandingSponsorGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_sponsor_container;
      LinearLayout lySponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (lySponsorContainer == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_title;
      DsTextView tvSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other view type throws
      // ClassCastException here, after both child lookups have succeeded.
      return new ViewEventLandingSponsorGroupBinding((LinearLayout) rootView, lySponsorContainer,
          tvSponsorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
