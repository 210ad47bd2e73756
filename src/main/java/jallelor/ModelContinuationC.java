/*
 * Continuation frame for the static PartnerAuthViewModel.g. It saves the view model, a value and
 * an error across suspensions, and data holds the resumed result.
 */
package jallelor;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;

public final class ModelContinuationC extends j9.c_2 {
    public PartnerAuthViewModel viewModel;
    public Object value;
    public Throwable error;
    public Object data;
    public int label;
    public final PartnerAuthViewModel model;

    public ModelContinuationC(PartnerAuthViewModel model, j9.c_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.data = it;
        // The sign bit on label tells g to reuse this frame.
        this.label |= Integer.MIN_VALUE;
        return PartnerAuthViewModel.g(this.model, this);
    }
}
