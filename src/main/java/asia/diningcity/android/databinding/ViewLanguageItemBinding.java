/*
 * Binds one language row: a LinearLayout root with a DsIconView named check and a DsTextView for
 * the language name. inflate creates the row without attaching it, adds it to parent only on
 * request, and passes the root to bind. bind needs both ids present and reports the first one
 * missing, checking check before language_name.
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
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView check;

  @NonNull
  public final DsTextView languageName;

  private ViewLanguageItemBinding(@NonNull LinearLayout rootView, @NonNull DsIconView check,
      @NonNull DsTextView languageName) {
    this.rootView = rootView;
    this.check = check;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached row with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back for bind; a non-null parent still gives the
    // row suitable layout params.
    View root = inflater.inflate(R.layout.view_language_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // If both views are missing, only check is reported, since it is looked up first and the
      // break skips language_name.
      id = R.id.check;
      DsIconView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.language_name;
      DsTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Both children exist here; the cast throws ClassCastException if the row root is not a
      // LinearLayout.
      return new ViewLanguageItemBinding((LinearLayout) rootView, check, languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
