/*
 * Continuation frame for the static PartnerAuthViewModel.f. Its fields keep the view model, a
 * value and a caught Throwable across suspensions, and data receives the resumed result.
 */
package jallelor;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;

public final class ModelContinuationB extends j9.c_2 {
    public PartnerAuthViewModel viewModel;
    public Object value;
    public Throwable error;
    public Object data;
    public int label;
    public final PartnerAuthViewModel model;

    public ModelContinuationB(PartnerAuthViewModel model, j9.c_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.data = it;
        // The sign bit on label tells f that it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return PartnerAuthViewModel.f(this.model, null, this);
    }
}
