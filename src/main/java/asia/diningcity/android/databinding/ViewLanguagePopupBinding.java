/*
 * Binds the language popup layout: a FrameLayout root wrapping one RecyclerView with id content.
 * inflate builds the root without attaching it, optionally adds it to parent, then calls bind.
 * bind fails with the resource name if content is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ViewLanguagePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView content;

  private ViewLanguagePopupBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the popup root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the popup root itself is returned for bind, and a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_language_popup, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguagePopupBinding bind(@NonNull View rootView) {
    // Only one id is ever assigned here, so a failure can only name content.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when content was
      // found.
      return new ViewLanguagePopupBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
