/*
 * Continuation frame for a suspending call to PartnerAuthViewModel.j. The viewModel and manifest
 * fields keep locals across suspension points, result receives the resumed value and label holds
 * the state.
 */
package jallelor;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;

public final class ModelContinuationA extends j9.c_2 {
    public PartnerAuthViewModel viewModel;
    public com.stripe.android.financialconnections.model.c_2 manifest;
    public Object result;
    public int label;
    public final PartnerAuthViewModel model;

    public ModelContinuationA(PartnerAuthViewModel model, j9.c_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        PartnerAuthViewModel.Companion companion = PartnerAuthViewModel.Companion;
        return this.model.j(null, this);
    }
}
