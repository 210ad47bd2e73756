/*
 * Continuation frame for the static PartnerAuthViewModel.i. It keeps a value, a Serializable and
 * an extra object across suspensions, and data holds the resumed result.
 */
package jallelor;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;

import java.io.Serializable;

public final class ModelContinuationE extends j9.c_2 {
    public Object value;
    public Serializable serializable;
    public Object extra;
    public Object data;
    public int label;
    public final PartnerAuthViewModel model;

    public ModelContinuationE(PartnerAuthViewModel model, j9.c_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.data = it;
        // The sign bit on label tells i to continue with this frame.
        this.label |= Integer.MIN_VALUE;
        return PartnerAuthViewModel.i(this.model, null, null, null, this);
    }
}
