/*
 * Bridges voucher row actions to a DealActionListener. Each callback looks up the adapter's
 * listener at call time, skips the call when it is null, and passes the argument through unchanged
 * under the listener's own method name.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCVoucherModel;

import callbacks.VoucherActionCallbacks;

/**
 * Adapts {@link VoucherActionCallbacks} to the enclosing adapter's stored listener.
 */
class VoucherListenerAdapter implements VoucherActionCallbacks {

    public final VoucherAdapter adapter;

    public VoucherListenerAdapter(VoucherAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onVoucherClick(DCVoucherModel voucher) {
        if (adapter.listener != null) {
            adapter.listener.onVoucherClicked(voucher);
        }
    }

    @Override
    public final void onDescriptionClick(String code) {
        if (adapter.listener != null) {
            adapter.listener.onVoucherCodeClicked(code);
        }
    }

    @Override
    public final void onDealClick(Integer count) {
        // The count may be null and is forwarded as is.
        if (adapter.listener != null) {
            adapter.listener.onDealClicked(count);
        }
    }
}
