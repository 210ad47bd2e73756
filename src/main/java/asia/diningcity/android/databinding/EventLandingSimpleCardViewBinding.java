/*
 * Binds the simple card view layout, a LinearLayout root holding a single RecyclerView. inflate
 * inflates without attaching, adds the root to the parent only when asked, and calls bind. bind
 * looks up the RecyclerView and throws a NullPointerException naming its id if the view is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class EventLandingSimpleCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSimpleCards;

  private EventLandingSimpleCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSimpleCards) {
    this.rootView = rootView;
    this.rvSimpleCards = rvSimpleCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingSimpleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingSimpleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be built; attachment happens below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.event_landing_simple_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingSimpleCardViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the block breaks at most once, to the error path.
    missingId: {
      id = R.id.rv_simple_cards;
      RecyclerView rvSimpleCards = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleCards == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type once the RecyclerView has been found.
      return new EventLandingSimpleCardViewBinding((LinearLayout) rootView, rvSimpleCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
