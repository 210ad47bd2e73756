/*
 * Holds the LinearLayout root of the fragment_vouchers layout and three of its children as final
 * fields. inflate produces the layout and passes the root to bind. bind looks up emptyLayout,
 * enterCodeCardView and recyclerView in that order and builds the object only if all three are
 * found; otherwise the first absent one is named in a NullPointerException.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CardView enterCodeCardView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull CardView enterCodeCardView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.enterCodeCardView = enterCodeCardView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, goes to bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVouchersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.enterCodeCardView;
      CardView enterCodeCardView = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeCardView == null) {
        break missingId;
      }

      // The same id is looked up in FragmentVoucherDetailsBinding; each search is confined to its
      // own rootView, so the two layouts' lists stay apart.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentVouchersBinding((LinearLayout) rootView, emptyLayout, enterCodeCardView,
          recyclerView);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
