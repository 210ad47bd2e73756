/*
 * Binds the progress layout's level background and level progress views as plain View references.
 * inflate adds the layout to the given parent and then binds that parent, which becomes the root.
 * bind needs both ids to be present and throws, naming the first one that is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ViewDsProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View levelBg;

  @NonNull
  public final View levelProgress;

  private ViewDsProgressBinding(@NonNull View rootView, @NonNull View levelBg,
      @NonNull View levelProgress) {
    this.rootView = rootView;
    this.levelBg = levelBg;
    this.levelProgress = levelProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, since the layout is attached to it and bind searches it afterwards.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; the returned view is not needed.
    inflater.inflate(R.layout.view_ds_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDsProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The background is checked before the progress view, so if both are missing the background
      // id is the one reported.
      id = R.id.level_bg;
      View levelBg = ViewBindings.findChildViewById(rootView, id);
      if (levelBg == null) {
        break missingId;
      }

      id = R.id.level_progress;
      View levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      return new ViewDsProgressBinding(rootView, levelBg, levelProgress);
    }
    // id still holds the lookup that broke out, and its resource name is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
