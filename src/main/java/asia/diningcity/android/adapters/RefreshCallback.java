/*
 * On confirm, sends a delete request for the collection held by the owner's item listener, and a
 * CollectionDeleteCallback built on this object handles the reply. Cancelling does nothing.
 */
package asia.diningcity.android.adapters;

import callbacks.ActionCallback2;

class RefreshCallback implements ActionCallback2 {

    public final DeleteConfirmListener owner;

    public RefreshCallback(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Integer id = this.owner.outerAdapter.collection.getId();
        this.owner.outerAdapter.adapter.service.deleteCollection(id, new CollectionDeleteCallback(this));
    }

    @Override
    public void onCancel() {
        // noop
    }
}
