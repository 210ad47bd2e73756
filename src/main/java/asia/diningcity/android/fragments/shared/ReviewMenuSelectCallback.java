/*
 * Menu view holder listener with the same steps as ReviewMenuPickListener: publish the picked menu
 * as a reviewMenuSelected request, hide the keyboard from rootView50 and pop the dish-tagging
 * screen.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.MenuViewHolder;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.enums.BusEvent;

class ReviewMenuSelectCallback implements MenuViewHolder.OnMenuSelectedListener {
    public final DCTagDishFragment fragment;

    public ReviewMenuSelectCallback(DCTagDishFragment dcTagDishFragment) {
        fragment = dcTagDishFragment;
    }

    @Override
    public final void onMenuSelected(DCMenuModel dCMenuModel) {
        DCTagDishFragment fragment = this.fragment;
        // requireActivity throws if the fragment is not attached to an activity, so in that case
        // nothing is posted and the screen is not popped.
        ValueViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(ValueViewModel.class);
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.reviewMenuSelected;
        pendingRequest.payload = dCMenuModel;
        viewModel.setValue(pendingRequest);
        fragment.hideKeyboard(fragment.rootView50);
        DCBaseFragment.popFragment();
    }
}
