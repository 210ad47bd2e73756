/*
 * Gives the select-offer layout an object whose public final fields point at its child views, so
 * callers reach each view without doing their own lookups. An instance comes only from inflate,
 * which builds the view tree and passes it to bind, or from calling bind on a tree the caller
 * already has. bind looks up eleven child ids in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when all eleven are found does it call the
 * private constructor, which keeps the root privately behind getRoot.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentSelectOfferBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, whose return type fixes it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView aLaCarteTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout dealsLayout;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final CFTextView discountProTextView;

  @NonNull
  public final LinearLayout eventsLayout;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final CFTextView getTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CFTextView vipBenefitsTextView;

  /**
   * Private, so fields are filled only by bind after every lookup has succeeded; arguments are
   * stored as given, with no checks here.
   */
  private FragmentSelectOfferBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView aLaCarteTextView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout dealsLayout, @NonNull RecyclerView dealsRecyclerView,
      @NonNull LinearLayout detailsLayout, @NonNull CFTextView discountProTextView,
      @NonNull LinearLayout eventsLayout, @NonNull RecyclerView eventsRecyclerView,
      @NonNull CFTextView getTextView, @NonNull NestedScrollView scrollView,
      @NonNull CFTextView vipBenefitsTextView) {
    this.rootView = rootView;
    this.aLaCarteTextView = aLaCarteTextView;
    this.contentLayout = contentLayout;
    this.dealsLayout = dealsLayout;
    this.dealsRecyclerView = dealsRecyclerView;
    this.detailsLayout = detailsLayout;
    this.discountProTextView = discountProTextView;
    this.eventsLayout = eventsLayout;
    this.eventsRecyclerView = eventsRecyclerView;
    this.getTextView = getTextView;
    this.scrollView = scrollView;
    this.vipBenefitsTextView = vipBenefitsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentSelectOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentSelectOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a non-null parent is still passed so the root's
    // layout parameters can be built for it.
    View root = inflater.inflate(R.layout.fragment_select_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes straight to bind, so a layout lacking any required id fails right after
    // inflating.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found; the block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.aLaCarteTextView;
      // The result is assigned to a typed local, so a view with this id but of an unrelated class
      // throws ClassCastException here rather than returning null.
      CFTextView aLaCarteTextView = ViewBindings.findChildViewById(rootView, id);
      if (aLaCarteTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dealsLayout;
      LinearLayout dealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsLayout == null) {
        break missingId;
      }

      id = R.id.dealsRecyclerView;
      RecyclerView dealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.discountProTextView;
      CFTextView discountProTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountProTextView == null) {
        break missingId;
      }

      id = R.id.eventsLayout;
      LinearLayout eventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsLayout == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.getTextView;
      CFTextView getTextView = ViewBindings.findChildViewById(rootView, id);
      if (getTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vipBenefitsTextView;
      CFTextView vipBenefitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsTextView == null) {
        break missingId;
      }

      // Reached only with all eleven views found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentSelectOfferBinding((LinearLayout) rootView, aLaCarteTextView,
          contentLayout, dealsLayout, dealsRecyclerView, detailsLayout, discountProTextView,
          eventsLayout, eventsRecyclerView, getTextView, scrollView, vipBenefitsTextView);
    }
    // Example: if detailsLayout is absent, the four lookups before it succeed, id still holds
    // R.id.detailsLayout, and the message ends with its name in package:id/detailsLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
