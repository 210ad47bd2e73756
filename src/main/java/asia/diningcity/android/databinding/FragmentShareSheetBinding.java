/*
 * Binds the fragment_share_sheet layout, whose root is itself a DCShareOptionsView and has no
 * children to look up. The inflate overloads build the tree and pass its root to bind.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.share.DCShareOptionsView;

public final class FragmentShareSheetBinding implements ViewBinding {
  @NonNull
  private final DCShareOptionsView rootView;

  @NonNull
  public final DCShareOptionsView shareOptionsView;

  private FragmentShareSheetBinding(@NonNull DCShareOptionsView rootView,
      @NonNull DCShareOptionsView shareOptionsView) {
    this.rootView = rootView;
    this.shareOptionsView = shareOptionsView;
  }

  @Override
  @NonNull
  public DCShareOptionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSheetBinding bind(@NonNull View rootView) {
    // Needed because this bind does no child lookup that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the only view, so it is cast directly; any other view type throws
    // ClassCastException.
    DCShareOptionsView shareOptionsView = (DCShareOptionsView) rootView;

    // Both fields refer to the same object.
    return new FragmentShareSheetBinding((DCShareOptionsView) rootView, shareOptionsView);
  }
}
