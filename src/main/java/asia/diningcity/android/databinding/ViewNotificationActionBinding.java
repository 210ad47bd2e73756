/*
 * Wraps a notification action layout inflated into a parent the caller supplies, exposing one
 * image view for marking everything read. After it receives the inflated views, the parent is what
 * bind searches and what getRoot returns.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

/**
 * @noinspection ALL
 */
public final class ViewNotificationActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMarkAllAsRead;

  /**
   * Private, so instances come only from bind, after the single lookup has succeeded.
   */
  private ViewNotificationActionBinding(@NonNull View rootView,
      @NonNull ImageView ivMarkAllAsRead) {
    this.rootView = rootView;
    this.ivMarkAllAsRead = ivMarkAllAsRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null-checked before inflation because the parent is both the inflation target and the bound
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_notification_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_mark_all_as_read;
      // The only required lookup. If it returns null, the error path names the iv_mark_all_as_read
      // resource.
      ImageView ivMarkAllAsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkAllAsRead == null) {
        break missingId;
      }

      return new ViewNotificationActionBinding(rootView, ivMarkAllAsRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
