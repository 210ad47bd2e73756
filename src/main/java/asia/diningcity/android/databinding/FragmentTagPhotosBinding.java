/*
 * Binds the fragment_tag_photos layout, whose root is a CoordinatorLayout, to eighteen typed view
 * fields, among them a ZoomageView, a RecyclerView and a CFEditText. Callers get an instance from
 * one of the inflate overloads, which always route through bind, or by calling bind on an existing
 * view. bind resolves the eighteen IDs in alphabetical field order and builds the object only if
 * every one is found. A layout edit that drops or renames any of these IDs therefore makes bind
 * throw a NullPointerException naming the first missing one.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

import com.jsibbold.zoomage.ZoomageView;

/**
 * Every field is final and non-null after construction; the field types must match the layout's
 * view classes, or the assignment in bind fails with ClassCastException.
 */
public final class FragmentTagPhotosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView commentCloseImageView;

  @NonNull
  public final CFEditText commentEditText;

  @NonNull
  public final CFTextView commentHelpTextView;

  @NonNull
  public final ImageView commentIconImageView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final CFTextView commentTextView;

  @NonNull
  public final ImageView dishCloseImageView;

  @NonNull
  public final ImageView dishIconImageView;

  @NonNull
  public final LinearLayout dishLayout;

  @NonNull
  public final CFTextView dishTextView;

  @NonNull
  public final CFTextView doneButton;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View maskView;

  /**
   * Typed as ZoomageView from the zoomage library, so the layout's photoImageView element must be
   * that class or a subclass of it.
   */
  @NonNull
  public final ZoomageView photoImageView;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final CFTextView skipButton;

  @NonNull
  public final RecyclerView thumbnailsRecyclerView;

  @NonNull
  public final LinearLayout writeCommentLayout;

  /**
   * Private; the only caller is bind, which passes views it has already checked for null.
   */
  private FragmentTagPhotosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView commentCloseImageView,
      @NonNull CFEditText commentEditText, @NonNull CFTextView commentHelpTextView,
      @NonNull ImageView commentIconImageView, @NonNull LinearLayout commentLayout,
      @NonNull CFTextView commentTextView, @NonNull ImageView dishCloseImageView,
      @NonNull ImageView dishIconImageView, @NonNull LinearLayout dishLayout,
      @NonNull CFTextView dishTextView, @NonNull CFTextView doneButton, @NonNull View maskView,
      @NonNull ZoomageView photoImageView, @NonNull LinearLayout removeLayout,
      @NonNull CFTextView skipButton, @NonNull RecyclerView thumbnailsRecyclerView,
      @NonNull LinearLayout writeCommentLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.commentCloseImageView = commentCloseImageView;
    this.commentEditText = commentEditText;
    this.commentHelpTextView = commentHelpTextView;
    this.commentIconImageView = commentIconImageView;
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.dishCloseImageView = dishCloseImageView;
    this.dishIconImageView = dishIconImageView;
    this.dishLayout = dishLayout;
    this.dishTextView = dishTextView;
    this.doneButton = doneButton;
    this.maskView = maskView;
    this.photoImageView = photoImageView;
    this.removeLayout = removeLayout;
    this.skipButton = skipButton;
    this.thumbnailsRecyclerView = thumbnailsRecyclerView;
    this.writeCommentLayout = writeCommentLayout;
  }

  /**
   * Returns the CoordinatorLayout root, narrowed from the ViewBinding interface type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false.
   */
  @NonNull
  public static FragmentTagPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent would reach parent.addView and throw, so attaching requires a
   * parent.
   */
  @NonNull
  public static FragmentTagPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root rather than the parent; a
    // given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_tag_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagPhotosBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so its last value survives a break and can be reported.
    int id;
    // Acts as an early exit: every null lookup breaks to the throw below, while a complete set of
    // views returns from inside the block.
    missingId: {
      // Lookups run in field order and the first null result skips the rest, so with both
      // closeButton and doneButton missing only closeButton is reported.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentCloseImageView;
      ImageView commentCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentCloseImageView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      CFEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentHelpTextView;
      CFTextView commentHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentHelpTextView == null) {
        break missingId;
      }

      id = R.id.commentIconImageView;
      ImageView commentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentIconImageView == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      CFTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dishCloseImageView;
      ImageView dishCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dishCloseImageView == null) {
        break missingId;
      }

      id = R.id.dishIconImageView;
      ImageView dishIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dishIconImageView == null) {
        break missingId;
      }

      id = R.id.dishLayout;
      LinearLayout dishLayout = ViewBindings.findChildViewById(rootView, id);
      if (dishLayout == null) {
        break missingId;
      }

      id = R.id.dishTextView;
      CFTextView dishTextView = ViewBindings.findChildViewById(rootView, id);
      if (dishTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      CFTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.maskView;
      // maskView is looked up as plain View, so any view class in the layout satisfies it as long
      // as the ID exists.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ZoomageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      LinearLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.skipButton;
      CFTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.thumbnailsRecyclerView;
      RecyclerView thumbnailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.writeCommentLayout;
      LinearLayout writeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeCommentLayout == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout; another type fails
      // here with ClassCastException.
      return new FragmentTagPhotosBinding((CoordinatorLayout) rootView, closeButton,
          commentCloseImageView, commentEditText, commentHelpTextView, commentIconImageView,
          commentLayout, commentTextView, dishCloseImageView, dishIconImageView, dishLayout,
          dishTextView, doneButton, maskView, photoImageView, removeLayout, skipButton,
          thumbnailsRecyclerView, writeCommentLayout);
    }
    // Runs only after a break; getResourceName maps id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
