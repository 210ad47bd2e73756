/*
 * Binds the event_landing_html_card_view layout to typed fields under a LinearLayout root: two
 * DsImageViews, two FrameLayout containers, three DsTextViews and two WebViews. inflate loads the
 * layout and passes its root to bind. bind resolves nine children in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
 * Every field is final and assigned once in the private constructor, so a binding that exists
 * holds all nine views.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class EventLandingHtmlCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsImageView ivContentBackground;

  @NonNull
  public final DsImageView ivLogoPin;

  @NonNull
  public final FrameLayout lyContentContainer;

  @NonNull
  public final FrameLayout lyWhatContainer;

  @NonNull
  public final DsTextView tvContent;

  @NonNull
  public final DsTextView tvTitle;

  @NonNull
  public final DsTextView tvWhatIsPrefix;

  @NonNull
  public final WebView wvContent;

  @NonNull
  public final WebView wvTitle;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views.
   */
  private EventLandingHtmlCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull DsImageView ivContentBackground, @NonNull DsImageView ivLogoPin,
      @NonNull FrameLayout lyContentContainer, @NonNull FrameLayout lyWhatContainer,
      @NonNull DsTextView tvContent, @NonNull DsTextView tvTitle, @NonNull DsTextView tvWhatIsPrefix,
      @NonNull WebView wvContent, @NonNull WebView wvTitle) {
    this.rootView = rootView;
    this.ivContentBackground = ivContentBackground;
    this.ivLogoPin = ivLogoPin;
    this.lyContentContainer = lyContentContainer;
    this.lyWhatContainer = lyWhatContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWhatIsPrefix = tvWhatIsPrefix;
    this.wvContent = wvContent;
    this.wvTitle = wvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingHtmlCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingHtmlCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is attached below, after inflation, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.event_landing_html_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingHtmlCardViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Nine lookups run in this order, each setting id first so that break leaves the failing id
    // behind. If lookups one through six succeed but tv_what_is_prefix is missing, the error names
    // tv_what_is_prefix and the two WebView lookups are skipped.
    missingId: {
      id = R.id.iv_content_background;
      DsImageView ivContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo_pin;
      DsImageView ivLogoPin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPin == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      FrameLayout lyContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContentContainer == null) {
        break missingId;
      }

      id = R.id.ly_what_container;
      FrameLayout lyWhatContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyWhatContainer == null) {
        break missingId;
      }

      // tv_content and tv_title are searched only under this card's root, so the same ids used in
      // other layouts do not interfere.
      id = R.id.tv_content;
      DsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_is_prefix;
      DsTextView tvWhatIsPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsPrefix == null) {
        break missingId;
      }

      // The WebView ids are checked last, so a missing WebView is reported only when every earlier
      // child is present.
      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      id = R.id.wv_title;
      // A view with this id that is not a WebView causes a ClassCastException at this assignment,
      // not the missing-view error.
      WebView wvTitle = ViewBindings.findChildViewById(rootView, id);
      if (wvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after every child lookup has
      // succeeded.
      return new EventLandingHtmlCardViewBinding((LinearLayout) rootView, ivContentBackground,
          ivLogoPin, lyContentContainer, lyWhatContainer, tvContent, tvTitle, tvWhatIsPrefix,
          wvContent, wvTitle);
    }
    // getResourceName gives a "package:type/entry" string, so a missing title WebView reports
    // "...:id/wv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
