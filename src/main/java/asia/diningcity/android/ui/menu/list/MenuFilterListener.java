package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.ui.menu.discountsheet.DCTimeDiscountSheetFragment;
import asia.diningcity.android.utilities.AppUtils;

import java.util.Calendar;
import java.util.Date;

class MenuFilterListener implements MenuListAdapter2.ActionListener {
    public final DCMenusFragment fragment;

    public MenuFilterListener(DCMenusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMenuSearch(String keyword) {
        MenuListAdapter2 adapter = fragment.listAdapter;
        // Choosing the selected keyword again clears the selection; any other keyword replaces it.
        if (adapter.selectedMenu != null && adapter.selectedMenu.equals(keyword)) {
            adapter.selectedMenu = null;
        } else {
            adapter.selectedMenu = keyword;
        }
        adapter.buildTabs();
        adapter.f();
    }

    @Override
    public final void onDiscountClear() {
        MenuListAdapter2 listAdapter = fragment.listAdapter;
        if (listAdapter == null) {
            return;
        }
        listAdapter.timeslot = null;
        listAdapter.buildTabs();
        listAdapter.f();
    }

    @Override
    public final void onEventSelected(DCEventMenuModel event) {
        // Events without a project id are ignored, since the project id is what gets loaded.
        if (event != null && event.getProject() != null) {
            if (event.getProjectConfig() != null) {
                DCEventMenuModel.DCProjectConfigModel config = event.getProjectConfig();
                // The end check runs only when a start time is present and both dates parse.
                // Otherwise the event is loaded even if it may have ended.
                if (config.getStartAt() != null) {
                    Date now = Calendar.getInstance().getTime();
                    Date startDate = AppUtils.parseIsoDate(config.getStartAt());
                    Date endDate = AppUtils.parseIsoDate(config.getEndAt());
                    // An event that has already ended is not opened
                    if (startDate != null && endDate != null && endDate.before(now)) {
                        return;
                    }
                }
            }
            MenuListViewModel viewModel = fragment.viewModel;
            String eventId = event.getProject();
            EventListCallback callback = new EventListCallback(viewModel);
            viewModel.repository.loadEvent(eventId, callback);
        }
    }

    @Override
    public final void onDiscountClick() {
        Integer regionId = fragment.regionId;
        DCTimeDiscountSheetFragment sheet = new DCTimeDiscountSheetFragment();
        sheet.regionId = regionId;
        sheet.Z(fragment.getChildFragmentManager(), null);
    }
}
