/*
 * Carries an updated order to the page, together with an error text and a silent flag. getType
 * reports orderUpdated, which tells consumers this subclass is the one to cast to.
 */
package asia.diningcity.android.ui.order.viewmodels;

import android.util.Pair;

public class DCOrderUIOrderUpdatedState extends DCOrderUIState {

    private DCOrderDetailModel order;
    private String error;
    private Boolean silent;

    public DCOrderUIOrderUpdatedState(DCOrderDetailModel order, String error, Boolean silent) {
        this.order = order;
        this.error = error;
        this.silent = silent;
    }

    @Override
    public DCOrderUIStateType getType() {
        return DCOrderUIStateType.orderUpdated;
    }

    /**
     * Returns a fresh Pair on each call. Its first part holds the error text and its second the
     * silent flag, and both may be null.
     */
    @Override
    public Pair<String, Boolean> getError(){
        return new Pair<>(error, silent);
    }

    public DCOrderDetailModel getOrder() {
        return order;
    }
}
