/*
 * Binds the appeal screen's layout, rooted in a CoordinatorLayout, to nine typed view fields.
 * Either inflate overload loads the layout and passes the root to bind, which resolves each view
 * by id in a fixed order. It returns a binding only when every view is present. The first missing
 * id stops the lookup and its resource name goes into a NullPointerException, so a layout edit
 * that drops or renames a view fails at bind time rather than when the field is first used.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentAppealBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CFTextView attachmentsHelpTextView;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final CFTextView reasonDescriptionTextView;

  /**
   * Held as the custom CFEditText type; a view at this id declared with an unrelated class would
   * raise ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final CFEditText reasonEditView;

  @NonNull
  public final CFTextView reasonTitleTextView;

  @NonNull
  public final CFTextView statusDescriptionTextView;

  @NonNull
  public final CFTextView statusTextView;

  @NonNull
  public final LottieAnimationView submitAnimationView;

  @NonNull
  public final CFTextView submitButton;

  private FragmentAppealBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CFTextView attachmentsHelpTextView, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull CFTextView reasonDescriptionTextView, @NonNull CFEditText reasonEditView,
      @NonNull CFTextView reasonTitleTextView, @NonNull CFTextView statusDescriptionTextView,
      @NonNull CFTextView statusTextView, @NonNull LottieAnimationView submitAnimationView,
      @NonNull CFTextView submitButton) {
    this.rootView = rootView;
    this.attachmentsHelpTextView = attachmentsHelpTextView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.reasonDescriptionTextView = reasonDescriptionTextView;
    this.reasonEditView = reasonEditView;
    this.reasonTitleTextView = reasonTitleTextView;
    this.statusDescriptionTextView = statusDescriptionTextView;
    this.statusTextView = statusTextView;
    this.submitAnimationView = submitAnimationView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView afterward, so parent
    // must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the constructor's parameter order; for example, if both reasonEditView and
    // submitButton are missing, the message names reasonEditView because it is checked fourth and
    // submitButton ninth.
    missingId: {
      id = R.id.attachmentsHelpTextView;
      CFTextView attachmentsHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsHelpTextView == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.reasonDescriptionTextView;
      CFTextView reasonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.reasonEditView;
      CFEditText reasonEditView = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditView == null) {
        break missingId;
      }

      id = R.id.reasonTitleTextView;
      CFTextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTextView == null) {
        break missingId;
      }

      id = R.id.statusDescriptionTextView;
      CFTextView statusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      CFTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.submitAnimationView;
      LottieAnimationView submitAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (submitAnimationView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CFTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must be a CoordinatorLayout
      // or this cast throws ClassCastException.
      return new FragmentAppealBinding((CoordinatorLayout) rootView, attachmentsHelpTextView,
          attachmentsRecyclerView, reasonDescriptionTextView, reasonEditView, reasonTitleTextView,
          statusDescriptionTextView, statusTextView, submitAnimationView, submitButton);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
