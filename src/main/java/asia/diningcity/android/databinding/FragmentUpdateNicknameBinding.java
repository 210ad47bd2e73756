/*
 * Gives typed access to the five required views of the fragment_update_nickname layout: an error
 * CFTextView, a CFEditText, and a LottieAnimationView, CardView and CFTextView. inflate creates
 * the tree, and bind resolves every id before the private constructor stores the views in final
 * fields. The first id not found stops binding with a NullPointerException carrying its resource
 * name.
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

public final class FragmentUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView errorMessageTextView;

  @NonNull
  public final CFEditText nicknameEditText;

  @NonNull
  public final LottieAnimationView saveButtonAnimationView;

  @NonNull
  public final CardView saveButtonCardView;

  @NonNull
  public final CFTextView saveButtonTextView;

  /**
   * Private, so every instance comes from bind. errorMessageTextView and saveButtonTextView are
   * both CFTextView, so their order in the call must match this list, or they bind crosswise
   * without a compile error.
   */
  private FragmentUpdateNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView errorMessageTextView, @NonNull CFEditText nicknameEditText,
      @NonNull LottieAnimationView saveButtonAnimationView, @NonNull CardView saveButtonCardView,
      @NonNull CFTextView saveButtonTextView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.nicknameEditText = nicknameEditText;
    this.saveButtonAnimationView = saveButtonAnimationView;
    this.saveButtonCardView = saveButtonCardView;
    this.saveButtonTextView = saveButtonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the returned view is the layout root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_update_nickname, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in this order; with nicknameEditText and saveButtonCardView both missing, the
    // exception names nicknameEditText.
    missingId: {
      id = R.id.errorMessageTextView;
      CFTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      CFEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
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

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentUpdateNicknameBinding((LinearLayout) rootView, errorMessageTextView,
          nicknameEditText, saveButtonAnimationView, saveButtonCardView, saveButtonTextView);
    }
    // getResourceName resolves the id still held from the failed lookup to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
