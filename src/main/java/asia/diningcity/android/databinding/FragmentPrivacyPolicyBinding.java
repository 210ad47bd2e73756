/*
 * Binds the fragment_privacy_policy layout and exposes its LinearLayout root twice, through
 * getRoot and as rootViewLayout, together with its WebView. inflate creates the tree and defers to
 * bind for the lookups.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final WebView webView;

  private FragmentPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootViewLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rootViewLayout = rootViewLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the view when the flag is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by casting rather than by findChildViewById, since that lookup searches
      // only the children of rootView. A root that is not a LinearLayout throws ClassCastException
      // here, before any ID check.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPrivacyPolicyBinding((LinearLayout) rootView, rootViewLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
