/*
 * Gives typed access to the sponsor container LinearLayout and the sponsor title text of the
 * all-sponsor group layout. inflate adds the layout's views into a required parent and binds that
 * parent, so the parent is the root. bind fails on the first of the two ids that is missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventLandingAllSponsorGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lySponsorContainer;

  @NonNull
  public final DsTextView tvSponsorTitle;

  private ViewEventLandingAllSponsorGroupBinding(@NonNull View rootView,
      @NonNull LinearLayout lySponsorContainer, @NonNull DsTextView tvSponsorTitle) {
    this.rootView = rootView;
    this.lySponsorContainer = lySponsorContainer;
    this.tvSponsorTitle = tvSponsorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLandingAllSponsorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent receives the inflated views and also becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_landing_all_sponsor_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventLandingAllSponsorGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ly_sponsor_container is checked first, so if both views are absent the message names it,
      // not tv_sponsor_title.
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

      return new ViewEventLandingAllSponsorGroupBinding(rootView, lySponsorContainer,
          tvSponsorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, resolved through rootView's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
