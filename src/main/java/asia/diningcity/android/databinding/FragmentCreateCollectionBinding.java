/*
 * Binds the fragment_create_collection layout: the root LinearLayout plus five children found by
 * ID, exposed as public final fields that never change after construction. inflate builds the tree
 * and delegates to bind. bind does every lookup in a fixed order and stops at the first absent
 * view, throwing a NullPointerException with that view's resource name.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentCreateCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final CFEditText collectionNameEditText;

  /**
   * Not looked up by ID: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout createCollectionLayout;

  @NonNull
  public final CFTextView createTextView;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private FragmentCreateCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull CFEditText collectionNameEditText,
      @NonNull LinearLayout createCollectionLayout, @NonNull CFTextView createTextView,
      @NonNull CFTextView titleTextView, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.collectionNameEditText = collectionNameEditText;
    this.createCollectionLayout = createCollectionLayout;
    this.createTextView = createTextView;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. The view is attached
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the ID that failed, so
    // the error after the block names exactly that view, and views after it are never looked up.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.collectionNameEditText;
      CFEditText collectionNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameEditText == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it; if the root is not a LinearLayout, this cast
      // throws ClassCastException before the later lookups run.
      LinearLayout createCollectionLayout = (LinearLayout) rootView;

      id = R.id.createTextView;
      CFTextView createTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new FragmentCreateCollectionBinding((LinearLayout) rootView, closeImageView,
          collectionNameEditText, createCollectionLayout, createTextView, titleTextView,
          toolbarLayout);
    }
    // getResourceName yields the full name, such as package:id/createTextView when that lookup
    // fails, and throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
