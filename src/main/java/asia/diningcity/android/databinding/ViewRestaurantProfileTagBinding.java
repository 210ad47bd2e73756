/*
 * Holds typed references to the six views of the restaurant profile tag layout, each looked up
 * once by id so callers never search the view tree again. inflate adds the layout's content
 * straight into a parent the caller supplies, then binds against that same parent, so the parent
 * becomes the binding's root. bind can also be called alone on any view that already contains
 * these ids. It checks each id in turn and throws on the first one it cannot find, naming it by
 * its resource name. Every field is set once, in the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewRestaurantProfileTagBinding implements ViewBinding {
  /**
   * The root is whatever view was passed to bind; after inflate it is the caller's parent group,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final CFTextView paymentTermTextView;

  @NonNull
  public final ImageView tagIconImageView;

  @NonNull
  public final LinearLayout tagNameLayout;

  @NonNull
  public final CFTextView tagNameTextView;

  @NonNull
  public final LinearLayout tagsLayout;

  private ViewRestaurantProfileTagBinding(@NonNull View rootView,
      @NonNull CFTextView descriptionTextView, @NonNull CFTextView paymentTermTextView,
      @NonNull ImageView tagIconImageView, @NonNull LinearLayout tagNameLayout,
      @NonNull CFTextView tagNameTextView, @NonNull LinearLayout tagsLayout) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.paymentTermTextView = paymentTermTextView;
    this.tagIconImageView = tagIconImageView;
    this.tagNameLayout = tagNameLayout;
    this.tagNameTextView = tagNameTextView;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantProfileTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // plain message before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the content to parent at
    // once, which is why this class has no overload taking attachToParent.
    inflater.inflate(R.layout.view_restaurant_profile_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRestaurantProfileTagBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If both tagIconImageView and
      // tagsLayout were absent, only tagIconImageView would be reported, because the search stops
      // at the first gap and the views already found are dropped.
      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentTermTextView;
      CFTextView paymentTermTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTermTextView == null) {
        break missingId;
      }

      id = R.id.tagIconImageView;
      ImageView tagIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagIconImageView == null) {
        break missingId;
      }

      id = R.id.tagNameLayout;
      LinearLayout tagNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagNameLayout == null) {
        break missingId;
      }

      id = R.id.tagNameTextView;
      CFTextView tagNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTextView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      return new ViewRestaurantProfileTagBinding(rootView, descriptionTextView, paymentTermTextView,
          tagIconImageView, tagNameLayout, tagNameTextView, tagsLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name so the message can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
