/*
 * Binds the view_event_detail_profile layout: a LinearLayout root plus seventeen children, among
 * them three divider views, four icon or image views, five layouts and five text views. The
 * inflate overloads build the tree and pass it to bind. bind looks up each child below the root in
 * a fixed order and builds the binding only when all are found. getRoot returns the root; nothing
 * else is kept between calls.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsRoundRectLinearLayout;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three dividers are typed as plain View, so bind accepts any view class carrying these ids.
   */
  @NonNull
  public final View dividerOpeningHours;

  @NonNull
  public final View dividerOverview;

  @NonNull
  public final View dividerTags;

  @NonNull
  public final DsIconView icLocation;

  /**
   * Typed DsImageView while the other ic_ fields are DsIconView; the view with id ic_overview_ai
   * must be of that class, or bind throws ClassCastException.
   */
  @NonNull
  public final DsImageView icOverviewAi;

  @NonNull
  public final DsIconView icPhone;

  @NonNull
  public final DsIconView icShowMore;

  @NonNull
  public final LinearLayout lyDisclaimer;

  @NonNull
  public final LinearLayout lyOpeningHours;

  /**
   * Declared as DsRoundRectLinearLayout, and lyTags as DsFlexLayout, so the layout must use those
   * classes for these ids.
   */
  @NonNull
  public final DsRoundRectLinearLayout lyOverview;

  @NonNull
  public final LinearLayout lyOverviewHeader;

  @NonNull
  public final DsFlexLayout lyTags;

  @NonNull
  public final DsTextView tvAddress;

  @NonNull
  public final DsTextView tvDisclaimer;

  @NonNull
  public final DsTextView tvOpeningHours;

  @NonNull
  public final DsTextView tvOverview;

  @NonNull
  public final DsTextView tvOverviewTitle;

  /**
   * Public and unchecked: it stores whatever it is given, so only instances from bind are known to
   * have every view present.
   */
  public ViewEventDetailProfileBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOpeningHours, @NonNull View dividerOverview, @NonNull View dividerTags,
      @NonNull DsIconView icLocation, @NonNull DsImageView icOverviewAi,
      @NonNull DsIconView icPhone, @NonNull DsIconView icShowMore, @NonNull LinearLayout lyDisclaimer,
      @NonNull LinearLayout lyOpeningHours, @NonNull DsRoundRectLinearLayout lyOverview,
      @NonNull LinearLayout lyOverviewHeader, @NonNull DsFlexLayout lyTags,
      @NonNull DsTextView tvAddress, @NonNull DsTextView tvDisclaimer, @NonNull DsTextView tvOpeningHours,
      @NonNull DsTextView tvOverview, @NonNull DsTextView tvOverviewTitle) {
    this.rootView = rootView;
    this.dividerOpeningHours = dividerOpeningHours;
    this.dividerOverview = dividerOverview;
    this.dividerTags = dividerTags;
    this.icLocation = icLocation;
    this.icOverviewAi = icOverviewAi;
    this.icPhone = icPhone;
    this.icShowMore = icShowMore;
    this.lyDisclaimer = lyDisclaimer;
    this.lyOpeningHours = lyOpeningHours;
    this.lyOverview = lyOverview;
    this.lyOverviewHeader = lyOverviewHeader;
    this.lyTags = lyTags;
    this.tvAddress = tvAddress;
    this.tvDisclaimer = tvDisclaimer;
    this.tvOpeningHours = tvOpeningHours;
    this.tvOverview = tvOverview;
    this.tvOverviewTitle = tvOverviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that depend on a parent are not resolved until
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the addView call below, so
    // bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.view_event_detail_profile, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Seventeen lookups run in order; a null result breaks out with id still holding that lookup's
    // id, skipping all later ones.
    missingId: {
      id = R.id.divider_opening_hours;
      // findChildViewById searches only the descendants of rootView, and a match of the wrong
      // class throws ClassCastException at this assignment rather than counting as missing.
      View dividerOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerOpeningHours == null) {
        break missingId;
      }

      id = R.id.divider_overview;
      View dividerOverview = ViewBindings.findChildViewById(rootView, id);
      if (dividerOverview == null) {
        break missingId;
      }

      id = R.id.divider_tags;
      View dividerTags = ViewBindings.findChildViewById(rootView, id);
      if (dividerTags == null) {
        break missingId;
      }

      id = R.id.ic_location;
      DsIconView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.ic_overview_ai;
      DsImageView icOverviewAi = ViewBindings.findChildViewById(rootView, id);
      if (icOverviewAi == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      DsIconView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.ic_show_more;
      DsIconView icShowMore = ViewBindings.findChildViewById(rootView, id);
      if (icShowMore == null) {
        break missingId;
      }

      id = R.id.ly_disclaimer;
      LinearLayout lyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (lyDisclaimer == null) {
        break missingId;
      }

      id = R.id.ly_opening_hours;
      LinearLayout lyOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (lyOpeningHours == null) {
        break missingId;
      }

      // Example: with every view up to ly_opening_hours present and ly_overview absent, the block
      // exits here and the message names ly_overview's resource; the tags and text views are never
      // searched.
      id = R.id.ly_overview;
      DsRoundRectLinearLayout lyOverview = ViewBindings.findChildViewById(rootView, id);
      if (lyOverview == null) {
        break missingId;
      }

      id = R.id.ly_overview_header;
      LinearLayout lyOverviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyOverviewHeader == null) {
        break missingId;
      }

      id = R.id.ly_tags;
      DsFlexLayout lyTags = ViewBindings.findChildViewById(rootView, id);
      if (lyTags == null) {
        break missingId;
      }

      id = R.id.tv_address;
      DsTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      DsTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_opening_hours;
      DsTextView tvOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHours == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      DsTextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      DsTextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      // All seventeen were found; the root must be a LinearLayout or the cast throws.
      return new ViewEventDetailProfileBinding((LinearLayout) rootView, dividerOpeningHours,
          dividerOverview, dividerTags, icLocation, icOverviewAi, icPhone, icShowMore, lyDisclaimer,
          lyOpeningHours, lyOverview, lyOverviewHeader, lyTags, tvAddress, tvDisclaimer, tvOpeningHours,
          tvOverview, tvOverviewTitle);
    }
    // Only reached by a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
