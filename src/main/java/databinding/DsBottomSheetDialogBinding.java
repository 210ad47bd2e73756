/*
 * Gathers one bottom sheet layout's views in an AndroidX ViewBinding so callers use typed final
 * fields. The constructor only stores the eight views it is given, and getRoot returns the stored
 * root; nothing is looked up or checked.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.ds.DsCardView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

/**
 * Holds typed references into the bottom sheet dialog's layout: the sheet card, its title, close
 * icon and divider, the scrolling content and the area outside the sheet.
 */
public final class DsBottomSheetDialogBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DsIconView closeIconView;

  @NonNull
  public final DsCardView cardView;

  @NonNull
  public final FrameLayout outsideLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DsTextView titleView;

  @NonNull
  public final View dividerView;

  public DsBottomSheetDialogBinding(@NonNull FrameLayout rootView, @NonNull DsIconView closeIconView,
      @NonNull DsCardView cardView, @NonNull FrameLayout outsideLayout,
      @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull DsTextView titleView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.closeIconView = closeIconView;
    this.cardView = cardView;
    this.outsideLayout = outsideLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
