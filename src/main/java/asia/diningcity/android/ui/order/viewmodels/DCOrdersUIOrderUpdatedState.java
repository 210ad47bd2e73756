/*
 * State posted for a single order change in the order list, carrying the order and an error with
 * its silent flag.
 */
package asia.diningcity.android.ui.order.viewmodels;

import android.util.Pair;

public class DCOrdersUIOrderUpdatedState extends DCOrdersUIState{
    DCOrderDetailModel order;
    String error;
    Boolean silent;

    public DCOrdersUIOrderUpdatedState(DCOrderDetailModel order, String error, Boolean silent) {
        this.order = order;
        this.error = error;
        this.silent = silent;
    }

    @Override
    public DCOrdersUIStateType getType() {
        return DCOrdersUIStateType.orderUpdated;
    }

    @Override
    public Pair<String, Boolean> getError() {
        // Returns the error together with its silent flag. DCOrdersViewModel posts these states
        // with silent false.
        return new Pair<>(this.error, this.silent);
    }

    public DCOrderDetailModel getOrder() {
        return order;
    }
}
