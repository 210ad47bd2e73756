/*
 * Gives typed access to the view_reservation_vip_benefits layout: its root, back button, list,
 * title bar and title text. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view to bind. Both routes end in bind, which looks up every child
 * and builds the holder only when all four are found. The fields are final, so an instance refers
 * to the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationVipBenefitsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a layout whose top view
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipBenefitsBackButton;

  @NonNull
  public final RecyclerView vipBenefitsRecyclerView;

  @NonNull
  public final RelativeLayout vipBenefitsTitleLayout;

  @NonNull
  public final CFTextView vipBenefitsTitleTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ViewReservationVipBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipBenefitsBackButton, @NonNull RecyclerView vipBenefitsRecyclerView,
      @NonNull RelativeLayout vipBenefitsTitleLayout,
      @NonNull CFTextView vipBenefitsTitleTextView) {
    this.rootView = rootView;
    this.vipBenefitsBackButton = vipBenefitsBackButton;
    this.vipBenefitsRecyclerView = vipBenefitsRecyclerView;
    this.vipBenefitsTitleLayout = vipBenefitsTitleLayout;
    this.vipBenefitsTitleTextView = vipBenefitsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Adding the view by
    // hand below keeps the result the inflated view, not the parent. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_reservation_vip_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationVipBenefitsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Any failed lookup breaks to the code after this block with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.vipBenefitsBackButton;
      ImageView vipBenefitsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsBackButton == null) {
        break missingId;
      }

      id = R.id.vipBenefitsRecyclerView;
      RecyclerView vipBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.vipBenefitsTitleLayout;
      RelativeLayout vipBenefitsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsTitleLayout == null) {
        break missingId;
      }

      id = R.id.vipBenefitsTitleTextView;
      CFTextView vipBenefitsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsTitleTextView == null) {
        break missingId;
      }

      return new ViewReservationVipBenefitsBinding((LinearLayout) rootView, vipBenefitsBackButton,
          vipBenefitsRecyclerView, vipBenefitsTitleLayout, vipBenefitsTitleTextView);
    }
    // Reached only through a break. If the title text view is absent, the first three lookups
    // succeed, id is R.id.vipBenefitsTitleTextView, and the message ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
