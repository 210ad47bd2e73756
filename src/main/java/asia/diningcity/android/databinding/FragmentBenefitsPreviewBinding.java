/*
 * Binds the benefits preview layout to eleven typed fields under a LinearLayout root. The fields
 * cover a toolbar with a close button, a title section, content and optional benefit sections, a
 * become-VIP area and terms text. Inflating loads the layout and passes its root to bind, which
 * resolves each view by id in the order the fields are declared. The binding is constructed only
 * after all are found. If any view is absent, bind stops at that id and throws a
 * NullPointerException carrying its resource name, so a returned binding never holds a null field.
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

public final class FragmentBenefitsPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout becomeContainer;

  /**
   * Held apart from becomeContainer under its own id; bind requires both to exist in the layout.
   */
  @NonNull
  public final LinearLayout becomeLayout;

  @NonNull
  public final CFTextView becomeVIPTextView;

  /**
   * The content and optional sections each come as a container id plus a layout id, four
   * LinearLayouts in all, and bind checks every one of them.
   */
  @NonNull
  public final LinearLayout benefitContentContainer;

  @NonNull
  public final LinearLayout benefitContentLayout;

  @NonNull
  public final LinearLayout benefitOptionalContainer;

  @NonNull
  public final LinearLayout benefitOptionalLayout;

  @NonNull
  public final LinearLayout benefitTitleLayout;

  /**
   * The close control is a plain ImageView; nothing here attaches click handling, so the caller
   * must do it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CFTextView termsTextView;

  /**
   * A RelativeLayout while the other groups here are LinearLayouts; the class declared in the
   * layout must match or bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  private FragmentBenefitsPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout becomeContainer, @NonNull LinearLayout becomeLayout,
      @NonNull CFTextView becomeVIPTextView, @NonNull LinearLayout benefitContentContainer,
      @NonNull LinearLayout benefitContentLayout,
      @NonNull LinearLayout benefitOptionalContainer, @NonNull LinearLayout benefitOptionalLayout,
      @NonNull LinearLayout benefitTitleLayout, @NonNull ImageView closeButton,
      @NonNull CFTextView termsTextView, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.becomeContainer = becomeContainer;
    this.becomeLayout = becomeLayout;
    this.becomeVIPTextView = becomeVIPTextView;
    this.benefitContentContainer = benefitContentContainer;
    this.benefitContentLayout = benefitContentLayout;
    this.benefitOptionalContainer = benefitOptionalContainer;
    this.benefitOptionalLayout = benefitOptionalLayout;
    this.benefitTitleLayout = benefitTitleLayout;
    this.closeButton = closeButton;
    this.termsTextView = termsTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching happens through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_benefits_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with benefitOptionalLayout and toolbarLayout both absent, bind throws naming
    // benefitOptionalLayout, since it is checked seventh and toolbarLayout last.
    missingId: {
      id = R.id.becomeContainer;
      LinearLayout becomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (becomeContainer == null) {
        break missingId;
      }

      id = R.id.becomeLayout;
      LinearLayout becomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (becomeLayout == null) {
        break missingId;
      }

      id = R.id.becomeVIPTextView;
      CFTextView becomeVIPTextView = ViewBindings.findChildViewById(rootView, id);
      if (becomeVIPTextView == null) {
        break missingId;
      }

      id = R.id.benefitContentContainer;
      LinearLayout benefitContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitContentContainer == null) {
        break missingId;
      }

      id = R.id.benefitContentLayout;
      LinearLayout benefitContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitContentLayout == null) {
        break missingId;
      }

      id = R.id.benefitOptionalContainer;
      LinearLayout benefitOptionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitOptionalContainer == null) {
        break missingId;
      }

      id = R.id.benefitOptionalLayout;
      LinearLayout benefitOptionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitOptionalLayout == null) {
        break missingId;
      }

      id = R.id.benefitTitleLayout;
      LinearLayout benefitTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      CFTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException after all eleven lookups have passed.
      return new FragmentBenefitsPreviewBinding((LinearLayout) rootView, becomeContainer,
          becomeLayout, becomeVIPTextView, benefitContentContainer, benefitContentLayout,
          benefitOptionalContainer, benefitOptionalLayout, benefitTitleLayout, closeButton,
          termsTextView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
