package asia.diningcity.android.fragments.vouchers;

import androidx.core.util.Pair;

import app.enums.VoucherStatus;

import io.reactivex.rxjava3.functions.Function;

/** Pairs one loaded voucher page with the status of the list it belongs to, as the page subscribers read it. */
/* package */ class VoucherPageMapper implements Function<Object, Object> {
    public final VoucherStatus status;

    public VoucherPageMapper(VoucherStatus status) {
        this.status = status;
    }

    @Override
    public final Object apply(final Object page) {
        return new Pair(status, page);
    }
}
