/*
 * Inflates or wraps the item_event_sponsor layout and exposes the single ImageView under its
 * LinearLayout root. The inflate overloads end in bind, which throws naming the id if that view is
 * absent.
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

public final class ItemEventSponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sponsorImageView;

  private ItemEventSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sponsorImageView) {
    this.rootView = rootView;
    this.sponsorImageView = sponsorImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params so that the inflated root, not the parent, is
    // returned for bind.
    View root = inflater.inflate(R.layout.item_event_sponsor, parent, false);
    // Requesting attachment with a null parent makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventSponsorBinding bind(@NonNull View rootView) {
    // With one lookup, id is either still R.id.sponsorImageView when the break happens or is never
    // read.
    int id;
    missingId: {
      id = R.id.sponsorImageView;
      ImageView sponsorImageView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEventSponsorBinding((LinearLayout) rootView, sponsorImageView);
    }
    // Converts the id into its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
