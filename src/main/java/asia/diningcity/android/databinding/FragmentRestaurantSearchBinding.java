/*
 * Binds the restaurant search layout to twelve typed views: design-system views such as a header,
 * calendar, stepper and buttons, plus a region picker and a search history view. inflate builds
 * the tree from the layout resource and hands the root to bind. bind looks up each id in a fixed
 * order, stops at the first that is absent, and otherwise constructs the binding around the
 * LinearLayout root. Field names are camelCase forms of snake_case ids; for example, clear_button
 * becomes clearButton.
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
import asia.diningcity.android.component.RegionPickerView;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsCalendarView;
import asia.diningcity.android.ds.DsHeaderView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.ds.DsStepperView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.common.search.RestaurantSearchHistoryView;

/**
 * getRoot returns the LinearLayout root. Every other field is public, final and non-null once bind
 * succeeds.
 */
public final class FragmentRestaurantSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsCalendarView calendar;

  @NonNull
  public final DsButtonView clearButton;

  @NonNull
  public final DsTextView dateLabel;

  @NonNull
  public final DsStepperView guestCount;

  @NonNull
  public final DsTextView guestCountLabel;

  @NonNull
  public final DsHeaderView header;

  @NonNull
  public final RegionPickerView regionPicker;

  @NonNull
  public final DsButtonView searchButton;

  @NonNull
  public final RestaurantSearchHistoryView searchHistory;

  @NonNull
  public final DsSearchView searchView;

  @NonNull
  public final DsButtonView selectDate;

  /**
   * Three parameters are DsButtonView and two are DsTextView. Swapping clearButton, searchButton
   * and selectDate, or dateLabel and guestCountLabel, would still compile, so keep this order in
   * step with the call in bind.
   */
  private FragmentRestaurantSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DsIconView back, @NonNull DsCalendarView calendar,
      @NonNull DsButtonView clearButton, @NonNull DsTextView dateLabel,
      @NonNull DsStepperView guestCount, @NonNull DsTextView guestCountLabel,
      @NonNull DsHeaderView header, @NonNull RegionPickerView regionPicker,
      @NonNull DsButtonView searchButton, @NonNull RestaurantSearchHistoryView searchHistory,
      @NonNull DsSearchView searchView, @NonNull DsButtonView selectDate) {
    this.rootView = rootView;
    this.back = back;
    this.calendar = calendar;
    this.clearButton = clearButton;
    this.dateLabel = dateLabel;
    this.guestCount = guestCount;
    this.guestCountLabel = guestCountLabel;
    this.header = header;
    this.regionPicker = regionPicker;
    this.searchButton = searchButton;
    this.searchHistory = searchHistory;
    this.searchView = searchView;
    this.selectDate = selectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout's own root, which bind needs to cast.
    // Attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restaurant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if calendar and search_view were both
      // missing, the message would name calendar.
      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calendar;
      DsCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // The id clear_button is spelled differently from the field, so renaming the id in the
      // layout means this R.id reference must change too.
      id = R.id.clear_button;
      DsButtonView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.date_label;
      DsTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.guest_count;
      DsStepperView guestCount = ViewBindings.findChildViewById(rootView, id);
      if (guestCount == null) {
        break missingId;
      }

      id = R.id.guest_count_label;
      DsTextView guestCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestCountLabel == null) {
        break missingId;
      }

      id = R.id.header;
      DsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.region_picker;
      RegionPickerView regionPicker = ViewBindings.findChildViewById(rootView, id);
      if (regionPicker == null) {
        break missingId;
      }

      id = R.id.search_button;
      DsButtonView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The assignment casts the lookup result to RestaurantSearchHistoryView, so a different view
      // class under search_history throws ClassCastException instead of reaching the null check.
      id = R.id.search_history;
      RestaurantSearchHistoryView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_view;
      DsSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_date;
      DsButtonView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      return new FragmentRestaurantSearchBinding((LinearLayout) rootView, back, calendar,
          clearButton, dateLabel, guestCount, guestCountLabel, header, regionPicker, searchButton,
          searchHistory, searchView, selectDate);
    }
    // Reached only through a break. getResourceName yields the package:type/entry name, such as
    // one ending in id/guest_count when the stepper is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
