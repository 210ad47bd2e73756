/*
 * Wraps a social login button layout that is inflated straight into a parent the caller supplies,
 * giving typed access to its image view and its loading view. inflate attaches the layout to the
 * parent and passes that parent to bind, which finds both views by id or throws.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsLoadingView;

/**
 * @noinspection ALL
 */
public final class ViewLoginSocialButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsImageView image;

  @NonNull
  public final DsLoadingView loading;

  private ViewLoginSocialButtonBinding(@NonNull View rootView, @NonNull DsImageView image,
      @NonNull DsLoadingView loading) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes this binding's root, so a null parent is rejected with the message
    // "parent" before any inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_login_social_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoginSocialButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set again before each lookup, so the error path after the block can name whichever
      // view came back null.
      id = R.id.image;
      DsImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      DsLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ViewLoginSocialButtonBinding(rootView, image, loading);
    }
    // Example: image is found but loading is absent, so id still holds R.id.loading and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
