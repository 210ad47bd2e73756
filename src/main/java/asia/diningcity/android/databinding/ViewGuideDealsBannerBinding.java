/*
 * Gives typed access to a deals banner: a LinearLayout root holding one DCCollectionHeaderView.
 * inflate creates the layout and passes its root to bind. bind looks up the header and returns it
 * with the root, and it throws if the header is absent.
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
import asia.diningcity.android.customs.DCCollectionHeaderView;

public final class ViewGuideDealsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCCollectionHeaderView headerView;

  private ViewGuideDealsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull DCCollectionHeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDealsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the banner is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDealsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout params; addView below attaches on request, and
    // with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.view_guide_deals_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideDealsBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // headerView is the only required child, so a missing header always ends with its resource
    // name in the message.
    missingId: {
      id = R.id.headerView;
      DCCollectionHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast; any other type throws ClassCastException.
      return new ViewGuideDealsBannerBinding((LinearLayout) rootView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
