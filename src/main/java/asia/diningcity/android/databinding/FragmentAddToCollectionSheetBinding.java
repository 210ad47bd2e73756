/*
 * Binds the add-to-collection sheet layout, a LinearLayout root holding a close icon and a
 * RecyclerView. inflate inflates without attaching, adds the root to a parent only when
 * attachToParent is true, and passes it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first missing one.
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
import asia.diningcity.android.ds.DsIconView;

public final class FragmentAddToCollectionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A DsIconView, not a button type, so click handling is set on the icon view itself.
   */
  @NonNull
  public final DsIconView icClose;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAddToCollectionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DsIconView icClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToCollectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToCollectionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; attaching depends on attachToParent, and
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_to_collection_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToCollectionSheetBinding bind(@NonNull View rootView) {
    int id;
    // ic_close is looked up before recyclerView, so if both are missing the message names only
    // ic_close.
    missingId: {
      id = R.id.ic_close;
      DsIconView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups succeed; any other root type throws
      // ClassCastException.
      return new FragmentAddToCollectionSheetBinding((LinearLayout) rootView, icClose, recyclerView);
    }
    // Resolves the failing id to its resource name so that the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
