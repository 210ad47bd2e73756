/*
 * Binds the button layout's animation, content container, icon and text views to typed fields.
 * inflate places the layout's views directly inside the caller's parent and then passes that
 * parent to bind, so the parent becomes the binding's root. bind looks up the four children by id
 * in a fixed order. It either returns a binding that holds them all or throws, naming the first id
 * it could not find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewDsButtonBinding implements ViewBinding {
  /**
   * Under inflate, this is the parent that received the layout, not a newly created view; getRoot
   * hands back this same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DsIconView icon;

  @NonNull
  public final DsTextView text;

  private ViewDsButtonBinding(@NonNull View rootView, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout content, @NonNull DsIconView icon, @NonNull DsTextView text) {
    this.rootView = rootView;
    this.animation = animation;
    this.content = content;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", because the layout has nowhere to go without a
    // parent and bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not kept;
    // bind then finds the children inside parent.
    inflater.inflate(R.layout.view_ds_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDsButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      DsIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      DsTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewDsButtonBinding(rootView, animation, content, icon, text);
    }
    // Reached only through a break, when id still holds the lookup that failed; its resource name
    // becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
