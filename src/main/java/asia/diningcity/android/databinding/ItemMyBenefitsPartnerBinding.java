/*
 * Binds item_my_benefits_partner, a CardView containing one partner image. bind looks the image up
 * by ID and returns a binding around the CardView root, or throws naming the ID when the image is
 * absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ItemMyBenefitsPartnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView partnerImageView;

  private ItemMyBenefitsPartnerBinding(@NonNull CardView rootView,
      @NonNull ImageView partnerImageView) {
    this.rootView = rootView;
    this.partnerImageView = partnerImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBenefitsPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBenefitsPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_benefits_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBenefitsPartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child. A null result leaves id set to it and falls through to the
      // exception.
      id = R.id.partnerImageView;
      ImageView partnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (partnerImageView == null) {
        break missingId;
      }

      // The cast assumes the root view of this layout is a CardView, and a different root class
      // throws ClassCastException.
      return new ItemMyBenefitsPartnerBinding((CardView) rootView, partnerImageView);
    }
    // Builds the message from the readable name of the one ID that could be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
