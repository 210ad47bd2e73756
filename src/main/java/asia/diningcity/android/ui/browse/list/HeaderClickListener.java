/*
 * Click handler for the browse header, with behaviour chosen by action. 1 toggles the dropdown
 * panel, and 2, 3 and 4 open the filter page on the all-filters, location or cuisine tab. 0 runs
 * the header's onDismiss, and any other value treats the stored object as a Runnable. For this
 * reason the view field is typed Object, and each branch casts it.
 */
package asia.diningcity.android.ui.browse.list;

import android.view.View;

import asia.diningcity.android.ui.browse.handle.FilterCollectionData;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.vm.page.PageLiveData;
import asia.diningcity.android.vm.page.PageViewModel;

public final class HeaderClickListener implements View.OnClickListener {
    public final int action;
    public final Object view;

    public HeaderClickListener(int action, Object view){
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 1:
                HeaderView header = (HeaderView) view;
                // The panel is hidden or shown, and toggleButton's activated state follows it.
                if (header.dropdownPanel.getVisibility() == View.VISIBLE) {
                    header.dropdownPanel.setVisibility(View.GONE);
                    header.toggleButton.setActivated(false);
                } else {
                    header.dropdownPanel.setVisibility(View.VISIBLE);
                    header.toggleButton.setActivated(true);
                    PageViewModel viewModel = header.filterViewModel;

                    // On opening, the header is rebound from the view model's current value if one
                    // exists. The data is cast to FilterCollectionData without a state check.
                    if (viewModel != null && viewModel.liveData.getValue() != null) {
                        header.bindResult((FilterCollectionData) ((PageLiveData) header.filterViewModel.liveData.getValue()).data);
                    }
                }
                break;
            case 2:
                HeaderView view2 = (HeaderView) view;
                if (view2.filterPage != null) {
                    view2.filterPage.setVisibility(View.VISIBLE);
                    BrowseFilterPageView filterPage = view2.filterPage;
                    // The jump to the top is posted with a 200 ms delay on the main handler after
                    // the page is made visible, not run at once.
                    AppUtils2.getMainHandler().postDelayed(new BrowseFilterTask(filterPage, 1), 200L);
                    filterPage.allFiltersTab.setActivated(true);
                    filterPage.locationTab.setActivated(false);
                    filterPage.cuisineTab.setActivated(false);
                }
                // In cases 2–4 the dropdown is closed and the toggle deactivated even when there
                // is no filter page.
                view2.dropdownPanel.setVisibility(View.GONE);
                view2.toggleButton.setActivated(false);
                break;
            case 3:
                HeaderView view3 = (HeaderView) view;
                if (view3.filterPage != null) {
                    view3.filterPage.setVisibility(View.VISIBLE);
                    // Passes false, whereas the page's own tab buttons call
                    // selectLocationTab(true).
                    view3.filterPage.selectLocationTab(false);
                }
                view3.dropdownPanel.setVisibility(View.GONE);
                view3.toggleButton.setActivated(false);
                break;
            case 4:
                HeaderView view4 = (HeaderView) view;
                if (view4.filterPage != null) {
                    view4.filterPage.setVisibility(View.VISIBLE);
                    view4.filterPage.selectCuisineTab(false);
                }
                view4.dropdownPanel.setVisibility(View.GONE);
                view4.toggleButton.setActivated(false);
                break;
            case 0:
                HeaderView view0 = (HeaderView) view;
                // onDismiss is optional; nothing happens when it is null.
                if (view0.onDismiss != null) view0.onDismiss.run();
                break;
            default:
                Runnable runnable = (Runnable) view;
                if (runnable != null) {
                    // A null object is skipped rather than run.
                    runnable.run();
                }
        }
    }
}
