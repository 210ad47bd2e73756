/*
 * Continuation frame for the static PartnerAuthViewModel.h. Besides the view model, value and
 * extra fields, it keeps a manifest and a FinancialConnectionsSessionManifest.Pane across
 * suspensions, and data receives the resumed result.
 */
package jallelor;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

public final class ModelContinuationD extends j9.c_2 {
    public PartnerAuthViewModel viewModel;
    public Object value;
    public Object extra;
    public com.stripe.android.financialconnections.model.c_2 manifest;
    public FinancialConnectionsSessionManifest.Pane pane;
    public Object data;
    public int label;
    public final PartnerAuthViewModel model;

    public ModelContinuationD(PartnerAuthViewModel model, j9.c_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.data = it;
        // Marking label with the sign bit lets h see that it is being resumed with this frame
        // rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return PartnerAuthViewModel.h(this.model, null, this);
    }
}
