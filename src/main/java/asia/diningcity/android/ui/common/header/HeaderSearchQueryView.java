/*
 * Switches a header between an idle search box and a summary of the current query. bind decides
 * which of the two is visible. For a non-empty query, bind passes the keyword, the current
 * region's name, the guest count and the date to the keyword-city and date-guest views, which then
 * hide or fill themselves.
 */
package asia.diningcity.android.ui.common.header;

import app.enums.AppState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;

import java.util.Date;

public class HeaderSearchQueryView extends FrameLayout {

  public final View resultsView;
  public final HeaderKeywordCityView keywordCityView;
  public final HeaderDateGuestView dateGuestView;
  public final DsSearchView searchView;

  public HeaderSearchQueryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(getContext()).inflate(R.layout.header_search_query, this, true);
    resultsView = findViewById(R.id.header_query_results);
    searchView = findViewById(R.id.text_search);
    searchView.setClickable(false);
    keywordCityView = findViewById(R.id.header_query_keyword_city);
    dateGuestView = findViewById(R.id.header_query_date_guest);
  }

  public void setInputHint(String hint) {
    searchView.setInputHint(hint);
  }

  public final void bind(SearchQuery query) {
    // A null query, or one with no keyword, no positive seat count and no date, shows the search
    // box. A query with only a date or seats shows the results view, but its keyword-city line
    // hides itself because the keyword is empty.
    if (query == null
        || (AppUtils2.isEmptyString(query.keyword) && query.seats <= 0 && query.date == null)) {
      resultsView.setVisibility(GONE);
      searchView.setVisibility(VISIBLE);
      return;
    }
    resultsView.setVisibility(VISIBLE);
    searchView.setVisibility(GONE);

    final String keyword = query.keyword;
    final int guestCount = query.seats;
    final Date date = query.date;

    keywordCityView.setKeyword(keyword);
    final DCRegionModel currentCountry = AppState.region;
    // A missing region or region name becomes an empty string, so the keyword-city view shows the
    // keyword alone.
    final String cityName = currentCountry != null ? currentCountry.getName() : "";
    keywordCityView.setCity(cityName != null ? cityName : "");
    dateGuestView.setGuestCount(guestCount);
    dateGuestView.setDate(date);
  }
}
