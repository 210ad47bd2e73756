/*
 * Binds item_menus_popular, whose root is a NestedScrollView holding two icons, four text labels
 * and a RecyclerView. inflate creates the tree and passes it to bind, which looks up the seven
 * children by ID in field order. It constructs the binding only when every one is found, so a
 * returned instance never has an empty field. On the first missing child, bind throws with that
 * child's resource name instead.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemMenusPopularBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeIconImageView;

  @NonNull
  public final ImageView dealIconImageView;

  @NonNull
  public final CFTextView discountTextView;

  @NonNull
  public final CFTextView menuCountTextView;

  @NonNull
  public final CFTextView menuTypeTextView;

  @NonNull
  public final CFTextView priceDescriptionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemMenusPopularBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeIconImageView, @NonNull ImageView dealIconImageView,
      @NonNull CFTextView discountTextView, @NonNull CFTextView menuCountTextView,
      @NonNull CFTextView menuTypeTextView, @NonNull CFTextView priceDescriptionTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIconImageView = closeIconImageView;
    this.dealIconImageView = dealIconImageView;
    this.discountTextView = discountTextView;
    this.menuCountTextView = menuCountTextView;
    this.menuTypeTextView = menuTypeTextView;
    this.priceDescriptionTextView = priceDescriptionTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenusPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenusPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params, while attaching is deferred to
    // addView. With attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_menus_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenusPopularBinding bind(@NonNull View rootView) {
    // Stays set to the ID of the most recent lookup, so after a break it identifies the view that
    // was missing.
    int id;
    missingId: {
      // Lookups go top to bottom and stop at the first null. For example, if only menuTypeTextView
      // is absent, four lookups succeed, the fifth breaks out, and priceDescriptionTextView and
      // recyclerView are never searched.
      id = R.id.closeIconImageView;
      ImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.dealIconImageView;
      ImageView dealIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealIconImageView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      CFTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.menuCountTextView;
      CFTextView menuCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuCountTextView == null) {
        break missingId;
      }

      id = R.id.menuTypeTextView;
      CFTextView menuTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTypeTextView == null) {
        break missingId;
      }

      id = R.id.priceDescriptionTextView;
      CFTextView priceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is looked up like any other child. A view of another class under this ID
      // throws ClassCastException on assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The cast requires the inflated root to be a
      // NestedScrollView.
      return new ItemMenusPopularBinding((NestedScrollView) rootView, closeIconImageView,
          dealIconImageView, discountTextView, menuCountTextView, menuTypeTextView,
          priceDescriptionTextView, recyclerView);
    }
    // Turns the failed numeric ID into its package, type and entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
