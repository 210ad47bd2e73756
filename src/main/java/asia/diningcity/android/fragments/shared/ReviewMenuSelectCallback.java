package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.MenuViewHolder;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import com.amap.api.col._3l.O3_2;

import app.enums.BusEvent;

/**
 * Hands the picked menu back through a ValueViewModel built from the activity, hides the keyboard,
 * then closes this screen.
 */
class ReviewMenuSelectCallback implements MenuViewHolder.OnMenuSelectedListener {
    public final DCTagDishFragment fragment;

    public ReviewMenuSelectCallback(DCTagDishFragment dcTagDishFragment) {
        fragment = dcTagDishFragment;
    }

    @Override
    public final void onMenuSelected(DCMenuModel dCMenuModel) {
        DCTagDishFragment fragment = this.fragment;
        ValueViewModel viewModel = (ValueViewModel) new O3_2(fragment.requireActivity()).j(ValueViewModel.class);
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.reviewMenuSelected;
        pendingRequest.payload = dCMenuModel;
        // The value is published before the pop, while this fragment is still attached.
        viewModel.setValue(pendingRequest);
        fragment.hideKeyboard(fragment.rootView50);
        DCBaseFragment.popFragment();
    }
}
