/*
 * Wraps the event_landing_all_sponsors_view layout, whose root LinearLayout is the only view
 * exposed. bind does no child lookup and just casts the root, so rootView and
 * lyAllSponsorsContainer are the same object. inflate loads the layout and passes its root to
 * bind.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;

public final class EventLandingAllSponsorsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAllSponsorsContainer;

  private EventLandingAllSponsorsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyAllSponsorsContainer) {
    this.rootView = rootView;
    this.lyAllSponsorsContainer = lyAllSponsorsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingAllSponsorsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingAllSponsorsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done below so that attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.event_landing_all_sponsors_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingAllSponsorsViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding whose
    // fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root fails here with ClassCastException.
    LinearLayout lyAllSponsorsContainer = (LinearLayout) rootView;

    return new EventLandingAllSponsorsViewBinding((LinearLayout) rootView,
        lyAllSponsorsContainer);
  }
}
