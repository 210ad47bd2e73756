/*
 * Ties the reservation terms-and-conditions layout, whose root is a RelativeLayout, to typed
 * references for a back button, a container layout and two text views. Each inflate overload
 * produces the tree and passes its root to bind. bind finds the four children by id in a fixed
 * order and either builds the holder or throws an exception naming the first id it could not find.
 * Nothing in the holder changes after construction.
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
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView termsBackButton;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final CFTextView termsTextView;

  @NonNull
  public final CFTextView termsTitleTextView;

  private ViewReservationTermsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView termsBackButton, @NonNull LinearLayout termsLayout,
      @NonNull CFTextView termsTextView, @NonNull CFTextView termsTitleTextView) {
    this.rootView = rootView;
    this.termsBackButton = termsBackButton;
    this.termsLayout = termsLayout;
    this.termsTextView = termsTextView;
    this.termsTitleTextView = termsTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout gets no container params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the RelativeLayout itself. Attachment is done
    // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_reservation_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationTermsConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run back button, termsLayout, termsTextView, then termsTitleTextView. Breaking out at
    // the first null keeps id on that view. For example, a missing termsTextView is reported even
    // if the title is also absent.
    missingId: {
      id = R.id.termsBackButton;
      ImageView termsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (termsBackButton == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      CFTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.termsTitleTextView;
      CFTextView termsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTitleTextView == null) {
        break missingId;
      }

      // All four children were found by this point. The cast still fails with ClassCastException
      // if the root given to bind is not a RelativeLayout.
      return new ViewReservationTermsConditionsBinding((RelativeLayout) rootView, termsBackButton,
          termsLayout, termsTextView, termsTitleTextView);
    }
    // Looks up the readable resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
