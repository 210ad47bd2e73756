/*
 * Runs when the delete action in a collection row's popup is chosen. It closes the shared popup,
 * then shows a confirmation dialog with delete and cancel labels, passing a RefreshCallback built
 * around itself. It reaches the adapter, context and popup through the wrapped
 * CollectionItemClickListener.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.ActionView;
import asia.diningcity.android.fragments.DCBaseFragment;

class DeleteConfirmListener implements ActionView.ActionListener {
    public final CollectionItemClickListener outerAdapter;

    public DeleteConfirmListener(CollectionItemClickListener outerAdapter) {
        this.outerAdapter = outerAdapter;
    }

    @Override
    public void onAction() {
        outerAdapter.adapter.popup.dismiss();
        DCBaseFragment.showConfirmDialog(
                outerAdapter.adapter.context,
                outerAdapter.adapter.context.getResources().getString(R.string.confirm_delete_collection),
                null,
                outerAdapter.adapter.context.getResources().getString(R.string.delete),
                outerAdapter.adapter.context.getResources().getString(R.string.cancel),
                Boolean.TRUE,
                new RefreshCallback(this));
    }
}
