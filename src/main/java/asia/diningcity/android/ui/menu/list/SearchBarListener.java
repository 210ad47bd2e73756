package asia.diningcity.android.ui.menu.list;

import android.view.View;

import app.enums.AppState;

import asia.diningcity.android.customs.DCSearchBar;
import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.model.DCRegionModel;

class SearchBarListener implements DCSearchBar.ActionListener {
    public final DCMenusFragment fragment;

    public SearchBarListener(DCMenusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        DCMenusFragment _this = fragment;
        _this.hideKeyboard(_this.searchBar);
        _this.tabLayout.setVisibility(View.VISIBLE);
        _this.recyclerView.setVisibility(View.VISIBLE);
        _this.resultsRecycler.setVisibility(View.GONE);
        _this.container.setVisibility(View.VISIBLE);
        _this.emptyText.setVisibility(View.GONE);
        MenuListViewModel viewModel = _this.viewModel;
        Integer regionId = _this.regionId;
        DCRegionModel region = AppState.region;
        String keyword = region != null ? region.getKeyword() : null;
        MenuRepository repository = viewModel.repository;
        if (repository != null) {
            repository.loadMenus(regionId, keyword, new MenusCallback(viewModel));
        }
    }
}
