package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import com.amap.api.col._3l.O3_2;

import callbacks.MenuSelectCallback;
import app.enums.BusEvent;

/**
 * Menu-pick handoff for MenuSelectCallback: publish through ValueViewModel, hide the keyboard,
 * then close this screen.
 */
class ReviewMenuPickCallback implements MenuSelectCallback {
    public final DCTagDishFragment fragment;

    public ReviewMenuPickCallback(DCTagDishFragment dcTagDishFragment) {
        this.fragment = dcTagDishFragment;
    }

    @Override
    public final void onMenuSelected(DCMenuModel dCMenuModel) {
        DCTagDishFragment fragment = this.fragment;
        ValueViewModel viewModel = (ValueViewModel) new O3_2(fragment.requireActivity()).j(ValueViewModel.class);
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.reviewMenuSelected;
        pendingRequest.payload = dCMenuModel;
        viewModel.setValue(pendingRequest);
        // The keyboard is hidden from rootView50 before the pop removes this screen.
        fragment.hideKeyboard(fragment.rootView50);
        DCBaseFragment.popFragment();
    }
}
