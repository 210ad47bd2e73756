/*
 * Wraps a button layout made of a Lottie animation, a RelativeLayout group and a text view,
 * inflated straight into a parent the caller supplies. inflate adds the layout to the parent and
 * returns bind(parent), so getRoot gives back that parent rather than a new view. bind looks up
 * the three children in a fixed order and throws on the first one that is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * @noinspection ALL
 */
public final class ViewLottieButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final RelativeLayout group;

  @NonNull
  public final CFTextView text;

  private ViewLottieButtonBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animation, @NonNull RelativeLayout group,
      @NonNull CFTextView text) {
    this.rootView = rootView;
    this.animation = animation;
    this.group = group;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLottieButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which is why the parent is bound and the return value is ignored.
    inflater.inflate(R.layout.view_lottie_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLottieButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run animation, then group, then text. If group is missing, text is never searched
      // and the message names group.
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.group;
      RelativeLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.text;
      CFTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewLottieButtonBinding(rootView, animation, group, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
