/*
 * Inflates the event access layout and binds its views to final, typed fields. These include two
 * web views, two text entry fields, several text views used as buttons, images, a scroll view and
 * a toolbar. Both inflate overloads create the tree and delegate to bind. bind finds each required
 * id under the root in a fixed order and either returns a fully populated instance or throws
 * naming the first absent id. Unlike the email layouts, the root here is a ConstraintLayout, and
 * the scroll view is an ordinary child found by id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

/**
 * Created only via bind, because the constructor is private. Every public field is final and
 * non-null on any instance.
 */
public final class FragmentEventAccessBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView anotherWayDescriptionWebView;

  @NonNull
  public final LinearLayout anotherWayLayout;

  @NonNull
  public final LinearLayout anotherWayTitleLayout;

  @NonNull
  public final CFTextView anotherWayTitleTextView;

  @NonNull
  public final CFEditText applyingCodeEditText;

  @NonNull
  public final CFEditText bankCodeEditText;

  @NonNull
  public final CFTextView bookNowButton;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final ImageView dropdownImageView;

  /**
   * A child of the root located by its own id, so it is separate from rootView. bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CFTextView skipNowButton;

  @NonNull
  public final CFTextView titleTextView;

  /**
   * The appcompat Toolbar class; the view with this id must be that type or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views already checked by bind and stores them without further checks.
   */
  private FragmentEventAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView anotherWayDescriptionWebView, @NonNull LinearLayout anotherWayLayout,
      @NonNull LinearLayout anotherWayTitleLayout, @NonNull CFTextView anotherWayTitleTextView,
      @NonNull CFEditText applyingCodeEditText, @NonNull CFEditText bankCodeEditText,
      @NonNull CFTextView bookNowButton, @NonNull ImageView cardImageView,
      @NonNull WebView descriptionWebView, @NonNull ImageView dropdownImageView,
      @NonNull ScrollView scrollView, @NonNull CFTextView skipNowButton,
      @NonNull CFTextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.anotherWayDescriptionWebView = anotherWayDescriptionWebView;
    this.anotherWayLayout = anotherWayLayout;
    this.anotherWayTitleLayout = anotherWayTitleLayout;
    this.anotherWayTitleTextView = anotherWayTitleTextView;
    this.applyingCodeEditText = applyingCodeEditText;
    this.bankCodeEditText = bankCodeEditText;
    this.bookNowButton = bookNowButton;
    this.cardImageView = cardImageView;
    this.descriptionWebView = descriptionWebView;
    this.dropdownImageView = dropdownImageView;
    this.scrollView = scrollView;
    this.skipNowButton = skipNowButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-derived layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's root, not the parent. The
    // parent, when non-null, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_event_access, parent, false);
    // If this flag is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view failure leaves the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout, but that root must be a ConstraintLayout,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentEventAccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // With several missing, only the first in this order is reported.
      id = R.id.anotherWayDescriptionWebView;
      WebView anotherWayDescriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (anotherWayDescriptionWebView == null) {
        break missingId;
      }

      id = R.id.anotherWayLayout;
      LinearLayout anotherWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (anotherWayLayout == null) {
        break missingId;
      }

      id = R.id.anotherWayTitleLayout;
      LinearLayout anotherWayTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (anotherWayTitleLayout == null) {
        break missingId;
      }

      id = R.id.anotherWayTitleTextView;
      CFTextView anotherWayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (anotherWayTitleTextView == null) {
        break missingId;
      }

      id = R.id.applyingCodeEditText;
      CFEditText applyingCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (applyingCodeEditText == null) {
        break missingId;
      }

      id = R.id.bankCodeEditText;
      CFEditText bankCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeEditText == null) {
        break missingId;
      }

      id = R.id.bookNowButton;
      CFTextView bookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.dropdownImageView;
      ImageView dropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImageView == null) {
        break missingId;
      }

      // Looked up like any other child here, because in this layout the scroll view is not the
      // root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipNowButton;
      CFTextView skipNowButton = ViewBindings.findChildViewById(rootView, id);
      if (skipNowButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view. The root is cast once here, with no
      // earlier check of its type.
      return new FragmentEventAccessBinding((ConstraintLayout) rootView,
          anotherWayDescriptionWebView, anotherWayLayout, anotherWayTitleLayout,
          anotherWayTitleTextView, applyingCodeEditText, bankCodeEditText, bookNowButton,
          cardImageView, descriptionWebView, dropdownImageView, scrollView, skipNowButton,
          titleTextView, toolbar);
    }
    // Turns the numeric id into its package:type/entry name, so a missing toolbar is reported by
    // name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
