/*
 * Inflates the browse list header and wires its buttons: each button gets a HeaderClickListener
 * with its own index, and dropdown picks go to a HeaderFilterSelectionListener. The view keeps the
 * filter page and view model that callers set. refresh and bindResult copy the view model's header
 * query and selected option back onto the views, so setFilterViewModel must run first; otherwise
 * refresh does nothing and bindResult clears the pick.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import asia.diningcity.android.R;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.ds.DsButtonBadgeView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.ui.browse.handle.FilterCollectionData;
import asia.diningcity.android.ui.browse.handle.FilterViewModel;
import asia.diningcity.android.ui.common.header.HeaderFilterSortingView;
import asia.diningcity.android.ui.common.header.HeaderSearchQueryView;
import asia.diningcity.android.ui.common.header.SearchQuery;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ViewExtensionsKt;
import asia.diningcity.android.vm.page.PageViewModel;

/**
 * Header of the browse list: the search query, a map/list switch and the filter buttons. The
 * sorting button opens a dropdown of the loaded sort orders; the filters, location and cuisine
 * buttons open the filter page on their tab. The buttons take taps only once filters have loaded.
 */
public class HeaderView extends LinearLayout {

    public final HeaderSearchQueryView searchQueryView;
    public final DsIconView mapIcon;
    public final DsIconView clearButton;
    public final DsButtonBadgeView toggleButton;
    public final DsButtonBadgeView locationButton;
    public final DsButtonBadgeView priceButton;
    public final DsButtonBadgeView distanceButton;
    public final HeaderFilterSortingView dropdownPanel;

    /**
     * Null until setLinkViewFilterPage is called.
     */
    public BrowseFilterPageView filterPage;
    public FilterViewModel filterViewModel;
    public PageViewModel pageViewModel;
    public Runnable onDismiss;
    public Runnable onSelectionChanged;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_browse_list_header, this, true);
        searchQueryView = findViewById(R.id.header_layout);
        mapIcon = findViewById(R.id.map);
        clearButton = findViewById(R.id.back);
        toggleButton = findViewById(R.id.sorting_button);
        distanceButton = findViewById(R.id.filters_button);
        locationButton = findViewById(R.id.location_button);
        priceButton = findViewById(R.id.cuisine_button);
        dropdownPanel = findViewById(R.id.sorting_content);

        // Both start hidden; the clear button appears only once setSearchQuery gets a non-empty
        // query.
        clearButton.setVisibility(GONE);
        dropdownPanel.setVisibility(GONE);
        // Each button gets this header and its own index, from 0 for the clear button to 4 for the
        // price button.
        clearButton.setOnClickListener(new HeaderClickListener(0, this));
        toggleButton.setOnClickListener(new HeaderClickListener(1, this));
        distanceButton.setOnClickListener(new HeaderClickListener(2, this));
        locationButton.setOnClickListener(new HeaderClickListener(3, this));
        priceButton.setOnClickListener(new HeaderClickListener(4, this));
        // A new selection listener is made for every pick and given this header and the picked
        // option.
        dropdownPanel.setOnSelectedOptionsChangeListener(
                option -> new HeaderFilterSelectionListener(this).accept(option));
        // Runs last, once every view is found, so the toggle starts with the all-filters text and
        // the dropdown closed.
        clearState();
    }

    public void setOnRefreshListener(Runnable listener) {
        onSelectionChanged = listener;
    }

    public void setOnMapClickListener(Runnable listener) {
        mapIcon.setOnClickListener(v -> listener.run());
    }

    public void setSearchQueryOnClickListener(Runnable listener) {
        searchQueryView.setOnClickListener(v -> listener.run());
    }

    public void setMapIconName(DsIconView.IconName name) {
        mapIcon.setIconName(name);
    }

    public void setSortingVisible(boolean visible) {
        toggleButton.setVisibility(visible ? VISIBLE : GONE);
        // Hiding the sorting button also closes its dropdown and deactivates it, so nothing stays
        // open for a button that is gone; showing it again restores neither.
        if (!visible) {
            dropdownPanel.setVisibility(GONE);
            toggleButton.setActivated(false);
        }
    }

    /** Shows the query; the clear button shows only while there is one, as the query view tells it. */
    public void setSearchQuery(SearchQuery query) {
        searchQueryView.bind(query);
        // Empty means no query at all, or an empty keyword with zero or fewer seats and no date.
        // For example, an empty keyword with 2 seats still counts as a query and shows the clear
        // button.
        boolean empty = query == null
                || (AppUtils2.isEmptyString(query.keyword) && query.seats <= 0 && query.date == null);
        clearButton.setVisibility(empty ? GONE : VISIBLE);
    }

    public void setLinkViewFilterPage(BrowseFilterPageView page) {
        filterPage = page;
    }

    public void setFilterViewModel(FilterViewModel viewModel) {
        filterViewModel = viewModel;
        // The same object is stored twice, once as each type.
        pageViewModel = viewModel;
    }

    /** Drops the sort pick and closes the dropdown. */
    public void clearState() {
        dropdownPanel.setSelectedOption(null);
        dropdownPanel.setVisibility(GONE);
        toggleButton.setActivated(false);
        toggleButton.setButtonText(ViewExtensionsKt.getViewString(this, R.string.allFilters));
    }

    /** Shows the view model's current query and sort pick again. */
    public void refresh() {
        // Without a view model there is nothing to copy, so the views keep their current state.
        if (filterViewModel == null) {
            return;
        }
        setSearchQuery(filterViewModel.header);
        FilterOption selected = filterViewModel.selectedOption;
        dropdownPanel.setSelectedOption(selected);
        // Falls back to the all-filters text when nothing is picked, as clearState does.
        toggleButton.setButtonText(selected != null ? selected.label
                : ViewExtensionsKt.getViewString(this, R.string.allFilters));
    }

    /** Fills the dropdown with the loaded sort orders and keeps the current pick. */
    public void bindResult(FilterCollectionData result) {
        List<FilterOption> options = new ArrayList<>();
        // A null result, filter or sort list leaves the options empty, so the dropdown is emptied
        // rather than left as it was.
        if (result != null && result.filter != null && result.filter.getOrderBy() != null) {
            for (DCSortModel sort : result.filter.getOrderBy()) {
                // Each option is built from the sort's value, its name and the sort model itself.
                options.add(new FilterOption(sort.getValue(), sort.getName(), sort));
            }
        }
        dropdownPanel.setOptions(options);
        // Applied after the options are replaced so the view model's pick is marked in the new
        // list; with no view model the pick is cleared.
        dropdownPanel.setSelectedOption(filterViewModel != null ? filterViewModel.selectedOption : null);
    }
}
