/*
 * Wraps a no-internet layout whose root is a RelativeLayout holding a refresh button card. Callers
 * can inflate it detached, inflate it and optionally add it to a parent, or bind a view that
 * already exists. bind requires the refresh card and then casts the root.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

/**
 * @noinspection ALL
 */
public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView refreshButtonCardView;

  private ViewNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView refreshButtonCardView) {
    this.rootView = rootView;
    this.refreshButtonCardView = refreshButtonCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater does not add the view itself. attachToParent true with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshButtonCardView;
      // A missing refresh card breaks out of the block, and the message names
      // refreshButtonCardView.
      CardView refreshButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonCardView == null) {
        break missingId;
      }

      // The cast runs only after the lookup, so a root that is not a RelativeLayout but does
      // contain the card throws ClassCastException.
      return new ViewNoInternetBinding((RelativeLayout) rootView, refreshButtonCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
