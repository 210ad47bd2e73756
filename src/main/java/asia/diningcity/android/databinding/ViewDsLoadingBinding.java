/*
 * Binds the loading layout's single Lottie animation view. inflate places the layout into the
 * given parent and binds that parent, so the parent is the root. bind either returns a binding
 * holding the animation or throws, naming the missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewDsLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animation;

  private ViewDsLoadingBinding(@NonNull View rootView, @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with the message "parent", because the layout has to be attached
    // somewhere before it can be searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added under parent; bind is called on parent, not on the inflated result.
    inflater.inflate(R.layout.view_ds_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDsLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animation;
      // The lookup searches inside rootView for this id and casts the result to the declared type.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      return new ViewDsLoadingBinding(rootView, animation);
    }
    // The only possible break is the animation lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
