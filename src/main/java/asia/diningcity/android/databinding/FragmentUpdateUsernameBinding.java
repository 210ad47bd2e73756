/*
 * Gives typed access to the six required views of the fragment_update_username layout, including
 * two CFEditText fields and a LottieAnimationView, CardView and CFTextView. inflate creates the
 * tree and passes its root to bind, which checks each id in turn and constructs the instance only
 * when all six exist. The first missing id ends binding with a NullPointerException that carries
 * its resource name.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentUpdateUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView errorMessageTextView;

  @NonNull
  public final CFEditText firstNameEditText;

  @NonNull
  public final CFEditText lastNameEditText;

  @NonNull
  public final LottieAnimationView saveButtonAnimationView;

  @NonNull
  public final CardView saveButtonCardView;

  @NonNull
  public final CFTextView saveButtonTextView;

  /**
   * Private, used only by bind. firstNameEditText and lastNameEditText share the CFEditText type,
   * so swapping them in the call would compile yet put each field on the other view; the call must
   * follow this parameter order.
   */
  private FragmentUpdateUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView errorMessageTextView, @NonNull CFEditText firstNameEditText,
      @NonNull CFEditText lastNameEditText, @NonNull LottieAnimationView saveButtonAnimationView,
      @NonNull CardView saveButtonCardView, @NonNull CFTextView saveButtonTextView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.saveButtonAnimationView = saveButtonAnimationView;
    this.saveButtonCardView = saveButtonCardView;
    this.saveButtonTextView = saveButtonTextView;
  }

  /**
   * Returns the LinearLayout bind received, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update_username, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateUsernameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides which id is reported: with firstNameEditText and lastNameEditText both absent,
    // the message names firstNameEditText.
    missingId: {
      id = R.id.errorMessageTextView;
      CFTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      CFEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      CFEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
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

      // Only reached when every lookup found its view; the cast needs a LinearLayout at the
      // layout's root.
      return new FragmentUpdateUsernameBinding((LinearLayout) rootView, errorMessageTextView,
          firstNameEditText, lastNameEditText, saveButtonAnimationView, saveButtonCardView,
          saveButtonTextView);
    }
    // id keeps the value set before the failed lookup; getResourceName makes it a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
