/*
 * Binds the advertisement popup sheet layout to typed fields. Both inflate overloads read the
 * layout resource, optionally add it to a parent, and hand the root to bind, which looks up the
 * blur area, close icon, content layout and rounded image by id. A binding is built only once all
 * four views are found; otherwise bind throws, naming the first id it could not find. Callers then
 * reach the views through the final fields and the root through getRoot.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

import com.makeramen.roundedimageview.RoundedImageView;

import eightbitlab.com.blurview.BlurView;

public final class FragmentAdvertisementPopupSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurArea;

  @NonNull
  public final ImageView closeIconImageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundedImageView imageView;

  private FragmentAdvertisementPopupSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blurArea, @NonNull ImageView closeIconImageView,
      @NonNull RelativeLayout contentLayout, @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.blurArea = blurArea;
    this.closeIconImageView = closeIconImageView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementPopupSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementPopupSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout parameters apply, but never lets the inflater attach; when
    // attachToParent is true the root is added by addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_advertisement_popup_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementPopupSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blurArea;
      BlurView blurArea = ViewBindings.findChildViewById(rootView, id);
      if (blurArea == null) {
        break missingId;
      }

      id = R.id.closeIconImageView;
      ImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new FragmentAdvertisementPopupSheetBinding((RelativeLayout) rootView, blurArea,
          closeIconImageView, contentLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
