package asia.diningcity.android.rest;

import app.enums.VoucherStatus;

import app.ui3.LiveDataPair;

import java.util.List;

class VouchersListEmitter implements D8.q_2 {

    /**
     * The list is kept as given, including null.
     */
    public final List vouchers;

    public VouchersListEmitter(List vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void b(Q8.d0_2 emitter) {
        emitter.c(new LiveDataPair(VoucherStatus.available,vouchers));
        emitter.a();
    }
}
