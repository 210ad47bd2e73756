/*
 * Holds references to the eight required views of the fragment_update_gender layout, among them a
 * DCSpinner, a LottieAnimationView and a CardView. inflate builds the tree and hands its root to
 * bind, which finds each child by id in a fixed order and builds the instance only if none is
 * missing. Otherwise bind throws a NullPointerException naming the first absent id. Fields are
 * final and set once, so the references stay the same for the life of the instance.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSpinner;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentUpdateGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteGenderImageView;

  @NonNull
  public final CFTextView errorMessageTextView;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final DCSpinner genderSpinner;

  @NonNull
  public final CFTextView genderTextView;

  @NonNull
  public final LottieAnimationView saveButtonAnimationView;

  @NonNull
  public final CardView saveButtonCardView;

  @NonNull
  public final CFTextView saveButtonTextView;

  /**
   * Private, reached only from bind. Three parameters are CFTextView (errorMessageTextView,
   * genderTextView, saveButtonTextView), so swapping any two in the call would compile and bind
   * the wrong views.
   */
  private FragmentUpdateGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteGenderImageView, @NonNull CFTextView errorMessageTextView,
      @NonNull LinearLayout genderLayout, @NonNull DCSpinner genderSpinner,
      @NonNull CFTextView genderTextView, @NonNull LottieAnimationView saveButtonAnimationView,
      @NonNull CardView saveButtonCardView, @NonNull CFTextView saveButtonTextView) {
    this.rootView = rootView;
    this.deleteGenderImageView = deleteGenderImageView;
    this.errorMessageTextView = errorMessageTextView;
    this.genderLayout = genderLayout;
    this.genderSpinner = genderSpinner;
    this.genderTextView = genderTextView;
    this.saveButtonAnimationView = saveButtonAnimationView;
    this.saveButtonCardView = saveButtonCardView;
    this.saveButtonTextView = saveButtonTextView;
  }

  /**
   * Returns the LinearLayout bind received, with its narrower type in place of ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_update_gender, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for reporting: if deleteGenderImageView and saveButtonTextView are both
    // absent, the message names deleteGenderImageView because it is checked first.
    missingId: {
      id = R.id.deleteGenderImageView;
      ImageView deleteGenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteGenderImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      CFTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      // Assigning to DCSpinner casts the looked-up view, so a view of another class under
      // genderSpinner throws ClassCastException here.
      DCSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      CFTextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.saveButtonAnimationView;
      LottieAnimationView saveButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.saveButtonCardView;
      CardView saveButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonCardView == null) {
        break missingId;
      }

      id = R.id.saveButtonTextView;
      CFTextView saveButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root element
      // to be a LinearLayout.
      return new FragmentUpdateGenderBinding((LinearLayout) rootView, deleteGenderImageView,
          errorMessageTextView, genderLayout, genderSpinner, genderTextView, saveButtonAnimationView,
          saveButtonCardView, saveButtonTextView);
    }
    // Turns the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
