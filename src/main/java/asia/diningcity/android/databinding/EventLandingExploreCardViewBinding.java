/*
 * Binds the event_landing_explore_card_view layout: a LinearLayout and a DsTextView under a
 * LinearLayout root. inflate loads the layout and hands its root to bind. bind finds the two
 * children in order and builds the binding, or throws a NullPointerException naming the first id
 * it could not find. All fields are final, so a binding from bind always holds both views.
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

public final class EventLandingExploreCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyExploreMore;

  @NonNull
  public final DsTextView tvExploreMore;

  private EventLandingExploreCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyExploreMore, @NonNull DsTextView tvExploreMore) {
    this.rootView = rootView;
    this.lyExploreMore = lyExploreMore;
    this.tvExploreMore = tvExploreMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingExploreCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingExploreCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens after inflation, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.event_landing_explore_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingExploreCardViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Lookups run ly_explore_more then tv_explore_more. If the first is missing, break exits at
    // once with id set to R.id.ly_explore_more and the text view is never searched.
    missingId: {
      id = R.id.ly_explore_more;
      LinearLayout lyExploreMore = ViewBindings.findChildViewById(rootView, id);
      if (lyExploreMore == null) {
        break missingId;
      }

      id = R.id.tv_explore_more;
      // If the view carrying tv_explore_more is not a DsTextView, this assignment throws
      // ClassCastException rather than the missing-view error.
      DsTextView tvExploreMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreMore == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new EventLandingExploreCardViewBinding((LinearLayout) rootView, lyExploreMore,
          tvExploreMore);
    }
    // getResourceName maps id to "package:type/entry", so a missing text view reports
    // "...:id/tv_explore_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
