/*
 * Switches between a search summary and an empty-search view according to a BrowseSearchQuery.
 * When the query has a keyword, a positive seat count or a date, the summary is shown and its
 * keyword-city and date-guest child views are filled. Otherwise the empty-search view is shown
 * instead. isSearchQueryVisible reports which of the two is on screen.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.ui.browse.BrowseSearchQuery;
import asia.diningcity.android.utilities.Utils;

public class HeaderSearchQueryView extends FrameLayout {

    private View viewSearchQuery;
    private View viewSearchNone;

    private HeaderKeywordCityView viewHeaderKeyword;
    private HeaderDateGuestView  viewHeaderGuest;

    public HeaderSearchQueryView(Context c) {
        super(c);
        init(null);
    }
    public HeaderSearchQueryView(Context c, @Nullable AttributeSet attrs) {
        super(c, attrs);
        init(attrs);
    }
    public HeaderSearchQueryView(Context c, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }
    private void initContent() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_browse_list_header_search_query, this, true);
        viewSearchQuery = findViewById(R.id.search_query);
        viewSearchNone  = findViewById(R.id.search_none);
        // Made non-clickable so the empty-search view does not consume taps itself.
        viewSearchNone.setClickable(false);
        viewHeaderKeyword = findViewById(R.id.header_keyword_city);
        viewHeaderGuest   = findViewById(R.id.header_date_guest);
    }
    private void initAttribute(AttributeSet attrs) {

    }

    /*
        Public API
     */
    public void updateSearchQuery(BrowseSearchQuery query) {
        // A null query, or one with no keyword, no seat count above zero and no date, counts as no
        // search.
        if (query == null ||
                (Utils.isEmpty(query.getKeyword()) &&
                        query.getSeats()   <= 0  &&
                        query.getDate()    == null)) {
            viewSearchQuery.setVisibility(GONE);
            viewSearchNone.setVisibility(VISIBLE);
        } else {
            viewSearchQuery.setVisibility(VISIBLE);
            viewSearchNone.setVisibility(GONE);

            viewHeaderKeyword.setKeyword(query.getKeyword());
            // The city is the current region's name with an empty string as default; an empty city
            // leaves the keyword header showing the keyword alone.
            viewHeaderKeyword.setCity(Utils.nonnull(DCRegionModel::getName, DCShared.currentRegion, ""));
            viewHeaderGuest.setGuestCount(query.getSeats());
            viewHeaderGuest.setDate(query.getDate());
        }
    }

    /**
     * Reflects the last choice made by updateSearchQuery.
     */
    public boolean isSearchQueryVisible() {
        return viewSearchQuery.getVisibility() == VISIBLE;
    }
}
