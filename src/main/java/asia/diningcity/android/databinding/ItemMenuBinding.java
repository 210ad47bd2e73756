/*
 * Binds the item_menu layout. inflate builds the view tree and hands it to bind, which looks up
 * fourteen required child views by ID and passes them to the private constructor along with the
 * ConstraintLayout root. Because bind either returns a binding with every field filled or throws,
 * a caller holding an instance can use any field without a null check. getRoot() gives the top
 * view to add to a container, and the public fields give direct access to each child for filling
 * in text and images.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFTextView commentCountTextView;

  @NonNull
  public final ImageView commentIconImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final CFTextView eventExclusiveTextView;

  @NonNull
  public final CFTextView nameTextView;

  @NonNull
  public final CFTextView oldPriceTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final LinearLayout pictureCountLayout;

  @NonNull
  public final CFTextView pictureCountTextView;

  @NonNull
  public final CFTextView priceTextView;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final CFTextView topTextView;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFTextView commentCountTextView, @NonNull ImageView commentIconImageView,
      @NonNull LinearLayout contentLayout, @NonNull CFTextView descriptionTextView,
      @NonNull CFTextView eventExclusiveTextView, @NonNull CFTextView nameTextView,
      @NonNull CFTextView oldPriceTextView, @NonNull ImageView photoImageView,
      @NonNull ConstraintLayout photoLayout, @NonNull LinearLayout pictureCountLayout,
      @NonNull CFTextView pictureCountTextView, @NonNull CFTextView priceTextView,
      @NonNull LinearLayout tagsLayout, @NonNull CFTextView topTextView) {
    this.rootView = rootView;
    this.commentCountTextView = commentCountTextView;
    this.commentIconImageView = commentIconImageView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.eventExclusiveTextView = eventExclusiveTextView;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.photoImageView = photoImageView;
    this.photoLayout = photoLayout;
    this.pictureCountLayout = pictureCountLayout;
    this.pictureCountTextView = pictureCountTextView;
    this.priceTextView = priceTextView;
    this.tagsLayout = tagsLayout;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root from the parent's
    // layout params. The actual attach is a separate addView, so a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed, which the error message below needs.
    int id;
    // Each step sets id first and then searches rootView's descendants for that ID. The first null
    // result breaks out, so any views after it are never looked up.
    missingId: {
      id = R.id.commentCountTextView;
      // For example, if the layout lacks descriptionTextView, the first three lookups succeed and
      // id becomes R.id.descriptionTextView. The break at that check then skips the remaining ten.
      // A found view of the wrong class throws ClassCastException on assignment instead.
      CFTextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.commentIconImageView;
      ImageView commentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentIconImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.eventExclusiveTextView;
      CFTextView eventExclusiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventExclusiveTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CFTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      CFTextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.pictureCountLayout;
      LinearLayout pictureCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureCountLayout == null) {
        break missingId;
      }

      id = R.id.pictureCountTextView;
      CFTextView pictureCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pictureCountTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      CFTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.topTextView;
      CFTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast requires the inflated root
      // to be a ConstraintLayout.
      return new ItemMenuBinding((ConstraintLayout) rootView, commentCountTextView,
          commentIconImageView, contentLayout, descriptionTextView, eventExclusiveTextView,
          nameTextView, oldPriceTextView, photoImageView, photoLayout, pictureCountLayout,
          pictureCountTextView, priceTextView, tagsLayout, topTextView);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the exception
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
