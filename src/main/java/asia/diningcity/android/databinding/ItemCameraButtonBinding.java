/*
 * Holds the square card root and the single square image of the camera-button item layout. inflate
 * builds R.layout.item_camera_button and passes its root to bind. bind fetches the image by ID
 * and, if it is missing, throws a NullPointerException naming that ID.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCSquareCardView;
import asia.diningcity.android.customs.DCSquareImageView;

public final class ItemCameraButtonBinding implements ViewBinding {
  @NonNull
  private final DCSquareCardView rootView;

  @NonNull
  public final DCSquareImageView ivCameraButton;

  private ItemCameraButtonBinding(@NonNull DCSquareCardView rootView,
      @NonNull DCSquareImageView ivCameraButton) {
    this.rootView = rootView;
    this.ivCameraButton = ivCameraButton;
  }

  @Override
  @NonNull
  public DCSquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_button, parent, false);
    // Passing attachToParent as true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraButtonBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.iv_camera_button;
      // findChildViewById searches only below rootView, so the root card itself can't satisfy this
      // lookup.
      DCSquareImageView ivCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraButton == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a DCSquareCardView and throws
      // ClassCastException otherwise.
      return new ItemCameraButtonBinding((DCSquareCardView) rootView, ivCameraButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
