/*
 * Gives typed access to the children of the tag-section item layout: a delete button, a section
 * label and a tag group. Both inflate overloads build R.layout.item_browse_tag_view and pass its
 * root to bind. bind finds each child once and throws if any is absent, so every field of a
 * returned binding is set.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;

public final class ItemBrowseTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final CFTextView sectionTextView;

  @NonNull
  public final CFTagViewGroup tagViewGroup;

  private ItemBrowseTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteButton, @NonNull CFTextView sectionTextView,
      @NonNull CFTagViewGroup tagViewGroup) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.sectionTextView = sectionTextView;
    this.tagViewGroup = tagViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent, while parent still
    // supplies layout params. Attaching happens here only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_browse_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseTagViewBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    // Lookups run in field order and stop at the first miss. If deleteButton exists but
    // sectionTextView does not, id stays R.id.sectionTextView and tagViewGroup is never searched.
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      CFTextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.tagViewGroup;
      CFTagViewGroup tagViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagViewGroup == null) {
        break missingId;
      }

      return new ItemBrowseTagViewBinding((LinearLayout) rootView, deleteButton, sectionTextView,
          tagViewGroup);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
