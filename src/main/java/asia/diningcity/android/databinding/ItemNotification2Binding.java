/*
 * Gives typed access to the seven child views of the item_notification2 layout: three image views
 * and four CFTextView texts. inflate builds the tree, and bind resolves each child by ID under the
 * root LinearLayout, then stores them in final fields. Binding stops at the first absent ID, which
 * is reported by resource name in a NullPointerException. Several layout IDs use underscores,
 * while the matching fields are camel case, so a field such as ivNext is looked up under iv_next.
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
import asia.diningcity.android.customs.CFTextView;

public final class ItemNotification2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final CFTextView tvCategory;

  @NonNull
  public final CFTextView tvContent;

  @NonNull
  public final CFTextView tvDate;

  @NonNull
  public final CFTextView tvTitle;

  private ItemNotification2Binding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivNext, @NonNull ImageView ivUnread, @NonNull CFTextView tvCategory,
      @NonNull CFTextView tvContent, @NonNull CFTextView tvDate, @NonNull CFTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivNext = ivNext;
    this.ivUnread = ivUnread;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotification2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification2, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotification2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves the ID of the missing
    // view there. With seven lookups in order, the first one that returns null decides the error.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names differ from the layout IDs here: iv_next binds to ivNext, and likewise
      // iv_unread, tv_category, tv_content, tv_date and tv_title to their camel-case fields.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_category;
      CFTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CFTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CFTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CFTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemNotification2Binding((LinearLayout) rootView, icon, ivNext, ivUnread,
          tvCategory, tvContent, tvDate, tvTitle);
    }
    // Converts the stored numeric ID into its resource name, so the message identifies the missing
    // view, for example one ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
