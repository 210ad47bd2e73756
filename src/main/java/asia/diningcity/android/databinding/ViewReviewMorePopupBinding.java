/*
 * Binds a popup layout whose root is an androidx CardView. The popup holds a delete pair and an
 * edit pair, each made of an ImageView and a LinearLayout. inflate creates the root detached and
 * adds it to a parent only on request. bind checks the four ids in order and casts the root to
 * CardView once all are found.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ViewReviewMorePopupBinding implements ViewBinding {
  /**
   * Kept as CardView so getRoot returns the card type; the cast in bind is what guarantees it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final LinearLayout editLayout;

  private ViewReviewMorePopupBinding(@NonNull CardView rootView,
      @NonNull ImageView deleteImageView, @NonNull LinearLayout deleteLayout,
      @NonNull ImageView editImageView, @NonNull LinearLayout editLayout) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.deleteLayout = deleteLayout;
    this.editImageView = editImageView;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no LayoutParams, ready to be placed into a popup container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching needs attachToParent true together
    // with a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.view_review_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewMorePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order is alphabetical, so if deleteLayout and editImageView were both absent,
      // deleteLayout is the one named in the exception.
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // The CardView cast runs only after all four views are found, so a wrongly typed root that
      // has every id fails here with ClassCastException.
      return new ViewReviewMorePopupBinding((CardView) rootView, deleteImageView, deleteLayout,
          editImageView, editLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
