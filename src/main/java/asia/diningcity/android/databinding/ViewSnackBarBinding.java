/*
 * Binds the view_snack_bar layout, a RelativeLayout root whose children include a CardView, two
 * CFTextViews and a ProgressBar, to typed fields. Either inflate overload inflates the layout,
 * optionally attaches it, and passes the tree to bind. bind resolves the four required children in
 * the order buttonTextView, messageTextView, progressBar, snackBarLayout, and it throws on the
 * first missing one. The binding holds only final view references.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewSnackBarBinding implements ViewBinding {
  /**
   * getRoot returns this; bind's cast ensures it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CFTextView buttonTextView;

  @NonNull
  public final CFTextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView snackBarLayout;

  /**
   * Private, and called only from bind once all four views are non-null.
   */
  private ViewSnackBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CFTextView buttonTextView, @NonNull CFTextView messageTextView,
      @NonNull ProgressBar progressBar, @NonNull CardView snackBarLayout) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.snackBarLayout = snackBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent, so it gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the explicit addView below does the attaching; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewSnackBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonTextView;
      CFTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Example: if both text views are found but progressBar is null, the break leaves id equal
      // to R.id.progressBar and snackBarLayout is never looked up.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snackBarLayout;
      CardView snackBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLayout == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException.
      return new ViewSnackBarBinding((RelativeLayout) rootView, buttonTextView, messageTextView,
          progressBar, snackBarLayout);
    }
    // The full resource name, such as package:id/progressBar, makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
